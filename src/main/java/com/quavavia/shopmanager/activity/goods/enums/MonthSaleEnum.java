/*
 * Monthly-sales sort options whose value string goes out unchanged; ALL holds null, so getValue
 * returns null and no sort is sent.
 */
package com.quavavia.shopmanager.activity.goods.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * 月销量排序，值作为 sort_index 发送；全部不发送
 */
public enum MonthSaleEnum implements IEnum {
    ALL("全部", null),
    SALES_DESC("从高到低", "month_sales:desc"),
    SALES_ASC("从低到高", "month_sales:asc");

    public String name;
    public String value;

    MonthSaleEnum(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getKey() {
        return name;
    }

    @Override
    public String getValue() {
        return value;
    }
}
