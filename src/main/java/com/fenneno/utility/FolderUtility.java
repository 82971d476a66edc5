/*
 * Manages the app's image folders on shared storage and keeps the media index in step with file
 * changes. mainfolder resolves and creates the root, and the resize, compress and crop helpers
 * each build on it and create their own subfolder. The delete and scan helpers remove files and
 * either notify the media scanner or drop MediaStore rows. The rest format byte sizes and resolve
 * content URIs to paths.
 */
package com.fenneno.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.text.DecimalFormat;

public class FolderUtility {

    public static final String ResizeFoldername="Resize_km";
    public static final String CompressFolderName="Compress_km";
    public static final String CropFolderName="CropImage_km";
    public static  String MainFolderName="Photo Compress_km";
    public static File wallpaperDirectory;

    /**
     * On Android 11 and later the root lives in the public DCIM directory, and earlier at the top
     * of external storage. The result is also kept in wallpaperDirectory.
     */
    public static File mainfolder() {

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        {     wallpaperDirectory = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM)  + "/" + MainFolderName);
        }
        else
        {
            wallpaperDirectory = new File(Environment.getExternalStorageDirectory() + "/" + MainFolderName);
        }          // Create storage directories, if they don't exist
        // The result of mkdirs is ignored, so the File is returned whether the folders were
        // created, already existed or could not be made.
        wallpaperDirectory.mkdirs();
        return wallpaperDirectory;
    }
    public static void DeleteFiles(String path, Context context) {

        File fdelete = new File(path);
        if (fdelete.exists()) {
            new File(path).delete();
            // The scan request for the now-missing path lets the media scanner drop its entry.
            context.sendBroadcast(
                    new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(new File(path))));
        }
    }
    /**
     * Deletes only the direct children and then the folder itself. File.delete removes only empty
     * directories, so a subfolder that still holds files survives, and so does this folder. A
     * non-directory, or one whose listing is null, is left untouched.
     */
    public static void DeleteFolder(File file, Context context) {
        if (file.isDirectory()) {
            String[] fileInsideFolder = file.list();
            if (fileInsideFolder != null) {
                for (int i = 0; i < fileInsideFolder.length; i++) {
                    File fileint = new File(file, fileInsideFolder[i]);
                    fileint.delete();
                }
                DeleteFiles(file.getAbsolutePath(),context);
            }
        }
    }

    public static File ResizeImageFolder() {
        // Each call goes through mainfolder, so the root is recreated if it was removed.
        File ResizeImageDir=new File(mainfolder()+"/"+ResizeFoldername);

        ResizeImageDir.mkdirs();
        return ResizeImageDir;
    }

    public static File CompressImageFolder() {
            File CompressFolder =new File(mainfolder()+"/"+CompressFolderName);
            CompressFolder.mkdirs();
            return CompressFolder;

    }

    public static File CropImageFolder() {
        File CroImageDir=new File(mainfolder()+"/"+CropFolderName);

        CroImageDir.mkdirs();
        return CroImageDir;
    }

    /**
     * Returns false when the old file or its parent folder is missing, and otherwise the result of
     * renameTo.
     */
    public static boolean renameFiles(File fold, File fnew) {
        File parentFolder = fold.getParentFile();
        if (parentFolder.exists()) {

            if (fold.exists()) {
                return fold.renameTo(fnew);
            }
        }
        return false;
    }
    public static void ScaneGallery(final Activity activity, String path, final boolean isDelete){
        try
        {
            // The callback runs after the scan. With isDelete set and the file found in the index,
            // its MediaStore row is deleted, while a null uri means the path was not indexed.
            MediaScannerConnection.scanFile(activity, new String[] { path }, null, new MediaScannerConnection.OnScanCompletedListener() {
                public void onScanCompleted(String path, Uri uri) {


                    if (isDelete && uri != null) {

                        activity.getContentResolver().delete(uri, null, null);
                    }
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Does the same scan-and-optionally-delete as ScaneGallery, but takes any Context.
     */
    private static void scanFile(String path, final boolean isDelete, final Context context) {
        try {
            MediaScannerConnection.scanFile(context, new String[]{path}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                    if (isDelete && uri != null) {
                        context.getContentResolver().delete(uri, null, null);
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static String FileSize(long size,Context context) {

        if (size <= 0) return "0";
        final String[] units = new String[] {"B", "KB", "MB", "GB", "TB", "PB", "EB" };
        // The unit index is the base-1024 logarithm, truncated. 1536 bytes gives 1.06, so index 1
        // and 1536/1024 = "1.5 KB", while 1023 gives index 0 and "1,023 B".
        int digitGroups = (int) (Math.log10(size)/Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size/Math.pow(1024, digitGroups)) + " " + units[digitGroups];

    }

    /**
     * A null cursor, or one with no row or no DATA column, falls back to the URI's own path.
     */
    public static String getRealPathFromURI(Uri contentUri, Activity context) {
        Cursor cursor = context.getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        } else {
            int index = cursor.moveToFirst() ? cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA) : -1;
            String path = index >= 0 ? cursor.getString(index) : contentUri.getPath();
            cursor.close();
            return path;
        }
    }
}
