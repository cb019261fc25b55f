/*
 * Pairs each staff action's Chinese label, from getKey, with a code that is already stored as a
 * string.
 */
package com.quavavia.shopmanager.activity.staff.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * 员工详情的操作：值为1编辑，其他为删除
 */
public enum StaffOptEnum implements IEnum {
    MODIFY("编辑", "1"),
    DELETE("删除", "2");

    public String name;
    public String value;

    StaffOptEnum(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getKey() {
        return name;
    }

    @Override
    public String getValue() {
        // The stored string is returned as it is, so MODIFY gives "1".
        return value;
    }
}
