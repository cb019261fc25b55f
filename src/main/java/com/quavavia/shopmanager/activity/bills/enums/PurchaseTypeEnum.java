/*
 * Lists purchase source types, each with a label and a code from 0 to 3; getTypeEnum maps a code
 * back, and getOnlineGeration lists two of the labels.
 */
package com.quavavia.shopmanager.activity.bills.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

public enum PurchaseTypeEnum implements IEnum {
    ALL("全部", 0), ONLINE("在线采购", 1), GENERATION("代下单", 2), DEFINE("自定义进货单", 3);

    public String name;
    public int value;

    private PurchaseTypeEnum(String name, int value) {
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


    /**
     * The first matching code wins; an unmatched code such as 4 gives ALL.
     */
    public static PurchaseTypeEnum getTypeEnum(int type) {
        PurchaseTypeEnum typeEnum = ALL;
        for (PurchaseTypeEnum type1 : values()) {
            if (type1.value == type) {
                typeEnum = type1;
                break;
            }
        }
        return typeEnum;
    }


    /**
     * Returns a new array with GENERATION's label first and ONLINE's label second, the reverse of
     * their code order (2, then 1).
     */
    public static String[] getOnlineGeration() {
        return new String[]{GENERATION.getKey(), ONLINE.getKey()};
    }
}
