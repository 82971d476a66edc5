/*
 * Holds one image's compression outcome as display text: a status code, a size string, the path to
 * show and the skip-size message.
 */
package com.km.compressImage;

public class CompressResult {
    /**
     * Starts at 1. CompressImageHandler sets 1 when a compressed path exists, 2 when the image was
     * skipped and 3 when compression failed.
     */
    private int status = 1;
    private String size;
    private String imahePath;
    private String selectionSkipPhotoSize;

    public int getStatus() {
        return status;
    }

    public String getSize() {
        return size;
    }

    public String getImahePath() {
        return imahePath;
    }

    public String getSelectionSkipPhotoSize() {
        return selectionSkipPhotoSize;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setImahePath(String imahePath) {
        this.imahePath = imahePath;
    }

    public void setSelectionSkipPhotoSize(String selectionSkipPhotoSize) {
        this.selectionSkipPhotoSize = selectionSkipPhotoSize;
    }
}
