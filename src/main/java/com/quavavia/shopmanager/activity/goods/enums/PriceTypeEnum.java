/*
 * Pricing-method filter; getValue returns every code as text, ALL included as "-1", so callers
 * must drop that value themselves.
 */
package com.quavavia.shopmanager.activity.goods.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * 计价方式 is_weight：0 计件，1 称重；全部为 -1，调用方改为不发送
 */
public enum PriceTypeEnum implements IEnum {
    TYPE_ALL("全部", -1),
    TYPE_PACKAGE("计件", 0),
    TYPE_WEIGHT("称重", 1);

    public String name;
    public int value;

    PriceTypeEnum(String name, int value) {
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
