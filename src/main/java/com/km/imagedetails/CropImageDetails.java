/*
 * Shows the details of one image file whose path arrives in the launching Intent, next to a native
 * ad. onCreate reads the path and prepares the ad area. It asks for an ad only when the network is
 * reported available, then fills the labelled detail lines and the preview through
 * setImagedetails. Size and date strings come from the static helpers in DetailsImageDilog, so
 * both screens format them the same way. A loaded ad is kept in a static field on
 * LauncherActivity, and later launches of this screen reuse it until a click clears it.
 */
package com.km.imagedetails;

import android.app.Activity;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.jalrera.com.AdMobNativeAds;
import com.jalrera.com.AdUtility;
import com.fenneno.bankmanager.MenuScreen;
import com.fenneno.utility.ActionbarUtility;
import com.fenneno.utility.RateShare;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.telterio.loginscreen.LauncherActivity;
import com.quavomex.mobilephotocompressresize.R;
import com.quavomex.mobilephotocompressresize.databinding.CropimagedetailsBinding;

import java.io.File;
import java.io.IOException;

public class CropImageDetails extends AppCompatActivity {
    /**
     * Extra key under which the caller puts the file path of the image; its value becomes
     * imagepath.
     */
    public static final String CROPIMAGEPATH = "impath";
    String takentime = "";
    String imagepath;
    String name = "";
    String datetkn = "";
    String Last_Modified = "";
    String Size = "";
    String Dimension = "";
    String OriginalPath = "";
    /**
     * Set only when EXIF can be opened for the file; it holds the width-by-height text from
     * DetailsImageDilog.getImageResolution.
     */
    String resolution;
    CropimagedetailsBinding binding;
    RelativeLayout adlayout;
    FrameLayout admobadlayout;
    ImageView LodingImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.cropimagedetails);
        ActionbarUtility.Statusbarcolor(this,
                getResources().getColor(R.color.colorPrimary));
        ActionbarUtility.HideActionBar(getSupportActionBar());

        // imagepath stays null when the Intent has no extras or no value under CROPIMAGEPATH.
        // setImagedetails needs it, since new File(null) throws a NullPointerException.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            imagepath = extras.getString(CROPIMAGEPATH);
        }
        // The ad container starts visible with only the loading image showing; the AdMob
        // placeholder stays hidden until an ad view has been put into it.
        adlayout = findViewById(R.id.adlayout);
        adlayout.setVisibility(View.VISIBLE);
        admobadlayout = findViewById(R.id.fl_adplaceholder);
        admobadlayout.setVisibility(View.GONE);
        LodingImage = findViewById(R.id.nativeadsloding);
        LodingImage.setVisibility(View.VISIBLE);
        // Without a network the loading image stays the only thing in the ad area; the details
        // below are filled either way.
        if (RateShare.isNetworkAvaliable(this, false)) {
            callNativeAds();
        }
        setImagedetails();
    }

    /**
     * Builds each detail line as a localized label, " : " and a value, then loads the preview and
     * wires the two buttons. Name, modification date and size come straight from the File, so they
     * show even when EXIF cannot be read.
     */
    private void setImagedetails() {
        String imageName = new File(imagepath).getName();
        String lastMoficationDate = DetailsImageDilog.lastmodifardate(new File(imagepath).lastModified());
        String FileSize = DetailsImageDilog.getFileSize(new File(imagepath).length());
        name = getResources().getString(R.string.Name_V);
        datetkn = getResources().getString(R.string.Date_taken_V);
        Last_Modified = getResources().getString(R.string.Last_Modified_V);
        Size = getResources().getString(R.string.Size_V);
        Dimension = getResources().getString(R.string.Dimension_V);
        OriginalPath = getResources().getString(R.string.Orignal_Path_V);
        // The ExifInterface constructor throws IOException when the file cannot be opened or
        // parsed. The exception is only printed and exifInterface stays null, so the date-taken
        // and dimension reads below are skipped and takentime keeps its empty value.
        ExifInterface exifInterface = null;
        try {
            exifInterface = new ExifInterface(imagepath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (exifInterface != null) {
            takentime = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
            // An image without a TAG_DATETIME entry shows "00:00:00" as its date taken.
            if (takentime == null)
                takentime = "00:00:00";
            // Read from the decoded header, not from EXIF, in width-by-height order, so a
            // 4000-wide, 3000-high image shows "4000x3000".
            resolution = DetailsImageDilog.getImageResolution(Uri.fromFile(new File(imagepath)));
        }

        binding.name.setText(name + " : " + imageName);
        binding.namedatetaken.setText(datetkn + " : " + takentime);
        binding.lastmodifi.setText(Last_Modified + " : " + lastMoficationDate);
        binding.size.setText(Size + " : " + FileSize);
        binding.dimension.setText(Dimension + " : " + resolution);
        binding.orignalpath.setText(OriginalPath + " : " + imagepath);

        // Glide decodes the file off the main thread and shows the imageloding drawable until the
        // bitmap is ready; centerCrop fills the view and trims the longer side.
        Glide.with(this)
                .load(Uri.fromFile(new File(imagepath)))
                .placeholder(R.drawable.imageloding)
                .centerCrop()
                .into(binding.resultimaghe);

        // Confirm passes this activity to MenuScreen.full_add before closing, while the back
        // button below only closes the screen.
        binding.confirmbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MenuScreen.full_add(CropImageDetails.this);
                finish();
            }
        });
        binding.backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Checks the network again with the application context before loading; this is also the path
     * taken to fetch a new ad after a click.
     */
    private void callNativeAds() {
        if (RateShare.isNetworkAvaliable(getApplicationContext(), false)) {
            LoadNativeAdsAdmob(this, AdUtility.AdmobNativeAdId);
        }
    }

    /**
     * Loads a new native ad when the static cache in LauncherActivity is empty, and otherwise
     * binds the cached ad at once without a request. Both paths inflate the admobnativeads layout,
     * let AdMobNativeAds.ShowNativeAdsAdmob fill it and swap it into the placeholder.
     */
    public void LoadNativeAdsAdmob(Activity activity, String admobNativeAdId) {
        if (LauncherActivity.unifiedNativeCropImageDetails == null) {
            System.out.println("ADDTEST==admob call...");
            AdLoader.Builder builder = new AdLoader.Builder(activity, admobNativeAdId);
            builder.forNativeAd(unifiedNativeAd -> {
                // Caching the ad before display lets the next instance of this screen take the
                // else branch and reuse it.
                LauncherActivity.unifiedNativeCropImageDetails = unifiedNativeAd;
                LinearLayout adView = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.admobnativeads, null);
                AdMobNativeAds.ShowNativeAdsAdmob(LauncherActivity.unifiedNativeCropImageDetails, adView);
                // Clearing first keeps a single ad view in the placeholder when a reload after a
                // click delivers another ad.
                admobadlayout.removeAllViews();
                admobadlayout.addView(adView);
                adlayout.setVisibility(View.VISIBLE);
                admobadlayout.setVisibility(View.VISIBLE);
                LodingImage.setVisibility(View.GONE);
            });

            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();
            builder.withNativeAdOptions(adOptions);

            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    System.out.println("ADDTEST==admob error...");
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    LauncherActivity.unifiedNativeCropImageDetails = null;
                    admobadlayout.setVisibility(View.GONE);
                    LodingImage.setVisibility(View.VISIBLE);
                    callNativeAds();
                }
            })
                    .build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            if (LauncherActivity.unifiedNativeCropImageDetails != null) {
                System.out.println("ADDTEST==admob load loaded...");
                LinearLayout adView = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.admobnativeads, null);
                AdMobNativeAds.ShowNativeAdsAdmob(LauncherActivity.unifiedNativeCropImageDetails, adView);
                admobadlayout.removeAllViews();
                admobadlayout.addView(adView);
                adlayout.setVisibility(View.VISIBLE);
                admobadlayout.setVisibility(View.VISIBLE);
                LodingImage.setVisibility(View.GONE);
            }
        }
    }
}
