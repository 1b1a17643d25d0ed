/*
 * On callback e(), calls AdManager.reloadAds and then AdManager.loadRevmob, in that order.
 */
package com.pelrario.stickmanarchers;

import com.revmob.b_2;

class RevMobEventListener extends b_2 {
	
	@Override
	public void e() {
		AdManager.reloadAds();
		AdManager.loadRevmob();
	}	
}
