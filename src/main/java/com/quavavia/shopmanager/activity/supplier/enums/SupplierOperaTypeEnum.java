/*
 * Pairs each supplier action's Chinese label, from getKey, with its numeric code, which getValue
 * returns as text.
 */
package com.quavavia.shopmanager.activity.supplier.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * 供应商详情的操作
 */
public enum SupplierOperaTypeEnum implements IEnum {
    MODIFY("编辑", 1),
    DELETE("删除", 2);

    public String name;
    public int value;

    SupplierOperaTypeEnum(String name, int value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getKey() {
        return name;
    }

    @Override
    public String getValue() {
        // Appending an empty string gives the decimal text, so DELETE yields "2".
        return value + "";
    }
}
