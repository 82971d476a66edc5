package com.unity3d.ads;

/** Stand-in for Unity Ads' IUnityAdsInitializationListener, written for this project: told how UnityAds.initialize ended. */
public interface IUnityAdsInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
