package com.revmob.b.c;

import android.os.Handler;
import android.os.Looper;

import com.revmob.b_2;

/**
 * Stand-in for the RevMob SDK's fullscreen ad (ad networks are not rebuilt). It answers received
 * once made, and closed once shown, through the main thread's Handler.
 */
public class a_2 {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final b_2 listener;

    public a_2(b_2 listener) {
        this.listener = listener;
        handler.post(listener::a);
    }

    public void a() {
        System.out.println("ads: RevMob interstitial shown");
        handler.post(listener::b);
    }
}
