/*
 * Compresses the images in MenuScreen.selectedImagePath on a worker thread, shows progress in a
 * CompressProgressDialog and records one CompressResult per image in the static
 * compressResultList. Each image larger than the skip size in SettingUtility goes to
 * CompressImageBySize in size mode (compressType 1) or quality mode. The returned path is stored
 * in the shared path field, and AddResultIteam then reads it. Images at or below the skip size are
 * recorded with status 2 and left unchanged. The worker checks CompressProgressDialog.IsCancel
 * before each image, and however the loop ends, a Handler message resets the count and interrupts
 * the thread if it is still alive.
 */
package com.km.compressImage;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.fenneno.bankmanager.MenuScreen;
import com.fenneno.utility.FolderUtility;
import com.ralderix.CompressImageBySize;
import com.km.allimage.MediaObject;

import java.io.File;
import java.util.ArrayList;

public class CompressImageHandler {
    /**
     * The list is static, and this class only appends to it, one entry per image processed.
     */
    public static ArrayList<CompressResult> compressResultList = new ArrayList<>();
    CompressProgressDialog compressDialog;
    int imageIndex;
    Activity mactivity;
    CompressImageBySize compressImageBySize;

    int compressimageSize = 0;
    Thread thread = null;
    int filecopycount = 0;
    /**
     * Holds the output path for the current image. The worker writes it and then calls
     * AddResultIteam, which reads it on the same thread.
     */
    String path;
    String compressimageInKbSize = "1";
    int compressType;

    public CompressImageHandler(Activity mactivity, String compressimageInKbSize, int compressType) {
        this.mactivity = mactivity;
        this.compressimageInKbSize = compressimageInKbSize;
        compressImageBySize = new CompressImageBySize();
        this.compressType = compressType;
    }

    public void StartCompressBySize() {
        try {
            // The count is read once here and used as a fixed bound for the loop.
            compressimageSize = MenuScreen.selectedImagePath.size();
            compressDialog = new CompressProgressDialog(mactivity);
            // The dialog opens at 0/total before the worker starts, because filecopycount is still
            // 0 on this new instance.
            compressDialog.CompressDialog(filecopycount, compressimageSize, false);
            // The Handler is created on the calling thread, the UI thread when started from
            // onClick, so handleMessage runs there after the worker finishes.
            final Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    filecopycount = 0;

                    if (thread != null) {
                        if (thread.isAlive()) {
                            thread.interrupt();
                        }
                    }
                }
            };
            thread = new Thread() {

                @Override
                public void run() {
                    super.run();
                    try {
                        // The size text is stored once and read back for each image, so every
                        // image parses the same value: "500" becomes 500.
                        SettingUtility.getInstance().setSizeInKb(compressimageInKbSize);
                        for (imageIndex = 0; imageIndex < compressimageSize; imageIndex++) {
                            // The flag is checked only between images, so a cancel during an image
                            // lets that image finish and be recorded.
                            if (CompressProgressDialog.IsCancel) {
                                break;
                            }
                            MediaObject contents = MenuScreen.selectedImagePath.get(imageIndex);

                            File SorceFile = new File(contents.getPath());
                            // Sizes are whole KB, rounded down. With a skip size of 1, a 1500-byte
                            // file (1 KB) is skipped and a 2048-byte file (2 KB) is compressed.
                            long size = (SorceFile.length() / 1024);
                            if (size > SettingUtility.getInstance().getSkipphoto()) {

                                try {
                                    if (compressType == 1) {

                                        path = compressImageBySize.compressImageBySize(mactivity, new File(contents.getPath()), 0,
                                                100.0f, Integer.parseInt(SettingUtility.getInstance().getSizeInKb()), new File(contents.getPath()).getName());

                                    } else {
                                        path = compressImageBySize.compressImageBySize(mactivity, new File(contents.getPath()), -1,
                                                Integer.parseInt(SettingUtility.getInstance().getQualiotyPercentage()), Integer.parseInt(SettingUtility.getInstance().getSizeInKb()), new File(contents.getPath()).getName());
                                    }
                                } catch (NumberFormatException e) {
                                    // A size or quality that is not a number fails this image.
                                    path = null;
                                }

                                // The count goes up whether or not a path came back, so progress
                                // reaches the total and the dialog can switch to Done.
                                filecopycount++;
                                compressDialog.updatetext(compressimageSize, filecopycount, false);
                                // AddResultIteam reads the shared path field, so it must run after
                                // path is set for this image. No path is a failure, status 3.
                                AddResultIteam(new File(contents.getPath()), "" + Math.round(contents.getWidth()), "" + Math.round(contents.getHeight()), path != null ? 1 : 3);
                                // The original is deleted only when a compressed file exists and
                                // the setting is on.
                                if (path != null && SettingUtility.getInstance().isDeleteOrignalPhoto()) {
                                    FolderUtility.DeleteFiles(contents.getPath(), mactivity);
                                }
                            } else {

                                // Skipped images still count toward progress and are recorded with
                                // status 2.
                                filecopycount++;

                                compressDialog.updatetext(compressimageSize, filecopycount, false);
                                AddResultIteam(new File(contents.getPath()), "" + Math.round(contents.getWidth()), "" + Math.round(contents.getHeight()), 2);
                            }

                        }
                    } catch (Exception e) {

                    } finally {
                        // The message is sent in finally, so the handler still runs if an
                        // exception ends the loop early.
                        handler.sendEmptyMessage(0);
                    }

                }
            };

        } catch (Exception e) {

        }
        thread.start();
    }

    public ArrayList<CompressResult> AddResultIteam(File file, String width, String height, int OutcomesofCompressImage) {


        // Only status 1 uses this path, where it is the compressed file.
        String localpath = path;

        CompressResult compressResult = new CompressResult();

        // Every result carries the skip-size text: a skip size of 100 gives "...less then 100K".
        compressResult.setSelectionSkipPhotoSize("The size of photo is less then " + SettingUtility.getInstance().getSkipphoto() + "K");

        int status = OutcomesofCompressImage;

        compressResult.setStatus(status);


        // Status 1 shows the original size, an arrow, then the compressed size, and points at the
        // new file. Other statuses keep the source path and show its size followed by width x
        // height, such as 800x600.
        if (status == 1) {

            compressResult.setSize(FolderUtility.FileSize(file.length(), mactivity) + " \u2192 " + FolderUtility.FileSize(new File(localpath).length(), mactivity));
            compressResult.setImahePath(localpath);

        } else {
            compressResult.setImahePath("" + file.getPath());
            compressResult.setSize(FolderUtility.FileSize(new File(file.getAbsolutePath()).length(), mactivity)+" "+ width+"x"+height);
        }

        System.out.println("compressResult==" + compressResult);
        compressResultList.add(compressResult);
        return compressResultList;
    }
}
