/*
 * Tests the result list shown after compressing and the full-screen viewer it opens, using the
 * picker and compress test helpers. results() makes one photo that compresses and one that the
 * "Below 30K" skip setting leaves alone, compresses both, taps Done and returns the result screen.
 * The tests assume that row i, CompressImageHandler.compressResultList[i] and
 * MenuScreen.selectedImagePath[i] all describe the same photo.
 */
package com.quavomex.mobilephotocompressresize;

import static com.quavomex.mobilephotocompressresize.CompressTest.adTimersFire;
import static com.quavomex.mobilephotocompressresize.CompressTest.choose;
import static com.quavomex.mobilephotocompressresize.CompressTest.start;
import static com.quavomex.mobilephotocompressresize.PickerTest.compressAll;
import static com.quavomex.mobilephotocompressresize.PickerTest.opened;
import static com.quavomex.mobilephotocompressresize.PickerTest.row;
import static com.quavomex.mobilephotocompressresize.PickerTest.tap;
import static com.quavomex.mobilephotocompressresize.PickerTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenneno.bankmanager.MenuScreen;
import com.fenneno.utility.FolderUtility;
import com.km.allimage.MediaObject;
import com.km.compressImage.CompressActivity;
import com.km.compressImage.CompressImageHandler;
import com.km.compressImage.CompressResult;
import com.km.imagedetails.CompressImageDetailsActivity;
import com.km.imagedetails.GalleryExample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ResultsViewerTest {
    /** Compresses a large and a small image with "Below 30K" chosen, then taps Done. */
    static CompressImageDetailsActivity results() throws Exception {
        File root = Fixtures.phone(true);
        Fixtures.jpeg(new File(root, "Pictures"), "noisy.jpg", 320, 240, true);
        Fixtures.jpeg(new File(root, "Download"), "flat.jpg", 200, 150, false);
        CompressActivity screen = compressAll();
        // Picks the "Below 30K" skip size, so the small 200x150 photo is skipped.
        choose(screen, 3, 0);
        // start returns the progress dialog; tapping its Done layout opens the result screen.
        tap(start(screen).findViewById(R.id.cancellayoyt));
        return opened(screen, CompressImageDetailsActivity.class);
    }

    /**
     * The down time and event time are both set to time, and no modifier keys are held.
     */
    static void touch(View view, int action, float x, float y, long time) {
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
    }

    @Test
    public void resultsListEachImageAndOpenTheViewerAtTheRow() throws Exception {
        CompressImageDetailsActivity screen = results();
        RecyclerView rows = screen.findViewById(R.id.meurecyleview);
        assertEquals(2, rows.getChildCount());
        for (int i = 0; i < 2; i++) {
            View row = rows.getChildAt(i);
            CompressResult result = CompressImageHandler.compressResultList.get(i);
            MediaObject original = MenuScreen.selectedImagePath.get(i);
            assertEquals(result.getImahePath(), text(row, R.id.discrption));
            if (original.getPath().endsWith("noisy.jpg")) {
                assertEquals("Success", text(row, R.id.resulttitle));
                // A compressed row's title is the original's size, an arrow, then the new file's
                // size, both from FileSize.
                assertEquals(FolderUtility.FileSize(new File(original.getPath()).length(), screen) + " \u2192 "
                        + FolderUtility.FileSize(new File(result.getImahePath()).length(), screen), text(row, R.id.txtTitle));
            } else {
                assertEquals("Skip", text(row, R.id.resulttitle));
                // A skipped result keeps the original path, and its title shows the size and the
                // resolution instead of an arrow.
                assertEquals(original.getPath(), result.getImahePath());
                assertEquals(FolderUtility.FileSize(new File(original.getPath()).length(), screen) + " 200x150", text(row, R.id.txtTitle));
                assertEquals("The size of photo is less then 30K", text(row, R.id.skipdiscpration));
            }
        }
        tap(row(rows, 1));
        GalleryExample viewer = opened(screen, GalleryExample.class);
        // The viewer is opened at the tapped row's index through the IM_PO extra.
        assertEquals(1, viewer.getIntent().getIntExtra("IM_PO", -1));
        assertFalse(viewer.getIntent().getBooleanExtra("MYWORK", true));
        adTimersFire();
    }

    @Test
    public void viewerCountsSwipesTogglesTheBarAndShowsDetails() throws Exception {
        CompressImageDetailsActivity screen = results();
        tap(row(screen.findViewById(R.id.meurecyleview), 0));
        GalleryExample viewer = opened(screen, GalleryExample.class);
        assertEquals("1/2", text(viewer, R.id.totalnumberofimage));

        ViewPager pager = viewer.findViewById(R.id.pager);
        float width = pager.getWidth(), middle = pager.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        // Down at 90% of the width, then ten moves of 8% each, 10 ms apart, reaching 10% at 100 ms
        // and lifting at 110 ms. This is a quick leftward drag of 80% of the width, which pages to
        // item 1.
        touch(pager, MotionEvent.ACTION_DOWN, width * 0.9f, middle, time);
        for (int i = 1; i <= 10; i++) touch(pager, MotionEvent.ACTION_MOVE, width * (0.9f - 0.08f * i), middle, time + 10 * i);
        touch(pager, MotionEvent.ACTION_UP, width * 0.1f, middle, time + 110);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/2", text(viewer, R.id.totalnumberofimage));

        View photo = pager.getChildAt(0).findViewById(R.id.flag);
        View bar = viewer.findViewById(R.id.uperlayout);
        for (int visibility : new int[] {View.INVISIBLE, View.VISIBLE}) {
            // Taps are a second apart so that each down/up pair counts as a single tap rather than
            // a double tap. The first tap hides the top bar and the second shows it again.
            time += 1000;
            touch(photo, MotionEvent.ACTION_DOWN, photo.getWidth() / 2f, photo.getHeight() / 2f, time);
            touch(photo, MotionEvent.ACTION_UP, photo.getWidth() / 2f, photo.getHeight() / 2f, time + 50);
            assertEquals(visibility, bar.getVisibility());
        }

        tap(viewer.findViewById(R.id.details));
        View details = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Name, size and path come from the shown result file, while the dimension is the
        // original's width and height, rounded.
        File shown = new File(CompressImageHandler.compressResultList.get(1).getImahePath());
        MediaObject original = MenuScreen.selectedImagePath.get(1);
        assertEquals("Name : " + shown.getName(), text(details, R.id.name));
        assertEquals("Size : " + FolderUtility.FileSize(shown.length(), viewer), text(details, R.id.size));
        assertEquals("Dimension : " + Math.round(original.getWidth()) + "x" + Math.round(original.getHeight()), text(details, R.id.dimension));
        assertEquals("Original path : " + shown.getPath(), text(details, R.id.orignalpath));
        // The date must be two digits, two digits and four digits, separated by slashes.
        assertTrue(text(details, R.id.lastmodifi).matches("Last modified : \\d\\d/\\d\\d/\\d{4}"));
        adTimersFire();
    }

    @Test
    public void fileSizesUseBinaryUnits() {
        // FileSize works in steps of 1024 and is called here with a null context. 0 has no unit,
        // 1023 bytes are grouped as "1,023 B", 1536 / 1024 = 1.5 KB, 3774873 / 1048576 = 3.59999…
        // is shown as 3.6 MB, 3221225472 is 3 × 2^30, and 1099511627776 is 2^40.
        String[][] cases = {{"0", "0"}, {"1023", "1,023 B"}, {"1024", "1 KB"}, {"1536", "1.5 KB"},
                {"3774873", "3.6 MB"}, {"3221225472", "3 GB"}, {"1099511627776", "1 TB"}};
        for (String[] c : cases) assertEquals(c[1], FolderUtility.FileSize(Long.parseLong(c[0]), null));
    }
}
