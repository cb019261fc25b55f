/*
 * Binds the activity_shop_online_order layout to one Order and fills nine TextViews with formatted
 * label strings built from the order's shipping, payment, SKU, amount, discount and remark fields.
 * The constructor maps the inflated view tree into an indexed array, assigns each view field from
 * its slot, then marks everything dirty so the first frame is filled in. Calling setOrder, or a
 * whole-object change on the observed order, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under the lock, rebuilds every string and writes
 * them. All static inflate and bind entry points end in the constructor, and bind first checks the
 * root view's layout tag.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.bean.Order;

public class ActivityShopOnlineOrderBinding extends android.databinding.ViewDataBinding  {

    /**
     * No include tags are mapped, so mapBindings receives null for included layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the ids of views that have no binding expression to slots 10 to 19 of the bindings
        // array. Slot 0 is the root and slots 1 to 9 are the bound TextViews, which mapBindings
        // finds by their tags rather than through this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.time, 10);
        sViewsWithIds.put(R.id.money, 11);
        sViewsWithIds.put(R.id.score_lable, 12);
        sViewsWithIds.put(R.id.status, 13);
        sViewsWithIds.put(R.id.app_bar, 14);
        sViewsWithIds.put(R.id.collapsing_toolbar, 15);
        sViewsWithIds.put(R.id.grp, 16);
        sViewsWithIds.put(R.id.rb_left, 17);
        sViewsWithIds.put(R.id.rb_right, 18);
        sViewsWithIds.put(R.id.list, 19);
    }
    // views
    @NonNull
    public final android.widget.TextView address;
    @NonNull
    public final android.support.design.widget.AppBarLayout appBar;
    @NonNull
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final android.widget.RadioGroup grp;
    @NonNull
    public final android.widget.TextView huiMoney;
    @NonNull
    public final com.quavavia.shopmanager.widget.ZMRecyclerView list;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView money;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final android.widget.TextView payMoney;
    @NonNull
    public final android.widget.TextView payStatus;
    @NonNull
    public final android.widget.TextView payType;
    @NonNull
    public final android.widget.TextView phone;
    @NonNull
    public final android.widget.RadioButton rbLeft;
    @NonNull
    public final android.widget.RadioButton rbRight;
    @NonNull
    public final android.widget.TextView remark;
    @NonNull
    public final android.widget.RelativeLayout scoreLable;
    @NonNull
    public final android.widget.TextView sku;
    @NonNull
    public final android.widget.TextView status;
    @NonNull
    public final android.widget.TextView time;
    // variables
    @Nullable
    private Order mOrder;

    /**
     * Passes 1 as the number of observed local fields, which is the single slot 0 that setOrder
     * uses for the order.
     */
    public ActivityShopOnlineOrderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Twenty slots in all: 0 for the root, 1 to 9 for the bound TextViews, and 10 to 19 from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.address = (android.widget.TextView) bindings[3];
        // Clears the lookup tag that mapBindings used to find this view. The views in slots 10 to
        // 19 were found by id and keep their tags.
        this.address.setTag(null);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[14];
        this.collapsingToolbar = (android.support.design.widget.CollapsingToolbarLayout) bindings[15];
        this.grp = (android.widget.RadioGroup) bindings[16];
        this.huiMoney = (android.widget.TextView) bindings[9];
        this.huiMoney.setTag(null);
        this.list = (com.quavavia.shopmanager.widget.ZMRecyclerView) bindings[19];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.money = (android.widget.TextView) bindings[11];
        this.name = (android.widget.TextView) bindings[1];
        this.name.setTag(null);
        this.payMoney = (android.widget.TextView) bindings[8];
        this.payMoney.setTag(null);
        this.payStatus = (android.widget.TextView) bindings[6];
        this.payStatus.setTag(null);
        this.payType = (android.widget.TextView) bindings[5];
        this.payType.setTag(null);
        this.phone = (android.widget.TextView) bindings[2];
        this.phone.setTag(null);
        this.rbLeft = (android.widget.RadioButton) bindings[17];
        this.rbRight = (android.widget.RadioButton) bindings[18];
        this.remark = (android.widget.TextView) bindings[4];
        this.remark.setTag(null);
        this.scoreLable = (android.widget.RelativeLayout) bindings[12];
        this.sku = (android.widget.TextView) bindings[7];
        this.sku.setTag(null);
        this.status = (android.widget.TextView) bindings[13];
        this.time = (android.widget.TextView) bindings[10];
        // Stores this binding on the root view so DataBindingUtil can retrieve it from the view
        // later.
        setRootTag(root);
        // Forces a first pass so the labels are written even before any order is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit 0x2, replacing the all-ones start value.
                // executeBindings tests the mask 0x3, so this bit alone recomputes every label.
                mDirtyFlags = 0x2L;
        }
        // Schedules a pass that runs executeBindings; nothing is written to the views here.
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

    /**
     * Only id 29 is accepted; any other id returns false so the caller knows this layout has no
     * such variable. A value for id 29 that is not an Order fails the cast with
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29 is the generated id of the "order" variable
        if (29 == variableId) {
            setOrder((Order) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration puts the new order in observed slot 0 and replaces whatever was
     * registered there. Then the order is stored, bit 0x1 is set, listeners of property 29 are
     * notified, and a rebind is requested. Because registration comes first, change events from
     * the new order already reach onChangeOrder.
     */
    public void setOrder(@Nullable Order Order) {
        updateRegistration(0, Order);
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Nullable
    public Order getOrder() {
        return mOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrder((Order) object, fieldId);
        }
        return false;
    }
    /**
     * Changes reported under a specific property id (nonzero) return false, so they set no bit and
     * do not refresh the labels.
     */
    private boolean onChangeOrder(Order OrderObj, int fieldId) {
        // field id 0 means any property of the order changed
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
        // Copies and clears the dirty bits inside the lock. A setOrder that arrives during the
        // pass sets fresh bits and causes another pass, so the change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // These defaults remain when order is null: sku 0, amount 0.0, and null for the discount
        // and all text values.
        int OrderSku = 0;
        Double OrderPriceDiscount = null;
        double OrderAmount = 0;
        java.lang.String remarkJavaLangStringFormatRemarkUserMarkLable = null;
        java.lang.String OrderGetPayWayOrder = null;
        java.lang.String OrderGetPayStatusOrder = null;
        java.lang.String skuJavaLangStringFormatSkuCashSkuLable = null;
        java.lang.String amountJavaLangStringFormatDoubleOrIntStringOrderAmount = null;
        java.lang.String priceDiscountJavaLangStringFormatDoubleOrIntStringOrderPriceDiscount = null;
        java.lang.String nameJavaLangStringFormatNameOrderUserNameLable = null;
        java.lang.String payMoneyJavaLangStringFormatPayMoneyOrderCashPayLable = null;
        java.lang.String phoneJavaLangStringFormatPhonePhoneOrderUserPhoneLable = null;
        java.lang.String addressJavaLangStringFormatAddressOrderUserAddressLable = null;
        java.lang.String OrderShippingName = null;
        java.lang.String OrderShippingAddress = null;
        java.lang.String payStatusJavaLangStringFormatPayStatusOrderGetPayStatusOrderCashPayStatusLable = null;
        java.lang.String OrderShippingPhone = null;
        java.lang.String payTypeJavaLangStringFormatPayTypeOrderGetPayWayOrderCashPayType = null;
        java.lang.String OrderRemark = null;
        java.lang.String huiMoneyJavaLangStringFormatHuiMoneyPriceDiscountOrderCashHuiLable = null;
        // Reads mOrder once so the whole pass works on one object even if setOrder replaces it
        // meanwhile.
        final com.quavavia.shopmanager.bean.Order order = mOrder;


        // Both bit 0x1 (order set or changed) and bit 0x2 (invalidateAll) lead here. Every label
        // depends on the order, so all of them are recomputed together.
        if ((dirtyFlags & 0x3L) != 0) {

                // The null guard leaves the defaults in place. Order.getPayWay and
                // Order.getPayStatus below are still called, with a null argument in that case.
                if (order != null) {
                    // read order.sku
                    OrderSku = order.sku;
                    // read order.price_discount
                    OrderPriceDiscount = order.price_discount;
                    // read order.amount
                    OrderAmount = order.amount;
                    // read order.shipping_address
                    OrderShippingAddress = order.shipping_address;
                    // read order.shipping_phone
                    OrderShippingPhone = order.shipping_phone;
                    // read order.remark
                    OrderRemark = order.remark;
                    // read order.shipping_name
                    OrderShippingName = order.shipping_name;
                }


                // read Order.getPayWay(order)
                OrderGetPayWayOrder = Order.getPayWay(order) ;
                // read Order.getPayStatus(order)
                OrderGetPayStatusOrder = Order.getPayStatus(order) ;


                // read String.format(remark.getResources().getString(R.string.order_user_mark_lable), order.remark)
                remarkJavaLangStringFormatRemarkUserMarkLable = java.lang.String.format(remark.getResources().getString(R.string.order_user_mark_lable), OrderRemark);
                // Built in two steps: the label resource is fetched, then formatted with the sku
                // count. String.format uses the default locale for this and every other label.
                skuJavaLangStringFormatSkuCashSkuLable = sku.getResources().getString(R.string.order_cash_sku_lable);
                // read String.format(sku.getResources().getString(R.string.order_cash_sku_lable), OrderSku)
                skuJavaLangStringFormatSkuCashSkuLable = java.lang.String.format(skuJavaLangStringFormatSkuCashSkuLable, OrderSku);
                // read StringUtils.formatDoubleOrIntString(order.amount)
                amountJavaLangStringFormatDoubleOrIntStringOrderAmount = StringUtils.formatDoubleOrIntString(OrderAmount);
                // read StringUtils.formatDoubleOrIntString(order.price_discount)
                priceDiscountJavaLangStringFormatDoubleOrIntStringOrderPriceDiscount = StringUtils.formatDoubleOrIntString(OrderPriceDiscount);
                // read String.format(name.getResources().getString(R.string.order_user_name_lable), order.shipping_name)
                nameJavaLangStringFormatNameOrderUserNameLable = java.lang.String.format(name.getResources().getString(R.string.order_user_name_lable), OrderShippingName);
                // The amount is first turned into text by StringUtils.formatDoubleOrIntString and
                // then placed into the pay label. With a null order, that text is the formatting
                // of 0.0.
                payMoneyJavaLangStringFormatPayMoneyOrderCashPayLable = payMoney.getResources().getString(R.string.order_cash_pay_lable);
                // read String.format(payMoney.getResources().getString(R.string.order_cash_pay_lable), StringUtils.formatDoubleOrIntString(order.amount))
                payMoneyJavaLangStringFormatPayMoneyOrderCashPayLable = java.lang.String.format(payMoneyJavaLangStringFormatPayMoneyOrderCashPayLable, amountJavaLangStringFormatDoubleOrIntStringOrderAmount);
                // read String.format(phone.getResources().getString(R.string.order_user_phone_lable), order.shipping_phone)
                phoneJavaLangStringFormatPhonePhoneOrderUserPhoneLable = java.lang.String.format(phone.getResources().getString(R.string.order_user_phone_lable), OrderShippingPhone);
                // read String.format(address.getResources().getString(R.string.order_user_address_lable), order.shipping_address)
                addressJavaLangStringFormatAddressOrderUserAddressLable = java.lang.String.format(address.getResources().getString(R.string.order_user_address_lable), OrderShippingAddress);
                // read String.format(payStatus.getResources().getString(R.string.order_cash_pay_status_lable), Order.getPayStatus(order))
                payStatusJavaLangStringFormatPayStatusOrderGetPayStatusOrderCashPayStatusLable = java.lang.String.format(payStatus.getResources().getString(R.string.order_cash_pay_status_lable), OrderGetPayStatusOrder);
                // The pay-way text from Order.getPayWay goes into the label's placeholder.
                // String.format renders a null argument for %s as the literal text null.
                payTypeJavaLangStringFormatPayTypeOrderGetPayWayOrderCashPayType = payType.getResources().getString(R.string.order_cash_pay_type);
                // read String.format(payType.getResources().getString(R.string.order_cash_pay_type), Order.getPayWay(order))
                payTypeJavaLangStringFormatPayTypeOrderGetPayWayOrderCashPayType = java.lang.String.format(payTypeJavaLangStringFormatPayTypeOrderGetPayWayOrderCashPayType, OrderGetPayWayOrder);
                // The discount is passed to formatDoubleOrIntString as a boxed Double, so that
                // call receives null whenever order is null.
                huiMoneyJavaLangStringFormatHuiMoneyPriceDiscountOrderCashHuiLable = huiMoney.getResources().getString(R.string.order_cash_hui_lable);
                // read String.format(huiMoney.getResources().getString(R.string.order_cash_hui_lable), StringUtils.formatDoubleOrIntString(order.price_discount))
                huiMoneyJavaLangStringFormatHuiMoneyPriceDiscountOrderCashHuiLable = java.lang.String.format(huiMoneyJavaLangStringFormatHuiMoneyPriceDiscountOrderCashHuiLable, priceDiscountJavaLangStringFormatDoubleOrIntStringOrderPriceDiscount);
        }
        // Uses the same mask as the block above, so the texts are written only in a pass that
        // computed them. Without this check, the still-null locals would blank the views.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // one, so an unchanged label causes no view update.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.address, addressJavaLangStringFormatAddressOrderUserAddressLable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.huiMoney, huiMoneyJavaLangStringFormatHuiMoneyPriceDiscountOrderCashHuiLable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, nameJavaLangStringFormatNameOrderUserNameLable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.payMoney, payMoneyJavaLangStringFormatPayMoneyOrderCashPayLable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.payStatus, payStatusJavaLangStringFormatPayStatusOrderGetPayStatusOrderCashPayStatusLable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.payType, payTypeJavaLangStringFormatPayTypeOrderGetPayWayOrderCashPayType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phone, phoneJavaLangStringFormatPhonePhoneOrderUserPhoneLable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remark, remarkJavaLangStringFormatRemarkUserMarkLable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sku, skuJavaLangStringFormatSkuCashSkuLable);
        }
    }

    @NonNull
    public static ActivityShopOnlineOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. attachToRoot decides whether the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopOnlineOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Hands both inflation of this layout and creation of the binding to DataBindingUtil.
        return DataBindingUtil.<ActivityShopOnlineOrderBinding>inflate(inflater, R.layout.activity_shop_online_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityShopOnlineOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopOnlineOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root element's layout_ attributes are not applied. The
        // view is then checked and wrapped by bind.
        final View view = inflater.inflate(R.layout.activity_shop_online_order, null, false);
        return bind(view, bindingComponent);
    }

    @NonNull
    public static ActivityShopOnlineOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopOnlineOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag of this layout's variant 0. Any other view, including the
        // root of a different layout, throws RuntimeException before construction.
        if (!"layout/activity_shop_online_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopOnlineOrderBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): null
    flag mapping end*/
}
