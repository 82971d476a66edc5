/*
 * Backs a four-row settings list for the resize screen: a storage folder row, a delete-originals
 * switch, a result format row and a skip-size row. The order of the title array fixes which row is
 * which, and both binding and click handling branch on that position. Each row reads and writes
 * the SettingUtility singleton directly, so a choice takes effect the moment it is made. Folder
 * selection is handed to ImageResizeActivity, which receives the tapped holder before it opens a
 * folder-only picker.
 */
package com.km.imageresize;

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
import com.km.compressImage.ListDialog;
import com.km.compressImage.SettingUtility;
import com.quavomex.mobilephotocompressresize.R;

public class ImagreRezizeAdpter extends RecyclerView.Adapter<ImagreRezizeAdpter.ViewHolder> {
    public LayoutInflater inflater;
    /**
     * Row titles indexed by adapter position; getItemCount returns this length, so the rows are
     * positions 0 to 3.
     */
    String[] compressoption = {"Storage path for compressed photos", "Delete original photos", "Result Photo Format", "Skip selection photo with the size"};

    /**
     * Static so the static confirmation dialog can use it as its context; each new adapter
     * overwrites the previous value.
     */
    static ImageResizeActivity activity;
    /**
     * Start directory given to the folder picker from row 0.
     */
    String rootPath;

    public ImagreRezizeAdpter(ImageResizeActivity activity) {
        this.activity = activity;
        rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // With a null parent, the layout_ attributes on the XML root are not applied when the view
        // is inflated.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.setting_adpter, null);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.txtTitle.setText(compressoption[position]);
        // Holders are recycled between rows, so each visibility is set in both branches; this
        // keeps a holder reused from row 0 from keeping its description and edit icon.
        if (position == 0) {
            holder.discptration.setVisibility(View.VISIBLE);
            holder.editbtn.setVisibility(View.VISIBLE);
        } else {
            holder.discptration.setVisibility(View.GONE);
            holder.editbtn.setVisibility(View.GONE);
        }
        if (position == 1) {
            holder.switchbutton.setVisibility(View.VISIBLE);
            setchaked_unchaked(position, holder);
            Radio_Buttonclick(holder.switchbutton, position);
        } else {
            holder.switchbutton.setVisibility(View.INVISIBLE);
        }

        if (position == 2 || position == 3) {
            holder.otheroptionTextview.setVisibility(View.VISIBLE);
        } else {
            holder.otheroptionTextview.setVisibility(View.GONE);
        }
        // SkipSize and SkipPhotoSize are parallel arrays, with the label at k describing the value
        // at k. If no value equals the stored skip size, the label keeps whatever text the
        // recycled holder already had.
        if (position == 3) {
            // The labels show the stored skip size and result format.
            for (int k = 0; k < ListDialog.SkipSize.length; k++)
                if (ListDialog.SkipSize[k] == SettingUtility.getInstance().getSkipphoto())
                    holder.otheroptionTextview.setText(ListDialog.SkipPhotoSize[k]);
        } else if (position == 2) {
            holder.otheroptionTextview.setText(SettingUtility.getInstance().getResultPhotoFormate());
        }

    }

    @Override
    public int getItemCount() {
        return compressoption.length;
    }


    /**
     * The switch is on only for row 1 while the delete flag is set; any other row forces it off.
     */
    public static void setchaked_unchaked(int position, ViewHolder holder) {
        if (position == 1 && SettingUtility.getInstance().isDeleteOrignalPhoto()) {
            holder.switchbutton.setChecked(true);
        } else {
            holder.switchbutton.setChecked(false);
        }

    }

