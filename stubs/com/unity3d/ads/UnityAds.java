package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Unity Ads' UnityAds, written for this project (no network): initialize and load
 * answer on the main looper; show counts the ad. Test hooks: failNextLoad makes the next load
 * answer onUnityAdsFailedToLoad; adsShown counts the ads shown.
 */
public class UnityAds {
    public static boolean failNextLoad;
    public static int adsShown;
    private static boolean initialized;

    public enum UnityAdsInitializationError { INTERNAL_ERROR }

    public enum UnityAdsLoadError { NO_FILL }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initialize(Context context, String gameId, boolean testMode, final IUnityAdsInitializationListener listener) {
        initialized = true;
        new Handler(Looper.getMainLooper()).post(listener::onInitializationComplete);
    }

    public static void load(final String placementId, final IUnityAdsLoadListener listener) {
        final boolean fail = failNextLoad;
        failNextLoad = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No fill");
            else listener.onUnityAdsAdLoaded(placementId);
        });
    }

    public static void show(Activity activity, String placementId, UnityAdsShowOptions options) {
        adsShown++;
    }
}
