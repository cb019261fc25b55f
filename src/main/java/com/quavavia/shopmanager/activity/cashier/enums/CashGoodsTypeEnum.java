/*
 * Lists the kinds of goods line on the cashier page: normal, gift, discount, exchange and no
 * barcode. Each pairs a Chinese label with a code from 0 to 4, exposed through IEnum as key and
 * value.
 */
package com.quavavia.shopmanager.activity.cashier.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * 收银页面商品类型枚举
 */
public enum CashGoodsTypeEnum implements IEnum {

    /**
     * 正常
     */
    NORAML("正常", 0),

    /**
     * 赠送
     */
    SEND("赠送", 1),

    /**
     * 优惠
     */
    DISSCOUNT("优惠", 2),

    /**
     * 兑换
     */
    EXCHANGE("兑换", 3),

    /**
     * 无码
     */
    NO_BARCODE("无码", 4);

    public String name;
    public int value;

    CashGoodsTypeEnum(String name, int value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getKey() {
        return name;
    }

    @Override
    public String getValue() {
        // Returns the code as decimal text, so EXCHANGE gives "3".
        return value + "";
    }
}
