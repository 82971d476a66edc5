/*
 * Resizes each image that the menu screen has selected, on a background thread, while a progress
 * dialog counts the images done and a result entry is recorded for each one. StartResize reads the
 * shared selection list and shows the dialog. It then walks the list until the end or until the
 * dialog's cancel flag is set, and each image is skipped by its file size, resized to the
 * configured width and height, or scaled by a percentage. Each outcome goes through AddResultIteam
 * into CompressImageHandler's static result list, which the constructor replaces with a new empty
 * list. When the loop ends, a Handler message resets the count and interrupts the worker if it is
 * still alive.
 */
package com.km.imageresize;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.fenneno.bankmanager.MenuScreen;
import com.fenneno.utility.FolderUtility;
import com.ralderix.ResizeImageUtility;
import com.km.allimage.MediaObject;
import com.km.compressImage.CompressImageHandler;
import com.km.compressImage.CompressProgressDialog;
import com.km.compressImage.CompressResult;
import com.km.compressImage.SettingUtility;
import com.sokolov.androidsizes.ISize;
import com.sokolov.androidsizes.SizeFromImage;

import java.io.File;
import java.util.ArrayList;

public class ImageResizeHandler {
    /**
     * Progress dialog created by StartResize; the loop polls its IsCancel flag and calls
     * updatetext after each image.
     */
    CompressProgressDialog compressDialog;
    /**
     * Number of selected images, captured when StartResize begins; it is both the loop bound and
     * the dialog's total.
     */
    int compressimageSize=0;
    Thread thread = null;
    Activity mactivity;
    /**
     * Images finished so far, counting skipped and failed ones. Each outcome adds one, and the
     * handler sets it back to 0 after the run.
     */
    int filecopycount = 0;
    /**
     * Scale handed to resizeImageByPercentage; it is read only when compressType is not 1.
     */
    int percentage;
    /**
     * Image currently being processed; the resize callbacks read its path and original dimensions.
     */
    MediaObject mediaObject;
    /**
     * A value of 1 resizes to the configured width and height; any other value scales by
     * percentage.
     */
    int compressType;
    /**
     * Chooses which dimension stays fixed when the keep-ratio setting is on.
     */
    boolean aspectToWidth;
    /**
     * Dimensions of the latest result file, set by AddResultIteam and read there for status 1
     * entries.
     */
    ISize size;
    /**
     * Position in the selection list, advanced by the worker thread after each image.
     */
    int imageIndex;

    /**
     * Results from any earlier run are dropped as soon as a new handler is constructed, because
     * the shared list is replaced here.
     */
    public ImageResizeHandler(Activity mactivity, int percentage, int compressType,boolean aspectToWidth) {
        CompressImageHandler.compressResultList=new ArrayList<>();
        this.mactivity = mactivity;
        this.percentage = percentage;
        this.compressType = compressType;
        this.aspectToWidth=aspectToWidth;
    }

    /**
     * Must be called on a thread with a Looper, normally the UI thread, because the no-argument
     * Handler below binds to the calling thread's Looper and the dialog is built here.
     */
    public void StartResize() {
        try {
            compressimageSize = MenuScreen.selectedImagePath.size();
            compressDialog = new CompressProgressDialog(mactivity);
            compressDialog.CompressDialog(filecopycount, compressimageSize, true);
            // Runs on the thread that called StartResize and receives the single message sent from
            // the worker's finally block.
            Handler hand = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    try {
                        filecopycount = 0;
                        if (thread != null && thread.isAlive()) {
                            thread.interrupt();
                        }
                    } catch (Exception e) {

                    }

                }
            };
            thread = new Thread() {
                public void run() {
                    super.run();
                    try {
                        imageIndex = 0;
                        // Cancellation is checked only before each image, so an image already in
                        // progress is finished and recorded.
                        while (imageIndex < compressimageSize && compressDialog.IsCancel == false) {
                            mediaObject = MenuScreen.selectedImagePath.get(imageIndex);
                            File file = new File(mediaObject.getPath());
                            // Integer division truncates: 153,600 bytes gives 150 KB, which passes
                            // a skip size of 100, while 102,399 bytes gives 99 and is skipped.
                            long fileSizeInKB = file.length() / 1024;
                            // Files not larger than the skip size are recorded as skipped
                            if (fileSizeInKB > SettingUtility.getInstance().getSkipphoto()) {
                                if (compressType == 1) {

                                    // With the ratio kept, one configured dimension is recomputed
                                    // from this image's proportions and written back into the
                                    // shared settings. When aspectToWidth is set, the width stays
                                    // fixed and the height is derived per image; otherwise the
                                    // height is fixed and the width is derived.
                                    if(SettingUtility.getInstance().isIsmainRation()) {
                                        if(aspectToWidth){
                                            SettingUtility.getInstance().setImageHeight(ResizeImageUtility.CalculateNewHeight(mediaObject.getWidth(), mediaObject.getHeight(), SettingUtility.getInstance().getImageWidth()));
                                        }else{
                                            SettingUtility.getInstance().setImageWidth(ResizeImageUtility.CalculateNewWidth(mediaObject.getWidth(), mediaObject.getHeight(), SettingUtility.getInstance().getImageHeight()));
                                        }
                                    }


                                    // Debug output of the width and height actually passed to the
                                    // resize call below.
                                    System.out.println("ere=="+SettingUtility.getInstance().getImageWidth()+"----"+SettingUtility.getInstance().getImageHeight());
                                    ResizeImageUtility resizeImageUtility = new ResizeImageUtility() {
                                        @Override
                                        public void OnImageResizeSuccess(String ResultPath, boolean success) {
                                            // On success the result is recorded with status 1, the
                                            // original is deleted if that setting is on, and the
                                            // media scanner is asked to index the new file.
                                            if (success) {
                                                filecopycount++;
                                                compressDialog.updatetext(compressimageSize, filecopycount, true);
                                                AddResultIteam(new File(ResultPath), null, Math.round(mediaObject.getWidth()) + "", Math.round(mediaObject.getHeight()) + "",1);

                                                if (SettingUtility.getInstance().isDeleteOrignalPhoto()) {
                                                    FolderUtility.DeleteFiles(mediaObject.getPath(), mactivity);
                                                }
                                                mactivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(ResultPath))));
                                            }else{
                                                filecopycount++;
                                                compressDialog.updatetext(compressimageSize, filecopycount, true);
                                                AddResultIteam(null, new File(mediaObject.getPath()), Math.round(mediaObject.getWidth()) + "", Math.round(mediaObject.getHeight()) + "", 3);
                                                System.out.println("compressResult21==" + mediaObject.getPath());
                                            }
                                        }
                                    };

                                    // The output keeps the source file's name, and the target size
                                    // is read from the settings after the ratio adjustment above.
                                    resizeImageUtility.resizeImageByWidthAndHeight(new File(mediaObject.getPath()), new File(mediaObject.getPath()).getName(), SettingUtility.getInstance().getImageWidth(), SettingUtility.getInstance().getImageHeight());

                                } else {
                                    ResizeImageUtility resizeImageUtility = new ResizeImageUtility() {
                                        @Override
                                        public void OnImageResizeSuccess(String ResultPath, boolean success) {
                                            // A failure is recorded with status 3 and keeps the
                                            // original.
                                            filecopycount++;
                                            compressDialog.updatetext(compressimageSize, filecopycount, true);
                                            AddResultIteam(success ? new File(ResultPath) : null, new File(mediaObject.getPath()), Math.round(mediaObject.getWidth()) + "", Math.round(mediaObject.getHeight()) + "", success ? 1 : 3);
                                            // The original is removed only after a successful
                                            // resize, never after a failure.
                                            if (success && SettingUtility.getInstance().isDeleteOrignalPhoto()) {
                                                FolderUtility.DeleteFiles(mediaObject.getPath(), mactivity);

                                            }
                                            System.out.println("compressResult21==" + ResultPath);
                                            mactivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(ResultPath))));

                                        }
                                    };

