package com.unity3d.services.core.properties;

import com.unity3d.ads.UnityAds;

/** Stand-in for Unity Ads' SdkProperties, written for this project: whether UnityAds.initialize has run. */
public class SdkProperties {
    public static boolean isInitialized() {
        return UnityAds.isInitialized();
    }
}
