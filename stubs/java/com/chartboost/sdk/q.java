package com.chartboost.sdk;

import com.chartboost.sdk.c.d;

/**
 * Stand-in for the Chartboost SDK's delegate (ad networks are not rebuilt). Each call names the ad
 * location: c(location) interstitial cached, a(location, error) and c(location, error) the
 * interstitial or the extra ad failed, p(location) extra ad cached, a(location, result) extra ad
 * completed, d(location) interstitial dismissed, e(location) interstitial closed, f and g clicks,
 * a(location) and b(location) ask whether to show and whether to request.
 */
public abstract class q {
    public abstract void c(String location);

    public abstract void a(String location, int result);

    public abstract void a(String location, d error);

    public abstract void p(String location);

    public abstract void f(String location);

    public abstract void g(String location);

    public abstract boolean a(String location);

    public abstract void e(String location);

    public abstract void c(String location, d error);

    public abstract void d(String location);

    public abstract boolean b(String location);
}
