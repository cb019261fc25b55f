/*
 * Five operations to apply when permission is insufficient, each with a Chinese label as key and a
 * numeric code.
 */
package com.quavavia.shopmanager.activity.base.enums;

/**
 * 权限不足时的操作
 */
public enum AuthOperaEnum implements IEnum {

    PROMPT("提示", 1),
    SHOW_HIDE_VIEW("显示隐藏view", 2),
    MARK("权限不足", 3),
    CLICKABLE("拦截", 4),
    HIDE_SHOW_VIEW("隐藏显示view", 5);

    public String name;
    public int value;

    AuthOperaEnum(String strName, int intValue) {
        this.name = strName;
        this.value = intValue;
    }

    @Override
    public String getKey() {
        return this.name;
    }

    @Override
    public String getValue() {
        // The int code is returned as a string to fit IEnum, e.g. PROMPT gives "1".
        return this.value + "";
    }
}
