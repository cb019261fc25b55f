/*
 * Holds the six views of the view_shift_list_item layout for callers to fill in directly.
 * cashType, onDuty, offDuty, change and money are found by id at slots 1 to 5; the private root
 * RelativeLayout sits at slot 0 and is found through its tag. The layout declares no variables, so
 * invalidation sets one dirty bit and executeBindings only clears it. Instances come from the
 * inflate factories or from bind, which rejects views inflated from another layout.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.lib.widget.KeyValueView;
import com.quavavia.shopmanager.R;

public class ViewShiftListItemBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 5; slot 0 is left for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cash_type, 1);
        sViewsWithIds.put(R.id.on_duty, 2);
        sViewsWithIds.put(R.id.off_duty, 3);
        sViewsWithIds.put(R.id.change, 4);
        sViewsWithIds.put(R.id.money, 5);
    }
    // views
    @NonNull
    public final TextView cashType;
    @NonNull
    public final RelativeLayout change;
    /**
     * The root is kept private, and its tag is cleared once it has been mapped.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final KeyValueView money;
    @NonNull
    public final TextView offDuty;
    @NonNull
    public final TextView onDuty;

    /**
     * Starts with every bit set until invalidateAll in the constructor sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ViewShiftListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the five ids above plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cashType = (TextView) bindings[1];
        this.change = (RelativeLayout) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.money = (KeyValueView) bindings[5];
        this.offDuty = (TextView) bindings[3];
        this.onDuty = (TextView) bindings[2];
        setRootTag(root);
        // Schedules a first pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored, yet true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing under the lock ends the pending state that hasPendingBindings
        // reports; nothing is set on the views.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewShiftListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewShiftListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates view_shift_list_item under root and creates this binding for
        // it.
        return (ViewShiftListItemBinding)DataBindingUtil.<ViewShiftListItemBinding>inflate(inflater, R.layout.view_shift_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewShiftListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewShiftListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the tag through bind.
        return bind(inflater.inflate(R.layout.view_shift_list_item, null, false), bindingComponent);
    }
    @NonNull
    public static ViewShiftListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewShiftListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this layout's own, including null, throws.
        if (!"layout/view_shift_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewShiftListItemBinding(bindingComponent, view);
    }
  
}
