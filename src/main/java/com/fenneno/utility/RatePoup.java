/*
 * Shows a rate-the-app dialog on every fourth call of ratepoup, counting calls in a value stored
 * through Saveboolean. The dialog shows five star images and one button that calls
 * RateShare.reteapp and closes it.
 */
package com.fenneno.utility;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telterio.loginscreen.Saveboolean;
import com.quavomex.mobilephotocompressresize.R;

public class RatePoup extends Dialog implements android.view.View.OnClickListener {


    public Activity activity;
    public Dialog d;
    public TextView ratebutton;
    ImageView fedbackfinger,star1,star2,star3,star4,star5;
    boolean st1=true,st2=true,st3=true,st4=true,st5=true,rationgbarclick=true;
    RelativeLayout relativeLayout;
    int startcount = 0;
    public RatePoup(Activity a) {
        super(a);
        this.activity = a;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ratepoup);

        ratebutton=findViewById(R.id.textView3);

        fedbackfinger=findViewById(R.id.fedbackfinger1);

        star1=findViewById(R.id.sp1);
        star2=findViewById(R.id.sp2);
        star3=findViewById(R.id.sp3);
        star4=findViewById(R.id.sp4);
        star5=findViewById(R.id.sp5);


        Starhandel();

        ratebutton.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.textView3) {
            RateShare.reteapp(activity);
            dismiss();
        }

    }
    /**
     * Every star gets the same drawable, so the dialog opens showing a fixed row of five.
     */
    private void Starhandel() {

       star1.setImageResource(R.drawable.sp);
        star2.setImageResource(R.drawable.sp);
        star3.setImageResource(R.drawable.sp);
        star4.setImageResource(R.drawable.sp);
        star5.setImageResource(R.drawable.sp);
    }

    public static void ratepoup(Activity activity) {
        // Counts 0, 1 and 2 are incremented, and at 3 the count resets and the dialog opens.
        // Starting from 0 that is the fourth call, then every fourth call after. A stored count
        // above 3 never equals 3 again and just keeps rising.
        if(Saveboolean.get_rate_count(activity)==3){
            Saveboolean.saveRatecount(activity,0);
            RatePoup ratePoup=new RatePoup(activity);
            // requestFeature must come before the content view is set, which happens in onCreate
            // during show, so it is called first.
            ratePoup.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            ratePoup.show();
            // Touches outside do not close the dialog, leaving the button or back.
            ratePoup.setCanceledOnTouchOutside(false);
            // A ColorDrawable of 0 is fully transparent, so only the layout's own background
            // shows.
            ratePoup.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }else {
            Saveboolean.saveRatecount(activity,Saveboolean.get_rate_count(activity)+1);
        }
    }
}
