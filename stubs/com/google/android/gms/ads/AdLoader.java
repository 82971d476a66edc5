package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * Stand-in for Google Mobile Ads' AdLoader, written for this project (no network): each load
 * answers on the main looper with a plain NativeAd, or with onAdFailedToLoad when
 * MobileAds.failNextLoad is set. The ad reports clicks to this loader's AdListener.
 */
public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener onLoaded;
    private final AdListener listener;

    AdLoader(NativeAd.OnNativeAdLoadedListener onLoaded, AdListener listener) {
        this.onLoaded = onLoaded;
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        final boolean fail = MobileAds.failNextLoad;
        MobileAds.failNextLoad = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) listener.onAdFailedToLoad(new LoadAdError());
            else onLoaded.onNativeAdLoaded(new NativeAd(listener));
        });
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener onLoaded;
        private AdListener listener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onLoaded) {
            this.onLoaded = onLoaded;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(onLoaded, listener);
        }
    }
}
