package com.revmob;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the RevMob SDK's session (ad networks are not rebuilt). Starting it answers
 * session started through the main thread's Handler; each fullscreen ad it makes loads itself.
 */
public class a_2 {
    static final Handler handler = new Handler(Looper.getMainLooper());

    public static a_2 a(Activity activity, b_2 listener, String appId) {
        handler.post(listener::e);
        return new a_2();
    }

    public com.revmob.b.c.a_2 a(Activity activity, b_2 listener) {
        return new com.revmob.b.c.a_2(listener);
    }

    public com.revmob.b.c.a_2 b(Activity activity, b_2 listener) {
        return a(activity, listener);
    }
}
