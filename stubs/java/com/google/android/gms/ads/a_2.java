package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's ad listener (ad networks are not rebuilt): a() loaded, a(int)
 * failed with an error code, c() closed.
 */
public abstract class a_2 {
    /**
     * All events are abstract here, while the SDK's listener gives each one an empty default.
     */
    public abstract void a();

    public abstract void a(int errorCode);

    public abstract void c();
}
