/*
 * Filter values for inventory card status. Each constant pairs a display label with an integer
 * code. getTypeEnum maps a code back to its constant.
 */
package com.quavavia.shopmanager.activity.inventory.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

public enum InventoryCardStatusEnum implements IEnum {
    ALL("全部", 0),
    FINISHED("已完成", 2),
    UN_FINISHED("未完成", 1);

    public String name;

    public int value;

    /**
     * The integer is the code that getValue and getTypeEnum work with. The string is the label
     * that getKey returns.
     */
    InventoryCardStatusEnum(String name, int value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getKey() {
        return name;
    }

    @Override
    public String getValue() {
        // Returns the code as a decimal string, so FINISHED yields "2".
        return value + "";
    }

    /**
     * Scans values() in declaration order and returns the first constant whose code matches. An
     * unknown code returns ALL: for example, getTypeEnum(1) gives UN_FINISHED, while
     * getTypeEnum(7) gives ALL.
     */
    public static InventoryCardStatusEnum getTypeEnum(int value) {

        InventoryCardStatusEnum result = ALL;

        for (InventoryCardStatusEnum type : values()) {
            if (type.value == value) {
                result = type;
                break;
            }
        }

        return result;
    }
}
