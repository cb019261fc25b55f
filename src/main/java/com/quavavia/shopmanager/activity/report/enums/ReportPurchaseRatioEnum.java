/*
 * Chooses the purchase trend measure. getKey gives the label and getValue turns the int code into
 * text: "1" for AMOUNT and "2" for ORDER_NUM.
 */
package com.quavavia.shopmanager.activity.report.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * 采购趋势的指标
 */
public enum ReportPurchaseRatioEnum implements IEnum {
    AMOUNT("采购金额", 1),
    ORDER_NUM("采购单数", 2);

    public String name;
    public int value;

    ReportPurchaseRatioEnum(String name, int value) {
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
