/*
 * Gives typed access to the views of one cost-price change row, so an adapter fills the goods
 * name, bar code, spec, the two prices, the time and the change shown in a KeyValueView. Every
 * inflate and bind path ends in the constructor. The constructor maps the tree once by the ids in
 * sViewsWithIds, clears the root's layout tag and stores the binding on the root. mDirtyFlags is
 * the only mutable state: invalidateAll sets it and executeBindings clears it. Since no variable
 * is bound, all values are written by the caller.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.lib.widget.KeyValueView;
import com.quavavia.shopmanager.R;

/**
 * Binding for view_goods_bid_change_item: one change of a goods' cost price: the price before and
 * after, when it changed, and the change itself.
 */
public class ViewGoodsBidChangeItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The put order fixes the slots, from goods_name at 1 to bid_change at 7; for example,
        // price_cost_pre sits at 4 and price_cost at 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goods_name, 1);
        sViewsWithIds.put(R.id.bar_code, 2);
        sViewsWithIds.put(R.id.goods_spec, 3);
        sViewsWithIds.put(R.id.price_cost_pre, 4);
        sViewsWithIds.put(R.id.price_cost, 5);
        sViewsWithIds.put(R.id.date_time, 6);
        sViewsWithIds.put(R.id.bid_change, 7);
    }

    @NonNull
    public final TextView barCode;
    @NonNull
    public final KeyValueView bidChange;
    @NonNull
    public final TextView dateTime;
    @NonNull
    public final TextView goodsName;
    @NonNull
    public final TextView goodsSpec;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView priceCost;
    @NonNull
    public final TextView priceCostPre;
    /**
     * Starts with every bit set; invalidateAll sets it to 0x1 and executeBindings to 0.
     */
    private long mDirtyFlags = -1L;

    public ViewGoodsBidChangeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root plus seven mapped ids. The casts run in field-name order, so each
        // index must match its put above; swapping the indexes of priceCost and priceCostPre would
        // swap the old and new prices on screen.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.barCode = (TextView) bindings[2];
        // The view with id bid_change must be a KeyValueView, or this cast throws
        // ClassCastException.
        this.bidChange = (KeyValueView) bindings[7];
        this.dateTime = (TextView) bindings[6];
        this.goodsName = (TextView) bindings[1];
        this.goodsSpec = (TextView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared only after mapBindings has read it to fill slot 0.
        this.mboundView0.setTag(null);
        this.priceCost = (TextView) bindings[5];
        this.priceCostPre = (TextView) bindings[4];
        // Stores the binding on the root under its own key, apart from the plain tag cleared
        // above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Posts a rebind pass; the flag stays set until it runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the starting value, reports a pending pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable is dropped and true is returned, since no view reads one.
        return true;
    }

    /**
     * The super call registered 0 observed fields, so no change reaches this method.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The pass resets the flags and writes nothing to the views.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewGoodsBidChangeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewGoodsBidChangeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewGoodsBidChangeItemBinding>inflate(inflater, R.layout.view_goods_bid_change_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewGoodsBidChangeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewGoodsBidChangeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent leaves the root's layout_ attributes unapplied until the view
        // is placed.
        return bind(inflater.inflate(R.layout.view_goods_bid_change_item, null, false), bindingComponent);
    }

    @NonNull
    public static ViewGoodsBidChangeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewGoodsBidChangeItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view lacking this layout's root tag is rejected, as is one already bound, because
        // binding clears the tag.
        if (!"layout/view_goods_bid_change_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewGoodsBidChangeItemBinding(bindingComponent, view);
    }
}
