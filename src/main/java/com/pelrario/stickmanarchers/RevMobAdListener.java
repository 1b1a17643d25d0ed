/*
 * Sets AdManager.revmobLoaded on callback a(), and calls AdManager.reloadAds on a(String); keeps
 * the RevMobStartTask that created it.
 */
package com.pelrario.stickmanarchers;

import com.revmob.b_2;

class RevMobAdListener extends b_2 {

	final RevMobStartTask startTask;
	
	RevMobAdListener(RevMobStartTask startTask) {
		super();
		this.startTask = startTask;
	}
	
	@Override
	public void a() {
		AdManager.revmobLoaded = true;
	}

	@Override
	public void a(String type) {
		AdManager.reloadAds();
	}	
}
