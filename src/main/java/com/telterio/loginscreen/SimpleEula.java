package com.telterio.loginscreen;

import android.app.Activity;
import android.app.AlertDialog;

import com.quavomex.mobilephotocompressresize.R;

/**
 * Shows the Terms of Service in a dialog that the user closes.
 */
public class SimpleEula {

    private Activity mActivity;

    public SimpleEula(Activity context) {
        mActivity = context;
    }

    public void show() {
        new AlertDialog.Builder(mActivity)
                .setTitle(R.string.eula_title)
                .setMessage(R.string.eula_text)
                .setPositiveButton(R.string.eula_close, null)
                .show();
    }
}
