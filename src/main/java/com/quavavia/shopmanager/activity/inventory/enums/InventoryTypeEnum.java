/*
 * Filter for goods inside a stock-take card; getValue returns 0 for not counted and 1 for counted,
 * as text.
 */
package com.quavavia.shopmanager.activity.inventory.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * 盘点单内搜索商品的类型，作为 type 发送
 */
public enum InventoryTypeEnum implements IEnum {
    UN_INVENTORY("未盘点", 0),
    INVENTORYED("已盘点", 1);

    public String name;
    public int value;

    InventoryTypeEnum(String name, int value) {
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
