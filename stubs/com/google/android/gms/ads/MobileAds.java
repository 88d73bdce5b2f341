package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the ads SDK's entry point: no ad network is reached, so nothing is set up. */
public final class MobileAds {
    /**
     * Empty, unlike the SDK's initialize.
     */
    public static void initialize(Context context) {
    }
}
