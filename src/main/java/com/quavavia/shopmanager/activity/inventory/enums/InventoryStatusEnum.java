/*
 * Profit or loss state of an inventoried item, with codes 0 through 3.
 * InventoryedGoodsRecordActivity compares these codes against a goods model's stock_status. getKey
 * returns the label and getValue returns the code as a decimal string.
 */
package com.quavavia.shopmanager.activity.inventory.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * 盘点状态枚举类
 */
public enum InventoryStatusEnum implements IEnum {

    NO("未盈亏", 0),
    RPOFIT("盈", 1),
    LOSS("亏", 2),
    UN_INVENTORY("未盘点", 3);

    public String name;

    public int value;

    InventoryStatusEnum(String name, int value) {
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
