/*
 * Goods activity tags, each pairing a label with an integer code that getValue returns as a
 * string.
 */
package com.quavavia.shopmanager.activity.goods.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * 商品活动标签枚举
 */

public enum GoodsActEnum implements IEnum {

    ACT_ALL("全部", 0),
    /**
     * ACT_NULL carries code 3, so the codes do not follow declaration order.
     */
    ACT_NULL("无活动", 3),
    ACT_TE("特价", 1),
    ACT_HUI("惠赠", 2);

    public String name;
    public int value;

    GoodsActEnum(String name, int value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getKey() {
        return name;
    }

    @Override
    public String getValue() {
        return value + "";
    }
}
