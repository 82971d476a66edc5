/*
 * Reads the default display's pixel size into a fresh DisplayMetrics on each call, so each result
 * reflects the current orientation.
 */
package com.fenneno.utility;

import android.app.Activity;
import android.util.DisplayMetrics;

public class ScreenDimension {

    /**
     * Screen width in pixels.
     */
    public static int getWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics fills the passed object in place.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * Screen height in pixels.
     */
    public static int getHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }
}
