/*
 * Gives typed access to the views of the view_goods_no_barcode_item layout, whose root is a
 * LinearLayout kept private and whose inner content is a RelativeLayout. The ten ids in the static
 * table name slots 1 to 10 of the array that mapBindings fills, and the constructor casts each
 * slot into its field. The factories reach the constructor either through DataBindingUtil.inflate
 * or through bind, which first checks the root's layout tag. Nothing is bound from data, so
 * invalidateAll, hasPendingBindings and executeBindings only set, report and clear a dirty flag.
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

public class ViewGoodsNoBarcodeItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds id-to-slot pairs for the views the fields expose; slot 0 is kept for the root, which
     * is found by its tag rather than by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.goods_name, 2);
        sViewsWithIds.put(R.id.bar_code, 3);
        sViewsWithIds.put(R.id.goods_spec, 4);
        sViewsWithIds.put(R.id.layout_point, 5);
        sViewsWithIds.put(R.id.price_sell, 6);
        sViewsWithIds.put(R.id.price_discount, 7);
        sViewsWithIds.put(R.id.delete, 8);
        sViewsWithIds.put(R.id.goods_num, 9);
        sViewsWithIds.put(R.id.count, 10);
    }

    // views
    @NonNull
    public final TextView barCode;
    @NonNull
    public final RelativeLayout content;
    @NonNull
    public final TextView count;
    @NonNull
    public final ImageView delete;
    @NonNull
    public final TextView goodsName;
    @NonNull
    public final TextView goodsNum;
    @NonNull
    public final TextView goodsSpec;
    @NonNull
    public final LinearLayout layoutPoint;
    /**
     * The root layout, private because callers reach it through the binding's root view.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView priceDiscount;
    @NonNull
    public final TextView priceSell;

    /**
     * All bits start set, so the binding is pending before the constructor calls invalidateAll;
     * accessed only while holding the lock on this.
     */
    private long mDirtyFlags = -1L;

    public ViewGoodsNoBarcodeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 11 covers the root in slot 0 plus the ten ids in slots 1 to 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.barCode = (TextView) bindings[3];
        this.content = (RelativeLayout) bindings[1];
        this.count = (TextView) bindings[10];
        this.delete = (ImageView) bindings[8];
        this.goodsName = (TextView) bindings[2];
        this.goodsNum = (TextView) bindings[9];
        this.goodsSpec = (TextView) bindings[4];
        this.layoutPoint = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag from the root once mapping no longer needs it.
        this.mboundView0.setTag(null);
        this.priceDiscount = (TextView) bindings[7];
        this.priceSell = (TextView) bindings[6];
        // Ties this binding to the root view, then marks it dirty so a rebind is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with one bit, which is enough to make
                // hasPendingBindings true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Nonzero flags mean work is pending; they stay nonzero until executeBindings clears them.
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
     * Returns true for every id and value without storing anything, since no variables exist to
     * set.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ViewGoodsNoBarcodeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewGoodsNoBarcodeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Attaches the inflated tree to root only when attachToRoot is true; root may be null.
        return DataBindingUtil.<ViewGoodsNoBarcodeItemBinding>inflate(inflater, com.quavavia.shopmanager.R.layout.view_goods_no_barcode_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewGoodsNoBarcodeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewGoodsNoBarcodeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflation without a parent leaves the root tagged, so bind can check it.
        return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.view_goods_no_barcode_item, null, false), bindingComponent);
    }
    @NonNull
    public static ViewGoodsNoBarcodeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewGoodsNoBarcodeItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // String-first equals makes a missing tag fail here rather than throw a
        // NullPointerException; any tag other than the _0 one for this layout also throws.
        if (!"layout/view_goods_no_barcode_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewGoodsNoBarcodeItemBinding(bindingComponent, view);
    }
}
