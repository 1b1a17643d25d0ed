/*
 * When run, calls a_2.a with the location "Default".
 */
package com.pelrario.stickmanarchers;

import com.chartboost.sdk.a_2;

class ChartboostPrefetchTask implements Runnable {

	@Override
	public void run() {
		a_2.a("Default");
	}
}
