/*
 * Stock-take card operations, each with a label and a code from 1 to 3 that getValue returns as
 * text, for example FINISH gives "3".
 */
package com.quavavia.shopmanager.activity.inventory.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * 盘点单操作：新建、暂停、完成，各对应一个接口
 */
public enum InventoryCardOperaEnum implements IEnum {
    NEW_CREATE("新建盘点", 1),
    PAUSE("暂停盘点", 2),
    FINISH("完成盘点", 3);

    public String name;
    public int value;

    InventoryCardOperaEnum(String name, int value) {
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
