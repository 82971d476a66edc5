/*
 * Tests the My Work screen, which gathers images from folders named Compress_km, Resize_km or
 * CropImage_km in any letter case, and the folder-delete helpers. The static helpers are shared
 * with LargeFileTest. They start screens from the menu, lay out grids so their rows exist, read
 * and tap the album sheet, and select cells and confirm deletes. Fixture files get distinct
 * modified times, which gives the grids a fixed order. The tests cover album counts, selection and
 * select-all, the multi-image share intent, deletion with its counts, and the full-image viewer
 * and its details dialog.
 */
package com.quavomex.mobilephotocompressresize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenneno.bankmanager.MenuScreen;
import com.fenneno.utility.FolderUtility;
import com.km.allimage.DeviceImageManager;
import com.km.allimage.GalleryPhotoAlbum;
import com.km.allimage.MediaObject;
import com.km.allimage.MyWorkActivity;
import com.km.allimage.OnPhoneImagesObtained;
import com.km.imagedetails.GalleryExample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyWorkTest {
    /** The app's folder in this test's storage. */
    static File app(String folder) {
        // Builds a path under DCIM/Photo Compress_km, such as DCIM/Photo Compress_km/Resize_km.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Photo Compress_km/" + folder);
    }

    /** Starts the menu, taps the view showing text (or the view with that id) and opens the screen it starts. */
    static Activity fromMenu(String text, int id) throws Exception {
        // Finds the view by its shown text, or by id when text is null, and climbs to the nearest
        // ancestor with a click listener. A label is often not clickable itself.
        MenuScreen menu = Robolectric.buildActivity(MenuScreen.class).setup().get();
        ShadowLooper.idleMainLooper();
        View v = text == null ? menu.findViewById(id) : find(menu.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(menu).getNextStartedActivity();
        // When the first started screen's class name ends in LodingAdsDilog, the next intent is
        // taken instead. Only one such intent is passed over.
        if (next.getComponent().getClassName().endsWith("LodingAdsDilog")) next = Shadows.shadowOf(menu).getNextStartedActivity();
        // The started class is loaded by name, so any target screen can be built from its intent.
        Activity screen = (Activity) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Waits up to 100 rounds of 50 ms for the loding view to stop being visible. The started
        // screen must contain a view with that id, or findViewById returns null.
        for (int i = 0; i < 100 && screen.findViewById(R.id.loding).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return screen;
    }

    /**
     * Depth-first search in child order, returning the first TextView whose text equals the given
     * string. contentEquals compares against any CharSequence, so styled text still matches.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The grid (or list) laid out, so its rows exist as views. */
    static RecyclerView laidOut(View root) {
        // Raw ints passed to measure act as measure specs with the unspecified mode and these
        // sizes. Fixed layout bounds then make the RecyclerView create child views for the rows
        // that fit.
        root.measure(1080, 1920);
        root.layout(0, 0, 1080, 1920);
        return root.findViewById(R.id.meurecyleview);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the album sheet; returns its rows as "name count", sorted, and taps the one named pick (none: closes it). */
    static List<String> albums(AppCompatActivity a, String pick) {
        // The arrow opens the album sheet, which the fragment manager holds under the tag
        // "EmailDialog".
        a.findViewById(R.id.arrow).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment sheet = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("EmailDialog");
        // The sheet's own window is laid out separately, since its list lives in the dialog and
        // not in the activity.
        RecyclerView list = laidOut(sheet.getDialog().getWindow().getDecorView());
        List<String> rows = new ArrayList<>();
        View tap = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            String name = ((TextView) row.findViewById(R.id.list_gallery_album_tv_albumname)).getText().toString();
            rows.add(name + " " + ((TextView) row.findViewById(R.id.totalnumberofimage)).getText());
            if (name.equals(pick)) tap = row;
        }
        // With no row named pick, the sheet is dismissed so the next step starts with it closed.
        if (tap == null) sheet.dismiss(); else tap.performClick();
        ShadowLooper.idleMainLooper();
        // Rows are sorted, so the expected string does not depend on the album order.
        rows.sort(null);
        return rows;
    }

    /** Position in the grid of the image with this name. */
    static int cell(String name) {
        // Searches the screen's static image list by path suffix and returns the first match's
        // index, or -1 when none ends with name.
        for (int i = 0; i < MyWorkActivity.allimage.size(); i++) {
            if (MyWorkActivity.allimage.get(i).getPath().endsWith(name)) return i;
        }
        return -1;
    }

    /**
     * Clicks grid children by index, which match adapter positions only because the freshly
     * laid-out grid starts at the top. It then taps the tick and returns the confirmation dialog.
     * Called with no cells, it works on the current selection.
     */
    static AlertDialog tapDelete(Activity a, int... cells) {
        RecyclerView grid = laidOut(a.getWindow().getDecorView());
        for (int c : cells) grid.getChildAt(c).performClick();
        a.findViewById(R.id.tickimageview).performClick();
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static File[] myFiles() throws Exception {
        File root = Fixtures.phone(true);
        // Two images outside the app folders, which My Work must leave out.
        Fixtures.jpeg(new File(root, "Pictures"), "o1.jpg", 40, 30, false);
        Fixtures.jpeg(new File(root, "DCIM/Camera"), "o2.jpg", 40, 30, false);
        // Three images in Compress_km and one each in Resize_km and CropImage_km, five in all.
        File[] mine = {Fixtures.jpeg(app("Compress_km"), "c1.jpg", 40, 30, false),
                Fixtures.jpeg(app("Compress_km"), "c2.jpg", 41, 30, false),
                Fixtures.jpeg(app("Compress_km"), "c3.jpg", 42, 30, false),
                Fixtures.jpeg(app("Resize_km"), "r1.jpg", 50, 30, false),
                Fixtures.jpeg(app("CropImage_km"), "k1.jpg", 30, 30, false)};
        // Modified times rise by one second per file in array order, so later entries are newer
        // and the order of the grid is fixed.
        for (int i = 0; i < mine.length; i++) mine[i].setLastModified(1_600_000_000_000L + i * 1000);
        return mine;
    }

    @Test
    public void myWorkListsSharesDeletesAndViews() throws Exception {
        File[] c = myFiles();
        // The id argument is unused when text is given; the My Work row is found by its label.
        AppCompatActivity w = (AppCompatActivity) fromMenu("My Work", 0);
        assertEquals(5, laidOut(w.getWindow().getDecorView()).getAdapter().getItemCount());
        // Each row is the album name and its image count. All Images counts the five app images
        // and none of the other two.
        assertEquals("[All Images 5, Compress_km 3, CropImage_km 1, Resize_km 1]", albums(w, "Compress_km").toString());
        assertEquals("Compress_km", text(w, R.id.foldername));
        RecyclerView grid = laidOut(w.getWindow().getDecorView());
        assertEquals(3, grid.getAdapter().getItemCount());

        // Cells 0 and 2 of the three in Compress_km are selected, and the counter and share button
        // follow the selection.
        grid.getChildAt(0).performClick();
        grid.getChildAt(2).performClick();
        assertEquals("Add Images(2/3)", text(w, R.id.textcountimage));
        assertEquals(View.VISIBLE, w.findViewById(R.id.sharebtn).getVisibility());
        // Select-all first selects all three, and a second tap clears them and hides share.
        w.findViewById(R.id.chakebutton).performClick();
        assertEquals("Add Images(3/3)", text(w, R.id.textcountimage));
        w.findViewById(R.id.chakebutton).performClick();
        assertEquals(View.GONE, w.findViewById(R.id.sharebtn).getVisibility());

        // The grid is laid out again before tapping, so the children reflect the current adapter
        // state.
        grid = laidOut(w.getWindow().getDecorView());
        grid.getChildAt(0).performClick();
        grid.getChildAt(2).performClick();
        w.findViewById(R.id.sharebtn).performClick();
        // The started intent wraps the real send intent in EXTRA_INTENT, which is unwrapped here.
        Intent send = Shadows.shadowOf(w).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        // The shared URIs use the content scheme, not file paths.
        assertEquals("content", uris.get(0).getScheme());
        // The share lists c3 then c1. Those are children 0 and 2 when Compress_km runs newest
        // first (c3, c2, c1).
        assertTrue(uris.get(0).getPath().endsWith("Compress_km/c3.jpg") && uris.get(1).getPath().endsWith("Compress_km/c1.jpg"));

        // With no cells given, the dialog acts on the two images still selected, and its message
        // names that count.
        AlertDialog ask = tapDelete(w);
        assertEquals("Are you sure you want to delete 2 images?", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // The negative button must leave both files on disk.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(c[0].exists() && c[2].exists());
        tapDelete(w).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The positive button deletes the two selected files and keeps c2.
        assertFalse(c[0].exists() || c[2].exists());
        assertTrue(c[1].exists());
        assertEquals(1, laidOut(w.getWindow().getDecorView()).getAdapter().getItemCount());
        assertEquals("Add Images(0/1)", text(w, R.id.textcountimage));
        // After the delete, All Images drops from 5 to 3 and Compress_km from 3 to 1, and tapping
        // All Images switches the grid to those 3.
        assertEquals("[All Images 3, Compress_km 1, CropImage_km 1, Resize_km 1]", albums(w, "All Images").toString());
        assertEquals(3, laidOut(w.getWindow().getDecorView()).getAdapter().getItemCount());
        // The name at list index 1 is kept to check against the viewer's details dialog, opened
        // from that same cell.
        String second = new File(MyWorkActivity.allimage.get(1).getPath()).getName();

        laidOut(w.getWindow().getDecorView()).getChildAt(1).findViewById(R.id.seefullimageicon).performClick();
        Intent view = Shadows.shadowOf(w).getNextStartedActivity();
        Activity viewer = Robolectric.buildActivity(GalleryExample.class, view).setup().get();
        // The viewer counts from 1, so the second cell shows 2 of 3.
        assertEquals("2/3", text(viewer, R.id.totalnumberofimage));
        viewer.findViewById(R.id.details).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Name : " + second, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void deletingInAllImagesLowersEachCountByTheNumberDeleted() throws Exception {
        File[] c = myFiles();
        AppCompatActivity w = (AppCompatActivity) fromMenu("My Work", 0);
        // cell maps file names to grid positions in All Images, so the test does not depend on
        // where c1 and c3 fall.
        tapDelete(w, cell("c1.jpg"), cell("c3.jpg")).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(c[0].exists() || c[2].exists());
        assertEquals(3, laidOut(w.getWindow().getDecorView()).getAdapter().getItemCount());
        // Passing null closes the sheet after reading it. Both All Images and Compress_km drop by
        // the two deleted images.
        assertEquals("[All Images 3, Compress_km 1, CropImage_km 1, Resize_km 1]", albums(w, null).toString());
    }

    @Test
    public void myWorkKeepsOnlyTheThreeFoldersInAnyCase() throws Exception {
        File root = Fixtures.phone(true);
        // Compress_km2 and MyResize_km only contain an app folder's name, so neither counts and
        // the screen stays empty.
        Fixtures.jpeg(app("Compress_km2"), "a.jpg", 20, 20, false);
        Fixtures.jpeg(new File(root, "MyResize_km"), "b.jpg", 20, 20, false);
        Activity w = fromMenu("My Work", 0);
        assertEquals(View.VISIBLE, w.findViewById(R.id.no_im_v_text).getVisibility());

        // Case-changed names count wherever they sit: compress_KM lies directly under the storage
        // root, outside the app's DCIM folder.
        Fixtures.jpeg(new File(root, "compress_KM"), "c.jpg", 20, 20, false);
        Fixtures.jpeg(app("RESIZE_km"), "d.jpg", 20, 20, false);
        Fixtures.jpeg(app("cropimage_Km"), "e.jpg", 20, 20, false);
        final List<String> names = new ArrayList<>();
        final int[] images = new int[1];
        // The manager is called directly, to read the album names it builds from the on-disk
        // folders.
        new DeviceImageManager().getMyWorkfolder(w, new OnPhoneImagesObtained() {
            @Override
            public void onComplete(ArrayList<MediaObject> list, ArrayList<GalleryPhotoAlbum> albums, int p) {
                images[0] = list.size();
                names.clear();
                for (GalleryPhotoAlbum a : albums) names.add(a.getBucketName());
            }

            @Override
            public void onError() {
            }
        });
        assertEquals(3, images[0]);
        names.sort(null);
        // Album names keep the case found on disk, and All Images comes with them.
        assertEquals("[All Images, RESIZE_km, compress_KM, cropimage_Km]", names.toString());
    }

    @Test
    public void deleteFilesAndDeleteFolder() throws Exception {
        Fixtures.phone(true);
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        File dir = app("Compress_km");
        File one = Fixtures.jpeg(dir, "one.jpg", 8, 8, false);
        // The second call on the already deleted file must not send another scan broadcast, so
        // exactly one arrives.
        FolderUtility.DeleteFiles(one.getPath(), a);
        FolderUtility.DeleteFiles(one.getPath(), a);
        assertFalse(one.exists());
        List<Intent> sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(1, sent.size());
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, sent.get(0).getAction());
        // The broadcast asks the media scanner to rescan the deleted file's URI.
        assertEquals(Uri.fromFile(one), sent.get(0).getData());

        File two = Fixtures.jpeg(dir, "two.jpg", 8, 8, false);
        Fixtures.jpeg(dir, "three.jpg", 8, 8, false);
        // A folder holding only files is removed together with its files.
        FolderUtility.DeleteFolder(dir, a);
        assertFalse(two.exists() || dir.exists());
        Fixtures.jpeg(new File(dir, "sub"), "four.jpg", 8, 8, false);
        File five = Fixtures.jpeg(dir, "five.jpg", 8, 8, false);
        // When the folder holds a subfolder, its direct files are deleted but the subfolder and
        // its contents remain.
        FolderUtility.DeleteFolder(dir, a);
        assertFalse(five.exists());
        assertTrue(new File(dir, "sub/four.jpg").exists());
    }
}
