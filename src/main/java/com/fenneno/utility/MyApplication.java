/*
 * Application subclass whose only override passes attachBaseContext straight to the superclass.
 */
package com.fenneno.utility;

import android.app.Application;
import android.content.Context;

public class MyApplication extends Application {
    private int numRunningActivities = 0;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }


}
