package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AdMob SDK's interstitial (ad networks are not rebuilt). A load request answers
 * loaded, a show prints that it showed and answers closed, each through the main thread's Handler.
 */
public class g {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private a_2 listener;

    public g(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void a(d_2 request) {
        // The request is ignored and loading always answers loaded, while AdMob's load can fail.
        handler.post(listener::a);
    }

    public void a() {
        System.out.println("ads: AdMob interstitial shown (" + adUnitId + ")");
        handler.post(listener::c);
    }
}
