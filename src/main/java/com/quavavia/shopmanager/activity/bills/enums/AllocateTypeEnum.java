/*
 * ALLOCATE_IN is coded 1 and ALLOCATE_OUT 2; getKey returns the Chinese label and getValue the
 * code as a string, "1" or "2".
 */
package com.quavavia.shopmanager.activity.bills.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * 调拨单类型
 */
public enum AllocateTypeEnum implements IEnum {
    ALLOCATE_IN("调入", 1),
    ALLOCATE_OUT("调出", 2);

    public String name;
    public int value;

    AllocateTypeEnum(String name, int value) {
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
