/*
 * Plain holder for one album's fields, filled through setters and read back through getters. It
 * has no logic, and every field keeps its default (0 or null) until it is set.
 */
package com.km.allimage;

/**
 * One album (media store bucket); data is the path of its cover image.
 */
public class GalleryPhotoAlbum {

    private long bucketId;
    private String bucketName;
    /**
     * Held as text, not as a number, so any parsing or sorting by time is left to the reader.
     */
    private String dateTaken;
    private String data;
    /**
     * Number of images in the album; stays 0 until setTotalCount is called.
     */
    private int totalCount;

    public long getBucketId() {
        return bucketId;
    }

    public void setBucketId(long bucketId) {
        this.bucketId = bucketId;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getDateTaken() {
        return dateTaken;
    }

    public void setDateTaken(String dateTaken) {
        this.dateTaken = dateTaken;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
