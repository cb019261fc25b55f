/*
 * Binds one shop-report row layout to a nullable ShopReportModel. setShopModel and changes
 * reported by the observed model set bit 0x1, while invalidateAll sets 0x2. executeBindings takes
 * and clears the flags under the instance lock and, when either bit is present, formats the shop's
 * name, sales amount, sale count and profit into four text views. The static inflate and bind
 * methods build an instance from the item_report_shop layout after checking its root tag.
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

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.model.ShopReportModel;

public class ItemReportShopBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the tv_type view id to slot 5, so that view is found by id rather than by a binding
     * tag; executeBindings never writes text to it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_type, 5);
    }

    /**
     * Starts with all bits set, and invalidateAll in the constructor narrows it to 0x2; it is read
     * and changed only under synchronized(this).
     */
    private long mDirtyFlags = -1;

    @Nullable
    private ShopReportModel mShopModel;

    @NonNull
    public final TextView address;

    @NonNull
    public final TextView manager;

    private final @NonNull
    LinearLayout mboundView0;

    @NonNull
    private final TextView mboundView1;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvType;

    public ItemReportShopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves observed slot 0 for the shop model.
        super(bindingComponent, root, 1);
        // Six slots: indices 0 to 4 are filled through binding tags and index 5 through the id map
        // above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[3];
        this.address.setTag(null);
        this.manager = (TextView) bindings[2];
        this.manager.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvContent = (TextView) bindings[4];
        this.tvContent.setTag(null);
        // Unlike the other views, tvType keeps its tag.
        this.tvType = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-refresh bit 0x2 lies inside the 0x3 mask, so the next pass writes all four
            // texts.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only variable id 40 is accepted; any other id returns false, and a value that is not a
        // ShopReportModel fails the cast.
        if (40 == variableId) {
            setShopModel((ShopReportModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
        }

    public void setShopModel(@Nullable ShopReportModel ShopModel) {
        // Moves slot 0's listener to the new model, so its reported changes reach onFieldChange
        // and the old model stops triggering rebinds.
        updateRegistration(0, ShopModel);
        this.mShopModel = ShopModel;
        synchronized(this) {
            // For example, after setShopModel dirtyFlags is 0x1; 0x1 & 0x3 is nonzero, so all four
            // texts are rebuilt, as this layout has only one variable.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Nullable
    public ShopReportModel getShopModel() {
        return mShopModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed slot; any other slot id returns false and no rebind
                // follows.
                return onChangeShopModel((ShopReportModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShopModel(ShopReportModel ShopModel, int fieldId) {
        // Only field id 0 triggers a rebind; any other field id returns false and leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter running during this pass sets a new bit
        // and causes a later pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shopModelShopName = null;
        java.lang.String addressProfitLabelLblJavaLangObjectDbShopModelProfit = null;
        java.lang.String dbShopModelProfit = null;
        java.lang.String shopModelDbSaleAmount = null;
        java.lang.String shopModelDbSaleNum = null;
        double shopModelSaleNum = 0;
        double shopModelSaleAmount = 0;
        ShopReportModel shopModel = mShopModel;
        java.lang.String managerSaleNumLabelLblJavaLangObjectShopModelDbSaleNum = null;
        double shopModelProfit = 0;

        // Sales amount and profit each go through FormatUtils.getFormat and then the price
        // template; profit is then wrapped a second time in the profit_label template, while the
        // sale count goes straight into sale_num_label.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the name stays null and the three numbers stay 0, and those
                // zeros are still formatted and shown.
                if (shopModel != null) {
                    // read shopModel.shop_name
                    shopModelShopName = shopModel.shop_name;
                    // read shopModel.sale_amount
                    shopModelSaleAmount = shopModel.sale_amount;
                    // read shopModel.sale_num
                    shopModelSaleNum = shopModel.sale_num;
                    // read shopModel.profit
                    shopModelProfit = shopModel.profit;
                }


                // read FormatUtils.getFormat(shopModel.sale_amount)
                shopModelDbSaleAmount = com.quavavia.shopmanager.utils.FormatUtils.getFormat(shopModelSaleAmount);
                // read FormatUtils.getFormat(shopModel.sale_num)
                shopModelDbSaleNum = com.quavavia.shopmanager.utils.FormatUtils.getFormat(shopModelSaleNum);
                // read FormatUtils.getFormat(shopModel.profit)
                dbShopModelProfit = com.quavavia.shopmanager.utils.FormatUtils.getFormat(shopModelProfit);
                // read String.format(tvContent.getResources().getString(@string/price), FormatUtils.getFormat(shopModel.sale_amount))
                shopModelDbSaleAmount = java.lang.String.format(tvContent.getResources().getString(R.string.price), shopModelDbSaleAmount);
                // read String.format(manager.getResources().getString(@string/sale_num_label), FormatUtils.getFormat(shopModel.sale_num))
                managerSaleNumLabelLblJavaLangObjectShopModelDbSaleNum = java.lang.String.format(manager.getResources().getString(R.string.sale_num_label), shopModelDbSaleNum);
                // read String.format(address.getResources().getString(@string/price), FormatUtils.getFormat(shopModel.profit))
                addressProfitLabelLblJavaLangObjectDbShopModelProfit = java.lang.String.format(address.getResources().getString(R.string.price), dbShopModelProfit);
                // read String.format(address.getResources().getString(@string/profit_label), String.format(address.getResources().getString(@string/price), FormatUtils.getFormat(shopModel.profit)))
                addressProfitLabelLblJavaLangObjectDbShopModelProfit = java.lang.String.format(address.getResources().getString(R.string.profit_label), addressProfitLabelLblJavaLangObjectDbShopModelProfit);
        }
        // The view named address receives the profit text, manager the sale count, mboundView1 the
        // shop name and tvContent the sales amount.
        if ((dirtyFlags & 0x3L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.address, addressProfitLabelLblJavaLangObjectDbShopModelProfit);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.manager, managerSaleNumLabelLblJavaLangObjectShopModelDbSaleNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, shopModelShopName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, shopModelDbSaleAmount);
        }
    }
        /**
         * Delegates with the default binding component.
         */
        public static @NonNull ItemReportShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        public static @NonNull ItemReportShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
                // DataBindingUtil inflates the layout under the given parent and returns its
                // binding, cast to this class.
                return (ItemReportShopBinding)DataBindingUtil.<ItemReportShopBinding>inflate(inflater, R.layout.item_report_shop, root, attachToRoot, bindingComponent);
        }
        public static @NonNull ItemReportShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
        public static @NonNull ItemReportShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
                // Inflates with no parent and unattached, then goes through the tag check in bind.
                return bind(inflater.inflate(R.layout.item_report_shop, null, false), bindingComponent);
        }
        public static @NonNull ItemReportShopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
        }
        public static @NonNull ItemReportShopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/item_report_shop_0; a view from any other layout
        // throws RuntimeException instead of being bound.
        if (!"layout/item_report_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemReportShopBinding(bindingComponent, view);
    }
}
