/*
 * Chooses the return trend measure. getKey gives the label and getValue turns the int code into
 * text: "1" for AMOUNT and "2" for ORDER_NUM.
 */
package com.quavavia.shopmanager.activity.report.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * 退货趋势的指标
 */
public enum ReportReturnRatioEnum implements IEnum {
    AMOUNT("退货金额", 1),
    ORDER_NUM("退货单数", 2);

    public String name;
    public int value;

    ReportReturnRatioEnum(String name, int value) {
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
