/*
 * Holds direct references to the views of an online order list item, found by view id, with no
 * data variables or binding expressions. The constructor maps seven slots, the root plus six views
 * with ids, and schedules one bind. executeBindings only clears the dirty flags, so callers fill
 * the views themselves through the public fields. The static inflate and bind methods create
 * instances after checking the root tag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.lib.widget.KeyValueView;
import com.quavavia.shopmanager.R;

public class ViewOnlineOrderItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 6 hold the views with ids, and slot 0 is the root; there are no includes, so
     * sIncludes stays null.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView address;
    @NonNull
    public final RelativeLayout change;
    @NonNull
    public final TextView itemHead;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final KeyValueView money;
    @NonNull
    public final TextView orderCode;
    @NonNull
    public final TextView orderTime;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.item_head, 1);
        sViewsWithIds.put(R.id.order_code, 2);
        sViewsWithIds.put(R.id.order_time, 3);
        sViewsWithIds.put(R.id.address, 4);
        sViewsWithIds.put(R.id.change, 5);
        sViewsWithIds.put(R.id.money, 6);
    }

    public ViewOnlineOrderItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable local fields, so nothing here is registered for change callbacks.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[4];
        this.change = (RelativeLayout) bindings[5];
        this.itemHead = (TextView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.money = (KeyValueView) bindings[6];
        this.orderCode = (TextView) bindings[2];
        this.orderTime = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because a bind has nothing to recompute; it only makes
            // hasPendingBindings report true until executeBindings runs.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // Clearing the flags is the whole bind; the view content comes from code that writes
        // through the public fields.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewOnlineOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewOnlineOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewOnlineOrderItemBinding) DataBindingUtil.inflate(inflater, R.layout.view_online_order_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewOnlineOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewOnlineOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied.
        return bind(inflater.inflate(R.layout.view_online_order_item, null, false), bindingComponent);
    }

    @NonNull
    public static ViewOnlineOrderItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewOnlineOrderItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of view_online_order_item carries this tag; any other view throws a
        // RuntimeException naming the tag it found.
        if ("layout/view_online_order_item_0".equals(view.getTag())) {
            return new ViewOnlineOrderItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
