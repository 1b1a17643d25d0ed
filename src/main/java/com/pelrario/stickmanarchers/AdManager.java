/*
 * Chooses which of three ad networks shows an interstitial, keeping a loaded flag per network and
 * a shared cooldown in static fields. init must run first because the other methods use the
 * activity, game and interstitial it sets. The load, show and lifecycle helpers post Runnables
 * with runOnUiThread and return without waiting. tryShowInterstitial picks a network under a lock
 * on activity from the loaded flags, which init clears.
 */
package com.pelrario.stickmanarchers;

import android.app.Activity;

import com.pelrario.engine.core.GameActivity;
import com.revmob.a_2;

// Unified ad controller — routes to AdMob, Chartboost, or RevMob by priority
public class AdManager {
    public static GameActivity game;
    public static Activity activity;

    public static boolean admobFirst;
    public static float adTimer;
    public static com.google.android.gms.ads.g admobInterstitial;
    public static boolean admobLoaded;
    public static boolean chartboostLoaded;
    public static boolean cachedFlag;
    public static a_2 revmobAd;
    public static com.revmob.b.c.a_2 revmobFullscreen;
    public static boolean revmobLoaded;
    public static com.revmob.b.c.a_2 revmobPending;
    public static boolean revmobClosed;

    /**
     * Sets admobFirst to true and adTimer to 0, so no interstitial can show until adTimer has been
     * raised to 40.
     */
    public static void init(Activity a, GameActivity g) {
        // These are stored first because the load call below posts its task through activity.
        activity = a;
        game = g;
        admobInterstitial = new com.google.android.gms.ads.g(activity);
        admobInterstitial.a("YOUR_ADMOB_INTERSTITIAL_ID");
        admobLoaded = false;
        // The listener is attached before the first load request is posted.
        initAdMob();
        loadAdMob();
        com.chartboost.sdk.a_2.a(activity, "YOUR_CHARTBOOST_APP_ID", "YOUR_CHARTBOOST_APP_SIGNATURE");
        com.chartboost.sdk.a_2.a(chartboostListener);
        com.chartboost.sdk.a_2.b(true);
        com.chartboost.sdk.a_2.a(true);
        com.chartboost.sdk.a_2.a(activity);
        chartboostLoaded = false;
        cachedFlag = false;
        revmobLoaded = false;
        revmobClosed = false;
        revmobAd = a_2.a(activity, new RevMobEventListener(), "YOUR_REVMOB_APP_ID");
        admobFirst = true;
        adTimer = 0.0f;
    }

    /**
     * Returns false while adTimer is below 40 or when no network has an ad loaded. adTimer goes
     * back to 0 only after a show is requested. The admobFirst flag alternates priority: when set,
     * AdMob comes first. An AdMob show clears admobFirst, so the next call prefers Chartboost, then
     * AdMob, then RevMob. A Chartboost or RevMob show sets admobFirst again.
     */
    public static boolean tryShowInterstitial() {
        // Locking on activity keeps two callers from both passing the cooldown check and showing
        // two ads. If init has not run, activity is null and this throws NullPointerException.
        synchronized (activity) {
            if (adTimer < 40.0f) return false;
            // This is logged for every attempt past the cooldown, including attempts that then
            // find nothing loaded.
            game.logEvent("ADCALL", "interstitial", "adCall", 1L);
            if (admobFirst) {
                if (admobLoaded) {
                    admobFirst = false;
                    showAdMob();
                    game.logEvent("ADMOB_SHOW", "interstitial", "show", 1L);
                } else if (chartboostLoaded) {
                    showChartboost();
                    game.logEvent("CB_SHOW", "interstitial", "show", 1L);
                } else if (revmobLoaded) {
                    showRevmob();
                    game.logEvent("REVMOB_SHOW", "interstitial", "show", 1L);
                } else {
                    game.logEvent("ALL_FAILED", "interstitial", "failed", 1L);
                    // Returning before adTimer is reset leaves the cooldown expired, so the next
                    // call retries at once.
                    return false;
                }
            } else if (chartboostLoaded) {
                admobFirst = true;
                showChartboost();
                game.logEvent("CB_SHOW", "interstitial", "show", 1L);
            } else if (admobLoaded) {
                // admobFirst stays false on this fallback, so the next call still prefers
                // Chartboost.
                showAdMob();
                game.logEvent("ADMOB_SHOW", "interstitial", "show", 1L);
            } else if (revmobLoaded) {
                admobFirst = true;
                showRevmob();
                game.logEvent("REVMOB_SHOW", "interstitial", "show", 1L);
            } else {
                game.logEvent("ALL_FAILED", "interstitial", "failed", 1L);
                return false;
            }
            // This is reached only after a show has been posted. Because the show runs later on
            // the UI thread, a true result means the show was requested, not that it was
            // displayed.
            adTimer = 0.0f;
        }
        return true;
    }

    /**
     * Set when the class initialises, so it is ready before init passes it to the SDK.
     */
    private static com.chartboost.sdk.q chartboostListener = new ChartboostListener();

    static void loadAdMob() {
        // The request runs on the UI thread, and a caller on another thread returns without
        // waiting for it.
        activity.runOnUiThread(new AdMobRequestTask());
    }

    private static void initAdMob() {
        admobInterstitial.a(new AdMobListener());
    }

    static void prefetchChartboost() {
        activity.runOnUiThread(new ChartboostPrefetchTask());
    }

    static void cacheChartboost() {
        activity.runOnUiThread(new ChartboostShowTask());
    }

    public static void showAdMob() {
        activity.runOnUiThread(new AdMobShowTask());
    }

    public static void showChartboost() {
        activity.runOnUiThread(new ChartboostDismissTask());
    }

    public static void reloadAds() {
        activity.runOnUiThread(new RevMobStartTask());
    }

    public static void showRevmob() {
        activity.runOnUiThread(new RevMobShowTask());
    }

    public static void loadRevmob() {
        activity.runOnUiThread(new RevMobLoadTask());
    }

    public static void onStart() {
        com.chartboost.sdk.a_2.e(activity);
    }

    public static void onDestroy() {
        // After this, init must run again before any AdMob call, because admobInterstitial is
        // null.
        admobInterstitial = null;
        com.chartboost.sdk.a_2.g(activity);
    }

    public static void onResume() {
        com.chartboost.sdk.a_2.b(activity);
        // Both tasks go to the UI thread in this order, so the ChartboostShowTask runs before the
        // prefetch task.
        cacheChartboost();
        prefetchChartboost();
    }

    public static void onStop() {
        com.chartboost.sdk.a_2.f(activity);
    }

    public static void onBackPressed() {
        com.chartboost.sdk.a_2.d(activity);
    }

    public static boolean hasChartboostAd() {
        return com.chartboost.sdk.a_2.d();
    }
}
