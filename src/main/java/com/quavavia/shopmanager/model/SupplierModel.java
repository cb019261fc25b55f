/*
 * Holds one supplier's purchase, refund and payment figures for a list item, plus a selection flag
 * for picking one supplier. The online account field has a bindable getter and setter. Static
 * helpers test for a missing or online supplier and keep single selection across a list.
 */
package com.quavavia.shopmanager.model;

import android.databinding.Bindable;

import com.quavavia.shopmanager.activity.supplier.enums.SupplierTypeEnum;
import com.quavavia.shopmanager.bean.Supplier;

import java.util.List;

/**
 * 供货商item model
 */

public class SupplierModel extends Supplier {
    public double amount;//采购额
    public String last_purchase_code;//最后一次进货单
    public String last_refund_code;//最后一次退货单号
    public long last_refund_time;//最后一次退货时间
    public long last_purchase_time;//最后一次采购时间
    public String online_supplier_account;//线上供应商账号
    public double total_money;
    public double total_number;//stock
    public double purchase_number;
    public boolean is_look_inventory;//是否是看库存标志

    public boolean is_look_sales;//是否是看销量标志
    public boolean is_help_ordering;//是否是帮补货标志
    public double purchase_amount;// 进货金额
    public double refund_number;//退货数量
    public double refund_amount;//退货金额
    public double trade_amount;//待付款金额
    public double order_num;//单据数量
    public boolean isSelected = false;

    /**
     * The getter and setter form a data-binding property; the setter raises notifyPropertyChanged
     * with a fixed id after storing the value.
     */
    @Bindable
    public String getOnline_supplier_account() {
        return online_supplier_account;
    }

    @Bindable
    public void setOnline_supplier_account(String online_supplier_account) {
        this.online_supplier_account = online_supplier_account;
        notifyPropertyChanged(28);
    }

    /**
     * A supplier_id of 0 counts as no supplier, the same as null.
     */
    public static boolean isEmpty(SupplierModel model){
        return model == null || model.supplier_id == 0;
    }

    /**
     * Compares supplier_type, inherited from Supplier, with SupplierTypeEnum.ONLINE; null is never
     * online.
     */
    public static boolean isOnline(SupplierModel model){
        return model != null && SupplierTypeEnum.ONLINE.value == model.supplier_type;
    }

    /**
     * Sets isSelected on every list item: true where it equals the given model, false everywhere
     * else. A model with no equal item clears the whole selection.
     */
    public static void setSelectedSupplier(List<SupplierModel> supplierList, SupplierModel supplierModel) {
        if (supplierList != null && !supplierList.isEmpty()){
            for (SupplierModel model : supplierList){
                if (model.equals(supplierModel)){
                    model.isSelected = true;
                } else {
                    model.isSelected = false;
                }
            }
        }
    }
}