                                    // The original dimensions are rounded and passed along so the
                                    // utility can scale them by the percentage.
                                    resizeImageUtility.resizeImageByPercentage(new File(mediaObject.getPath()), percentage, new File(mediaObject.getPath()).getName(), Math.round(mediaObject.getWidth()), Math.round(mediaObject.getHeight()));
                                }

                            } else {
                                // Skipped images still advance the counter and get a status 2
                                // entry, so the dialog reaches its total.
                                filecopycount++;
                                compressDialog.updatetext(compressimageSize, filecopycount, true);
                                AddResultIteam(null, new File(mediaObject.getPath()), Math.round(mediaObject.getWidth()) + "", Math.round(mediaObject.getHeight()) + "", 2);
                                System.out.println("compressResult21==" + mediaObject.getPath());
                            }
                            imageIndex++;
                        }

                    } catch (Exception e) {
                    } finally {
                        // A finally block runs whether the loop finished, was cancelled or threw,
                        // because any exception ends the loop through the empty catch above.
                        hand.sendEmptyMessage(0);

                    }
                }
            };


        } catch (Exception e) {

        }
        // The worker runs alongside the caller, so StartResize returns before any image has been
        // processed.
        thread.start();
    }

    /**
     * Status 1 means resized and needs file; status 2 (skipped) and status 3 (failed) need
     * oldfile. The shared list is returned after the new entry is appended.
     */
    public ArrayList<CompressResult> AddResultIteam(File file, File oldfile, String realwidth, String realhigh, int status) {
        if(file!=null){
            // The result's real dimensions are read only when a result file exists, and the status
            // 1 branch below depends on them.
            size = new SizeFromImage(file.getAbsolutePath());
        }
        CompressResult compressResult = new CompressResult();
        compressResult.setStatus(status);
        // Only status 3 gets the resolution message; statuses 1 and 2 both get the skip-size
        // message.
        if (status == 3) {
            compressResult.setSelectionSkipPhotoSize("The resolution (" + realwidth + " x " + realhigh + ") of the photo is to large to handle");
        }else{

            compressResult.setSelectionSkipPhotoSize("The size of photo is less then " + SettingUtility.getInstance().getSkipphoto() + "K");

        }
        if (status == 1) {
            // A 4000 x 3000 photo resized to 2000 x 1500 yields " 4000x3000  →  2000x1500", and
            // the entry points at the new file.
            compressResult.setSize(" " + realwidth + "x" + realhigh + "  " + "\u2192"+"  " + size.width() + "x" + size.height());
            compressResult.setImahePath(file.getPath());

        }else{
            // Skipped and failed entries point at the original and show its formatted file size
            // plus its original dimensions.
            compressResult.setImahePath(oldfile.getAbsolutePath());
            compressResult.setSize("Size " + FolderUtility.FileSize(new File(oldfile.getAbsolutePath()).length(), mactivity) + " " + realwidth + "x" + realhigh);

        }
        System.out.println("compressResult=="+compressResult);
        // Appended to the static list owned by CompressImageHandler, where every handler's results
        // collect until the next constructor call replaces it.
        CompressImageHandler.compressResultList.add(compressResult);
        return CompressImageHandler.compressResultList;
    }


}
