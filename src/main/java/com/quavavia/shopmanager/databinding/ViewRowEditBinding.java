/*
 * Wraps an inflated view_row_edit tree in typed fields. The static id table gives each view a
 * slot, and the constructor casts the mapped slots into etValue, tvName and the root llv, then
 * marks itself dirty. Every inflate path ends in bind or the constructor. The binding holds no
 * variables, so callers read and set the views directly.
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

import com.common.lib.widget.ZmEditText;
import com.quavavia.shopmanager.R;

/**
 * Binding for view_row_edit: one form row, its name on the left and the value field on the right.
 */
public class ViewRowEditBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, tv_name takes slot 1 and et_value takes slot 2, which is why
        // mapBindings is asked for 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.et_value, 2);
    }

    @NonNull
    public final ZmEditText etValue;
    @NonNull
    public final LinearLayout llv;
    @NonNull
    public final TextView tvName;
    /**
     * Starts with all bits set, so the binding counts as pending from the start; the constructor
     * then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ViewRowEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.etValue = (ZmEditText) bindings[2];
        this.llv = (LinearLayout) bindings[0];
        // Clears the root's layout marker tag once it is mapped, so passing this same view to bind
        // again fails the tag check.
        this.llv.setTag(null);
        this.tvName = (TextView) bindings[1];
        setRootTag(root);
        // Schedules the first rebind; with no variables, that pass only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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

    /**
     * Accepts any id and stores nothing, since the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and zeroes the flags under the lock; nothing else runs, so the views keep what the
     * layout set.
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
    public static ViewRowEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewRowEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewRowEditBinding>inflate(inflater, R.layout.view_row_edit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewRowEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so layout params that need one are dropped, then goes through bind
     * for the tag check.
     */
    @NonNull
    public static ViewRowEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_row_edit, null, false), bindingComponent);
    }

    @NonNull
    public static ViewRowEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewRowEditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/view_row_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewRowEditBinding(bindingComponent, view);
    }
}
