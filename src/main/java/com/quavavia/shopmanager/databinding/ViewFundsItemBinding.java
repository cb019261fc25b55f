/*
 * Exposes the seven text views of one funds row as typed fields, so an adapter fills type, change,
 * balance, code, shop and the two times directly. Every inflate and bind path ends in the
 * constructor. The constructor walks the tree once, puts each view with an id into its slot,
 * clears the root's layout tag and stores the binding on the root. mDirtyFlags is the only mutable
 * state, set by invalidateAll and cleared by executeBindings. No variable feeds any view, so all
 * text comes from the caller.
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
 * Binding for view_funds_item: one wallet transaction: type, change, balance, code, shop and times.
 */
public class ViewFundsItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The slots follow the put order: type 1, money_change 2, t_code 3, money_left 4, shop 5,
        // start_time 6 and end_time 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.type, 1);
        sViewsWithIds.put(R.id.money_change, 2);
        sViewsWithIds.put(R.id.t_code, 3);
        sViewsWithIds.put(R.id.money_left, 4);
        sViewsWithIds.put(R.id.shop, 5);
        sViewsWithIds.put(R.id.start_time, 6);
        sViewsWithIds.put(R.id.end_time, 7);
    }

    @NonNull
    public final TextView endTime;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView moneyChange;
    @NonNull
    public final TextView moneyLeft;
    @NonNull
    public final TextView shop;
    @NonNull
    public final TextView startTime;
    @NonNull
    public final TextView tCode;
    @NonNull
    public final TextView type;
    /**
     * Nonzero while a rebind is owed; the constructor's invalidateAll turns it into 0x1.
     */
    private long mDirtyFlags = -1L;

    public ViewFundsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root plus seven ids. The casts below are in field-name order, not slot
        // order; for example, endTime reads bindings[7] because end_time was put at 7. Changing a
        // put index without changing its cast hands a field the wrong view.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.endTime = (TextView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Cleared after mapping, since mapBindings reads the root's layout tag to place it at slot
        // 0.
        this.mboundView0.setTag(null);
        this.moneyChange = (TextView) bindings[2];
        this.moneyLeft = (TextView) bindings[4];
        this.shop = (TextView) bindings[5];
        this.startTime = (TextView) bindings[6];
        this.tCode = (TextView) bindings[3];
        this.type = (TextView) bindings[1];
        // Keeps the binding on the root under its own tag key before the first rebind is
        // requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Posts the pass rather than running it, so hasPendingBindings returns true until it runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock shared with invalidateAll and executeBindings, so the long value
            // is seen whole.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and dropped, with true returned.
        return true;
    }

    /**
     * Nothing is observed, since the count passed to super is 0, so no field change is handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Only the flags are reset; none of the seven texts is touched.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewFundsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewFundsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewFundsItemBinding>inflate(inflater, R.layout.view_funds_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewFundsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewFundsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means the row root has no LayoutParams until it is added somewhere.
        return bind(inflater.inflate(R.layout.view_funds_item, null, false), bindingComponent);
    }

    @NonNull
    public static ViewFundsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewFundsItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag checked here is cleared by the constructor, so a second bind of the same view
        // throws.
        if (!"layout/view_funds_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewFundsItemBinding(bindingComponent, view);
    }
}
