/*
 * Chooses single-shop or head-office scope. getKey gives the label and getValue the code as text:
 * "1" for SINGLE_SHOP and "2" for HEADER_SHOP.
 */
package com.quavavia.shopmanager.activity.report.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * 报表统计范围，作为 analysis_type 发送
 */
public enum ReportTypeEnum implements IEnum {
    SINGLE_SHOP("单店", 1),
    HEADER_SHOP("总部", 2);

    public String name;
    public int value;

    ReportTypeEnum(String name, int value) {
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
