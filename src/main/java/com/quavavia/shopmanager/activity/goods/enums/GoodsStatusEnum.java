/*
 * Stock status filters, each pairing a label with a string code. The codes are out of order:
 * STATUS_UNDER_STOCK is "4" and STATUS_STOCK_NEG is "3".
 */
package com.quavavia.shopmanager.activity.goods.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

public enum GoodsStatusEnum implements IEnum {
    STATUS_ALL("全部", "0"),
    STATUS_UNDER_STOCK("库存不足", "4"),
    STATUS_STOCK_NEG("负库存", "3");

    /**
     * Returns a new array that leaves out STATUS_UNDER_STOCK.
     */
    public static GoodsStatusEnum[] getGoodsStatusFreeEnums() {
        return new GoodsStatusEnum[]{ STATUS_ALL, STATUS_STOCK_NEG};
    }

    public String name;
    public String value;

    GoodsStatusEnum(String name, String value) {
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
