/*
 * Wraps a LinearLayout row of nine TextViews and exposes each one as a public field for an adapter
 * to fill. The inflate and bind paths all reach the constructor, which fills a ten-slot array and
 * casts each slot to its field. It then tags the root and schedules a rebind. No view values flow
 * through the binding itself, because it declares no variables; its dirty flag only tracks whether
 * a rebind is still due.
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
 * Binding for item_chuzhi_record: one stored-value record, its amounts on the right and the order,
 * member, operator and shop below. The adapter fills every view.
 */
public class ItemChuzhiRecordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Numbers the nine ids 1 to 9 in layout order (title 1, right_line1 2, up to shop_name 9).
        // The constructor must read the same index for each field, for example bindings[8] for
        // label5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.right_line1, 2);
        sViewsWithIds.put(R.id.time, 3);
        sViewsWithIds.put(R.id.right_line2, 4);
        sViewsWithIds.put(R.id.order_code, 5);
        sViewsWithIds.put(R.id.member_code, 6);
        sViewsWithIds.put(R.id.user_name, 7);
        sViewsWithIds.put(R.id.label5, 8);
        sViewsWithIds.put(R.id.shop_name, 9);
    }

    @NonNull
    public final TextView label5;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView memberCode;
    @NonNull
    public final TextView orderCode;
    @NonNull
    public final TextView rightLine1;
    @NonNull
    public final TextView rightLine2;
    @NonNull
    public final TextView shopName;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView userName;
    /**
     * All bits start set, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemChuzhiRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Requests 10 slots: index 0 is the root, and indexes 1 to 9 are the views listed above. A
        // count below 10 would leave no room for shop_name's slot 9.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.label5 = (TextView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag once mapping is done, so later code may use the root's tag freely.
        this.mboundView0.setTag(null);
        this.memberCode = (TextView) bindings[6];
        this.orderCode = (TextView) bindings[5];
        this.rightLine1 = (TextView) bindings[2];
        this.rightLine2 = (TextView) bindings[4];
        this.shopName = (TextView) bindings[9];
        this.time = (TextView) bindings[3];
        this.title = (TextView) bindings[1];
        this.userName = (TextView) bindings[7];
        // Links the root view to this binding so it can be looked up from the view later.
        setRootTag(root);
        // Sets bit 1 and requests a rebind, so the row is pending until the first executeBindings.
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
     * Reports true while any dirty bit remains, from construction or any invalidateAll until the
     * next executeBindings.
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
     * There are no variable fields here, so any id returns true and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Returns false because there are no observed fields whose changes could require a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroes the flags under the lock; that step alone makes hasPendingBindings turn false, since
     * no view value is set here.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemChuzhiRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates item_chuzhi_record into root, attaching it only when attachToRoot
     * is true, and builds the binding from the layout's root.
     */
    @NonNull
    public static ItemChuzhiRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemChuzhiRecordBinding>inflate(inflater, R.layout.item_chuzhi_record, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemChuzhiRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChuzhiRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent, then hands the root to bind for its tag check.
        return bind(inflater.inflate(R.layout.item_chuzhi_record, null, false), bindingComponent);
    }

    @NonNull
    public static ItemChuzhiRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChuzhiRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must still carry this layout tag. Views from other layouts, or roots already
        // bound once, throw here.
        if (!"layout/item_chuzhi_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChuzhiRecordBinding(bindingComponent, view);
    }
}
