package com.unity3d.ads;

/** Stand-in for Unity Ads' IUnityAdsLoadListener, written for this project: told how UnityAds.load ended. */
public interface IUnityAdsLoadListener {
    void onUnityAdsAdLoaded(String placementId);

    void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message);
}
