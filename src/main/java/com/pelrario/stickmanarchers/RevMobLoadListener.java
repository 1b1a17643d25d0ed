/*
 * Handles b_2 callbacks. a(String) clears AdManager.revmobClosed and loads again, b() sets
 * revmobClosed, and c() and d() each call AdManager.loadRevmob.
 */
package com.pelrario.stickmanarchers;

import com.revmob.b_2;

class RevMobLoadListener extends b_2 {

	final RevMobLoadTask loadTask;
	
	RevMobLoadListener(RevMobLoadTask loadTask) {
		super();
		this.loadTask = loadTask;
	}

	@Override
	public void a(String type) {
		AdManager.revmobClosed = false;
		AdManager.loadRevmob();
	}

	@Override
	public void c() {
		AdManager.loadRevmob();
	}
	
	@Override
	public void d() {
		AdManager.loadRevmob();
	}

	@Override
	public void b() {
		AdManager.revmobClosed = true;
	}	
}
