/*
 * Adjusts an activity's status bar and action bar. One method sets the light-status-bar flag and
 * another flips it, and both then apply a color but do nothing below Android M. The third hides a
 * support action bar when one is given.
 */
package com.fenneno.utility;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.ActionBar;

public class ActionbarUtility {

    public static void setLightStatusBar(Activity activity, int colorcode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//Android M Or Over

            // OR keeps every other system UI flag that is already set.
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | activity.getWindow().getDecorView().getSystemUiVisibility());
            activity.getWindow().setStatusBarColor(colorcode);
        }
    }

    public static void Statusbarcolor(Activity activity, int colorcode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // XOR flips the flag, so calling this twice restores the original icon style.
            activity.getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility() ^ View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            //set Status bar Color
            activity.getWindow().setStatusBarColor(colorcode);

        }
    }

    public static void HideActionBar(ActionBar supportActionBar) {
        if(supportActionBar!=null) {
            supportActionBar.hide();
        }

    }
}
