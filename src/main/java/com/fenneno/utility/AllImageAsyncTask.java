/*
 * Runs one DeviceImageManager image query off the UI thread, chosen by the integer passed at
 * construction. Results go through the OnPhoneImagesObtained callback handed to the manager, not
 * through the task's return value, which is always empty.
 */
package com.fenneno.utility;

import android.app.Activity;
import android.net.Uri;
import android.os.AsyncTask;

import com.km.allimage.DeviceImageManager;
import com.km.allimage.OnPhoneImagesObtained;

public class AllImageAsyncTask extends AsyncTask<Uri,Void,String> {

    OnPhoneImagesObtained monPhoneImagesObtained;
    DeviceImageManager deviceImageManager;
    int isMywork;
    Activity mconContext;

    public AllImageAsyncTask(Activity allImagesFragment, OnPhoneImagesObtained onimages, DeviceImageManager deviceImageManager,int isMywork) {
        this.monPhoneImagesObtained = onimages;
        this.mconContext = allImagesFragment;
        this.deviceImageManager = deviceImageManager;
        this.isMywork = isMywork;

    }

    protected void onPreExecute() {

    }

    @Override
    protected String doInBackground(Uri... params) {
        // Mode 1 reads the work folder, 0 the photo list and 3 the large image files. Any other
        // value, such as 2, runs no query, and the Uri arguments are ignored.
        if (isMywork == 1) {
            deviceImageManager.getMyWorkfolder(mconContext, monPhoneImagesObtained);
        } else if(isMywork == 0) {
            deviceImageManager.getPhotoList(mconContext, monPhoneImagesObtained);
        } else if(isMywork == 3) {
            deviceImageManager.getLargeImageFile(mconContext, monPhoneImagesObtained);
        }

        return "";
    }

    protected void onPostExecute(String s) {

    }
}
