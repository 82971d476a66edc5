/*
 * Drives the home screen: a category list and a pulsing large-file button, each gated by a storage
 * permission check before opening the matching screen or gallery. On creation it loads remote
 * settings through JsonParsing, decides whether to show an update dialog, initializes Unity and
 * AdMob, and may show an app-open ad. On every resume it shows a cached or freshly loaded native
 * ad. Full-screen ads go through static methods that use the static menuScreen instance, so
 * onCreate must have run first. A failed full-screen load retries once with the error ad type, and
 * any loaded ad is shown after a 1.5-second loading dialog.
 */
package com.fenneno.bankmanager;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrera.com.AdMobNativeAds;
import com.jalrera.com.AdUtility;
import com.fenneno.utility.ActionbarUtility;
import com.fenneno.utility.FolderUtility;
import com.fenneno.utility.FontUtility;
import com.fenneno.utility.ForseUdateDialog;
import com.fenneno.utility.ImageSizeUtiliy;
import com.fenneno.utility.JsonParsing;
import com.fenneno.utility.LodingAdsDilog;
import com.fenneno.utility.RatePoup;
import com.fenneno.utility.RateShare;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.km.allimage.AllGallleryImageActivity;
import com.km.allimage.LargeFileActivity;
import com.km.allimage.MediaObject;
import com.km.allimage.MyWorkActivity;
import com.telterio.loginscreen.LauncherActivity;
import com.telterio.loginscreen.Saveboolean;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.quavomex.mobilephotocompressresize.R;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.services.core.properties.SdkProperties;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as the adapter's click listener for category rows, and as the Unity initialization
 * listener that intilizeUnityAd passes through the static field.
 */
public class MenuScreen extends AppCompatActivity implements AdpterMenuScreen.ViewHolder.ClickListener, IUnityAdsInitializationListener {

    RecyclerView recyclerView;
    ImageView moreoptionbutton;
    TextView largeimagebtn;
    ImageView largeImageViewbtn;
    AdpterMenuScreen adpterMenuScreen;
    ImageSizeUtiliy imageSizeUtiliy;
    ImageView LodingImage;

    /**
     * Set in onCreate and used by the static ad methods as context, listener and UI host, so it
     * must be set before any of them is called.
     */
    public static MenuScreen menuScreen;
    private static final int RESULT_GALLERY_IMAGE = 1000;
    /**
     * Replaced with an empty list on each category click; nothing in this class adds to it.
     */
    public static ArrayList<MediaObject> selectedImagePath;
    RelativeLayout adlayout;
    FrameLayout admobadlayout;
    static JsonParsing jsonParsing;

