/*
 * Holds direct references to the thirteen views of the view_local_goods_item layout, so calling
 * code can read them and set them itself; the binding writes no values into them. The constructor
 * locates the views through mapBindings and stores them in public final fields. The binding
 * methods keep only a single dirty bit: invalidateAll sets it, and executeBindings just clears it.
 * Instances are made through the static inflate and bind methods, and bind checks the root's tag.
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

public class ViewLocalGoodsItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Every child view is found by id here, at indices 1 to 12. Index 0 is reserved for the
        // root, which is found through its tag.
        sViewsWithIds.put(R.id.goods_pic, 1);
        sViewsWithIds.put(R.id.off_mark, 2);
        sViewsWithIds.put(R.id.act_pic, 3);
        sViewsWithIds.put(R.id.act_other, 4);
        sViewsWithIds.put(R.id.goods_name, 5);
        sViewsWithIds.put(R.id.bar_code, 6);
        sViewsWithIds.put(R.id.goods_spec, 7);
        sViewsWithIds.put(R.id.goods_point, 8);
        sViewsWithIds.put(R.id.layout_point, 9);
        sViewsWithIds.put(R.id.price_sell, 10);
        sViewsWithIds.put(R.id.price_discount, 11);
        sViewsWithIds.put(R.id.inventory, 12);
    }
    // views
    @NonNull
    public final android.widget.ImageView actOther;
    @NonNull
    public final android.widget.ImageView actPic;
    @NonNull
    public final android.widget.TextView barCode;
    @NonNull
    public final android.widget.TextView goodsName;
    @NonNull
    public final android.widget.ImageView goodsPic;
    @NonNull
    public final android.widget.TextView goodsPoint;
    @NonNull
    public final android.widget.TextView goodsSpec;
    @NonNull
    public final android.widget.TextView inventory;
    @NonNull
    public final android.widget.LinearLayout layoutPoint;
    @NonNull
    public final android.widget.RelativeLayout loaclGoodsLable;
    @NonNull
    public final android.widget.TextView offMark;
    @NonNull
    public final android.widget.TextView priceDiscount;
    @NonNull
    public final android.widget.TextView priceSell;

    public ViewLocalGoodsItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array holds 13 slots, the root plus the twelve ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.actOther = (android.widget.ImageView) bindings[4];
        this.actPic = (android.widget.ImageView) bindings[3];
        this.barCode = (android.widget.TextView) bindings[6];
        this.goodsName = (android.widget.TextView) bindings[5];
        this.goodsPic = (android.widget.ImageView) bindings[1];
        this.goodsPoint = (android.widget.TextView) bindings[8];
        this.goodsSpec = (android.widget.TextView) bindings[7];
        this.inventory = (android.widget.TextView) bindings[12];
        this.layoutPoint = (android.widget.LinearLayout) bindings[9];
        // The root layout is the only view located by tag, so it is the only tag cleared.
        this.loaclGoodsLable = (android.widget.RelativeLayout) bindings[0];
        this.loaclGoodsLable.setTag(null);
        this.offMark = (android.widget.TextView) bindings[2];
        this.priceDiscount = (android.widget.TextView) bindings[11];
        this.priceSell = (android.widget.TextView) bindings[10];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // The flag is set and a pass requested, though the pass only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag, and it has no variable behind it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // There are no variable fields, so nothing is stored. Every id is reported as
            // accepted, whatever the object passed.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a change never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Only the flag reset matters here, which makes hasPendingBindings return false after
            // the pass; the snapshot in dirtyFlags is not read.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewLocalGoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewLocalGoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates by layout resource through DataBindingUtil, attaching to root when attachToRoot
        // is true.
        return DataBindingUtil.<ViewLocalGoodsItemBinding>inflate(inflater, R.layout.view_local_goods_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewLocalGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewLocalGoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and is not attached to any container.
        return bind(inflater.inflate(R.layout.view_local_goods_item, null, false), bindingComponent);
    }
    @NonNull
    public static ViewLocalGoodsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewLocalGoodsItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must match this layout's marker exactly, otherwise construction is refused
        // with a RuntimeException.
        if (!"layout/view_local_goods_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewLocalGoodsItemBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
