/*
 * Holds typed references to the seven views of a supplier list row so callers can fill them
 * directly: a root RelativeLayout plus logo, name, money, report, delivery and arrow views. No
 * variable is bound and no observable is registered, so executeBindings only clears the dirty
 * mask, and invalidateAll sets bit 0x1 and requests a rebind. The static inflate and bind methods
 * check the layout tag before building an instance.
 */
package com.quavavia.shopmanager.databinding;

import android.view.View;

import com.quavavia.shopmanager.R;

public class ViewSupplierListItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child's resource id to its slot in the bindings array. Slot 0 is the root, found
     * by its tag, so the table covers slots 1 to 6.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.logo, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.money, 3);
        sViewsWithIds.put(R.id.report, 4);
        sViewsWithIds.put(R.id.is_delivery, 5);
        sViewsWithIds.put(R.id.next, 6);
    }
    @android.support.annotation.NonNull
    public final android.widget.TextView isDelivery;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout item;
    @android.support.annotation.NonNull
    public final com.common.lib.widget.CircleImageView logo;
    @android.support.annotation.NonNull
    public final android.widget.TextView money;
    @android.support.annotation.NonNull
    public final android.widget.TextView name;
    @android.support.annotation.NonNull
    public final android.widget.ImageView next;
    @android.support.annotation.NonNull
    public final android.widget.TextView report;

    /**
     * Starts as all ones; the constructor's invalidateAll replaces it with 0x1, and the next
     * executeBindings clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewSupplierListItemBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Zero observable slots, since nothing is bound; this is why onFieldChange returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
            this.isDelivery = (android.widget.TextView) bindings[5];
            // Only the root's tag is cleared. The other six views are found by id and setTag is
            // not called on them here.
            this.item = (android.widget.RelativeLayout) bindings[0];
            this.item.setTag(null);
            this.logo = (com.common.lib.widget.CircleImageView) bindings[1];
            this.money = (android.widget.TextView) bindings[3];
            this.name = (android.widget.TextView) bindings[2];
            this.next = (android.widget.ImageView) bindings[6];
            this.report = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Returns true for any id and stores nothing, because no view in this binding reads a
        // variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the mask under the lock is the whole pass. Views keep whatever callers set on
        // them, and hasPendingBindings turns false afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static ViewSupplierListItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ViewSupplierListItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ViewSupplierListItemBinding>inflate(inflater, R.layout.view_supplier_list_item, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ViewSupplierListItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ViewSupplierListItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates R.layout.view_supplier_list_item detached, with no parent, before bind checks
        // the tag.
        return bind(inflater.inflate(R.layout.view_supplier_list_item, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ViewSupplierListItemBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ViewSupplierListItemBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view lacking this layout's tag, including an untagged one, gets a RuntimeException, so
        // bind cannot wrap an arbitrary view.
        if (!"layout/view_supplier_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewSupplierListItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
