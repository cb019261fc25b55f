package com.quavavia.shopmanager.bean;

/**
 * One chart point per date_node; the primitive fields default to 0 when not set.
 */
public class DateNode extends Base {

    public double order_num; //购买数量
    public double amount; //营业收入
    public double value; //折线图展示率
    public String date_node; //日期节点

}
