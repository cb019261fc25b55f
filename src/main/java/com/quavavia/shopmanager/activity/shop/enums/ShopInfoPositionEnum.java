/*
 * Two positions on a shop info page, basic info at 0 and online info at 1; getTypeEnum turns a
 * position number back into its constant.
 */
package com.quavavia.shopmanager.activity.shop.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * 店铺信息页位置
 */

public enum ShopInfoPositionEnum implements IEnum {
    BASIC_INFO("基本信息",0),ONLINE_INFO("网店信息",1);//0-基本信息 1-网店信息

    public String name;
    public int value;

    ShopInfoPositionEnum(String msg, int typeCode) {
        this.name = msg;
        this.value = typeCode;
    }


    @Override
    public String getKey() {
        return name;
    }

    @Override
    public String getValue() {
        return "" + value;
    }
    /**
     * A linear scan that returns null for any number other than 0 or 1, e.g. an index of 2, so
     * callers must handle a missing match.
     */
    public static ShopInfoPositionEnum getTypeEnum(int unionType) {
        ShopInfoPositionEnum result = null;
        ShopInfoPositionEnum[] arrayOfType = values();
        for (int i = 0; i < arrayOfType.length; i++) {
            if (unionType == arrayOfType[i].value) {
                result = arrayOfType[i];

                break;
            }
        }
        return result;
    }
}
