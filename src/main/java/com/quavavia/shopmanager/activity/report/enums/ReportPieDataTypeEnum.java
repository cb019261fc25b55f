/*
 * Selects amount or count data for a pie chart. getKey gives the label and getValue the code as
 * text: PRICE is "1" and NUM is "2".
 */
package com.quavavia.shopmanager.activity.report.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * 饼图数据的类型：金额或数量
 */
public enum ReportPieDataTypeEnum implements IEnum {
    PRICE("金额", 1),
    NUM("数量", 2);

    public String name;
    public int value;

    ReportPieDataTypeEnum(String name, int value) {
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
