/*
 * Reads device images from MediaStore into an album list and a flat image list, and hands both to
 * OnPhoneImagesObtained callbacks on the caller's thread. getPhotoList and getMyWorkfolder follow
 * the same steps. Each first scans every image row to collect one album per bucket behind an "All
 * Images" placeholder at index 0. Each then queries every album's images into the static
 * allimagelist and finally rewrites the placeholder with a cover and a combined total. The album
 * list is an instance field, so getImageByFolderName reports the albums of the last scan run on
 * the same instance, or null if none ran. allimagelist and cursorData are static and so shared
 * between instances; each scan or folder query replaces them with new lists.
 */
package com.km.allimage;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.util.ArrayList;

public class DeviceImageManager {

    /**
     * Holds the cursor of the latest per-bucket query; each method that opens it closes it after
     * reading.
     */
    public Cursor mPhotoCursor = null;
    /**
     * Reset by each scan and then filled bucket by bucket in getAllImagesByBucketId.
     */
    public static ArrayList<MediaObject> allimagelist = new ArrayList<>();
    public static ArrayList<MediaObject> cursorData;
    /**
     * Null until getPhotoList or getMyWorkfolder runs; IstBucketId and every callback read it.
     */
    private ArrayList<GalleryPhotoAlbum> arrayListAlbums;

    public DeviceImageManager() {
        cursorData = new ArrayList<>();
    }

