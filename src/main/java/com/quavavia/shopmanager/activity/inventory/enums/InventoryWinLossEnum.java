/*
 * Gain and loss filter for counted goods; getValue returns null for ALL, so callers omit it, and
 * "1" or "2" otherwise.
 */
package com.quavavia.shopmanager.activity.inventory.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * 已盘商品的盈亏筛选，作为 stock_status 发送；全部不发送
 */
public enum InventoryWinLossEnum implements IEnum {
    ALL("全部", -1),
    WIN("盘盈", 1),
    LOSS("盘亏", 2);

    public String name;
    public int value;

    InventoryWinLossEnum(String name, int value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getKey() {
        return name;
    }

    @Override
    public String getValue() {
        return value == -1 ? null : value + "";
    }
}
