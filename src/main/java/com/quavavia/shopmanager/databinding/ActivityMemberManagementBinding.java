/*
 * Binds the member management layout to typed view fields. The static table maps each view id to a
 * slot in a nine-element array, and the constructor reads every view from that array. The static
 * inflate and bind helpers are the ways to get an instance. No variables or observable fields are
 * declared, so the one dirty bit set by invalidateAll only makes hasPendingBindings report true
 * until executeBindings clears it.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quavavia.shopmanager.R;

public class ActivityMemberManagementBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to the slot where mapBindings puts that view in the returned array.
        // Slot 0 is kept for the root, so numbering starts at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.selector_layout, 1);
        sViewsWithIds.put(R.id.spinner, 2);
        sViewsWithIds.put(R.id.search_layout, 3);
        sViewsWithIds.put(R.id.search_view, 4);
        sViewsWithIds.put(R.id.edit_text, 5);
        sViewsWithIds.put(R.id.clear_type, 6);
        sViewsWithIds.put(R.id.history_layout, 7);
        sViewsWithIds.put(R.id.member_list, 8);
    }
    // views
    @NonNull
    public final android.widget.ImageView clearType;
    @NonNull
    public final com.common.lib.widget.ZmEditText editText;
    @NonNull
    public final android.widget.LinearLayout historyLayout;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.quavavia.shopmanager.widget.ZMRecyclerView memberList;
    @NonNull
    public final android.widget.LinearLayout searchLayout;
    @NonNull
    public final android.widget.LinearLayout searchView;
    @NonNull
    public final android.widget.LinearLayout selectorLayout;
    @NonNull
    public final android.widget.Spinner spinner;

    /**
     * Starts at -1, with all bits set, so the instance reports pending bindings even before the
     * constructor calls invalidateAll. Only bit 0x1 is ever used after that.
     */
    private long mDirtyFlags = -1;
    public ActivityMemberManagementBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array size is 9: the root at slot 0 plus the eight ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.clearType = (android.widget.ImageView) bindings[6];
        this.editText = (com.common.lib.widget.ZmEditText) bindings[5];
        this.historyLayout = (android.widget.LinearLayout) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping has read it. setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        this.memberList = (com.quavavia.shopmanager.widget.ZMRecyclerView) bindings[8];
        this.searchLayout = (android.widget.LinearLayout) bindings[3];
        this.searchView = (android.widget.LinearLayout) bindings[4];
        this.selectorLayout = (android.widget.LinearLayout) bindings[1];
        this.spinner = (android.widget.Spinner) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock pairs with the read-and-clear in executeBindings, so a reset here cannot
        // interleave with a pass that is consuming the flags.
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

    /**
     * Ignores both arguments and reports true for every id, because this layout declares no
     * variables to store.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. No view is updated afterwards, so a pass only
        // empties the pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static ActivityMemberManagementBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMemberManagementBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityMemberManagementBinding>inflate(inflater, com.quavavia.shopmanager.R.layout.activity_member_management, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMemberManagementBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMemberManagementBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root-tag
        // check below still applies.
        return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.activity_member_management, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMemberManagementBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMemberManagementBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag. A null tag, or a view from another layout,
        // throws a RuntimeException that includes the tag it found.
        if (!"layout/activity_member_management_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMemberManagementBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
