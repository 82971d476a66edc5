package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the Android data binding runtime's ViewDataBinding, written for this project: the
 * base of the generated bindings. It finds a layout's views (by tag, by id, and included layouts
 * through the mapper) and runs pending bindings on the main thread.
 */
public abstract class ViewDataBinding {
    /** Each root view's binding, both held weakly so that no entry keeps a screen alive. */
    private static final Map<View, WeakReference<ViewDataBinding>> sBindings = new WeakHashMap<>();

    private final View mRoot;
    private ViewDataBinding mContainingBinding;
    private boolean mPendingRebind;
    private final Runnable mRebind = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public View getRoot() {
        return mRoot;
    }

    /** No layout here observes LiveData, so the owner is not kept. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    }

    /** Runs the pending bindings now; an included binding runs through the binding that holds it. */
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            runPending();
        }
    }

    private void runPending() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.runPending();
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    /** Schedules executePendingBindings on the main thread, once until it has run. */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        new Handler(Looper.getMainLooper()).post(mRebind);
    }

    protected void setRootTag(View view) {
        synchronized (sBindings) {
            sBindings.put(view, new WeakReference<>(this));
        }
    }

    static ViewDataBinding getBinding(View view) {
        synchronized (sBindings) {
            WeakReference<ViewDataBinding> ref = view == null ? null : sBindings.get(view);
            return ref == null ? null : ref.get();
        }
    }

    protected static ViewDataBinding bind(Object bindingComponent, View root, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
            int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (T) DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    /**
     * Walks the view tree under root and returns the views and included bindings by slot: slot 0 is
     * the root when its tag is "layout/...", a view tagged "binding_N" takes slot N, a view whose id
     * is in viewsWithIds takes that slot if it is still free, and a child of a slot that has
     * includes, tagged "layout/<name>_0", is bound through the mapper into the include's slot.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapView(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapView(DataBindingComponent component, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        int slot = -1;
        if (isRoot && tag instanceof String && ((String) tag).startsWith("layout/")) {
            slot = 0;
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            slot = Integer.parseInt(((String) tag).substring("binding_".length()));
        }
        if (slot >= 0 && bindings[slot] == null) {
            bindings[slot] = view;
        }
        if (slot < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            int idSlot = viewsWithIds.get(view.getId(), -1);
            if (idSlot >= 0 && bindings[idSlot] == null) {
                bindings[idSlot] = view;
                slot = idSlot;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (slot >= 0 && includes != null && includes.layouts[slot] != null
                    && bindInclude(component, child, bindings, includes, slot)) {
                continue;
            }
            mapView(component, child, bindings, includes, viewsWithIds, false);
        }
    }

    /** Binds child into the first free include slot of the parent whose layout name its tag gives. */
    private static boolean bindInclude(DataBindingComponent component, View child,
            Object[] bindings, IncludedLayouts includes, int parentSlot) {
        Object tag = child.getTag();
        if (!(tag instanceof String)) {
            return false;
        }
        String[] layouts = includes.layouts[parentSlot];
        for (int j = 0; j < layouts.length; j++) {
            int index = includes.indexes[parentSlot][j];
            if (bindings[index] == null && tag.equals("layout/" + layouts[j] + "_0")) {
                bindings[index] = DataBindingUtil.bind(component, child,
                        includes.layoutIds[parentSlot][j]);
                return true;
            }
        }
        return false;
    }

    /** The layouts included under each slot, with the slots their bindings take. */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
