package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdListener, written for this project: the loader's callbacks the app overrides. */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdClicked() {
    }
}
