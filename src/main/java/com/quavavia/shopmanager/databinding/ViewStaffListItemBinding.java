/*
 * Casts the children of an inflated view_staff_list_item tree into one ImageView and three
 * TextViews and keeps the LinearLayout root private. Ids map to slots 1 to 4 in the order avatar,
 * name, role, mobile, and mapBindings fills 5 slots in one walk. Construction marks the binding
 * dirty and schedules a rebind. As no variables exist, that rebind only resets the flag, and
 * callers set the avatar and text themselves.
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

import com.quavavia.shopmanager.R;

/**
 * Binding for view_staff_list_item: one staff: avatar, name, role and mobile.
 */
public class ViewStaffListItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers here drive the casts below: avatar at 1 is the only ImageView, and slots 2,
        // 3 and 4 are TextViews.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.role, 3);
        sViewsWithIds.put(R.id.mobile, 4);
    }

    @NonNull
    public final ImageView avatar;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView mobile;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView role;
    /**
     * Guarded by the instance lock; a non-zero value means a rebind is still owed.
     */
    private long mDirtyFlags = -1L;

    public ViewStaffListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root at 0 plus the four ids.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.avatar = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removing the marker tag means a later bind on this root throws instead of making a
        // second binding.
        this.mboundView0.setTag(null);
        this.mobile = (TextView) bindings[4];
        this.name = (TextView) bindings[2];
        this.role = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Runs after the flag is set under the lock; the scheduled pass then calls
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True after construction until the first rebind zeroes the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts and drops any variable, so binding data by id has no effect on the row.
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
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewStaffListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewStaffListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into root through the platform, so the row picks up the parent's layout params.
        return DataBindingUtil.<ViewStaffListItemBinding>inflate(inflater, R.layout.view_staff_list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewStaffListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewStaffListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached from any parent, then checked by bind like any other view.
        return bind(inflater.inflate(R.layout.view_staff_list_item, null, false), bindingComponent);
    }

    @NonNull
    public static ViewStaffListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewStaffListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A recycled row view from a different layout, or one already bound, fails here with its
        // tag in the message.
        if (!"layout/view_staff_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewStaffListItemBinding(bindingComponent, view);
    }
}
