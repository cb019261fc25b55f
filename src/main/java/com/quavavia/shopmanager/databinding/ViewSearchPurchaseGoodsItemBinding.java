/*
 * Holds the views of the view_search_purchase_goods_item layout so callers can fill them in
 * directly. The layout declares no variables, and executeBindings sets nothing on the views. The
 * constructor maps ten slots once: slot 0 is the root RelativeLayout loaclGoodsLable, found
 * through its tag, and slots 1 to 9 are found by view id. Instances come from the inflate
 * factories, or from bind on a view already inflated from this layout.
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

public class ViewSearchPurchaseGoodsItemBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot, from goods_pic at slot 1 through num at slot 9. The root is
     * not listed, so it takes slot 0 through its tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.goods_pic, 1);
        sViewsWithIds.put(R.id.act_pic, 2);
        sViewsWithIds.put(R.id.goods_name, 3);
        sViewsWithIds.put(R.id.bar_code, 4);
        sViewsWithIds.put(R.id.supplier_name, 5);
        sViewsWithIds.put(R.id.layout_point, 6);
        sViewsWithIds.put(R.id.price_sell, 7);
        sViewsWithIds.put(R.id.price_discount, 8);
        sViewsWithIds.put(R.id.num, 9);
    }
    // views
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
    public final RelativeLayout loaclGoodsLable;
    @NonNull
    public final TextView num;
    @NonNull
    public final TextView priceDiscount;
    @NonNull
    public final TextView priceSell;
    @NonNull
    public final TextView supplierName;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces that with 0x1.
     */
    private long mDirtyFlags = -1L;

    public ViewSearchPurchaseGoodsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the nine ids above plus the root at slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.actPic = (ImageView) bindings[2];
        this.barCode = (TextView) bindings[4];
        this.goodsName = (TextView) bindings[3];
        this.goodsPic = (ImageView) bindings[1];
        this.layoutPoint = (LinearLayout) bindings[6];
        this.loaclGoodsLable = (RelativeLayout) bindings[0];
        // The root's tag served only to locate it and is cleared after mapping.
        this.loaclGoodsLable.setTag(null);
        this.num = (TextView) bindings[9];
        this.priceDiscount = (TextView) bindings[8];
        this.priceSell = (TextView) bindings[7];
        this.supplierName = (TextView) bindings[5];
        // Records this binding on the root view so later lookups of that view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single bit only marks that a pass is due; no view reads it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored, yet true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing under the lock ends the pending state that hasPendingBindings
        // reports; the pass does nothing else.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewSearchPurchaseGoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewSearchPurchaseGoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root and creates this binding for it.
        return (ViewSearchPurchaseGoodsItemBinding)DataBindingUtil.<ViewSearchPurchaseGoodsItemBinding>inflate(inflater, R.layout.view_search_purchase_goods_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewSearchPurchaseGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewSearchPurchaseGoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.view_search_purchase_goods_item, null, false), bindingComponent);
    }
    @NonNull
    public static ViewSearchPurchaseGoodsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewSearchPurchaseGoodsItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout has a different tag and throws here.
        if (!"layout/view_search_purchase_goods_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewSearchPurchaseGoodsItemBinding(bindingComponent, view);
    }
  
}
