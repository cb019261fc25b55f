/*
 * Kinds of sale for a goods line, each pairing a label with an integer code from 1 to 4 that
 * getValue returns as a decimal string; for example, DISCOUNT gives "4".
 */
package com.quavavia.shopmanager.activity.goods.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

public enum GoodsSalesTypeEnum implements IEnum {
    NORMAL("正常购买", 1),
    ZENG("赠品", 2),
    VIP("会员兑换", 3),
    DISCOUNT("打折",4);

    public String name;
    public int value;

    GoodsSalesTypeEnum(String name, int value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getKey() {
        return name;
    }

    @Override
    public String getValue() {
        return value+"";
    }
}
