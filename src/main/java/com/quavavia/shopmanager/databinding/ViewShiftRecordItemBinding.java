/*
 * Keeps typed references to the views of the view_shift_record_item layout, so callers can fill a
 * row without looking views up by ID. The static inflate and bind factories end in the
 * constructor. The constructor maps the five views with IDs, plus the root, into a six-slot array
 * and casts each slot to its field. No variables or observed fields are bound: the dirty flag only
 * records that a pass is pending, and executeBindings just clears it. Any text in these views is
 * therefore written by outside code.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavavia.shopmanager.R;

public class ViewShiftRecordItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each layout ID maps to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so these start at 1, and every number here must match the cast of the same slot in the
        // constructor.
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.on_duty, 2);
        sViewsWithIds.put(R.id.off_duty, 3);
        sViewsWithIds.put(R.id.change, 4);
        sViewsWithIds.put(R.id.money, 5);
    }

    @NonNull
    public final android.widget.TextView money;

    @NonNull
    public final android.widget.TextView onDuty;

    @NonNull
    public final android.widget.LinearLayout change;

    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    @NonNull
    public final android.widget.TextView name;

    @NonNull
    public final android.widget.TextView offDuty;

    /**
     * Starts at -1, meaning all bits set, but the constructor's invalidateAll call replaces it
     * with 0x1 before the binding is used.
     */
    private long mDirtyFlags = -1L;

    public ViewShiftRecordItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 is the slot count: the root at 0 plus the five mapped views. A view missing from the
        // inflated layout leaves its slot null, and a different widget class under one of these
        // IDs makes its cast below throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        this.change = (LinearLayout) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the binding marker on the root now that it has been matched; setRootTag then
        // links the root to this binding.
        this.mboundView0.setTag(null);

        this.money = (TextView) bindings[5];
        this.name = (TextView) bindings[1];
        this.offDuty = (TextView) bindings[3];
        this.onDuty = (TextView) bindings[2];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses; any non-zero value makes hasPendingBindings
            // return true.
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
     * Reports every variable ID as accepted and stores nothing, because this binding holds no
     * variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor registered 0 observed fields, so no field change ever asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the same lock as invalidateAll means an invalidation arriving
        // after the read sets the flag again and triggers its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewShiftRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewShiftRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with the given parent, so the root's layout params are resolved against it;
        // attachToRoot decides whether the root is also added to that parent.
        return DataBindingUtil.<ViewShiftRecordItemBinding>inflate(inflater, R.layout.view_shift_record_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewShiftRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewShiftRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the parent is not used to resolve the root's layout params,
        // then hands the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.view_shift_record_item, null, false), bindingComponent);
    }

    @NonNull
    public static ViewShiftRecordItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewShiftRecordItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, fails here. For example, a null tag
        // makes equals return false and the message ends in "null".
        if (!"layout/view_shift_record_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewShiftRecordItemBinding(bindingComponent, view);

    }

}
