/*
 * Bean for one points redemption: shop, record id, points spent, redemption time and goods
 * received.
 */
package com.quavavia.shopmanager.bean;

import java.util.List;

/**
 * 兑换积分记录
 */
public class ExchangeRecord extends Base {
    public String shop_name;//商家名称
    public Integer 记录id;//ID
    public Double use_score;//消耗积分
    public Long order_time; // 兑换时间
    public List<Goods> goods_detail_list;
}
