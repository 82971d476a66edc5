package com.norsario.imageview;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Reports taps on the picture shown in an ImageView.
 */
public class PhotoViewAttacher extends GestureDetector.SimpleOnGestureListener {

    public interface OnPhotoTapListener {
        /**
         * x and y are the tap's place within the shown picture, from 0 to 1.
         */
        void onPhotoTap(View view, float x, float y);
    }

    private final ImageView mImageView;
    private final GestureDetector mGestureDetector;
    private OnPhotoTapListener mPhotoTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        mGestureDetector = new GestureDetector(imageView.getContext(), this);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    public boolean onTouchEvent(MotionEvent ev) {
        return mGestureDetector.onTouchEvent(ev);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    /**
     * The picture's rectangle on screen is its drawable bounds mapped by the image matrix; with
     * no drawable the whole view counts. Taps outside it are not reported.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (mPhotoTapListener == null) {
            return false;
        }
        Drawable d = mImageView.getDrawable();
        RectF rect;
        if (d != null) {
            rect = new RectF(d.getBounds());
            mImageView.getImageMatrix().mapRect(rect);
            rect.offset(mImageView.getPaddingLeft(), mImageView.getPaddingTop());
        } else {
            rect = new RectF(0, 0, mImageView.getWidth(), mImageView.getHeight());
        }
        if (rect.width() > 0 && rect.height() > 0 && rect.contains(e.getX(), e.getY())) {
            mPhotoTapListener.onPhotoTap(mImageView,
                    (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
            return true;
        }
        return false;
    }
}
