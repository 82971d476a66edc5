/*
 * Tests the app's start flow under Robolectric: the launcher reading the "Ads" node and caching
 * it, the update dialog, the rate popup, the menu's rows and options, and its native and
 * full-screen ads. The helpers work together: serve writes the JSON a launch will read, launch
 * runs LauncherActivity, config saves an ads JSON directly, and start opens MenuScreen with the
 * dialog record cleared. Tests share static state through JsonParsing, the MobileAds and UnityAds
 * counters and failure flags, LauncherActivity.unifiedNativeAdMenuScreen and saved preferences. A
 * test that changes any of these either resets it or relies on start applying the saved values
 * again.
 */
package com.quavomex.mobilephotocompressresize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.fenneno.bankmanager.MenuScreen;
import com.fenneno.utility.ForseUdateDialog;
import com.fenneno.utility.JsonParsing;
import com.fenneno.utility.LodingAdsDilog;
import com.fenneno.utility.RatePoup;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.km.allimage.AllGallleryImageActivity;
import com.km.allimage.LargeFileActivity;
import com.km.allimage.MyWorkActivity;
import com.nabinbhandari.android.permissions.PermissionsActivity;
import com.telterio.loginscreen.LauncherActivity;
import com.telterio.loginscreen.PermationChake;
import com.telterio.loginscreen.Saveboolean;
import com.unity3d.ads.UnityAds;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

