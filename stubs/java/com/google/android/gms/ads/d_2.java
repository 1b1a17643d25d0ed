package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's request builder (ad networks are not rebuilt). The stand-in's
 * request needs no settings, so the builder is its own request.
 */
public class d_2 {
    public d_2 a() {
        return this;
    }
}
