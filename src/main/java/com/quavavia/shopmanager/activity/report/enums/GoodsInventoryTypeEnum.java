/*
 * Picks the inventory share measure. getKey returns the label and getValue the int code as decimal
 * text: "1" for TOTAL_WORTH and "2" for TOTAL_COST.
 */
package com.quavavia.shopmanager.activity.report.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * 库存占比的指标，作为 type 发送
 */
public enum GoodsInventoryTypeEnum implements IEnum {
    TOTAL_WORTH("总价值占比", 1),
    TOTAL_COST("总成本占比", 2);

    public String name;
    public int value;

    GoodsInventoryTypeEnum(String name, int value) {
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
