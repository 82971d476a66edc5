/*
 * Shows an update prompt in two modes, chosen by the boolean passed in. In forced mode the
 * secondary action reads EXIT and, like the back key, sends the user to the home screen and
 * finishes the host activity. Otherwise it reads Skip and, like back, only dismisses. The main
 * button calls RateShare.reteapp in both modes and closes the dialog only when the mode is not
 * forced.
 */
package com.fenneno.utility;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quavomex.mobilephotocompressresize.R;

public class ForseUdateDialog extends Dialog implements
        android.view.View.OnClickListener {

    public Activity activity;
    public Dialog d;
    public TextView canceltext,orgnalpathtextview;
    public TextView unhidetext;
    int folderpo;
    String foldertype;
    /**
     * Set only by the constructor, and read by onCreate and by the click and back handlers.
     */
    boolean ISforceupdate=true;
    public ForseUdateDialog(Activity a,boolean is) {
        super(a);
        this.activity = a;
        ISforceupdate=is;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.updatediog);

        TextView skiptext=findViewById(R.id.skiptext);
        Button cancelbutton1=findViewById(R.id.cancelbutton1);
        TextView updateMessage=findViewById(R.id.textView2);
        TextView textView1=findViewById(R.id.textView1);
        // Both branches set the same title, and only the message and the secondary label differ.
        if(ISforceupdate){
            textView1.setText(activity.getResources().getString(R.string.Nev_privacy_needs_update));
            updateMessage.setText(activity.getResources().getString(R.string.In_order_to_use_NEV_Privacy));
            skiptext.setText(activity.getResources().getString(R.string.EXIT));

        }else {
            updateMessage.setText(activity.getResources().getString(R.string.Please_update_the_app));
            textView1.setText(activity.getResources().getString(R.string.Nev_privacy_needs_update));
            skiptext.setText(activity.getResources().getString(R.string.Skip));
        }

        skiptext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ISforceupdate)
                callhomeScreen();
                else
                dismiss();
            }
        });
        cancelbutton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In forced mode the dialog is left open after the call.
                if(ISforceupdate)
                {RateShare.reteapp(activity);}
                else {RateShare.reteapp(activity);
                dismiss();}


            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

    }

    private void killactivity() {
        dismiss();
    }
    @Override
    public void onBackPressed() {
        // super cancels the dialog when it is cancelable, and the forced branch then also leaves
        // the host activity.
        super.onBackPressed();
        if (ISforceupdate) {
            callhomeScreen();
        } else {
            dismiss();
        }
    }
    private void callhomeScreen() {

        Intent intent = new Intent();
        // A MAIN intent in the HOME category opens the launcher, and finishing the host activity
        // afterwards removes it from the back stack.
        intent.setAction(Intent.ACTION_MAIN).addCategory(
                Intent.CATEGORY_HOME).addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
