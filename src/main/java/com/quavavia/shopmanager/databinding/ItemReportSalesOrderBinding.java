/*
 * Binds one sales-report row layout to a nullable order model and a pay-status string. Each setter
 * stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the instance lock and recomputes only the texts whose inputs
 * changed. Bit 0x1 stands for the order model, 0x2 for the pay status and 0x4 for a full refresh,
 * so the mask 0x5 selects the order views and 0x6 selects the payStatus view. The static inflate
 * and bind methods build an instance from the item_report_sales_order layout.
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
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.utils.FormatUtils;

public class ItemReportSalesOrderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because no view in this layout is looked up by view id; every view is reached through
     * its binding tag.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, but the constructor replaces it with the full-refresh bit 0x4
     * through invalidateAll; it is read or changed only inside synchronized(this).
     */
    private long mDirtyFlags = -1;

    @Nullable
    private String mPayStatus;

    @Nullable
    private OrderModel mOrderModel;

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final TextView mboundView1;

    @NonNull
    private final TextView mboundView2;

    @NonNull
    public final TextView payStatus;

    @NonNull
    private final TextView mboundView3;

    @NonNull
    private final TextView mboundView4;

    @NonNull
    private final TextView mboundView6;

    public ItemReportSalesOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-object slot, local field 0, which setOrderModel registers
        // and onFieldChange handles.
        super(bindingComponent, root, 1);
        // Collects the 7 views into an array indexed by the position each view's binding tag gives
        // it; the payStatus view sits at index 5 and mboundView6 at index 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each mapped view's tag is cleared once the view has been found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.payStatus = (TextView) bindings[5];
        this.payStatus.setTag(null);
        setRootTag(root);
        // Queues a first binding pass so every view gets its text even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, because 0x4 falls inside both the 0x5 and 0x6 masks in
                // executeBindings and so the next pass rebuilds every view anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is waiting, including the full-refresh bit left by the
            // constructor before the first executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 31 goes to setPayStatus and 30 to setOrderModel; any other id returns false
        // so the caller knows it was not handled here, and a value of the wrong type fails the
        // cast with ClassCastException.
        if (31 == variableId) {
            setPayStatus((String) variable);
        }
        else if (30 == variableId) {
            setOrderModel((OrderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPayStatus(@Nullable String PayStatus) {
        this.mPayStatus = PayStatus;
        synchronized(this) {
            // Marks only the pay-status bit; for example after setPayStatus alone dirtyFlags is
            // 0x2, which passes the 0x6 check but not 0x5, so only the payStatus view is
            // reformatted.
            mDirtyFlags |= 0x2L;
        }
        // Tells property-change listeners of this binding that variable 31 changed.
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Nullable
    public String getPayStatus() {
        return mPayStatus;
    }
    public void setOrderModel(@Nullable OrderModel OrderModel) {
        // Moves the listener in slot 0 from the previous model to this one, so changes reported by
        // the new model reach onFieldChange and the old model no longer triggers rebinds.
        updateRegistration(0, OrderModel);
        this.mOrderModel = OrderModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Nullable
    public OrderModel getOrderModel() {
        return mOrderModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot and holds the order model; any other slot id returns
        // false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderModel((OrderModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderModel(OrderModel OrderModel, int fieldId) {
        // Only field id 0 marks the order views dirty; a change reported under any other field id
        // is ignored and returns false.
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
        // Snapshot and clear under the lock, so a setter that runs while this method builds views
        // sets a fresh bit in mDirtyFlags and its change is picked up on a later pass rather than
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            java.lang.String mboundView4PaynameString = null;
        // Both variables are read once into locals, so this pass works from one consistent value
        // each even if a setter runs meanwhile.
        java.lang.String payStatusPayStatuses = mPayStatus;
        boolean orderModelIsReturn = false;
        int datatMoneyColor = 0;
        android.graphics.drawable.Drawable orderModelGetCashierWayTagDrawableFromMboundView1AndroidDrawableIconReturnMipmapYewuImgReturnAOrderModelGetCashierWayTagDrawableFromOrderModel = null;
        java.lang.String orderModelPayName = null;
        double orderModelTotalMoney = 0;
        java.lang.String orderModelOrderCode = null;
        java.lang.String payStatusLblJavaLangObjectPayStatuses = null;
        java.lang.String mboundView2OrderSaleOrderCodeLblJavaLangObjectOrderModelOrderCode = null;
        long orderModelCreateTime = 0;
        java.lang.String orderModelGetCashierWay = null;
        java.lang.String orderOrderSalepriceLblJavaLangObjectDbOrderModelTotalMoney = null;
        OrderModel orderModel = mOrderModel;
        java.lang.String mboundView3OrderCashierWayLblJavaLangObjectOrderModelGetCashierWay = null;
        java.lang.String orderModelCreateYmdHms = null;
        java.lang.String mboundView6OrderSalepriceLblJavaLangObjectDbOrderModelTotalMoney = null;

        // Runs for the pay-status bit 0x2 or the full-refresh bit 0x4; the string is put into the
        // pay_status_lable template taken from the payStatus view's resources.
        if ((dirtyFlags & 0x6L) != 0) {
                // read String.format(payStatus.getResources().getString(@string/pay_status_lable), payStatus)
                payStatusLblJavaLangObjectPayStatuses = java.lang.String.format(payStatus.getResources().getString(R.string.pay_status_lable), payStatusPayStatuses);
        }
        // Runs for the order-model bit 0x1 or the full-refresh bit 0x4 and prepares every order
        // text, the left icon and the amount colour.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model the name and code stay null and the creation time and total
                // stay 0, yet isReturn, getValueColor and getCashierWay below are still called
                // with the null model.
                if (orderModel != null) {
                    // read orderModel.pay_name
                    orderModelPayName = orderModel.pay_name;
                    // read orderModel.order_code
                    orderModelOrderCode = orderModel.order_code;
                    // read orderModel.create_time
                    orderModelCreateTime = orderModel.create_time;
                    // read orderModel.total_money
                    orderModelTotalMoney = orderModel.total_money;
                }
                // read OrderModel.isReturn(orderModel)
                orderModelIsReturn = OrderModel.isReturn(orderModel);
                // read OrderModel.getValueColor(orderModel)
                datatMoneyColor = OrderModel.getValueColor(orderModel);
                // read OrderModel.getCashierWay(orderModel)
                orderModelGetCashierWay = OrderModel.getCashierWay(orderModel);
            if((dirtyFlags & 0x5L) != 0) {
                if(orderModelIsReturn) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read String.format(@string/pay_ways_lable, orderModel.pay_name)
                mboundView4PaynameString = java.lang.String.format(mboundView4.getResources().getString(R.string.pay_ways_lable), orderModelPayName);
                // read String.format(mboundView2.getResources().getString(@string/sale_order_code_label), orderModel.order_code)
                mboundView2OrderSaleOrderCodeLblJavaLangObjectOrderModelOrderCode = java.lang.String.format(mboundView2.getResources().getString(R.string.sale_order_code_label), orderModelOrderCode);
                // read DateTools.getStrTime_ymd_hms(orderModel.create_time)
                orderModelCreateYmdHms = com.common.lib.utils.DateTools.getStrTime_ymd_hms(orderModelCreateTime);
                // read FormatUtils.getFormat(orderModel.total_money, FormatUtils.DecimalBitEnum.TWO)
                orderOrderSalepriceLblJavaLangObjectDbOrderModelTotalMoney = com.quavavia.shopmanager.utils.FormatUtils.getFormat(orderModelTotalMoney, FormatUtils.DecimalBitEnum.TWO);
                // read OrderModel.isReturn(orderModel) ? R.mipmap.yewu_img_return : null
                if (orderModelIsReturn) {
                    // A returned order gets the return icon as its left drawable, while any other
                    // order gets null, which clears an icon left from an earlier binding.
                    orderModelGetCashierWayTagDrawableFromMboundView1AndroidDrawableIconReturnMipmapYewuImgReturnAOrderModelGetCashierWayTagDrawableFromOrderModel = com.quavavia.shopmanager.utils.ResourceUtils.getDrawableAsId(R.mipmap.yewu_img_return);
                } else {
                    orderModelGetCashierWayTagDrawableFromMboundView1AndroidDrawableIconReturnMipmapYewuImgReturnAOrderModelGetCashierWayTagDrawableFromOrderModel = null;
                }
                // read String.format(mboundView3.getResources().getString(@string/order_cashier_way_label), OrderModel.getCashierWay(orderModel))
                mboundView3OrderCashierWayLblJavaLangObjectOrderModelGetCashierWay = java.lang.String.format(mboundView3.getResources().getString(R.string.order_cashier_way_label), orderModelGetCashierWay);
                // read String.format(mboundView6.getResources().getString(@string/price), FormatUtils.getFormat(orderModel.total_money, FormatUtils.DecimalBitEnum.TWO))
                mboundView6OrderSalepriceLblJavaLangObjectDbOrderModelTotalMoney = java.lang.String.format(mboundView6.getResources().getString(R.string.price), orderOrderSalepriceLblJavaLangObjectDbOrderModelTotalMoney);
        }
        // Uses the same mask as the computing block, so every value written here was computed in
        // this same pass.
        if ((dirtyFlags & 0x5L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.mboundView1, orderModelGetCashierWayTagDrawableFromMboundView1AndroidDrawableIconReturnMipmapYewuImgReturnAOrderModelGetCashierWayTagDrawableFromOrderModel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, orderModelCreateYmdHms);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2OrderSaleOrderCodeLblJavaLangObjectOrderModelOrderCode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3OrderCashierWayLblJavaLangObjectOrderModelGetCashierWay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4PaynameString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, mboundView6OrderSalepriceLblJavaLangObjectDbOrderModelTotalMoney);
            // The amount's colour comes from OrderModel.getValueColor and is reapplied on each
            // order change.
            this.mboundView6.setTextColor(datatMoneyColor);
        }
        // Written only for 0x2 or 0x4, so a change to the order model alone leaves the pay-status
        // text as it was.
        if ((dirtyFlags & 0x6L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.payStatus, payStatusLblJavaLangObjectPayStatuses);
        }
    }
        /**
         * Delegates with the default binding component.
         */
        public static @NonNull ItemReportSalesOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        public static @NonNull ItemReportSalesOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
                // DataBindingUtil inflates the layout under the given parent and returns its
                // binding, cast to this class.
                return (ItemReportSalesOrderBinding)DataBindingUtil.<ItemReportSalesOrderBinding>inflate(inflater, R.layout.item_report_sales_order, root, attachToRoot, bindingComponent);
        }
        public static @NonNull ItemReportSalesOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
        public static @NonNull ItemReportSalesOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
                // Inflates with no parent and unattached, then goes through the tag check in bind.
                return bind(inflater.inflate(R.layout.item_report_sales_order, null, false), bindingComponent);
        }
        public static @NonNull ItemReportSalesOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
        }
        public static @NonNull ItemReportSalesOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/item_report_sales_order_0; a view from any other
        // layout throws RuntimeException instead of binding the wrong views.
        if (!"layout/item_report_sales_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemReportSalesOrderBinding(bindingComponent, view);
    }
}
