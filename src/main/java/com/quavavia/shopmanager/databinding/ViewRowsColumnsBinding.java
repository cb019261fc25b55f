/*
 * Binds the view_rows_columns layout: top and vertical LinearLayouts, an llvAll container found by
 * id, and an included horizontal layout whose binding is exposed as llv. The constructor maps the
 * inflated tree into four slots, registers llv as a nested binding and invalidates everything.
 * Unlike the title row, this binding observes llv as local field 0: a change reported through
 * onFieldChange sets dirty bit 0x1, while invalidateAll sets 0x2. executeBindings clears both bits
 * and runs llv's own bindings synchronously. The static factories reach the constructor only
 * through DataBindingUtil or after bind's tag check.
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

public class ViewRowsColumnsBinding extends ViewDataBinding {
    /**
     * Four slots: 0 is llvTop, the root; 1 is llvVertical; 2 the included binding; and 3 llvAll.
     */
    private static final IncludedLayouts sIncludes =
            new IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include sits inside the view in slot 1, llvVertical, and its binding fills slot 2.
        sIncludes.setIncludes(1,
                new String[] {"view_common_llv_horizontal"},
                new int[] {2},
                new int[] {R.layout.view_common_llv_horizontal});
        sViewsWithIds = new SparseIntArray();
        // llvAll is mapped by its id into slot 3.
        sViewsWithIds.put(R.id.llv_all, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llvAll;
    @NonNull
    public final android.widget.LinearLayout llvTop;
    @NonNull
    public final android.widget.LinearLayout llvVertical;
    @Nullable
    public final com.quavavia.shopmanager.databinding.ViewCommonLlvHorizontalBinding llv;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ViewRowsColumnsBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // One observable local field, addressed as id 0 in onFieldChange, which stands for llv.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.llv = (com.quavavia.shopmanager.databinding.ViewCommonLlvHorizontalBinding) bindings[2];
        setContainedBinding(this.llv);
        this.llvAll = (android.widget.LinearLayout) bindings[3];
        this.llvTop = (android.widget.LinearLayout) bindings[0];
        // Both views in slots 0 and 1 have their tag cleared once they have been mapped.
        this.llvTop.setTag(null);
        this.llvVertical = (android.widget.LinearLayout) bindings[1];
        this.llvVertical.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending llv change is replaced: 0x1 followed by
                // invalidateAll leaves 0x2, which is still nonzero and so still pending.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so one rebind pass refreshes both.
        this.llv.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside llv counts as pending here, even with this binding's own flags at
        // zero.
        if (llv.hasPendingBindings()) {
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
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one registered, so any other id falls through to
                // false.
                return onChangeLlv((com.quavavia.shopmanager.databinding.ViewCommonLlvHorizontalBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlv(com.quavavia.shopmanager.databinding.ViewCommonLlvHorizontalBinding Llv, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // The OR keeps an earlier 0x2 from invalidateAll: 0x2 | 0x1 gives 0x3.
                    // Returning true tells the base class that a rebind is needed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under the same lock as the writers, so a change that arrives during
            // this pass stays set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Sync Execute of Includes
        executeBindingsOn(llv);
    }

    @NonNull
    public static ViewRowsColumnsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewRowsColumnsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
            return (ViewRowsColumnsBinding)DataBindingUtil.<ViewRowsColumnsBinding>inflate(inflater, R.layout.view_rows_columns, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewRowsColumnsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewRowsColumnsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the tag check still applies.
        return bind(inflater.inflate(R.layout.view_rows_columns, null, false), bindingComponent);
    }
    @NonNull
    public static ViewRowsColumnsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @SuppressWarnings("unchecked")
    public static ViewRowsColumnsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's tag is accepted; any other tag, or none, throws.
        if (!"layout/view_rows_columns_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewRowsColumnsBinding(bindingComponent, view);
    }
    // Extracted from:
    //   res/layout/view_rows_columns.xml
}
