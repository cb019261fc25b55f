/*
 * Wraps an inflated view_common_llv_vertical layout whose only tracked view is its root
 * LinearLayout, with no variables and no bound expressions. Each static inflate or bind path ends
 * in the constructor, which maps the root, swaps its layout tag for the binding and marks the
 * binding dirty. The first executeBindings pass clears that mark. After that, hasPendingBindings
 * reports false until invalidateAll runs again.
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

import com.quavavia.shopmanager.R;

/**
 * Binding for view_common_llv_vertical: an empty column its users fill.
 */
public class ViewCommonLlvVerticalBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll. In this class only invalidateAll sets a bit (0x1), and only executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public ViewCommonLlvVerticalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Asks for one slot. Index 0 is the root, and with no id table and no includes nothing
        // else is mapped.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checks, so passing this same view to bind a second time
        // fails that check and throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked like the reset in executeBindings, so the write and the reset cannot interleave
        // across threads.
        synchronized (this) {
            mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables: the value is dropped and true is returned whatever the
        // id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Only resets the flags, which is what makes hasPendingBindings turn false; there is
            // no view to update.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewCommonLlvVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewCommonLlvVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id; the view is added to root
        // only when attachToRoot is true.
        return DataBindingUtil.<ViewCommonLlvVerticalBinding>inflate(inflater, R.layout.view_common_llv_vertical, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewCommonLlvVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewCommonLlvVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout parameters are not resolved, then binds
        // the result through the tag check below.
        return bind(inflater.inflate(R.layout.view_common_llv_vertical, null, false), bindingComponent);
    }

    @NonNull
    public static ViewCommonLlvVerticalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewCommonLlvVerticalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag is this layout's marker string, as on a view freshly
        // inflated from view_common_llv_vertical; any other view, or one already bound, throws.
        if (!"layout/view_common_llv_vertical_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewCommonLlvVerticalBinding(bindingComponent, view);
    }
}
