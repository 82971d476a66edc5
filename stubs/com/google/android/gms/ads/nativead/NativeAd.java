package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.VideoController;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Google Mobile Ads' NativeAd, written for this project (no network): a plain ad
 * with fixed texts and a grey picture. It keeps the AdListener of the loader that made it, which
 * NativeAdView tells of clicks.
 */
public class NativeAd {
    final AdListener listener;
    private final Image image = new Image();

    public NativeAd(AdListener listener) {
        this.listener = listener;
    }

    public String getHeadline() {
        return "Test Ad";
    }

    public String getBody() {
        return "A plain ad from the stand-in.";
    }

    public String getCallToAction() {
        return "Open";
    }

    public Image getIcon() {
        return image;
    }

    public List<Image> getImages() {
        return Collections.singletonList(image);
    }

    public MediaContent getMediaContent() {
        return new MediaContent();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public static class Image {
        public Drawable getDrawable() {
            return new ColorDrawable(Color.LTGRAY);
        }
    }

    public static class MediaContent {
        public VideoController getVideoController() {
            return new VideoController();
        }
    }
}
