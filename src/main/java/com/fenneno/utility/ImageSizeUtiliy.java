/*
 * Sizes menu, calendar, banking and team cards and their icons as fractions of the screen, writing
 * straight into each view's existing layout params. ScreenDimension supplies the width and height,
 * and the worked numbers below assume a 1080 by 1920 screen.
 */
package com.fenneno.utility;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class ImageSizeUtiliy {


    public void  uperimageSizeMenuScreen(Activity activity,ImageView imageView){
        // Divides before multiplying, so 1080/100 = 10 and times 33 gives 330, not 356.
        int width = (ScreenDimension.getWidth(activity)/100)*33;
        imageView.getLayoutParams().height=width;
    }
    public void MenuscreeIteamSize(Activity activity,RelativeLayout cardView,ImageView imageView) {
        // 1920 minus half of 1080 leaves 1380, which divided by 3.5 is 394. The card is 355 tall
        // (394 less a tenth) and 394 wide, with a 179 square icon from 394/2.2.
        float ScreenHeight=ScreenDimension.getHeight(activity)-ScreenDimension.getWidth(activity)/2;
        float height=(float) (ScreenHeight/3.5);
        int h1=(int)height;
        cardView.getLayoutParams().height=h1-h1/10;
        cardView.getLayoutParams().width=h1;
        float height1=(float) (h1/2.2);
        int v1=(int)height1;
        imageView.getLayoutParams().height=v1;
        imageView.getLayoutParams().width=v1;

    }

    public void ClanderIteamSize(Activity activity,RelativeLayout cardView,ImageView imageView) {
        float ScreenHeight=ScreenDimension.getWidth(activity);
        // A square card of one third of the screen width: 1080 gives 360, with a 240 icon.
        int h1=(int)(ScreenHeight/3);
        cardView.getLayoutParams().height=h1;
        cardView.getLayoutParams().width=h1;
        float height1=(float) (h1/1.5);
        int v1=(int)height1;
        imageView.getLayoutParams().height=v1;
        imageView.getLayoutParams().width=v1;

    }
    public void BankingScreenIteamSize(Activity activity,RelativeLayout cardView,ImageView imageView) {
        // Subtracts a quarter of the width instead of half, so 1920 − 270 = 1650 and /3.5 gives
        // 471. The card is 424 by 471, and since h1/3 divides integers before the cast, the icon
        // is 157.
        float ScreenHeight=ScreenDimension.getHeight(activity)-ScreenDimension.getWidth(activity)/4;
        float height=(float) (ScreenHeight/3.5);
        int h1=(int)height;
        cardView.getLayoutParams().height=h1-h1/10;
        cardView.getLayoutParams().width=h1;

        float height1=(float) (h1/3);
        int v1=(int)height1;
        imageView.getLayoutParams().height=v1;
        imageView.getLayoutParams().width=v1;

    }
    public void TeamIteamSize(Activity activity,RelativeLayout cardView,ImageView imageView) {
        // Half the screen width, in integer division: 1080 gives a card 540 wide and 270 tall.
        float ScreenHeight=ScreenDimension.getWidth(activity)/2;
        float height=ScreenHeight/2;
        int h1=(int)height;
        cardView.getLayoutParams().height=h1;
        cardView.getLayoutParams().width=(int)ScreenHeight;
    }
}
