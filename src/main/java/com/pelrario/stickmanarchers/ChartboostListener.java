/*
 * Handles q callbacks by setting AdManager flags or by calling AdManager to cache or prefetch
 * again. The two boolean callbacks always return true.
 */
package com.pelrario.stickmanarchers;

import com.chartboost.sdk.q;
import com.chartboost.sdk.c.d;

class ChartboostListener extends q {

	@Override
	public void c(String location) {
		AdManager.chartboostLoaded = true;
	}

	@Override
	public void a(String location, int result) {
		AdManager.prefetchChartboost();
	}	

	@Override
	public void a(String location, d error) {
		// Only an error whose string form is NO_AD_FOUND starts a new cache; String.valueOf turns
		// a null error into "null", so it cannot throw here.
		if (String.valueOf(error).equals("NO_AD_FOUND")) {
			AdManager.cacheChartboost();
		}
	}

	@Override
	public void p(String location) {
		AdManager.cachedFlag = true;
	}

	@Override
	public void f(String location) {}

	@Override
	public void g(String location) {}

	@Override
	public boolean a(String location) {
		return true;
	}

	@Override
	public void e(String location) {
		AdManager.cacheChartboost();
	}

	@Override
	public void c(String location, d error) {
		// Same test as above, but it prefetches again instead of caching.
		if (String.valueOf(error).equals("NO_AD_FOUND")) {
			AdManager.prefetchChartboost();
		}
	}

	@Override
	public void d(String location) {
		AdManager.cacheChartboost();
	}

	@Override
	public boolean b(String location) {
		return true;
	}

}
