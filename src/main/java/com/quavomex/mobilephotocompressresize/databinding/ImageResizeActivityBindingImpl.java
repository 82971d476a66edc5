/*
 * Concrete binding for image_resize_activity. At construction, mapBindings walks the inflated tree
 * and fills a 31-slot array: slot 0 is the root, slot 1 is moreoption, which holds the two
 * setting_adpter includes in slots 2 and 3, and slots 4 to 30 hold the views that have ids. The
 * private constructor casts these slots into the superclass fields, makes this binding the
 * container of both nested bindings, tags the root and marks everything dirty. After that,
 * mDirtyFlags is the shared state: onFieldChange sets bits, invalidateAll resets it to 0x4, and
 * executeBindings clears it and then runs both children.
 */
package com.quavomex.mobilephotocompressresize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ImageResizeActivityBindingImpl extends ImageResizeActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 31 matches the slot count passed to mapBindings. setIncludes records that the view in
        // slot 1 contains two includes of setting_adpter, and places them in slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(1, 
            new String[] {"setting_adpter", "setting_adpter"},
            new int[] {2, 3},
            new int[] {com.quavomex.mobilephotocompressresize.R.layout.setting_adpter,
                com.quavomex.mobilephotocompressresize.R.layout.setting_adpter});
        // Maps each view id to the slot where mapBindings stores the found view. For example,
        // R.id.startCompress goes to slot 30, which the constructor later casts to Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quavomex.mobilephotocompressresize.R.id.actiobarlayout, 4);
        sViewsWithIds.put(com.quavomex.mobilephotocompressresize.R.id.backbutton, 5);
        sViewsWithIds.put(com.quavomex.mobilephotocompressresize.R.id.foldername, 6);
        sViewsWithIds.put(com.quavomex.mobilephotocompressresize.R.id.scrollView, 7);
        sViewsWithIds.put(com.quavomex.mobilephotocompressresize.R.id.actiobarlayout2, 8);
        sViewsWithIds.put(com.quavomex.mobilephotocompressresize.R.id.l1, 9);
        sViewsWithIds.put(com.quavomex.mobilephotocompressresize.R.id.qulitybtn, 10);
        sViewsWithIds.put(com.quavomex.mobilephotocompressresize.R.id.sizebtn, 11);
        sViewsWithIds.put(com.quavomex.mobilephotocompressresize.R.id.pixcellayout, 12);
        sViewsWithIds.put(com.quavomex.mobilephotocompressresize.R.id.percentagebar, 13);
        sViewsWithIds.put(com.quavomex.mobilephotocompressresize.R.id.l44, 14);
        sViewsWithIds.put(com.quavomex.mobilephotocompressresize.R.id.percentageTextview, 15);
        sViewsWithIds.put(com.quavomex.mobilephotocompressresize.R.id.kbtext, 16);
        sViewsWithIds.put(com.quavomex.mobilephotocompressresize.R.id.percntagelayout, 17);
        sViewsWithIds.put(com.quavomex.mobilephotocompressresize.R.id.l3, 18);
        sViewsWithIds.put(com.quavomex.mobilephotocompressresize.R.id.weighttextview, 19);
        sViewsWithIds.put(com.quavomex.mobilephotocompressresize.R.id.weight, 20);
        sViewsWithIds.put(com.quavomex.mobilephotocompressresize.R.id.heighttextview, 21);
        sViewsWithIds.put(com.quavomex.mobilephotocompressresize.R.id.height, 22);
        sViewsWithIds.put(com.quavomex.mobilephotocompressresize.R.id.notetextview, 23);
        sViewsWithIds.put(com.quavomex.mobilephotocompressresize.R.id.toplayoutwww, 24);
        sViewsWithIds.put(com.quavomex.mobilephotocompressresize.R.id.meurecyleview, 25);
        sViewsWithIds.put(com.quavomex.mobilephotocompressresize.R.id.adlayout, 26);
        sViewsWithIds.put(com.quavomex.mobilephotocompressresize.R.id.adlayout2, 27);
        sViewsWithIds.put(com.quavomex.mobilephotocompressresize.R.id.nativeadsloding, 28);
        sViewsWithIds.put(com.quavomex.mobilephotocompressresize.R.id.fl_adplaceholder, 29);
        sViewsWithIds.put(com.quavomex.mobilephotocompressresize.R.id.startCompress, 30);
    }
    /**
     * Slot 0, the outermost RelativeLayout. It is kept here because the superclass has no field
     * for it.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ImageResizeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Calling mapBindings in an argument to this(...) runs the view lookup before any
        // constructor body, so the bindings array is ready when the superclass fields are
        // assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ImageResizeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves two observable local slots, matching the two cases handled in onFieldChange.
        // Arguments must follow the superclass parameter order; for example, custamoptionsize
        // receives bindings[3] and mainteainraion receives bindings[2].
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.ImageView) bindings[5]
            , (com.quavomex.mobilephotocompressresize.databinding.SettingAdpterBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (com.quavomex.mobilephotocompressresize.databinding.SettingAdpterBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
            , (vn.n2m.dynamic_seekbar.CustomSeekBar) bindings[13]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.Button) bindings[10]
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[30]
            , (android.widget.RelativeLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[20]
            , (android.widget.TextView) bindings[19]
            );
        // Makes this binding the container of each nested binding, so their rebind requests are
        // routed through this one.
        setContainedBinding(this.custamoptionsize);
        setContainedBinding(this.mainteainraion);
        // Clearing the tags on the root and on moreoption removes the markers mapBindings used to
        // find them, which leaves those tags free.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moreoption.setTag(null);
        // Stores this binding on the root view, so a later bind or DataBindingUtil lookup on that
        // view returns this instance.
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x4 and schedules the first pass of
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag mapped to no variable below. Setting it alone is enough to make
                // hasPendingBindings return true. The children are invalidated after this lock is
                // released, so their locks are never taken while this one is held.
                mDirtyFlags = 0x4L;
        }
        mainteainraion.invalidateAll();
        custamoptionsize.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding's own flags are non-zero or if either child still has work.
        // The lock covers only the read of mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mainteainraion.hasPendingBindings()) {
            return true;
        }
        if (custamoptionsize.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to both nested bindings as well as to the superclass, so all three
        // follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mainteainraion.setLifecycleOwner(lifecycleOwner);
        custamoptionsize.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the child: 0 goes to mainteainraion and 1 to custamoptionsize. Any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMainteainraion((com.quavomex.mobilephotocompressresize.databinding.SettingAdpterBinding) object, fieldId);
            case 1 :
                return onChangeCustamoptionsize((com.quavomex.mobilephotocompressresize.databinding.SettingAdpterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainteainraion(com.quavomex.mobilephotocompressresize.databinding.SettingAdpterBinding MainteainraionObj, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCustamoptionsize(com.quavomex.mobilephotocompressresize.databinding.SettingAdpterBinding CustamoptionsizeObj, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being inspected. Every pass therefore runs both children,
        // mainteainraion first and then custamoptionsize, whichever bit was set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(mainteainraion);
        executeBindingsOn(custamoptionsize);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): MainteainraionObj
        flag 1 (0x2L): CustamoptionsizeObj
        flag 2 (0x4L): null
    flag mapping end*/
}
