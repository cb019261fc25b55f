/*
 * Filter choices for searching a supplier's transaction records, each with a label and a numeric
 * code.
 */
package com.quavavia.shopmanager.activity.supplier.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * 供应商交易记录搜索账单类型
 * 0表示全部，1表示进货单，2表示退货单
 */

public enum SupplierSearchBillsTypeEnum implements IEnum {
    ALL("全部", 0),
    PURCHASE("进货单", 1),
    REFUND("退货单", 2);

    public String name;
    public int value;

    SupplierSearchBillsTypeEnum(String name, int value) {
        this.name = name;
        this.value = value;

    }

    @Override
    public String getKey() {
        return name;
    }

    /**
     * ALL has code 0 rather than -1, so each constant as declared yields text, e.g. PURCHASE gives
     * "1".
     */
    @Override
    public String getValue() {
        return value == -1 ? null : value + "";
    }
}
