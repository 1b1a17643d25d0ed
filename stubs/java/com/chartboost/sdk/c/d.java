package com.chartboost.sdk.c;

/**
 * Stand-in for the Chartboost SDK's load error (ad networks are not rebuilt).
 */
public enum d {
    /**
     * The SDK's error type has more values than this one.
     */
    NO_AD_FOUND
}
