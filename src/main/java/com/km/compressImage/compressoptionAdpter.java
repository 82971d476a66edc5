/*
 * Adapter for a fixed four-row settings list whose controls read and write the SettingUtility
 * instance. onBindViewHolder shows each row's control and current value by position. A row click
 * in ViewHolder opens the folder picker through the activity for row 0. For row 1 it toggles
 * deleting originals, asking for confirmation before turning it on. Rows 2 and 3 open a ListDialog
 * for result format or skip size and store the choice.
 */
package com.km.compressImage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenneno.bankmanager.MenuScreen;
import com.fenneno.utility.ScreenDimension;
import com.balysv.materialripple.MaterialRippleLayout;
import com.github.alrenia.filepicker.SimpleFilePickerDialog;
import com.quavomex.mobilephotocompressresize.R;

public class compressoptionAdpter extends  RecyclerView.Adapter<compressoptionAdpter.ViewHolder>
{

	public LayoutInflater inflater;
	/**
	 * The index of each label is its row position; positions 0 to 3 are hard-coded in
	 * onBindViewHolder and onClick.
	 */
	String compressoption[]={"Storage path for compressed photos","Delete original photos","Result Photo Format","Skip selection photo with the size"};

	
	/**
	 * Static so the static confirmation dialog can use it; each new adapter replaces it for all
	 * holders.
	 */
	static CompressActivity activity;

	String rootPath;

	public  compressoptionAdpter(CompressActivity activity) {
		this.activity=activity;
		// Start folder given to the folder picker when row 0 is tapped.
		rootPath= Environment.getExternalStorageDirectory().getAbsolutePath();
				
	}

