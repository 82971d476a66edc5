/*
 * Tests the gallery picker and the pieces behind it. Images load off the main thread, so the
 * helpers idle the main looper until the loading view goes away. The menu's Compress row opens the
 * picker with option 0, and the grid shows each image's size. The album sheet lists counts per
 * folder and filters the grid. Selection drives the counter and the tick, and the tick opens the
 * compress screen with MenuScreen.selectedImagePath filled. Other tests cover the sheet surviving
 * a drag and a recreate, an empty device, album building from a custom media provider whose every
 * cursor must be closed, and the adapter's selection bookkeeping.
 */
package com.quavomex.mobilephotocompressresize;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenneno.bankmanager.MenuScreen;
import com.km.allimage.AllGallleryImageActivity;
import com.km.allimage.AllImageAdpter;
import com.km.allimage.DeviceImageManager;
import com.km.allimage.GalleryPhotoAlbum;
import com.km.allimage.MediaObject;
import com.km.allimage.OnPhoneImagesObtained;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.km.compressImage.CompressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of idling plus 20 ms, about ten seconds. A final idle runs any work
        // posted by the last round, even when the condition was already met.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(getMainLooper()).idle();
    }

    static void tap(View view) {
        // performClick returns true only when a click listener handled it, so a view that ignores
        // taps fails here.
        assertTrue(view.performClick());
        shadowOf(getMainLooper()).idle();
    }

    static String text(Object in, int id) {
        // Accepts an activity, searching its decor view, or any view such as a list row.
        View root = in instanceof Activity ? ((Activity) in).getWindow().getDecorView() : (View) in;
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Row i of a list; a MaterialRippleLayout hands its clicks to its child. */
    static View row(RecyclerView list, int i) {
        View ripple = list.getChildAt(i).findViewById(R.id.ripple);
        // Rows without a ripple layout are clicked directly.
        return ripple == null ? list.getChildAt(i) : ((ViewGroup) ripple).getChildAt(0);
    }

    static Map<String, String> texts(RecyclerView list, int key, int value) {
        Map<String, String> map = new HashMap<>();
        // Maps each row's key text to its value text. Rows with equal keys collapse into one
        // entry, with the last row winning.
        for (int i = 0; i < list.getChildCount(); i++) map.put(text(list.getChildAt(i), key), text(list.getChildAt(i), value));
        return map;
    }

    /** The screen of this type that `from` opened last (ad screens are passed over). */
    static <T extends Activity> T opened(Activity from, Class<T> type) {
        Intent intent;
        do {
            // Drains started intents until one targets type, throwing away the ad screens and
            // anything else before it. Null means none matched, and the assert reports that.
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && !intent.getComponent().getClassName().equals(type.getName()));
        assertNotNull(type.getSimpleName() + " not opened", intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the album sheet, taps the named album and answers what the sheet listed. */
    static Map<String, String> album(AllGallleryImageActivity picker, String name) {
        tap(picker.findViewById(R.id.albumlayout));
        // The sheet fragment under "EmailDialog" holds its album list in its view.
        RecyclerView albums = picker.getSupportFragmentManager().findFragmentByTag("EmailDialog").getView().findViewById(R.id.meurecyleview);
        Map<String, String> listed = texts(albums, R.id.list_gallery_album_tv_albumname, R.id.totalnumberofimage);
        // Every row whose name matches is tapped, and listed holds the rows as they were before
        // any tap.
        for (int i = 0; i < albums.getChildCount(); i++) if (text(albums.getChildAt(i), R.id.list_gallery_album_tv_albumname).equals(name)) tap(albums.getChildAt(i));
        return listed;
    }

    /** The picker as the menu's Compress row opens it, with the images loaded. */
    static AllGallleryImageActivity picker() throws InterruptedException {
        MenuScreen menu = Robolectric.buildActivity(MenuScreen.class).setup().get();
        tap(row(menu.findViewById(R.id.meurecyleview), 0));
        AllGallleryImageActivity picker = opened(menu, AllGallleryImageActivity.class);
        // The picker is ready once the loding view is no longer visible.
        idleUntil(() -> picker.findViewById(R.id.loding).getVisibility() != View.VISIBLE);
        return picker;
    }

    /** Picker, select-all, tick: the compress screen with every image selected. */
    static CompressActivity compressAll() throws InterruptedException {
        AllGallleryImageActivity picker = picker();
        // Select-all, then the tick, which opens the compress screen with every image chosen.
        tap(picker.findViewById(R.id.chakebutton));
        tap(picker.findViewById(R.id.tickimageview));
        return opened(picker, CompressActivity.class);
    }

    @Test
    public void pickerListsAlbumsSelectsAndOpensCompress() throws Exception {
        File root = Fixtures.phone(true);
        File holiday = new File(root, "Pictures/Holiday");
        // Holiday holds two images and Download one, three in all.
        Fixtures.jpeg(holiday, "a.jpg", 160, 120, false);
        Fixtures.jpeg(holiday, "b.jpg", 40, 30, false);
        Fixtures.jpeg(new File(root, "Download"), "c.jpg", 80, 60, false);
        AllGallleryImageActivity picker = picker();
        assertEquals(0, picker.getIntent().getIntExtra(AllGallleryImageActivity.OPTIONTYPE, -1));
        assertEquals("All Images", text(picker, R.id.foldername));
        assertEquals("Add Images(0/3)", text(picker, R.id.textcountimage));
        RecyclerView grid = picker.findViewById(R.id.meurecyleview);
        // Using the size view as both key and value gives the set of size labels. Each label
        // starts with a space before width x height.
        assertEquals(Set.of(" 160x120", " 40x30", " 80x60"), texts(grid, R.id.imagesize, R.id.imagesize).keySet());

        // The sheet lists All Images with 3, Holiday with 2 and Download with 1, and then the
        // Holiday row is tapped.
        assertEquals(Map.of("All Images", "3", "Holiday", "2", "Download", "1"), album(picker, "Holiday"));
        assertEquals("Holiday", text(picker, R.id.foldername));
        assertEquals(2, grid.getAdapter().getItemCount());

        View tick = picker.findViewById(R.id.tickimageview), all = picker.findViewById(R.id.chakebutton);
        // Selecting a cell shows the tick, and unselecting the only selected cell hides it.
        tap(grid.getChildAt(1));
        assertEquals("Add Images(1/2) " + View.VISIBLE, text(picker, R.id.textcountimage) + " " + tick.getVisibility());
        tap(grid.getChildAt(1));
        assertEquals("Add Images(0/2) " + View.GONE, text(picker, R.id.textcountimage) + " " + tick.getVisibility());
        tap(all);
        assertEquals("Add Images(2/2)", text(picker, R.id.textcountimage));
        tap(all);
        assertEquals("Add Images(0/2)", text(picker, R.id.textcountimage));
        // Switching to All Images clears the selection, so the counter goes back to 0 of 3.
        album(picker, "All Images");
        assertEquals("Add Images(0/3)", text(picker, R.id.textcountimage));
        tap(grid.getChildAt(0));
        tap(tick);
        opened(picker, CompressActivity.class);
        assertEquals(1, MenuScreen.selectedImagePath.size());
        MediaObject chosen = MenuScreen.selectedImagePath.get(0);
        // The grid label is the chosen image's width and height rounded to whole pixels, here the
        // first cell's.
        assertEquals(" " + Math.round(chosen.getWidth()) + "x" + Math.round(chosen.getHeight()), text(grid.getChildAt(0), R.id.imagesize));
    }

    @Test
    public void albumSheetHoldsADragAndARotatedOneCloses() throws Exception {
        Fixtures.jpeg(new File(Fixtures.phone(true), "Download"), "c.jpg", 80, 60, false);
        // The picker is started directly, without the menu or any extras, so the controller can
        // later recreate it.
        ActivityController<AllGallleryImageActivity> controller = Robolectric.buildActivity(AllGallleryImageActivity.class).setup();
        idleUntil(() -> controller.get().findViewById(R.id.loding).getVisibility() != View.VISIBLE);
        tap(controller.get().findViewById(R.id.albumlayout));
        BottomSheetDialog sheet = (BottomSheetDialog) ((DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("EmailDialog")).getDialog();
        View bottom = sheet.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        // The touch starts at the horizontal middle, 5 px below the sheet's top edge.
        float x = bottom.getWidth() / 2f, y = bottom.getTop() + 5;
        long now = SystemClock.uptimeMillis();
        // Sends one down event and nine moves, 16 ms apart and 30 px lower each time, for 270 px
        // in all. They go to the sheet's parent, as a finger drag would.
        for (int step = 0; step < 10; step++) {
            MotionEvent event = MotionEvent.obtain(now, now + step * 16, step == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y + step * 30, 0);
            ((View) bottom.getParent()).dispatchTouchEvent(event);
        }
        shadowOf(getMainLooper()).idle();
        assertTrue(sheet.isShowing());

        // Recreating the activity leaves the fragment manager to restore the sheet under the same
        // tag.
        controller.recreate();
        AllGallleryImageActivity again = controller.get();
        idleUntil(() -> again.findViewById(R.id.loding).getVisibility() != View.VISIBLE);
        DialogFragment restored = (DialogFragment) again.getSupportFragmentManager().findFragmentByTag("EmailDialog");
        // A row of the restored sheet is tapped; afterwards the sheet must be gone and the folder
        // must still read All Images.
        tap(((RecyclerView) restored.getView().findViewById(R.id.meurecyleview)).getChildAt(1));
        assertNull(again.getSupportFragmentManager().findFragmentByTag("EmailDialog"));
        assertEquals("All Images", text(again, R.id.foldername));
    }

    @Test
    public void emptyDeviceShowsTheNoImagesText() throws Exception {
        Fixtures.phone(true);
        AllGallleryImageActivity picker = picker();
        assertEquals(View.VISIBLE, picker.findViewById(R.id.no_im_v_text).getVisibility());
        assertEquals(View.GONE, picker.findViewById(R.id.toplayout).getVisibility());
    }

    /** Rows as the phone's media store may hold them, including buckets without a name. */
    public static class Rows extends ContentProvider {
        /**
         * Each row is path, bucket id, bucket name and date taken. x.jpg has an empty bucket name
         * and y.jpg a null one.
         */
        static final Object[][] ROWS = {{"/s/A/old.jpg", 11, "A", 1}, {"/s/A/new.jpg", 11, "A", 9},
                {"/s/B/b.jpg", 22, "B", 5}, {"/s/x.jpg", 33, "", 7}, {"/s/y.jpg", 44, null, 8}};
        /**
         * Every cursor handed out is kept, so the test can check that the caller closed each one.
         */
        static final ArrayList<Cursor> OPENED = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Each query builds a fresh in-memory database, so rows never pile up across queries.
            // Every row gets width 40 and height 30.
            SQLiteDatabase db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE t (_data TEXT, bucket_id INTEGER, bucket_display_name TEXT, datetaken INTEGER, width INTEGER, height INTEGER)");
            for (Object[] row : ROWS) db.execSQL("INSERT INTO t VALUES (?, ?, ?, ?, 40, 30)", row);
            // The caller's projection, selection and sort go straight to SQLite, so the query must
            // name the table's columns.
            Cursor cursor = db.query("t", projection, selection, args, null, null, sort);
            OPENED.add(cursor);
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void albumsAreOnePerNamedBucketAfterAllImagesAndEveryQueryIsClosed() {
        Robolectric.setupContentProvider(Rows.class, "media");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<String> albums = new ArrayList<>();
        new DeviceImageManager().getPhotoList(activity, new OnPhoneImagesObtained() {
            @Override
            public void onComplete(ArrayList<MediaObject> all, ArrayList<GalleryPhotoAlbum> got, int position) {
                for (GalleryPhotoAlbum a : got) albums.add(a.getBucketName() + " " + a.getBucketId() + " " + a.getTotalCount() + " " + a.getData());
            }

            @Override
            public void onError() {
            }
        });
        // Three of the five rows have a non-empty bucket name, so All Images counts 3 with bucket
        // id -1. A counts its 2 rows and B its 1, and the two unnamed rows form no album.
        assertEquals(Arrays.asList("All Images -1 3 /s/A/new.jpg", "A 11 2 /s/A/old.jpg", "B 22 1 /s/B/b.jpg"), albums);
        for (Cursor cursor : Rows.OPENED) assertTrue(cursor.isClosed());
    }

    @Test
    public void selectionTogglesAndListsPositionsInOrder() {
        // Null context and listener and an empty list suffice, since only the selection
        // bookkeeping is exercised.
        AllImageAdpter adapter = new AllImageAdpter(null, new ArrayList<>(), null, 0, false);
        // Trace: toggling 4 then 1 gives {1, 4}. Two select-all toggles of 7 leave 7 selected, and
        // toggling 4 again removes it. That leaves {1, 7}, returned in ascending order.
        adapter.toggleSelection(4);
        adapter.toggleSelection(1);
        adapter.toggleall_iteamSelection(7);
        adapter.toggleall_iteamSelection(7);
        adapter.toggleSelection(4);
        assertFalse(adapter.isSelected(4));
        assertEquals(2, adapter.getSelectedItemCount());
        assertEquals(Arrays.asList(1, 7), adapter.getSelectedItems());
        // Clearing empties the selection so the count reads 0.
        adapter.clear_all_Selection();
        assertEquals(0, adapter.getSelectedItemCount());
    }
}
