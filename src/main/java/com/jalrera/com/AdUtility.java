/*
 * Ad settings shared as public static fields, which any code can read or reassign at runtime.
 */
package com.jalrera.com;

public class AdUtility {
    public static String AdMobAds = "AB";
    public static String UnityAds = "UT";
    public static String OpenAppAddId = "ADMOB_APP_OPEN_AD_UNIT_ID";
    public static String AdmobNativeAdId = "ADMOB_NATIVE_AD_UNIT_ID";
    public static String AdmobFullAdId = "ADMOB_INTERSTITIAL_AD_UNIT_ID";
    /**
     * Test mode is off by default.
     */
    public static Boolean testMode = false;
    public static String unityGameID = "UNITY_GAME_ID";
    public static String placementId = "video";
}
