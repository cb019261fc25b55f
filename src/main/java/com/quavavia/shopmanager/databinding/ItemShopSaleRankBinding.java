/*
 * Binds a shop sales ranking item layout to a ShopReportModel, filling the shop name, logo,
 * address, manager, sale count, sales amount and profit. setShop or setVariable stores the model,
 * registers it for change notifications and sets a dirty bit. When the model reports changes,
 * onChangeShop sets further bits, and executeBindings reads and clears them to decide which views
 * to rewrite. Money and count values are formatted to two decimals and placed into string
 * resources, while the manager text is built apart from them so it can be refreshed alone.
 * Instances come from the static inflate and bind factories, which check the root's binding tag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.model.ShopReportModel;
import com.quavavia.shopmanager.utils.BindingAdapterUtils;
import com.quavavia.shopmanager.utils.FormatUtils;

public class ItemShopSaleRankBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views without binding expressions take slots 8 to 11 of the mapBindings array; slots 0
        // to 7 hold the eight tagged views bound in the constructor.
        sViewsWithIds.put(R.id.llv_horizontal, 8);
        sViewsWithIds.put(R.id.sale_num_lable, 9);
        sViewsWithIds.put(R.id.sale_money_lable, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
    }

    @NonNull
    private final LinearLayout llvRoot;
    @NonNull
    private final TextView tvShopName;
    /**
     * Bit 1 marks a new or wholly changed shop, bit 2 a change reported with field id 8, and bit 4
     * a full rebind; -1 keeps all bits set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView address;
    @NonNull
    public final LinearLayout llvHorizontal;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final TextView manager;
    @NonNull
    public final TextView profit;
    @NonNull
    public final TextView saleMoneyLable;
    @NonNull
    public final TextView saleNum;
    @NonNull
    public final TextView saleNumLable;
    @NonNull
    public final TextView salesMoney;
    @NonNull
    public final TextView tvTitle;
    @Nullable
    private ShopReportModel mShop;

    public ItemShopSaleRankBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[4];
        this.address.setTag(null);
        this.llvHorizontal = (LinearLayout) bindings[8];
        this.logo = (ImageView) bindings[1];
        this.logo.setTag(null);
        this.manager = (TextView) bindings[3];
        this.manager.setTag(null);
        this.llvRoot = (LinearLayout) bindings[0];
        this.llvRoot.setTag(null);
        this.tvShopName = (TextView) bindings[2];
        this.tvShopName.setTag(null);
        this.profit = (TextView) bindings[6];
        this.profit.setTag(null);
        this.saleMoneyLable = (TextView) bindings[10];
        this.saleNum = (TextView) bindings[7];
        this.saleNum.setTag(null);
        this.saleNumLable = (TextView) bindings[9];
        this.salesMoney = (TextView) bindings[5];
        this.salesMoney.setTag(null);
        this.tvTitle = (TextView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 4, which masks 5 and 7 in executeBindings both include,
            // so every bound view is rewritten.
            this.mDirtyFlags = 4L;
        }

        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 39 returns false, leaving the variable to another binding.
        if (39 == variableId) {
            setShop((ShopReportModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setShop(@Nullable ShopReportModel shop) {
        // Local field id 0 ties the model's change notifications to onFieldChange, which forwards
        // them to onChangeShop.
        updateRegistration(0, shop);
        this.mShop = shop;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Nullable
    public ShopReportModel getShop() {
        return this.mShop;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeShop((ShopReportModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeShop(ShopReportModel shop, int fieldId) {
        boolean result = true;
        // Field id 0 means the whole object changed and sets bit 1 for every bound value. Field id
        // 8 sets only bit 2, which refreshes just the manager text. Any other field returns false
        // and nothing is rebound.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

        } else if (fieldId == 8) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

        } else {
            result = false;
        }
        return result;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock lets changes that arrive during binding
            // queue a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String saleNumFormat = null;
        String address = null;
        double saleAmount = 0.0;
        String manageStr = null;
        double profit = 0.0;
        ShopReportModel shop = this.mShop;
        String managerName = null;
        String shopName = null;
        String proFormat = null;
        // Numbers start at 0.0 and strings at null, so with no shop the zeros are still formatted
        // and the name and logo are set to null.
        double saleNum = 0.0;
        String logo = null;
        String saleMoney = null;
        if ((7L & dirtyFlags) != 0L) {
            // Mask 5 is bit 1 or bit 4; a pass with only bit 2 set (flags 2, and 2 & 5 is 0) skips
            // this block and leaves those texts as they were.
            if ((5L & dirtyFlags) != 0L) {
                if (shop != null) {
                    saleNum = shop.sale_num;
                    profit = shop.profit;
                    saleAmount = shop.sale_amount;
                    logo = shop.shop_logo;
                    shopName = shop.shop_name;
                }
                address = ShopReportModel.getAddress(shop);
                // All three numbers use two decimal places; profit and sales amount are then
                // wrapped in the price resource, while the sale count is shown without it.
                saleNumFormat = FormatUtils.getFormat(saleNum, FormatUtils.DecimalBitEnum.TWO);
                proFormat = FormatUtils.getFormat(profit, FormatUtils.DecimalBitEnum.TWO);
                saleMoney = FormatUtils.getFormat(saleAmount, FormatUtils.DecimalBitEnum.TWO);
                address = String.format(this.address.getResources().getString(R.string.shop_address_lable), new Object[]{address});
                proFormat = String.format(this.profit.getResources().getString(R.string.price), new Object[]{proFormat});
                saleMoney = String.format(this.salesMoney.getResources().getString(R.string.price), new Object[]{saleMoney});
            }
            // Read for any dirty bit, so a field 8 change (flags 2, and 2 & 7 is 2) re-reads the
            // boss name; with no shop, managerName stays null when formatted into the manager
            // label.
            if (shop != null) {
                managerName = shop.getBoss_name();
            }
            manageStr = this.manager.getResources().getString(R.string.shop_manager_lable);
            manageStr = String.format(manageStr, new Object[]{managerName});
        }
        if ((5L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.address, address);
            // loadImage receives the shop's logo string, which is null when no shop is set.
            BindingAdapterUtils.loadImage(this.logo, logo);
            TextViewBindingAdapter.setText(this.tvShopName, shopName);
            TextViewBindingAdapter.setText(this.profit, proFormat);
            TextViewBindingAdapter.setText(this.saleNum, saleNumFormat);
            TextViewBindingAdapter.setText(this.salesMoney, saleMoney);
        }
        if ((7L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.manager, manageStr);
        }
    }

    @NonNull
    public static ItemShopSaleRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShopSaleRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemShopSaleRankBinding) DataBindingUtil.inflate(inflater, R.layout.item_shop_sale_rank, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemShopSaleRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShopSaleRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then passes the root through the tag check in
        // bind.
        return bind(inflater.inflate(R.layout.item_shop_sale_rank, null, false), bindingComponent);
    }

    @NonNull
    public static ItemShopSaleRankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShopSaleRankBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from this layout, reporting the tag it actually has.
        if (!"layout/item_shop_sale_rank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemShopSaleRankBinding(bindingComponent, view);
        }
    }
}
