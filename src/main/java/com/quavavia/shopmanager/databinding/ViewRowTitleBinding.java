/*
 * Binds the view_row_title layout: a root LinearLayout holding three title TextViews and an
 * included divider layout, exposed as typed fields. The constructor uses the static include and id
 * tables to map the inflated tree into a five-slot array, wires in the nested divider binding,
 * then marks everything dirty. invalidateAll, hasPendingBindings and executeBindings each forward
 * to the divider binding, so the row and its divider rebind together. Every static inflate and
 * bind factory ends in the constructor, after the root tag check in bind or inside
 * DataBindingUtil.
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

import com.quavavia.shopmanager.R;

public class ViewRowTitleBinding extends ViewDataBinding {
    /**
     * Slot table for five views: 0 is the root, 1 the included divider, and 2 to 4 the TextViews
     * found by id.
     */
    private static final IncludedLayouts sIncludes =
            new IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The view in slot 0 holds the include named view_divider, whose binding is placed in slot
        // 1.
        sIncludes.setIncludes(0,
                new String[] {"view_divider"},
                new int[] {1},
                new int[] {R.layout.view_divider});
        // Views located only by their id; mapBindings puts each one into the slot paired with it
        // here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_primary_title, 2);
        sViewsWithIds.put(R.id.tv_secondary_title, 3);
        sViewsWithIds.put(R.id.tv_right_title, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvPrimaryTitle;
    @NonNull
    public final android.widget.TextView tvRightTitle;
    @NonNull
    public final android.widget.TextView tvSecondaryTitle;
    @Nullable
    private final com.quavavia.shopmanager.databinding.ViewDividerBinding viewDivider;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ViewRowTitleBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of five has to match the tables above, since the casts below read slots 0 to
        // 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.viewDivider = (com.quavavia.shopmanager.databinding.ViewDividerBinding) bindings[1];
        // Registers the divider as a nested binding of this one.
        setContainedBinding(this.viewDivider);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag from the root LinearLayout once it has been mapped.
        this.rootLayout.setTag(null);
        this.tvPrimaryTitle = (android.widget.TextView) bindings[2];
        this.tvRightTitle = (android.widget.TextView) bindings[4];
        this.tvSecondaryTitle = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding sets; any nonzero value makes
                // hasPendingBindings report true.
                mDirtyFlags = 0x1L;
        }
        // The divider is invalidated as well, so the rebind that requestRebind schedules refreshes
        // both layouts.
        this.viewDivider.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the divider counts as pending here, even when this binding's own flags
        // are clear.
        if (this.viewDivider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // The value is ignored and true is returned for every id.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observable fields with super, so no field change reaches
        // here to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the same lock invalidateAll writes under, so an
            // invalidation racing with this pass is either taken now or left for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Sync Execute of Includes
        executeBindingsOn(viewDivider);
    }

    @NonNull
    public static ViewRowTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewRowTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
            return (ViewRowTitleBinding)DataBindingUtil.<ViewRowTitleBinding>inflate(inflater, R.layout.view_row_title, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewRowTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewRowTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the tag check still applies.
        return bind(inflater.inflate(R.layout.view_row_title, null, false), bindingComponent);
    }
    @NonNull
    public static ViewRowTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @SuppressWarnings("unchecked")
    public static ViewRowTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's tag is accepted; any other tag, or none, throws.
        if (!"layout/view_row_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewRowTitleBinding(bindingComponent, view);
    }
    // Extracted from:
    //   res/layout/view_row_title.xml
}
