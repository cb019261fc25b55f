/*
 * Holds typed references to the six text views of one purchase row and binds nothing itself. The
 * constructor collects the tagged views into fields and marks the binding dirty, and
 * executeBindings only consumes that mark. Callers write the time, shop, order code, amount and
 * score, and handle taps on the detail view, through the public fields.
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
 * Binding for view_buy_record_item: one purchase of a member: time, shop, order, amount and the
 * score it earned, with a link to its goods.
 */
public class ViewBuyRecordItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The ids fill slots 1 to 6 in this order, and slot 0 is the root, so the constructor
        // requests 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date, 1);
        sViewsWithIds.put(R.id.detail, 2);
        sViewsWithIds.put(R.id.shop_name, 3);
        sViewsWithIds.put(R.id.order_code, 4);
        sViewsWithIds.put(R.id.order_amount, 5);
        sViewsWithIds.put(R.id.get_score, 6);
    }

    @NonNull
    public final TextView date;
    @NonNull
    public final TextView detail;
    @NonNull
    public final TextView getScore;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView orderAmount;
    @NonNull
    public final TextView orderCode;
    @NonNull
    public final TextView shopName;
    private long mDirtyFlags = -1L;

    public ViewBuyRecordItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each slot is cast by index to TextView, so all six tagged children must be text views.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.date = (TextView) bindings[1];
        this.detail = (TextView) bindings[2];
        this.getScore = (TextView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared after mapping; only bind needed it.
        this.mboundView0.setTag(null);
        this.orderAmount = (TextView) bindings[5];
        this.orderCode = (TextView) bindings[4];
        this.shopName = (TextView) bindings[3];
        setRootTag(root);
        // Sets the single dirty bit and schedules a pass that simply clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit covers everything, since no variables are declared.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True between construction or invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as accepted while nothing is kept, so setting a variable changes
        // nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The 0 handed to the super constructor means no fields are observed, so no change is ever
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Only the flag is reset; text and listeners set on the fields stay as callers left
            // them across rebinds.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewBuyRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewBuyRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into root, attaching only when attachToRoot is true, and returns this binding
        // for the new row.
        return DataBindingUtil.<ViewBuyRecordItemBinding>inflate(inflater, R.layout.view_buy_record_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewBuyRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewBuyRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Parentless inflation checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.view_buy_record_item, null, false), bindingComponent);
    }

    @NonNull
    public static ViewBuyRecordItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewBuyRecordItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A row view from another layout is rejected here with its actual tag, before the six
        // casts could fail.
        if (!"layout/view_buy_record_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewBuyRecordItemBinding(bindingComponent, view);
    }
}
