/*
 * Holds typed references to the views of the view_inventory_change_status layout, including a
 * ZMGridView, with no data bound into them. At class load sViewsWithIds assigns slots 1 to 7 to
 * view ids, and mapBindings fills those slots plus the root in slot 0. The constructor casts each
 * slot into a field. Instances are made through bind after a tag check, or through the inflate
 * overloads. The dirty-flag methods share mDirtyFlags under the instance lock, and executeBindings
 * does nothing beyond clearing it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.widget.ZMGridView;

public class ViewInventoryChangeStatusBinding extends ViewDataBinding {
    /**
     * Null, meaning no included layouts are expanded into the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Resource id to bindings-array slot; slot 0 is reserved for the root view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView bg;
    @NonNull
    public final TextView commit;
    @NonNull
    public final TextView goodsStatus;
    @NonNull
    public final ZMGridView inventoryStatusView;
    /**
     * -1 sets every bit, so the binding is pending from construction until the first
     * executeBindings; accessed only under the instance lock.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView reset;
    @NonNull
    public final LinearLayout statusLayout;
    @NonNull
    public final LinearLayout typeStatusView;

    static {
        // The local and the field name the same table, so the first put through the local is seen
        // through the field.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.bg, 1);
        sViewsWithIds.put(R.id.type_status_view, 2);
        sViewsWithIds.put(R.id.status_layout, 3);
        sViewsWithIds.put(R.id.goods_status, 4);
        sViewsWithIds.put(R.id.inventory_status_view, 5);
        sViewsWithIds.put(R.id.reset, 6);
        sViewsWithIds.put(R.id.commit, 7);
    }

    /**
     * mapBindings returns 8 slots, the root plus seven ids. For example R.id.inventory_status_view
     * maps to 5, so bindings[5] is cast to ZMGridView. The 0 passed to super means no observable
     * fields are tracked.
     */
    public ViewInventoryChangeStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.bg = (TextView) bindings[1];
        this.commit = (TextView) bindings[7];
        this.goodsStatus = (TextView) bindings[4];
        // Throws ClassCastException if the view under this id is not a ZMGridView.
        this.inventoryStatusView = (ZMGridView) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // After its marker tag is cleared, this root no longer passes bind's check.
        this.mboundView0.setTag(null);
        this.reset = (TextView) bindings[6];
        this.statusLayout = (LinearLayout) bindings[3];
        this.typeStatusView = (LinearLayout) bindings[2];
        // Records this binding on the root, then sets the flags to 1 and requests the first
        // rebind.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ViewInventoryChangeStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The tag must equal this layout's marker string exactly; otherwise, including when it is
     * null, a RuntimeException naming the tag is thrown.
     */
    @NonNull
    public static ViewInventoryChangeStatusBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/view_inventory_change_status_0".equals(view.getTag()))
            return new ViewInventoryChangeStatusBinding(bindingComponent, view);
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ViewInventoryChangeStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflating with a null parent and attachToRoot false leaves the root without parent layout
     * params; bind then checks its tag.
     */
    @NonNull
    public static ViewInventoryChangeStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_inventory_change_status, null, false), bindingComponent);
    }

    @NonNull
    public static ViewInventoryChangeStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil does the inflating and binding here, and its result is cast to this class.
     */
    @NonNull
    public static ViewInventoryChangeStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewInventoryChangeStatusBinding) DataBindingUtil.inflate(inflater, R.layout.view_inventory_change_status, root, attachToRoot, bindingComponent);
    }

    /**
     * Reads the flags under the same lock that executeBindings and invalidateAll use to write
     * them.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * Only clears the flags, since no view values are computed here.
     */
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * The flag write is locked but requestRebind runs outside the lock, leaving the base class to
     * schedule executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Always false, so no change to an observed value can make this binding dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for every variable id without keeping the value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
