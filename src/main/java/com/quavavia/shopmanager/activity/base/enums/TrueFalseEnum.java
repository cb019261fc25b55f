/*
 * TRUE is coded 1 and FALSE 0; getKey returns the label, and getValue() returns the code as "1" or
 * "0".
 */
package com.quavavia.shopmanager.activity.base.enums;

/**
 * 是否标志，发送给后台时 是=1 否=0
 */
public enum TrueFalseEnum implements IEnum {
    TRUE("是", 1),
    FALSE("否", 0);

    public String name;
    public int value;

    TrueFalseEnum(String name, int value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Static overload that returns the int code, not a string: getValue(true) is 1 and
     * getValue(false) is 0.
     */
    public static int getValue(boolean isTrue) {
        return isTrue ? TRUE.value : FALSE.value;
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
