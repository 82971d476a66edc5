/*
 * Shows the device images from an asynchronous loader in a three-column grid, lets the user tick
 * images one at a time or all at once, and then shares or deletes the ticked ones. onCreate clears
 * compression state, wires the views and starts AllImageAsyncTask with this activity as its
 * OnPhoneImagesObtained callback. onComplete stores the image and album lists, sets
 * MaxSelectesImage to the image count and builds the adapter on the UI thread. Choosing another
 * album in the album dialog starts a reload through DeviceImageManager. Deleting removes each
 * file, trims allimage, DeviceImageManager.allimagelist and the album counts, and then refreshes
 * the grid and header.
 */
package com.km.allimage;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenneno.bankmanager.MenuScreen;
import com.fenneno.utility.ActionbarUtility;
import com.fenneno.utility.AllImageAsyncTask;
import com.fenneno.utility.FolderUtility;
import com.fenneno.utility.RateShare;
import com.km.compressImage.CompressImageHandler;
import com.km.compressImage.SettingUtility;
import com.km.imagedetails.CropImageDetails;
import com.km.imagedetails.GalleryExample;
import com.quavomex.mobilephotocompressresize.R;
import com.wang.avi.AVLoadingIndicatorView;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

/**
 * Serves as the grid adapter's click listener, the image loader's callback and the click handler
 * for the back, delete and share buttons.
 */
