/*
 * Wraps an inflated view_goods_record_expend_diaobo_in_item row and exposes its two KeyValueView
 * children, originInventory and inputInventory, so callers can set them. The static factories all
 * lead to the constructor. The constructor maps the children by id, attaches itself to the root
 * and flags itself dirty. The class binds no values: the dirty flag only reports whether a rebind
 * is pending, and executeBindings clears it.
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

import com.common.lib.widget.KeyValueView;
import com.quavavia.shopmanager.R;

/**
 * Binding for view_goods_record_expend_diaobo_in_item: the stock before a transfer in and the amount it changed by.
 */
public class ViewGoodsRecordExpendDiaoboInItemBinding extends ViewDataBinding {
    /**
     * Null: the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id's value is its index in the bindings array. Index 0 is the root, so
        // origin_inventory is 1 and input_inventory is 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.origin_inventory, 1);
        sViewsWithIds.put(R.id.input_inventory, 2);
    }

    @NonNull
    public final KeyValueView inputInventory;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final KeyValueView originInventory;
    /**
     * -1 sets every bit. The constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public ViewGoodsRecordExpendDiaoboInItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns three entries: the root and both ids. If either id holds something other than a
        // KeyValueView, the casts throw ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Index 2 is input_inventory per sViewsWithIds. Assignment follows slot numbers, not field
        // order.
        this.inputInventory = (KeyValueView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag bind tested. A repeat bind on the same view then throws.
        this.mboundView0.setTag(null);
        this.originInventory = (KeyValueView) bindings[1];
        // Registers this binding on the root so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set inside the lock so a concurrent executeBindings cannot overwrite it halfway.
            mDirtyFlags = 0x1L;
        }
        // Has the base class schedule executePendingBindings, which runs executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending from construction or invalidateAll until executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variableId without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observable fields registered, no field change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset in one locked step, so a concurrent invalidateAll is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewGoodsRecordExpendDiaoboInItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewGoodsRecordExpendDiaoboInItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A given parent supplies layout params. attachToRoot controls whether the row is added to
        // it.
        return DataBindingUtil.<ViewGoodsRecordExpendDiaoboInItemBinding>inflate(inflater, R.layout.view_goods_record_expend_diaobo_in_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewGoodsRecordExpendDiaoboInItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewGoodsRecordExpendDiaoboInItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the detached row to bind's tag check.
        return bind(inflater.inflate(R.layout.view_goods_record_expend_diaobo_in_item, null, false), bindingComponent);
    }

    @NonNull
    public static ViewGoodsRecordExpendDiaoboInItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewGoodsRecordExpendDiaoboInItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated as this layout's root. A mismatched or null tag throws and
        // shows that tag.
        if (!"layout/view_goods_record_expend_diaobo_in_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewGoodsRecordExpendDiaoboInItemBinding(bindingComponent, view);
    }
}
