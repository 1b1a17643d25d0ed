/*
 * When run, calls a() on AdManager.admobInterstitial; that field must be non-null first.
 */
package com.pelrario.stickmanarchers;

class AdMobShowTask implements Runnable {

	@Override
	public void run() {
		AdManager.admobInterstitial.a();
	}
}
