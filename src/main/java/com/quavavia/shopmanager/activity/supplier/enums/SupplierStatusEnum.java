/*
 * Pairs each supplier status label, from getKey, with its code, which getValue returns as text.
 */
package com.quavavia.shopmanager.activity.supplier.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * 供应商启用状态，作为 status 发送；全部不发送
 */
public enum SupplierStatusEnum implements IEnum {
    ALL("全部", -1),
    ENABLE("启用", 1),
    DISABLE("停用", 2);

    public String name;
    public int value;

    SupplierStatusEnum(String name, int value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getKey() {
        return name;
    }

    @Override
    public String getValue() {
        // ALL is marked by -1 and maps to null, while DISABLE yields "2".
        return value == -1 ? null : value + "";
    }
}
