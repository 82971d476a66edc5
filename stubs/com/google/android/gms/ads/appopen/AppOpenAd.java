package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

/**
 * Stand-in for Google Mobile Ads' AppOpenAd, written for this project (no network): load answers
 * on the main looper with a plain ad, or fails when MobileAds.failNextLoad is set; show counts
 * the ad in MobileAds.adsShown.
 */
public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    public static void load(Context context, String adUnitId, AdRequest request, int orientation, final AppOpenAdLoadCallback callback) {
        final boolean fail = MobileAds.failNextLoad;
        MobileAds.failNextLoad = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) callback.onAdFailedToLoad(new LoadAdError());
            else callback.onAdLoaded(new AppOpenAd());
        });
    }

    public void show(Activity activity) {
        MobileAds.adsShown++;
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
