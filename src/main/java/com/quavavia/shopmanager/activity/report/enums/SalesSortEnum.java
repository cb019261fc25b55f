/*
 * Lists the sort choices for a sales report, each pairing a display label returned by getKey with
 * a sort string of the form field:direction returned by getValue.
 */
package com.quavavia.shopmanager.activity.report.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

public enum SalesSortEnum implements IEnum {

    /**
     * Each field comes as a pair: the desc constant first, then asc. For example, sale_amount:desc
     * is followed by sale_amount:asc.
     */
    SALES_AMOUNT_FH("销售额从高到低", "sale_amount:desc"),
    SALES_AMOUNT_FL("销售额从低到高", "sale_amount:asc"),
    SALES_NUM_FH("销售单从高到低", "sale_num:desc"),
    SALES_NUM_FL("销售单从低到高", "sale_num:asc"),
    SALES_PROFIT_FH("毛利从高到低", "profit:desc"),
    SALES_PROFIT_FL("毛利从低到高", "profit:asc");

    public String name;
    public String value;

    SalesSortEnum(String name, String value) {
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
