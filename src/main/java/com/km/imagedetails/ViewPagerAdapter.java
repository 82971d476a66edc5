/*
 * PagerAdapter that shows each image of either a MediaObject list or a CompressResult list in a
 * zoomable PhotoView. A non-null myworkdata marks the MediaObject mode, and getCount,
 * instantiateItem and setimage_number all branch on it. Each page loads its file through Glide and
 * toggles the gallery's top bar on a tap. A page-change listener keeps GalleryExample's static
 * page counter in step.
 */
package com.km.imagedetails;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norsario.imageview.PhotoView;
import com.norsario.imageview.PhotoViewAttacher;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.km.allimage.MediaObject;
import com.km.compressImage.CompressResult;
import com.quavomex.mobilephotocompressresize.R;

import java.io.File;
import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {

    Context context;
    ArrayList<CompressResult> imageshow;
    ArrayList<MediaObject> myworkdata;
    ViewPager viewPager;
    /**
     * Static and reassigned on every instantiateItem, so it holds the PhotoView of the page
     * created last. The pager also builds neighbouring pages, so this may not be the page on
     * screen.
     */
    public static PhotoView imgflag;
    LayoutInflater inflater;

    public ViewPagerAdapter(Context context,
                            ArrayList<CompressResult> cursorData, ViewPager viewPager, int currentPosition) {

        this.context = context;
        this.imageshow = cursorData;
        this.viewPager = viewPager;
        // Both constructors install a PageTransformer with reverse drawing order; the pager calls
        // it for each attached page on every scroll step.
        viewPager.setPageTransformer(true, new PageTransformer());
    }

    public ViewPagerAdapter(Context context,
                            ArrayList<MediaObject> myworkdata, ViewPager viewPager) {

        this.context = context;
        this.myworkdata = myworkdata;
        this.viewPager = viewPager;
        viewPager.setPageTransformer(true, new PageTransformer());
    }

    @Override
    public int getCount() {
        // Each constructor sets just one of the two lists, so this picks the MediaObject list
        // whenever one was given.
        if (myworkdata != null)
            return myworkdata.size();
        else
            return imageshow.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object is the item view returned by instantiateItem, so the root of viewpager_item
        // must be a RelativeLayout for this cast and the one in destroyItem.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false so the page can be added to the container explicitly below, as
        // ViewPager expects.
        View itemView = inflater.inflate(R.layout.viewpager_item, container,
                false);
        imgflag = itemView.findViewById(R.id.flag);
        GlideDrawableImageViewTarget target = new GlideDrawableImageViewTarget(imgflag);
        if (myworkdata != null) {
            Glide.with(context).
                    load(Uri.fromFile(new File(myworkdata.get(position).getPath())).toString()).placeholder(R.drawable.imageloding).into(target);
        } else {
            Glide.with(context).
                    load(Uri.fromFile(new File(imageshow.get(position).getImahePath())).toString()).placeholder(R.drawable.imageloding).into(target);
        }

        imgflag.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                GalleryExample.hideimagelayout();
            }
        });
        // setOnPageChangeListener replaces any earlier listener. Every page creation installs one,
        // but only the latest is active, and they all behave the same.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // This method is triggered when the current page is scrolled
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            // Triggered when you select a new page
            @Override
            public void onPageSelected(int position) {
                // onPageSelected gives a 0-based index and the counter is 1-based, so page 0 of 4
                // shows "1/4".
                setimage_number(position + 1);

            }

            // Triggered when there is a scroll in state
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        container.addView(itemView);

        return itemView;
    }

    private void setimage_number(int position) {
        if (myworkdata != null) {
            GalleryExample.totalnumberofimage.setText(position + "/" + myworkdata.size());
        } else {
            GalleryExample.totalnumberofimage.setText(position + "/" + imageshow.size());
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((RelativeLayout) object);

    }

    /**
     * Called with each page's offset from the current one: 0 centred, -1 one page to the left, 1
     * one page to the right. Every branch only prints a blank line, so pages scroll without any
     * change to their look.
     */
    public class PageTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View page, float position) {

            if (position < -1) {  // [-Infinity,-1)
                //This page is way off-screen to the left.
                System.out.println();
            } else if (position <= 1) { // [-1,1]
                System.out.println();
            } else {
                System.out.println();
                //This page is way off-screen to the right.
            }
        }
    }
}
