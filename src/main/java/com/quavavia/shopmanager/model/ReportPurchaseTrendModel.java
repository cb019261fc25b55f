/*
 * Holds purchase report totals, all as doubles including the counts, plus a list of DateNode
 * points for the trend.
 */
package com.quavavia.shopmanager.model;

import com.quavavia.shopmanager.bean.Base;
import com.quavavia.shopmanager.bean.DateNode;

import java.util.List;

public class ReportPurchaseTrendModel extends Base {
    public double total_amount;
    public double total_order;
    public double total_prefer;
    public double goods_num;
    public double shop_num;
    public List<DateNode> list;
}
