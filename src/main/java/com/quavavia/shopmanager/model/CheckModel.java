/*
 * Inventory check summary holding original and checked amounts, SKU counts and quantities, the
 * check person and an integer end_time.
 */
package com.quavavia.shopmanager.model;

import com.quavavia.shopmanager.bean.Base;

public class CheckModel extends Base {

    public double amount_check_cost;        //: "（盘亏）盘亏金额-（盘盈）盘盈金额",
    public double amount_original_cost;
    public String check_person;
    public int end_time;
    public double sku_check;
    public double sku_original;
    public double total_check_num;        //: "（盘盈）盘盈数量+（盘亏）盘亏数量",
    public double total_original_num;        //: "（盘盈）盘盈金额+（盘亏）盘亏金额"
}
