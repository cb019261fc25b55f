/*
 * Exposes one ImageView and eight TextViews of an inflated goods row as final fields, all looked
 * up once in the constructor. mapBindings fills a ten-slot array, with the root LinearLayout at 0
 * and each id from sViewsWithIds at slots 1 to 9, and each field is cast from its slot. Setting
 * text and images is left to callers; the binding itself only tracks one dirty bit through
 * invalidateAll, executeBindings and hasPendingBindings. Instances come from inflate or bind, and
 * bind rejects any view not tagged as this layout's root.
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
import android.widget.TextView;

import com.quavavia.shopmanager.R;

/**
 * Binding for view_goods_ware_house_item: one goods of the warehouse: picture, name, bar code,
 * spec and unit, prices, profit and stock.
 */
public class ViewGoodsWareHouseItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each slot here must match the index the constructor casts: cost_price at 7 becomes
        // costPrice, and inventory at 9 becomes inventory.
        sViewsWithIds = new SparseIntArray();
        // goods_pic at slot 1 is the only view cast to ImageView; a mismatched slot would make
        // that cast throw ClassCastException.
        sViewsWithIds.put(R.id.goods_pic, 1);
        sViewsWithIds.put(R.id.goods_name, 2);
        sViewsWithIds.put(R.id.bar_code, 3);
        sViewsWithIds.put(R.id.goods_spec, 4);
        sViewsWithIds.put(R.id.goods_point, 5);
        sViewsWithIds.put(R.id.sale_price, 6);
        sViewsWithIds.put(R.id.cost_price, 7);
        sViewsWithIds.put(R.id.profit, 8);
        sViewsWithIds.put(R.id.inventory, 9);
    }

    @NonNull
    public final TextView barCode;
    @NonNull
    public final TextView costPrice;
    @NonNull
    public final TextView goodsName;
    @NonNull
    public final ImageView goodsPic;
    @NonNull
    public final TextView goodsPoint;
    @NonNull
    public final TextView goodsSpec;
    @NonNull
    public final TextView inventory;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView profit;
    @NonNull
    public final TextView salePrice;
    /**
     * Starts with every bit set, so hasPendingBindings is true immediately.
     */
    private long mDirtyFlags = -1L;

    public ViewGoodsWareHouseItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 10 is the root plus nine mapped ids. Index 9 is the largest used, so the array needs at
        // least 10 slots.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Fields are assigned in name order, not slot order; only the index in each cast matters.
        this.barCode = (TextView) bindings[3];
        this.costPrice = (TextView) bindings[7];
        this.goodsName = (TextView) bindings[2];
        this.goodsPic = (ImageView) bindings[1];
        this.goodsPoint = (TextView) bindings[5];
        this.goodsSpec = (TextView) bindings[4];
        this.inventory = (TextView) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag, so any later bind on this root throws.
        this.mboundView0.setTag(null);
        this.profit = (TextView) bindings[8];
        this.salePrice = (TextView) bindings[6];
        setRootTag(root);
        // The last step, after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding sets.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the initial -1L, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A field change never turns into a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The swap happens under the lock, so an invalidateAll that races with this pass is
            // not dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewGoodsWareHouseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewGoodsWareHouseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // On the library route, the layout id picks this class and the new root is bound.
        return DataBindingUtil.<ViewGoodsWareHouseItemBinding>inflate(inflater, R.layout.view_goods_ware_house_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewGoodsWareHouseItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewGoodsWareHouseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.view_goods_ware_house_item, null, false), bindingComponent);
    }

    @NonNull
    public static ViewGoodsWareHouseItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewGoodsWareHouseItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or foreign tag throws a RuntimeException that names the tag found.
        if (!"layout/view_goods_ware_house_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewGoodsWareHouseItemBinding(bindingComponent, view);
    }
}
