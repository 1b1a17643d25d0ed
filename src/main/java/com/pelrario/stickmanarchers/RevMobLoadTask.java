/*
 * Stores in revmobPending the result of revmobAd.b, given the activity and a new
 * RevMobLoadListener.
 */
package com.pelrario.stickmanarchers;

class RevMobLoadTask implements Runnable {

	@Override
	public void run() {
		AdManager.revmobPending = AdManager.revmobAd.b(AdManager.activity, new RevMobLoadListener(this));
	}

}
