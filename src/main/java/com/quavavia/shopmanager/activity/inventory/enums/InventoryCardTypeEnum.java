package com.quavavia.shopmanager.activity.inventory.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * Inventory card types, each pairing a display label with an integer code. ALL is code 0, and the
 * two concrete types are 1 and 2. getKey returns the label and getValue returns the code as a
 * string.
 */
public enum InventoryCardTypeEnum implements IEnum {

    ALL("全部", 0),
    NORMAL("正常盘点单", 1),
    EXCEPTION("负库存盘点单", 2);

    public String name;

    public int value;

    InventoryCardTypeEnum(String name, int value) {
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
