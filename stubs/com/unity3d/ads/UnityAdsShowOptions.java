package com.unity3d.ads;

/** Stand-in for Unity Ads' UnityAdsShowOptions, written for this project: empty show options. */
public class UnityAdsShowOptions {
}