    /**
     * Reached only while the flag is off, so choosing yes turns deletion on and choosing no
     * changes nothing.
     */
    private static void deleteImageConfirmationDialog(final int position, final ViewHolder viewHolder) {
        new AlertDialog.Builder(activity)
                .setTitle("Alert")
                .setMessage("Original photos will be removed after the process.Do you want to continue?")

                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Flips whatever value is stored at the moment of the tap, then syncs the
                        // switch to it.
                        if (SettingUtility.getInstance().isDeleteOrignalPhoto()) {
                            SettingUtility.getInstance().setDeleteOrignalPhoto(false);
                        } else {
                            SettingUtility.getInstance().setDeleteOrignalPhoto(true);

                        }
                        setchaked_unchaked(position, viewHolder);
                    }
                })
                .setNegativeButton(android.R.string.no, null).show();
    }

    /**
     * Shows the stored folder path; the constructor calls it for every holder, but only row 0
     * makes the description visible.
     */
    public void updateText(ViewHolder viewHolder) {
        viewHolder.discptration.setText(SettingUtility.getInstance().getSaveImageFolderPath());

    }

    /**
     * Every row uses the same layout, and taps land on the ripple wrapper rather than on the
     * switch itself.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txtTitle, discptration, otheroptionTextview;
        SwitchCompat switchbutton;
        View lineimageview;
        ImageView editbtn;
        MaterialRippleLayout materialRippleLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            txtTitle = itemView.findViewById(R.id.txtTitle);
            discptration = itemView.findViewById(R.id.discrption);
            switchbutton = itemView.findViewById(R.id.settingcheckbox);
            // Hidden until onBindViewHolder shows it for row 1.
            switchbutton.setVisibility(View.INVISIBLE);
            lineimageview = itemView.findViewById(R.id.lineimageview);
            editbtn = itemView.findViewById(R.id.editbtn);
            otheroptionTextview = itemView.findViewById(R.id.textview);
            materialRippleLayout = itemView.findViewById(R.id.ripple);
            int height = ScreenDimension.getHeight(activity);
            // When ScreenDimension reports a height of 900 or less, the switch is shrunk to 45 by
            // 25.
            if (height <= 900) {
                switchbutton.setSwitchMinWidth(45);
                switchbutton.setWidth(45);
                switchbutton.setHeight(25);
            }
            materialRippleLayout.setOnClickListener(this);
            updateText(this);
        }

        @Override
        public void onClick(View v) {
            if (getAdapterPosition() == 1) {
                // Turning deletion on needs confirmation first, while turning it off takes effect
                // at once.
                if (!SettingUtility.getInstance().isDeleteOrignalPhoto()) {
                    deleteImageConfirmationDialog(getAdapterPosition(), this);
                } else {
                    SettingUtility.getInstance().setDeleteOrignalPhoto(false);
                    setchaked_unchaked(1, this);
                }

            } else if (getAdapterPosition() == 2) {
                // The chosen ImageResultType string is used as both the visible label and the
                // stored setting.
                ListDialog listDialog = new ListDialog() {
                    @Override
                    public void OnIteamClick(int index, int Position) {
                        MenuScreen.full_add(activity);
                        otheroptionTextview.setText(ListDialog.ImageResultType[index]);
                        SettingUtility.getInstance().setResultPhotoFormate(ListDialog.ImageResultType[index]);

                    }
                };
                listDialog.BottoamListDialog(activity, 1);
            } else if (getAdapterPosition() == 3) {
                ListDialog listDialog = new ListDialog() {
                    @Override
                    public void OnIteamClick(int index, int Position) {
                        MenuScreen.full_add(activity);
                        otheroptionTextview.setText(ListDialog.SkipPhotoSize[index]);
                        // The label and the stored value come from the same index of the parallel
                        // arrays, so onBindViewHolder can map SkipSize[index] back to
                        // SkipPhotoSize[index].
                        SettingUtility.getInstance().setSkipphoto(ListDialog.SkipSize[index]);

                    }
                };
                listDialog.BottoamListDialog(activity, 2);
            } else if (getAdapterPosition() == 0) {
                // The tapped holder is handed to the activity before the folder-only picker opens
                // with the tag "pick".
                activity.CallRefreance(this);
                activity.showListItemDialog("Select your folder", rootPath, SimpleFilePickerDialog.CompositeMode.FOLDER_ONLY_DIRECT_CHOICE_IMMEDIATE, "pick");


            }

        }
    }

    private void linevisibility(int position, ImageView lineimageview) {
    }


    private void Radio_Buttonclick(SwitchCompat setting_checkbox, int position) {
    }

}
