/*
 * Lists how a cashier line can be split: not split, the bought part, the gifted part, or all
 * gifted. Each pairs a Chinese label with a code from -1 to 2.
 */
package com.quavavia.shopmanager.activity.cashier.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * @Description: 收银页面拆分类型枚举
 */
public enum CashSpitTypeEnum implements IEnum {

    /** 没有拆分 */
    NO_SPLIT("没有拆分", -1),

    /** 拆分后买的商品 */
    SPLIT_BUY("拆分后买的商品", 0),

    /** 拆分后赠的商品 */
    SPLIT_SEND("拆分后赠的商品", 1),

    /** 拆分后全部为赠的商品 */
    SPLIT_ALL_SEND("拆分后全部为赠的商品", 2);

    public String name;
    public int value;

    CashSpitTypeEnum(String name, int value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getKey() {
        return name;
    }

    @Override
    public String getValue() {
        // Returns the code as decimal text, so NO_SPLIT gives "-1".
        return value + "";
    }
}
