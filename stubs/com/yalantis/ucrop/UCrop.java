package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for uCrop's UCrop, written for this project: of(source, destination).start(activity)
 * opens UCropActivity for REQUEST_CROP; the result holds the written Uri (getOutput) or, with
 * RESULT_ERROR, the failure (getError).
 */
public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;
    static final String EXTRA_SOURCE = "ucrop.source";
    static final String EXTRA_OUTPUT = "ucrop.output";
    static final String EXTRA_ERROR = "ucrop.error";

    private final Uri source;
    private final Uri destination;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, UCropActivity.class)
                .putExtra(EXTRA_SOURCE, source).putExtra(EXTRA_OUTPUT, destination), REQUEST_CROP);
    }

    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT);
    }

    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }
}
