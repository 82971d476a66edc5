package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

/** Stand-in for Google Mobile Ads' NativeAdOptions, written for this project: the stand-in's ads carry no video, so nothing is kept. */
public class NativeAdOptions {
    public static class Builder {
        public Builder setVideoOptions(VideoOptions videoOptions) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
