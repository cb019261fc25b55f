/*
 * Counts of orders waiting for delivery and in delivery for one shop.
 */
package com.quavavia.shopmanager.bean;

public class OrderStatistics {

    public int shop_id; // 门店编号
    public String shop_name; // 门店名称
    public int waiting_order; // 待配送订单数量
    public int sending_order; // 配送中订单数量

}
