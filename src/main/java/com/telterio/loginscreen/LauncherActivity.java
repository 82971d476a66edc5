/*
 * Shows a terms-of-service screen on first launch and otherwise forwards straight to MenuScreen.
 * Each onCreate clears the four public static native-ad holders and sets the show-ads flag back to
 * true. It then starts a Firebase read and loads a font before deciding which path to take. The
 * decision rests on the boolean stored under "ISTC" through Saveboolean: false builds the consent
 * layout, true opens MenuScreen and finishes this activity. Accepting stores true under the same
 * key so later launches skip the screen, while the exit text finishes without storing anything.
 */
package com.telterio.loginscreen;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenneno.bankmanager.MenuScreen;
import com.fenneno.utility.Firebase;
import com.fenneno.utility.FontUtility;
import com.fenneno.utility.RateShare;
import com.google.android.gms.ads.nativead.NativeAd;
import com.quavomex.mobilephotocompressresize.R;

public class LauncherActivity extends Activity {
    Button assessbutton;
    /**
     * Public static, so these outlive any one activity instance; onCreate resets them to null on
     * every start.
     */
    public static NativeAd unifiedNativeAdMenuScreen=null;
    public static NativeAd unifiedNativeCompressActivity=null;
    public static NativeAd unifiedNativeImageResizeActivity=null;
    public static NativeAd unifiedNativeCropImageDetails=null;
    public static boolean ISShowAds=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.terme_and_condation);
        unifiedNativeAdMenuScreen=null;
        unifiedNativeCompressActivity=null;
        unifiedNativeImageResizeActivity=null;
        unifiedNativeCropImageDetails=null;
        ISShowAds=true;
        Firebase firebase=new Firebase(LauncherActivity.this);
        firebase.reddatafrom_firebase();
        FontUtility.LoadFont_ArialRegular(LauncherActivity.this);
        boolean ISTC= Saveboolean.getbooleandata(getApplicationContext(),"ISTC");
        if (!ISTC)
            privacy_policy_layout();
        else {
            Intent i=new Intent(LauncherActivity.this, MenuScreen.class);
            startActivity(i);
            finish();
        }
    }

    private void privacy_policy_layout(){
        Button      assessbutton= findViewById(R.id.eccessbutton);

        TextView exitText=findViewById(R.id.exittext);
        TextView tcspan = findViewById(R.id.tc);
        String text1="Terms of Service and Privacy Policy";

        tcspan.setText(text1);

        SpannableString ss = new SpannableString(text1);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                SimpleEula eula = new SimpleEula(LauncherActivity.this);
                eula.show();
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                RateShare.openprivacyPolice(LauncherActivity.this);
            }
        };

        // Offsets match text1: 0 to 16 covers "Terms of Service" and 21 to its length of 35 covers
        // "Privacy Policy", skipping " and "; changing text1 means changing these numbers.
        ss.setSpan(clickableSpan1, 0, 16, 0);
        ss.setSpan(clickableSpan2, 21, text1.length(), 0);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#5D6D7E")), 0, 16, 0);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#5D6D7E")), 21, text1.length(), 0);
        ss.setSpan(new UnderlineSpan(), 0, 16, 0);
        ss.setSpan(new UnderlineSpan(), 21, text1.length(), 0);
        // Without LinkMovementMethod, taps on the text would not reach the ClickableSpans.
        tcspan.setMovementMethod(LinkMovementMethod.getInstance());
        tcspan.setText(ss, TextView.BufferType.SPANNABLE);
        tcspan.setSelected(true);

        exitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        assessbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving before starting MenuScreen makes the next launch take the else branch in
                // onCreate.
                Saveboolean.savebooleandata(getApplicationContext(),"ISTC",true);
                Intent i=new Intent(LauncherActivity.this, MenuScreen.class);
                startActivity(i);
                finish();
            }
        });

    }
}
