/*
 * Gives code typed access to the item_inventory_report layout's root and its seven text views,
 * without findViewById. It declares no variables and observes nothing. setVariable stores no
 * value, onFieldChange always reports no change, and executeBindings only clears the dirty flags.
 * Any text in these views therefore comes from the layout itself or from code that writes to the
 * public fields. The static inflate and bind methods create an instance over a view carrying this
 * layout's tag.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavavia.shopmanager.R;

@SuppressWarnings("unchecked")
public class ItemInventoryReportBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.shop_name, 1);
        sViewsWithIds.put(R.id.goods_num_label, 2);
        sViewsWithIds.put(R.id.goods_num, 3);
        sViewsWithIds.put(R.id.chengben_label, 4);
        sViewsWithIds.put(R.id.chengben, 5);
        sViewsWithIds.put(R.id.rate_label, 6);
        sViewsWithIds.put(R.id.rate, 7);
    }

    @NonNull
    public final TextView chengben;
    @NonNull
    public final TextView chengbenLabel;
    @NonNull
    public final TextView goodsNum;
    @NonNull
    public final TextView goodsNumLabel;
    @NonNull
    public final TextView rate;
    @NonNull
    public final TextView rateLabel;
    @NonNull
    public final TextView shopName;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Only bit 0x1 is ever used, set by invalidateAll. Starting at -1 keeps hasPendingBindings
     * true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemInventoryReportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, since this binding has no model to watch.
        super(bindingComponent, root, 0);
        // An array of eight: the root at 0 plus the seven id-only text views.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.chengben = (TextView) bindings[5];
        this.chengbenLabel = (TextView) bindings[4];
        this.goodsNum = (TextView) bindings[3];
        this.goodsNumLabel = (TextView) bindings[2];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rate = (TextView) bindings[7];
        this.rateLabel = (TextView) bindings[6];
        this.shopName = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit suffices because there is nothing finer to invalidate.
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
        // Returns true for any variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables there is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags makes hasPendingBindings return false. No view is written, so the
            // current texts stay unchanged.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemInventoryReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemInventoryReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent and attach flag; that path does
        // not go through bind below.
        return (ItemInventoryReportBinding) DataBindingUtil.<ItemInventoryReportBinding>inflate(inflater, com.quavavia.shopmanager.R.layout.item_inventory_report, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemInventoryReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemInventoryReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then calls bind so the layout tag is checked.
        return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.item_inventory_report, null, false), bindingComponent);
    }

    @NonNull
    public static ItemInventoryReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemInventoryReportBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without the item_inventory_report tag raises RuntimeException instead of yielding
        // a binding whose casts could fail.
        if (!"layout/item_inventory_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInventoryReportBinding(bindingComponent, view);
    }
}
