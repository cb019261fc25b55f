/*
 * Holds typed references to the views of the activity_shop_online_order_list layout: a container,
 * a TabLayout, an XViewPager, a RelativeLayout and a Button. It declares no variables and observes
 * nothing. setVariable stores nothing, and executeBindings only clears the dirty bits. Creation
 * follows the same path as the order binding: inflate or bind checks the root tag, then the
 * constructor maps views by id into six slots.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavavia.shopmanager.R;

public class ActivityShopOnlineOrderListBinding extends android.databinding.ViewDataBinding  {

    /**
     * No include tags are mapped, so mapBindings receives null for included layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every view except the root is found by id. Slot 0 is the root, so the array needs 6
        // entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llv, 1);
        sViewsWithIds.put(R.id.tablayout, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
        sViewsWithIds.put(R.id.shop_not_exist, 4);
        sViewsWithIds.put(R.id.enable_btn, 5);
    }
    // views
    @NonNull
    public final android.widget.Button enableBtn;
    @NonNull
    public final android.widget.LinearLayout llv;
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout shopNotExist;
    @NonNull
    public final android.support.design.widget.TabLayout tablayout;
    @NonNull
    public final com.common.lib.widget.XViewPager viewpager;

    public ActivityShopOnlineOrderListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 0 observed fields, because no variable is declared.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.enableBtn = (android.widget.Button) bindings[5];
        this.llv = (android.widget.LinearLayout) bindings[1];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Only the root carried a lookup tag, so only it is cleared.
        this.rootLayout.setTag(null);
        this.shopNotExist = (android.widget.RelativeLayout) bindings[4];
        this.tablayout = (android.support.design.widget.TabLayout) bindings[2];
        this.viewpager = (com.common.lib.widget.XViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. It marks the binding as pending, although executeBindings
                // has nothing to write.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No objects are registered, so a change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Consuming the bits makes hasPendingBindings return false. There are no expressions to
        // evaluate.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityShopOnlineOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopOnlineOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityShopOnlineOrderListBinding>inflate(inflater, R.layout.activity_shop_online_order_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityShopOnlineOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopOnlineOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the tag and builds the binding.
        final View view = inflater.inflate(R.layout.activity_shop_online_order_list, null, false);
        return bind(view, bindingComponent);
    }

    @NonNull
    public static ActivityShopOnlineOrderListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopOnlineOrderListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root without this layout's variant 0 tag throws RuntimeException before
        // construction.
        if (!"layout/activity_shop_online_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopOnlineOrderListBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
