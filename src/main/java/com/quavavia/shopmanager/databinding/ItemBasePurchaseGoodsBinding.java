/*
 * Locates the 15 views of a purchase goods row and exposes them as public fields, with no model or
 * data expressions attached. Callers set text and images directly on those fields. The dirty-flag
 * cycle still runs, but executeBindings only clears the flags. Entry goes through the static
 * inflate and bind methods, and bind accepts only a view whose root tag names
 * item_base_purchase_goods.
 */
package com.quavavia.shopmanager.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavavia.shopmanager.R;

public class ItemBasePurchaseGoodsBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 14 are found by id; slot 0 is the root LinearLayout held in llvAll.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loacl_goods_lable, 1);
        sViewsWithIds.put(R.id.goods_pic, 2);
        sViewsWithIds.put(R.id.off_mark, 3);
        sViewsWithIds.put(R.id.act_pic, 4);
        sViewsWithIds.put(R.id.act_other, 5);
        sViewsWithIds.put(R.id.goods_name, 6);
        sViewsWithIds.put(R.id.bar_code, 7);
        sViewsWithIds.put(R.id.layout_point, 8);
        sViewsWithIds.put(R.id.price_cost, 9);
        sViewsWithIds.put(R.id.llv_horizontal, 10);
        sViewsWithIds.put(R.id.sale_num_lable, 11);
        sViewsWithIds.put(R.id.sale_num, 12);
        sViewsWithIds.put(R.id.sale_money_lable, 13);
        sViewsWithIds.put(R.id.sale_money, 14);
    }
    // views
    @NonNull
    public final ImageView actOther;
    @NonNull
    public final ImageView actPic;
    @NonNull
    public final TextView barCode;
    @NonNull
    public final TextView goodsName;
    @NonNull
    public final ImageView goodsPic;
    @NonNull
    public final LinearLayout layoutPoint;
    @NonNull
    public final LinearLayout llvAll;
    @NonNull
    public final LinearLayout llvHorizontal;
    @NonNull
    public final RelativeLayout loaclGoodsLable;
    @NonNull
    public final TextView offMark;
    @NonNull
    public final TextView priceCost;
    @NonNull
    public final TextView saleMoney;
    @NonNull
    public final TextView saleMoneyLable;
    @NonNull
    public final TextView saleNum;
    @NonNull
    public final TextView saleNumLable;

    /**
     * Passing 0 to super means no observable fields are watched. Only the root has its tag
     * cleared, setRootTag ties that root to this object, and invalidateAll requests one pass.
     */
    public ItemBasePurchaseGoodsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.actOther = (ImageView) bindings[5];
        this.actPic = (ImageView) bindings[4];
        this.barCode = (TextView) bindings[7];
        this.goodsName = (TextView) bindings[6];
        this.goodsPic = (ImageView) bindings[2];
        this.layoutPoint = (LinearLayout) bindings[8];
        this.llvAll = (LinearLayout) bindings[0];
        this.llvAll.setTag(null);
        this.llvHorizontal = (LinearLayout) bindings[10];
        this.loaclGoodsLable = (RelativeLayout) bindings[1];
        this.offMark = (TextView) bindings[3];
        this.priceCost = (TextView) bindings[9];
        this.saleMoney = (TextView) bindings[14];
        this.saleMoneyLable = (TextView) bindings[13];
        this.saleNum = (TextView) bindings[12];
        this.saleNumLable = (TextView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this class uses, and it just marks a rebind as pending
                // for hasPendingBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true between invalidateAll and the next executeBindings, which is the only
            // place the flags are reset.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; every id, including unknown ones, is answered with true and the
        // argument is not kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No registrations exist, so no field change ever asks for a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        // Clears the pending bits under the lock and writes no views; the row's content comes
        // entirely from callers.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ItemBasePurchaseGoodsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBasePurchaseGoodsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemBasePurchaseGoodsBinding)android.databinding.DataBindingUtil.<ItemBasePurchaseGoodsBinding>inflate(inflater, R.layout.item_base_purchase_goods, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemBasePurchaseGoodsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBasePurchaseGoodsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked by bind like any other view.
        return bind(inflater.inflate(R.layout.item_base_purchase_goods, null, false), bindingComponent);
    }
    @NonNull
    public static ItemBasePurchaseGoodsBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBasePurchaseGoodsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of item_base_purchase_goods carries this tag; a view with any other tag raises
        // a RuntimeException before any cast into the fields.
        if (!"layout/item_base_purchase_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBasePurchaseGoodsBinding(bindingComponent, view);
    }
}
