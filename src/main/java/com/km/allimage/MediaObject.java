package com.km.allimage;

/**
 * One image: its file path and its size in pixels (getWeight is the width).
 */
public class MediaObject {

    private String path;
    private float weight;
    private float height;

    public MediaObject(String path, float weight, float height) {
        this.path = path;
        this.weight = weight;
        this.height = height;
    }

    public String getPath() {
        return path;
    }

    public float getWeight() {
        return weight;
    }

    public float getHeight() {
        return height;
    }
}
