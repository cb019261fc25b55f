/*
 * Goods activity types, each with a display name and a numeric code that getValue returns as text,
 * for example ACT_HUI gives "2".
 */
package com.quavavia.shopmanager.activity.goods.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * 商品上的活动类型 activity_type
 */
public enum ActivityTypeEnum implements IEnum {
    ACT_NULL("无活动", 0),
    ACT_TE("特价", 1),
    ACT_HUI("惠赠", 2);

    public String name;
    public int value;

    ActivityTypeEnum(String name, int value) {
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
