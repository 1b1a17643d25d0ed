package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Chartboost SDK's static entry points (ad networks are not rebuilt). Caching
 * answers through the main thread's Handler; a shown interstitial stays on screen until the next
 * pass of the main looper dismisses it, or until back does.
 */
public class a_2 {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Set<String> cached = new HashSet<>();
    private static q delegate;
    private static Activity host;
    private static String appId;
    private static boolean autoCache;
    private static boolean activityImpressions;
    private static String showing;

    /**
     * The signature is ignored here, while Chartboost needs the app id and signature to start.
     */
    public static void a(Activity activity, String id, String signature) {
        host = activity;
        appId = id;
    }

    public static void a(q chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    // Settings: whether impressions use the activity, and whether onCreate caches an interstitial.
    public static void b(boolean useActivities) {
        activityImpressions = useActivities;
    }

    public static void a(boolean cacheOnCreate) {
        autoCache = cacheOnCreate;
    }

    public static void a(Activity activity) {
        host = activity;
        if (autoCache) c("Default");
    }

    public static void e(Activity activity) {
        host = activity;
    }

    public static void b(Activity activity) {
        host = activity;
    }

    public static void f(Activity activity) {
        showing = null;
    }

    public static void g(Activity activity) {
        showing = null;
        host = null;
    }

    // Back closes an interstitial on show.
    public static boolean d(Activity activity) {
        if (showing == null) return false;
        System.out.println("ads: Chartboost interstitial closed by back");
        String location = showing;
        showing = null;
        handler.post(() -> delegate.e(location));
        return true;
    }

    public static boolean d() {
        return showing != null;
    }

    public static boolean b(String location) {
        return cached.contains(location);
    }

    // Caches an interstitial.
    public static void c(String location) {
        // Caching here always succeeds once the delegate allows it and never reports a failure,
        // while Chartboost can answer a load with an error such as no ad found.
        handler.post(() -> {
            if (!delegate.b(location)) return;
            cached.add(location);
            delegate.c(location);
        });
    }

    // Caches the extra ad.
    public static void a(String location) {
        handler.post(() -> delegate.p(location));
    }

    // Shows the cached interstitial; the next pass of the main looper dismisses it.
    public static void d(String location) {
        if (host == null || !delegate.a(location)) return;
        cached.remove(location);
        showing = location;
        System.out.println("ads: Chartboost interstitial shown (" + appId + (activityImpressions ? ", in the activity)" : ")"));
        handler.post(() -> {
            if (!location.equals(showing)) return;
            showing = null;
            delegate.d(location);
        });
    }
}
