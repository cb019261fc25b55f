/*
 * SYSTEM is coded 1 and NOT_SYSTEM 2; getKey returns the label and getValue the code as a decimal
 * string, "1" or "2".
 */
package com.quavavia.shopmanager.activity.base.enums;

/**
 * 推送通知条的背景类型
 */
public enum PushBgEnum implements IEnum {
    SYSTEM("系统消息", 1),
    NOT_SYSTEM("业务消息", 2);

    public String name;
    public int value;

    PushBgEnum(String name, int value) {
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
