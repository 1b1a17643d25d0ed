/*
 * When run, calls a_2.c with the location "Default".
 */
package com.pelrario.stickmanarchers;

import com.chartboost.sdk.a_2;

class ChartboostShowTask implements Runnable {

	@Override
	public void run() {
		a_2.c("Default");
	}
}
