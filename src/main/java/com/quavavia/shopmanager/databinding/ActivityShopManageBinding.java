/*
 * Binds the shop management layout: a linear root with three text counters, a key-value row, two
 * radio buttons and a view pager, and no binding variables. A static id-to-slot table lets the
 * constructor cast each child out of the mapped array into a public field, which the owning screen
 * then reads or fills in directly. The static inflate and bind methods lead to the constructor,
 * and bind first checks the root's layout tag. The dirty flags are set by invalidateAll and
 * cleared by executeBindings, and no view is written during a pass.
 */
package com.quavavia.shopmanager.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavavia.shopmanager.R;

public class ActivityShopManageBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child's view id to its index in the array from mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 8 must stay in step with the casts in the constructor, where for example
        // total_shop_num in slot 1 becomes totalShopNum.
        sViewsWithIds.put(R.id.total_shop_num, 1);
        sViewsWithIds.put(R.id.total_delete_num, 2);
        sViewsWithIds.put(R.id.normal, 3);
        sViewsWithIds.put(R.id.normal_free, 4);
        sViewsWithIds.put(R.id.buy_out, 5);
        sViewsWithIds.put(R.id.rb_left, 6);
        sViewsWithIds.put(R.id.rb_right, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
    }
    // views
    @NonNull
    public final android.widget.TextView buyOut;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView normal;
    @NonNull
    public final com.common.lib.widget.KeyValueView normalFree;
    /**
     * Two radio buttons, which are public so the owning screen can wire them to the pager below.
     */
    @NonNull
    public final android.widget.RadioButton rbLeft;
    @NonNull
    public final android.widget.RadioButton rbRight;
    @NonNull
    public final android.widget.TextView totalDeleteNum;
    @NonNull
    public final android.widget.TextView totalShopNum;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The size 9 counts the root in slot 0 plus the eight mapped children in slots 1 to 8, so it
     * must grow with the table.
     */
    public ActivityShopManageBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Each cast reads the slot the table gave that id; a slot that does not match its view
        // type throws ClassCastException here.
        this.buyOut = (android.widget.TextView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root loses its marker tag, because the children were found by id.
        this.mboundView0.setTag(null);
        this.normal = (android.widget.TextView) bindings[3];
        this.normalFree = (com.common.lib.widget.KeyValueView) bindings[4];
        this.rbLeft = (android.widget.RadioButton) bindings[6];
        this.rbRight = (android.widget.RadioButton) bindings[7];
        this.totalDeleteNum = (android.widget.TextView) bindings[2];
        this.totalShopNum = (android.widget.TextView) bindings[1];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[8];
        setRootTag(root);
        // Sets the flags to 0x1 in place of all ones, and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The monitor on this object guards mDirtyFlags against executeBindings, which clears it
        // under the same lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until the first executeBindings zeroes the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables, every id is accepted and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset in one locked step, so a flag set during the pass starts
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ActivityShopManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShopManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityShopManageBinding>inflate(inflater, com.quavavia.shopmanager.R.layout.activity_shop_manage, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityShopManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShopManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then the tag check in bind runs.
        return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.activity_shop_manage, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityShopManageBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShopManageBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view not inflated from activity_shop_manage, or with a null tag, throws with the tag
        // it found.
        if (!"layout/activity_shop_manage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopManageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
