/*
 * Adapter that shows one row per CompressResult: path, size, a status label and a thumbnail. Row
 * clicks go from the ViewHolder to a ClickListener supplied by the caller, with the adapter
 * position.
 */
package com.km.imagedetails;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.km.compressImage.CompressResult;
import com.quavomex.mobilephotocompressresize.R;

import java.io.File;
import java.util.ArrayList;

public class CompressImageDetailsAdpter extends RecyclerView.Adapter<CompressImageDetailsAdpter.ViewHolder> {


    public LayoutInflater inflater;
    private ViewHolder.ClickListener clickListener;
    /**
     * Held by reference; getItemCount reads its current size, so changes to the list show only
     * after the adapter is notified.
     */
    ArrayList<CompressResult> compressResultList;

    /**
     * Used for Glide loads.
     */
    Activity activity;


    public CompressImageDetailsAdpter(Activity activity, ArrayList<CompressResult> compressResultList, ViewHolder.ClickListener clickListener)
    {
        this.activity = activity;
        this.clickListener = clickListener;
        this.compressResultList = compressResultList;

    }

    @Override
    public CompressImageDetailsAdpter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.compressimagedetailsadpter, null);
        return new ViewHolder(view, clickListener);
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        CompressResult result=compressResultList.get(i);
        viewHolder.pathTextview.setText(result.getImahePath());

        viewHolder.sizeTExtview.setText(result.getSize());

        // status 1: compressed, 2: skipped, anything else: error. A recycled row starts from the
        // normal text colour, and only an error turns it red.
        viewHolder.resultTextview.setTextColor(viewHolder.result.getTextColors());
        if (result.getStatus()==1)
        {
            viewHolder.resultTextview.setText("Success");
            viewHolder.resultTextview.setAlpha(1);
            viewHolder.skipdetailsTextview.setVisibility(View.GONE);
            viewHolder.result.setText("Result:");
        }
        else if (result.getStatus()==2) {

            // Skip and error rows label the size "Original:" and show the skip details line, which
            // success rows hide.
            viewHolder.result.setText("Original:");
            viewHolder.resultTextview.setText("Skip");
            viewHolder.resultTextview.setAlpha(0.4f);
            viewHolder.skipdetailsTextview.setText(result.getSelectionSkipPhotoSize());
            viewHolder.skipdetailsTextview.setVisibility(View.VISIBLE);
        }
        else {
            // Color.parseColor reads this as an #AARRGGBB value with full alpha.
            viewHolder.resultTextview.setTextColor(Color.parseColor("#FFF44336"));
            viewHolder.result.setText("Original:");
            viewHolder.resultTextview.setText("Error");
            viewHolder.resultTextview.setAlpha(1);
            viewHolder.skipdetailsTextview.setText(result.getSelectionSkipPhotoSize());
            viewHolder.skipdetailsTextview.setVisibility(View.VISIBLE);
        }

        Glide.with(activity).load(Uri.fromFile(
                new File(result.getImahePath())).toString()).placeholder(R.drawable.imageloding).centerCrop().into(viewHolder.imageview);

    }

    @Override
    public int getItemCount() {
        return compressResultList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView resultTextview, sizeTExtview, pathTextview,skipdetailsTextview,size,result;
        ImageView imageview;

        MaterialRippleLayout materialRippleLayout;
        private ClickListener listener;

        public ViewHolder(View itemView, ClickListener listener) {
            super(itemView);
            this.listener = listener;
            resultTextview = itemView.findViewById(R.id.resulttitle);
            sizeTExtview = itemView.findViewById(R.id.txtTitle);
            pathTextview = itemView.findViewById(R.id.discrption);
            skipdetailsTextview =itemView.findViewById(R.id.skipdiscpration);
            imageview=itemView.findViewById(R.id.image);
            size=itemView.findViewById(R.id.size);
            result=itemView.findViewById(R.id.result);


            materialRippleLayout = itemView.findViewById(R.id.ripple);
            materialRippleLayout.setOnClickListener(this);
        }

        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is not bound
            // to an adapter position, and that value is passed on as is.
            if (listener != null)
                listener.onItemClicked_Category(getAdapterPosition());
        }

        public interface ClickListener {
            public void onItemClicked_Category(int position);
        }

    }

}
