/*
 * Only while revmobLoaded is set, calls revmobFullscreen.a, clears the flag, then reloads ads.
 */
package com.pelrario.stickmanarchers;

class RevMobShowTask implements Runnable {

	@Override
	public void run() {
		if (AdManager.revmobLoaded) {
			AdManager.revmobFullscreen.a();
			AdManager.revmobLoaded = false;
			AdManager.reloadAds();
		}
	}

}
