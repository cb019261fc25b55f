/*
 * Gives typed access to the views of a purchase confirmation goods row, with image, name, bar
 * code, spec, points, price, quantity and total views. Each static factory leads to the
 * constructor. The constructor has the library walk the tree once into a seventeen-slot array,
 * with slot 0 for the root RelativeLayout and slots 1 to 16 for the ids listed in the static
 * block. It copies each slot into a field, clears the root's layout tag, attaches the binding, and
 * marks it dirty. One dirty flag, locked on this object, ties invalidateAll, hasPendingBindings
 * and executeBindings together. No variables or observable fields are bound.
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

@SuppressWarnings("unchecked")
public class ViewPurchaseConfirmItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The slot numbers are the indexes the constructor reads. num is put at 15 here, while the
        // header binding puts the same R.id.num at 4, because each class keeps its own table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goods_info_layout, 1);
        sViewsWithIds.put(R.id.goods_pic, 2);
        sViewsWithIds.put(R.id.off_mark, 3);
        sViewsWithIds.put(R.id.info, 4);
        sViewsWithIds.put(R.id.act_pic, 5);
        sViewsWithIds.put(R.id.act_other, 6);
        sViewsWithIds.put(R.id.goods_name, 7);
        sViewsWithIds.put(R.id.bar_code, 8);
        sViewsWithIds.put(R.id.goods_spec, 9);
        sViewsWithIds.put(R.id.goods_point, 10);
        sViewsWithIds.put(R.id.layout_point, 11);
        sViewsWithIds.put(R.id.price_lable, 12);
        sViewsWithIds.put(R.id.price_sell, 13);
        sViewsWithIds.put(R.id.divider, 14);
        sViewsWithIds.put(R.id.num, 15);
        sViewsWithIds.put(R.id.total, 16);
    }

    @NonNull
    public final ImageView actOther;
    @NonNull
    public final ImageView actPic;
    @NonNull
    public final TextView barCode;
    /**
     * Typed as a plain View, so any view class used for divider in the layout passes the cast.
     */
    @NonNull
    public final View divider;
    @NonNull

    public final RelativeLayout goodsInfoLayout;
    @NonNull
    public final TextView goodsName;
    @NonNull
    public final ImageView goodsPic;
    @NonNull
    public final TextView goodsPoint;
    @NonNull
    public final TextView goodsSpec;
    @NonNull
    public final LinearLayout info;
    @NonNull
    public final LinearLayout layoutPoint;
    /**
     * loaclGoodsLable is the root, filled from slot 0 rather than from the id table.
     */
    @NonNull
    public final RelativeLayout loaclGoodsLable;
    @NonNull
    public final TextView num;
    @NonNull
    public final TextView offMark;
    @NonNull
    public final TextView priceLable;
    @NonNull
    public final TextView priceSell;
    @NonNull
    public final TextView total;
    /**
     * Every bit is set at the start, so the row counts as pending until its first executeBindings.
     */
    private long mDirtyFlags = -1;

    public ViewPurchaseConfirmItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seventeen slots hold the root plus the sixteen listed ids. The count and the table must
        // change together, or a listed id falls outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.actOther = (ImageView) bindings[6];
        this.actPic = (ImageView) bindings[5];
        this.barCode = (TextView) bindings[8];
        this.divider = (View) bindings[14];
        this.goodsInfoLayout = (RelativeLayout) bindings[1];
        this.goodsName = (TextView) bindings[7];
        this.goodsPic = (ImageView) bindings[2];
        this.goodsPoint = (TextView) bindings[10];
        this.goodsSpec = (TextView) bindings[9];
        this.info = (LinearLayout) bindings[4];
        this.layoutPoint = (LinearLayout) bindings[11];
        this.loaclGoodsLable = (RelativeLayout) bindings[0];
        // Clears the layout tag bind matched, so binding this root again throws.
        this.loaclGoodsLable.setTag(null);
        this.num = (TextView) bindings[15];
        this.offMark = (TextView) bindings[3];
        this.priceLable = (TextView) bindings[12];
        this.priceSell = (TextView) bindings[13];
        this.total = (TextView) bindings[16];
        setRootTag(root);
        // Leaves the binding dirty, so the library schedules a first executeBindings for the new
        // row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true, and requestRebind then
            // schedules executeBindings.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        // Taking and zeroing the flags in one locked block keeps them consistent with a concurrent
        // invalidateAll.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


    }

    @NonNull
    public static ViewPurchaseConfirmItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewPurchaseConfirmItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the class from the layout resource, and this cast depends on
        // that choice being this class.
        return (ViewPurchaseConfirmItemBinding)DataBindingUtil.<ViewPurchaseConfirmItemBinding>inflate(inflater, R.layout.view_purchase_confirm_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewPurchaseConfirmItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewPurchaseConfirmItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The row is inflated without a parent, so it gets no parent layout params before bind
        // checks its tag.
        return bind(inflater.inflate(R.layout.view_purchase_confirm_item, null, false), bindingComponent);
    }
    @NonNull
    public static ViewPurchaseConfirmItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewPurchaseConfirmItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag fails this comparison too, and the message then reads null.
        if (!"layout/view_purchase_confirm_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewPurchaseConfirmItemBinding(bindingComponent, view);
    }
}
