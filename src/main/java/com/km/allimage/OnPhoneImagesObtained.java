/*
 * Callback through which the image loader returns its images and albums.
 */
package com.km.allimage;

import java.util.ArrayList;

public interface OnPhoneImagesObtained {
    void onComplete(ArrayList<MediaObject> allMedia,ArrayList<GalleryPhotoAlbum> arrayListAlbum1,int possition);
    void onError();
}
