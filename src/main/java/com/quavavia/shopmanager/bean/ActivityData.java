/*
 * Serializable promotion bean: activity price, purchase quantity, gift goods and a start/end time
 * window with a cycle. gift_goods starts as an empty list, so a new instance can be iterated
 * without a null check.
 */
package com.quavavia.shopmanager.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActivityData implements Serializable {
    public Double activity_price;//活动价
    public Double buy_number; //购买量
    public List<Goods> gift_goods=new ArrayList<>();//赠品
    public Long start_time; //开始时间
    public Long end_time;//结束时间
    public Long activity_cycle;
}
