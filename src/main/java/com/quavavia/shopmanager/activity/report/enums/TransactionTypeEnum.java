/*
 * Lists transaction record types (all, sales orders, return orders) with numeric ids. getKey gives
 * the label, getValue gives the id as a string, and getTypeEnum maps an id back to its constant.
 */
package com.quavavia.shopmanager.activity.report.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * 页面名称：交易记录类型
 * <p/>
 */
public enum TransactionTypeEnum implements IEnum {

    ALL("全部", 0),
    SALES_ORDER("销售订单", 1),
    SALES_RETURN_ORDER("退货订单", 2);

    public String name;
    public int    value;

    TransactionTypeEnum(String name, int id) {
        this.name = name;
        this.value = id;
    }

    @Override
    public String getKey() {
        return name;
    }

    @Override
    public String getValue() {
        // Concatenating with an empty string turns the id into text, so SALES_RETURN_ORDER gives
        // "2".
        return value + "";
    }

    /**
     * Scans values() in declaration order and returns the first constant whose id matches, so 1
     * gives SALES_ORDER. An unknown id such as 5 gives null, which callers must handle.
     */
    public static TransactionTypeEnum getTypeEnum(int id) {
        TransactionTypeEnum transactionTypeEnum = null;
        TransactionTypeEnum[] transactionTypeEnums = values();
        for (TransactionTypeEnum enu : transactionTypeEnums) {
            if (enu.value == id) {
                transactionTypeEnum = enu;
                break;
            }
        }
        return transactionTypeEnum;
    }
}
