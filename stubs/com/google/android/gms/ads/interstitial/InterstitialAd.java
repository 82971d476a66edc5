package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd, written for this project (no network): load
 * answers on the main looper with a plain ad, or fails when MobileAds.failNextLoad is set;
 * show counts the ad in MobileAds.adsShown.
 */
public class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, final InterstitialAdLoadCallback callback) {
        final boolean fail = MobileAds.failNextLoad;
        MobileAds.failNextLoad = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) callback.onAdFailedToLoad(new LoadAdError());
            else callback.onAdLoaded(new InterstitialAd());
        });
    }

    public void show(Activity activity) {
        MobileAds.adsShown++;
    }
}
