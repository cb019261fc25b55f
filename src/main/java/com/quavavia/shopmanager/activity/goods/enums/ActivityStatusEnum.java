/*
 * Activity states, each pairing a label with an integer code. getKey gives the label, and getValue
 * gives the code as a decimal string, so ACT_UN_START yields "-1".
 */
package com.quavavia.shopmanager.activity.goods.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

public enum ActivityStatusEnum implements IEnum {
    ACT_NULL("无活动", 0),
    ACT_NORAML("正常", 1),
    ACT_UN_START("活动未开始", -1),
    ACT_OVER("活动已结束", -2);

    public String name;
    public int value;

    ActivityStatusEnum(String name, int value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getKey() {
        return name;
    }

    @Override
    public String getValue() {
        return value+"";
    }
}
