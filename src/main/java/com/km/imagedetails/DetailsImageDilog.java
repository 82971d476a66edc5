/*
 * Dialog that shows name, date taken, last-modified date, size, dimensions and path for the image
 * on the current page of a ViewPager. It also holds the static formatting helpers that
 * CropImageDetails calls. The three-argument constructor reads MediaObject paths, and the
 * four-argument one with is_galleryimage true reads CompressResult paths. onCreate runs on the
 * first show, so the dialog describes the page that was current then, and another page needs a new
 * dialog.
 */
package com.km.imagedetails;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.km.allimage.MediaObject;
import com.km.compressImage.CompressResult;
import com.quavomex.mobilephotocompressresize.R;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class DetailsImageDilog extends Dialog implements
        android.view.View.OnClickListener {

    public Activity activity;
    public Dialog d;
    public TextView canceltext, unhidetext;
    ViewPager viewPager;
    ArrayList<CompressResult> cursorData;
    ArrayList<MediaObject> myworkimage;
    public TextView imagenameText, datetakenText, lastmodiText, sizeText, dimensionText, orignalpathText;
    /**
     * Values gathered in onCreate; takentime keeps "" when EXIF can't be opened for the file.
     */
    String imagename = "", takentime = "", lastmodife = "", imagesize = "", orignalpath = "";
    /**
     * Static, and overwritten by every getImageResolution call. When EXIF can't be read here, the
     * dimension line shows the previous call's value, or empty before any call.
     */
    private static String resolution = "";
    boolean IS_Galleryimage = false;

    public DetailsImageDilog(Activity a, ViewPager viewPager,
                             ArrayList<MediaObject> myworkimage) {
        super(a);
        this.activity = a;
        this.viewPager = viewPager;
        this.myworkimage = myworkimage;
    }

    public DetailsImageDilog(Activity a, ViewPager viewPager,
                             ArrayList<CompressResult> cursorData, boolean is_galleryimage) {
        super(a);
        this.activity = a;
        this.viewPager = viewPager;
        this.cursorData = cursorData;
        this.IS_Galleryimage = is_galleryimage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detailsimagedilog);
        String path = "";
        ExifInterface exifInterface = null;
        // Both branches do the same work and differ only in the list and the path getter.
        // viewPager.getCurrentItem() indexes the list, so the list has to be the one backing the
        // pager.
        if (IS_Galleryimage) {
            path = cursorData.get(viewPager.getCurrentItem()).getImahePath();
            File file = new File(path);
            imagename = new File(cursorData.get(viewPager.getCurrentItem()).getImahePath()).getName();
            lastmodife = lastmodifardate(file.lastModified());
            imagesize = DetailsImageDilog.getFileSize(file.length());
            orignalpath = cursorData.get(viewPager.getCurrentItem()).getImahePath();
            try {
                exifInterface = new ExifInterface(path);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            path = myworkimage.get(viewPager.getCurrentItem()).getPath();
            File file = new File(path);
            imagename = new File(myworkimage.get(viewPager.getCurrentItem()).getPath()).getName();
            lastmodife = lastmodifardate(file.lastModified());
            imagesize = DetailsImageDilog.getFileSize(file.length());
            orignalpath = myworkimage.get(viewPager.getCurrentItem()).getPath();
            try {
                exifInterface = new ExifInterface(path);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Only reached when EXIF opened; a missing TAG_DATETIME entry is shown as "00:00:00".
        if (exifInterface != null) {
            takentime = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
            if (takentime == null) {
                takentime = "00:00:00";
            }
            resolution = getImageResolution(Uri.fromFile(new File(path)));
        }
        canceltext = findViewById(R.id.ctext);
        unhidetext = findViewById(R.id.utext);


        imagenameText = findViewById(R.id.name);
        datetakenText = findViewById(R.id.namedatetaken);
        lastmodiText = findViewById(R.id.lastmodifi);
        sizeText = findViewById(R.id.size);
        dimensionText = findViewById(R.id.dimension);
        orignalpathText = findViewById(R.id.orignalpath);
        // Each line pairs a localized label from the activity's resources with its value, joined
        // by " : ".
        String name, datetkn, Last_Modified, Size, Dimension, OriginalPath;
        name = activity.getResources().getString(R.string.Name_V);
        datetkn = activity.getResources().getString(R.string.Date_taken_V);
        Last_Modified = activity.getResources().getString(R.string.Last_Modified_V);
        Size = activity.getResources().getString(R.string.Size_V);
        Dimension = activity.getResources().getString(R.string.Dimension_V);
        OriginalPath = activity.getResources().getString(R.string.Orignal_Path_V);
        imagenameText.setText(name + " : " + imagename);
        datetakenText.setText(datetkn + " : " + takentime);
        lastmodiText.setText(Last_Modified + " : " + lastmodife);
        sizeText.setText(Size + " : " + imagesize);
        dimensionText.setText(Dimension + " : " + resolution);
        orignalpathText.setText(OriginalPath + " : " + orignalpath);
        canceltext.setOnClickListener(this);
        unhidetext.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Both registered buttons only dismiss the dialog; no other view has this listener, so the
        // default case does nothing.
        switch (v.getId()) {
            case R.id.ctext:
                dismiss();
                break;
            case R.id.utext:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Scales a byte count to the largest 1024-based unit that keeps the value at least 1, with at
     * most one decimal and the locale's grouping separator. digitGroups is the floor of log base
     * 1024 of size. For 1536, 3.186 / 3.010 = 1.06 gives group 1, and 1536 / 1024 = 1.5 gives "1.5
     * KB"; 500 gives group 0 and "500 B". Zero and negative sizes return "0" with no unit, which
     * also keeps log10 away from zero.
     */
    public static String getFileSize(long size) {
        if (size <= 0)
            return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Formats epoch milliseconds as day/month/four-digit year in the device's default time zone,
     * and prints the result to standard output before returning it. File.lastModified() returns 0
     * for a missing file, and that value is formatted like any other time.
     */
    public static String lastmodifardate(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        System.out.println(sdf.format(cal.getTime()));
        return sdf.format(cal.getTime());
    }

    /**
     * Besides returning the text, it stores it in the static resolution field. The Uri is expected
     * to be a file Uri, since its path is used directly as a file path.
     */
    public static String getImageResolution(Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the header dimensions without allocating pixels, as width x height. On a
        // decode error both are -1, giving "-1x-1".
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(new File(uri.getPath()).getAbsolutePath(), options);
        return resolution = options.outWidth + "x" + options.outHeight;
    }

}
