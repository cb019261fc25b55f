/*
 * TOTAL is coded 1 and UN_TOTAL 2; getKey returns the label and getValue the code as a string, so
 * UN_TOTAL gives "2".
 */
package com.quavavia.shopmanager.activity.bills.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * 单据合计方式：TOTAL 合计整单，UN_TOTAL 记下列表以外的部分
 */
public enum BillsCaludateTypeEnum implements IEnum {
    TOTAL("合计", 1),
    UN_TOTAL("未合计部分", 2);

    public String name;
    public int value;

    BillsCaludateTypeEnum(String name, int value) {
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
