/*
 * Lists the device's images in a three-column grid and sends the user's choice on to cropping,
 * compressing or resizing. onCreate clears shared static state, reads the option type and binds
 * views, then starts AllImageAsyncTask, which reports back through onComplete. onComplete stores
 * the list, sets the selection cap and builds the adapter on the UI thread. In option type 2 a tap
 * opens UCrop, and the result goes to CropImageDetails. In types 0 and 1, taps and the select-all
 * button change the adapter's selection. The tick button copies the selection into
 * MenuScreen.selectedImagePath and offers compress or resize.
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
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenneno.bankmanager.MenuScreen;
import com.fenneno.utility.ActionbarUtility;
import com.fenneno.utility.AllImageAsyncTask;
import com.fenneno.utility.FolderUtility;
import com.km.compressImage.CompressActivity;
import com.km.compressImage.CompressImageHandler;
import com.km.compressImage.SettingUtility;
import com.km.imagedetails.CropImageDetails;
import com.km.imageresize.ImageResizeActivity;
import com.quavomex.mobilephotocompressresize.R;
import com.wang.avi.AVLoadingIndicatorView;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

/**
 * Acts as the adapter's item click listener, the image loader's callback and the click handler for
 * the back and tick buttons.
 */
public class LargeFileActivity extends AppCompatActivity implements AllImageAdpter.ViewHolder.ClickListener, OnPhoneImagesObtained, View.OnClickListener {

    /**
     * Intent extra key for the mode. Value 2 crops on tap, 0 or 1 toggles selection on tap, and
     * any other value makes taps do nothing.
     */
    public static final String OPTIONTYPE = "Option";

    RecyclerView recyclerView;
    AllImageAdpter allImageAdpter;
    DeviceImageManager deviceImageManager;

    TextView foldernameBottom;
    /**
     * Stays null until onComplete runs. Taps and the tick button index into it by adapter
     * position.
     */
    ArrayList<MediaObject> allimage;

    ArrayList<GalleryPhotoAlbum> arrayListAlbum;

    int possition = 0;


    ImageView backbtn;
    RelativeLayout relativeLayout_top;

    /**
     * Static, so every instance shares it. onComplete sets it to the smaller of 30 and the image
     * count: 12 images give 12, 45 give 30, and none give 0.
     */
    static public int MaxSelectesImage = 30;

    int IsOptionType = 0;

    ImageView allImageSlected, allimageselected_bg;
    /**
     * Tracks the select-all icon's state. It is set both by the icon's own click and when single
     * taps bring the count up to the cap.
     */
    boolean allimagesel = false;

    TextView textcountimage;

    /**
     * Number of leading images that select-all marks: the smaller of the list size and the cap.
     */
    int size;

    ImageView tickimageview;

    TextView no_im_v_text;
    AVLoadingIndicatorView avLoadingIndicatorView;

    ImageView arroeimageview;

