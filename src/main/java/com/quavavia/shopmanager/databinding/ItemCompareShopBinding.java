/*
 * Wraps a LinearLayout ranking row whose five TextViews are public fields that the caller fills.
 * The static id table decides which array slot holds each view, and the constructor reads those
 * slots back by the same numbers. After mapping, the root is untagged, linked to this binding and
 * queued for a rebind. That rebind does nothing except clear the dirty flag.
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

/**
 * Binding for item_compare_shop: one shop in the member report's ranking: rank, name, then the
 * stored, given and spent amounts.
 */
public class ItemCompareShopBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers: index 1, shop_name 2, buy 3, give 4, cost 5. The constructor's casts use
        // these same numbers, so reordering one side alone would cast the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.index, 1);
        sViewsWithIds.put(R.id.shop_name, 2);
        sViewsWithIds.put(R.id.buy, 3);
        sViewsWithIds.put(R.id.give, 4);
        sViewsWithIds.put(R.id.cost, 5);
    }

    @NonNull
    public final TextView buy;
    @NonNull
    public final TextView cost;
    @NonNull
    public final TextView give;
    @NonNull
    public final TextView index;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView shopName;
    /**
     * Set to -1L so every bit reads dirty until the first executeBindings zeroes it.
     */
    private long mDirtyFlags = -1L;

    public ItemCompareShopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 slots: the root in slot 0 plus the five ids, up to cost in slot 5.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.buy = (TextView) bindings[3];
        this.cost = (TextView) bindings[5];
        this.give = (TextView) bindings[4];
        this.index = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that identified the layout, so bind cannot succeed a second time on this
        // root.
        this.mboundView0.setTag(null);
        this.shopName = (TextView) bindings[2];
        // Attaches this binding to the root for later lookup from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings resets the flags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * With no variable fields, this accepts any id and keeps nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No fields are observed, so no change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resetting mDirtyFlags under the lock is its only effect; no view is written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Uses the default component, then follows the four-argument overload.
     */
    @NonNull
    public static ItemCompareShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCompareShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemCompareShopBinding>inflate(inflater, R.layout.item_compare_shop, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCompareShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCompareShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the resulting root.
        return bind(inflater.inflate(R.layout.item_compare_shop, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCompareShopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCompareShopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root lacking exactly "layout/item_compare_shop_0", or already bound once, throws a
        // RuntimeException.
        if (!"layout/item_compare_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCompareShopBinding(bindingComponent, view);
    }
}
