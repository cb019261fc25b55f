/*
 * Holds typed references to the views of the staff form, so callers read and write the name,
 * mobile, role and shop list directly. Every inflate and bind path ends in the constructor. The
 * constructor walks the tree once, puts each view with an id into the slot that sViewsWithIds
 * gives it, and casts it to its field. The one piece of mutable state is mDirtyFlags:
 * invalidateAll sets it and executeBindings clears it. No variable or observable field feeds any
 * of these views, so their contents are left entirely to the callers.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quavavia.shopmanager.R;

/**
 * Binding for view_edit_staff: the staff form: avatar, name, role, mobile and the shops the staff
 * works in. The activities fill and read every view.
 */
public class ViewEditStaffBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 8 follow these puts; for example, the ListView with id shops lands in
        // bindings[8] and becomes the shops field. A child view whose id is not listed here gets
        // no field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_line, 1);
        sViewsWithIds.put(R.id.user_avatar, 2);
        sViewsWithIds.put(R.id.name_lable, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.role_lable, 5);
        sViewsWithIds.put(R.id.role, 6);
        sViewsWithIds.put(R.id.phone, 7);
        sViewsWithIds.put(R.id.shops, 8);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final EditText name;
    @NonNull
    public final TextView nameLable;
    @NonNull
    public final EditText phone;
    @NonNull
    public final TextView role;
    @NonNull
    public final TextView roleLable;
    @NonNull
    public final ListView shops;
    @NonNull
    public final View topLine;
    @NonNull
    public final ImageView userAvatar;
    /**
     * Starts with every bit set; stays nonzero from invalidateAll until executeBindings resets it.
     */
    private long mDirtyFlags = -1L;

    public ViewEditStaffBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 and the eight mapped ids. The constructor assigns fields in
        // name order while the slots follow the put order, so a changed put index must be matched
        // in the casts below.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag was needed by mapBindings to place the root at slot 0; it is
        // cleared only after that.
        this.mboundView0.setTag(null);
        this.name = (EditText) bindings[4];
        this.nameLable = (TextView) bindings[3];
        this.phone = (EditText) bindings[7];
        this.role = (TextView) bindings[6];
        this.roleLable = (TextView) bindings[5];
        this.shops = (ListView) bindings[8];
        // Cast to plain View, so any view type with this id is accepted. The other casts throw
        // ClassCastException if the layout changes a view's type.
        this.topLine = (View) bindings[1];
        this.userAvatar = (ImageView) bindings[2];
        // Stores this binding on the root before invalidateAll asks for the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Posts a rebind; the flag stays 0x1 until executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock used by invalidateAll and executeBindings, so a
        // change made on another thread is seen whole.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and dropped; the return value is true even though nothing is stored.
        return true;
    }

    /**
     * The 0 passed to super means no observable field is tracked, so no change notice comes here.
     */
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
    public static ViewEditStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewEditStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewEditStaffBinding>inflate(inflater, R.layout.view_edit_staff, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewEditStaffBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewEditStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent leaves the root without LayoutParams until the caller adds
        // it to a parent.
        return bind(inflater.inflate(R.layout.view_edit_staff, null, false), bindingComponent);
    }

    @NonNull
    public static ViewEditStaffBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewEditStaffBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The check needs the root tag that the constructor clears, so a view already bound once
        // fails here with its null tag in the message.
        if (!"layout/view_edit_staff_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewEditStaffBinding(bindingComponent, view);
    }
}
