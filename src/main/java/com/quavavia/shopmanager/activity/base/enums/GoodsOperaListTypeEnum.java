/*
 * Two list types, CHCEK_GOODS coded 1 and INVENTORY_GOODS coded 2; getKey returns the Chinese
 * label and getValue returns the code as a string, "1" or "2".
 */
package com.quavavia.shopmanager.activity.base.enums;

/**
 * 商品操作列表类型：采购验货商品、盘点商品
 */
public enum GoodsOperaListTypeEnum implements IEnum {
    CHCEK_GOODS("验货商品", 1),
    INVENTORY_GOODS("盘点商品", 2);

    public String name;
    public int value;

    GoodsOperaListTypeEnum(String name, int value) {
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
