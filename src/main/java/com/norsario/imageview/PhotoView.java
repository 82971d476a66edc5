/*
 * ImageView whose touch events go first to a PhotoViewAttacher built in the constructor. The
 * attacher's gesture detector finds single taps and reports them to the listener set through
 * setOnPhotoTapListener.
 */
package com.norsario.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * ImageView that tells its listener where on the picture it was tapped.
 */
public class PhotoView extends ImageView {

    private final PhotoViewAttacher mAttacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public PhotoView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        // Every constructor chains here, so each instance gets exactly one attacher.
        mAttacher = new PhotoViewAttacher(this);
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        mAttacher.setOnPhotoTapListener(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The attacher's onDown returns true, so a down event is consumed there and never reaches
        // super.onTouchEvent. Later events reach super only when the detector does not handle
        // them.
        return mAttacher.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