    public void getPhotoList(final Activity activity, final OnPhoneImagesObtained callback) {
        arrayListAlbums = new ArrayList<GalleryPhotoAlbum>();
        allimagelist = new ArrayList<>();
        GalleryPhotoAlbum allImagesAlbum = new GalleryPhotoAlbum();
        allImagesAlbum.setBucketId(-1);
        allImagesAlbum.setBucketName("All Images");
        allImagesAlbum.setDateTaken("");
        allImagesAlbum.setData("");
        // The placeholder's bucket id of -1 is now in the list, so IstBucketId rejects any row
        // whose bucket id is -1, and real albums are appended from index 1.
        arrayListAlbums.add(allImagesAlbum);
        Uri uri;
        Cursor cursor;
        int column_index_folder_name;
        int column_dateTaken;
        int column_index_data;
        int column_bucketId;
        uri = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATE_TAKEN,
                MediaStore.Images.Media.DATA};
        // No selection or sort, so there is one row per image and each bucket appears as many
        // times as it has images.
        cursor = activity.getContentResolver().query(uri, projection, null, null, null);
        Log.v("ListingImages", " query count=" + cursor.getCount());
        if (cursor.moveToFirst()) {
            column_index_folder_name = cursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME);
            column_dateTaken = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_TAKEN);
            column_index_data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
            column_bucketId = cursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_ID);
            do {
                String bucketName = cursor.getString(column_index_folder_name);
                String dateTaken = cursor.getString(column_dateTaken);
                String data = cursor.getString(column_index_data);
                long bucketId = cursor.getInt(column_bucketId);
                // Only a bucket's first row in cursor order makes an album, so its date and path
                // come from that row. For example, three images in bucket 7 give one album whose
                // count from photoCountByAlbum is 3.
                if (IstBucketId(bucketId)) {
                    if (bucketName != null && bucketName.length() > 0) {
                        GalleryPhotoAlbum obj_model = new GalleryPhotoAlbum();
                        obj_model.setBucketId(bucketId);
                        obj_model.setBucketName(bucketName);
                        obj_model.setDateTaken(dateTaken);
                        obj_model.setData(data);
                        // One extra count query per new bucket, run while the outer cursor is
                        // still open.
                        obj_model.setTotalCount(photoCountByAlbum(activity, bucketId));
                        arrayListAlbums.add(obj_model);
                        Log.v("ListingImages", " bucket=" + bucketName
                                + "  date_taken=" + dateTaken + "  _data=" + data
                                + " bucket_id=" + bucketId);
                    }
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        try {
            // The placeholder at index 0 is queried too, with bucket id -1. When an inner query
            // throws, onError is called and the loop goes on, so onComplete still follows.
            for (int j = 0; j < arrayListAlbums.size(); j++) {
                // Each album only adds to allimagelist; an exception in its query calls onError.
                getAllImagesByBucketId(activity, arrayListAlbums.get(j).getBucketId(), callback, false,false);
            }
            // Replaces the placeholder with the first loaded image as its cover and the combined
            // image count, then reports the lists. If no image was loaded, get(0) throws, and the
            // catch delivers the lists through onComplete with the placeholder still at index 0.
            if (true) {
                GalleryPhotoAlbum model = new GalleryPhotoAlbum();
                model.setBucketId(-1);
                model.setBucketName("All Images");
                model.setDateTaken("");
                model.setData(allimagelist.get(0).getPath());
                model.setTotalCount(allimagelist.size());
                arrayListAlbums.set(0, model);

            }
            // The third argument is always 0 on this path.
            callback.onComplete(allimagelist, arrayListAlbums, 0);

        } catch (Exception e) {
            callback.onComplete(allimagelist, arrayListAlbums, 0);
        }
    }

    /**
     * isGetAll true skips the query and reports the current lists. Otherwise the bucket's images
     * are appended, newest DATE_TAKEN first within that bucket. Because buckets are appended in
     * album order, allimagelist is not sorted across buckets. isLoad decides whether success or an
     * empty bucket is reported.
     */
    public void getAllImagesByBucketId(Activity activity, final long bucketId, final OnPhoneImagesObtained callback, boolean isLoad, boolean isGetAll) {
        try {
            if (!isGetAll) {
                String sort = android.provider.MediaStore.Images.Media.DATE_TAKEN + " DESC";
                // The numeric id is written straight into the selection, with no bound arguments.
                String bucketId1 = android.provider.MediaStore.Images.Media.BUCKET_ID + "=" + bucketId;
                mPhotoCursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, bucketId1, null, sort);
                if (mPhotoCursor.getCount() > 0) {
                    allimagelist.addAll(Utils.extractMediaList(mPhotoCursor, MediaType.PHOTO));
                    if (isLoad) {
                        callback.onComplete(allimagelist, arrayListAlbums, 0);
                    }
                } else {
                    // When isLoad is false an empty bucket adds nothing and reports nothing.
                    if (isLoad) {
                        callback.onError();
                    }
                }
                mPhotoCursor.close();

            } else {
                callback.onComplete(allimagelist, arrayListAlbums, 0);

            }
        } catch (Exception e) {
            e.printStackTrace();
            // Runs whatever isLoad is, so a scan can call onError during its loop.
            callback.onError();
        }
    }


    /**
     * Counts a bucket's images, with -1 meaning every image and so no selection. It returns 0 when
     * there are no rows or the query throws, which makes a failure look like an empty album.
     */
    public int photoCountByAlbum(Activity activity, long bucketId) {
        try {
            String sort = android.provider.MediaStore.Images.Media.DATE_TAKEN + " DESC";
            String[] albumName = {String.valueOf(bucketId)};
            boolean isAll = (String.valueOf(bucketId).equals("-1"));
            // Unlike the other bucket queries, this one binds the id as a selection argument.
            String bucketId1 = android.provider.MediaStore.Images.Media.BUCKET_ID + " = ?";
            Cursor imagecursor = activity.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, isAll ? null : bucketId1, isAll ? null : albumName, sort);
            System.out.println("mPhotoCursor==" + imagecursor.getCount());
            int count = imagecursor.getCount();
            imagecursor.close();
            if (count > 0) {
                return count;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Loads one bucket into a fresh cursorData list, so lists handed out by earlier calls are not
     * changed afterwards. model is passed through untouched as the callback's third argument.
     */
    public void getImageByFolderName(Activity activity, long bucketId, final OnPhoneImagesObtained callback, int model) {
        cursorData = new ArrayList<>();
        try {
            String sort = android.provider.MediaStore.Images.Media.DATE_TAKEN + " DESC";
            String bucketId1 = android.provider.MediaStore.Images.Media.BUCKET_ID + "=" + bucketId;
            mPhotoCursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, bucketId1, null, sort);
            if (mPhotoCursor.getCount() > 0) {
                cursorData.addAll(Utils.extractMediaList(mPhotoCursor, MediaType.PHOTO));
                callback.onComplete(cursorData, arrayListAlbums, model);
            } else {
                callback.onError();
            }
            mPhotoCursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError();
        }
    }
  /**
   * Same flow as getPhotoList, but only buckets named Resize_km, CropImage_km or Compress_km
   * become albums. The final allimagelist therefore holds only images from those folders.
   */
  public void getMyWorkfolder(Activity activity, final OnPhoneImagesObtained callback) {
        arrayListAlbums = new ArrayList<GalleryPhotoAlbum>();
        allimagelist = new ArrayList<>();
        GalleryPhotoAlbum allImagesAlbum = new GalleryPhotoAlbum();
        allImagesAlbum.setBucketId(-1);
        allImagesAlbum.setBucketName("All Images");
        allImagesAlbum.setDateTaken("");
        allImagesAlbum.setData("");
        arrayListAlbums.add(allImagesAlbum);

        Uri uri;
        Cursor cursor;
        int column_index_folder_name;
        int column_dateTaken;
        int column_index_data;
        int column_bucketId;
        uri = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATE_TAKEN,
                MediaStore.Images.Media.DATA};
        cursor = activity.getContentResolver().query(uri, projection, null, null, null);
        Log.v("ListingImages", " query count=" + cursor.getCount());
        if (cursor.moveToFirst()) {
            column_index_folder_name = cursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME);
            column_dateTaken = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_TAKEN);
            column_index_data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
            column_bucketId = cursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_ID);
            do {
                String bucketName = cursor.getString(column_index_folder_name);
                String dateTaken = cursor.getString(column_dateTaken);
                String data = cursor.getString(column_index_data);
                long bucketId = cursor.getInt(column_bucketId);
                if (bucketName != null && bucketName.length() > 0) {
                    if (IstBucketId(bucketId)) {
                        // Compared ignoring case, so a bucket named "resize_KM" also matches.
                        if (bucketName.equalsIgnoreCase("Resize_km") || bucketName.equalsIgnoreCase("CropImage_km") || bucketName.equalsIgnoreCase("Compress_km")) {
                            GalleryPhotoAlbum obj_model = new GalleryPhotoAlbum();
                            obj_model.setBucketId(bucketId);
                            obj_model.setBucketName(bucketName);
                            obj_model.setDateTaken(dateTaken);
                            obj_model.setData(data);
                            obj_model.setTotalCount(photoCountByAlbum(activity, bucketId));
                            arrayListAlbums.add(obj_model);
                        }
                    }

                    // Logged for every image row with a name, whether or not its bucket became an
                    // album.
                    Log.v("ListingImages", " bucket=" + bucketName
                            + "  date_taken=" + dateTaken + "  _data=" + data
                            + " bucket_id=" + bucketId);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        try {
            for (int j = 0; j < arrayListAlbums.size(); j++) {
                getAllImagesByBucketId(activity, arrayListAlbums.get(j).getBucketId(), callback, false,false);
            }


            // for All Folder preview images
            if (true) {
                // As in getPhotoList, get(0) throws when none of the three folders has images, and
                // the catch then reports the lists with the empty placeholder.
                GalleryPhotoAlbum model = new GalleryPhotoAlbum();
                model.setBucketId(-1);
                model.setBucketName("All Images");
                model.setDateTaken("");
                model.setData(allimagelist.get(0).getPath());
                model.setTotalCount(allimagelist.size());
                arrayListAlbums.set(0, model);
            }
            callback.onComplete(allimagelist, arrayListAlbums, 0);
        } catch (Exception e) {
            callback.onComplete(allimagelist, arrayListAlbums, 0);
        }

    }

    /**
     * Returns true when no album in the list has this id yet. The search is linear, so a scan
     * costs about rows times albums.
     */
    private boolean IstBucketId(long bucketId) {
        for (int i = 0; i < arrayListAlbums.size(); i++) {
            if (arrayListAlbums.get(i).getBucketId() == bucketId) {
                return false;
            }
        }
        return true;
    }

    /**
     * Selects images whose SIZE is over 5000000 bytes. The same list goes to the callback,
     * together with an empty album list and 0, and is then returned. A null cursor still reports
     * an empty list.
     */
    public ArrayList<MediaObject> getLargeImageFile(Context context, OnPhoneImagesObtained callback) {
        ArrayList<MediaObject> files = new ArrayList<>();
        Uri EXTERNAL_CONTENT_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.SIZE};
        String selection = MediaStore.Images.Media.SIZE + ">?";
        String[] selectionArgs = new String[]{"5000000"};
        // Passes null as the projection, so every column comes back for Utils.extractMediaList.
        Cursor photoCursor = context.getContentResolver().query(EXTERNAL_CONTENT_URI, null, selection, selectionArgs, null);
        if (photoCursor != null) {
            files.addAll(Utils.extractMediaList(photoCursor, MediaType.PHOTO));
            photoCursor.close();
        }
        callback.onComplete(files, new ArrayList<>(), 0);
        return files;
    }
}
