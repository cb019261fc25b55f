/*
 * Binds the shop-info screen layout: a refresh layout at the root, plus a scroll view and a view
 * pager found by id, all exposed as public fields for the activity to drive directly. Instances
 * come from the static inflate or bind factories, which end in the constructor; it captures the
 * views and calls invalidateAll. A Shop can be stored and read back, but executeBindings only
 * clears the dirty bits and writes no view, so no Shop data reaches the layout.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.bean.Shop;

public class ActivityShopInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array returned by mapBindings: the scroll view takes slot 1
     * and the view pager slot 2, with slot 0 the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }
    // views
    @NonNull
    public final com.quavavia.shopmanager.widget.refresh.LRefreshLayout refreshLayout;
    @NonNull
    public final com.quavavia.shopmanager.widget.ObservableScrollView scrollView;
    @NonNull
    public final com.common.lib.widget.XViewPager viewPager;
    // variables
    @Nullable
    private Shop mShop;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 1 passed to super reserves one observer slot, the slot 0 that onFieldChange handles;
     * mapBindings is sized for 3 views, the root plus the two id-mapped ones. The root's binding
     * tag is cleared once captured, then invalidateAll schedules the first pass.
     */
    public ActivityShopInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.refreshLayout = (com.quavavia.shopmanager.widget.refresh.LRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);
        this.scrollView = (com.quavavia.shopmanager.widget.ObservableScrollView) bindings[1];
        this.viewPager = (com.common.lib.widget.XViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so the all-ones start value becomes the single bit
                // 0x2; hasPendingBindings stays true until executeBindings clears it.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only variable id 39 is routed to setShop; any other id returns false, signalling that
        // this binding does not handle it.
        if (39 == variableId) {
            setShop((Shop) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference; no dirty bit is set and no rebind is requested here.
     */
    public void setShop(@Nullable Shop Shop) {
        this.mShop = Shop;
    }

    @Nullable
    public Shop getShop() {
        return mShop;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShop((Shop) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 sets bit 0x1 and reports the change as handled; any other field id returns false.
     */
    private boolean onChangeShop(Shop Shop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set while this pass runs trigger a further
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static ActivityShopInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShopInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityShopInfoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_shop_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityShopInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShopInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_shop_info, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityShopInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShopInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException naming the tag found unless the view carries this layout's root
        // tag.
        if (!"layout/activity_shop_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopInfoBinding(bindingComponent, view);
    }
}
