/*
 * Shows a list of photo albums in a bottom sheet, using a vertical RecyclerView fed from the
 * static album list that getInstance stores. getInstance must run before the fragment builds its
 * view, because setGridRecyclerView creates the adapter from that static list and from the context
 * saved in onAttach. A tapped row's position goes to the OnApplyListener set through
 * setOnApplyClick, then the sheet closes, and every dismissal reports to the same listener.
 * setupDialog reaches the sheet's behavior by reflection so that drags snap back to expanded.
 */
package com.km.allimage;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.quavomex.mobilephotocompressresize.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class AllbumListDialog extends BottomSheetDialogFragment implements AllbumAdpter.ViewHolder.ClickListener {

    RecyclerView mRecyclerView;
    DeviceImageManager deviceImageManager;
    /**
     * Static, so it is shared by every instance: the latest getInstance call decides what any open
     * or recreated sheet lists.
     */
    private static ArrayList<GalleryPhotoAlbum> albumArrayList = new ArrayList<>();
    private Context context;
    private OnApplyListener onApplyListener;
    private AllbumAdpter allbumAdpter;

    public static AllbumListDialog getInstance(ArrayList<GalleryPhotoAlbum> values) {
        albumArrayList = new ArrayList<>();
        // The caller's list is stored itself rather than copied, so the new empty list from the
        // previous line is discarded at once.
        albumArrayList = values;
        return new AllbumListDialog();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Saved for setGridRecyclerView, which runs from onCreateView and so after attach.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.albumdialog, viewGroup, false);
        mRecyclerView = view.findViewById(R.id.meurecyleview);
        // Its constructor replaces the static DeviceImageManager.cursorData with a new empty list.
        deviceImageManager = new DeviceImageManager();
        setGridRecyclerView();
        return view;
    }

    /**
     * A sheet that was recreated (after a rotation, say) has no listener, so a tap only closes it.
     */
    @Override
    public void onItemClicked(int i) {
        if (onApplyListener != null) onApplyListener.onEmailClick(i);
        dismiss();
    }

    @Override
    public boolean onItemLongClicked(int i) {
        return false;
    }

    @Override
    public void setupDialog(Dialog dialog, int i) {
        BottomSheetDialog dialogSheet = (BottomSheetDialog) dialog;
        dialogSheet.setContentView(R.layout.albumdialog);

        try {
            // The dialog's behavior is private, so it is read via reflection
            Field mBehaviorField = dialogSheet.getClass().getDeclaredField("behavior");
            mBehaviorField.setAccessible(true);
            final BottomSheetBehavior behavior = (BottomSheetBehavior) mBehaviorField.get(dialogSheet);
            // Every drag is turned back to expanded, so the user cannot pull the sheet by hand. If
            // the field lookup fails, the sheet keeps its default dragging and only a stack trace
            // is printed.
            behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
                @Override
                public void onSlide(View bottomSheet, float slideOffset) {
                }
            });
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public void setGridRecyclerView() {
        // Passing this fragment as the click listener routes row taps into onItemClicked with the
        // row's position.
        allbumAdpter = new AllbumAdpter(context, albumArrayList, AllbumListDialog.this);
        mRecyclerView.setAdapter(allbumAdpter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    }
    public void setOnApplyClick(OnApplyListener onApplyClick) {
        onApplyListener = onApplyClick;
    }

    public interface OnApplyListener {
        /**
         * Receives the adapter position from onItemClicked, not a path.
         */
        void onEmailClick(int path);

        /**
         * Called from onDismiss, always with 0. A tap therefore gives onEmailClick(position) and
         * then OnDialodDismis(0), because dismiss() leads to onDismiss.
         */
        void OnDialodDismis(int i);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onApplyListener != null) onApplyListener.OnDialodDismis(0);

    }
}
