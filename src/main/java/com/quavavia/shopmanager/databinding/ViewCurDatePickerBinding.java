/*
 * Binds the view_cur_date_picker layout. Its root LinearLayout includes two view_filter_text
 * layouts and one view_filter_cb layout, and it also holds a CustomGridView reached by id. Each
 * include gets a child binding linked with setContainedBinding. The base class is given three
 * observer slots, and onFieldChange maps each slot to one dirty bit for its include.
 * invalidateAll, hasPendingBindings and executeBindings first handle this binding's own flags,
 * then walk the children in the same order: short date, precise date, date checkbox. Bit 3 of the
 * dirty flag marks a full invalidation, separate from the three per-include bits.
 */
package com.quavavia.shopmanager.databinding;

import android.support.annotation.Nullable;

import com.quavavia.shopmanager.R;

public class ViewCurDatePickerBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots. The root in slot 0 hosts all three includes, which are placed in slots 1, 2
        // and 3, and the id-mapped grid takes slot 4.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"view_filter_text", "view_filter_text", "view_filter_cb"},
            new int[] {1, 2, 3},
            new int[] {R.layout.view_filter_text, R.layout.view_filter_text, R.layout.view_filter_cb});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.date_grid_view, 4);
    }
    // views
    @android.support.annotation.NonNull
    public final com.quavavia.shopmanager.widget.CustomGridView dateGridView;
    /**
     * Checkbox include in slot 3; it is observed as local field 1 and uses dirty bit 0x2.
     */
    @Nullable
    public final com.quavavia.shopmanager.databinding.ViewFilterCbBinding layoutDateCb;
    /**
     * Precise-date include in slot 2; it is observed as local field 0 and uses dirty bit 0x1.
     */
    @Nullable
    public final com.quavavia.shopmanager.databinding.ViewFilterTextBinding llvPreciseDate;
    /**
     * Short-date include in slot 1; it is observed as local field 2 and uses dirty bit 0x4. The
     * local field numbers do not follow the slot order, so the two must not be confused.
     */
    @Nullable
    public final com.quavavia.shopmanager.databinding.ViewFilterTextBinding llvShortDate;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewCurDatePickerBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // Three local field slots, one per include. onFieldChange receives their index as
        // localFieldId 0, 1 or 2.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.dateGridView = (com.quavavia.shopmanager.widget.CustomGridView) bindings[4];
        this.layoutDateCb = (com.quavavia.shopmanager.databinding.ViewFilterCbBinding) bindings[3];
        setContainedBinding(this.layoutDateCb);
        this.llvPreciseDate = (com.quavavia.shopmanager.databinding.ViewFilterTextBinding) bindings[2];
        setContainedBinding(this.llvPreciseDate);
        this.llvShortDate = (com.quavavia.shopmanager.databinding.ViewFilterTextBinding) bindings[1];
        setContainedBinding(this.llvShortDate);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root in slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with bit 3 alone, which lies outside the three per-include
                // bits. A full invalidation therefore reads as 0x8, distinct from any single
                // include change.
                mDirtyFlags = 0x8L;
        }
        // Children are invalidated in the same order that hasPendingBindings checks them and
        // executeBindings runs them.
        llvShortDate.invalidateAll();
        llvPreciseDate.invalidateAll();
        layoutDateCb.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stops at the first source with pending work: own flags, then short date, precise date
        // and checkbox.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llvShortDate.hasPendingBindings()) {
            return true;
        }
        if (llvPreciseDate.hasPendingBindings()) {
            return true;
        }
        if (layoutDateCb.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and returns true without storing it, since no variables are
        // held.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by observer slot. Any other slot falls through and returns false, which asks
        // the base class for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLlvPreciseDate((com.quavavia.shopmanager.databinding.ViewFilterTextBinding) object, fieldId);
            case 1 :
                return onChangeLayoutDateCb((com.quavavia.shopmanager.databinding.ViewFilterCbBinding) object, fieldId);
            case 2 :
                return onChangeLlvShortDate((com.quavavia.shopmanager.databinding.ViewFilterTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlvPreciseDate(com.quavavia.shopmanager.databinding.ViewFilterTextBinding LlvPreciseDate, int fieldId) {
        // Only fieldId 0 marks the include dirty; any other field id is ignored and returns false.
        // Example: a fieldId 0 change on the precise-date include turns flags 0x0 into 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutDateCb(com.quavavia.shopmanager.databinding.ViewFilterCbBinding LayoutDateCb, int fieldId) {
        // Same rule for the checkbox include. Bit 0x2 is ORed in so that bits already set by other
        // includes survive.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlvShortDate(com.quavavia.shopmanager.databinding.ViewFilterTextBinding LlvShortDate, int fieldId) {
        // Same rule for the short-date include with bit 0x4. If precise date has also fired since
        // the last pass, the flags read 0x5.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All three children are handed to executeBindingsOn on every pass, whichever bit
        // triggered it.
        executeBindingsOn(llvShortDate);
        executeBindingsOn(llvPreciseDate);
        executeBindingsOn(layoutDateCb);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llvPreciseDate
        flag 1 (0x2L): layoutDateCb
        flag 2 (0x4L): llvShortDate
    flag mapping end*/
    @android.support.annotation.NonNull
    public static ViewCurDatePickerBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ViewCurDatePickerBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ViewCurDatePickerBinding)android.databinding.DataBindingUtil.<ViewCurDatePickerBinding>inflate(inflater, com.quavavia.shopmanager.R.layout.view_cur_date_picker, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ViewCurDatePickerBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ViewCurDatePickerBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then bind verifies the root tag.
        return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.view_cur_date_picker, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ViewCurDatePickerBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ViewCurDatePickerBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged layout/view_cur_date_picker_0. Anything else throws a
        // RuntimeException carrying the actual tag.
        if (!"layout/view_cur_date_picker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewCurDatePickerBinding(bindingComponent, view);
    }
}
