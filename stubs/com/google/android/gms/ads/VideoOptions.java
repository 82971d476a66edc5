package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' VideoOptions, written for this project: the stand-in's ads carry no video, so nothing is kept. */
public class VideoOptions {
    public static class Builder {
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
