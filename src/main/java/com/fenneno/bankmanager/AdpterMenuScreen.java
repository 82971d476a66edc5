/*
 * Shows a fixed menu of categories in a RecyclerView, with one row per entry of
 * UtilityMenuScreen.categoryicon. Each row takes its icon and name from the same index of
 * categoryicon and categoryName. Taps on a row's ripple layout are passed to the ClickListener as
 * the row's adapter position.
 */
package com.fenneno.bankmanager;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenneno.utility.ImageSizeUtiliy;
import com.balysv.materialripple.MaterialRippleLayout;
import com.quavomex.mobilephotocompressresize.R;

public class AdpterMenuScreen extends
		SelectableAdapter<AdpterMenuScreen.ViewHolder> {
	private LayoutInflater mLayoutInflater;
	private ViewHolder.ClickListener clickListener;

	private Activity mContext;
	public static ImageSizeUtiliy imageSizeUtiliy;
	public static int listViewItemType;
static RecyclerView mrecyclerView;
	public AdpterMenuScreen(
			Activity mContext, ViewHolder.ClickListener clickListener) {
		// This field is static, so each new adapter replaces the instance that all adapters share.
		imageSizeUtiliy = new ImageSizeUtiliy();
		this.mContext = mContext;
		this.clickListener = clickListener;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		mLayoutInflater = LayoutInflater.from(mContext);
		View itemview;
		// The row is not attached here (false) because the RecyclerView attaches it itself.
		itemview = mLayoutInflater.inflate(R.layout.menuadpterlayout, parent,
				false);
		return new ViewHolder(itemview, clickListener);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {

		// This holds the position bound most recently, which follows scrolling and not list order.
		listViewItemType = position;

		// Both arrays are read at the same index, so a categoryName shorter than categoryicon
		// throws here.
		holder.categoryImageview.setImageResource(UtilityMenuScreen.categoryicon[position]);
		holder.categoryNameTextview.setText(UtilityMenuScreen.categoryName[position]);

	}

	@Override
	public int getItemCount() {
		// The count comes from the icon array alone.
		return UtilityMenuScreen.categoryicon.length;
	}
	static class ViewHolder extends RecyclerView.ViewHolder implements
			View.OnClickListener, View.OnLongClickListener {
		ImageView categoryImageview, textureicon;
		TextView categoryNameTextview;
		MaterialRippleLayout materialRippleLayout;
		RelativeLayout bgicon, mainlayout, rectangellayout;
		private ClickListener listener;

		public ViewHolder(View itemView, ClickListener listener) {
			super(itemView);
			this.listener = listener;

			categoryImageview = itemView.findViewById(R.id.caticon);
			categoryNameTextview = (TextView) itemView
					.findViewById(R.id.titletextview);
			bgicon = itemView.findViewById(R.id.bg);
			mainlayout = (RelativeLayout) itemView
					.findViewById(R.id.mainlayout2);

			materialRippleLayout = itemView.findViewById(R.id.ripple);
			materialRippleLayout.setOnClickListener(this);
			materialRippleLayout.setOnLongClickListener(this);

		}

		@Override
		public boolean onLongClick(View view) {
			// Returning false leaves the long press unconsumed.
			return false;
		}

		@Override
		public void onClick(View v) {
			if (listener != null) {
				// This can be RecyclerView.NO_POSITION (-1) while the layout is pending, and it is
				// passed on unchanged.
				listener.onItemClicked_Category(getAdapterPosition());
			}
		}

		public interface ClickListener {
			void onItemClicked_Category(int position);
		}
	}

}
