/*
 * Goods category filter, with getValue turning the numeric code into text; unlike the sale-status
 * filter, ALL is sent as "0" rather than dropped.
 */
package com.quavavia.shopmanager.activity.goods.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * 商品类别 goods_type：0 全部，1 普通商品，2 组合商品
 */
public enum GoodsTypeEnum implements IEnum {
    TYPE_ALL("全部", 0),
    TYPE_NORMAL("普通商品", 1),
    TYPE_GROUP("组合商品", 2);

    public String name;
    public int value;

    GoodsTypeEnum(String name, int value) {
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