/** Remote config, update dialog, rate popup, menu, ads; and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    /**
     * The store URI that the update button, the rate popup and the rate menu item are each
     * expected to open with ACTION_VIEW.
     */
    private static final String STORE = "market://details?id=com.quavomex.mobilephotocompressresize";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Clears the property after each test so that a later launch does not read a file served by an
     * earlier test.
     */
    @After
    public void forgetTheServedFile() {
        System.clearProperty("firebase.database.file");
    }

    /**
     * Writes the JSON to a temp file and points the firebase.database.file property at it;
     * launches after this read that content, as the saved ads JSON in the first test shows.
     */
    private static void serve(String json) throws Exception {
        File file = File.createTempFile("firebase", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes("UTF-8"));
        System.setProperty("firebase.database.file", file.getAbsolutePath());
    }

    /**
     * Runs the launcher through its full setup, then drains the main looper so posted work, such
     * as saving fetched config, finishes before the test checks anything.
     */
    private static void launch() {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Stores the three config values under the same F/U/E keys a launch saves, so a test can skip
     * serving and launching.
     */
    private void config(String update, String full, String error) throws Exception {
        Saveboolean.Save_AdsJson(app, new JSONObject().put("F", full).put("U", update).put("E", error));
    }

    private static ActivityController<MenuScreen> start() {
        // Resetting the dialog record lets getLatestDialog return null when this start shows no
        // dialog, which the optional-update test depends on.
        ShadowDialog.reset();
        ActivityController<MenuScreen> menu = Robolectric.buildActivity(MenuScreen.class).setup();
        ShadowLooper.idleMainLooper();
        return menu;
    }

    /**
     * Pops one started intent; null once the queue is empty. Loops that call this until null drain
     * the queue.
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) return null;
        // Explicit intents give their class name; others give action and data, e.g.
        // "android.intent.action.VIEW " + STORE, so callers can tell app screens from outside
        // ones.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getDataString();
    }

    /**
     * Joins the current values in F, U, E order, the same order the expected strings use.
     */
    private static String config() {
        return JsonParsing.getFullAddType() + " " + JsonParsing.getUpdateApp() + " " + JsonParsing.getErrorAdType();
    }

    /**
     * Row is a child index of the RecyclerView, so it counts only rows that are laid out; the
     * click goes to the view inside the ripple wrapper.
     */
    private static void tapRow(MenuScreen menu, int row) {
        RecyclerView list = menu.findViewById(R.id.meurecyleview);
        ((MaterialRippleLayout) list.getChildAt(row).findViewById(R.id.ripple)).getChildView().performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void launchReadsTheAdsNodeAtMostEverySixHoursAndTheMenuUsesIt() throws Exception {
        Fixtures.phone(true);
        // Blanks the full ad type so that the values seen at the first start come from the menu's
        // own loading, not from an earlier test.
        JsonParsing.setFullAddType("");
        start();
        // With no served node yet, the first start yields F "AB", U "8/N", E "UT".
        assertEquals("AB 8/N UT", config());
        serve("{\"Ads\":[{\"F\":\"UT\",\"U\":\"99/F\",\"E\":\"AB\"}]}");
        launch();
        // The launch saves the first element of the "Ads" array as JSON with the same three keys.
        JSONObject saved = new JSONObject(Saveboolean.get_AdsJson(app));
        assertEquals("UT 99/F AB", saved.getString("F") + " " + saved.getString("U") + " " + saved.getString("E"));
        start();
        assertEquals("UT 99/F AB", config());

        serve("{\"Ads\":[{\"F\":\"AB\",\"U\":\"5/N\",\"E\":\"UT\"}]}");
        // One hour is 3,600,000 ms, inside the six-hour window, so this launch does not read the
        // newly served node and the old values stay.
        Saveboolean.saveLastServerCall(app, System.currentTimeMillis() - 3600_000L);
        launch();
        start();
        assertEquals("UT 99/F AB", config());
        // Seven hours is 25,200,000 ms, past the window; but with the network removed below, the
        // launch still keeps the old values.
        Saveboolean.saveLastServerCall(app, System.currentTimeMillis() - 7 * 3600_000L);
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo up = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        launch();
        start();
        assertEquals("UT 99/F AB", config());
        // With the network restored and the last call still seven hours back, the launch reads the
        // node and the menu switches to "AB 5/N UT".
        shadowOf(network).setActiveNetworkInfo(up);
        launch();
        start();
        assertEquals("AB 5/N UT", config());
    }

    /**
     * Checks two parsing rules: the node must be an array, and a saved JSON without a U key leaves
     * U unchanged.
     */
    @Test
    public void configRules() throws Exception {
        Fixtures.phone(true);
        // Here "Ads" is an object rather than an array, so the launch saves nothing under
        // ads_json.
        serve("{\"Ads\":{\"F\":\"UT\",\"U\":\"99/F\",\"E\":\"AB\"}}");
        launch();
        assertFalse(app.getSharedPreferences("photocompress_pref", 0).contains("ads_json"));

        JsonParsing.setFullAddType("AB");
        JsonParsing.setUpdateApp("8/N");
        JsonParsing.setErrorAdType("UT");
        // The saved JSON has F and E but no U; after parsing, F comes from it while U and E keep
        // the values set just before, giving "UT 8/N UT".
        Saveboolean.Save_AdsJson(app, new JSONObject().put("F", "UT").put("E", "AB"));
        JsonParsing.jsonparser(Robolectric.buildActivity(Activity.class).get());
        assertEquals("UT 8/N UT", config());
    }

    /**
     * A U value of "99/F" gives the dialog whose skip text reads "Exit"; it cannot be dismissed by
     * using the store button.
     */
    @Test
    public void forcedUpdateShowsOnEveryStartAndResume() throws Exception {
        Fixtures.phone(true);
        config("99/F", "AB", "UT");
        ActivityController<MenuScreen> menu = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ForseUdateDialog && dialog.isShowing());
        assertEquals("Exit", ((TextView) dialog.findViewById(R.id.skiptext)).getText().toString());
        dialog.findViewById(R.id.cancelbutton1).performClick();
        assertEquals(Intent.ACTION_VIEW + " " + STORE, next(menu.get()));
        // Opening the store leaves the dialog up, so the user cannot get past it that way.
        assertTrue(dialog.isShowing());

        int shown = ShadowDialog.getShownDialogs().size();
        // Each resume shows one more dialog, so the forced dialog returns whenever the menu comes
        // back.
        menu.pause().resume();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        ShadowDialog.getLatestDialog().findViewById(R.id.skiptext).performClick();
        // Exit starts an ACTION_MAIN intent with no data and finishes the menu; back on the dialog
        // does the same below.
        assertEquals(Intent.ACTION_MAIN + " null", next(menu.get()));
        assertTrue(menu.get().isFinishing());

        MenuScreen again = start().get();
        ShadowDialog.getLatestDialog().onBackPressed();
        assertEquals(Intent.ACTION_MAIN + " null", next(again));
        assertTrue(again.isFinishing());
    }

    /**
     * A U value of "99/N" gives a "Skip" dialog on starts 3 and 6 only; "5/N" gives none over four
     * starts.
     */
    @Test
    public void optionalUpdateShowsOnEveryThirdStartAndAnOlderOneNever() throws Exception {
        Fixtures.phone(true);
        config("99/N", "AB", "UT");
        for (int i = 1; i <= 6; i++) {
            MenuScreen menu = start().get();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // For i from 1 to 6, i % 3 == 0 holds for 3 and 6, the only starts expected to show a
            // dialog.
            assertEquals("start " + i, i % 3 == 0, dialog != null);
            if (dialog == null) continue;
            assertEquals("Skip", ((TextView) dialog.findViewById(R.id.skiptext)).getText().toString());
            dialog.findViewById(R.id.skiptext).performClick();
            assertFalse(dialog.isShowing());
            assertFalse(menu.isFinishing());
        }
        config("5/N", "AB", "UT");
        for (int i = 1; i <= 4; i++) {
            start();
            assertNull(ShadowDialog.getLatestDialog());
        }
    }

    /**
     * While the update is forced, the saved rate count runs 1, 2, 3, then wraps to 0 at the fourth
     * start, which shows the rate popup.
     */
    @Test
    public void forcedUpdateRatePopupOnFourthStartAppOpenAdWhileRateCountBelowThree() throws Exception {
        Fixtures.phone(true);
        config("99/F", "AB", "UT");
        for (int i = 1; i <= 4; i++) {
            MobileAds.adsShown = 0;
            MenuScreen menu = start().get();
            // i % 4 gives 1, 2, 3, 0 for starts 1 to 4, matching the count saved after each start.
            assertEquals(i % 4, Saveboolean.get_rate_count(menu));
            // One app-open ad is shown on starts 1 to 3, and none on the fourth, where the count
            // wraps.
            assertEquals("app-open ad at start " + i, i < 4 ? 1 : 0, MobileAds.adsShown);
            RatePoup rate = null;
            for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog instanceof RatePoup) rate = (RatePoup) dialog;
            assertEquals("start " + i, i == 4, rate != null);
            if (rate == null) continue;
            while (next(menu) != null) ;
            rate.findViewById(R.id.textView3).performClick();
            assertEquals(Intent.ACTION_VIEW + " " + STORE, next(menu));
            assertFalse(rate.isShowing());
        }
    }

    /**
     * Checks the four rows' titles, icons and targets: rows 0 to 2 open the gallery with their
     * index as "Option", row 3 opens My Work. Then it checks the large-file button and the three
     * overflow items.
     */
    @Test
    public void menuRowsOpenTheirScreensAndMoreOptions() {
        Fixtures.phone(true);
        MenuScreen menu = start().get();
        RecyclerView list = menu.findViewById(R.id.meurecyleview);
        String[] names = {"Compress Images", "Resize Images", "Crop Images", "My Work"};
        int[] icons = {R.drawable.compressicpon, R.drawable.resizeicon, R.drawable.cropicon, R.drawable.myworkicon};
        assertEquals(4, list.getChildCount());
        for (int i = 0; i < 4; i++) {
            View row = list.getChildAt(i);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.titletextview)).getText().toString());
            assertEquals(icons[i], shadowOf(((ImageView) row.findViewById(R.id.caticon)).getDrawable()).getCreatedFromResId());
            tapRow(menu, i);
            Intent opened = shadowOf(menu).getNextStartedActivity();
            if (i < 3) {
                assertEquals(AllGallleryImageActivity.class.getName(), opened.getComponent().getClassName());
                assertEquals(i, opened.getIntExtra("Option", -1));
            } else {
                assertEquals(MyWorkActivity.class.getName(), opened.getComponent().getClassName());
            }
        }
        MobileAds.failNextLoad = UnityAds.failNextLoad = true; // no ad timer left running after this test
        menu.findViewById(R.id.largefilebtn).performClick();
        assertEquals(LargeFileActivity.class.getName(), next(menu));

        menu.findViewById(R.id.moreoption).performClick();
        PopupMenu more = ShadowPopupMenu.getLatestPopupMenu();
        PopupMenu.OnMenuItemClickListener click = shadowOf(more).getOnMenuItemClickListener();
        click.onMenuItemClick(more.getMenu().findItem(R.id.rate));
        assertEquals(Intent.ACTION_VIEW + " " + STORE, next(menu));
        click.onMenuItemClick(more.getMenu().findItem(R.id.shareApp));
        // Share opens a chooser; the ACTION_SEND intent is the chooser's EXTRA_INTENT, and its
        // text ends with the store web link.
        Intent share = shadowOf(menu).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.quavomex.mobilephotocompressresize"));
        click.onMenuItemClick(more.getMenu().findItem(R.id.pp));
        assertEquals(Intent.ACTION_VIEW + " " + menu.getString(R.string.privacy_policy_url), next(menu));
    }

    /**
     * Tapping a row with storage denied opens PermissionsActivity, and a denial must lead to no
     * app screen at all.
     */
    @Test
    public void menuOpensNothingWhenStorageIsDenied() {
        Fixtures.phone(false);
        MenuScreen menu = start().get();
        tapRow(menu, 0);
        Intent ask = shadowOf(menu).getNextStartedActivity();
        assertEquals(PermissionsActivity.class.getName(), ask.getComponent().getClassName());
        Activity asking = Robolectric.buildActivity(PermissionsActivity.class, ask).setup().get();
        String[] asked = shadowOf(asking).getLastRequestedPermission().requestedPermissions;
        // -1 is PackageManager.PERMISSION_DENIED, given for each of the two requested permissions.
        asking.onRequestPermissionsResult(1, asked, new int[]{-1, -1});
        ShadowLooper.idleMainLooper();
        // Every remaining started intent must be outside the app's packages; next returns
        // "com."-prefixed class names for app screens.
        for (String opened; (opened = next(menu)) != null; ) {
            assertFalse(opened, opened.startsWith("com."));
        }
    }

    /**
     * Each check passes only when both permissions in its pair are granted.
     */
    @Test
    public void permissionPairsNeedBoth() {
        Fixtures.phone(false);
        PermationChake check = new PermationChake();
        // One permission from each pair leaves both checks false; granting the partners below
        // makes both true.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
        assertFalse(check.isAllPermationAllowed(app));
        assertFalse(check.isCellPhone(app));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.PROCESS_OUTGOING_CALLS);
        assertTrue(check.isAllPermationAllowed(app));
        assertTrue(check.isCellPhone(app));
    }

    /**
     * The menu's native ad is stored in a static field on LauncherActivity, kept across resume,
     * and replaced by a new one after a click.
     */
    @Test
    public void menuNativeAdIsCachedAndReplacedAfterAClick() {
        Fixtures.phone(true);
        LauncherActivity.unifiedNativeAdMenuScreen = null;
        ActivityController<MenuScreen> menu = start();
        ViewGroup frame = menu.get().findViewById(R.id.fl_adplaceholder);
        View loading = menu.get().findViewById(R.id.nativeadsloding);
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals("Test Ad", ((TextView) frame.getChildAt(0).findViewById(androidx.loader.R.id.title)).getText().toString());
        Object ad = LauncherActivity.unifiedNativeAdMenuScreen;
        assertNotNull(ad);

        // Pause and resume reuse the cached ad rather than loading another, so the same instance
        // is still there.
        menu.pause().resume();
        ShadowLooper.idleMainLooper();
        assertSame(ad, LauncherActivity.unifiedNativeAdMenuScreen);

        // A click on the ad clears the cache, hides the frame and shows the loading view until a
        // new ad arrives; after the looper drains, a different instance fills the frame.
        frame.getChildAt(0).findViewById(R.id.UnifiedNativeAdView).performClick();
        assertNull(LauncherActivity.unifiedNativeAdMenuScreen);
        assertEquals(View.GONE, frame.getVisibility());
        assertEquals(View.VISIBLE, loading.getVisibility());
        ShadowLooper.idleMainLooper();
        assertNotNull(LauncherActivity.unifiedNativeAdMenuScreen);
        assertNotSame(ad, LauncherActivity.unifiedNativeAdMenuScreen);
        assertEquals(View.VISIBLE, frame.getVisibility());
    }

    @Test
    public void menuAdWithNoImageHidesItsImageView() {
        Fixtures.phone(true);
        // A cached ad whose images list is empty; the menu uses it instead of loading one, and it
        // must hide the image view.
        LauncherActivity.unifiedNativeAdMenuScreen = new NativeAd(null) {
            @Override
            public List<Image> getImages() {
                return Collections.emptyList();
            }
        };
        ViewGroup frame = start().get().findViewById(R.id.fl_adplaceholder);
        assertEquals(View.GONE, frame.getChildAt(0).findViewById(R.id.ad_image).getVisibility());
        // Clears the static cache so later tests load their own ad.
        LauncherActivity.unifiedNativeAdMenuScreen = null;
    }

    /**
     * With F "AB" and E "UT", AdMob shows first and Unity stands in once; if both fail, nothing
     * shows. With the types swapped, a Unity failure falls back to AdMob.
     */
    @Test
    public void fullScreenAdShowsAfterTheLoadingScreenWithOneFallback() throws Exception {
        Fixtures.phone(true);
        config("8/N", "AB", "UT");
        MenuScreen menu = start().get();
        assertEquals("AdMob 1 Unity 0", fullAd(menu, false, false));
        assertEquals("AdMob 0 Unity 1", fullAd(menu, true, false));
        assertEquals("AdMob 0 Unity 0", fullAd(menu, true, true));
        config("8/N", "UT", "AB");
        assertEquals("AdMob 1 Unity 0", fullAd(start().get(), false, true));
    }

    /** Taps the large-file button with the next AdMob/Unity loads failing as told; says which ads showed. */
    private static String fullAd(MenuScreen menu, boolean admobFails, boolean unityFails) throws Exception {
        // Resets both counters and sets each network's next load to fail or not.
        MobileAds.adsShown = UnityAds.adsShown = 0;
        MobileAds.failNextLoad = admobFails;
        UnityAds.failNextLoad = unityFails;
        menu.findViewById(R.id.largefilebtn).performClick();
        ShadowLooper.idleMainLooper();
        Intent loading = null;
        // Drains every started intent and keeps the loading screen's, if there is one.
        for (Intent started; (started = shadowOf(menu).getNextStartedActivity()) != null; ) {
            if (LodingAdsDilog.class.getName().equals(started.getComponent().getClassName())) loading = started;
        }
        if (loading != null) {
            // No ad may show before the loading screen has run.
            assertEquals(0, MobileAds.adsShown + UnityAds.adsShown);
            LodingAdsDilog screen = Robolectric.buildActivity(LodingAdsDilog.class, loading).setup().get();
            // Polls in 50 ms steps for at most 5000 ms, which is 100 rounds, stopping as soon as
            // either counter moves.
            for (int waited = 0; MobileAds.adsShown + UnityAds.adsShown == 0 && waited < 5000; waited += 50) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            // The loading screen finishes itself whether an ad showed or both loads failed.
            assertTrue(screen.isFinishing());
        }
        return "AdMob " + MobileAds.adsShown + " Unity " + UnityAds.adsShown;
    }
}
