/*
 * Filters stored-value transactions by kind. getKey gives the label and getValue the code as text,
 * running from "0" for ALL through "3" for REFUND in declaration order.
 */
package com.quavavia.shopmanager.activity.report.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * 储值交易类型筛选，作为 type 发送，0 为全部
 */
public enum TradingStatusEnum implements IEnum {
    ALL("全部", 0),
    RECHARGE("充值", 1),
    CONSUME("消费", 2),
    REFUND("退款", 3);

    public String name;
    public int value;

    TradingStatusEnum(String name, int value) {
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
