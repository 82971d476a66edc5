/*
 * Groups check-and-request helpers for three permission sets: external storage read and write,
 * phone calls with outgoing-call processing, and accounts. Each check returns true only when every
 * permission in its set equals 0, the value of PackageManager.PERMISSION_GRANTED. Each request
 * asks for its whole set at once. The outcome arrives later in the activity's permission-result
 * callback, tagged with the given requestCode.
 */
package com.telterio.loginscreen;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermationChake {

    public void requestAllPermationPermission(Activity context, int requestCode ){

        if (!ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.READ_EXTERNAL_STORAGE)){
            ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
    }
    public boolean  isAllPermationAllowed(Context context){
        // Both storage permissions must be granted; if either is denied the method returns false.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == 0 && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0 ) {

            return true;

        } else {
            return false;
        }
    }

    /**
     * Same rule as the storage check, applied to CALL_PHONE and PROCESS_OUTGOING_CALLS.
     */
    public boolean isCellPhone(Context context ) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == 0&& ContextCompat.checkSelfPermission(context, Manifest.permission.PROCESS_OUTGOING_CALLS) == 0) {

            return true;

        } else {
            return false;
        }
    }

    public void requestCellphone(Activity context, int requestCode ){

        if (!ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.CALL_PHONE)){
            ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.PROCESS_OUTGOING_CALLS);
        }
        ActivityCompat.requestPermissions(context,new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.PROCESS_OUTGOING_CALLS},requestCode);
    }
    /**
     * Only GET_ACCOUNTS is checked, so that one grant decides the result.
     */
    public  boolean isAccount(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.GET_ACCOUNTS) == 0 ) {

            return true;

        } else {
            return false;
        }
    }
    public void requestAccount(Activity context, int requestCode ){

        ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.GET_ACCOUNTS);
        ActivityCompat.requestPermissions(context,new String[]{Manifest.permission.GET_ACCOUNTS},requestCode);
    }


}
