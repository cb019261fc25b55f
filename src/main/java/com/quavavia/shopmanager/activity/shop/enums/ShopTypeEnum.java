/*
 * Pairs each shop type's Chinese label, from getKey, with its numeric code, which getValue returns
 * as text.
 */
package com.quavavia.shopmanager.activity.shop.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * 店铺类型 shop_type：1 标准版，2 免费版，3 总部
 */
public enum ShopTypeEnum implements IEnum {
    STANDARD("标准版", 1),
    FREE("免费版", 2),
    HEADER("总部", 3);

    public String name;
    public int value;

    ShopTypeEnum(String name, int value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getKey() {
        return name;
    }

    @Override
    public String getValue() {
        // Appending an empty string gives the decimal text, so HEADER yields "3".
        return value + "";
    }
}
