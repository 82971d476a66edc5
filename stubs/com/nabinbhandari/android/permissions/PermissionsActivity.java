package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;

/**
 * Stand-in for the Permissions library's helper screen, written for this project: a transparent
 * activity that asks for the permissions Permissions.check passed, closes, and tells the
 * handler onGranted, or onDenied with the caller's context and the refused permissions.
 */
public class PermissionsActivity extends Activity {
    static final String EXTRA_PERMISSIONS = "permissions";
    static Context caller;
    static PermissionHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) denied.add(permissions[i]);
        }
        finish();
        if (denied.isEmpty()) handler.onGranted();
        else handler.onDenied(caller, denied);
    }
}
