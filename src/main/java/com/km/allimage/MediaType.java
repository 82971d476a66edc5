/*
 * Marks whether a media item is a video or a photo.
 */
package com.km.allimage;

public enum MediaType

{

    VIDEO,
    PHOTO
}
