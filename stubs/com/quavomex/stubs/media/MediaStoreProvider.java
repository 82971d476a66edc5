package com.quavomex.stubs.media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the phone's media store (authority "media"), written for this project in place of
 * Robolectric's FakeMediaProvider. Each call indexes the image files under external storage, as the
 * phone's media scanner would have, into an in-memory SQLite table and runs the caller's
 * projection, selection, arguments and sort order there. Delete removes the matching files.
 * Register it with Robolectric.setupContentProvider(MediaStoreProvider.class, "media").
 */
public class MediaStoreProvider extends ContentProvider {
    private static final String TABLE = "images";

    /** A file keeps its _id for the life of the provider, as a row in the phone's store does. */
    private final Map<String, Long> mIds = new HashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        SQLiteDatabase db = index();
        try {
            Cursor c = db.query(TABLE, projection, where(uri, selection),
                    args(uri, selectionArgs), null, null, sortOrder);
            MatrixCursor result = new MatrixCursor(c.getColumnNames(), c.getCount());
            while (c.moveToNext()) {
                Object[] row = new Object[c.getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    int type = c.getType(i);
                    row[i] = type == Cursor.FIELD_TYPE_INTEGER ? (Object) c.getLong(i)
                            : type == Cursor.FIELD_TYPE_NULL ? null : c.getString(i);
                }
                result.addRow(row);
            }
            c.close();
            return result;
        } finally {
            db.close();
        }
    }

    /** Deletes the image files of the matching rows: the one an item URI names, or the selection's. */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = index();
        int count = 0;
        try {
            Cursor c = db.query(TABLE, new String[] {"_data"}, where(uri, selection),
                    args(uri, selectionArgs), null, null, null);
            while (c.moveToNext()) {
                if (new File(c.getString(0)).delete()) {
                    count++;
                }
            }
            c.close();
        } finally {
            db.close();
        }
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    /** content://media/external/images/media/<id> names one row. */
    private static boolean isItem(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && last.matches("\\d+");
    }

    private static String where(Uri uri, String selection) {
        return isItem(uri) ? DatabaseUtils.concatenateWhere("_id = ?", selection) : selection;
    }

    private static String[] args(Uri uri, String[] selectionArgs) {
        if (!isItem(uri)) {
            return selectionArgs;
        }
        String[] id = {uri.getLastPathSegment()};
        return selectionArgs == null ? id : DatabaseUtils.appendSelectionArgs(id, selectionArgs);
    }

    /** Builds the table from the image files now under external storage. */
    private synchronized SQLiteDatabase index() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY, _data TEXT,"
                + " _display_name TEXT, bucket_id INTEGER, bucket_display_name TEXT,"
                + " datetaken INTEGER, _size INTEGER, width INTEGER, height INTEGER)");
        File root = Environment.getExternalStorageDirectory();
        addImages(db, root);
        // A phone keeps the public folders (DCIM, where the app saves) inside the storage root;
        // Robolectric keeps them apart, so they are indexed too.
        File pub = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getParentFile();
        if (!(pub.getAbsolutePath() + File.separator).startsWith(root.getAbsolutePath() + File.separator)) {
            addImages(db, pub);
        }
        return db;
    }

    private void addImages(SQLiteDatabase db, File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                addImages(db, file);
            } else if (file.getName().toLowerCase().matches(".*\\.(jpg|jpeg|png|webp|gif)")) {
                String path = file.getAbsolutePath();
                Long id = mIds.get(path);
                if (id == null) {
                    id = (long) mIds.size() + 1;
                    mIds.put(path, id);
                }
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, bounds);
                File parent = file.getParentFile();
                ContentValues row = new ContentValues();
                row.put("_id", id);
                row.put("_data", path);
                row.put("_display_name", file.getName());
                // The phone's bucket id: the hash of the lower-cased folder path.
                row.put("bucket_id", parent.getAbsolutePath().toLowerCase().hashCode());
                row.put("bucket_display_name", parent.getName());
                row.put("datetaken", file.lastModified());
                row.put("_size", file.length());
                row.put("width", bounds.outWidth);
                row.put("height", bounds.outHeight);
                db.insert(TABLE, null, row);
            }
        }
    }
}
