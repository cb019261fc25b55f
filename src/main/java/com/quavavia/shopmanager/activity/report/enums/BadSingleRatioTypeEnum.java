/*
 * Picks which share the loss report shows. getKey returns the label and getValue the type code as
 * text: "1" for AMOUNT_RATIO and "2" for NUM_RATIO.
 */
package com.quavavia.shopmanager.activity.report.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * 报损占比的指标，作为 type 发送
 */
public enum BadSingleRatioTypeEnum implements IEnum {
    AMOUNT_RATIO("金额占比", 1),
    NUM_RATIO("数量占比", 2);

    public String name;
    public int value;

    BadSingleRatioTypeEnum(String name, int value) {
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
