/*
 * UN_CHECK is coded 0 and CHECKED 1; getKey returns the label and getValue the code as a string,
 * so CHECKED gives "1".
 */
package com.quavavia.shopmanager.activity.bills.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * 采购验货状态，作为 goods_check_type 发送
 */
public enum PurchaseCheckTypeEnum implements IEnum {
    UN_CHECK("未验货", 0),
    CHECKED("已验货", 1);

    /**
     * This public field, not name(), holds the Chinese label; name() still gives UN_CHECK or
     * CHECKED.
     */
    public String name;
    public int value;

    PurchaseCheckTypeEnum(String name, int value) {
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
