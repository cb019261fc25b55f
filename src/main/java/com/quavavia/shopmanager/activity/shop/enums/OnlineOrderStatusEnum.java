/*
 * Lists the online order states and pairs each with a display label and an integer code from 0 to
 * 4. Through IEnum the label is the key and the code, as a string, is the value, and getEnum maps
 * a code back to its constant.
 */
package com.quavavia.shopmanager.activity.shop.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * 在线订单状态 枚举类
 */
public enum OnlineOrderStatusEnum implements IEnum {
    PENDING("待配送", 0), SENDING("配送中", 1), COMPLETED("已完成", 2), CANCLELLED("已取消",
            3), REJECTED("已拒绝", 4);

    public String name;
    public int value;

    OnlineOrderStatusEnum(String msg, int typeCode) {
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
     * Scans values() in order and returns the first constant whose code matches. A code outside
     * 0–4, e.g. 7, yields null, so callers must check for it.
     */
    public static OnlineOrderStatusEnum getEnum(int value){
        OnlineOrderStatusEnum result = null;
        OnlineOrderStatusEnum[] arrayOfType = values();
        for (OnlineOrderStatusEnum orderStatusEnum : arrayOfType) {
            if (orderStatusEnum.value == value) {
                result = orderStatusEnum;
                break;
            }
        }
        return result;
    }
}
