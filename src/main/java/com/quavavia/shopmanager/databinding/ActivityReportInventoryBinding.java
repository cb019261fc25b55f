/*
 * Holds typed references to the inventory-report layout's views: a ScrollView root, a shop-number
 * text, two total texts, a title, a spinner and a list container. Callers use these references
 * instead of looking views up. There are no variables or observed fields, and executeBindings only
 * clears the dirty flag, so callers must fill in all content through the public fields. Instances
 * come from the static inflate or bind methods, which check the root view's tag before wrapping
 * it.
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
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

public class ActivityReportInventoryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout list;
    @NonNull
    public final TextView shopNum;
    @NonNull
    public final Spinner spinner;
    @NonNull
    public final TextView totalChengben;
    @NonNull
    public final TextView totalPrice;
    @NonNull
    public final TextView tvPrimaryTitle;

    /**
     * Only the root carries a binding tag, so it is the one view whose tag the constructor clears.
     */
    @NonNull
    private final ScrollView mboundView0;

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Every child is found by id in fixed slots 1 through 6, with the root at slot 0, which is
        // why mapBindings below allocates 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.shop_num, 1);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.total_chengben, 2);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.total_price, 3);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.tv_primary_title, 4);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.spinner, 5);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.list, 6);
    }

    public ActivityReportInventoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Declares zero observed local fields. Matching that, the switch in onFieldChange has no
        // cases and returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.list = (LinearLayout) bindings[6];
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.shopNum = (TextView) bindings[1];
        this.spinner = (Spinner) bindings[5];
        this.totalChengben = (TextView) bindings[2];
        this.totalPrice = (TextView) bindings[3];
        this.tvPrimaryTitle = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 stands for a full invalidation. hasPendingBindings reports true
            // until executeBindings clears it.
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
        // Returns true for every id, including ids it does not know, and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Only snapshots and clears the mask under the lock. No view is updated here.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityReportInventoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReportInventoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityReportInventoryBinding)DataBindingUtil.inflate(inflater, com.quavavia.shopmanager.R.layout.activity_report_inventory, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityReportInventoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReportInventoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then validates the tag in bind.
        return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.activity_report_inventory, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityReportInventoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReportInventoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the exact layout tag. A mismatched or null tag throws with the tag
        // it found.
        if (!"layout/activity_report_inventory_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReportInventoryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
