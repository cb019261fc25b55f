/*
 * Binds a layout whose LinearLayout root only wraps an included view_replace_content layout. It
 * holds no variables of its own and observes nothing. Invalidation, pending-binding checks and
 * binding execution are all forwarded to the included ViewReplaceContentBinding, so state for both
 * levels stays in step through this object.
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

public class ActivityRepalceFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Two binding slots. Root slot 0 hosts one include, view_replace_content, whose binding
        // goes in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
                new String[]{"view_replace_content"},
                new int[]{1},
                new int[]{R.layout.view_replace_content});
        sViewsWithIds = null;
    }

    @Nullable
    private final ViewReplaceContentBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    private long mDirtyFlags = -1;

    public ActivityRepalceFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, since no bound object is watched here.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (ViewReplaceContentBinding) bindings[1];
        // Registering the child as contained routes its rebind requests through this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag, the all-bit. Nothing reads it except hasPendingBindings.
            mDirtyFlags = 0x1L;
        }
        // Invalidating the child as well makes a full refresh reach the included views.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still waiting in the included binding also counts as pending here.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flags are only cleared, since this level has no views to update. The real work is
        // running the child's pending bindings.
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static ActivityRepalceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRepalceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRepalceFragmentBinding) DataBindingUtil.<ActivityRepalceFragmentBinding>inflate(inflater,
                R.layout.activity_repalce_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRepalceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRepalceFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_repalce_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRepalceFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRepalceFragmentBinding bind(@NonNull View view,
                                                      @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for activity_repalce_fragment is accepted; any other tag raises a
        // RuntimeException.
        if (!"layout/activity_repalce_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRepalceFragmentBinding(bindingComponent, view);
    }
}
