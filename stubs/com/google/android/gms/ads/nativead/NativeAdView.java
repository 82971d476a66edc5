package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Mobile Ads' NativeAdView, written for this project: a frame for layouts
 * that keeps the registered asset views; once setNativeAd is called, a click on the frame or on
 * the call-to-action view calls onAdClicked on the AdListener of the loader that made the ad.
 */
public class NativeAdView extends FrameLayout {
    private View headlineView;
    private View callToActionView;
    private View iconView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public View getIconView() {
        return iconView;
    }

    public void setMediaView(MediaView view) {
    }

    public void setImageView(View view) {
    }

    public void setNativeAd(final NativeAd nativeAd) {
        OnClickListener click = v -> nativeAd.listener.onAdClicked();
        setOnClickListener(click);
        callToActionView.setOnClickListener(click);
    }
}
