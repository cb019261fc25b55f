/*
 * Holds return report totals as doubles and a list of DateNode points for the trend chart.
 */
package com.quavavia.shopmanager.model;

import com.quavavia.shopmanager.bean.Base;
import com.quavavia.shopmanager.bean.DateNode;

import java.util.List;

public class ReportReturnTrendModel extends Base {
    public double total_order;
    public double goods_num;
    public double shop_num;
    public double total_amount;
    public List<DateNode> list;
}
