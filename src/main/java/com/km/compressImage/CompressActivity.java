/*
 * Screen where the user chooses compression by target size or by quality, sets the value, and
 * starts compressing the images held in MenuScreen.selectedImagePath. Compresstype is the shared
 * mode flag: the two top buttons set it to 1 or 2 and swap which settings panel shows, and onClick
 * passes it with the size text to a new CompressImageHandler. The quality slider writes its value
 * straight into SettingUtility, while the size slider only mirrors its value into the edit text,
 * which is read at start time. A folder chosen in the file picker is stored in SettingUtility and
 * shown through the ViewHolder registered by CallRefreance. A native ad is loaded, or reused from
 * a static field on LauncherActivity, into the ad placeholder.
 */
package com.km.compressImage;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputFilter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalrera.com.AdMobNativeAds;
import com.jalrera.com.AdUtility;
import com.fenneno.bankmanager.MenuScreen;
import com.fenneno.utility.ActionbarUtility;
import com.fenneno.utility.RateShare;
import com.github.alrenia.filepicker.SimpleFilePickerDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.telterio.loginscreen.LauncherActivity;
import com.quavomex.mobilephotocompressresize.R;
import com.quavomex.mobilephotocompressresize.databinding.CompressimageBinding;

public class CompressActivity extends AppCompatActivity implements View.OnClickListener, SimpleFilePickerDialog.InteractionListenerString {
    CompressimageBinding binding;
    compressoptionAdpter mCompressoptionAdpter;
    String rootPath;
    /**
     * A value of 1 sends CompressImageHandler down its size branch, and any other value, including
     * the starting 2, takes the quality branch.
     */
    int Compresstype = 2;
    /**
     * Set only through CallRefreance, and handed to updateText after a folder is picked.
     */
    compressoptionAdpter.ViewHolder viewHolder;

