package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the AVLoadingIndicatorView library's view, written for this project: a plain view shown while loading. */
public class AVLoadingIndicatorView extends View {
    public AVLoadingIndicatorView(Context context) {
        super(context);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
