/*
 * Binds a ShopReportModel onto a row of seven text views: the shop name plus six numbers, each
 * passed through FormatUtils.getFormat and then inserted into one or two string resources. A
 * setter or an observable change sets bits in mDirtyFlags under the object lock and asks for a
 * rebind. executeBindings later takes and clears those bits and writes all seven texts together.
 * Callers get instances from the static inflate/bind factories, and bind checks the root view's
 * layout tag before calling the constructor.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.model.ShopReportModel;
import com.quavavia.shopmanager.utils.FormatUtils;

public class ItemShopStatisticBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks a new or changed shop model and bit 0x2 a full invalidation; executeBindings
     * acts when either bit of 0x3 is set. It starts at -1, so every bit is set until the first
     * bind.
     */
    private long mDirtyFlags;
    
    /**
     * The 1 passed to super reserves one observable slot, which setShopModel registers at index 0.
     * mapBindings returns 8 views (the root plus seven texts), and each view's tag is set to null
     * once it has been looked up.
     */
    public ItemShopStatisticBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, root, 8, ItemShopStatisticBinding.sIncludes, ItemShopStatisticBinding.sViewsWithIds);
        (this.mboundView0 = (LinearLayout)bindings[0]).setTag(null);
        (this.mboundView1 = (TextView)bindings[1]).setTag(null);
        (this.mboundView2 = (TextView)bindings[2]).setTag(null);
        (this.mboundView3 = (TextView)bindings[3]).setTag(null);
        (this.mboundView4 = (TextView)bindings[4]).setTag(null);
        (this.mboundView5 = (TextView)bindings[5]).setTag(null);
        (this.mboundView6 = (TextView)bindings[6]).setTag(null);
        (this.mboundView7 = (TextView)bindings[7]).setTag(null);
        this.setRootTag(root);
        // Schedules the first bind so the texts are filled even if no model is ever set; with no
        // model the numeric texts come from formatting 0.0.
        this.invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing them; the 0x2 bit alone is enough to make
            // executeBindings refresh every view.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    /**
     * Only variable id 40 is handled, the same id that setShopModel notifies; any other id returns
     * false so the caller knows this binding has no such variable.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (40 == variableId) {
            this.setShopModel((ShopReportModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setShopModel(@Nullable final ShopReportModel ShopModel) {
        // Moves the observable listener in slot 0 onto this model, so its later property changes
        // reach onFieldChange with localFieldId 0.
        this.updateRegistration(0, ShopModel);
        this.mShopModel = ShopModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(40);
        super.requestRebind();
    }
    
    @Nullable
    public ShopReportModel getShopModel() {
        return this.mShopModel;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean onChangeShopModel = false;
        switch (localFieldId) {
            case 0: {
                onChangeShopModel = this.onChangeShopModel((ShopReportModel)object, fieldId);
                break;
            }
        }
        return onChangeShopModel;
    }
    
    private boolean onChangeShopModel(final ShopReportModel ShopModel, final int fieldId) {
        boolean result = false;
        switch (fieldId) {
            // Only field id 0 marks the model dirty; a notification for any other field id falls
            // to the default and is ignored, so that change triggers no rebind.
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                result = true;
                break;
            }
            default: {
                result = false;
                break;
            }
        }
        return result;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives during the
            // bind sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        double goodsInventory = 0.0;
        double averageCost = 0.0;
        String shopName = null;
        double totalWorth = 0.0;
        double salePrice = 0.0;
        String totalWorthFormat1 = null;
        String totalCostFormat1 = null;
        String totalCostFormat2 = null;
        String costPriceFormat1 = null;
        String costPriceFormat2 = null;
        String stringFormat = null;
        double totalCost = 0.0;
        String goodsInventoryFormat1 = null;
        String goodsInventoryFormat2 = null;
        String averageCostFormat1 = null;
        String averageCostFormat2 = null;
        String salePriceFormat2 = null;
        double costPrice = 0.0;
        final ShopReportModel ShopModel = this.mShopModel;
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // With a null model the locals keep their defaults, so the name text is set to null
            // and every number is formatted from 0.0.
            if (ShopModel != null) {
                goodsInventory = ShopModel.goods_inventory;
                averageCost = ShopModel.average_cost;
                shopName = ShopModel.shop_name;
                totalWorth = ShopModel.total_worth;
                salePrice = ShopModel.sale_price;
                totalCost = ShopModel.total_cost;
                costPrice = ShopModel.cost_price;
            }
            goodsInventoryFormat1 = FormatUtils.getFormat(goodsInventory);
            averageCostFormat1 = FormatUtils.getFormat(averageCost);
            totalWorthFormat1 = FormatUtils.getFormat(totalWorth);
            salePriceFormat2 = FormatUtils.getFormat(salePrice);
            totalCostFormat1 = FormatUtils.getFormat(totalCost);
            costPriceFormat1 = FormatUtils.getFormat(costPrice);
            goodsInventoryFormat2 = String.format(this.mboundView2.getResources().getString(R.string.goods_inventory_label), goodsInventoryFormat1);
            averageCostFormat2 = String.format(this.mboundView4.getResources().getString(R.string.price), averageCostFormat1);
            totalCostFormat2 = String.format(this.mboundView7.getResources().getString(R.string.goods_value_lable), totalWorthFormat1);
            stringFormat = String.format(this.mboundView5.getResources().getString(R.string.price), salePriceFormat2);
            costPriceFormat2 = String.format(this.mboundView6.getResources().getString(R.string.total_cost_label), totalCostFormat1);
            salePriceFormat2 = String.format(this.mboundView3.getResources().getString(R.string.price), costPriceFormat1);
            averageCostFormat2 = String.format(this.mboundView4.getResources().getString(R.string.average_cost_price_label), averageCostFormat2);
            stringFormat = String.format(this.mboundView5.getResources().getString(R.string.goods_ware_sale_price_lable), stringFormat);
            costPriceFormat1 = String.format(this.mboundView3.getResources().getString(R.string.goods_ware_cost_price_lable), salePriceFormat2);
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // All seven views are written together whenever bit 0x1 or 0x2 was set; no single
            // field is refreshed on its own.
            TextViewBindingAdapter.setText(this.mboundView1, shopName);
            TextViewBindingAdapter.setText(this.mboundView2, goodsInventoryFormat2);
            TextViewBindingAdapter.setText(this.mboundView3, costPriceFormat1);
            TextViewBindingAdapter.setText(this.mboundView4, averageCostFormat2);
            TextViewBindingAdapter.setText(this.mboundView5, stringFormat);
            TextViewBindingAdapter.setText(this.mboundView6, costPriceFormat2);
            TextViewBindingAdapter.setText(this.mboundView7, totalCostFormat2);
        }
    }
    
    @NonNull
    public static ItemShopStatisticBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemShopStatisticBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ItemShopStatisticBinding)DataBindingUtil.inflate(inflater, R.layout.item_shop_statistic, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static ItemShopStatisticBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemShopStatisticBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller must attach the returned root view itself.
        return bind(inflater.inflate(R.layout.item_shop_statistic, null, false), bindingComponent);
    }
    
    @NonNull
    public static ItemShopStatisticBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemShopStatisticBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The layout tag on the root identifies which layout was inflated; a view from any other
        // layout fails here with a RuntimeException.
        if (!"layout/item_shop_statistic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShopStatisticBinding(bindingComponent, view);
    }
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    @Nullable
    private ShopReportModel mShopModel;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
}