    FrameLayout admobadlayout;
    RelativeLayout adlayout;
    ImageView LodingImage;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.compressimage);
        ActionbarUtility.Statusbarcolor(this, getResources().getColor(R.color.statusbarcolor));
        ActionbarUtility.HideActionBar(getSupportActionBar());
        getIntent().getExtras();
        rootPath = Environment.getExternalStorageDirectory()
                .getAbsolutePath();
        binding.startCompress.setOnClickListener(this);
        binding.backbutton.setOnClickListener(this);
        CallAdpter();
        UperButtonClick();
        SizeAndEdittextview();
        percentageAndTextView();

        // The ad area starts visible, showing the loading image, with the placeholder hidden and
        // empty. A loaded ad swaps these two.
        adlayout = findViewById(R.id.adlayout);
        adlayout.setVisibility(View.VISIBLE);

        admobadlayout = findViewById(R.id.fl_adplaceholder);
        admobadlayout.setVisibility(View.GONE);
        LodingImage = findViewById(R.id.nativeadsloding);
        LodingImage.setVisibility(View.VISIBLE);

        // With no network no ad is requested, so the loading image stays on screen.
        if (RateShare.isNetworkAvaliable(this, false)) {
            callNativeAds();
        }


    }

    private void CallAdpter() {
        binding.meurecyleview.setLayoutManager(new LinearLayoutManager(this));

        mCompressoptionAdpter = new compressoptionAdpter(this);

        // set the adapter object to the Recyclerview
        binding.meurecyleview.setAdapter(mCompressoptionAdpter);
    }

    private void UperButtonClick() {
        binding.sizebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Size mode shows the size panel and gives this button the filled style, while the
                // quality button gets the outline style. The quality handler below does the
                // reverse.
                Compresstype = 1;

                binding.sizelayout.setVisibility(View.VISIBLE);
                binding.qulatylayout.setVisibility(View.GONE);

                binding.sizebtn.setTextColor(getResources().getColor(R.color.colorPrimary));
                binding.qulitybtn.setTextColor(getResources().getColor(R.color.ucrop_color_white));
                binding.sizebtn.setBackgroundResource(R.drawable.withoutoutlinebtn);
                binding.qulitybtn.setBackgroundResource(R.drawable.outlinebtn);

            }
        });

        binding.qulitybtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Compresstype = 2;

                binding.sizelayout.setVisibility(View.GONE);
                binding.qulatylayout.setVisibility(View.VISIBLE);

                binding.sizebtn.setBackgroundResource(R.drawable.outlinebtn);
                binding.qulitybtn.setBackgroundResource(R.drawable.withoutoutlinebtn);
                binding.qulitybtn.setTextColor(getResources().getColor(R.color.colorPrimary));
                binding.sizebtn.setTextColor(getResources().getColor(R.color.ucrop_color_white));

            }
        });

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.startCompress) {
            // The size is passed as raw text and parsed later on the worker thread. Both compress
            // branches read it, so quality mode uses it too.
            new CompressImageHandler(this, binding.sizeedittextview.getText().toString(), Compresstype).StartCompressBySize();

        } else if (view.getId() == R.id.backbutton) {
            finish();
        }
    }

    private void SizeAndEdittextview() {
        // The bar and the text both start at 500, and the filter limits typed values to 1-2048.
        // Moving the bar rewrites the text, so progress 750 writes "750".
        binding.imagesize.setProgress(500);
        binding.sizeedittextview.setText("500");
        binding.sizeedittextview.setFilters(new InputFilter[]{new InputFilterMinMax("1", "2048", this)});
        binding.imagesize.setOnSeekBarChangeListener((new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                binding.sizeedittextview.setText("" + progress);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        }));


    }

    private void percentageAndTextView() {
        // Quality starts at 80 in the slider, the label and SettingUtility, so a compress before
        // any slider move still uses 80. Moving the slider to 65 stores "65" as text for the
        // handler to parse.
        binding.imageslider.setProgress(80);
        binding.valumePercnt.setText("80%");
        SettingUtility.getInstance().setQualiotyPercentage("80");
        binding.imageslider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                binding.valumePercnt.setText(i + "%");
                SettingUtility.getInstance().setQualiotyPercentage("" + i);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


    }


    @Override
    public void showListItemDialog(String title, String pickerMode, SimpleFilePickerDialog.CompositeMode mode,
                                   String requestKey) {


        // Opens the picker with a Back neutral button. The choice comes back through onResult
        // under the same requestKey.
        SimpleFilePickerDialog.build(pickerMode, mode)
                .title(title)
                .neut("Back")
                .show(this, requestKey);
    }

    @Override
    public boolean onResult(String requestKey, int which, Bundle bundle) {
        // Only a single picked path is handled. Any other result changes nothing, and false is
        // returned in every case.
        if (bundle.containsKey("simpleListDialogselectedSinglePath")) {
            String ImagePath = bundle.getString("simpleListDialogselectedSinglePath");
            System.out.println("PAth===" + ImagePath);
            // The path is stored before updateText so the row can show it. viewHolder must already
            // have been set through CallRefreance.
            SettingUtility.getInstance().setSaveImageFolderPath(ImagePath);
            mCompressoptionAdpter.updateText(viewHolder);
            MenuScreen.full_add(this);
        }

        return false;
    }


    public void CallRefreance(compressoptionAdpter.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;

    }

    private void callNativeAds() {

        // The network is checked again here because onAdClicked also calls this method to reload,
        // and with no network it does nothing.
        if (RateShare.isNetworkAvaliable(getApplicationContext(), false)) {
            LoadNativeAdsAdmob(this, AdUtility.AdmobNativeAdId);
        }

    }

    public void LoadNativeAdsAdmob(Activity activity, String idfornative) {
        // The ad lives in a static field on LauncherActivity, so opening this screen again shows
        // the cached ad without a new request. In this class only a click clears it.
        if (LauncherActivity.unifiedNativeCompressActivity == null) {
            System.out.println("ADDTEST==admob call...");
            AdLoader.Builder builder = new AdLoader.Builder(activity, idfornative);

            builder.forNativeAd(
                    unifiedNativeAd -> {

                        // The ad is cached before it is shown, so the next time this screen opens
                        // it takes the else branch.
                        LauncherActivity.unifiedNativeCompressActivity = unifiedNativeAd;

                        LinearLayout adView =
                                (LinearLayout) activity.getLayoutInflater().inflate(R.layout.admobnativeads, null);
                        AdMobNativeAds.ShowNativeAdsAdmob(LauncherActivity.unifiedNativeCompressActivity, adView);

                        // Clearing the placeholder first means it never holds more than one ad
                        // view.
                        admobadlayout.removeAllViews();
                        admobadlayout.addView(adView);
                        adlayout.setVisibility(View.VISIBLE);
                        admobadlayout.setVisibility(View.VISIBLE);
                        LodingImage.setVisibility(View.GONE);
                    });

            // Video ads start muted.
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

            builder.withNativeAdOptions(adOptions);

            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {

                    // A failed load changes nothing on screen, so the loading image stays.
                    System.out.println("ADDTEST==admob error...");
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // A clicked ad is dropped from the cache and the loading state is restored
                    // before a fresh ad is requested.
                    LauncherActivity.unifiedNativeCompressActivity = null;
                    admobadlayout.setVisibility(View.GONE);
                    LodingImage.setVisibility(View.VISIBLE);
                    callNativeAds();
                }
            }).build();

            adLoader.loadAd(new AdRequest.Builder().build());

        } else {
            // The null check means a screen opened with no cached ad and a request already made
            // shows nothing until the loader delivers.
            if (LauncherActivity.unifiedNativeCompressActivity != null) {

                System.out.println("ADDTEST==admob load loaded...");
                LinearLayout adView =
                        (LinearLayout) activity.getLayoutInflater().inflate(R.layout.admobnativeads, null);
                AdMobNativeAds.ShowNativeAdsAdmob(LauncherActivity.unifiedNativeCompressActivity, adView);

                admobadlayout.removeAllViews();
                admobadlayout.addView(adView);
                adlayout.setVisibility(View.VISIBLE);
                admobadlayout.setVisibility(View.VISIBLE);
                LodingImage.setVisibility(View.GONE);
            }
        }
    }


}
