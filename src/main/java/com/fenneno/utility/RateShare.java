/*
 * Static helpers that hand work to other apps through intents: opening the store listing, sharing
 * the app link or several images, and opening the privacy policy page, plus a connectivity check.
 * Every method needs a live activity or context and starts the target activity at once. Only
 * reteapp catches the case where no app can handle its intent.
 */
package com.fenneno.utility;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.quavomex.mobilephotocompressresize.R;

import java.io.File;
import java.util.ArrayList;

public class RateShare {

    /**
     * Opens the store page; without a store app the web page opens instead.
     */
    public static void reteapp(Activity activity) {
        try {
            // The market scheme needs a store app; without one startActivity throws
            // ActivityNotFoundException and the https link below is opened instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    public static void shareapp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        // The link is appended straight after the share text, so any space or line break before it
        // must come from the share_app_text string.
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_app_text)
                + "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_app_chooser)));
    }

    public static void openprivacyPolice(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(activity.getString(R.string.privacy_policy_url))));
    }

    /**
     * With showToast set, a missing connection is also told to the user.
     */
    public static boolean isNetworkAvaliable(Context context, boolean showToast) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network, which counts as not connected.
        boolean connected = info != null && info.isConnected();
        if (!connected && showToast) {
            Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show();
        }
        return connected;
    }

    public static void shareMultiple(ArrayList<File> files, Activity activity) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (File file : files) {
            // getUriForFile throws IllegalArgumentException when no provider with this authority
            // is declared or the file lies outside the provider's configured paths.
            uris.add(FileProvider.getUriForFile(activity, "com.quavomex.mobilephotocompressresize.provider", file));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        // Grants the receiving app temporary read access to the content URIs; without it the
        // target cannot open the shared files.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_images_chooser)));
    }
}
