/*
 * Builds the compressimage binding by scanning the inflated tree once. It fills a 24-slot array,
 * with slot 0 for the root and slots 1 to 23 for the views listed in sViewsWithIds, then passes
 * those views, cast, to the parent constructor. The layout has no variables and no observed
 * fields. The dirty flag is therefore the only state: invalidateAll sets it and requests a rebind,
 * executeBindings clears it without touching any view, and hasPendingBindings reports whether it
 * is nonzero. Every access to the flag is made while holding the lock on this instance.
 */
package com.quavomex.mobilephotocompressresize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavomex.mobilephotocompressresize.R;

public class CompressimageBindingImpl extends CompressimageBinding  {

    /**
     * Null because the layout includes no nested binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry pairs a view id with its array slot; 23 ids plus the root slot give the count
        // of 24 used below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actiobarlayout, 1);
        sViewsWithIds.put(R.id.backbutton, 2);
        sViewsWithIds.put(R.id.foldername, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.actiobarlayout2, 5);
        sViewsWithIds.put(R.id.l1, 6);
        sViewsWithIds.put(R.id.qulitybtn, 7);
        sViewsWithIds.put(R.id.sizebtn, 8);
        sViewsWithIds.put(R.id.qulatylayout, 9);
        sViewsWithIds.put(R.id.imageslider, 10);
        sViewsWithIds.put(R.id.valumePercnt, 11);
        sViewsWithIds.put(R.id.sizelayout, 12);
        sViewsWithIds.put(R.id.imagesize, 13);
        sViewsWithIds.put(R.id.l3, 14);
        sViewsWithIds.put(R.id.sizeedittextview, 15);
        sViewsWithIds.put(R.id.kbtext, 16);
        sViewsWithIds.put(R.id.toplayoutwww, 17);
        sViewsWithIds.put(R.id.meurecyleview, 18);
        sViewsWithIds.put(R.id.adlayout, 19);
        sViewsWithIds.put(R.id.adlayout2, 20);
        sViewsWithIds.put(R.id.nativeadsloding, 21);
        sViewsWithIds.put(R.id.fl_adplaceholder, 22);
        sViewsWithIds.put(R.id.startCompress, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CompressimageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and its descendants and puts each view whose id is in
        // sViewsWithIds at its mapped index in an array of 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private CompressimageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are taken from the slots in the parent's parameter order. For example,
        // imagesize comes from slot 13 but is the eighth view argument, and imageslider comes from
        // slot 10 but is the ninth.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (vn.n2m.dynamic_seekbar.CustomSeekBar) bindings[13]
            , (vn.n2m.dynamic_seekbar.CustomSeekBar) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.Button) bindings[7]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.Button) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.Button) bindings[23]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[11]
            );
        // Slot 0 holds the root RelativeLayout, which has no field in the parent, so it is kept
        // privately here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so that binding the same root again returns this
        // instance.
        setRootTag(root);
        // Forces one initial pass of executeBindings, which here only clears the flag.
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
        // Keeps nothing and answers true for every variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, no observable change is ever reported, so the binding
        // is never marked dirty this way.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 under the lock is what makes hasPendingBindings return false
            // afterward.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
