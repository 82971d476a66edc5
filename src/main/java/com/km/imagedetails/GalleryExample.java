/*
 * Full-screen pager over a list of images, opened at the index in the "IM_PO" extra. The "MYWORK"
 * extra chooses between MyWorkActivity.allimage and CompressImageHandler.compressResultList.
 * onCreate builds a ViewPagerAdapter over the chosen list and jumps to the index, and the details
 * button opens a DetailsImageDilog over the same list and pager. The instance, its top bar and its
 * page counter sit in static fields, so the adapter can toggle the bar on a photo tap and rewrite
 * the counter when a page is selected.
 */
package com.km.imagedetails;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.fenneno.utility.ActionbarUtility;
import com.km.allimage.MyWorkActivity;
import com.km.compressImage.CompressImageHandler;
import com.quavomex.mobilephotocompressresize.R;

public class GalleryExample extends Activity {
    HackyViewPager viewPager;
    PagerAdapter adapter;
    ImageView backbyttono;
    ImageView unhideimagebtn;
    ImageView shareimagebtn;
    TextView sharetext;
    ImageView deleteimagebtn;
    TextView deletetext;
    TextView unhide_textview;
    ImageView imagedetailsbtn;
    /**
     * Static so the adapter and the dialog can reach the live screen; each onCreate overwrites
     * these with the newest instance and its views.
     */
    public static GalleryExample galleryExample;
    public static RelativeLayout uperlayout, fulllayour, bottomlayout;
    public static TextView totalnumberofimage;
    boolean IsMyWork = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        galleryExample = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        ActionbarUtility.Statusbarcolor(this, getResources().getColor(R.color.ucrop_color_black));
        // The launching Intent has to carry extras, since getInt is called on them directly; a
        // missing "IM_PO" reads as 0 and a missing "MYWORK" as false.
        Bundle extras = getIntent().getExtras();
        int position = extras.getInt("IM_PO");
        IsMyWork = extras.getBoolean("MYWORK");
        viewPager = findViewById(R.id.pager);
        uperlayout = findViewById(R.id.uperlayout);
        bottomlayout = findViewById(R.id.botomlayout);
        fulllayour = findViewById(R.id.fulllayout);

        totalnumberofimage = findViewById(R.id.totalnumberofimage);
        backbyttono = findViewById(R.id.backbutton);
        imagedetailsbtn = findViewById(R.id.details);
        shareimagebtn = findViewById(R.id.sharebtn);
        unhideimagebtn = findViewById(R.id.savebtn);
        deleteimagebtn = findViewById(R.id.frambtn);
        deletetext = findViewById(R.id.deletetext);
        unhide_textview = findViewById(R.id.unhidetext);
        sharetext = findViewById(R.id.shareteext);
        if (IsMyWork) {
            adapter = new ViewPagerAdapter(GalleryExample.this, MyWorkActivity.allimage, viewPager);
            // The counter is 1-based: position 2 in a list of 10 shows "3/10". Later updates come
            // from the adapter's page listener.
            totalnumberofimage.setText((position + 1) + "/" + MyWorkActivity.allimage.size());
        } else {
            adapter = new ViewPagerAdapter(GalleryExample.this, CompressImageHandler.compressResultList, viewPager, position);
            totalnumberofimage.setText((position + 1) + "/" + CompressImageHandler.compressResultList.size());
        }

        viewPager.setAdapter(adapter);
        // Set after setAdapter, because the pager can only move to a page once it knows the page
        // count.
        viewPager.setCurrentItem(position);
        backbyttono.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                finish();
            }
        });
        imagedetailsbtn.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                imagedetails_dilog_Call();
            }
        });
    }

    /**
     * Flips the top bar between INVISIBLE and VISIBLE; INVISIBLE keeps its space, so the image
     * does not shift. isShown also checks ancestors, so when a parent is hidden the next call
     * makes the bar VISIBLE.
     */
    public static void hideimagelayout() {
        if (uperlayout.isShown()) {
            uperlayout.setVisibility(View.INVISIBLE);
        } else {
            uperlayout.setVisibility(View.VISIBLE);
        }
    }

    private void imagedetails_dilog_Call() {
        DetailsImageDilog detailsDialog;
        if (IsMyWork) {
            detailsDialog = new DetailsImageDilog(galleryExample,
                    viewPager, MyWorkActivity.allimage);
        } else {
            detailsDialog = new DetailsImageDilog(galleryExample,
                    viewPager, CompressImageHandler.compressResultList, true);
        }
        // requestFeature has to run before the dialog's content is set, which happens in its
        // onCreate during show(), so it comes first.
        detailsDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        detailsDialog.show();
        detailsDialog.setCanceledOnTouchOutside(false);
        detailsDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
    }
}
