/*
 * When run, passes d_2().a() to AdManager.admobInterstitial.a, which must already be set.
 */
package com.pelrario.stickmanarchers;

import com.google.android.gms.ads.d_2;

class AdMobRequestTask implements Runnable {
	
	@Override
	public void run() {
		AdManager.admobInterstitial.a(new d_2().a());
	}
}
