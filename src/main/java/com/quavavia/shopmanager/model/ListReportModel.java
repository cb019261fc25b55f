/*
 * Adds report-wide totals for profit, sales quantity, amount, cost and profit ratio to a paged
 * list result.
 */
package com.quavavia.shopmanager.model;

public class ListReportModel<T> extends ListModel<T> {
    public double profit_total;//汇总毛利
    public double sale_num;//汇总数量
    public double sale_amount;//汇总金额
    public double discount_amount;
    public double sku;//商品总数量
    public double total_profit;//总毛利

    public double total_worth;
    public double total_cost;//商品总成本
    
    public double total_profit_ratio;//利润率


}
