package com.quavavia.shopmanager.activity.inventory.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * Inventory state of goods in a list, each state pairing a display label with a code.
 * InventoryGoodsFragment checks UN_INVENTORY to tell the pending tab from the done tab. getKey
 * exposes the label and getValue exposes the code as a string.
 */
public enum InventoryGoodsTypeEnum implements IEnum {

    UN_INVENTORY("未盘", 0),
    INVENTORYED("已盘", 1),
    CARD_INVENTORYED("盘点单已完成", 2);

    public String name;

    public int value;

    InventoryGoodsTypeEnum(String name, int value) {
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
