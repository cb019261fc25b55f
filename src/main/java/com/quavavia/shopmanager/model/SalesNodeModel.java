package com.quavavia.shopmanager.model;

import com.quavavia.shopmanager.bean.Base;

/**
 * 销售首页时间节点 model
 */

public class SalesNodeModel extends Base {
    /**
     * date_node and time_node stay as strings. Nothing here parses them.
     */
    public String date_node;//时间
    public String time_node;//时间
    public double sale_amount;//销售金额
    public double profit_amount;
    public double sale_num;//销售数量
    public double profit;//销售利润
    public double customer_price;//客单价
    public double vip_amount;//会员卡消费额
    public double sale_number;//销售量
    public double discount_amount;//销售优惠金额
}
