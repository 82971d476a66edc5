/*
 * Checks the large-file screen, which lists only images of more than 5,000,000 bytes. Files are
 * padded to exact byte sizes, and the screen is opened from the menu through MyWorkTest's helpers.
 * Selecting images and tapping the tick offers a two-row compress-or-resize choice, worded in the
 * singular for one image and the plural for more. The chosen row starts the matching screen and
 * leaves the selection in MenuScreen.selectedImagePath. A boundary test also calls the image
 * manager directly, checking that the returned list and the callback's list agree.
 */
package com.quavomex.mobilephotocompressresize;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fenneno.bankmanager.MenuScreen;
import com.km.allimage.DeviceImageManager;
import com.km.allimage.GalleryPhotoAlbum;
import com.km.allimage.MediaObject;
import com.km.allimage.OnPhoneImagesObtained;
import com.km.compressImage.CompressActivity;
import com.km.imageresize.ImageResizeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class LargeFileTest {
    /** A JPEG padded after its end marker to exactly size bytes. */
    static File sized(File dir, String name, long size) throws Exception {
        // size must be at least the 16x12 JPEG's own length. setLength grows the file with zero
        // bytes, but a smaller size would cut off the image data.
        File file = Fixtures.jpeg(dir, name, 16, 12, false);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
        return file;
    }

    /** Taps the tick and answers the choice with row which; returns the offered rows. */
    static String choose(Activity screen, int which) {
        // The tick opens the choice dialog; idling the looper lets it show before it is read.
        screen.findViewById(R.id.tickimageview).performClick();
        ShadowLooper.idleMainLooper();
        ListView rows = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Only the first two rows are read and joined with ", ", so the assertions compare both
        // labels in one string.
        String offered = rows.getAdapter().getItem(0) + ", " + rows.getAdapter().getItem(1);
        Shadows.shadowOf(rows).performItemClick(which);
        ShadowLooper.idleMainLooper();
        return offered;
    }

    /**
     * Returns the file names of the shared static selection, sorted so the check does not depend
     * on selection order. The result is written in ArrayList's "[a, b]" form.
     */
    static String selected() {
        ArrayList<String> names = new ArrayList<>();
        for (MediaObject m : MenuScreen.selectedImagePath) names.add(new File(m.getPath()).getName());
        names.sort(null);
        return names.toString();
    }

    @Test
    public void largeFilesAreListedAndOpenCompressOrResize() throws Exception {
        File root = Fixtures.phone(true);
        // Two files of 6,000,000 bytes sit in different folders, Pictures and DCIM/Camera, and one
        // of 200,000 bytes falls below the limit. The grid is therefore expected to hold 2 items.
        sized(new File(root, "Pictures"), "big1.jpg", 6_000_000);
        sized(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera"), "big2.jpg", 6_000_000);
        sized(new File(root, "Pictures"), "small.jpg", 200_000);

        Activity screen = MyWorkTest.fromMenu(null, R.id.largefilebtn);
        RecyclerView grid = MyWorkTest.laidOut(screen.getWindow().getDecorView());
        assertEquals(2, grid.getAdapter().getItemCount());
        // Tapping one cell of two gives the singular labels; select-all further down gives the
        // plural ones.
        grid.getChildAt(0).performClick();
        assertEquals("Add Images(1/2)", MyWorkTest.text(screen, R.id.textcountimage));
        assertEquals("Compress Image, Resize Image", choose(screen, 0));
        assertEquals(CompressActivity.class.getName(), Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // selectedImagePath is static on MenuScreen, so it still holds the choice after the screen
        // has started the compress activity.
        assertEquals(1, MenuScreen.selectedImagePath.size());

        // A fresh screen from the menu, where the select-all button picks both large files.
        screen = MyWorkTest.fromMenu(null, R.id.largefilebtn);
        screen.findViewById(R.id.chakebutton).performClick();
        assertEquals("Add Images(2/2)", MyWorkTest.text(screen, R.id.textcountimage));
        assertEquals("Compress Images, Resize Images", choose(screen, 1));
        assertEquals(ImageResizeActivity.class.getName(), Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("[big1.jpg, big2.jpg]", selected());
    }

    @Test
    public void onlyFilesOverFiveMillionBytesCount() throws Exception {
        File root = Fixtures.phone(true);
        File pictures = new File(root, "Pictures");
        // Exactly 5,000,000 bytes is not enough; the limit is strictly greater than. With only
        // this file and a smaller one, the screen shows its empty text.
        sized(pictures, "edge.jpg", 5_000_000);
        sized(pictures, "small.jpg", 200_000);
        Activity screen = MyWorkTest.fromMenu(null, R.id.largefilebtn);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_im_v_text).getVisibility());
        assertEquals("No images found", ((TextView) screen.findViewById(R.id.no_im_v_text)).getText().toString());

        // One byte over the limit is enough to be listed.
        sized(pictures, "over.jpg", 5_000_001);
        final ArrayList<MediaObject> shown = new ArrayList<>();
        // Calls the manager directly on the open screen, checking the list it returns against the
        // one it passes to onComplete.
        ArrayList<MediaObject> found = new DeviceImageManager().getLargeImageFile(screen, new OnPhoneImagesObtained() {
            @Override
            public void onComplete(ArrayList<MediaObject> list, ArrayList<GalleryPhotoAlbum> albums, int p) {
                shown.addAll(list);
            }

            @Override
            public void onError() {
            }
        });
        assertEquals(1, found.size());
        assertEquals("over.jpg", new File(found.get(0).getPath()).getName());
        // The returned list and the delivered list must hold the same entries, here just over.jpg.
        assertEquals(found, shown);
    }
}
