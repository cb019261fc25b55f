/*
 * Carries the header figures of a sales report: totals for sales, profit, discounts and returns,
 * plus nested per-shop analyses and a payment-channel distribution.
 */
package com.quavavia.shopmanager.model;

import com.quavavia.shopmanager.bean.Base;

import java.util.List;

/**
 * 销售报表model--头参数
 */

public class SalesHeaderModel extends Base {
    public double sale_amount;
    public double sale_num;//销售商品数量
    public double average_profit_ratio;
    public double discount_amount;//折扣金额
    public double customer_price;//平均客单价
    public double total_profit;//总利润
    public double return_amount;//退款金额
    public int shops_num;//店铺数量
    public int return_num;//退货单数量
    public List<ShopReportModel> shops_analysis;//店铺分析
    /**
     * Can be turned into an IncomeRatioModel through SaleDistributionModel.conversionModel.
     */
    public SaleDistributionModel sale_distribution;//销售分布
}
