/*
 * Gives typed access to the views of an address row whose root is a SwipeMenuView. The inflate
 * overloads either inflate the layout and pass it to bind, or go through DataBindingUtil. bind
 * rejects a view unless its tag names this layout, then builds the binding. The constructor maps
 * the tree once into an eight-slot array and copies each slot into a field. It clears the root's
 * layout tag, attaches the binding, and sets the dirty flag read by hasPendingBindings and cleared
 * by executeBindings. No variable or observable field is used.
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
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavavia.shopmanager.R;

@SuppressWarnings("unchecked")
public class ViewPurcahseAddressItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here are the array indexes the constructor reads. For example, btnDelete is
        // put at 7, so bindings[7] becomes the btnDelete field. Slot 0 is kept for the root.
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.shop_name, 2);
        sViewsWithIds.put(R.id.manager, 3);
        sViewsWithIds.put(R.id.phone, 4);
        sViewsWithIds.put(R.id.address, 5);
        sViewsWithIds.put(R.id.sdefault, 6);
        sViewsWithIds.put(R.id.btnDelete, 7);
    }

    @NonNull
    public final TextView address;
    @NonNull
    public final Button btnDelete;
    @NonNull

    public final LinearLayout content;
    @NonNull
    public final TextView manager;
    @NonNull
    public final TextView phone;
    @NonNull
    public final CheckedTextView sdefault;
    @NonNull
    public final TextView shopName;
    /**
     * Private because only the constructor touches it, to clear the root's layout tag. Callers
     * reach the row through the public child fields.
     */
    @NonNull
    private final com.quavavia.shopmanager.widget.SwipeMenuView mboundView0;
    /**
     * Every bit is set at the start, so hasPendingBindings returns true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    public ViewPurcahseAddressItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable fields are tracked, which is why onFieldChange has nothing to
        // handle and returns false.
        super(bindingComponent, root, 0);
        // Eight slots: the root plus the seven ids in the table. A view whose id is not listed
        // gets no slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[5];
        this.btnDelete = (Button) bindings[7];
        this.content = (LinearLayout) bindings[1];
        this.manager = (TextView) bindings[3];
        // The cast needs the layout's root to be a SwipeMenuView, or construction fails with a
        // ClassCastException.
        this.mboundView0 = (com.quavavia.shopmanager.widget.SwipeMenuView) bindings[0];
        this.mboundView0.setTag(null);
        this.phone = (TextView) bindings[4];
        this.sdefault = (CheckedTextView) bindings[6];
        this.shopName = (TextView) bindings[2];
        // The root's layout tag has just been cleared, so a later bind on this view throws instead
        // of building a second binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a nonzero flag so the binding counts as pending, then requestRebind asks the
            // library to run executeBindings.
            mDirtyFlags = 1;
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
        // Copying and zeroing the flags in one locked step keeps an invalidateAll made during this
        // call from being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


    }

    @NonNull
    public static ViewPurcahseAddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewPurcahseAddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewPurcahseAddressItemBinding)DataBindingUtil.<ViewPurcahseAddressItemBinding>inflate(inflater, R.layout.view_purcahse_address_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewPurcahseAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewPurcahseAddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent leaves the root with no parent layout params before bind
        // checks its tag.
        return bind(inflater.inflate(R.layout.view_purcahse_address_item, null, false), bindingComponent);
    }
    @NonNull
    public static ViewPurcahseAddressItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewPurcahseAddressItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag fails too, since equals on null returns false, and the message then shows
        // null.
        if (!"layout/view_purcahse_address_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewPurcahseAddressItemBinding(bindingComponent, view);
    }
}
