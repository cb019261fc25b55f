/*
 * Pairs each cash type's Chinese label, from getKey, with its numeric code, which getValue returns
 * as text.
 */
package com.quavavia.shopmanager.activity.staff.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * 交接班记录的收银方式 cash_type，0 为全部
 */
public enum CashTypeEnum implements IEnum {
    ALL("全部", 0),
    POS("收银机", 1),
    PHONE("手机", 2);

    public String name;
    public int value;

    CashTypeEnum(String name, int value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getKey() {
        return name;
    }

    @Override
    public String getValue() {
        // ALL yields "0" just like the other constants, with no special case here.
        return value + "";
    }
}
