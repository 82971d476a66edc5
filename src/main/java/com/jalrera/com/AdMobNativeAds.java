package com.jalrera.com;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.quavomex.mobilephotocompressresize.R;

public class AdMobNativeAds {

    /**
     * Binds the ad's assets into the views of the given layout. setNativeAd is called only at the
     * end, after every asset view has been registered and filled.
     */
    public static void ShowNativeAdsAdmob(NativeAd nativeAd, LinearLayout unifideNativeAdLayout1) {
        VideoController mVideoController = nativeAd.getMediaContent()
                .getVideoController();

        // Create a new VideoLifecycleCallbacks object and pass it to the
        // VideoController. The VideoController will call methods on this
        // object when events occur in the video lifecycle.
        mVideoController
                .setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                    @Override
                    public void onVideoEnd() {
                        super.onVideoEnd();
                    }
                });

        // All views are looked up inside the passed layout, so it must contain every id used here.
        // A missing id gives null and fails at its first use.
        NativeAdView adView = unifideNativeAdLayout1
                .findViewById(R.id.UnifiedNativeAdView);

        MediaView mediaView = unifideNativeAdLayout1
                .findViewById(R.id.ad_media);
        ImageView mainImageView = unifideNativeAdLayout1.findViewById(R.id.ad_image);
        TextView socialContext = unifideNativeAdLayout1
                .findViewById(R.id.native_ad_social_context);

        adView.setCallToActionView(unifideNativeAdLayout1.findViewById(R.id.native_ad_call_to_action));
        adView.setIconView(unifideNativeAdLayout1.findViewById(R.id.adicon));
        // The headline view's id comes from androidx.loader's R class, not the app's.
        adView.setHeadlineView(unifideNativeAdLayout1.findViewById(androidx.loader.R.id.title));

        // The MediaView will display a video asset if one is present in the ad,
        // and the
        // first image
        // asset otherwise.
        if (mVideoController.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
            mediaView.setVisibility(View.VISIBLE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            // This branch runs only when there is no video. An ad with no image hides the image view.
            if (nativeAd.getImages().isEmpty()) mainImageView.setVisibility(View.GONE);
            else mainImageView.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
        }

        // These casts require the headline view to be a TextView and the call-to-action view to be
        // a Button.
        TextView headline = (TextView) adView.getHeadlineView();
        headline.setText(nativeAd.getHeadline());
        socialContext.setText(nativeAd.getBody());
        Button callToAction = (Button) adView.getCallToActionView();
        callToAction.setText(nativeAd.getCallToAction());
        if (nativeAd.getIcon() != null) {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon()
                    .getDrawable());
        } else {
            adView.getIconView().setVisibility(View.INVISIBLE);
            // INVISIBLE keeps the icon's slot in the layout, and its size is fixed at 50 by 50
            // pixels.
            adView.getIconView().getLayoutParams().height = 50;
            adView.getIconView().getLayoutParams().width = 50;
        }

        // This method tells the Google Mobile Ads SDK that you have finished
        // populating
        // your ad view with the ad's assets.
        adView.setNativeAd(nativeAd);

    }
}
