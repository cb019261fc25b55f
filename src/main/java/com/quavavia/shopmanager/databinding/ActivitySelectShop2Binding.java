/*
 * Binds the views of the activity_select_shop2 layout to typed fields: a ScrollView root, a tip
 * TextView, a Button, and two LinearLayouts each paired with a TextView. The constructor finds
 * every view once through the id-to-slot table. After that the binding holds no variables and no
 * expressions, so each pass only clears its dirty flags. Callers fill the layouts and set
 * listeners through the exposed fields themselves.
 */
package com.quavavia.shopmanager.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavavia.shopmanager.R;

public class ActivitySelectShop2Binding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 are views found only by id; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tip, 1);
        sViewsWithIds.put(R.id.enter_head_shop, 2);
        sViewsWithIds.put(R.id.valid_list_title, 3);
        sViewsWithIds.put(R.id.valid_list, 4);
        sViewsWithIds.put(R.id.overdue_list_title, 5);
        sViewsWithIds.put(R.id.overdue_list, 6);
    }
    // views
    @NonNull
    public final android.widget.Button enterHeadShop;
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    public final android.widget.LinearLayout overdueList;
    @NonNull
    public final android.widget.TextView overdueListTitle;
    @NonNull
    public final android.widget.TextView tip;
    @NonNull
    public final android.widget.LinearLayout validList;
    @NonNull
    public final android.widget.TextView validListTitle;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySelectShop2Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus the six id-mapped views; each cast below must match the view
        // type in the layout at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.enterHeadShop = (android.widget.Button) bindings[2];
        // The root stays private; callers reach the content through the public fields.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the marker tag that bind checked on the root.
        this.mboundView0.setTag(null);
        this.overdueList = (android.widget.LinearLayout) bindings[6];
        this.overdueListTitle = (android.widget.TextView) bindings[5];
        this.tip = (android.widget.TextView) bindings[1];
        this.validList = (android.widget.LinearLayout) bindings[4];
        this.validListTitle = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Changes the dirty flags from all ones to 0x1 and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only flag, so a full invalidation just sets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass clears the flags, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any id; the result is true whatever id is passed.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear under the lock; with no bound expressions, clearing the flags is all
            // the pass does.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ActivitySelectShop2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectShop2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, so the root can be inflated into the given parent and
        // attached to it when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ActivitySelectShop2Binding>inflate(inflater, com.quavavia.shopmanager.R.layout.activity_select_shop2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySelectShop2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectShop2Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the root and binds it through bind.
        return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.activity_select_shop2, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySelectShop2Binding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectShop2Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of activity_select_shop2 carries this tag; a mismatched or null tag throws
        // with the tag found.
        if (!"layout/activity_select_shop2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelectShop2Binding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
