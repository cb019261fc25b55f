/*
 * Holds direct references to the views of a category item layout, made up of a title text, left
 * and right views, a divider and a ZMRecyclerView, with no bound variables or expressions. The
 * constructor fills the fields from a six-slot array built by mapBindings and triggers one rebind.
 * That rebind only clears the dirty flags, so the binding does no view updates of its own. The
 * static inflate and bind helpers create it from the matching layout after checking the root tag.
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
import android.widget.TextView;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

public class ViewCategroyItemBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Every view except the root is located by its id, so slots 1 to 5 come from this table
        // and slot 0 is the root layout.
        sViewsWithIds.put(R.id.left, 1);
        sViewsWithIds.put(R.id.categroy_parent, 2);
        sViewsWithIds.put(R.id.right, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    // views
    @NonNull
    public final TextView categroyParent;
    @NonNull
    public final View divider;
    @NonNull
    public final View left;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ZMRecyclerView recyclerView;
    @NonNull
    public final View right;

    /**
     * The single meaningful bit is 0x1, set by invalidateAll; the -1L start keeps
     * hasPendingBindings true until the first rebind runs.
     */
    private long mDirtyFlags = -1L;
    public ViewCategroyItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Six slots cover the root plus the five views listed in sViewsWithIds, and the casts
        // below rely on each slot's view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.categroyParent = (TextView) bindings[2];
        this.divider = (View) bindings[4];
        this.left = (View) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's binding tag is cleared once the root is held in the private mboundView0
        // field.
        this.mboundView0.setTag(null);
        this.recyclerView = (ZMRecyclerView) bindings[5];
        this.right = (View) bindings[3];
        setRootTag(root);
        // Schedules a rebind that will simply reset the flags, since there is nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists here because the layout declares no variables to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id falls through to returning true without storing
        // anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock is the whole rebind: hasPendingBindings
        // then returns false until invalidateAll is called again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewCategroyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewCategroyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewCategroyItemBinding)DataBindingUtil.<ViewCategroyItemBinding>inflate(inflater, R.layout.view_categroy_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewCategroyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewCategroyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then runs the same tag check as bind.
        return bind(inflater.inflate(R.layout.view_categroy_item, null, false), bindingComponent);
    }
    @NonNull
    public static ViewCategroyItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewCategroyItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root tag other than this layout's name makes bind throw rather than map views from the
        // wrong layout.
        if (!"layout/view_categroy_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewCategroyItemBinding(bindingComponent, view);
    }
}
