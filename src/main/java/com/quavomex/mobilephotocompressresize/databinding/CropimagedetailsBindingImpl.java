/*
 * Turns an inflated cropimagedetails tree into a binding by mapping it once into a 19-slot array
 * and passing the cast views to the parent constructor. Unlike a layout whose root has no id, slot
 * 0 here is passed straight through as mainlayout, so no separate root field is kept. Nothing is
 * bound to data. A single dirty flag, guarded by the lock on this instance, is set by
 * invalidateAll and cleared by executeBindings, and hasPendingBindings reports it.
 */
package com.quavomex.mobilephotocompressresize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavomex.mobilephotocompressresize.R;

public class CropimagedetailsBindingImpl extends CropimagedetailsBinding  {

    /**
     * No nested layouts are included, so mapBindings has none to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives 18 view ids the slots 1 to 18. Slot 0 belongs to the root, which makes 19 slots in
        // all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actiobarlayout, 1);
        sViewsWithIds.put(R.id.backbutton, 2);
        sViewsWithIds.put(R.id.foldername, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.top_left_area222, 5);
        sViewsWithIds.put(R.id.resultimaghe, 6);
        sViewsWithIds.put(R.id.top_le2ft_area222, 7);
        sViewsWithIds.put(R.id.name, 8);
        sViewsWithIds.put(R.id.namedatetaken, 9);
        sViewsWithIds.put(R.id.lastmodifi, 10);
        sViewsWithIds.put(R.id.size, 11);
        sViewsWithIds.put(R.id.dimension, 12);
        sViewsWithIds.put(R.id.orignalpath, 13);
        sViewsWithIds.put(R.id.confirmbtn, 14);
        sViewsWithIds.put(R.id.adlayout, 15);
        sViewsWithIds.put(R.id.adlayout2, 16);
        sViewsWithIds.put(R.id.nativeadsloding, 17);
        sViewsWithIds.put(R.id.fl_adplaceholder, 18);
    }

    public CropimagedetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree and stores each listed view at its mapped index, and
        // the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private CropimagedetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's parameter order. For example, bindings[0], the root, is
        // the tenth view argument and becomes mainlayout, while confirmbtn comes from slot 14 as
        // the fifth.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            );
        // The root is reached through mainlayout because it was passed as that field; its mapping
        // tag is cleared here.
        this.mainlayout.setTag(null);
        // Attaches this binding to the root view, so binding the same root later returns this
        // instance.
        setRootTag(root);
        // Schedules one executeBindings pass, which only clears the flag.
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
        // Retains no value and reports true for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this reset, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
