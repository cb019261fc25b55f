/*
 * Aggregates sales report figures as doubles, together with a distribution model, ReportRatioModel
 * rows that feed the pie-chart builders, and a list of sales nodes for the trend line.
 */
package com.quavavia.shopmanager.model;

import com.quavavia.shopmanager.bean.Base;

import java.util.List;

public class ReportSaleTrendModel extends Base {
    public double profit;
    public double total_profit;
    public double sale_amount;
    public double sale_num;
    public double return_amount;
    public double discount_amount;//折扣
    public double return_num;
    public double vip_num;
    public double customer_price;// 客单价
    public double total_profit_ratio;
    public double vip_amount;
    public SaleDistributionModel sale_distribution;
    public List<ReportRatioModel> sale_ratio;
    public List<SalesNodeModel> analysis;

}
