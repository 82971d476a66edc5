package com.km.allimage;

import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;

public class Utils {

    /**
     * One MediaObject per cursor row, from its path, width and height columns. Photo and video
     * rows use the same column names.
     */
    public static ArrayList<MediaObject> extractMediaList(Cursor cursor, MediaType mediaType) {
        ArrayList<MediaObject> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            int dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
            int widthIndex = cursor.getColumnIndex(MediaStore.MediaColumns.WIDTH);
            int heightIndex = cursor.getColumnIndex(MediaStore.MediaColumns.HEIGHT);
            do {
                list.add(new MediaObject(cursor.getString(dataIndex),
                        cursor.getFloat(widthIndex), cursor.getFloat(heightIndex)));
            } while (cursor.moveToNext());
        }
        return list;
    }
}
