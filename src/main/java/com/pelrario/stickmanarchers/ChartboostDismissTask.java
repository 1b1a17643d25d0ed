/*
 * If a_2.b("Default") is true, calls a_2.d("Default") and clears AdManager.chartboostLoaded.
 */
package com.pelrario.stickmanarchers;

import com.chartboost.sdk.a_2;

class ChartboostDismissTask implements Runnable {

	@Override
	public void run() {
		if (a_2.b("Default")) {
			a_2.d("Default");
			AdManager.chartboostLoaded = false;
		}
	}
}
