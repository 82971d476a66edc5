/*
 * Concrete binding for setting_adpter. mapBindings fills a 9-slot array with the root LinearLayout
 * in slot 0 and eight id-bearing views in slots 1 to 8, and the private constructor casts these
 * slots into the superclass fields. The layout has no includes, observed fields or variables, so
 * mDirtyFlags only records whether a pass is due. invalidateAll sets it to 0x1, hasPendingBindings
 * tests it, and executeBindings clears it without touching any view.
 */
package com.quavomex.mobilephotocompressresize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SettingAdpterBindingImpl extends SettingAdpterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // null because this layout includes no other layouts.
        sIncludes = null;
        // One slot per id. For example, R.id.textview maps to slot 8, the last of the 9 slots
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quavomex.mobilephotocompressresize.R.id.ripple, 1);
        sViewsWithIds.put(com.quavomex.mobilephotocompressresize.R.id.txtTitle, 2);
        sViewsWithIds.put(com.quavomex.mobilephotocompressresize.R.id.discrption, 3);
        sViewsWithIds.put(com.quavomex.mobilephotocompressresize.R.id.lineimageview, 4);
        sViewsWithIds.put(com.quavomex.mobilephotocompressresize.R.id.ril, 5);
        sViewsWithIds.put(com.quavomex.mobilephotocompressresize.R.id.settingcheckbox, 6);
        sViewsWithIds.put(com.quavomex.mobilephotocompressresize.R.id.editbtn, 7);
        sViewsWithIds.put(com.quavomex.mobilephotocompressresize.R.id.textview, 8);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public SettingAdpterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SettingAdpterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, which is why onFieldChange returns false for every input.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.balysv.materialripple.MaterialRippleLayout) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the marker mapBindings used to find the root, which leaves its tag free.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so a later bind on that view returns this
        // instance.
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x1 and schedules a pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag, because there are no expressions to apply. After this,
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
