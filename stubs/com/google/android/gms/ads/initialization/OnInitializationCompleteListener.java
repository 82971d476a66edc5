package com.google.android.gms.ads.initialization;

/** Stand-in for Google Mobile Ads' OnInitializationCompleteListener, written for this project: told when MobileAds.initialize is done. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