    /**
     * Only ever changed to true, by UpdateDilogCall when the remote flag is F. Once true, it makes
     * onCreate show the rate popup and onResume re-run the update check.
     */
    boolean ISforceupdate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menuscreen);
        // Must be assigned before allAdsInitialize, which hands this instance to Unity through the
        // static field.
        menuScreen = this;
        ActionbarUtility.Statusbarcolor(this, getResources().getColor(R.color.statusbarcolor));
        ActionbarUtility.HideActionBar(getSupportActionBar());

        imageSizeUtiliy = new ImageSizeUtiliy();
        FontUtility.LoadFont_ArialRegular(this);

        recyclerView = findViewById(R.id.meurecyleview);
        moreoptionbutton = findViewById(R.id.moreoption);
        largeimagebtn = findViewById(R.id.largefilebtn);
        largeImageViewbtn = findViewById(R.id.btnbg);

        // Also wires the large-file button, so the views found above must exist first.
        CategotyAdpterCall();
        moreoptionbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoreOptionPoup(moreoptionbutton, MenuScreen.this);
            }
        });


        // The ad area starts with the loading image shown and the native-ad frame hidden;
        // LoadNativeAdsAdmob swaps them once an ad is available.
        adlayout = findViewById(R.id.adlayout);
        adlayout.setVisibility(View.VISIBLE);
        admobadlayout = findViewById(R.id.fl_adplaceholder);
        admobadlayout.setVisibility(View.GONE);
        LodingImage = findViewById(R.id.nativeadsloding);
        LodingImage.setVisibility(View.VISIBLE);

        jsonParsing = new JsonParsing();
        jsonParsing.jsonparser(MenuScreen.this);


        // Runs before the ISforceupdate check below because it is what sets that flag.
        UpdateDilogCall();
        allAdsInitialize();
        if (ISforceupdate) {
            RatePoup.ratepoup(MenuScreen.this);
        }

        // Starts the endless pulse of the large-file button after 200 ms.
        ScaleImage(200);

    }


    private void CategotyAdpterCall() {
        adpterMenuScreen = new AdpterMenuScreen(this, this);
        recyclerView.setAdapter(adpterMenuScreen);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        largeimagebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 1: once permission is granted, shows a full-screen ad and opens
                // LargeFileActivity.
                ReadStroagePermation(1, -1);

            }
        });


    }


    /**
     * Shows rate, share and privacy actions in a popup anchored to the given view; every item
     * click is reported as handled.
     */
    public void MoreOptionPoup(View mMoreIcon, final Activity activity) {

        PopupMenu menu = new PopupMenu(activity, mMoreIcon);
        MenuInflater inflater = menu.getMenuInflater();
        inflater.inflate(R.menu.moreoption, menu.getMenu());
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.rate) {
                    RateShare.reteapp(activity);
                } else if (item.getItemId() == R.id.shareApp) {
                    RateShare.shareapp(activity);
                } else if (item.getItemId() == R.id.pp) {
                    RateShare.openprivacyPolice(activity);
                }
                return true;
            }
        });
        menu.show();
    }

    @Override
    public void onItemClicked_Category(int position) {
        selectedImagePath = new ArrayList<>();
        // Position 3 maps to type 2 (MyWorkActivity). Every other position is type 3, which passes
        // the position on to the gallery screen.
        if (position == 3) {
            int type = 2;
            ReadStroagePermation(type, -1);

        } else {
            int type = 3;
            ReadStroagePermation(type, position);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so when an update is forced the check and its
        // dialog run again on each return to this screen.
        if (ISforceupdate) {
            UpdateDilogCall();
        }
        // Called on every resume; reuses the cached native ad if one exists.
        MenuScreen.this.callNativeAds();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Re-reads the remote config and expects getUpdateApp to be code/flag, e.g. 12/F means latest
     * code 12 and a forced update. A forced update with a newer code always shows the dialog.
     * Otherwise a saved counter throttles the optional dialog: it counts 0, 1, 2 over successive
     * calls, and the dialog appears on the call that finds 2 with a newer code, resetting the
     * counter to 0.
     */
    private void UpdateDilogCall() {
        new JsonParsing().jsonparser(MenuScreen.this);
        String update = JsonParsing.getUpdateApp();
        String[] getupdates = update.split("/");
        int LatestVersionCode = Integer.parseInt(getupdates[0]);
        int versionCode = 0;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (getupdates[1].equalsIgnoreCase("F")) {
            ISforceupdate = true;
        }


        if (LatestVersionCode > versionCode && ISforceupdate) {

            /*Force update Dilog call */
            ForseUdateDialog updateDialog = new ForseUdateDialog(MenuScreen.this, ISforceupdate);
            // requestFeature has to come before show(), which builds the dialog's content.
            updateDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            updateDialog.show();
            updateDialog.setCanceledOnTouchOutside(false);
            updateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        } else if (LatestVersionCode > versionCode && Saveboolean.get_update_count(MenuScreen.this) == 2) {
            Saveboolean.saveUpdateCount(MenuScreen.this, 0);
            ForseUdateDialog updateDialog = new ForseUdateDialog(MenuScreen.this, ISforceupdate);
            updateDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            updateDialog.show();
            updateDialog.setCanceledOnTouchOutside(false);
            updateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        } else if (Saveboolean.get_update_count(MenuScreen.this) > 2) {
            Saveboolean.saveUpdateCount(MenuScreen.this, 0);
        } else {
            Saveboolean.saveUpdateCount(MenuScreen.this, Saveboolean.get_update_count(MenuScreen.this) + 1);
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Converts the picked image's content Uri to a file path and starts UCrop with the main
        // folder as its destination.
        if (requestCode == RESULT_GALLERY_IMAGE && resultCode == RESULT_OK) {
            Uri sourceUri = Uri.fromFile(new File(getImagepath(data)));
            Uri destinationUri = Uri.fromFile(new File(FolderUtility.mainfolder().getAbsolutePath()));
            UCrop.of(sourceUri, destinationUri).start(MenuScreen.this);
        }
    }

    /**
     * Queries the MediaStore DATA column for the returned Uri and reads it from the first row,
     * closing the cursor before returning.
     */
    private String getImagepath(Intent data) {
        String imagePath;
        Uri selectedImg = data.getData();
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = MenuScreen.this.getContentResolver().query(selectedImg, filePathColumn, null, null, null);
        cursor.moveToFirst();
        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
        imagePath = cursor.getString(columnIndex);
        cursor.close();
        return imagePath;
    }

    /**
     * Each cycle waits the given delay, grows both views to 110% over 1 s, shrinks them back over
     * 1 s, then schedules itself with a 2500 ms delay. The first call uses 200 ms, and later
     * pulses repeat every 4.5 s. Only the text button carries the end listener, since both
     * animations share one duration.
     */
    private void ScaleImage(long millisecond) {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                largeImageViewbtn.animate().scaleX(1.1f).scaleY(1.1f).setDuration(1000);
                largeimagebtn.animate().scaleX(1.1f).scaleY(1.1f).setDuration(1000).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        largeImageViewbtn.animate().scaleX(1.0f).scaleY(1.0f).setDuration(1000);
                        largeimagebtn.animate().scaleX(1.0f).scaleY(1.0f).setDuration(1000).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                ScaleImage(2500);
                            }
                        });
                    }
                });
            }
        }, millisecond);
    }

    /**
     * type picks the destination once storage read and write are granted: 1 is large files with a
     * full-screen ad first, 2 is My Work, and 3 is the gallery for CateGotyPostion. Denial does
     * nothing, so the screen stays as it is.
     */
    private void ReadStroagePermation(final int type, final int CateGotyPostion) {
        String rationale = "In order to use this app, App needs Storage Permission";
        Permissions.Options options = new Permissions.Options()
                .setRationaleDialogTitle("Info")
                .setSettingsDialogMessage("Required permission have been set " +
                        "not to ask again! Please provide them from settings.")
                .setSettingsDialogTitle("Warning");

        Permissions.check(this/*context*/, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        }, rationale, options, new PermissionHandler() {
            @Override
            public void onGranted() {
                if (type == 1) {
                    MenuScreen.full_add(MenuScreen.this);
                    Intent intent = new Intent(MenuScreen.this, LargeFileActivity.class);
                    startActivity(intent);
                } else if (type == 2) {
                    Intent intent = new Intent(MenuScreen.this, MyWorkActivity.class);
                    startActivity(intent);

                } else if (type == 3) {
                    AllGallleryImageActivity.CallAllImageActivity(MenuScreen.this, CateGotyPostion);
                }
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
            }
        });


    }


    /**
     * Unity initialization uses this activity as its listener; the AdMob initialization callback
     * only logs each adapter's status and latency.
     */
    private void allAdsInitialize() {
        intilizeUnityAd(MenuScreen.this);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
            }
        });
        // The app-open ad is requested only while the saved rate count is below 3.
        if (Saveboolean.get_rate_count(MenuScreen.this) < 3) {
            fetchAd();
        }
    }

    private AppOpenAd.AppOpenAdLoadCallback loadCallback;

    /**
     * A loaded ad is shown at once on this activity; a failed load is ignored.
     */
    public void fetchAd() {
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(final AppOpenAd ad) {
                // Handle the loaded ad.
                ad.show(MenuScreen.this);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        };


        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(
                /* context= */ this,
                /* adUnitId= */ AdUtility.OpenAppAddId,
                /* adRequest= */ request,
                /* orientation= */ AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                /* loadCallback= */ loadCallback);
    }


    /**
     * Allows one fallback per full_add call. full_add sets it, and the first load failure clears
     * it before trying the error ad type. For example, if AdMob fails and the error type is Unity,
     * Unity is tried; if that also fails, the cleared flag stops any further retry.
     */
    static boolean IsOnceErorFullAddCall;

    /**
     * Chooses the network from the remote full-ad type; any value other than the AdMob name goes
     * to Unity.
     */
    public static void full_add(Context activity) {
        IsOnceErorFullAddCall = true;
        String AddType = JsonParsing.getFullAddType();
        if (AddType.equalsIgnoreCase(AdUtility.AdMobAds)) {
            admobfull_ads(activity, AdUtility.AdmobFullAdId);
        } else if (AddType.equalsIgnoreCase(AdUtility.UnityAds)) {
            ShowUnityFullAds();
        } else {
            ShowUnityFullAds();
        }
    }

    /**
     * Makes the same choice as full_add but from the error ad type, and leaves the retry flag
     * untouched.
     */
    public static void CallOnErrorFullAds(Context activity) {
        String ErrorAddType = JsonParsing.getErrorAdType();
        if (ErrorAddType.equalsIgnoreCase(AdUtility.AdMobAds)) {
            admobfull_ads(activity, AdUtility.AdmobFullAdId);
        } else if (ErrorAddType.equalsIgnoreCase(AdUtility.UnityAds)) {
            ShowUnityFullAds();
        } else {
            ShowUnityFullAds();
        }
    }

    /**
     * Loads with the static menuScreen as context; the passed context is only forwarded to the
     * fallback call.
     */
    public static void admobfull_ads(final Context activity, String AddId) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(menuScreen, AddId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                System.out.println("Test Add==AB Load==1");
                menuScreen.ShowAdsDialog(interstitialAd, false);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                System.out.println("Test Add==AB error==2");
                if (IsOnceErorFullAddCall) {
                    IsOnceErorFullAddCall = false;
                    CallOnErrorFullAds(activity);
                }
            }
        });

    }


    /**
     * Skips initialization when the Unity SDK reports it is already initialized, so repeated
     * onCreate calls don't re-initialize it.
     */
    public static void intilizeUnityAd(Activity activity) {
        if (!SdkProperties.isInitialized()) {
            UnityAds.initialize(activity, AdUtility.unityGameID, AdUtility.testMode, menuScreen);
        }
    }

    /**
     * Only loads the ad here; it is shown by ShowAdsDialog after its delay.
     */
    public static void ShowUnityFullAds() {
        UnityAds.load(AdUtility.placementId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String s) {
                menuScreen.ShowAdsDialog(null, true);
            }

            @Override
            public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
                System.out.println("Test Add==Unity Error");
                if (IsOnceErorFullAddCall) {
                    IsOnceErorFullAddCall = false;
                    System.out.println("Test Add==Unity Error");
                    CallOnErrorFullAds(menuScreen);
                }
            }
        });
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {

    }

    @Override
    public void onInitializationComplete() {

    }

    /**
     * Opens the loading-dialog activity, then after 1500 ms closes that dialog and shows whichever
     * ad was passed: the AdMob interstitial when it is non-null, Unity when the flag is set.
     */
    private void ShowAdsDialog(final InterstitialAd admob_interstitialAd, final boolean unityaddShow) {
        try {
            Intent intent = new Intent(this, LodingAdsDilog.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("LODING", false);
            startActivity(intent);

            final Timer LodingTime = new Timer();
            TimerTask tt = new TimerTask() {
                @Override
                public void run() {
                    // One task a timer: its thread ends once this run is done.
                    LodingTime.cancel();
                    // The Timer runs on a background thread, so closing the dialog and showing the
                    // ad must go through the UI thread.
                    menuScreen.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (LodingAdsDilog.lodingAdsDilog != null)
                                LodingAdsDilog.lodingAdsDilog.finish();
                            /*Ad Show */
                            if (admob_interstitialAd != null) {
                                admob_interstitialAd.show(MenuScreen.this);
                            }
                            if (unityaddShow) {
                                UnityAds.show(MenuScreen.this, AdUtility.placementId, new UnityAdsShowOptions());
                            }
                        }
                    });

                }
            };
            LodingTime.schedule(tt, 1500);
        } catch (NullPointerException np) {
            if (LodingAdsDilog.lodingAdsDilog != null)
                LodingAdsDilog.lodingAdsDilog.finish();
        }
    }


    private void callNativeAds() {
        // Without a network connection nothing is called, so even a cached ad is not shown.
        if (RateShare.isNetworkAvaliable(getApplicationContext(), false)) {
            LoadNativeAdsAdmob(MenuScreen.this, AdUtility.AdmobNativeAdId);

        }
    }

    /**
     * The loaded native ad is kept in a static field of LauncherActivity, so it outlives this
     * screen and is reused on later resumes. A new one is requested only when that field is null,
     * with its video starting muted.
     */
    public void LoadNativeAdsAdmob(final Activity activity, String NativeAddID) {
        if (LauncherActivity.unifiedNativeAdMenuScreen == null) {
            System.out.println("ADDTEST==admob call...");
            AdLoader.Builder builder = new AdLoader.Builder(activity, NativeAddID);
            builder.forNativeAd(
                    unifiedNativeAd -> {
                        // OnNativeAdLoadedListener implementation.
                        LauncherActivity.unifiedNativeAdMenuScreen = unifiedNativeAd;
                        LinearLayout admobNativeAdLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.admobnativeads, null);
                        AdMobNativeAds.ShowNativeAdsAdmob(LauncherActivity.unifiedNativeAdMenuScreen, admobNativeAdLayout);
                        // Clearing first keeps a single ad view in the frame.
                        admobadlayout.removeAllViews();
                        admobadlayout.addView(admobNativeAdLayout);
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
                    // Code to be executed when the user clicks on an ad.
                    super.onAdClicked();
                    // A clicked ad is dropped from the cache and the loading image is shown again,
                    // and a fresh ad is requested through callNativeAds.
                    LauncherActivity.unifiedNativeAdMenuScreen = null;
                    admobadlayout.setVisibility(View.GONE);
                    LodingImage.setVisibility(View.VISIBLE);
                    callNativeAds();

                }
            }).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            if (LauncherActivity.unifiedNativeAdMenuScreen != null) {
                System.out.println("ADDTEST==admob load loaded...");
                // Rebuilds the ad view from the cached ad on each call, replacing the earlier one.
                LinearLayout admobNativeAdLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.admobnativeads, null);
                AdMobNativeAds.ShowNativeAdsAdmob(LauncherActivity.unifiedNativeAdMenuScreen, admobNativeAdLayout);
                admobadlayout.removeAllViews();
                admobadlayout.addView(admobNativeAdLayout);
                adlayout.setVisibility(View.VISIBLE);
                admobadlayout.setVisibility(View.VISIBLE);
                LodingImage.setVisibility(View.GONE);
            }
        }
    }


}
