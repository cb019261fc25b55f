/*
 * Binds the activity_purchase_put layout by mapping its one root LinearLayout and clearing that
 * view's layout tag. The static inflate and bind methods are the entry points, and each of them
 * ends in the constructor. A single long of dirty flags, read and reset under the instance lock,
 * links invalidateAll, hasPendingBindings and executeBindings. No variable or field is bound, so a
 * rebind only clears those flags.
 */
package com.quavavia.shopmanager.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavavia.shopmanager.R;

public class ActivityPurchasePutBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null, so mapBindings maps no included layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so no view is looked up by id and only the root is mapped.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Relies on bind having checked the root's tag. Until invalidateAll runs, the all-ones flag
     * value already counts as pending.
     */
    public ActivityPurchasePutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // With a count of 1 the array has one slot, and the root goes into index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag after mapping, so binding this root a second time throws.
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so DataBindingUtil can return it later.
        setRootTag(root);
        // Sets the flags to 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, so this marks everything as dirty.
                mDirtyFlags = 0x1L;
        }
        // requestRebind runs outside the lock and only schedules executeBindings.
        requestRebind();
    }

    /**
     * True from construction until executeBindings clears the flags, and again after each
     * invalidateAll. There are no child bindings to check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports success for any id and does not store the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    /**
     * No field is observed, so this never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags for zero under the lock, so a mark set at the same time by invalidateAll
        // is either cleared now or kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ActivityPurchasePutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates inflation to DataBindingUtil with the optional parent for layout params and
     * attaches the view only when attachToRoot is true.
     */
    @NonNull
    public static ActivityPurchasePutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityPurchasePutBinding>inflate(inflater, com.quavavia.shopmanager.R.layout.activity_purchase_put, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPurchasePutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPurchasePutBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds, so the tag check is not skipped.
        return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.activity_purchase_put, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPurchasePutBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPurchasePutBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not exactly this string throws a RuntimeException. That includes a
        // view from another layout, or a root whose tag an earlier binding set to null.
        if (!"layout/activity_purchase_put_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPurchasePutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
