/*
 * Posts a task to run on the view's next animation frame.
 */
package com.norsario.imageview;

import android.annotation.SuppressLint;
import android.view.View;

public class SDK16 {

    @SuppressLint({"NewApi"})
    public static void postOnAnimation(View v, Runnable r) {
        v.postOnAnimation(r);
    }

}
