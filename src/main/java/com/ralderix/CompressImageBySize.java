/*
 * Writes compressed copies of an image into the folder set in SettingUtility. compressImageBySize
 * decodes the file, optionally subsampled, saves it at a given quality, and calls itself with a
 * lower quality while the result stays too large. The fields carry state between those recursive
 * passes and keep it across later calls on the same instance. storeImage writes a PNG into
 * FolderUtility.mainfolder(), and CompressImageByPercenatge hands the work to the Tiny library.
 */
package com.ralderix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.fenneno.utility.FolderUtility;
import com.km.compressImage.ListDialog;
import com.km.compressImage.SettingUtility;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CompressImageBySize {
    String path;

    /**
     * Size in KB of the previous pass; a pass that yields the same size ends the retries.
     */
    long privouslengthInKb;
    Bitmap selectedBitmap;
    long currentlengthInKb;
    /**
     * Divides quality on each retry. Once it is set to 1f it stays so for later calls on this
     * instance, and no retry runs again.
     */
    float quDevide = 1.1f;
    public String compressImageBySize(Activity mContext, File file, int samplingSize, float quality, int targetSizeInKB ,String libName) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // -1 decodes at full resolution, and it also keeps the retry step below from ever
            // running.
            if (samplingSize != -1) {
                options.inSampleSize = samplingSize;
                System.out.println("jdgshgf=="+samplingSize );
            }
            FileInputStream fis = new FileInputStream(file);


            selectedBitmap = BitmapFactory.decodeStream(fis, null, options);

            fis.close();
            if (selectedBitmap == null) throw new IOException("Cannot decode " + file);
            // Every pass writes a new comp_<millis> file, and a recursive call overwrites path. So
            // every level returns the last file written; a pass that is retried deletes its own.
            path = SettingUtility.getInstance().getSaveImageFolderPath()
                    + "/comp_" + System.currentTimeMillis() + "."
                    + SettingUtility.getInstance().getResultPhotoFormate();
            try (FileOutputStream out = new FileOutputStream(path)) {
                // Quality is rounded per pass, so 80 followed by 80 / 1.1 ≈ 72.7 writes at 80 and
                // then at 73.
                if (!selectedBitmap.compress(imageFormate(), Math.round(quality), out))
                    throw new IOException("Cannot write " + path);
            }

            File currentImageFile = new File(path);
            // Integer division truncates, so a 1,500-byte file counts as 1 KB.
            currentlengthInKb = (currentImageFile.length() / 1024);

            System.out.println("jdgshgf=="+ isInRange(targetSizeInKB+100, 1, (int) currentlengthInKb) +  ">>>" +currentlengthInKb);
            // Recompress with a lower quality while the result is still too large and the size keeps changing
            if (currentlengthInKb > targetSizeInKB && quDevide != 1f) {

                if (currentlengthInKb != privouslengthInKb) {
                    if (samplingSize != -1) {
                        // isInRange(target + 100, 1, size) holds for sizes from 1 to target + 100,
                        // so a retry happens only past that margin. With a 200 KB target, a 250 KB
                        // result is kept and a 350 KB one is retried.
                        if (!isInRange(targetSizeInKB+100, 1, (int) currentlengthInKb)) {
                            // At quality 0 the next pass runs at quality 1 with quDevide set to
                            // 1f, which makes it the last pass.
                            if (quality == 0) {
                                quDevide = 1f;
                                quality = 1.0f;
                            }

                            privouslengthInKb = currentlengthInKb;
                            // The sample size stays the same and only quality drops.
                            currentImageFile.delete();
                            compressImageBySize(mContext, file, samplingSize, quality / quDevide, targetSizeInKB,libName);
                        }
                    }
                }

            }

            selectedBitmap.recycle();

        } catch (Exception e) {
            e.printStackTrace();
            // A failed pass returns no file, and so does every level above it.
            path = null;
        }

        // Runs once per recursion level, with whatever path was last set.
        if (path != null)
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
        return path;
    }

    /**
     * Writes a lossless PNG into FolderUtility.mainfolder(). Returns true after flush and close,
     * and false when the file cannot be opened or written.
     */
    public boolean storeImage(Bitmap imageData, String filename) {
        String iconsStoragePath = FolderUtility.mainfolder() + File.separator;
        String path = iconsStoragePath + filename;
        try (FileOutputStream fos = new FileOutputStream(path)) {
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            imageData.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bos.flush();
            bos.close();
            Log.w("TAG", "Error saving image file: " + "save");
            return true;
        } catch (FileNotFoundException e) {
            Log.w("TAG", "Error saving image file: " + e.getMessage());

            return false;
        } catch (IOException e) {
            Log.w("TAG", "Error saving image file: " + e.getMessage());

            return false;
        }
    }


    /**
     * Tiny reports through a callback, so this method can return before the output exists. The
     * callback ignores isSuccess and outfile, and exceptions are swallowed.
     */
    public void CompressImageByPercenatge(File file, final int quality, String savedFileName) {
        try {
            String compressDirectory = SettingUtility.getInstance().getSaveImageFolderPath()
                    + "/comp_" + System.currentTimeMillis() + "."
                    + SettingUtility.getInstance().getResultPhotoFormate();

            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            options.quality = quality;

            options.compressDirectory = compressDirectory;
            Tiny.getInstance().source(file).asFile().withOptions(options).compress(new FileCallback() {
                @Override
                public void callback(boolean isSuccess, String outfile, Throwable t) {
                    System.out.println();
                }
            });

        } catch (Exception e) {

        }
    }

    /**
     * Maps the format setting, ignoring case, through ListDialog.ImageResultType: entries 0 and 1
     * give JPEG, 2 gives PNG, 3 gives WEBP, and anything else gives null.
     */
    private Bitmap.CompressFormat imageFormate() {

        if (SettingUtility.getInstance().getResultPhotoFormate().equalsIgnoreCase(ListDialog.ImageResultType[0]))
            return Bitmap.CompressFormat.JPEG;
        else if (SettingUtility.getInstance().getResultPhotoFormate().equalsIgnoreCase(ListDialog.ImageResultType[1]))
            return Bitmap.CompressFormat.JPEG;
        else if (SettingUtility.getInstance().getResultPhotoFormate().equalsIgnoreCase(ListDialog.ImageResultType[2]))
            return Bitmap.CompressFormat.PNG;
        else if (SettingUtility.getInstance().getResultPhotoFormate().equalsIgnoreCase(ListDialog.ImageResultType[3]))
            return Bitmap.CompressFormat.WEBP;
        else
            return null;
    }

    /**
     * Inclusive range test that takes the bounds in either order: isInRange(300, 1, 250) checks 1
     * ≤ 250 ≤ 300 and returns true.
     */
    private boolean isInRange(int a, int b, int c) {
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }

}
