/*
 * Robolectric tests of the photo resize flow in its pixel and percentage modes. A resize screen is
 * reached either through the menu, photo picker and tick (fromMenu) or by filling the static
 * MenuScreen.selectedImagePath directly (direct). resize then starts the job, polls the static
 * CompressProgressDialog text fields until the button reads "Done", taps it and lays out the
 * result screen's rows, which row() flattens into one string per photo. State is shared through
 * statics (the selection, the SettingUtility instance, the progress dialog's fields), so each test
 * sets them up before building the resize screen.
 */
package com.quavomex.mobilephotocompressresize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenneno.bankmanager.MenuScreen;
import com.fenneno.utility.FolderUtility;
import com.km.allimage.AllGallleryImageActivity;
import com.km.allimage.MediaObject;
import com.km.compressImage.CompressProgressDialog;
import com.km.compressImage.SettingUtility;
import com.km.imagedetails.CompressImageDetailsActivity;
import com.km.imageresize.ImageResizeActivity;
import com.ralderix.ResizeImageUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResizeTest {

    /** Menu's Resize row, pick, tick; Percentage at the default 50% halves the photo. */
    @Test
    public void percentageFromTheMenu() throws Exception {
        Fixtures.jpeg(new File(Fixtures.phone(true), "Pictures/Trip"), "land.jpg", 1600, 1200, false);
        ImageResizeActivity screen = fromMenu();
        assertEquals("800", text(screen, R.id.weight));
        assertEquals("600", text(screen, R.id.height));
        // The button label names the mode: in pixel mode it shows the width field's value followed
        // by "Ratio".
        assertEquals("Resize (800xRatio)", text(screen, R.id.startCompress));
        assertEquals(50, ((SeekBar) screen.findViewById(R.id.percentagebar)).getProgress());

        // sizebtn switches to percentage mode; the new label ends in "% " with a trailing space,
        // and the seek bar's 50 is the value used.
        screen.findViewById(R.id.sizebtn).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.pixcellayout).getVisibility());
        assertEquals("Resize (50% )", text(screen, R.id.startCompress));
        List<View> rows = resize(screen, 1);
        // row() joins the title, which holds the old and new resolutions, with the result word,
        // for example " 1600x1200  →  800x600" + " " + "Success".
        assertEquals(" 1600x1200  \u2192  800x600 Success", row(rows.get(0)));
        // The description field of a successful row holds the path of the written file.
        File out = new File(text(rows.get(0), R.id.discrption));
        assertEquals(FolderUtility.ResizeImageFolder(), out.getParentFile());
        // The output name is "resize_" plus digits, with an upper-case JPEG extension.
        assertTrue(out.getName().matches("resize_\\d+\\.JPEG"));
        // Reading the file's header confirms that the pixels really changed, not only the label.
        assertEquals("800x600", decodedSize(out));
    }

    /** Width and height with the ratio kept: a typed width, the height follows each photo. */
    @Test
    public void widthWithAspectRatioFromTheMenu() throws Exception {
        File root = Fixtures.phone(true);
        Fixtures.jpeg(new File(root, "Pictures/Trip"), "land.jpg", 1600, 1200, false);
        Fixtures.jpeg(new File(root, "DCIM/Camera"), "port.jpg", 1200, 1600, false);
        ImageResizeActivity screen = fromMenu();
        type(screen, R.id.weight, "");
        // Dialogs are counted before the click, so the check after it proves that an empty width
        // gives a toast and no progress dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        screen.findViewById(R.id.startCompress).performClick();
        assertEquals("weight and height must be greater than 0", ShadowToast.getTextOfLatestToast());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        type(screen, R.id.weight, "500");
        assertEquals("Resize (500xRatio)", text(screen, R.id.startCompress));
        List<String> seen = new ArrayList<>();
        // Each title ends with the new resolution after its last space, for example " 1600x1200  →
        // 500x375" gives "500x375", and the written file must decode to that size.
        for (View row : resize(screen, 2)) {
            seen.add(row(row));
            String size = text(row, R.id.txtTitle);
            assertEquals(size.substring(size.lastIndexOf(' ') + 1), decodedSize(new File(text(row, R.id.discrption))));
        }
        // Rows come in processing order, so they are sorted before comparing. 1200x1600 at width
        // 500 gives a height of 1600*500/1200 = 666.67, shown as 667.
        seen.sort(null);
        assertEquals(Arrays.asList(" 1200x1600  \u2192  500x667 Success", " 1600x1200  \u2192  500x375 Success"), seen);
    }

    @Test
    public void percentageAndRatioCalculations() {
        // 1080 * 33 / 100 = 356.4 gives 356, and the next line's 1201 * 50 / 100 = 600.5 gives
        // 601, so the result is rounded and a half goes up.
        assertEquals(356, ResizeImageUtility.CalculateImageWidth(1080, 33));
        assertEquals(601, ResizeImageUtility.CalculateImageHeight(1201, 50));
        // The new width is width * newHeight / height: 4000 * 600 / 3000 = 800, and 1200 * 500 /
        // 1600 = 375.
        assertEquals(800f, ResizeImageUtility.CalculateNewWidth(4000, 3000, 600), 0);
        assertEquals(375f, ResizeImageUtility.CalculateNewWidth(1200, 1600, 500), 0);
        // The new height is height * newWidth / width: 3000 * 800 / 4000 = 600, and 1600 * 500 /
        // 1200 = 666.67, which gives 667.
        assertEquals(600f, ResizeImageUtility.CalculateNewHeight(4000, 3000, 800), 0);
        assertEquals(667f, ResizeImageUtility.CalculateNewHeight(1200, 1600, 500), 0);
    }

    /** "Below 30K" skips a file of 30 whole KB and resizes one of 31 KB. */
    @Test
    public void filesNotAboveTheSkipSizeAreSkipped() throws Exception {
        File folder = new File(Fixtures.phone(true), "DCIM/Camera");
        // under.jpg is 31743 bytes, one byte short of 31 KiB, so it holds 30 whole KB; over.jpg is
        // exactly 31744 bytes.
        ImageResizeActivity screen = direct(photo(folder, "under.jpg", 31 * 1024 - 1), photo(folder, "over.jpg", 31 * 1024));
        // Tapping the settings label opens a choice dialog, and the next tap picks an entry in it.
        tap(screen.getWindow().getDecorView(), "Skip selection photo with the size");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Below 30K");
        RecyclerView settings = screen.findViewById(R.id.meurecyleview);
        // The settings list is rebound and laid out so that its rows show the new choice and exist
        // as child views.
        settings.getAdapter().notifyDataSetChanged();
        settings.measure(0, 0);
        settings.layout(0, 0, 1080, 4000);
        assertEquals("JPEG Below 30K", text(settings.getChildAt(2), R.id.textview) + " " + text(settings.getChildAt(3), R.id.textview));
        List<View> rows = resize(screen, 2);
        // The skipped file's row still reads "31 KB", because the size display rounds 30.999 KB up
        // while the skip test counts only 30.
        assertEquals("Size 31 KB 160x120 Skip The size of photo is less then 30K", row(rows.get(0)));
        assertEquals(new File(folder, "under.jpg").getPath(), text(rows.get(0), R.id.discrption));
        // The default pixel mode turns the 160x120 photo into 800x600.
        assertEquals(" 160x120  \u2192  800x600 Success", row(rows.get(1)));
    }

    /** A resize that cannot write its file is counted and listed as an error with the resolution, in either mode, and keeps the original. */
    @Test
    public void failedResizeIsListedAsError() throws Exception {
        File folder = new File(Fixtures.phone(true), "DCIM/Camera");
        File notAFolder = new File(folder, "a.jpg");
        // Both modes are run, pixel first and then percentage, each on a fresh screen built by
        // direct().
        for (boolean percentage : new boolean[] {false, true}) {
            ImageResizeActivity screen = direct(photo(folder, "a.jpg", 4096));
            if (percentage) screen.findViewById(R.id.sizebtn).performClick();
            // The output folder is set below a.jpg, which is a file, so the resized image cannot
            // be written.
            SettingUtility.getInstance().setSaveImageFolderPath(new File(notAFolder, "out").getPath());
            SettingUtility.getInstance().setDeleteOrignalPhoto(true);
            List<View> rows = resize(screen, 1);
            assertEquals("Size 4 KB 160x120 Error The resolution (160 x 120) of the photo is to large to handle", row(rows.get(0)));
            assertEquals(notAFolder.getPath(), text(rows.get(0), R.id.discrption));
            // Deleting originals is switched on, yet after the failed resize the original must
            // still be on disk.
            assertTrue(notAFolder.exists());
        }
    }

    /**
     * Clicks the first child of the ripple in the menu row at adapter position 1, checks that the
     * picker is asked for option type 1, selects every photo in the grid, ticks, and builds the
     * resize screen from the intent the picker starts.
     */
    private static ImageResizeActivity fromMenu() throws InterruptedException {
        MenuScreen menu = Robolectric.buildActivity(MenuScreen.class).setup().get();
        RecyclerView categories = menu.findViewById(R.id.meurecyleview);
        ViewGroup ripple = categories.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ripple);
        ripple.getChildAt(0).performClick();
        Intent pick = shadowOf(menu).getNextStartedActivity();
        assertEquals(1, pick.getIntExtra(AllGallleryImageActivity.OPTIONTYPE, -1));
        AllGallleryImageActivity picker = Robolectric.buildActivity(AllGallleryImageActivity.class, pick).setup().get();
        RecyclerView grid = picker.findViewById(R.id.meurecyleview);
        // The grid fills in the background, so the test waits up to 100 × 50 ms = 5 s, idling the
        // main looper each time so that posted updates reach the grid.
        for (int i = 0; i < 100 && grid.getChildCount() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        for (int i = 0; i < grid.getChildCount(); i++) grid.getChildAt(i).performClick();
        picker.findViewById(R.id.tickimageview).performClick();
        return Robolectric.buildActivity(ImageResizeActivity.class, started(picker, ImageResizeActivity.class)).setup().get();
    }

    /** The resize screen over the menu as the picker leaves it, with these photos selected. */
    private static ImageResizeActivity direct(File... photos) {
        // The menu is set up first; after that, the SettingUtility instance is cleared and the
        // static selection replaced. Every photo is listed as 160x120 whatever the file holds.
        Robolectric.buildActivity(MenuScreen.class).setup();
        SettingUtility.settingUtility = null;
        MenuScreen.selectedImagePath = new ArrayList<>();
        for (File photo : photos) MenuScreen.selectedImagePath.add(new MediaObject(photo.getPath(), 160, 120));
        return Robolectric.buildActivity(ImageResizeActivity.class).setup().get();
    }

    /** A 160x120 JPEG padded to the given length. */
    private static File photo(File folder, String name, long length) throws Exception {
        // setLength grows or cuts the file to exactly length bytes, so the size the app reads is
        // the one the test chose.
        File file = Fixtures.jpeg(folder, name, 160, 120, false);
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.setLength(length);
        }
        return file;
    }

    /** Start, wait for Done after every photo is counted, tap it: the result screen's rows. */
    private static List<View> resize(ImageResizeActivity screen, int total) throws InterruptedException {
        screen.findViewById(R.id.startCompress).performClick();
        // Waits up to 200 × 50 ms = 10 s for the progress dialog's button to read "Done", idling
        // the main looper so that progress updates are applied.
        for (int i = 0; i < 200 && !"Done".contentEquals(CompressProgressDialog.cabcektext.getText()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // The "n/n" counter shows that every photo was counted before Done was tapped.
        assertEquals(total + "/" + total, CompressProgressDialog.totalfilecopyText.getText().toString());
        // Tapping the Done layout starts the result screen, which is then built from the intent
        // that was captured.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancellayoyt).performClick();
        Activity results = Robolectric.buildActivity(CompressImageDetailsActivity.class,
                started(screen, CompressImageDetailsActivity.class)).setup().get();
        RecyclerView list = results.findViewById(R.id.meurecyleview);
        // The list is measured and laid out at 1080x4000 so that the RecyclerView creates a view
        // holder for each row before the holders are read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        assertEquals(total, rows.size());
        return rows;
    }

    private static String row(View row) {
        // The skip reason is added only when it is visible, for example "Size 31 KB 160x120" + "
        // Skip" + " The size of photo is less then 30K".
        String skip = row.findViewById(R.id.skipdiscpration).getVisibility() == View.VISIBLE ? " " + text(row, R.id.skipdiscpration) : "";
        return text(row, R.id.txtTitle) + " " + text(row, R.id.resulttitle) + skip;
    }

    /** Types into a size field as a user does: a touch on it first. */
    private static void type(Activity screen, int id, String value) {
        EditText field = screen.findViewById(id);
        // An ACTION_DOWN at (1, 1) comes before the text change. The looper is then idled so that
        // posted work runs, such as the button label update that tests check afterwards.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        field.setText(value);
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the clickable view that holds the given text. */
    private static void tap(View root, String label) {
        // The tree is laid out at an exact 1080x4000 before the search, so that list rows built by
        // adapters exist as views.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        View view = find(root, label);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search for the first TextView whose text equals label exactly, hidden views
     * included; returns null when none matches.
     */
    private static View find(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), label);
            if (found != null) return found;
        }
        return null;
    }

    private static Intent started(Activity screen, Class<?> next) {
        // Takes started intents in order until one targets next. Intents for other screens that
        // come before it are consumed and dropped.
        for (Intent intent; (intent = shadowOf(screen).getNextStartedActivity()) != null; ) {
            if (intent.getComponent().getClassName().equals(next.getName())) return intent;
        }
        throw new AssertionError(next.getSimpleName() + " not started");
    }

    /**
     * inJustDecodeBounds reads only the image header, so no bitmap is allocated; when decoding
     * fails, BitmapFactory reports a width of -1.
     */
    private static String decodedSize(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        return bounds.outWidth + "x" + bounds.outHeight;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
