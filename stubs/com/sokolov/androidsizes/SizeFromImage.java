package com.sokolov.androidsizes;

import android.graphics.BitmapFactory;

/**
 * Stand-in for the androidsizes library's SizeFromImage, written for this project: the pixel size
 * of an image file, read from its header.
 */
public class SizeFromImage implements ISize {
    private final BitmapFactory.Options bounds = new BitmapFactory.Options();

    public SizeFromImage(String path) {
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
    }

    @Override
    public int width() {
        return bounds.outWidth;
    }

    @Override
    public int height() {
        return bounds.outHeight;
    }
}
