/*
 * Resizes images with the Tiny library and reports each outcome through OnImageResizeSuccess,
 * which a subclass supplies. Both resize methods compress synchronously into the save folder. They
 * then rename Tiny's output to a resize_<millis> name with the configured format extension and
 * pass that path and Tiny's success flag to the callback. Any exception or out-of-memory error
 * reports an empty path and false. The static helpers compute percentage-scaled and
 * aspect-preserving sizes.
 */
package com.ralderix;

import com.fenneno.utility.FolderUtility;
import com.km.compressImage.SettingUtility;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.common.FileResult;

import java.io.File;

public abstract class ResizeImageUtility {
    /**
     * Here quality is a percentage of width and height, and output quality is fixed at 100. Out of
     * memory and other exceptions are both reported as a failure.
     */
    public void resizeImageByPercentage(File file, int quality, final String saveFileName, int width, int height) {
        try {
                String compressDirectory = SettingUtility.getInstance().getSaveImageFolderPath()
                        + "/resize_" + System.currentTimeMillis() + "."
                        + SettingUtility.getInstance().getResultPhotoFormate();

                String directory = SettingUtility.getInstance().getSaveImageFolderPath();

                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                // A 1200 x 800 image at 50 percent asks Tiny for 600 x 400.
                options.width = CalculateImageWidth(width, quality);
                options.height = CalculateImageHeight(height, quality);
                options.quality = 100;
                options.compressDirectory = directory;
                options.isKeepSampling = false;
                // compressSync blocks the calling thread until Tiny has written its file.
                FileResult fileResult = Tiny.getInstance().source(file).asFile().withOptions(options).compressSync();
                String fileName = fileResult.outfile;
                // Tiny's own output name is replaced by the resize_<millis> name built above, and
                // that name is what the callback receives.
                FolderUtility.renameFiles(new File(fileName), new File(compressDirectory));
                OnImageResizeSuccess(new File(compressDirectory).getAbsolutePath(), fileResult.success);

        } catch (OutOfMemoryError e) {
            OnImageResizeSuccess("", false);
        } catch (Exception e) {
            OnImageResizeSuccess("", false);
        }
    }

    public void resizeImageByWidthAndHeight(File file, final String saveFileName, float width, float height) {
        try {
            String compressDirectory = SettingUtility.getInstance().getSaveImageFolderPath()
                    + "/resize_" + System.currentTimeMillis() + "."
                    + SettingUtility.getInstance().getResultPhotoFormate();

            String directory = SettingUtility.getInstance().getSaveImageFolderPath();
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            // Rounded to the nearest pixel, so 640.5f becomes 641.
            options.width = Math.round(width);
            options.height = Math.round(height);
            options.quality = 100;
            options.compressDirectory = directory;
            options.isKeepSampling = false;
            FileResult fileResult = Tiny.getInstance().source(file).asFile().withOptions(options).compressSync();
            String fileName = fileResult.outfile;
            FolderUtility.renameFiles(new File(fileName), new File(compressDirectory));
            OnImageResizeSuccess(new File(compressDirectory).getAbsolutePath(), fileResult.success);

        } catch (OutOfMemoryError e) {
            // Out of memory and other exceptions are both reported as a failure.
            OnImageResizeSuccess("" ,false);
        } catch (Exception e) {
            OnImageResizeSuccess("" ,false);
        }
    }

    public abstract void OnImageResizeSuccess(String imagePath ,boolean isSuccess) ;

    /**
     * Scales by a percentage and rounds: width 1920 at 75 gives 19.2 * 75 = 1440.
     */
    public static int CalculateImageWidth(int width, int quality) {
        float percentaeg = ((float) width / 100) * (float) quality;
        return Math.round(percentaeg);
    }

    public static int CalculateImageHeight(int height, int quality) {
        float percentaeg = ((float) height / 100) * (float) quality;
        return Math.round(percentaeg);
    }

    /**
     * Keeps the old aspect ratio: for 1920 x 1080 and newImageWidth 540, 540 * (1920 / 1080)
     * rounds to 960. A zero old height makes the ratio infinite.
     */
    public static float CalculateNewWidth(float oldImageWidth, float oldImageHeight, float newImageWidth) {
        return Math.round(newImageWidth * (oldImageWidth / oldImageHeight));
    }

    /**
     * Inverse of CalculateNewWidth: for a 1920 x 1080 original, 960 / (1920 / 1080) rounds to 540.
     */
    public static float CalculateNewHeight(float oldImageWidth, float oldImageHeight, float newImageHeight) {
        return Math.round(newImageHeight / (oldImageWidth / oldImageHeight));
    }
}
