/*
 * Inventory status filters, each pairing a label with a string code that getValue returns.
 */
package com.quavavia.shopmanager.activity.goods.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

public enum InventoryStatusEnum implements IEnum {
    /**
     * The code is the four-letter text "null", not a Java null, so getValue never returns null for
     * this constant.
     */
    INV_ALL("全部", "null"),
    INV_NORMAL("正常", "1"),
    INV_SHORT("不足", "2"),
    INV_EXCESS("过剩", "3"),
    INV_ABNORMAL("异常", "4");

    public String name;
    public String value;

    InventoryStatusEnum(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getKey() {
        return name;
    }

    @Override
    public String getValue() {
        return value;
    }
}
