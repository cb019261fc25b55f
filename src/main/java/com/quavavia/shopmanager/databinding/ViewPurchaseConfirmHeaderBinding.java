/*
 * Gives typed access to the views of a purchase confirmation header row, holding a row's check and
 * expand toggles and its summary text views. Each factory ends in the constructor, which maps the
 * view tree once into a six-slot array. Slot 0 is the root LinearLayout, kept in itemHead, and the
 * other slots follow the id table. The constructor clears the root's layout tag, attaches this
 * binding, and marks it dirty. The dirty flag, locked on this object, links invalidateAll,
 * hasPendingBindings and executeBindings. No variable or observable field feeds the views.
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
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavavia.shopmanager.R;

/**
 * The fields are assigned once in the constructor and are never replaced.
 */
@SuppressWarnings("unchecked")
public class ViewPurchaseConfirmHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each value is the slot the constructor reads for that id. For example, is_expanded is
        // put at 5, so bindings[5] becomes isExpanded.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.is_checked, 1);
        sViewsWithIds.put(R.id.supplier_name, 2);
        sViewsWithIds.put(R.id.money, 3);
        sViewsWithIds.put(R.id.num, 4);
        sViewsWithIds.put(R.id.is_expanded, 5);
    }

    @NonNull
    public final CheckedTextView isChecked;
    @NonNull
    public final CheckedTextView isExpanded;
    /**
     * itemHead has no id entry in the table. It is the root, filled from slot 0.
     */
    @NonNull
    public final LinearLayout itemHead;
    @NonNull
    public final TextView money;
    @NonNull
    public final TextView num;
    @NonNull
    public final TextView supplierName;
    /**
     * Every bit is set at the start, so a new header reports pending bindings until
     * executeBindings first runs.
     */
    private long mDirtyFlags = -1;

    public ViewPurchaseConfirmHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots hold the root plus the five listed ids. Adding an id to the table also means
        // raising this count.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.isChecked = (CheckedTextView) bindings[1];
        this.isExpanded = (CheckedTextView) bindings[5];
        this.itemHead = (LinearLayout) bindings[0];
        // Clearing the tag that bind matched makes a second bind on the same root throw.
        this.itemHead.setTag(null);
        this.money = (TextView) bindings[3];
        this.num = (TextView) bindings[4];
        this.supplierName = (TextView) bindings[2];
        setRootTag(root);
        // Marks the binding dirty right away, so the library schedules a first executeBindings for
        // the new header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value means pending, including the initial all-bits value and the 1 set
            // by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        synchronized (this) {
            // The flags are taken and reset together under the lock, so a concurrent invalidateAll
            // is never half applied.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


    }

    @NonNull
    public static ViewPurchaseConfirmHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewPurchaseConfirmHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout, and the cast relies on that
        // being this class.
        return (ViewPurchaseConfirmHeaderBinding)DataBindingUtil.<ViewPurchaseConfirmHeaderBinding>inflate(inflater, R.layout.view_purchase_confirm_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewPurchaseConfirmHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewPurchaseConfirmHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent the root gets no parent layout params, and bind checks the tag before
        // construction.
        return bind(inflater.inflate(R.layout.view_purchase_confirm_header, null, false), bindingComponent);
    }
    @NonNull
    public static ViewPurchaseConfirmHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewPurchaseConfirmHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without a tag fails this check as well, and the error message then contains null.
        if (!"layout/view_purchase_confirm_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewPurchaseConfirmHeaderBinding(bindingComponent, view);
    }
}
