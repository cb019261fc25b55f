/*
 * Binds the views of the activity_select_ratio layout to typed fields and nests the binding of an
 * included view_mediem_button layout as layout. The constructor looks the views up once, links the
 * child binding and marks everything dirty. Later passes only forward work to the child, since
 * this layout binds no variables of its own. invalidateAll, hasPendingBindings and executeBindings
 * all reach into layout, so the child is refreshed, queried and run together with its parent.
 */
package com.quavavia.shopmanager.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavavia.shopmanager.R;

public class ActivitySelectRatioBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: 0 is the root, 1 is the included button layout, and 2 to 4 are the
        // id-only views mapped below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        // The include sits inside the view at slot 0 and fills slot 1 with a
        // ViewMediemButtonBinding built from view_mediem_button.
        sIncludes.setIncludes(0, new String[] {"view_mediem_button"}, new int[] {1}, new int[] {R.layout.view_mediem_button});
        // Maps each view id to its slot so mapBindings can place views that have an id but no
        // binding expression.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlv_header, 2);
        sViewsWithIds.put(R.id.check_all, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    // views
    @NonNull
    public final android.widget.CheckedTextView checkAll;
    @NonNull
    public final com.quavavia.shopmanager.databinding.ViewMediemButtonBinding layout;
    @NonNull
    public final android.widget.LinearLayout llv;
    @NonNull
    public final com.quavavia.shopmanager.widget.ZMRecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout rlvHeader;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySelectRatioBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the inflated tree once and returns a five-entry array indexed by the slot numbers
        // from the static block; every cast below relies on those numbers.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.checkAll = (android.widget.CheckedTextView) bindings[3];
        this.layout = (com.quavavia.shopmanager.databinding.ViewMediemButtonBinding) bindings[1];
        // Registers the included binding with this one, so the included layout is rebound along
        // with its parent.
        setContainedBinding(this.layout);
        this.llv = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checked, now that the lookup is done.
        this.llv.setTag(null);
        this.recyclerView = (com.quavavia.shopmanager.widget.ZMRecyclerView) bindings[4];
        this.rlvHeader = (android.widget.RelativeLayout) bindings[2];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Must run after layout is assigned, because invalidateAll reaches into it; it replaces
        // the all-ones start value of mDirtyFlags with 0x1 and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists (the null flag in the mapping below), so a full invalidation
                // is just 0x1.
                mDirtyFlags = 0x1L;
        }
        // The child keeps its own dirty flags, so it has to be invalidated separately or it would
        // skip its next pass.
        layout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for this binding too.
        if (layout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored for any id, and the result is true
        // whatever id is passed.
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
        synchronized(this) {
            // Snapshot and clear under the lock, so a flag raised during the pass is kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(layout);
    }

    @NonNull
    public static ActivitySelectRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivitySelectRatioBinding>inflate(inflater, com.quavavia.shopmanager.R.layout.activity_select_ratio, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySelectRatioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // container; it is then checked and bound.
        return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.activity_select_ratio, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySelectRatioBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectRatioBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only the root of activity_select_ratio; any other tag, including null, fails
        // with a RuntimeException that names the tag found.
        if (!"layout/activity_select_ratio_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelectRatioBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
