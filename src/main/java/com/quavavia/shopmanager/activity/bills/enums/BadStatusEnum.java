/*
 * Lists loss-report bill statuses, each with a display label and an int code from 0 to 2, and
 * provides a reverse lookup by code.
 */
package com.quavavia.shopmanager.activity.bills.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

public enum BadStatusEnum implements IEnum {
    ALL("全部", 0), UN_FIRM("待确认", 1), FINISHED("已报损", 2);

    public String name;
    public int value;

    private BadStatusEnum(String name, int value) {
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

    /**
     * The first matching constant wins; any code other than 1 or 2, for example 7, returns ALL, as
     * does 0 itself.
     */
    public static BadStatusEnum getTypeEnum(int value) {
        BadStatusEnum badStatu = ALL;
        for (BadStatusEnum statu : values()) {
            if (statu.value == value) {
                badStatu = statu;
                break;
            }
        }
        return badStatu;
    }
}
