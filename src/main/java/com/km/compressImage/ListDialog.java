/*
 * Shows a dialog listing one of three fixed option arrays and passes the tapped row's index to a
 * subclass. A caller subclasses ListDialog, implements OnIteamClick and calls BottoamListDialog
 * with a type from 1 to 3. That method builds the dialog and picks the array for the type. It
 * wires an adapter whose row click calls OnIteamClick and then dismisses the dialog.
 */
package com.km.compressImage;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenneno.utility.ScreenDimension;
import com.quavomex.mobilephotocompressresize.R;

public abstract class ListDialog 
	{
		
		/**
		 * The next five arrays are index-matched: SkipSize[i] is the limit for the label
		 * SkipPhotoSize[i], and imageWidth[i]/imageHeight[i] are the sizes for resizeImageWH[i].
		 * "Unlimited" and "Custom" both map to 0.
		 */
		public static final String[] ImageResultType={"Orignal","JPEG","PNG","WEBP"};
		public static final String[] SkipPhotoSize={"Below 30K","Below 50K","Below 100K","Below 500K","Below 1000K","Unlimited"};
		/**
		 * Worked example: picking row 2 of SkipPhotoSize, "Below 100K", gives SkipSize[2] = 100.
		 */
		public static final int[] SkipSize={30,50,100,500,1000,0};
		public static final String[] resizeImageWH={"Custom","320x240 - QVGA","640x480 - VGA","800x600 - SVGA","1024x768 - XGA","1280x800 - WXGA","1280x1024 - SXGA"};
		public static final int[] imageWidth={0,320,640,800,1024,1280,1280};
		public static final int[] imageHeight={0,240,480,600,768,800,1024};

		/**
		 * Replaced on every BottoamListDialog call; it is the adapter of the dialog shown most
		 * recently.
		 */
		BottomListDialogAdpter mbottomListDialogAdpter;
		
		/**
		 * Kept in a field so the row-click callback and the touch listener can dismiss it after
		 * the method returns.
		 */
		Dialog dialog;
		
		public void BottoamListDialog(Activity activity,final int dialogtype)
		{
			dialog= new Dialog(activity);
				LayoutInflater inflater = activity.getLayoutInflater();
				View view=inflater.inflate(R.layout.bottomlistdialog,null);
				dialog.setContentView(view);
				RecyclerView recyclerView = view.findViewById(R.id.meurecyleview);
				// Has to follow setContentView, which attaches the view with layout parameters;
				// inflating with a null root leaves the view with none.
				view.getLayoutParams().width=ScreenDimension.getWidth(activity);
				String[] valuetArrayList=null;
				// Type 1 lists result formats, 2 skip sizes and 3 resize presets; any other value
				// passes a null array to the adapter.
				if(dialogtype==1)
					valuetArrayList=ImageResultType;
				else if(dialogtype==2)
					valuetArrayList=SkipPhotoSize;
				else if(dialogtype==3)
					valuetArrayList=resizeImageWH;
					
				
				recyclerView.setLayoutManager(new LinearLayoutManager(activity));
			  
				recyclerView.setAdapter(mbottomListDialogAdpter = new BottomListDialogAdpter(activity,valuetArrayList,new BottomListDialogAdpter.ViewHolder.ClickListener() {

					
					@Override
					public void onItemClicked_Category(int position) {
						
						// The subclass callback runs before the dismiss, with the position
						// indexing the array chosen for this dialogtype.
						OnIteamClick(position,dialogtype);
						dialog.dismiss();
						
					}


					
				}));
		
			dialog.setCanceledOnTouchOutside(true);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));	
			dialog.show();
			// Set after show(), so any touch that reaches the root view, not only one outside the
			// list, dismisses the dialog.
			view.setOnTouchListener(new View.OnTouchListener() {  
			    public boolean onTouch(View v, MotionEvent event) {  
			        // it returns false propagate the action 
			    	 dialog.dismiss();
			    	return false;  
			    }  
			 });



		}
		
		/**
		 * For example, DilogType 2 with position 0 means the label "Below 30K", whose limit is
		 * SkipSize[0] = 30.
		 */
		public abstract void OnIteamClick(int position,int DilogType);
	}
