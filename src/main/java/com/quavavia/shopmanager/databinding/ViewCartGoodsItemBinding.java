/*
 * Binds view_cart_goods_item, exposing the name and price text, the NumModifyView for the amount
 * and the delete button as fields for the caller that fills a cart row. The root is a
 * SwipeMenuView kept private, and its tag is cleared after mapping. No variables are bound, so
 * listeners and text go on the fields directly, and executeBindings only resets the dirty flag.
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
import android.widget.Button;
import android.widget.TextView;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.widget.NumModifyView;
import com.quavavia.shopmanager.widget.SwipeMenuView;

/**
 * Binding for view_cart_goods_item: one goods in the cart: name, price, the amount to buy and
 * a delete button.
 */
public class ViewCartGoodsItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids goods_name, goods_price, buy_num and btn_delete take slots 1 to 4 in that order;
        // slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goods_name, 1);
        sViewsWithIds.put(R.id.goods_price, 2);
        sViewsWithIds.put(R.id.buy_num, 3);
        sViewsWithIds.put(R.id.btn_delete, 4);
    }

    @NonNull
    public final Button btnDelete;
    @NonNull
    public final NumModifyView buyNum;
    @NonNull
    public final TextView goodsName;
    @NonNull
    public final TextView goodsPrice;
    /**
     * The root view; it is private, so only the child fields are reachable from outside.
     */
    @NonNull
    private final SwipeMenuView mboundView0;
    private long mDirtyFlags = -1L;

    public ViewCartGoodsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four ids. Each slot is cast to its field's type below, so
        // a view of a different type in the layout throws ClassCastException here.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnDelete = (Button) bindings[4];
        this.buyNum = (NumModifyView) bindings[3];
        this.goodsName = (TextView) bindings[1];
        this.goodsPrice = (TextView) bindings[2];
        this.mboundView0 = (SwipeMenuView) bindings[0];
        // Clears the root's layout tag after use; a second bind on this view then fails the tag
        // check.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty, so hasPendingBindings is true until the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only dirty bit this binding has; setting it schedules the rebind that clears it.
            mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing, as the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change ever triggers a rebind.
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
    public static ViewCartGoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewCartGoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewCartGoodsItemBinding>inflate(inflater, R.layout.view_cart_goods_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewCartGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewCartGoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then binds.
        return bind(inflater.inflate(R.layout.view_cart_goods_item, null, false), bindingComponent);
    }

    @NonNull
    public static ViewCartGoodsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewCartGoodsItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of view_cart_goods_item that still holds its layout tag passes; any other
        // view throws RuntimeException.
        if (!"layout/view_cart_goods_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewCartGoodsItemBinding(bindingComponent, view);
    }
}
