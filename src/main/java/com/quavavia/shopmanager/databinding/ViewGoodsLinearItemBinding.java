/*
 * Holds typed references to the views of the view_goods_linear_item layout, so callers reach them
 * through fields instead of looking each one up. The static id table gives each view its slot in
 * the array that mapBindings fills from the inflated tree. The constructor casts those slots into
 * the public fields. Every inflate and bind factory ends in that constructor, either through
 * DataBindingUtil or after checking the root's layout tag. No variables or observed fields exist,
 * so the flag methods only track and clear the pending state that invalidateAll sets.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.widget.NumModifyView;

public class ViewGoodsLinearItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its index in the bindings array; index 0 belongs to the root, so the nine
     * ids take 1 through 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.goods_pic, 1);
        sViewsWithIds.put(R.id.goods_name, 2);
        sViewsWithIds.put(R.id.goods_spec, 3);
        sViewsWithIds.put(R.id.min_sales, 4);
        sViewsWithIds.put(R.id.layout_point, 5);
        sViewsWithIds.put(R.id.price_sell, 6);
        sViewsWithIds.put(R.id.price_discount, 7);
        sViewsWithIds.put(R.id.buy_num, 8);
        sViewsWithIds.put(R.id.status, 9);
    }

    // views
    @NonNull
    public final NumModifyView buyNum;
    @NonNull
    public final TextView goodsName;
    @NonNull
    public final ImageView goodsPic;
    @NonNull
    public final TextView goodsSpec;
    @NonNull
    public final LinearLayout layoutPoint;
    @NonNull
    public final RelativeLayout loaclGoodsLable;
    @NonNull
    public final TextView minSales;
    @NonNull
    public final TextView priceDiscount;
    @NonNull
    public final TextView priceSell;
    @NonNull
    public final TextView status;

    /**
     * Starts with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll narrows it to 1; read and written under the lock on this.
     */
    private long mDirtyFlags = -1L;

    public ViewGoodsLinearItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 10 is the root plus the nine mapped ids, so adding an id to the table needs
        // this count raised with it.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.buyNum = (NumModifyView) bindings[8];
        this.goodsName = (TextView) bindings[2];
        this.goodsPic = (ImageView) bindings[1];
        this.goodsSpec = (TextView) bindings[3];
        this.layoutPoint = (LinearLayout) bindings[5];
        this.loaclGoodsLable = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked, now that the root has been mapped.
        this.loaclGoodsLable.setTag(null);
        this.minSales = (TextView) bindings[4];
        this.priceDiscount = (TextView) bindings[7];
        this.priceSell = (TextView) bindings[6];
        this.status = (TextView) bindings[9];
        // Attaches this binding to the root view before the rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Sets a single bit, so hasPendingBindings turns true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction or invalidateAll until executeBindings zeroes the flags.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so any id and value return true and nothing is stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * No observable fields are registered, so no change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and zeroes the flags under the lock, after which hasPendingBindings returns false; no
     * view is written because the layout binds no expressions.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ViewGoodsLinearItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewGoodsLinearItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the given parent and attaches only when attachToRoot is
        // true.
        return DataBindingUtil.<ViewGoodsLinearItemBinding>inflate(inflater, com.quavavia.shopmanager.R.layout.view_goods_linear_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewGoodsLinearItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewGoodsLinearItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes through bind so the root tag
        // is checked.
        return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.view_goods_linear_item, null, false), bindingComponent);
    }
    @NonNull
    public static ViewGoodsLinearItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewGoodsLinearItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or another layout's tag fails here; for example, a root tagged
        // layout/view_goods_normal_item_0 throws.
        if (!"layout/view_goods_linear_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewGoodsLinearItemBinding(bindingComponent, view);
    }
}
