package com.pelrario.stickmanarchers;

import com.google.android.gms.ads.a_2;

class AdMobListener extends a_2 {

	@Override
	public void a() {
		// Flags change only while admobInterstitial is set. Both failure paths load a new
		// interstitial.
		if (AdManager.admobInterstitial != null) {
			AdManager.admobLoaded = true;
		}
	}

	@Override
	public void a(int errorCode) {
		if (AdManager.admobInterstitial != null) {
			AdManager.admobLoaded = false;
			AdManager.loadAdMob();
		}
	}

	@Override
	public void c() {
		if (AdManager.admobInterstitial != null) {
			AdManager.admobLoaded = false;
			AdManager.loadAdMob();
		}
	}	
}
