/*
 * Wraps an inflated order goods item layout and exposes its nine views as typed fields. There are
 * no variables or expressions to bind. Every static inflate and bind factory ends in the
 * constructor, which calls mapBindings with the id table below to locate each view. The dirty flag
 * is then set once, and the first executeBindings pass clears it; after that, hasPendingBindings
 * reports false.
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

public class ViewOrderGoodsItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView barCode;
    @NonNull
    public final TextView goodsName;
    @NonNull
    public final ImageView goodsPic;
    @NonNull
    public final TextView goodsPoint;
    @NonNull
    public final TextView goodsSpec;
    @NonNull
    public final LinearLayout layoutPoint;
    @NonNull
    public final RelativeLayout loaclGoodsLable;
    @NonNull
    public final TextView num;
    @NonNull
    public final TextView priceSell;
    /**
     * Starts at -1 (every bit set), so pending work is reported until the constructor calls
     * invalidateAll. From then on the methods shown only ever store 1 or 0 here.
     */
    private long mDirtyFlags = -1L;

    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for
        // the root, so the table starts at 1 and the array needs nine slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goods_pic, 1);
        sViewsWithIds.put(R.id.goods_name, 2);
        sViewsWithIds.put(R.id.bar_code, 3);
        sViewsWithIds.put(R.id.goods_spec, 4);
        sViewsWithIds.put(R.id.goods_point, 5);
        sViewsWithIds.put(R.id.layout_point, 6);
        sViewsWithIds.put(R.id.price_sell, 7);
        sViewsWithIds.put(R.id.num, 8);
    }

    public ViewOrderGoodsItemBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        // Walks the view tree once and fills a nine-slot array. The root goes in slot 0 and each
        // view whose id is in sViewsWithIds goes in its mapped slot.
        Object[] bindings = mapBindings(component, root, 9, sIncludes, sViewsWithIds);
        this.barCode = (TextView) bindings[3];
        this.goodsName = (TextView) bindings[2];
        this.goodsPic = (ImageView) bindings[1];
        this.goodsPoint = (TextView) bindings[5];
        this.goodsSpec = (TextView) bindings[4];
        this.layoutPoint = (LinearLayout) bindings[6];
        this.loaclGoodsLable = (RelativeLayout) bindings[0];
        // Clears the tag that marked this view as the layout root; setRootTag below then attaches
        // this binding to it.
        this.loaclGoodsLable.setTag(null);
        this.num = (TextView) bindings[8];
        this.priceSell = (TextView) bindings[7];
        setRootTag(root);
        // Marks the binding dirty and schedules a first executeBindings pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Accepts any id and reports success without storing anything, since this binding holds no
     * variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flags. No view is updated because nothing in this binding is tied to
     * an expression.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewOrderGoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewOrderGoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns this binding type.
        return (ViewOrderGoodsItemBinding) DataBindingUtil.<ViewOrderGoodsItemBinding>inflate(inflater, R.layout.view_order_goods_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewOrderGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewOrderGoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container supplies layout params, then binds the result
        // through the tag check in bind.
        return bind(inflater.inflate(R.layout.view_order_goods_item, null, false), bindingComponent);
    }

    @NonNull
    public static ViewOrderGoodsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewOrderGoodsItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag string is accepted. Any other tag, or a null tag,
        // makes equals return false and reaches the exception.
        if ("layout/view_order_goods_item_0".equals(view.getTag()))
            return new ViewOrderGoodsItemBinding(bindingComponent, view);
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
