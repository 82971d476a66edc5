/*
 * Shows the albums as a list, one row per GalleryPhotoAlbum with its name, image count and a cover
 * loaded with Glide from the album's getData file path. The ViewHolder passes row taps and long
 * presses to a ClickListener with the adapter position. A long press returns the listener's
 * answer, and false when there is no listener.
 */
package com.km.allimage;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenneno.bankmanager.SelectableAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.quavomex.mobilephotocompressresize.R;

import java.io.File;
import java.util.ArrayList;

public class AllbumAdpter extends SelectableAdapter<AllbumAdpter.ViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Stored without copying, so row positions match indexes in the caller's album list.
     */
    private ArrayList<GalleryPhotoAlbum> data;
    private ViewHolder.ClickListener clickListener;

    public AllbumAdpter(Context context, ArrayList<GalleryPhotoAlbum> data, ViewHolder.ClickListener clickListener) {
        mContext = context;
        this.data = data;
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View v;
        getItemViewType(viewType);
        mLayoutInflater = LayoutInflater.from(mContext);
        // Every row inflates the same layout, whatever the viewType.
        v = mLayoutInflater.inflate(R.layout.album_list_iteam, parent, false);
        return new ViewHolder(v, clickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        GalleryPhotoAlbum galleryPhotoAlbum = data.get(position);
        // Concatenating with an empty string turns any value into text, so a null name shows as
        // "null" rather than failing.
        holder.albumName.setText(""+galleryPhotoAlbum.getBucketName());
        // The count is turned into text the same way, since a number passed straight to setText
        // would be read as a string resource id.
        holder.totalnumberof_image.setText(""+galleryPhotoAlbum.getTotalCount());

        GlideDrawableImageViewTarget gridLayoutTarget = new GlideDrawableImageViewTarget(holder.setimage);
        // No override size is given here, so Glide sizes the cover to the target view,
        // center-cropped, with the loading image as placeholder.
        Glide.with(mContext).load(Uri.fromFile(new File(galleryPhotoAlbum.getData())).toString())
                .placeholder(R.drawable.imageloding)
                .centerCrop()
                .into(gridLayoutTarget);

    }



    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private TextView albumName;
        private TextView totalnumberof_image;
        ImageView setimage;


        ImageView imagebg;
        private ClickListener listener;

        public ViewHolder(View itemView, ClickListener listener) {
            super(itemView);
            this.listener = listener;
            albumName = itemView.findViewById(R.id.list_gallery_album_tv_albumname);
            setimage = itemView.findViewById(R.id.albumimage);
            totalnumberof_image = itemView.findViewById(R.id.totalnumberofimage);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onItemClicked(getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Returning the listener's result lets it consume the long press with true; with no
            // listener, false lets the event go on.
            if (listener != null) {
                return listener.onItemLongClicked(getAdapterPosition());
            }
            return false;
        }

        public interface ClickListener {
            void onItemClicked(int position);

            boolean onItemLongClicked(int position);
        }
    }
}
