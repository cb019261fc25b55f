/*
 * Wraps an inflated row of two buttons by resolving its root LinearLayout and both Buttons into
 * fields once, in the constructor. Every static inflate and bind path ends in that constructor,
 * either through DataBindingUtil or directly after bind checks the root's layout tag. No variables
 * are bound, so invalidateAll, hasPendingBindings and executeBindings only set, test and clear one
 * flag bit and never write to the views.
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
import android.widget.Button;
import android.widget.LinearLayout;

import com.quavavia.shopmanager.R;

/**
 * Binding for view_mediem_button: the reset and confirm buttons of a choosing screen; a click calls
 * the activity's onClickButtonLeft or onClickButtonRight.
 */
public class ViewMediemButtonBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Gives each view id its slot in the array that mapBindings returns; slot 0 belongs to the
        // tagged root, which leaves slots 1 and 2 for the buttons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_left, 1);
        sViewsWithIds.put(R.id.btn_right, 2);
    }

    @NonNull
    public final Button btnLeft;
    @NonNull
    public final Button btnRight;
    @NonNull
    public final LinearLayout llv;
    /**
     * Starts with every bit set, so hasPendingBindings is already true before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ViewMediemButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 3 must be larger than the highest slot in sViewsWithIds; adding a view at slot
        // 3 would mean raising it to 4.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btnLeft = (Button) bindings[1];
        this.btnRight = (Button) bindings[2];
        this.llv = (LinearLayout) bindings[0];
        // Drops the root's layout marker tag after mapping, so a second bind on this same root
        // fails the tag check and throws.
        this.llv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x1 is the only bit this binding has.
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
        // Reports any variable id as accepted but stores nothing.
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
            // Takes and clears the flags under the lock so that an invalidateAll from another
            // thread is not lost; there is nothing to apply after that.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewMediemButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewMediemButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewMediemButtonBinding>inflate(inflater, R.layout.view_mediem_button, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewMediemButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewMediemButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check below is applied to
        // the fresh root.
        return bind(inflater.inflate(R.layout.view_mediem_button, null, false), bindingComponent);
    }

    @NonNull
    public static ViewMediemButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewMediemButtonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view from a different layout, and also a root that was already bound and whose
        // tag was cleared.
        if (!"layout/view_mediem_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewMediemButtonBinding(bindingComponent, view);
    }
}
