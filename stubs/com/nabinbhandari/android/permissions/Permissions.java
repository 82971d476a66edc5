package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Stand-in for the Permissions library's Permissions, written for this project: check calls
 * onGranted at once when every permission is held, else asks for the missing ones through
 * PermissionsActivity, which answers the handler. The rationale and options are not shown.
 */
public class Permissions {
    public static void check(Context context, String[] permissions, String rationale, Options options, PermissionHandler handler) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) missing.add(permission);
        }
        if (missing.isEmpty()) {
            handler.onGranted();
            return;
        }
        PermissionsActivity.caller = context;
        PermissionsActivity.handler = handler;
        context.startActivity(new Intent(context, PermissionsActivity.class)
                .putExtra(PermissionsActivity.EXTRA_PERMISSIONS, missing.toArray(new String[0])));
    }

    public static class Options {
        public Options setRationaleDialogTitle(String title) {
            return this;
        }

        public Options setSettingsDialogTitle(String title) {
            return this;
        }

        public Options setSettingsDialogMessage(String message) {
            return this;
        }
    }
}
