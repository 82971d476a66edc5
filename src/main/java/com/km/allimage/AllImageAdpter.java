/*
 * Binds a list of MediaObject to grid cells for the image picker, with selection state kept by
 * SelectableAdapter. Each cell loads its file with Glide as a square thumbnail one third of the
 * screen width across, shows the image's rounded pixel size, and shows the selection overlays only
 * for selected positions. The ViewHolder passes taps to a ClickListener with the adapter position,
 * and the full-image icon goes to onItemLongClicked instead. That icon shows only when IsMywork is
 * true.
 */
package com.km.allimage;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenneno.bankmanager.SelectableAdapter;
import com.fenneno.utility.ScreenDimension;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.quavomex.mobilephotocompressresize.R;

import java.io.File;
import java.util.ArrayList;

public class AllImageAdpter extends SelectableAdapter<AllImageAdpter.ViewHolder>
{
    /**
     * An Activity rather than a plain Context, because ScreenDimension.getWidth is given an
     * Activity when thumbnails are sized.
     */
    private Activity mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * The caller's list is stored as is, so positions here match indexes in the list the activity
     * keeps.
     */
    private ArrayList<MediaObject> data;
    private ViewHolder.ClickListener clickListener;
    /**
     * A value of 2 (crop mode) hides the selection circle in every cell.
     */
    private int optionType=0;
    boolean IsMywork = false;

    public AllImageAdpter(Activity context, ArrayList<MediaObject> data, ViewHolder.ClickListener clickListener,int optionType,boolean IsMywork)
    {
        mContext = context;
        this.data = data;
        this.clickListener = clickListener;
        this.optionType = optionType;
        this.IsMywork = IsMywork;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is taken from the stored Activity, not from parent, each time a holder is
        // created.
        mLayoutInflater = LayoutInflater.from(mContext);
        View view = mLayoutInflater.inflate(R.layout.addimageiteamlayout, parent, false);
        return new ViewHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MediaObject mediaobj = data.get(position);
        // One third of the screen width in pixels, using integer division; a 1080-pixel-wide
        // screen gives 360, so Glide decodes each thumbnail at 360x360.
        int sreensize = ScreenDimension.getWidth(mContext)/3;
        GlideDrawableImageViewTarget gridLayoutTarget = new GlideDrawableImageViewTarget(holder.imgThumb);
        Glide.with(mContext).load(Uri.fromFile(new File(mediaobj.getPath())).toString())
                .override(sreensize,sreensize)
                .placeholder(R.drawable.imageloding).centerCrop()
                .into(gridLayoutTarget);
        // The three overlays follow isSelected, so a recycled cell is reset on every bind, while
        // the circle depends only on the mode and also shows on unselected cells.
        holder.selectedOverlay.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);
        holder.selectedOverlay_BG.setVisibility(isSelected(position)? View.VISIBLE : View.INVISIBLE);
        holder.rectuangle_select.setVisibility(isSelected(position)? View.VISIBLE : View.INVISIBLE);
        if(optionType!=2)
            holder.selected_overlay_circel.setVisibility(View.VISIBLE);
        else
            holder.selected_overlay_circel.setVisibility(View.INVISIBLE);

        if(IsMywork)
            holder.seefullimage.setVisibility(View.VISIBLE);
        else
            holder.seefullimage.setVisibility(View.GONE);
        // For example, 1920.4 and 1080 show as " 1920x1080".
        String imagesizesall = Math.round(mediaobj.getWidth())+"x"+Math.round(mediaobj.getHeight());
        holder.imagesize.setText(" "+imagesizesall);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Sizes the view to a third of the screen width, in pixels, from the Activity that shows it
     */

    public static void setimageview_show(ImageView imageView)
    {
        // The view's context must be an Activity for this cast; both layout sizes are set to the
        // same third of the screen width.
        int sreensize = ScreenDimension.getWidth((Activity) imageView.getContext())/3;
        imageView.getLayoutParams().height = sreensize;
        imageView.getLayoutParams().width = sreensize;
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener
    {
        ImageView imgThumb;
        private final ImageView selectedOverlay,selectedOverlay_BG,selected_overlay_circel,rectuangle_select;
        private ClickListener listener;
        private TextView imagesize;
        ImageView seefullimage;


        /**
         * Sizing the thumbnail and selection rectangle here, once per holder, keeps recycled cells
         * square without resizing them on each bind.
         */
        public ViewHolder(View itemView, ClickListener listener) {
            super(itemView);
            this.listener = listener;
            imgThumb = itemView.findViewById(R.id.imgThumbnail);
            imagesize = itemView.findViewById(R.id.imagesize);
            selectedOverlay = itemView.findViewById(R.id.selected_overlay);
            selectedOverlay_BG = itemView.findViewById(R.id.selected_overlay2);
            selected_overlay_circel = itemView.findViewById(R.id.selected_overlay_circel);
            rectuangle_select = itemView.findViewById(R.id.rectuangle);
            seefullimage = itemView.findViewById(R.id.seefullimageicon);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            seefullimage.setOnClickListener(this);
            setimageview_show(imgThumb);
            setimageview_show(rectuangle_select);
        }

        @Override
        public void onClick(View view) {
            // The full-image icon is reported through onItemLongClicked, while a real long press
            // on the cell returns false without calling the listener.
            if (view.getId() == R.id.seefullimageicon) {
                if (listener != null) {
                    listener.onItemLongClicked(getAdapterPosition());
                }
            }  else {
                if (listener != null) {
                    listener.onItemClicked(getAdapterPosition());
                }
            }

        }

        @Override
        public boolean onLongClick(View v) {
            return false;
        }

        public interface ClickListener {
            void onItemClicked(int position);
            boolean onItemLongClicked(int position);
        }
    }
}
