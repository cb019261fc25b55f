/*
 * Wraps the fragment_record_list layout, exposing its list as a field and keeping the root
 * private. All factory methods lead to bind, whose tag check guards the constructor. The
 * constructor maps both views in one pass, moves the root's tag from the layout name to this
 * binding, and flags a rebind. Nothing is bound afterwards, since the class has no variables or
 * observed fields.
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
import com.quavavia.shopmanager.widget.ZMRecyclerView;

/**
 * Binding for fragment_record_list: the stored-value or score records of a member.
 */
public class FragmentRecordListBinding extends ViewDataBinding {
    /**
     * Null because fragment_record_list includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The list's id goes to slot 1, after the root's slot 0.
        sViewsWithIds.put(R.id.list, 1);
    }

    @NonNull
    public final ZMRecyclerView list;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts fully set; the constructor lowers it to 0x1 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentRecordListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 2 holds slot 0, the root, and slot 1, the list.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.list = (ZMRecyclerView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing this tag means a later bind on the same root fails its check.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock shared with hasPendingBindings and executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while the flag set by invalidateAll has not yet been cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, because the constructor passes a field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags ends the pending state; no views change here.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentRecordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRecordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true and a parent given, the inflated root is added to that parent.
        return DataBindingUtil.<FragmentRecordListBinding>inflate(inflater, R.layout.fragment_record_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentRecordListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRecordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing no parent leaves the root detached, with no parent-derived layout params.
        return bind(inflater.inflate(R.layout.fragment_record_list, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentRecordListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRecordListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the root still carries this layout's tag.
        if (!"layout/fragment_record_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRecordListBinding(bindingComponent, view);
    }
}
