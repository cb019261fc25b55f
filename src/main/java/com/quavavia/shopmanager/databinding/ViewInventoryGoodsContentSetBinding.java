/*
 * Collects the views of an inflated amount-editing layout into typed fields: a TextView, a
 * ZmEditText and two Buttons under a LinearLayout root. The constructor maps them in one pass
 * through mapBindings and casts each slot. Wiring the buttons and reading the edit text are left
 * to the caller. The binding writes nothing to its views, so its dirty flag only moves from set to
 * clear. Every factory reaches the constructor through DataBindingUtil or through bind, which
 * requires the root's layout tag.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.lib.widget.ZmEditText;
import com.quavavia.shopmanager.R;

/**
 * Binding for view_inventory_goods_content_set: the dialog that changes a counted amount: the amount
 * counted before, the new one, and the buttons.
 */
public class ViewInventoryGoodsContentSetBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_inventoried_num, 1);
        // et_inventory_num at slot 2 must be a ZmEditText, or the cast in the constructor throws.
        sViewsWithIds.put(R.id.et_inventory_num, 2);
        sViewsWithIds.put(R.id.cancel, 3);
        // cancel at 3 and firm at 4 are both Buttons; swapping these slots would swap the two
        // fields without any cast error.
        sViewsWithIds.put(R.id.firm, 4);
    }

    @NonNull
    public final Button cancel;
    @NonNull
    public final ZmEditText etInventoryNum;
    @NonNull
    public final Button firm;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvInventoriedNum;
    /**
     * -1L marks the new binding as pending.
     */
    private long mDirtyFlags = -1L;

    public ViewInventoryGoodsContentSetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 and the four mapped views at 1 to 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cancel = (Button) bindings[3];
        this.etInventoryNum = (ZmEditText) bindings[2];
        this.firm = (Button) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Once the tag is cleared, bind on this root throws.
        this.mboundView0.setTag(null);
        this.tvInventoriedNum = (TextView) bindings[1];
        // Registers the binding on the root view.
        setRootTag(root);
        // Requests the first pass once all fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit stands for all pending work.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A non-zero value means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock. Since no views are written, the pass only resets the pending
            // state.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewInventoryGoodsContentSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewInventoryGoodsContentSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The library inflates into root and builds the binding.
        return DataBindingUtil.<ViewInventoryGoodsContentSetBinding>inflate(inflater, R.layout.view_inventory_goods_content_set, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewInventoryGoodsContentSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewInventoryGoodsContentSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked by bind.
        return bind(inflater.inflate(R.layout.view_inventory_goods_content_set, null, false), bindingComponent);
    }

    @NonNull
    public static ViewInventoryGoodsContentSetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewInventoryGoodsContentSetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root that still carries this layout's tag is accepted; a null tag or any other
        // tag throws.
        if (!"layout/view_inventory_goods_content_set_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewInventoryGoodsContentSetBinding(bindingComponent, view);
    }
}
