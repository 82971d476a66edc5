package com.nabinbhandari.android.permissions;

import android.content.Context;

import java.util.ArrayList;

/** Stand-in for the Permissions library's PermissionHandler, written for this project: told whether the asked permissions were granted. */
public abstract class PermissionHandler {
    public abstract void onGranted();

    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
    }
}
