/*
 * Robolectric tests that drive the compress screen end to end on fake phone storage built by
 * Fixtures. They pick images through PickerTest.compressAll; set quality, size, format, skip size
 * and output folder; press Start; and check the files written and the entries in
 * CompressImageHandler.compressResultList. Tests that show a full-screen ad end with adTimersFire,
 * so its delayed timer does not fire during the next test. Further checks cover the size field's
 * range filter and the order FileNameComparator gives to names.
 */
package com.quavomex.mobilephotocompressresize;

import static android.os.Looper.getMainLooper;
import static com.quavomex.mobilephotocompressresize.PickerTest.compressAll;
import static com.quavomex.mobilephotocompressresize.PickerTest.idleUntil;
import static com.quavomex.mobilephotocompressresize.PickerTest.opened;
import static com.quavomex.mobilephotocompressresize.PickerTest.row;
import static com.quavomex.mobilephotocompressresize.PickerTest.tap;
import static com.quavomex.mobilephotocompressresize.PickerTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.text.SpannedString;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.fenneno.bankmanager.MenuScreen;
import com.fenneno.utility.FolderUtility;
import com.github.alrenia.filepicker.comparator.FileNameComparator;
import com.km.compressImage.CompressActivity;
import com.km.compressImage.CompressImageHandler;
import com.km.compressImage.CompressResult;
import com.km.compressImage.InputFilterMinMax;
import com.km.compressImage.SettingUtility;
import com.km.imagedetails.CompressImageDetailsActivity;
import com.ralderix.CompressImageBySize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CompressTest {
    /** Taps Start and waits for the progress dialog's Done. */
    static Dialog start(CompressActivity screen) throws InterruptedException {
        tap(screen.findViewById(R.id.startCompress));
        Dialog progress = ShadowDialog.getLatestDialog();
        // Waits through PickerTest.idleUntil until the cancel label turns to Done, which the
        // progress dialog shows once the last image is handled.
        idleUntil(() -> text(progress.getWindow().getDecorView(), R.id.canceltext).equals("Done"));
        return progress;
    }

    /** Chooses an entry of a settings row's list (format, skip size). */
    static void choose(CompressActivity screen, int setting, int entry) {
        tap(row(screen.findViewById(R.id.meurecyleview), setting));
        // The second tap lands in the list dialog that the first tap opened, picking the entry by
        // its row index.
        tap(row(ShadowDialog.getLatestDialog().findViewById(R.id.meurecyleview), entry));
    }

    /** Done, the settings lists and the folder choice start a full-screen ad whose 1.5 s timer must fire before the next test. */
    static void adTimersFire() throws InterruptedException {
        // Sleeps past the 1.5 s delay (1600 ms), then idles the main looper so the timer callback
        // runs now instead of in a later test.
        Thread.sleep(1600);
        shadowOf(getMainLooper()).idle();
    }

    /** The file's first two bytes (ffd8 JPEG, 8950 PNG) and its decoded width x height. */
    static String kind(String path) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Only the header is decoded, so outWidth and outHeight are filled without building the
        // bitmap.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        try (FileInputStream in = new FileInputStream(path)) {
            // Two single reads give the leading bytes; for example, a 900 by 700 PNG yields "8950
            // 900x700", so one string compare checks both format and size.
            return String.format("%02x%02x %dx%d", in.read(), in.read(), bounds.outWidth, bounds.outHeight);
        }
    }

    @Test
    public void qualityFiftyWritesSmallerJpegsAndOpensResults() throws Exception {
        File root = Fixtures.phone(true);
        Fixtures.jpeg(new File(root, "Pictures"), "noisy.jpg", 320, 240, true);
        Fixtures.jpeg(new File(root, "Download"), "flat.jpg", 400, 300, false);
        CompressActivity screen = compressAll();
        ((SeekBar) screen.findViewById(R.id.imageslider)).setProgress(50);
        assertEquals("50%", text(screen, R.id.valumePercnt));
        Dialog progress = start(screen);
        // Both fixtures were picked, so the counter ends at 2/2.
        assertEquals("2/2", text(progress.getWindow().getDecorView(), R.id.totalnoofcount));
        assertEquals("100%", text(progress.getWindow().getDecorView(), R.id.percenatageText));
        File folder = FolderUtility.CompressImageFolder();
        assertTrue(folder.getPath().endsWith("DCIM/Photo Compress_km/Compress_km"));
        assertEquals(2, folder.list().length);
        for (int i = 0; i < 2; i++) {
            CompressResult result = CompressImageHandler.compressResultList.get(i);
            File original = new File(MenuScreen.selectedImagePath.get(i).getPath());
            assertEquals(folder, new File(result.getImahePath()).getParentFile());
            // Matching kind strings mean the output kept the original's format and pixel size;
            // only the byte length drops.
            assertEquals(kind(original.getPath()), kind(result.getImahePath()));
            assertTrue(new File(result.getImahePath()).length() < original.length());
        }
        // After Done, tapping the cancel area opens the results screen instead of stopping
        // anything.
        tap(progress.findViewById(R.id.cancellayoyt));
        opened(screen, CompressImageDetailsActivity.class);
        adTimersFire();
    }

    /** A file that cannot be written, or a size that is not a number, is listed as an error and the run still ends. */
    @Test
    public void failuresAreListedAsErrorsAndTheRunStillEnds() throws Exception {
        File photo = Fixtures.jpeg(new File(Fixtures.phone(true), "Pictures"), "a.jpg", 400, 300, true);
        CompressActivity screen = compressAll();
        // Sets the output folder beneath a.jpg, which is a regular file, so the folder cannot be
        // created and the write fails.
        SettingUtility.getInstance().setSaveImageFolderPath(new File(photo, "out").getPath());
        start(screen);
        assertEquals(1, CompressImageHandler.compressResultList.size());
        // Status 3 marks an error; start returning shows the run still reached Done.
        assertEquals(3, CompressImageHandler.compressResultList.get(0).getStatus());

        screen = compressAll();
        ((EditText) screen.findViewById(R.id.sizeedittextview)).setText("");
        start(screen);
        assertEquals(1, CompressImageHandler.compressResultList.size());
        assertEquals(3, CompressImageHandler.compressResultList.get(0).getStatus());
        adTimersFire();
    }

    @Test
    public void settingsRowsSkipFormatFolderAndDeleteOriginals() throws Exception {
        File root = Fixtures.phone(true);
        File big = Fixtures.jpeg(new File(root, "Pictures"), "big.jpg", 900, 700, true);
        File small = Fixtures.jpeg(new File(root, "Download"), "small.jpg", 400, 300, false);
        File output = new File(root, "Output");
        output.mkdirs();
        CompressActivity screen = compressAll();
        RecyclerView settings = screen.findViewById(R.id.meurecyleview);
        assertEquals("JPEG", text(settings.getChildAt(2), R.id.textview));
        // Row 3 is the skip-size list and entry 4 its 1000K choice; row 2 is the format list and
        // entry 2 PNG, as the assertion below reads back.
        choose(screen, 3, 4);
        choose(screen, 2, 2);
        // Rebinding and laying out by hand makes getChildAt return rows that show the new choices.
        settings.getAdapter().notifyDataSetChanged();
        settings.measure(0, 0);
        settings.layout(0, 0, 1080, 4000);
        assertEquals("PNG Below 1000K", text(settings.getChildAt(2), R.id.textview) + " " + text(settings.getChildAt(3), R.id.textview));
        tap(row(settings, 1));
        // Row 1 opens a confirm dialog; accepting it turns on deleting originals, which is why
        // big.jpg is gone afterwards.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        tap(row(settings, 0));
        ShadowAlertDialog folders = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The picker lists only folders, sorted by name, so the result rows can be chosen by
        // index; item 1 is Output.
        assertEquals(Arrays.asList("Download", "Output", "Pictures"), Arrays.asList(folders.getItems()));
        folders.clickOnItem(1);
        assertEquals(output.getPath(), text(settings.getChildAt(0), R.id.discrption));

        start(screen);
        for (int i = 0; i < 2; i++) {
            CompressResult result = CompressImageHandler.compressResultList.get(i);
            if (MenuScreen.selectedImagePath.get(i).getPath().equals(big.getPath())) {
                // The 900x700 image is not skipped and is written as PNG with status 1, while the
                // small one is skipped with status 2 and keeps its own path.
                assertEquals(1, result.getStatus());
                assertEquals(output, new File(result.getImahePath()).getParentFile());
                assertEquals("8950 900x700", kind(result.getImahePath()));
            } else {
                assertEquals(2, result.getStatus());
                assertEquals(small.getPath(), result.getImahePath());
                assertEquals("The size of photo is less then 1000K", result.getSelectionSkipPhotoSize());
            }
        }
        assertEquals(1, output.list().length);
        // Only the compressed original is deleted; the skipped small.jpg stays.
        assertFalse(big.exists());
        assertTrue(small.exists());
        adTimersFire();
    }

    @Test
    public void cancelStopsBetweenImagesAndOpensResults() throws Exception {
        File root = Fixtures.phone(true);
        for (int i = 0; i < 5; i++) Fixtures.jpeg(new File(root, "Pictures"), i + ".jpg", 640 + i, 480, true);
        CompressActivity screen = compressAll();
        // By size with a 1 KB target each image takes many passes, so Cancel comes mid-run.
        tap(screen.findViewById(R.id.sizebtn));
        ((SeekBar) screen.findViewById(R.id.imagesize)).setProgress(1);
        tap(screen.findViewById(R.id.startCompress));
        Dialog progress = ShadowDialog.getLatestDialog();
        // Waits only until the first image is done, so Cancel lands while work is still left.
        idleUntil(() -> !text(progress.getWindow().getDecorView(), R.id.totalnoofcount).startsWith("0/"));
        tap(progress.findViewById(R.id.cancellayoyt));
        opened(screen, CompressImageDetailsActivity.class);
        int handled;
        // Polls every 1.5 s until the result count stops growing, since work already under way may
        // still finish after Cancel.
        do {
            handled = CompressImageHandler.compressResultList.size();
            Thread.sleep(1500);
        } while (handled != CompressImageHandler.compressResultList.size());
        // Fewer than 5 results shows the run stopped between images.
        assertTrue(handled < 5);
    }

    @Test
    public void bySizeRecompressesUntilWithinTargetPlus100KbButNeverWithSamplingMinusOne() throws Exception {
        File root = Fixtures.phone(true);
        File original = Fixtures.jpeg(new File(root, "Pictures"), "big.jpg", 800, 600, true);
        CompressActivity screen = compressAll();
        tap(screen.findViewById(R.id.sizebtn));
        ((SeekBar) screen.findViewById(R.id.imagesize)).setProgress(100);
        // The size field mirrors the bar's value.
        assertEquals("100", text(screen, R.id.sizeedittextview));
        start(screen);
        File[] kept = FolderUtility.CompressImageFolder().listFiles();
        assertEquals(1, kept.length);
        // Repeated passes bring the kept file within the target plus 100 KB, so at most 200 KB,
        // and only one file is left in the folder.
        assertTrue(kept[0].length() / 1024 <= 200);
        assertEquals(kept[0].getPath(), CompressImageHandler.compressResultList.get(0).getImahePath());

        // Called directly with sampling -1, the method writes a single time without retrying, so a
        // second file appears that is still over 200 KB.
        String once = new CompressImageBySize().compressImageBySize(screen, original, -1, 100f, 100, "big.jpg");
        assertEquals(2, FolderUtility.CompressImageFolder().list().length);
        assertTrue(new File(once).length() / 1024 > 200);
    }

    @Test
    public void sizeFieldKeepsOneTo2048InEitherOrderAndFollowsTheBar() {
        Fixtures.phone(true);
        // Built without picked images, since only the size field is under test.
        CompressActivity screen = Robolectric.buildActivity(CompressActivity.class).setup().get();
        EditText field = screen.findViewById(R.id.sizeedittextview);
        field.setText("");
        // append goes through the input filter; 3000 is out of range, so it is dropped and a toast
        // names the range.
        field.append("3000");
        assertEquals("", field.getText().toString());
        assertEquals("The value must in1-2048", ShadowToast.getTextOfLatestToast());
        ((SeekBar) screen.findViewById(R.id.imagesize)).setProgress(1500);
        assertEquals("1500", field.getText().toString());
        // Bounds given as ints or as strings in reverse order must behave the same.
        for (InputFilterMinMax filter : new InputFilterMinMax[] {new InputFilterMinMax(1, 2048, screen), new InputFilterMinMax("2048", "1", screen)}) {
            // filter returns null to accept input and "" to reject it: 2048 is in range, 2049 is
            // not, and 0 is below 1.
            assertNull(filter.filter("8", 0, 1, new SpannedString("204"), 3, 3));
            assertEquals("", filter.filter("9", 0, 1, new SpannedString("204"), 3, 3));
            assertEquals("", filter.filter("0", 0, 1, new SpannedString(""), 0, 0));
        }
    }

    @Test
    public void folderNamesSortNaturallyWithFoldersFirst() throws IOException {
        File dir = new File(Fixtures.phone(true), "sort");
        // Folders are mixed with plain files, and the names mix case, digit counts and leading
        // zeros.
        for (String name : "b a10 a9".split(" ")) new File(dir, name).mkdirs();
        for (String name : "img10.jpg IMG2.jpg img1.jpg file01 file1".split(" ")) new File(dir, name).createNewFile();
        File[] all = dir.listFiles();
        Arrays.sort(all, new FileNameComparator(true));
        // Ascending puts folders first, compares digit runs by value ignoring case (a9 before a10;
        // img1, IMG2, img10), and places file1 before file01 at equal value.
        assertEquals("a9 a10 b file1 file01 img1.jpg IMG2.jpg img10.jpg", String.join(" ", Arrays.stream(all).map(File::getName).toArray(String[]::new)));
        Arrays.sort(all, new FileNameComparator(false));
        // Descending reverses the name order within each group but still keeps folders first.
        assertEquals("b a10 a9 img10.jpg IMG2.jpg img1.jpg file01 file1", String.join(" ", Arrays.stream(all).map(File::getName).toArray(String[]::new)));
    }
}
