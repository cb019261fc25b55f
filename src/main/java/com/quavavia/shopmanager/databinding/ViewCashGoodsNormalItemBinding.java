/*
 * Binds view_cash_goods_normal_item, handing out its eleven views with ids, from the delete icon
 * to the count text, as typed fields for whoever fills a row. The constructor maps the tree once
 * into a twelve-slot array, casts each slot to its field, clears the root's tag and then marks
 * itself dirty. With no variables or observed fields, executeBindings only clears that flag, so
 * all text, images and clicks are set on the fields directly.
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

/**
 * Binding for view_cash_goods_normal_item: one goods of the cash register's list: picture, name,
 * bar code, spec, prices, amount and sum, with its delete button.
 */
public class ViewCashGoodsNormalItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots follow the order below, 1 for delete through 11 for count; slot 0 is the root
        // LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.delete, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.goods_pic, 3);
        sViewsWithIds.put(R.id.goods_info_layout, 4);
        sViewsWithIds.put(R.id.goods_name, 5);
        sViewsWithIds.put(R.id.bar_code, 6);
        sViewsWithIds.put(R.id.goods_spec, 7);
        sViewsWithIds.put(R.id.price_sell, 8);
        sViewsWithIds.put(R.id.price_discount, 9);
        sViewsWithIds.put(R.id.goods_num, 10);
        sViewsWithIds.put(R.id.count, 11);
    }

    @NonNull
    public final TextView barCode;
    @NonNull
    public final RelativeLayout content;
    @NonNull
    public final TextView count;
    @NonNull
    public final ImageView delete;
    @NonNull
    public final LinearLayout goodsInfoLayout;
    @NonNull
    public final TextView goodsName;
    @NonNull
    public final TextView goodsNum;
    @NonNull
    public final ImageView goodsPic;
    @NonNull
    public final TextView goodsSpec;
    /**
     * Root of the row; kept private and reached only through slot 0.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView priceDiscount;
    @NonNull
    public final TextView priceSell;
    private long mDirtyFlags = -1L;

    public ViewCashGoodsNormalItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: the root plus eleven ids. Example: R.id.price_discount maps to 9, so
        // bindings[9] becomes priceDiscount.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.barCode = (TextView) bindings[6];
        this.content = (RelativeLayout) bindings[2];
        this.count = (TextView) bindings[11];
        this.delete = (ImageView) bindings[1];
        this.goodsInfoLayout = (LinearLayout) bindings[4];
        this.goodsName = (TextView) bindings[5];
        this.goodsNum = (TextView) bindings[10];
        this.goodsPic = (ImageView) bindings[3];
        this.goodsSpec = (TextView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that identified the root, so the same view can't pass bind again.
        this.mboundView0.setTag(null);
        this.priceDiscount = (TextView) bindings[9];
        this.priceSell = (TextView) bindings[8];
        setRootTag(root);
        // Sets the single dirty bit and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // True until the scheduled rebind clears the bit.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared; any id gives true and the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable is registered, so there are no field changes to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewCashGoodsNormalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewCashGoodsNormalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Attaches the new view to root when attachToRoot is true; root may be null, in which case
        // nothing is attached.
        return DataBindingUtil.<ViewCashGoodsNormalItemBinding>inflate(inflater, R.layout.view_cash_goods_normal_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewCashGoodsNormalItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewCashGoodsNormalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout detached from any parent, then binds it.
        return bind(inflater.inflate(R.layout.view_cash_goods_normal_item, null, false), bindingComponent);
    }

    @NonNull
    public static ViewCashGoodsNormalItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewCashGoodsNormalItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the view is the root of view_cash_goods_normal_item and
        // still carries its layout tag.
        if (!"layout/view_cash_goods_normal_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewCashGoodsNormalItemBinding(bindingComponent, view);
    }
}
