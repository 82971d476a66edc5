/*
 * Shows the batch progress dialog and lets the worker thread update it through static views. That
 * is why updatetext is static and posts to the UI thread of the last activity passed in.
 * CompressDialog resets the shared cancel flag and done count, inflates the layout, and wires one
 * button that acts as Cancel while running and Done once updatetext has counted the last file.
 * Both paths finish the activity. Done always opens CompressImageDetailsActivity, and Cancel opens
 * it only when at least one file was processed.
 */
package com.km.compressImage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenneno.bankmanager.MenuScreen;
import com.km.imagedetails.CompressImageDetailsActivity;
import com.quavomex.mobilephotocompressresize.R;

public class CompressProgressDialog {

    /**
     * The field is static, so each new instance replaces the activity that updatetext posts to.
     */
    private static Activity activity;
    static ProgressBar progressBar;
    public static TextView cabcektext, totalfilecopyText, copyedetailstext, percenatgeText;
    RelativeLayout cancelbutton;

    /**
     * The number of files processed so far. updatetext sets it on the UI thread, and the cancel
     * path reads it.
     */
    public static int totalcopyfile;


    /**
     * Polled by CompressImageHandler and reset, with totalcopyfile, each time a dialog is built.
     */
    public static boolean IsCancel=false;

    public CompressProgressDialog(Activity mactivity) {
        activity = mactivity;
    }


    public void CompressDialog(int filecopycount, int totalfilecopy, boolean IsResize) {
        IsCancel=false;
        totalcopyfile=0;
        final Dialog dialog = new Dialog(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.compressdialog, null);
        dialog.setContentView(view);
        totalfilecopyText = view.findViewById(R.id.totalnoofcount);
        percenatgeText = view.findViewById(R.id.percenatageText);
        progressBar = view.findViewById(R.id.progressBar);
        cancelbutton = view.findViewById(R.id.cancellayoyt);
        cabcektext = view.findViewById(R.id.canceltext);
        copyedetailstext = view.findViewById(R.id.textView4);

        progressBar.setProgress(0);

        totalfilecopyText.setText(filecopycount + "/" + totalfilecopy);
        percenatgeText.setText("00%");
        if (IsResize){
            copyedetailstext.setText("Please wait as it might take a few seconds while processing.");
        }
        else {
            copyedetailstext.setText("Please wait as it might take a few seconds while processing.");
        }


        // If there is no progress drawable, the exception is swallowed and the bar keeps its
        // default look.
        try {
            Drawable drawable = progressBar.getProgressDrawable();
            drawable.setColorFilter(activity.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
            progressBar.setProgressDrawable(drawable);
        } catch (NullPointerException e) {

        }


        cancelbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The button's own label is its state: updatetext sets it to "Done" once every
                // file has been counted.
                String btn = cabcektext.getText().toString();
                if (btn.equalsIgnoreCase("Done")) {
                    MenuScreen.full_add(activity);
                    Intent intent = new Intent(activity, CompressImageDetailsActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    // Setting IsCancel stops the worker before its next image. Results recorded so
                    // far are shown only if at least one file was counted.
                    IsCancel=true;
                    if (totalcopyfile>0){
                        Intent intent = new Intent(activity, CompressImageDetailsActivity.class);
                        activity.startActivity(intent);
                    }

                    activity.finish();
                }
                dialog.dismiss();


            }
        });

        // Touches outside the dialog don't dismiss it.
        dialog.setCanceledOnTouchOutside(false);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            dialog.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.statusbarcolor));
        }
        dialog.show();
    }


    public static void updatetext(final int totalfile, final int tcf,final boolean isresize) {

        if (activity != null)
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (totalfilecopyText != null && percenatgeText != null && progressBar != null) {
                    totalfilecopyText.setText(tcf + "/" + totalfile);
                    // The percent is a whole number, so 2 of 3 gives 66%. CompressImageHandler
                    // calls this only inside its loop, so totalfile is at least 1 there.
                    int per = ((tcf * 100) / totalfile);
                    percenatgeText.setText(per + "%");
                    progressBar.setProgress(per);
                    totalcopyfile = tcf;
                    // Reaching the total changes the label to Done, which changes what the button
                    // does.
                    if (totalfile == tcf) {
                        if (isresize){
                            copyedetailstext.setText("Image resized successfully");
                        }else {
                            copyedetailstext.setText("Image Compressed successfully");
                        }

                        cabcektext.setText("Done");
                    }
                }
            }
        });
    }

}
