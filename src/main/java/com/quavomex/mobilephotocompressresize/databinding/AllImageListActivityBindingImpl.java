/*
 * Walks the inflated all_image_list_activity tree once, gathers its id-bearing views and its root
 * into an array, and hands them to the parent constructor as typed fields. The layout binds no
 * variables and no observables, so the dirty-flag cycle has nothing to apply. invalidateAll sets a
 * flag and schedules a rebind, executeBindings only clears the flag, and hasPendingBindings
 * reports whether it is still set. Every read and write of the flag holds the lock on this
 * instance.
 */
package com.quavomex.mobilephotocompressresize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavomex.mobilephotocompressresize.R;

public class AllImageListActivityBindingImpl extends AllImageListActivityBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
        // these 16 ids need an array of 17 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actiobarlayout, 1);
        sViewsWithIds.put(R.id.backbutton, 2);
        sViewsWithIds.put(R.id.albumlayout, 3);
        sViewsWithIds.put(R.id.foldername, 4);
        sViewsWithIds.put(R.id.l33, 5);
        sViewsWithIds.put(R.id.arrow, 6);
        sViewsWithIds.put(R.id.sharebtn, 7);
        sViewsWithIds.put(R.id.tickimageview, 8);
        sViewsWithIds.put(R.id.toplayout, 9);
        sViewsWithIds.put(R.id.textcountimage, 10);
        sViewsWithIds.put(R.id.chakebuttonbg, 11);
        sViewsWithIds.put(R.id.chakebutton, 12);
        sViewsWithIds.put(R.id.toplayoutwww, 13);
        sViewsWithIds.put(R.id.loding, 14);
        sViewsWithIds.put(R.id.no_im_v_text, 15);
        sViewsWithIds.put(R.id.meurecyleview, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AllImageListActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root and its descendants and returns an array sized 17, where
        // bindings[i] is the view whose id maps to i.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private AllImageListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered into the parent's parameter order. For example, arrow sits in
        // slot 6 but is the third view argument, and backbutton sits in slot 2 but is the fourth.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[13]
            );
        // The root has no field in the parent class, so it is kept here as mboundView0.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind or getBinding on the same view
        // returns this instance.
        setRootTag(root);
        // Marks the binding dirty so that one executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock lets hasPendingBindings, called on another thread,
            // see that the batch is done.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