	@Override
	public compressoptionAdpter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {

		View view =  LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.setting_adpter, null);
		 return new ViewHolder(view);
		}
			

		@Override
		public void onBindViewHolder(ViewHolder viewHolder,final int i) {

			viewHolder.txtTitle.setText(compressoption[i]);
			
			// Only row 0 shows the saved-folder description and edit icon.
			if(i==0)
			{
				
			viewHolder.discptration.setVisibility(View.VISIBLE);
			viewHolder.editbtn.setVisibility(View.VISIBLE);
		    

			}else {
				
				viewHolder.discptration.setVisibility(View.GONE);
				viewHolder.editbtn.setVisibility(View.GONE);
			}

			
			// INVISIBLE rather than GONE keeps the switch's space on the other rows.
			if(i==1)
			{    
				viewHolder.switchbutton.setVisibility(View.VISIBLE);
				setchaked_unchaked(i,viewHolder);
				Radio_Buttonclick(viewHolder.switchbutton,i);
			}   
			else{
				
				viewHolder.switchbutton.setVisibility(View.INVISIBLE);
			}
						
			
			if(i==2||i==3)
				viewHolder.otheroptionTextview.setVisibility(View.VISIBLE);
			else viewHolder.otheroptionTextview.setVisibility(View.GONE);
	
			// The labels show the stored skip size and result format.
			if(i==3) {
				// Finds the label whose limit equals the stored value: stored 100 shows "Below
				// 100K", the default 0 shows "Unlimited"; with no match the text is left
				// unchanged.
				for (int k = 0; k < ListDialog.SkipSize.length; k++)
					if (ListDialog.SkipSize[k] == SettingUtility.getInstance().getSkipphoto())
						viewHolder.otheroptionTextview.setText(ListDialog.SkipPhotoSize[k]);
			} else if(i==2)
				viewHolder.otheroptionTextview.setText(SettingUtility.getInstance().getResultPhotoFormate());

	}
		
		/**
		 * The switch is checked only for row 1 while deletion is on; any other row index unchecks
		 * it.
		 */
		public static void setchaked_unchaked(int i,ViewHolder viewHolder) {
	
			
			if(i==1&&SettingUtility.getInstance().isDeleteOrignalPhoto())
				viewHolder.switchbutton.setChecked(true);
				else viewHolder.switchbutton.setChecked(false);

		}

		/**
		 * Only Yes flips the setting and resyncs the switch; No leaves both unchanged.
		 */
		private static void deleteImageConfirmationDialog(final int Iteampossition,final ViewHolder viewHolder) {
			
			
			
			new AlertDialog.Builder(activity)
	        .setTitle("Alert")
	        .setMessage("Original photos will be removed after the process.Do you want to continue?")
	        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {

					
					if(SettingUtility.getInstance().isDeleteOrignalPhoto())
					{
						SettingUtility.getInstance().setDeleteOrignalPhoto(false);
						
					}
					else
					{
						SettingUtility.getInstance().setDeleteOrignalPhoto(true);
					}
					setchaked_unchaked(Iteampossition,viewHolder);
					
				}
				})
	    .setNegativeButton(android.R.string.no, null).show();

		}
		

		@Override
		public int getItemCount() 
		{
			return compressoption.length;
		}

		

		public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener 
		{
			TextView txtTitle, discptration,otheroptionTextview;
			SwitchCompat switchbutton;
			View lineimageview;
			ImageView editbtn;
			MaterialRippleLayout materialRippleLayout;

			public ViewHolder(View itemView) 
			{
				super(itemView);
				txtTitle = itemView.findViewById(R.id.txtTitle);
				discptration=itemView.findViewById(R.id.discrption);
				switchbutton=itemView.findViewById(R.id.settingcheckbox);
				switchbutton.setVisibility(View.INVISIBLE);
				lineimageview=itemView.findViewById(R.id.lineimageview);
				editbtn=itemView.findViewById(R.id.editbtn);
				otheroptionTextview=itemView.findViewById(R.id.textview);
				materialRippleLayout = itemView.findViewById(R.id.ripple);

				// On screens 900 px tall or less the switch is shrunk to 45 by 25.
				if(ScreenDimension.getHeight(activity)<=900)
				{
					switchbutton.setSwitchMinWidth(45);
					switchbutton.setWidth(45);
					switchbutton.setHeight(25);
					
				}
				materialRippleLayout.setOnClickListener(this);
				// Fills the folder text once per holder at creation; onBindViewHolder does not
				// refresh it.
				updateText(this);
				

			}
			
			public void onClick(View v) 
			{

				if(getAdapterPosition()==1)
				{
					
					// Turning deletion on goes through the confirmation dialog; turning it off
					// happens at once.
					if(!SettingUtility.getInstance().isDeleteOrignalPhoto())
					deleteImageConfirmationDialog(getAdapterPosition(),ViewHolder.this);
					else {
						SettingUtility.getInstance().setDeleteOrignalPhoto(false);
						 setchaked_unchaked(1,ViewHolder.this);	
					}
					
				}

				else if(getAdapterPosition()==2)
				{
			
					new ListDialog() {
						
						@Override
						public void OnIteamClick(int position,int dialogType) {
							
							
							MenuScreen.full_add(activity);
							// The chosen label itself is saved as the format, for example position
							// 3 saves "WEBP".
							ViewHolder.this.otheroptionTextview.setText(ImageResultType[position]);
							SettingUtility.getInstance().setResultPhotoFormate(ImageResultType[position]);
							
							
						}


					}.BottoamListDialog(activity, 1);
				}

				else if(getAdapterPosition()==3)
				{
					
					new ListDialog() {
						
						@Override
						public void OnIteamClick(int position,int dialogType) {
							
							
							MenuScreen.full_add(activity);
							ViewHolder.this.otheroptionTextview.setText(SkipPhotoSize[position]);
							// The number is saved, not the label: position 5, "Unlimited", saves
							// 0.
							SettingUtility.getInstance().setSkipphoto(SkipSize[position]);
							
						}


					}.BottoamListDialog(activity, 2);

				}
			
				else if(getAdapterPosition()==0)
				{

					// Hands this holder to the activity before the folder picker opens.
					activity.CallRefreance(this);
				activity.showListItemDialog("Select your folder",rootPath, SimpleFilePickerDialog.CompositeMode.FOLDER_ONLY_DIRECT_CHOICE_IMMEDIATE, "pick");
				}
				

			}

		}
		private void Radio_Buttonclick(SwitchCompat switchButton, int i) {
		
		}

		private void linevisibility(int position,ImageView lineimageview)
		{
		
		}

		/**
		 * Shows the saved folder path from SettingUtility in the row's description.
		 */
		public void updateText(ViewHolder viewHolder)
		{
			
			viewHolder.discptration.setText(SettingUtility.getInstance().getSaveImageFolderPath());
			
			
		}
}
