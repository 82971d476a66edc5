package com.km.allimage;

/**
 * One image: its file path and its size in pixels.
 */
public class MediaObject {

    private String path;
    private float width;
    private float height;

    public MediaObject(String path, float width, float height) {
        this.path = path;
        this.width = width;
        this.height = height;
    }

    public String getPath() {
        return path;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
