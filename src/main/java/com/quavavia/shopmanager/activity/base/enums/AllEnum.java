/*
 * Holds only ALL; getKey gives its label "全部" and getValue gives its code as the string "0".
 */
package com.quavavia.shopmanager.activity.base.enums;

/**
 * 单据类型为全部时的状态：只有全部
 */
public enum AllEnum implements IEnum {
    ALL("全部", 0);

    public String name;
    public int value;

    AllEnum(String name, int value) {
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
