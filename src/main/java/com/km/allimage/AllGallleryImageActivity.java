/*
 * Lets the user pick device images from a three-column grid, then sends them on to a compress,
 * resize or crop screen chosen by an int passed in the launching Intent: 0 means compress, 1 means
 * resize and any other value means crop. onCreate stores the save folder for that mode, binds the
 * views and starts a background load, and its callback onComplete builds the grid and the album
 * footer. Picking an album in the dialog asks DeviceImageManager to reload, with this activity as
 * the callback. In modes 0 and 1 each tap toggles a selection, compared against the shared static
 * cap, and the tick button copies the chosen MediaObjects into MenuScreen.selectedImagePath. In
 * crop mode a tap opens a UCrop session, and its result is passed on to CropImageDetails.
 */
package com.km.allimage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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

public class AllGallleryImageActivity extends AppCompatActivity implements AllImageAdpter.ViewHolder.ClickListener, OnPhoneImagesObtained, View.OnClickListener {

    ImageView backbtn, allImageSlected, allimageselected_bg,tickimageview,arroeimageview;
    RecyclerView recyclerView;
    RelativeLayout relativeLayout_top,albumlayout;
    TextView textcountimage, foldernameBottom;
    AllImageAdpter allImageAdpter;
    DeviceImageManager deviceImageManager;
    /**
     * The list the grid shows, replaced on every onComplete; adapter positions index straight into
     * it, so onItemClicked and getSelectedAllImage depend on it being the same list the adapter
     * holds.
     */
    ArrayList<MediaObject> allimage;
    /**
     * Albums for the footer and the album dialog; the dialog loads entry 0 differently from the
     * others.
     */
    ArrayList<GalleryPhotoAlbum> arrayListAlbum;
    AVLoadingIndicatorView avLoadingIndicatorView;
    TextView no_im_v_text;
    /**
     * How many images select-all marks, which is the smaller of the image count and
     * MaxSelectesImage.
     */
    int size;
    /**
     * This cap is static, so it is shared by every instance. onComplete lowers it to the image
     * count when there are fewer than 30. For example, 12 images give a cap of 12 and
     * the label "Add Images(0/12)". Otherwise it is reset to 30.
     */
    public static int MaxSelectesImage = 30;
    /**
     * Intent extra key whose int value picks the mode: 0 compress, 1 resize, anything else crop.
     */
    public static final String OPTIONTYPE="Option";
    /**
     * Stays 0 (compress) when the Intent carries no extras.
     */
    int IsOptionType = 0;
    /**
     * Index into arrayListAlbum of the album whose name is shown in the footer, set from
     * onComplete's third argument.
     */
    int possition=0;
    /**
     * Whether the select-all control is checked; its click handler flips it, single taps recompute
     * it and onComplete clears it.
     */
    boolean allimagesel = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_image_list_activity);
        // Runs before the folder is stored below, so the path is set after the static
        // SettingUtility reference has been cleared.
        resetallData();
        Bundle extras = getIntent().getExtras();//getting the type of request like a compress resize cropping
        if (extras != null)
            IsOptionType = extras.getInt(AllGallleryImageActivity.OPTIONTYPE);

        // Each mode saves into its own folder; any value other than 0 or 1 falls through to the
        // crop folder.
        if (IsOptionType == 0)
            SettingUtility.getInstance().setSaveImageFolderPath(FolderUtility.CompressImageFolder().getAbsolutePath());
        else if (IsOptionType == 1)
            SettingUtility.getInstance().setSaveImageFolderPath(FolderUtility.ResizeImageFolder().getAbsolutePath());
        else
            SettingUtility.getInstance().setSaveImageFolderPath(FolderUtility.CropImageFolder().getAbsolutePath());

        ActionbarUtility.Statusbarcolor(this, getResources().getColor(R.color.colorPrimary));
        ActionbarUtility.HideActionBar(getSupportActionBar());

        // Created before the loader task, which is handed this instance.
        deviceImageManager = new DeviceImageManager();
        init();
        // Registers the select-all click handler once; it acts on whatever adapter the latest
        // onComplete built.
        image_selected_layout();//selected all image

        // Loads the device images in the background, starting from album index 0, with this
        // activity as the result callback.
        AllImageAsyncTask allImageAsyncTask = new AllImageAsyncTask(this, this, deviceImageManager, 0);
        allImageAsyncTask.execute();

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
        arroeimageview = findViewById(R.id.arrow);
        albumlayout = findViewById(R.id.albumlayout);
        arroeimageview.setImageResource(R.drawable.backbtn);
        arroeimageview.setVisibility(View.VISIBLE);
        // The spinner stays visible until onComplete hides it.
        loadingVisiableInvisable(true);
        no_im_v_text = findViewById(R.id.no_im_v_text);

        backbtn.setOnClickListener(this);
        tickimageview.setOnClickListener(this);
        // Crop mode works on one image, so the bar with the counter and select-all is hidden.
        if (IsOptionType == 2)
            relativeLayout_top.setVisibility(View.GONE);


    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.backbutton) {
            finish();
        } else if (view.getId() == R.id.tickimageview) {
            getSelectedAllImage();
        }
    }

    /**
     * A new adapter is built on each call, so earlier selections are dropped; it keeps the given
     * list itself, and three columns match the thumbnails, which are sized to a third of the
     * screen width.
     */
    public void setGridRecyclerView(ArrayList<MediaObject> mediaObjectlist) {
        allImageAdpter = new AllImageAdpter(this, mediaObjectlist, this,IsOptionType,false);
        recyclerView.setAdapter(allImageAdpter);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    }


    @Override
    public void onError() {

    }

    @Override
    public void onItemClicked(int position) {
        // Crop mode starts UCrop with the tapped file as source and a new timestamped JPEG in the
        // crop folder as destination; the result returns through onActivityResult under
        // UCrop.REQUEST_CROP.
        if (IsOptionType == 2)
            UCrop.of(Uri.fromFile(new File(allimage.get(position).getPath())), Uri.fromFile(new File(FolderUtility.CropImageFolder().getAbsolutePath(), "cropImage_" + System.currentTimeMillis() + ".jpg"))).start(this);
        else if (IsOptionType == 0 || IsOptionType == 1)
            toggleSelection(position);

    }
    private void toggleSelection(int position) {
        // The adapter toggles first, so the counts read in selecetallimage already include this
        // tap.
        allImageAdpter.toggleSelection(position);
        selecetallimage(false,true,position);
    }

    /**
     * The adapter also calls this for its full-image icon, but this screen creates the adapter
     * with IsMywork false, so that icon is hidden.
     */
    @Override
    public boolean onItemLongClicked(int position) {
        return false;
    }

    /**
     * Called when a load finishes, with the images, the albums and the index of the album that was
     * loaded.
     */
    @Override
    public void onComplete(final ArrayList<MediaObject> allimage, final ArrayList<GalleryPhotoAlbum> arrayListAlbum,final int poss) {
        this.allimage = new ArrayList<>();
        this.allimage = allimage;
        this.arrayListAlbum = arrayListAlbum;
        this.possition = poss;
        if(allimage.size()<30)
            MaxSelectesImage = this.allimage.size();
        else
            MaxSelectesImage=30;
        // UI work is posted to the main thread, since the callback may come from the loader's
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingVisiableInvisable(false);
                // Needs arrayListAlbum to hold an entry at possition, because the footer reads its
                // bucket name.
                BottomOrTopLayout(possition);
                setGridRecyclerView(AllGallleryImageActivity.this.allimage);
                textcountimage.setText("Add Images(" + allImageAdpter.getSelectedItemCount() + "/" +MaxSelectesImage + ")");
                // The new grid starts with nothing selected, so select-all and the tick start over.
                allimagesel = false;
                allImageSlected.setImageResource(R.drawable.corcleck);
                allimageselected_bg.setVisibility(View.GONE);
                tickimageview.setVisibility(View.GONE);
                // With no images, only the empty-state text shows, and the selection bar and album
                // arrow are hidden.
                if(AllGallleryImageActivity.this.allimage.size()==0){
                    no_im_v_text.setVisibility(View.VISIBLE);
                    relativeLayout_top.setVisibility(View.GONE);
                    arroeimageview.setVisibility(View.GONE);
                }else{
                    no_im_v_text.setVisibility(View.GONE);
                    // Crop mode keeps the selection bar hidden even when there are images.
                    relativeLayout_top.setVisibility(IsOptionType == 2 ? View.GONE : View.VISIBLE);
                    arroeimageview.setVisibility(View.VISIBLE);
                }

            }
        });


    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On success the output Uri is turned into a file path for CropImageDetails under
        // "impath", a media-scan broadcast is sent for that Uri, and the picker closes.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);

            Intent intent = new Intent(this, CropImageDetails.class);
            intent.putExtra("impath", FolderUtility.getRealPathFromURI(resultUri,this));
            startActivity(intent);

            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, resultUri));
            finish();
        } else if (resultCode == UCrop.RESULT_ERROR) {
            Toast.makeText(this, "Crop failed: " + UCrop.getError(data).getMessage(), Toast.LENGTH_LONG).show();

            System.out.println();
            finish();
        }

    }

    private void BottomOrTopLayout(final int position) {
        foldernameBottom.setText(arrayListAlbum.get(position).getBucketName());
        // The album area and the arrow both open the same album dialog.
        albumlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CallAlbumListDialog();
            }
        });
        arroeimageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CallAlbumListDialog();
            }
        });
    }

    private void CallAlbumListDialog() {
        // The arrow turns to 90 degrees while the dialog is open and back to 270 when it is
        // dismissed.
        arroeimageview.setRotation(90);
        AllbumListDialog allbumListDialog = AllbumListDialog.getInstance(arrayListAlbum);
        allbumListDialog.setOnApplyClick(new AllbumListDialog.OnApplyListener() {
            @Override
            public void onEmailClick(int possition) {
                try {
                    loadingVisiableInvisable(true);
                    // Entry 0 is loaded with getAllImagesByBucketId and any other entry with
                    // getImageByFolderName plus its index; both get this activity as the callback,
                    // after the spinner is shown.
                    if (possition == 0) {
                        deviceImageManager.getAllImagesByBucketId(AllGallleryImageActivity.this, arrayListAlbum.get(possition).getBucketId(), AllGallleryImageActivity.this, true, true);
                    } else {
                        deviceImageManager.getImageByFolderName(AllGallleryImageActivity.this, arrayListAlbum.get(possition).getBucketId(), AllGallleryImageActivity.this, possition);
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void OnDialodDismis(int possition) {
                arroeimageview.setRotation(270);
            }
        });

        allbumListDialog.show(getSupportFragmentManager(), "EmailDialog");
    }

    /**
     * Launch helper: callers pass 0 for compress, 1 for resize or another value for crop, and it
     * becomes the OPTIONTYPE extra.
     */
    public static void CallAllImageActivity(Activity context, int IsOptionType)
    {
        Intent intent = new Intent(context, AllGallleryImageActivity.class);
        intent.putExtra(AllGallleryImageActivity.OPTIONTYPE, IsOptionType);
        context.startActivity(intent);
    }


    /**
     * @param checkall This is for select all of logic
     */
    private void selecetallimage(boolean checkall,boolean signalclick,int possition) {
        if(signalclick)
        {
            if (allImageAdpter.getSelectedItemCount() == MaxSelectesImage) {
                allimagesel = true;
                allImageSlected.setImageResource(R.drawable.ck);
                allimageselected_bg.setVisibility(View.VISIBLE);
            } else {
                allimagesel = false;
                allImageSlected.setImageResource(R.drawable.corcleck);
                allimageselected_bg.setVisibility(View.GONE);
            }

            if(allImageAdpter.isSelected(possition))
            {
                textcountimage.setText("Add Images(" + allImageAdpter.getSelectedItemCount() + "/" +MaxSelectesImage + ")");
            }else{
                textcountimage.setText("Add Images(" + allImageAdpter.getSelectedItemCount() + "/" +MaxSelectesImage + ")");
            }
            if (allImageAdpter.getSelectedItemCount() > 0)
                tickimageview.setVisibility(View.VISIBLE);
            else
                tickimageview.setVisibility(View.GONE);
        }else{
             // For Select the all Or Unselect all...
            //if the image objects in list are grater than the maximum select image
            if(allimage.size() > MaxSelectesImage)
                size=MaxSelectesImage;
             else
                size = allimage.size();


            if (checkall) {
                // Clears the old selection first, then marks positions 0 to size-1 through the
                // adapter, updating the counter as it goes.
                allImageAdpter.clear_all_Selection();
                for (int i = 0; i< size;i++) {
                    allImageAdpter.toggleall_iteamSelection(i);
                    allImageAdpter.notifyDataSetChanged();
                    textcountimage.setText("Add Images(" + allImageAdpter.getSelectedItemCount() + "/" +MaxSelectesImage + ")");
                }
            } else {
                allImageAdpter.clear_all_Selection();
                allImageAdpter.notifyDataSetChanged();
                textcountimage.setText("Add Images(" + allImageAdpter.getSelectedItemCount() + "/" +MaxSelectesImage + ")");
            }

            // The tick button that moves on shows only while at least one image is selected.
            if (allImageAdpter.getSelectedItemCount() > 0)
                tickimageview.setVisibility(View.VISIBLE);
            else
                tickimageview.setVisibility(View.GONE);
        }

    }

    /**
     * We m managing the select all image at a single click...
     */

    private void image_selected_layout() {
        allImageSlected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag and icon are flipped first, and the new flag is then passed as
                // checkall, so checking selects and unchecking clears.
                if (!allimagesel) {
                    allimagesel = true;
                    allImageSlected.setImageResource(R.drawable.ck);
                    allimageselected_bg.setVisibility(View.VISIBLE);
                } else {
                    allimagesel = false;
                    allImageSlected.setImageResource(R.drawable.corcleck);
                    allimageselected_bg.setVisibility(View.GONE);

                }
                selecetallimage(allimagesel,false,0);
            }
        });
    }

    // I am using it for display as loading or not

    private void loadingVisiableInvisable(boolean show)
    {
        if(show)
            avLoadingIndicatorView.setVisibility(View.VISIBLE);
        else
            avLoadingIndicatorView.setVisibility(View.GONE);

    }

    /**get the selected image and pass to the next activity*/
    private void getSelectedAllImage()
    {
        // Both static lists are replaced before filling, so picks from an earlier visit are not
        // carried over.
        MenuScreen.selectedImagePath = new ArrayList<>();
        CompressImageHandler.compressResultList = new ArrayList<>();
        // Selected adapter positions are mapped back into allimage; for example, positions 2 and 5
        // add the third and sixth images, in the order getSelectedItems returns them.
        for(int i=0; i< allImageAdpter.getSelectedItemCount();i++)
        {
            MenuScreen.selectedImagePath.add(allimage.get(allImageAdpter.getSelectedItems().get(i)));
        }
        // Mode 0 goes to CompressActivity and every other value goes to ImageResizeActivity; the
        // picker closes in both cases.
        if(IsOptionType==0)
        {
            startActivity(new Intent(this, CompressActivity.class));
            finish();
        }else{
            startActivity(new Intent(this, ImageResizeActivity.class));
            finish();
        }

    }

    private void resetallData()
    {
        // Clear the previous compress results and settings before a new selection.
        CompressImageHandler.compressResultList = new ArrayList<>();
        SettingUtility.settingUtility = null;
    }
}
