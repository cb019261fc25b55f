/*
 * Binds a shop sales report model to the sales-detail screen. The constructor resolves eleven view
 * slots from the inflated layout and schedules a first full bind. setShop, or setVariable with id
 * 39, stores the model, observes it as local field 0, sets dirty bit 0x1 and requests a rebind.
 * Property callbacks from the model arrive through onFieldChange and set bit 0x1 or 0x2.
 * executeBindings takes the bits under a lock, formats the model's numbers through FormatUtils and
 * string templates, and writes the texts and the logo; the static inflate and bind helpers create
 * instances.
 */
package com.quavavia.shopmanager.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quavavia.shopmanager.R;

public class ActivityShopSalesDetailBinding extends android.databinding.ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no binding expression. Only the date view is listed, at slot
     * 10, so that view is never tagged null and never written in executeBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dateview, 10);
    }
    // views
    @NonNull
    public final android.widget.TextView customerPrice;
    @NonNull
    public final com.quavavia.shopmanager.widget.DiyDateView dateview;
    /**
     * Private bound views without ids, reachable only by slot index: slot 2 shows the shop name, 3
     * the manager label and 9 the formatted return count.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    public final com.quavavia.shopmanager.widget.refresh.LRefreshLayout refreshLayout;
    @NonNull
    public final com.common.lib.widget.CircleImageView shopLogo;
    @NonNull
    public final android.widget.TextView tvProfit;
    @NonNull
    public final android.widget.TextView tvReturnAmout;
    @NonNull
    public final android.widget.TextView tvSalesAmount;
    @NonNull
    public final android.widget.TextView tvSalesNum;
    // variables
    @Nullable
    private com.quavavia.shopmanager.model.ShopReportModel mShop;

    /**
     * Dirty bits: 0x1 means the model was replaced or wholly changed, 0x2 a boss-name change, and
     * 0x4 a full invalidation. The initial -1 sets every bit, but the constructor's invalidateAll
     * overwrites it with 0x4 straight away.
     */
    private long mDirtyFlags = -1;
    public ActivityShopSalesDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable local field, slot 0, which holds the shop model.
        super(bindingComponent, root, 1);
        // Slots 0 to 9 come from binding tags in the layout and slot 10 from sViewsWithIds, so the
        // array length must be 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.customerPrice = (android.widget.TextView) bindings[7];
        // Clears the binding tag on each bound view; the date view at slot 10 keeps its tag.
        this.customerPrice.setTag(null);
        this.dateview = (com.quavavia.shopmanager.widget.DiyDateView) bindings[10];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.refreshLayout = (com.quavavia.shopmanager.widget.refresh.LRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);
        this.shopLogo = (com.common.lib.widget.CircleImageView) bindings[1];
        this.shopLogo.setTag(null);
        this.tvProfit = (android.widget.TextView) bindings[8];
        this.tvProfit.setTag(null);
        this.tvReturnAmout = (android.widget.TextView) bindings[6];
        this.tvReturnAmout.setTag(null);
        this.tvSalesAmount = (android.widget.TextView) bindings[4];
        this.tvSalesAmount.setTag(null);
        this.tvSalesNum = (android.widget.TextView) bindings[5];
        this.tvSalesNum.setTag(null);
        // Stores this binding on the root view so a later lookup from that view finds it.
        setRootTag(root);
        // Sets the full-refresh bit so the first frame is bound even before any model is set,
        // using the null defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending bits. This loses nothing because
                // 0x4 lies inside both the 0x5 and 0x7 masks, so every block reruns.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a setShop that has not been
            // executed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 39 is the shop variable id, the same id setShop announces through notifyPropertyChanged.
        // Any other id is reported as unhandled by returning false.
        if (39 == variableId) {
            setShop((com.quavavia.shopmanager.model.ShopReportModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShop(@Nullable com.quavavia.shopmanager.model.ShopReportModel Shop) {
        // Registers the new model as local field 0, so its change callbacks are routed to
        // onFieldChange.
        updateRegistration(0, Shop);
        this.mShop = Shop;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings rerun all texts, the image and the manager
            // label.
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's own observers that the shop variable changed, then schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Nullable
    public com.quavavia.shopmanager.model.ShopReportModel getShop() {
        return mShop;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered; callbacks for any other local id are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeShop((com.quavavia.shopmanager.model.ShopReportModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShop(com.quavavia.shopmanager.model.ShopReportModel Shop, int fieldId) {
        // A whole-object change is treated like a new model, bit 0x1, so every view refreshes.
        if (fieldId == com.quavavia.shopmanager.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means bits set while binding is in progress
            // schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults left in place when the model is null: zero for numbers and null
        // for texts.
        double shopSaleNum = 0;
        double shopCustomerPrice = 0;
        java.lang.String customerPriceRo = null;
        java.lang.String javaLangStringShopManagerLable = null;
        java.lang.String shopSaleNumRo = null;
        double shopProfit = 0;
        java.lang.String shopProfitRo = null;
        double shopReturnAmount = 0;
        double shopSaleAmount = 0;
        java.lang.String shopSaleAmountRo = null;
        java.lang.String shopBossName = null;
        java.lang.String shopLogoUrl = null;
        java.lang.String shopReturnAmoutRo = null;
        java.lang.String shopReturnAmountRo = null;
        java.lang.String shopReturnNRo = null;
        double shopReturnNum = 0;
        java.lang.String shopName = null;
        com.quavavia.shopmanager.model.ShopReportModel shop = mShop;

        // Example: after setShop the bits are 0x1, which passes both 0x7 and 0x5, so every view
        // updates. After a boss-name change alone the bits are 0x2; 0x2 & 0x5 is 0, so only the
        // boss-name read and the label run.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {

                // With a null model every number stays 0, so each template is filled with
                // FormatUtils.getFormat(0), while the shop name and logo URL stay null.
                if (shop != null) {
                    // read shop.sale_num
                    shopSaleNum = shop.sale_num;
                    // read shop.customer_price
                    shopCustomerPrice = shop.customer_price;
                    // read shop.profit
                    shopProfit = shop.profit;
                    // read shop.return_amount
                    shopReturnAmount = shop.return_amount;
                    // read shop.sale_amount
                    shopSaleAmount = shop.sale_amount;
                    // read shop.logo
                    shopLogoUrl = shop.logo;
                    // read shop.return_num
                    shopReturnNum = shop.return_num;
                    // read shop.shop_name
                    shopName = shop.shop_name;
                }


                // read FormatUtils.getFormat(shop.sale_num)
                shopSaleNumRo = com.quavavia.shopmanager.utils.FormatUtils.getFormat(shopSaleNum);
                // read FormatUtils.getFormat(shop.customer_price)
                customerPriceRo = com.quavavia.shopmanager.utils.FormatUtils.getFormat(shopCustomerPrice);
                // read FormatUtils.getFormat(shop.profit)
                shopProfitRo = com.quavavia.shopmanager.utils.FormatUtils.getFormat(shopProfit);
                // read FormatUtils.getFormat(shop.return_amount)
                shopReturnAmountRo = com.quavavia.shopmanager.utils.FormatUtils.getFormat(shopReturnAmount);
                // read FormatUtils.getFormat(shop.sale_amount)
                shopSaleAmountRo = com.quavavia.shopmanager.utils.FormatUtils.getFormat(shopSaleAmount);
                // read FormatUtils.getFormat(shop.return_num)
                shopReturnNRo = com.quavavia.shopmanager.utils.FormatUtils.getFormat(shopReturnNum);

                // read String.format(tvSalesNum.getResources().getString(R.string.odd), FormatUtils.getFormat(shop.sale_num))
                shopSaleNumRo = java.lang.String.format(tvSalesNum.getResources().getString(R.string.odd), shopSaleNumRo);
                // read String.format(customerPrice.getResources().getString(R.string.price), FormatUtils.getFormat(shop.customer_price))
                customerPriceRo = java.lang.String.format(customerPrice.getResources().getString(R.string.price), customerPriceRo);
                // read String.format(tvReturnAmout.getResources().getString(R.string.price), FormatUtils.getFormat(shop.profit))
                shopProfitRo = java.lang.String.format(tvReturnAmout.getResources().getString(R.string.price), shopProfitRo);
                // read String.format(tvProfit.getResources().getString(R.string.price), FormatUtils.getFormat(shop.return_amount))
                shopReturnAmoutRo = java.lang.String.format(tvProfit.getResources().getString(R.string.price), shopReturnAmountRo);
                // read String.format(tvSalesAmount.getResources().getString(R.string.price), FormatUtils.getFormat(shop.sale_amount))
                shopSaleAmountRo = java.lang.String.format(tvSalesAmount.getResources().getString(R.string.price), shopSaleAmountRo);
                // read String.format(mboundView9.getResources().getString(R.string.odd), FormatUtils.getFormat(shop.return_num))
                shopReturnNRo = java.lang.String.format(mboundView9.getResources().getString(R.string.odd), shopReturnNRo);
            }


                // This read runs for any bit in 0x7, including a boss-name-only change. With a
                // null model, a null name is passed into the label template.
                if (shop != null) {
                    // read shop.getBoss_name()
                    shopBossName = shop.getBoss_name();
                }


                // read String.format(mboundView3.getResources().getString(R.string.shop_manager_lable), shop.getBoss_name())
                javaLangStringShopManagerLable = java.lang.String.format(mboundView3.getResources().getString(R.string.shop_manager_lable), shopBossName);
        }
        // Bits 0x1 or 0x4 write the texts and image built from the numeric fields, name and logo.
        // Profit goes to tvProfit, return amount to tvReturnAmout and return count to mboundView9.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.customerPrice, customerPriceRo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, shopName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, shopReturnNRo);
            // The logo is loaded through the project's binding adapter, which also receives a null
            // URL when there is no model.
            com.quavavia.shopmanager.utils.BindingAdapterUtils.loadImage(this.shopLogo, shopLogoUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvProfit, shopProfitRo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvReturnAmout, shopReturnAmoutRo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSalesAmount, shopSaleAmountRo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSalesNum, shopSaleNumRo);
        }
        // The manager label uses the wider 0x7 mask, so a boss-name change alone still reaches
        // mboundView3.
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, javaLangStringShopManagerLable);
        }
    }

    @NonNull
    public static ActivityShopSalesDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates using the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShopSalesDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding, attaching it to root when
        // attachToRoot is true.
        return (ActivityShopSalesDetailBinding)android.databinding.DataBindingUtil.<ActivityShopSalesDetailBinding>inflate(inflater, com.quavavia.shopmanager.R.layout.activity_shop_sales_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityShopSalesDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShopSalesDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then checks and binds the new view.
        return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.activity_shop_sales_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityShopSalesDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShopSalesDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag identifies this layout. A view from any other layout, or one with no tag,
        // throws instead of being mapped to the wrong slots.
        if (!"layout/activity_shop_sales_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopSalesDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): shop
        flag 1 (0x2L): shop.getBoss_name()
        flag 2 (0x4L): null
    flag mapping end*/
}
