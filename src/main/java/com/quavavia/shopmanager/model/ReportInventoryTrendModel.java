package com.quavavia.shopmanager.model;

import com.quavavia.shopmanager.bean.Base;

import java.util.List;

/**
 * @Description: 库存 趋势
 */
public class ReportInventoryTrendModel extends Base {
    public double total_goods;//总件数
    public double sku;//sku 数
    public double total_worth;//总库存金额
    public double total_cost;//总进货金额
    public List<InventoryTrend> analysis;//数据分析
    /**
     * Non-static inner class, so each point is tied to an enclosing ReportInventoryTrendModel
     * instance.
     */
    public class InventoryTrend {
        public String date_node;//时间点
        public double worth;//库存金额
        public double cost;//进货金额
    }
}
