/*
 * Shows a string array in a RecyclerView, one row per entry, and reports taps by position to the
 * ClickListener it was given. The adapter passes that one listener to each ViewHolder it creates.
 * Each holder registers itself on its row's ripple view, so a tap goes from the ripple to
 * ViewHolder.onClick and then to onItemClicked_Category with the holder's current position. The
 * array is read on every bind and count, so its length sets the row count and each position
 * indexes it directly.
 */
package com.km.compressImage;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.quavomex.mobilephotocompressresize.R;

public class BottomListDialogAdpter extends RecyclerView.Adapter<BottomListDialogAdpter.ViewHolder>{
    public LayoutInflater inflater;
    String[] compressoption;
    Activity activity;
    private ViewHolder.ClickListener clickListener;

    public BottomListDialogAdpter(Activity mactivity, String[] compressoption, ViewHolder.ClickListener clickListener) {
        activity = mactivity;
        this.clickListener = clickListener;
        this.compressoption=compressoption;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bottomlist_adpter_layout,null);
        ViewHolder viewHolder = new ViewHolder(view,clickListener);


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.txtTitle.setText(compressoption[position]);


    }

    @Override
    public int getItemCount() {
        return compressoption.length;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        TextView txtTitle;
        View lineimageview;


        MaterialRippleLayout materialRippleLayout;


        private ClickListener listener;


        public ViewHolder(View itemView, ClickListener listener) {
            super(itemView);

            this.listener = listener;
            txtTitle = itemView.findViewById(R.id.txtTitle);

            lineimageview = itemView.findViewById(R.id.lineimageview);

            materialRippleLayout = itemView.findViewById(R.id.ripple);

            materialRippleLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A null listener makes taps do nothing. The position is passed on as is, and
            // getAdapterPosition returns NO_POSITION (-1) while the row has no adapter position.
            if (listener != null) {
                listener.onItemClicked_Category(getAdapterPosition());
            }
        }


        public interface ClickListener {
            void onItemClicked_Category(int pos);
        }


    }

}
