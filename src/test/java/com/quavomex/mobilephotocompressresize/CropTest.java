/*
 * Drives the crop flow end to end and checks its pieces. The menu's Crop row opens the picker with
 * option 2. Tapping an image starts the crop screen for a result, with a numbered JPEG in the crop
 * folder as its output. Confirming that screen writes a centred square, and handing its result
 * back to the picker opens the details screen for the new file. A second test makes the write fail
 * so the picker closes with nothing opened, and a third checks the formatting helpers that the
 * details screen uses. The private helpers hold the picker, tap, confirm and intent-scanning steps
 * that these tests share.
 */
package com.quavomex.mobilephotocompressresize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenneno.bankmanager.MenuScreen;
import com.fenneno.utility.FolderUtility;
import com.km.allimage.AllGallleryImageActivity;
import com.km.imagedetails.CropImageDetails;
import com.km.imagedetails.DetailsImageDilog;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Calendar;
import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class CropTest {

    /** Menu's Crop row, tap an image, confirm the centred square: the details show the cropped file. */
    @Test
    public void cropFromTheMenu() throws Exception {
        // The fixture is flat, not noisy, so each row's blue channel grows with y (y*255/90 added
        // per row). That makes a row's brightness show which source row it came from.
        File source = Fixtures.jpeg(new File(Fixtures.phone(true), "DCIM/Camera"), "tall.jpg", 60, 90, false);
        MenuScreen menu = Robolectric.buildActivity(MenuScreen.class).setup().get();
        RecyclerView rows = menu.findViewById(R.id.meurecyleview);
        // Row position 2 of the menu list is Crop. The ripple layout forwards clicks to its first
        // child, so the click goes there and not to the row view.
        ViewGroup ripple = rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ripple);
        ripple.getChildAt(0).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so a later read sees
        // the next one.
        Intent pick = shadowOf(menu).getNextStartedActivity();
        // The -1 default makes a missing extra fail here rather than read as some other mode.
        assertEquals(2, pick.getIntExtra(AllGallleryImageActivity.OPTIONTYPE, -1));

        AllGallleryImageActivity picker = openPicker(pick);
        assertEquals(View.GONE, picker.findViewById(R.id.toplayout).getVisibility());
        // The helper asserts the tapped cell was not shown as selected and that the started screen
        // is the crop activity.
        IntentForResult crop = tapFirstImage(picker);
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        // The crop output is read from the request intent, so the test knows where the file must
        // appear before the crop runs.
        File out = new File(UCrop.getOutput(crop.intent).getPath());
        assertEquals(FolderUtility.CropImageFolder(), out.getParentFile());
        assertTrue(out.getName().matches("cropImage_\\d+\\.jpg"));

        // The crop screen is built from the very intent the picker sent, so the source and output
        // URIs are those the app chose.
        Activity cropScreen = confirm(crop.intent);
        assertEquals(Activity.RESULT_OK, shadowOf(cropScreen).getResultCode());
        Bitmap cropped = BitmapFactory.decodeFile(out.getPath()), whole = BitmapFactory.decodeFile(source.getPath());
        // A 60x90 source cropped to its centred square keeps the full width of 60. It drops
        // (90-60)/2 = 15 rows at the top and 15 at the bottom.
        assertEquals(60, cropped.getWidth());
        assertEquals(60, cropped.getHeight());
        // The first row of the crop is the source's row 15 (the gradient runs top to bottom).
        assertEquals(whole.getPixel(30, 15) & 0xFF, cropped.getPixel(30, 0) & 0xFF, 8);

        // Stands in for the crop screen returning, by delivering its result code and data to the
        // picker's onActivityResult under the same request.
        shadowOf(picker).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropScreen).getResultIntent());
        // Scans every intent the picker started and keeps the first one aimed at the details
        // screen.
        Intent details = started(picker, CropImageDetails.class);
        assertEquals(out.getPath(), details.getStringExtra(CropImageDetails.CROPIMAGEPATH));
        assertTrue(picker.isFinishing());

        CropImageDetails screen = Robolectric.buildActivity(CropImageDetails.class, details).setup().get();
        assertEquals("Name : " + out.getName(), text(screen, R.id.name));
        assertEquals("Date taken : 00:00:00", text(screen, R.id.namedatetaken));
        // The expected texts come from the app's own helpers, so these lines check that the screen
        // uses them, while detailsHelpers checks their format.
        assertEquals("Last modified : " + DetailsImageDilog.lastmodifardate(out.lastModified()), text(screen, R.id.lastmodifi));
        assertEquals("Size : " + DetailsImageDilog.getFileSize(out.length()), text(screen, R.id.size));
        assertEquals("Dimension : 60x60", text(screen, R.id.dimension));
        assertEquals("Original path : " + out.getPath(), text(screen, R.id.orignalpath));
        assertNotNull(((ImageView) screen.findViewById(R.id.resultimaghe)).getDrawable());
        // Confirm and back each finish the screen. A second instance is built because the first is
        // already finishing.
        screen.findViewById(R.id.confirmbtn).performClick();
        assertTrue(screen.isFinishing());
        screen = Robolectric.buildActivity(CropImageDetails.class, details).setup().get();
        screen.findViewById(R.id.backbutton).performClick();
        assertTrue(screen.isFinishing());
    }

    /** A crop that cannot be written answers RESULT_ERROR, and the picker closes without details. */
    @Test
    public void failedCropClosesThePicker() throws Exception {
        // Option 2 is passed straight in the intent here, without going through the menu.
        Fixtures.jpeg(new File(Fixtures.phone(true), "DCIM/Camera"), "a.jpg", 40, 30, false);
        AllGallleryImageActivity picker = openPicker(new Intent().putExtra(AllGallleryImageActivity.OPTIONTYPE, 2));
        IntentForResult crop = tapFirstImage(picker);
        // Deleting the crop folder makes the output's parent missing, so the crop screen cannot
        // write its file. The delete only returns true while the folder exists and is empty, so
        // assertTrue also guards that precondition.
        assertTrue(new File(UCrop.getOutput(crop.intent).getPath()).getParentFile().delete());
        Activity cropScreen = confirm(crop.intent);
        assertEquals(UCrop.RESULT_ERROR, shadowOf(cropScreen).getResultCode());
        assertNotNull(UCrop.getError(shadowOf(cropScreen).getResultIntent()));
        // The error result is handed back to the picker, which must finish without opening the
        // details screen.
        shadowOf(picker).receiveResult(crop.intent, UCrop.RESULT_ERROR, shadowOf(cropScreen).getResultIntent());
        assertTrue(picker.isFinishing());
        // started returns null once the queue holds no intent for the details class.
        assertNull(started(picker, CropImageDetails.class));
    }

    /**
     * Checks the resolution, date and size helpers directly on one fixture file.
     */
    @Test
    public void detailsHelpers() throws Exception {
        File folder = new File(Fixtures.phone(true), "Pictures");
        File photo = Fixtures.jpeg(folder, "p.jpg", 40, 30, false);
        // The resolution helper reports width then height as "WxH", here 40 and 30.
        assertEquals("40x30", DetailsImageDilog.getImageResolution(Uri.fromFile(photo)));
        assertTrue(photo.setLastModified(new GregorianCalendar(2024, Calendar.MARCH, 5, 12, 0).getTimeInMillis()));
        // The date helper gives a two-digit day, a two-digit month and a four-digit year,
        // separated by slashes.
        assertEquals("05/03/2024", DetailsImageDilog.lastmodifardate(photo.lastModified()));
        // Pairs of byte count and expected text. 1023 stays in bytes with a grouping comma,
        // 1536/1024 = 1.5 gives "1.5 KB", and 3145728 = 3*1024*1024 gives "3 MB".
        String[][] sizes = {{"0", "0"}, {"1023", "1,023 B"}, {"1536", "1.5 KB"}, {"3145728", "3 MB"}};
        for (String[] size : sizes) {
            // setLength truncates or zero-pads the same file, so one photo serves every size in
            // turn.
            try (RandomAccessFile file = new RandomAccessFile(photo, "rw")) {
                file.setLength(Long.parseLong(size[0]));
            }
            assertEquals(size[1], DetailsImageDilog.getFileSize(photo.length()));
        }
    }

    /**
     * Points the given intent at the picker and starts it. It then waits for the grid to fill from
     * the background image load.
     */
    private static AllGallleryImageActivity openPicker(Intent intent) throws InterruptedException {
        AllGallleryImageActivity picker = Robolectric.buildActivity(AllGallleryImageActivity.class,
                intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), AllGallleryImageActivity.class)).setup().get();
        RecyclerView grid = picker.findViewById(R.id.meurecyleview);
        // At most 100 rounds of 50 ms, about five seconds. Each round idles the main looper so
        // results posted back from the loader get applied.
        for (int i = 0; i < 100 && grid.getChildCount() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return picker;
    }

    /**
     * Taps the grid's first cell and returns the for-result launch it makes, checking that launch
     * targets the crop activity.
     */
    private static IntentForResult tapFirstImage(AllGallleryImageActivity picker) {
        View item = ((RecyclerView) picker.findViewById(R.id.meurecyleview)).getChildAt(0);
        assertEquals(View.INVISIBLE, item.findViewById(R.id.selected_overlay_circel).getVisibility());
        item.performClick();
        IntentForResult crop = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        return crop;
    }

    /** Taps the crop screen's confirm control, the button under the picture. */
    private static Activity confirm(Intent intent) {
        // Starts the crop screen from the request intent and taps the control under the picture.
        // The child positions inside the content view decide which control that is.
        Activity screen = Robolectric.buildActivity(UCropActivity.class, intent).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(1).performClick();
        // A confirmed crop, successful or failed, must finish the crop screen.
        assertTrue(screen.isFinishing());
        return screen;
    }

    /**
     * Drains the shadow's started-intent queue and returns the first intent whose component class
     * is next. Intents read before it are consumed and lost, and null means none matched.
     */
    private static Intent started(Activity screen, Class<?> next) {
        for (Intent intent; (intent = shadowOf(screen).getNextStartedActivity()) != null; ) {
            if (intent.getComponent().getClassName().equals(next.getName())) return intent;
        }
        return null;
    }

    /**
     * Reads a TextView's text as a String; the view with that id must be a TextView.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
