/*
 * Wraps an inflated view_pop_item tree and keeps direct references to its text view and divider,
 * so callers need no view lookups. The constructor walks the tree once through mapBindings, using
 * the id-to-slot table from the static block, and then marks the binding dirty. mDirtyFlags is the
 * only field that changes after construction, and it is read and written under the instance lock.
 * The static inflate and bind methods are the entry points. The forms without a parent inflate a
 * detached tree and go through bind, which rejects any view whose tag does not belong to this
 * layout.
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
 * Binding for view_pop_item: one entry of a popup list, lined below.
 */
public class ViewPopItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id is mapped to its slot in the array that mapBindings fills: str goes to slot 1
        // and divider to slot 2, while slot 0 always holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.str, 1);
        sViewsWithIds.put(R.id.divider, 2);
    }

    @NonNull
    public final View divider;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView str;
    /**
     * Starts with every bit set (-1), so a new binding already counts as pending before
     * invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1L;

    public ViewPopItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 3 is the root plus the two table entries, so it must stay larger than every
        // index in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.divider = (View) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings has already read the root's layout tag, so the tag is cleared here.
        this.mboundView0.setTag(null);
        this.str = (TextView) bindings[1];
        // Stores this binding on the root view, so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the value to 1 rather than clearing it, which marks one pending pass;
            // requestRebind then schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the starting -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports true for any variable id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and reset under the same lock that invalidateAll uses, so a
            // call that arrives after the reset sets them again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewPopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and otherwise behaves like the
        // four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewPopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewPopItemBinding>inflate(inflater, R.layout.view_pop_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewPopItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewPopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root's layout params are not
        // resolved against a parent; bind then checks the tag.
        return bind(inflater.inflate(R.layout.view_pop_item, null, false), bindingComponent);
    }

    @NonNull
    public static ViewPopItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewPopItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal lets a null tag fail the check instead of throwing a
        // NullPointerException; for example, a root tagged layout/view_primary_0 throws here.
        if (!"layout/view_pop_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewPopItemBinding(bindingComponent, view);
    }
}
