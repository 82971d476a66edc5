/*
 * Android screen that sets up an image resize job, by percentage or by pixel width and height, and
 * starts it through ImageResizeHandler. The mode buttons, seek bar, preset list and the two size
 * fields all rewrite the start button's label and share two pieces of state: ResizeType and
 * IsWidth. The aspect ratio flag and the output folder live in the SettingUtility singleton, which
 * the start button and the file picker result write to. A native ad is shown from a static cache
 * on LauncherActivity, or loaded and then stored there.
 */
package com.km.imageresize;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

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
import com.km.compressImage.InputFilterMinMax;
import com.km.compressImage.ListDialog;
import com.km.compressImage.SettingUtility;
import com.telterio.loginscreen.LauncherActivity;
import com.quavomex.mobilephotocompressresize.R;
import com.quavomex.mobilephotocompressresize.databinding.ImageResizeActivityBinding;

public class ImageResizeActivity extends AppCompatActivity implements View.OnClickListener, SimpleFilePickerDialog.InteractionListenerString, TextWatcher {
    /**
     * Generated binding for image_resize_activity; every view except the ad containers is reached
     * through it, so it must be set before any other setup step runs.
     */
    ImageResizeActivityBinding binding;
    String rootPath;
    /**
     * Row holder handed over by the adapter through CallRefreance, and passed back to the
     * adapter's updateText once a folder has been picked.
     */
    ImagreRezizeAdpter.ViewHolder viewHolder;
    ImagreRezizeAdpter mimageresizeadpter;
    RelativeLayout adlayout;
    FrameLayout admobadlayout;
    ImageView LodingImage;
    /**
     * Resize mode sent to ImageResizeHandler: 1 after the quality button and 2 after the size
     * button. It starts at 1.
     */
    int ResizeType=1;
    /**
     * True when the width field was last touched or focused, false for the height field; choosing
     * a preset sets it back to true. It picks the label form, the side that is stored, and the
     * watcher branch that runs.
     */
    boolean IsWidth=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and creates the binding in one call.
        binding = DataBindingUtil.setContentView(this, R.layout.image_resize_activity);
        ActionbarUtility.Statusbarcolor(this,getResources().getColor(R.color.statusbarcolor));
        ActionbarUtility.HideActionBar(getSupportActionBar());
        getIntent().getExtras();
        rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        binding.startCompress.setOnClickListener(this);
        binding.backbutton.setOnClickListener(this);
        CallAdpter();
        UperButtonClick();
        PercentageBarAndEditTextview();
        maintainRaionLayout();
        SizePresets();
        // Preset index 3 fills the fields before EdittextviewChangeListner attaches the watchers.
        // On the UI thread runOnUiThread runs the update at once, so this first fill does not
        // reach onTextChanged.
        SetWidthOrHeightInTextview(ListDialog.imageWidth[3],ListDialog.imageHeight[3],true);
        EdittextviewChangeListner();
        // Both size fields take the same input filter, bounded by the strings "1" and "10000000".
        binding.height.setFilters(new InputFilter[]{new InputFilterMinMax("1", "10000000",this)});
        binding.weight.setFilters(new InputFilter[]{new InputFilterMinMax("1", "10000000", this)});
        // The outer ad area is shown with a loading image, and the placeholder stays hidden until
        // an ad has been bound into it.
        adlayout = findViewById(R.id.adlayout);
        adlayout.setVisibility(View.VISIBLE);
        admobadlayout = findViewById(R.id.fl_adplaceholder);
        admobadlayout.setVisibility(View.GONE);
        LodingImage = findViewById(R.id.nativeadsloding);
        LodingImage.setVisibility(View.VISIBLE);
        // A native ad is requested only when a network is reported; otherwise the loading image
        // stays.
        if (RateShare.isNetworkAvaliable(this, false)) {
            callNativeAds();
        }
    }


    private void CallAdpter() {
        // Vertical list whose adapter is given this activity as its context.
        binding.meurecyleview.setLayoutManager(new LinearLayoutManager(this));
        mimageresizeadpter = new ImagreRezizeAdpter(this);
        binding.meurecyleview.setAdapter(mimageresizeadpter);

    }
    /**
     * Start button label saved when entering size mode, so the quality button can restore it.
     */
    private  String privousBtnText;
    private void UperButtonClick() {
        binding.sizebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the current label so the quality button can put it back when switching
                // modes; a second press keeps the label already saved.
                if (ResizeType != 2) privousBtnText=binding.startCompress.getText().toString();
                // The label is built from the percentage text, so 50 gives "Resize (50% )".
                binding.startCompress.setText("Resize ("+binding.percentageTextview.getText().toString()+"% )");
                ResizeType=2;

                // Size mode shows the pixel fields and hides the percentage controls; the quality
                // button does the reverse.
                binding.pixcellayout.setVisibility(View.VISIBLE);
                binding.percntagelayout.setVisibility(View.GONE);
                binding.sizebtn.setTextColor(getResources().getColor(R.color.colorPrimary));
                binding.qulitybtn.setTextColor(getResources().getColor(R.color.ucrop_color_white));

                binding.sizebtn.setBackgroundResource(R.drawable.withoutoutlinebtn);
                binding.qulitybtn.setBackgroundResource(R.drawable.outlinebtn);
            }
        });
        binding.qulitybtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts back the label saved by the size button, when coming from that mode.
                if (ResizeType == 2) binding.startCompress.setText(privousBtnText);
                ResizeType=1;
                binding.pixcellayout.setVisibility(View.GONE);
                binding.percntagelayout.setVisibility(View.VISIBLE);

                binding.sizebtn.setBackgroundResource(R.drawable.outlinebtn);
                binding.qulitybtn.setBackgroundResource(R.drawable.withoutoutlinebtn);

                binding.qulitybtn.setTextColor(getResources().getColor(R.color.colorPrimary));
                binding.sizebtn.setTextColor(getResources().getColor(R.color.ucrop_color_white));

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Shared handler for the start and back buttons, both registered in onCreate.
        if (view.getId() == R.id.startCompress) {
            String width =binding.weight.getText().toString();
            String height=binding.height.getText().toString();
            // Both fields must hold text before anything is stored or started.
            if (!width.isEmpty() && !height.isEmpty()) {
                // With aspect ratio kept, only the side being edited is stored. For example, width
                // 1280 with IsWidth true calls setImageWidth(1280f) and leaves the stored height
                // as it was.
                if (SettingUtility.getInstance().isIsmainRation()) {
                    if (IsWidth) {
                        SettingUtility.getInstance().setImageWidth(Float.parseFloat(width));
                    } else {
                        SettingUtility.getInstance().setImageHeight(Float.parseFloat(height));
                    }
                } else {
                    // With the ratio off, both sides are stored, for example 1280 and 720.
                    SettingUtility.getInstance().setImageWidth(Float.parseFloat(binding.weight.getText().toString()));
                    SettingUtility.getInstance().setImageHeight(Float.parseFloat(binding.height.getText().toString()));
                }
                // The percentage comes from the text field, which is limited to 1..100 by its
                // filter. ResizeType and IsWidth tell the handler which mode and which side to
                // use.
                new ImageResizeHandler(this, Integer.parseInt(binding.percentageTextview.getText().toString()), ResizeType, IsWidth).StartResize();
            }else{
                // Shown when either field is empty; no resize is started.
                Toast.makeText(getApplicationContext(),"weight and height must be greater than 0",Toast.LENGTH_SHORT).show();
            }
        } else if (view.getId() == R.id.backbutton) {
            finish();
        }
    }

    private void PercentageBarAndEditTextview() {
        // Bar and text both start at 50 so they agree before any change.
        binding.percentagebar.setProgress(50);
        binding.percentageTextview.setText("50");
        // The percentage text is filtered to the range "1" to "100", which keeps the parseInt in
        // onClick inside that range.
        binding.percentageTextview.setFilters(new InputFilter[]{ new InputFilterMinMax("1", "100",this)});
        binding.percentagebar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Each bar move rewrites the text and the label, so progress 75 gives "75" and
                // "RESIZE (75% )".
                binding.percentageTextview.setText(i + "");
                binding.startCompress.setText("RESIZE ("+i+"% )");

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
    public void showListItemDialog(String title, String path, SimpleFilePickerDialog.CompositeMode mode, String backText) {
        // Opens the folder picker at the given path and mode, with the given title and a neutral
        // "Back" button; the choice comes back in onResult.
        SimpleFilePickerDialog
                .build(path, mode)
                .title(title)
                .neut("Back")
                .show(this, backText);
    }

    @Override
    public boolean onResult(String s, int i, Bundle bundle) {

        // Only a result carrying a single selected path is acted on. It becomes the save folder in
        // SettingUtility, the stored row is refreshed, and then MenuScreen.full_add is called.
        if (bundle.containsKey("simpleListDialogselectedSinglePath")) {
            String path = bundle.getString("simpleListDialogselectedSinglePath");
            System.out.println("PAth===" + path);
            SettingUtility.getInstance().setSaveImageFolderPath(path);
            mimageresizeadpter.updateText(viewHolder);
            MenuScreen.full_add(this);
        }

        return false;
    }

    /**
     * Keeps the row holder for the later refresh in onResult.
     */
    public void CallRefreance(ImagreRezizeAdpter.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    /**
     * Reuses a generic setting row: description, edit button and value text are hidden, and only
     * the title and a checkbox, checked at start, remain.
     */
    private void maintainRaionLayout() {
        binding.mainteainraion.discrption.setVisibility(View.GONE);
        binding.mainteainraion.editbtn.setVisibility(View.GONE);
        binding.mainteainraion.textview.setVisibility(View.GONE);
        binding.mainteainraion.txtTitle.setText("Maintain Aspect Ratio");
        binding.mainteainraion.settingcheckbox.setVisibility(View.VISIBLE);
        binding.mainteainraion.settingcheckbox.setChecked(true);
        binding.mainteainraion.ripple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle reads the SettingUtility flag, not the checkbox, and sets both to the
                // opposite value.
                if (SettingUtility.getInstance().isIsmainRation()) {
                    binding.mainteainraion.settingcheckbox.setChecked(false);
                    SettingUtility.getInstance().setIsmainRation(false);
                    // The label is first set from the raw fields, for example "Resize (1280x720)",
                    // then rebuilt below when both fields hold text.
                    binding.startCompress.setText("Resize (" + binding.weight.getText().toString() + "x" + binding.height.getText().toString() + ")");
                    String hei=binding.height.getText().toString();
                    String wit=binding.weight.getText().toString();
                    if (!hei.isEmpty() && !wit.isEmpty()) {
                        // Rewrites both fields with their own values, and the label takes its form
                        // from the new flag.
                        SetWidthOrHeightInTextview(Integer.parseInt(wit), Integer.parseInt(hei),true);
                    }
                } else {
                    binding.mainteainraion.settingcheckbox.setChecked(true);
                    SettingUtility.getInstance().setIsmainRation(true);
                    String hei=binding.height.getText().toString();
                    String wit=binding.weight.getText().toString();
                    if (!hei.isEmpty() && !wit.isEmpty()) {
                        // With the ratio kept and IsWidth true, 1280 by 720 relabels to "Resize
                        // (1280xRatio)".
                        SetWidthOrHeightInTextview(Integer.parseInt(wit), Integer.parseInt(hei),true);
                    }
                }
            }
        });

    }

    /**
     * The same setting row layout, used here as the preset chooser: the value text shows the
     * chosen preset name and starts as "Custom".
     */
    private void SizePresets() {
        binding.custamoptionsize.discrption.setVisibility(View.GONE);
        binding.custamoptionsize.editbtn.setVisibility(View.GONE);
        binding.custamoptionsize.settingcheckbox.setVisibility(View.GONE);
        binding.custamoptionsize.textview.setVisibility(View.VISIBLE);
        binding.custamoptionsize.txtTitle.setText("Size Presets");
        binding.custamoptionsize.textview.setText("Custom");
        binding.custamoptionsize.ripple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ListDialog() {
                    @Override
                    public void OnIteamClick(int poosition, int q) {
                        // The preset name, width and height arrays share one index, so one
                        // position fills the row text and both fields. IsWidth is reset first so
                        // the label takes the width form.
                        IsWidth=true;
                        binding.custamoptionsize.textview.setText(ListDialog.resizeImageWH[poosition]);
                        SetWidthOrHeightInTextview(ListDialog.imageWidth[poosition],ListDialog.imageHeight[poosition],true);
                    }
                }.BottoamListDialog(ImageResizeActivity.this, 3);

            }
        });

    }
    /**
     * Always posts to the UI thread, so it is safe to call from any thread. With aspect ratio
     * kept, the label names only the side being edited, e.g. 1280 by 720 with IsWidth true reads
     * "Resize (1280xRatio)". With it off, it reads "Resize (1280x720)". When issttext is false,
     * only the label changes.
     */
    private void SetWidthOrHeightInTextview(final int width, final int height,boolean issttext) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (SettingUtility.getInstance().isIsmainRation()) {
                    if (IsWidth) {
                        if(issttext){
                            binding.height.setText("" + height);
                            binding.weight.setText("" + width);
                        }

                        binding.startCompress.setText("Resize (" + width + "xRatio)");

                    } else {
                        if(issttext){
                            binding.weight.setText("" + width);
                            binding.height.setText("" + height);
                        }

                        binding.startCompress.setText("Resize (Ratiox" + height + ")");
                    }
                } else {
                    if(issttext){
                        binding.weight.setText("" + width);
                        binding.height.setText("" + height);
                    }

                    binding.startCompress.setText("Resize (" + width + "x" + height + ")");
                }

            }
        });

    }
    /**
     * The activity watches both fields. The touch and focus listeners record which field is being
     * edited, so onTextChanged knows which one changed.
     */
    private void EdittextviewChangeListner(){
        binding.height.addTextChangedListener(this);
        binding.weight.addTextChangedListener(this);
        binding.weight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                IsWidth=true;

                // Returning false leaves the touch unconsumed, so the field still takes focus and
                // places the cursor.
                return false;
            }
        });
        binding.height.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                IsWidth=false;
                return false;
            }
        });
        // Focus reached without a touch, by the keyboard say, marks the field as well.
        binding.weight.setOnFocusChangeListener((view, hasFocus) -> { if (hasFocus) IsWidth = true; });
        binding.height.setOnFocusChangeListener((view, hasFocus) -> { if (hasFocus) IsWidth = false; });



    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {


    }

    /**
     * IsWidth says which field the user last touched or focused, and only that field's watcher
     * is detached.
     * With the last argument false, SetWidthOrHeightInTextview leaves both fields alone and only
     * rewrites the button label, so typing never feeds back into the text being typed.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The edited field's watcher is detached while it is updated, so the change is not handled again
        if(IsWidth){
            binding.weight.removeTextChangedListener(this);
            // In the width branch, s is the new width text and the height comes from its field.
            String wtext=s.toString();
            String htext=binding.height.getText().toString();
            System.out.println("WH="+wtext+"--"+htext);
            // Both fields must hold text before parsing. Typing "12" into the width with height
            // 720 and the ratio kept relabels to "Resize (12xRatio)".
            if(!wtext.equalsIgnoreCase("")&&!htext.equalsIgnoreCase("")){
                SetWidthOrHeightInTextview(Integer.parseInt(wtext),Integer.parseInt(htext),false);
            }
            binding.weight.addTextChangedListener(this);
            // Puts the cursor at the end of the width text once the watcher is attached again.
            binding.weight.setSelection(binding.weight.getText().length());
        }else{
            binding.height.removeTextChangedListener(this);
            // Both values are read from the fields here, since the changed field is the height.
            String wtext=binding.weight.getText().toString();
            String htext=binding.height.getText().toString();
            if(!wtext.equalsIgnoreCase("")&&!htext.equalsIgnoreCase("")){
                SetWidthOrHeightInTextview(Integer.parseInt(wtext),Integer.parseInt(htext),false);
            }
            binding.height.addTextChangedListener(this);
            // Same cursor step as the width branch, applied to the height field.
            binding.height.setSelection(binding.height.getText().length());
        }

    }
    @Override
    public void afterTextChanged(Editable editable) {
    }
    private void callNativeAds() {
        // Checks the network again, with the application context, because this is also reached
        // from the ad click callback.
        if (RateShare.isNetworkAvaliable(getApplicationContext(), false)) {
            LoadNativeAdsAdmob(this, AdUtility.AdmobNativeAdId);
        }
    }
    public void LoadNativeAdsAdmob(final Activity UnityScreen, String Adid) {
        // The ad is cached in a static field on LauncherActivity, so a later visit to this screen
        // reuses it without a new request; the field is cleared only when the ad is clicked.
        if(LauncherActivity.unifiedNativeImageResizeActivity ==null){
            System.out.println("ADDTEST==admob call...");
            final AdLoader.Builder builder = new AdLoader.Builder(UnityScreen, Adid);

            // On load, the ad is cached and bound into a freshly inflated admobnativeads layout.
            // removeAllViews keeps only one ad in the placeholder, and the loading image is
            // swapped for the ad.
            builder.forNativeAd(unifiedNativeAd -> {
                LauncherActivity.unifiedNativeImageResizeActivity = unifiedNativeAd;
                LinearLayout adLayout = (LinearLayout) UnityScreen.getLayoutInflater().inflate(R.layout.admobnativeads, null);
                AdMobNativeAds.ShowNativeAdsAdmob(LauncherActivity.unifiedNativeImageResizeActivity, adLayout);
                admobadlayout.removeAllViews();
                admobadlayout.addView(adLayout);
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
                    // A failed load is only logged; the loading image stays visible and no retry
                    // is made here.
                    System.out.println("ADDTEST==admob error...");
                }
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // After a click the cache is cleared and the ad hidden, so callNativeAds takes
                    // the load path and requests a new ad.
                    LauncherActivity.unifiedNativeImageResizeActivity=null;
                    admobadlayout.setVisibility(View.GONE);
                    LodingImage.setVisibility(View.VISIBLE);
                    callNativeAds();
                }

            }).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }else{
            if(LauncherActivity.unifiedNativeImageResizeActivity != null){
                System.out.println("ADDTEST==admob load loaded...");
                // The reuse path runs the same display steps as the load callback, using the
                // cached ad.
                LinearLayout adLayout = (LinearLayout) UnityScreen.getLayoutInflater().inflate(R.layout.admobnativeads, null);
                AdMobNativeAds.ShowNativeAdsAdmob(LauncherActivity.unifiedNativeImageResizeActivity, adLayout);
                admobadlayout.removeAllViews();
                admobadlayout.addView(adLayout);
                adlayout.setVisibility(View.VISIBLE);
                admobadlayout.setVisibility(View.VISIBLE);
                LodingImage.setVisibility(View.GONE);
            }
        }

    }

    private void changeButtonText(){

    }
}