public class MyWorkActivity extends AppCompatActivity implements AllImageAdpter.ViewHolder.ClickListener, OnPhoneImagesObtained, View.OnClickListener {
    ImageView allImageSlected, allimageselected_bg, arroeimageview, backbtn, sharetbn, tickimageview;
    AllImageAdpter allImageAdpter;
    /**
     * allimage is the list the grid shows, and adapter positions index into it. selectedImagePath
     * is rebuilt on each share or delete. Both are static, so they belong to the class rather than
     * to one activity instance.
     */
    public static ArrayList<MediaObject> allimage, selectedImagePath;
    DeviceImageManager deviceImageManager;
    AVLoadingIndicatorView avLoadingIndicatorView;
    RecyclerView recyclerView;
    TextView textcountimage, foldernameBottom, no_im_v_text;
    ArrayList<GalleryPhotoAlbum> arrayListAlbum;
    boolean allimagesel = false;
    /**
     * Starts at 30, but onComplete and the refresh after a delete set it to the image count, so
     * "all selected" means every image shown is ticked.
     */
    public static int MaxSelectesImage = 30;
    /**
     * Index of the album picked in the album dialog, where 0 is the all-images album. It is reset
     * to 0 each time the dialog opens, and updateArrylist uses it to decide which album count to
     * lower.
     */
    private int folderClickpossition = 0;
    RelativeLayout albumlayout, relativeLayout_top;
    ArrayList<File> selectedShareFiles = new ArrayList<>();
    public static final String OPTIONTYPE = "Option";
    int IsOptionType = 0;
    String filename = "image";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_image_list_activity);

        // Clears compression results and settings before anything loads, so state from an earlier
        // run does not carry into this screen.
        resetallData();
        ActionbarUtility.Statusbarcolor(this, getResources().getColor(R.color.colorPrimary));
        ActionbarUtility.HideActionBar(getSupportActionBar());
        deviceImageManager = new DeviceImageManager();
        init();
        image_selected_layout();
        // Started after init so the spinner and the views exist before the loader reports back.
        new AllImageAsyncTask(this, this, deviceImageManager, 1).execute();
    }

    private void init() {
        foldernameBottom = findViewById(R.id.foldername);
        backbtn = findViewById(R.id.backbutton);
        recyclerView = findViewById(R.id.meurecyleview);
        relativeLayout_top = findViewById(R.id.toplayout);
        allImageSlected = findViewById(R.id.chakebutton);
        textcountimage = findViewById(R.id.textcountimage);
        allimageselected_bg = findViewById(R.id.chakebuttonbg);
        avLoadingIndicatorView = findViewById(R.id.loding);
        tickimageview = findViewById(R.id.tickimageview);
        sharetbn = findViewById(R.id.sharebtn);
        no_im_v_text = findViewById(R.id.no_im_v_text);
        arroeimageview = findViewById(R.id.arrow);
        albumlayout = findViewById(R.id.albumlayout);
        /******* back icon and delete icon for my work ******** */
        arroeimageview.setImageResource(R.drawable.backbtn);
        arroeimageview.setVisibility(View.VISIBLE);
        // In this screen the tick view shows a delete icon, so a click on it leads to the delete
        // path in onClick.
        tickimageview.setImageResource(R.drawable.delete);
        backbtn.setOnClickListener(this);
        tickimageview.setOnClickListener(this);
        sharetbn.setOnClickListener(this);
        // The spinner stays visible until onComplete hides it.
        loadingVisiableInvisable(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backbutton) {
            finish();
        } else if (v.getId() == R.id.tickimageview) {
            getSelectedAllImage(false);
        } else if (v.getId() == R.id.sharebtn) {
            getSelectedAllImage(true);
        }
    }

    public void setGridRecyclerView(final ArrayList<MediaObject> image) {
        allImageAdpter = new AllImageAdpter(this, image, this, 0, true);
        recyclerView.setAdapter(allImageAdpter);
        // Each call makes a new adapter, which drops any earlier selection.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    public void onItemClicked(int position) {
        toggleSelection(position);
    }

    @Override
    public boolean onItemLongClicked(int position) {
        Intent intent = new Intent(this, GalleryExample.class);
        intent.putExtra("IM_PO", position);
        intent.putExtra("MYWORK", true);
        startActivity(intent);
        return false;
    }

    private void toggleSelection(int position) {
        allImageAdpter.toggleSelection(position);
        // Passing true only refreshes the header and buttons for the new selection; the sel
        // argument is ignored in that mode.
        selecetallimage(false, true, position);
    }

    int possition = 0;

    @Override
    public void onComplete(ArrayList<MediaObject> image, ArrayList<GalleryPhotoAlbum> arrayListAlbum1, int possition) {
        this.allimage = new ArrayList<>();
        this.allimage = image;
        this.arrayListAlbum = arrayListAlbum1;
        this.possition = possition;
        // With 12 images the header later reads "Add Images(0/12)", and ticking all 12 counts as
        // all selected.
        MaxSelectesImage = allimage.size();

        // Views are touched only inside runOnUiThread, so the callback may arrive on the loader's
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingVisiableInvisable(false);
                // Indexes arrayListAlbum with possition, so the loader must send an index that
                // exists in the album list.
                BottomOrTopLayout(possition);
                setGridRecyclerView(allimage);
                UpdatSelectedTextAndBtn();
            }
        });
    }

    @Override
    public void onError() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A finished crop gives a content URI. It is turned into a file path for CropImageDetails.
        // A crop error closes this screen.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            Intent intent = new Intent(this, CropImageDetails.class);
            intent.putExtra("impath", FolderUtility.getRealPathFromURI(resultUri, this));
            startActivity(intent);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data);
            System.out.println();
            finish();
        }
    }

    private void BottomOrTopLayout(int poss) {
        /**** show folder name and open album list on click */
        foldernameBottom.setText(arrayListAlbum.get(poss).getBucketName());

        albumlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing when there are no albums, so the dialog never opens on an empty
                // list.
                if (arrayListAlbum.size() > 0) {
                    CallAlbumListDialog();
                }
            }
        });
        arroeimageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (arrayListAlbum.size() > 0) {
                    CallAlbumListDialog();
                }
            }
        });
    }

    private void CallAlbumListDialog() {
        folderClickpossition = 0;
        AllbumListDialog custom = AllbumListDialog.getInstance(arrayListAlbum);
        custom.setOnApplyClick(new AllbumListDialog.OnApplyListener() {
            @Override
            public void onEmailClick(int position) {
                try {
                    folderClickpossition = position;
                    loadingVisiableInvisable(true);
                    // The all-images entry at index 0 is loaded by bucket id. Any other album is
                    // loaded by folder, and its position is passed along. Both calls pass this
                    // activity as the callback, and any exception thrown here is caught and
                    // ignored.
                    if (position == 0) {
                        deviceImageManager.getAllImagesByBucketId(MyWorkActivity.this, arrayListAlbum.get(position).getBucketId(), MyWorkActivity.this, true, true);
                    } else {
                        deviceImageManager.getImageByFolderName(MyWorkActivity.this, arrayListAlbum.get(position).getBucketId(), MyWorkActivity.this, position);
                    }
                } catch (Exception rr) {

                }
            }

            @Override
            public void OnDialodDismis(int poson) {

            }
        });
        custom.show(getSupportFragmentManager(), "EmailDialog");
    }

    int size;

    /**
     * Has two modes. With onitemchagecall true it only syncs the header icon, the counter and the
     * buttons after one tap. Otherwise it selects or clears items in bulk according to sel.
     */
    private void selecetallimage(boolean sel, boolean onitemchagecall, int pos) {
        if (onitemchagecall) {

            // For example, 5 of 5 selected switches the header to the filled tick, and 4 of 5
            // switches it back to the empty circle.
            if (allImageAdpter.getSelectedItemCount() == MaxSelectesImage) {
                allimagesel = true;
                allImageSlected.setImageResource(R.drawable.ck);
                allimageselected_bg.setVisibility(View.VISIBLE);
            } else {
                allimagesel = false;
                allImageSlected.setImageResource(R.drawable.corcleck);
                allimageselected_bg.setVisibility(View.GONE);
            }
            if (allImageAdpter.isSelected(pos)) {
                textcountimage.setText("Add Images(" + allImageAdpter.getSelectedItemCount() + "/" + MaxSelectesImage + ")");
            } else {
                textcountimage.setText("Add Images(" + allImageAdpter.getSelectedItemCount() + "/" + MaxSelectesImage + ")");
            }
            if (allImageAdpter.getSelectedItemCount() > 0) {
                tickimageview.setVisibility(View.VISIBLE);
                sharetbn.setVisibility(View.VISIBLE);

            } else {
                tickimageview.setVisibility(View.GONE);
                sharetbn.setVisibility(View.GONE);
            }
        } else {
            // size is the smaller of the image count and MaxSelectesImage. For example, 40 images
            // with a limit of 30 selects only the first 30.
            if (allimage.size() > MaxSelectesImage)
                size = MaxSelectesImage;
            else
                size = allimage.size();
            if (sel) {
                // Clears first so that toggling each index always selects it and never flips an
                // item that was already ticked.
                allImageAdpter.clear_all_Selection();
                for (int i = 0; i < size; i++) {
                    allImageAdpter.toggleall_iteamSelection(i);
                    allImageAdpter.notifyDataSetChanged();
                    textcountimage.setText("Add Images(" + allImageAdpter.getSelectedItemCount() + "/" + MaxSelectesImage + ")");
                }
            } else {
                allImageAdpter.clear_all_Selection();
                allImageAdpter.notifyDataSetChanged();
                textcountimage.setText("Add Images(" + allImageAdpter.getSelectedItemCount() + "/" + MaxSelectesImage + ")");
            }

            if (allImageAdpter.getSelectedItemCount() > 0) {
                tickimageview.setVisibility(View.VISIBLE);
                sharetbn.setVisibility(View.VISIBLE);
            } else {
                tickimageview.setVisibility(View.GONE);
                sharetbn.setVisibility(View.GONE);
            }
        }
    }

    private void image_selected_layout() {
        // Flips allimagesel and its icon first, then applies the new state to the whole grid in
        // bulk mode.
        allImageSlected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!allimagesel) {
                    allimagesel = true;
                    allImageSlected.setImageResource(R.drawable.ck);
                    allimageselected_bg.setVisibility(View.VISIBLE);
                } else {
                    allimagesel = false;
                    allImageSlected.setImageResource(R.drawable.corcleck);
                    allimageselected_bg.setVisibility(View.GONE);
                }
                selecetallimage(allimagesel, false, 0);
            }
        });
    }

    private void loadingVisiableInvisable(boolean sh) {
        if (sh) {
            avLoadingIndicatorView.setVisibility(View.VISIBLE);
        } else {
            avLoadingIndicatorView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds both lists from the adapter's selected positions, which index allimage, so this must
     * run before any removal shifts those positions.
     */
    private void getSelectedAllImage(boolean share) {
        selectedImagePath = new ArrayList<>();
        selectedShareFiles = new ArrayList<>();
        for (int i = 0; i < allImageAdpter.getSelectedItemCount(); i++) {
            selectedImagePath.add(allimage.get(allImageAdpter.getSelectedItems().get(i)));
            selectedShareFiles.add(new File(allimage.get(allImageAdpter.getSelectedItems().get(i)).getPath()));
            System.out.println("selectedImagePath=" + selectedImagePath.get(i).getPath());
        }
        if (share) {
            RateShare.shareMultiple(selectedShareFiles, this);
        } else {
            DeleteImagesDialog();
        }
    }

    private void resetallData() {
        /********* reset all data for compress **********/
        CompressImageHandler.compressResultList = new ArrayList<>();
        SettingUtility.settingUtility = null;
    }

    /**
     * Chooses singular or plural for the prompt: 1 gives "image" and 3 gives "images".
     */
    private void DeleteImagesDialog() {
        if (selectedImagePath.size() > 1)
            filename = "images";
        else
            filename = "image";
        new AlertDialog.Builder(this).setTitle("Delete").setMessage("Are you sure you want to delete " + selectedImagePath.size() + " " + filename + "?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Removes each entry by object, not by position, so earlier removals in
                        // this loop do not change which entry is removed next.
                        for (int i = 0; i < selectedImagePath.size(); i++) {
                            FolderUtility.DeleteFiles(selectedImagePath.get(i).getPath(), MyWorkActivity.this);
                            updateArrylist(selectedImagePath.get(i), false, i);
                        }
                        MenuScreen.full_add(MyWorkActivity.this);
                        // Runs once after every item is gone. In refresh mode the image argument
                        // is not used, but get(0) needs at least one selected entry.
                        updateArrylist(selectedImagePath.get(0), true, 0);

                    }
                }).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                MenuScreen.full_add(MyWorkActivity.this);
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * With refresh set, it redraws, clears the selection and updates the header. Otherwise it
     * removes image and lowers album counts by one.
     */
    private void updateArrylist(MediaObject image, boolean refresh, int ii) {

        // Notifies the adapter, clears the selection, then resets the limit to the remaining
        // count. For example, deleting 3 of 10 leaves the header at "Add Images(0/7)".
        if (refresh) {
            allImageAdpter.notifyDataSetChanged();
            allImageAdpter.clear_all_Selection();
            MaxSelectesImage = allimage.size();
            UpdatSelectedTextAndBtn();
        } else {
            allimage.remove(image);
            // All Images shows the list loaded first; the image leaves it too, and its own
            // album's count drops when All Images is the album shown.
            int at = folderClickpossition;
            // Walks backwards so that removing an entry does not skip the one after it.
            for (int j = DeviceImageManager.allimagelist.size() - 1; j >= 0; j--) {
                if (DeviceImageManager.allimagelist.get(j).getPath().equals(image.getPath())) DeviceImageManager.allimagelist.remove(j);
            }
            // Runs only while at is 0, that is when the all-images album is shown. It stops at the
            // first album whose data file is in the same folder as the deleted image.
            for (int j = 1; at == 0 && j < arrayListAlbum.size(); j++) {
                if (new File(arrayListAlbum.get(j).getData()).getParent().equals(new File(image.getPath()).getParent())) at = j;
            }
            GalleryPhotoAlbum album = arrayListAlbum.get(at);
            // Puts a copy with a count lowered by one into the list rather than changing the old
            // album object in place.
            GalleryPhotoAlbum gal = new GalleryPhotoAlbum();
            gal.setBucketId(album.getBucketId());
            gal.setBucketName(album.getBucketName());
            gal.setDateTaken(album.getDateTaken());
            gal.setData(album.getData());
            gal.setTotalCount(album.getTotalCount() - 1);
            arrayListAlbum.set(at, gal);
            // The all-images entry at index 0 is also lowered by one, this time by changing it in
            // place.
            GalleryPhotoAlbum allImagesAlbum = arrayListAlbum.get(0);
            allImagesAlbum.setBucketId(allImagesAlbum.getBucketId());
            allImagesAlbum.setBucketName(allImagesAlbum.getBucketName());
            allImagesAlbum.setDateTaken(allImagesAlbum.getDateTaken());
            allImagesAlbum.setData(allImagesAlbum.getData());
            allImagesAlbum.setTotalCount(allImagesAlbum.getTotalCount() - 1);
            arrayListAlbum.set(0, allImagesAlbum);
        }
    }

    private void UpdatSelectedTextAndBtn() {
        if (allImageAdpter.getSelectedItemCount() > 0) {
            tickimageview.setVisibility(View.VISIBLE);
            sharetbn.setVisibility(View.VISIBLE);
        } else {
            tickimageview.setVisibility(View.GONE);
            sharetbn.setVisibility(View.GONE);
        }

        // When no images are left it hides the header bar and arrow and shows the empty-state
        // text.
        if (allimage.size() == 0) {
            no_im_v_text.setVisibility(View.VISIBLE);
            relativeLayout_top.setVisibility(View.GONE);
            arroeimageview.setVisibility(View.GONE);
        } else {
            no_im_v_text.setVisibility(View.GONE);
            relativeLayout_top.setVisibility(View.VISIBLE);
            arroeimageview.setVisibility(View.VISIBLE);
        }
        textcountimage.setText("Add Images(" + allImageAdpter.getSelectedItemCount() + "/" + MaxSelectesImage + ")");
    }
}
