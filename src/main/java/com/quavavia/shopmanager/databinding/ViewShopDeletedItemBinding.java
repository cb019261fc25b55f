/*
 * Holds the views of a row describing one shop in a deleted state. The row has ten id-bearing
 * children: logo, name, end date, version, an online label and switch, a reopen action, a type
 * icon, a total and a profit. Callers reach it through inflate or bind. Each path either checks
 * the root tag itself or relies on DataBindingUtil, and then runs the constructor, which maps the
 * view tree once into an eleven-slot array and casts each slot to its field. The class declares no
 * binding variables, so rebinding only moves a dirty flag from set to clear.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.lib.widget.CircleImageView;
import com.kyleduo.switchbutton.SwitchButton;
import com.quavavia.shopmanager.R;

public class ViewShopDeletedItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Child view id to array slot, 1 through 10. Slot 0 is the root LinearLayout, which
     * mapBindings finds through its layout tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 1);
        sViewsWithIds.put(R.id.shop_name, 2);
        sViewsWithIds.put(R.id.end_date, 3);
        sViewsWithIds.put(R.id.version, 4);
        sViewsWithIds.put(R.id.online_lable, 5);
        sViewsWithIds.put(R.id.online_switch, 6);
        sViewsWithIds.put(R.id.reopen, 7);
        sViewsWithIds.put(R.id.shop_type, 8);
        sViewsWithIds.put(R.id.total_money, 9);
        sViewsWithIds.put(R.id.profit, 10);
    }

    @NonNull
    public final TextView endDate;
    @NonNull
    public final CircleImageView logo;
    @NonNull
    public final TextView onlineLable;
    @NonNull
    public final SwitchButton onlineSwitch;
    @NonNull
    public final TextView profit;
    @NonNull
    public final TextView reopen;
    @NonNull
    public final TextView shopName;
    @NonNull
    public final ImageView shopType;
    @NonNull
    public final TextView totalMoney;
    @NonNull
    public final TextView version;
    /**
     * Pending-work bits, read and written only inside synchronized(this). 0 means nothing is
     * pending, and invalidateAll sets it to 1.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    public ViewShopDeletedItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable fields, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 11 slots: the root plus ten ids.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.endDate = (TextView) bindings[3];
        // The cast requires the view with the logo id to be a CircleImageView. Any other class in
        // the layout fails here with a ClassCastException, and the same holds for the SwitchButton
        // at slot 6.
        this.logo = (CircleImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's layout tag once mapping no longer needs it.
        this.mboundView0.setTag(null);
        this.onlineLable = (TextView) bindings[5];
        this.onlineSwitch = (SwitchButton) bindings[6];
        this.profit = (TextView) bindings[10];
        this.reopen = (TextView) bindings[7];
        this.shopName = (TextView) bindings[2];
        this.shopType = (ImageView) bindings[8];
        this.totalMoney = (TextView) bindings[9];
        this.version = (TextView) bindings[4];
        // Links the root view to this binding so the binding can be retrieved from that view.
        setRootTag(root);
        // Flag trace: -1 from the line above, 1 after this call (pending), then 0 once
        // executeBindings runs.
        invalidateAll();
    }

    @NonNull
    public static ViewShopDeletedItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewShopDeletedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attach, so the returned root has no LayoutParams from the parent. The
        // caller must add it to a container.
        return bind(inflater.inflate(R.layout.view_shop_deleted_item, null, false), bindingComponent);
    }

    @NonNull
    public static ViewShopDeletedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewShopDeletedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.view_shop_deleted_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewShopDeletedItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewShopDeletedItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is missing or names another layout is rejected with a RuntimeException
        // instead of being mis-cast.
        if ("layout/view_shop_deleted_item_0".equals(view.getTag())) {
            return new ViewShopDeletedItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Asks the base class to schedule a pass that calls executeBindings.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = this.mDirtyFlags != 0;
            return pending;
        }
    }

    /**
     * Takes the lock, resets the flag to 0 and changes no view, because no variables feed this
     * layout.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Always false: no observable fields are registered, so no change can request a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