    String[] options;
    String filename = "Image";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_image_list_activity);
        // Runs first, so compress results and settings left in static fields by an earlier run are
        // dropped before this screen is used.
        resetallData();
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            // Bundle.getInt returns 0 when the key is missing, so an intent without this extra
            // opens in multi-select mode.
            IsOptionType = extra.getInt(OPTIONTYPE);
        }
        ActionbarUtility.Statusbarcolor(LargeFileActivity.this, getResources().getColor(R.color.colorPrimary));
        ActionbarUtility.HideActionBar(getSupportActionBar());
        deviceImageManager = new DeviceImageManager();
        init();
        image_selected_layout();
        // Loading happens in the background. onComplete posts its view work through runOnUiThread,
        // so it may arrive on another thread.
        new AllImageAsyncTask(LargeFileActivity.this, LargeFileActivity.this, deviceImageManager, 3).execute(new Uri[0]);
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

        no_im_v_text = findViewById(R.id.no_im_v_text);

        arroeimageview = findViewById(R.id.arrow);
        arroeimageview.setVisibility(View.GONE);
        // The spinner stays visible until onComplete hides it.
        loadingVisiableInvisable(true);


        backbtn.setOnClickListener(this);

        tickimageview.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backbutton)
            finish();
        else if (v.getId() == R.id.tickimageview) {
            getSelectedAllImage();
        }
    }

    /**
     * Builds a new adapter on each call and passes it the current option type.
     */
    public void setGridRecyclerView(ArrayList<MediaObject> allimage) {
        allImageAdpter = new AllImageAdpter(LargeFileActivity.this, allimage, this, IsOptionType, false);
        recyclerView.setAdapter(allImageAdpter);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    public void onItemClicked(int position) {
        // The crop target name includes the current time in milliseconds, so each crop writes a
        // new file in the crop folder instead of replacing the last one.
        int optionType = IsOptionType;
        if (optionType == 2) {
            // Crop mode: open the chosen image in UCrop, writing the result into the crop folder
            UCrop.of(Uri.fromFile(new File(allimage.get(position).getPath())),
                    Uri.fromFile(new File(FolderUtility.CropImageFolder().getAbsolutePath(),
                            "cropImage_" + System.currentTimeMillis() + ".jpg"))).start(this);
        } else if (optionType == 0 || optionType == 1) {
            toggleSelection(position);
        }
    }

    @Override
    public boolean onItemLongClicked(int position) {
        return false;
    }

    /**
     * Toggles the adapter first so that selecetallimage reads the updated count when it refreshes
     * the icon, counter and tick.
     */
    private void toggleSelection(int position) {
        allImageAdpter.toggleSelection(position);
        selecetallimage(false, true, position);
    }


    @Override
    public void onComplete(ArrayList<MediaObject> allimage, ArrayList<GalleryPhotoAlbum> arrayListAlbum, int possition) {

        this.allimage = new ArrayList<MediaObject>();
        this.allimage = allimage;
        this.arrayListAlbum = arrayListAlbum;
        this.possition = possition;
        // Caps the selection at 30, or at the image count when there are fewer images.
        if (allimage.size() > 30) {
            MaxSelectesImage = 30;
        } else {
            MaxSelectesImage = this.allimage.size();
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingVisiableInvisable(false);
                setGridRecyclerView(LargeFileActivity.this.allimage);

                // Shows the tick button only when the new adapter already reports a selection.
                if (allImageAdpter.getSelectedItemCount() > 0) {
                    tickimageview.setVisibility(View.VISIBLE);
                } else {
                    tickimageview.setVisibility(View.GONE);
                }

                // With no images, the empty message replaces the top bar that holds the select-all
                // icon and counter.
                if (LargeFileActivity.this.allimage.size() == 0) {
                    no_im_v_text.setVisibility(View.VISIBLE);
                    relativeLayout_top.setVisibility(View.GONE);
                } else {
                    no_im_v_text.setVisibility(View.GONE);
                    relativeLayout_top.setVisibility(View.VISIBLE);
                }

                // Counter text reads selected over cap, for example "Add Images(0/12)" for 12
                // loaded images.
                textcountimage.setText("Add Images(" + allImageAdpter.getSelectedItemCount() + "/" + MaxSelectesImage + ")");
            }
        });

    }

    @Override
    public void onError() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On a successful crop, UCrop.getOutput gives the output Uri. Its file path is passed as
        // "impath", and a media scan broadcast is sent so other apps can see the new file.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            Intent objIntent = new Intent(LargeFileActivity.this, CropImageDetails.class);
            objIntent.putExtra("impath", FolderUtility.getRealPathFromURI(resultUri, LargeFileActivity.this));
            startActivity(objIntent);
            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", resultUri));

        } else if (resultCode == UCrop.RESULT_ERROR) {
            Toast.makeText(this, "Crop failed: " + UCrop.getError(data).getMessage(), Toast.LENGTH_LONG).show();
            System.out.println();
            finish();
        }
    }

    /**
     * With iteam_Selcection true (after a single tap), syncs the select-all icon, counter and tick
     * with the adapter. Otherwise it applies the select-all button: it clears the selection, then
     * selects the first size items if allimage is true.
     */
    private void selecetallimage(boolean allimage, boolean iteam_Selcection, int position) {
        if (iteam_Selcection) {
            // The icon turns to ticked only when the count exactly equals the cap. With 12 images,
            // selecting the twelfth ticks it and deselecting one unticks it.
            if (allImageAdpter.getSelectedItemCount() == MaxSelectesImage) {
                allimagesel = true;
                allImageSlected.setImageResource(R.drawable.ck);
                allimageselected_bg.setVisibility(View.VISIBLE);
            } else {
                allimagesel = false;
                allImageSlected.setImageResource(R.drawable.corcleck);
                allimageselected_bg.setVisibility(View.GONE);
            }

            if (allImageAdpter.isSelected(position)) {
                textcountimage.setText("Add Images(" + allImageAdpter.getSelectedItemCount() + "/" + MaxSelectesImage + ")");
            } else {
                textcountimage.setText("Add Images(" + allImageAdpter.getSelectedItemCount() + "/" + MaxSelectesImage + ")");
            }

            if (allImageAdpter.getSelectedItemCount() > 0) {
                tickimageview.setVisibility(View.VISIBLE);
            } else {
                tickimageview.setVisibility(View.GONE);
            }

        } else {
            // Example: with 45 images and a cap of 30, select-all marks positions 0 to 29 and the
            // counter ends at "30/30".
            if (this.allimage.size() > MaxSelectesImage) {
                size = MaxSelectesImage;
            } else {
                size = this.allimage.size();
            }
            if (allimage == true) {
                allImageAdpter.clear_all_Selection();
                // Each pass clears nothing and only adds position i, because all earlier
                // selections were cleared just before the loop.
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

            // Hides the tick button after a clear, so the dialog cannot be opened with nothing
            // selected.
            if (allImageAdpter.getSelectedItemCount() > 0) {
                tickimageview.setVisibility(View.VISIBLE);
            } else {
                tickimageview.setVisibility(View.GONE);
            }
        }
    }

    private void image_selected_layout() {
        allImageSlected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the icon before selececting, then passes the new state on. Position 0 is
                // ignored in that branch.
                if (allimagesel == false) {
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

    private void loadingVisiableInvisable(boolean isvibiable) {
        if (isvibiable) {
            this.avLoadingIndicatorView.setVisibility(View.VISIBLE);
        } else {
            this.avLoadingIndicatorView.setVisibility(View.GONE);
        }
    }

    private void getSelectedAllImage() {

        // Replaces both static lists, so the next screen sees only this selection and no earlier
        // compress results.
        MenuScreen.selectedImagePath = new ArrayList<MediaObject>();
        CompressImageHandler.compressResultList = new ArrayList<>();
        int count = allImageAdpter.getSelectedItemCount();

        for (int i = 0; i < count; i++) {
            // Maps each selected adapter position back to its MediaObject. The list keeps the
            // order that getSelectedItems returns.
            MenuScreen.selectedImagePath.add(allimage.get(allImageAdpter.getSelectedItems().get(i)));

        }

        optionPoup();
    }

    private void optionPoup() {

        // setup the alert builder
        AlertDialog.Builder builder1 = new AlertDialog.Builder(LargeFileActivity.this);

        // add a list
        options = new String[2];
        // Labels are plural when more than one image is selected. Item 0 always means compress and
        // item 1 always means resize.
        if (MenuScreen.selectedImagePath.size() > 1) {
            options[0] = "Compress Images";
            options[1] = "Resize Images";
        } else {
            options[0] = "Compress Image";
            options[1] = "Resize Image";
        }

        builder1.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Neither intent carries extras; the choice reaches the next screen only through
                // the static MenuScreen.selectedImagePath. This screen then finishes.
                if (which == 0) {

                    Intent intent = new Intent(LargeFileActivity.this, CompressActivity.class);
                    startActivity(intent);
                    finish();
                } else if (which == 1) {

                    Intent intent = new Intent(LargeFileActivity.this, ImageResizeActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
        AlertDialog dialog1 = builder1.create();
        dialog1.show();
    }

    /**
     * Resets the static compress result list and drops the shared SettingUtility instance.
     */
    private void resetallData() {
        CompressImageHandler.compressResultList = new ArrayList<>();
        SettingUtility.settingUtility = null;
    }


}
