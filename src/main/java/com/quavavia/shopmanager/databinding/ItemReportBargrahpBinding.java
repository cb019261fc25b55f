/*
 * Wraps one item_report_bargrahp row of the sales distribution: a title, a BarGraph bar and a
 * value text, all exposed as public fields. The layout has no variables, so callers set the bar
 * and texts directly, and executeBindings does no more than reset the dirty flags. Every inflate
 * overload ends in bind or DataBindingUtil, and both lead to the constructor. The constructor maps
 * the three views by the indices in sViewsWithIds and schedules one empty pass.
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
import com.quavavia.shopmanager.widget.BarGraph;

/**
 * Binding for item_report_bargrahp: one bar of the sales distribution: name, bar and value.
 */
public class ItemReportBargrahpBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // tv_title is at 1, bgp at 2 and tv_value at 3, with the root at 0. That gives the array
        // size of 4 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.bgp, 2);
        sViewsWithIds.put(R.id.tv_value, 3);
    }

    @NonNull
    public final BarGraph bgp;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvValue;
    /**
     * Set to 0x1 by the constructor's invalidateAll. It returns to 0 after the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemReportBargrahpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // The view with id bgp must be a BarGraph in the layout, or this cast throws
        // ClassCastException.
        this.bgp = (BarGraph) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's layout tag here means a second bind on the same view fails its tag
        // check.
        this.mboundView0.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvValue = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag and scheduling a rebind is all invalidation does, because no view
            // depends on a variable.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable is accepted and discarded, with true returned.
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
            // The pass consists only of this reset, so nothing callers wrote to the views is
            // overwritten.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemReportBargrahpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemReportBargrahpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Through DataBindingUtil the row may be attached to root at once, depending on
        // attachToRoot.
        return DataBindingUtil.<ItemReportBargrahpBinding>inflate(inflater, R.layout.item_report_bargrahp, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemReportBargrahpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemReportBargrahpBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_report_bargrahp, null, false), bindingComponent);
    }

    @NonNull
    public static ItemReportBargrahpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemReportBargrahpBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the item_report_bargrahp layout tag. Any other tag, or none, ends in
        // a RuntimeException.
        if (!"layout/item_report_bargrahp_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemReportBargrahpBinding(bindingComponent, view);
    }
}
