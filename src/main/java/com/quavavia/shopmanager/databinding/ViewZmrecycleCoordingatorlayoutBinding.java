/*
 * Gives typed access to the views of the layout view_zmrecycle_coordingatorlayout. The constructor
 * maps the inflated tree into an array through a static id table, casts each slot to its widget
 * type and keeps the results as public final fields. Every static inflate and bind overload ends
 * in bind(View, DataBindingComponent), which checks the root's tag before building the binding. No
 * variables are bound, so the dirty-flag methods only track one bit: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

public class ViewZmrecycleCoordingatorlayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. The numbering starts at 1 because slot
     * 0 is the tagged root, which becomes llvAll.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar, 3);
        sViewsWithIds.put(R.id.llv, 4);
        sViewsWithIds.put(R.id.llv_row, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final CoordinatorLayout contentLayout;
    @NonNull
    public final LinearLayout llv;
    @NonNull
    public final LinearLayout llvAll;
    @NonNull
    public final LinearLayout llvRow;
    @NonNull
    public final ZMRecyclerView recyclerView;
    /**
     * Starts at -1 so that every bit reads as dirty before the constructor's invalidateAll narrows
     * it to the single flag 0x1.
     */
    private long mDirtyFlags = -1;

    public ViewZmrecycleCoordingatorlayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 is the array size: the root in slot 0 plus the six id-mapped views in slots 1 to 6.
        // Adding an entry to sViewsWithIds means raising this count.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[2];
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[3];
        this.contentLayout = (CoordinatorLayout) bindings[1];
        this.llv = (LinearLayout) bindings[4];
        this.llvAll = (LinearLayout) bindings[0];
        // The root's layout tag is cleared after mapping, and setRootTag then associates this
        // binding with the root view.
        this.llvAll.setTag(null);
        this.llvRow = (LinearLayout) bindings[5];
        this.recyclerView = (ZMRecyclerView) bindings[6];
        setRootTag(root);
        // Sets the only dirty bit and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks on this, the same monitor executeBindings uses to read and reset the flags.
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId, including ids this layout does not know, and stores
        // nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags in a single locked step so that an invalidateAll on another
        // thread is not lost between the read and the reset. No expressions are bound, so nothing
        // runs afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ViewZmrecycleCoordingatorlayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewZmrecycleCoordingatorlayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout into root, attaching it only when attachToRoot
        // is true, and create the binding.
        return (ViewZmrecycleCoordingatorlayoutBinding)DataBindingUtil.<ViewZmrecycleCoordingatorlayoutBinding>inflate(inflater, com.quavavia.shopmanager.R.layout.view_zmrecycle_coordingatorlayout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewZmrecycleCoordingatorlayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewZmrecycleCoordingatorlayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout params that depend on a parent are not resolved, then
        // checks and binds the result.
        return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.view_zmrecycle_coordingatorlayout, null, false), bindingComponent);
    }
    @NonNull
    public static ViewZmrecycleCoordingatorlayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewZmrecycleCoordingatorlayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry this layout's generated root tag. A view inflated from any other
        // layout fails here with a RuntimeException.
        if (!"layout/view_zmrecycle_coordingatorlayout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewZmrecycleCoordingatorlayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
