/*
 * Wraps the inflated list page and exposes its header container llv, the divider view, the frame
 * rlv and the list recyclerView for callers to fill and show. The constructor maps five views into
 * slots, tags the root with the binding and requests a rebind. No data is bound, so rebinding only
 * clears flags and every view is driven from calling code.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

/**
 * Binding for view_zmrecycler_view: the list page most screens use: a header column, a gap the
 * screens may show, and the pull-to-refresh list in a frame that floating buttons are added to.
 */
public class ViewZmrecyclerViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow this map: llv 1, divider 2, rlv 3, recycler_view 4; slot 0 holds the root.
        sViewsWithIds.put(R.id.llv, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.rlv, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout llv;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ZMRecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlv;
    /**
     * All bits are set until the constructor's invalidateAll sets exactly 0x1.
     */
    private long mDirtyFlags = -1L;

    public ViewZmrecyclerViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots cover the root and the four mapped views; slot 4 is the highest used.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // divider is kept as a plain View, so any view type in that slot satisfies the cast.
        this.divider = (View) bindings[2];
        this.llv = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // recyclerView is read from slot 4 and must be the list type, or the cast throws.
        this.recyclerView = (ZMRecyclerView) bindings[4];
        this.rlv = (RelativeLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings; until it runs, hasPendingBindings reports true.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted with true and nothing is stored; there is no variable to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and zeroed; there is nothing else to bind.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewZmrecyclerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewZmrecyclerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewZmrecyclerViewBinding>inflate(inflater, R.layout.view_zmrecycler_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewZmrecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewZmrecyclerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then runs bind, which verifies the root's tag before building
        // the binding.
        return bind(inflater.inflate(R.layout.view_zmrecycler_view, null, false), bindingComponent);
    }

    @NonNull
    public static ViewZmrecyclerViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewZmrecyclerViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view of another layout, or this root after binding cleared its tag, raises
        // RuntimeException.
        if (!"layout/view_zmrecycler_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewZmrecyclerViewBinding(bindingComponent, view);
    }
}
