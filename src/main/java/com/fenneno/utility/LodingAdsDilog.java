/*
 * Shows a loading layout as its own activity and exposes the most recently created instance
 * through a static field so other code can reach it. Back simply finishes it.
 */
package com.fenneno.utility;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import com.quavomex.mobilephotocompressresize.R;

public class LodingAdsDilog extends Activity {

    public static LodingAdsDilog lodingAdsDilog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lodingadsdialog);
        lodingAdsDilog=this;
        try {
            // Without an action bar, getActionBar returns null, and the resulting exception is
            // swallowed.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getActionBar().hide();
            }
        } catch (Exception ex) {
        }
    }
    @Override
    public void onBackPressed() {
        finish();
    }
}
