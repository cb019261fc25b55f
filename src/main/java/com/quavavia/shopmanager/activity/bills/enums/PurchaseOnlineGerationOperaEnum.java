/*
 * CANCEL, FIRM and COMLETED are coded 1, 2 and 3; getKey returns the label and getValue the code
 * as a string, such as "2" for FIRM.
 */
package com.quavavia.shopmanager.activity.bills.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * 在线采购/代下单订单的操作
 */
public enum PurchaseOnlineGerationOperaEnum implements IEnum {
    CANCEL("取消订单", 1),
    FIRM("确认订单", 2),
    COMLETED("完成订单", 3);

    public String name;
    public int value;

    PurchaseOnlineGerationOperaEnum(String name, int value) {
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
