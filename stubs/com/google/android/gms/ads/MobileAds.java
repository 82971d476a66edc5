package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

/**
 * Stand-in for Google Mobile Ads' MobileAds, written for this project (no network): initialize
 * answers on the main looper with no adapters. Test hooks shared by every AdMob stand-in load:
 * failNextLoad makes the next load fail with a LoadAdError; adsShown counts full-screen ads shown.
 */
public class MobileAds {
    public static boolean failNextLoad;
    public static int adsShown;

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(Collections::emptyMap));
    }
}
