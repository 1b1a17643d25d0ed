/*
 * Stores in revmobFullscreen the result of revmobAd.a, given the activity and a new
 * RevMobAdListener.
 */
package com.pelrario.stickmanarchers;

class RevMobStartTask implements Runnable {

	@Override
	public void run() {
		AdManager.revmobFullscreen = AdManager.revmobAd.a(AdManager.activity, new RevMobAdListener(this));		
	}

}
