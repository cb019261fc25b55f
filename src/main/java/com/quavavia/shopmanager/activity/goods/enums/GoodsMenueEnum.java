/*
 * Operations offered in a goods item menu, each pairing a label (getKey) with a string code
 * (getValue). The static factories return the option set for each case, and each NoJXC variant is
 * its partner without OPT_RECORD. Every factory builds a new array on each call, so a caller can
 * reorder or edit its copy without affecting the others.
 */
package com.quavavia.shopmanager.activity.goods.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

public enum GoodsMenueEnum implements IEnum {
    OPT_MODIFY("修改", "0"),
    OPT_DELETE("删除", "3"),
    /**
     * OPT_BAD appears in none of the factory arrays below, and the codes skip "1" and "2".
     */
    OPT_BAD("报损", "4"),
    OPT_PRINT("打印价签", "5"),
    OPT_RECORD("进销存记录", "6");

    public static GoodsMenueEnum[] getGoodsOffEnums() {
        return new GoodsMenueEnum[]{ OPT_DELETE, OPT_PRINT,  OPT_RECORD};
    }

    public static GoodsMenueEnum[] getGoodsOffEnumsNoJXC() {
        return new GoodsMenueEnum[]{ OPT_DELETE, OPT_PRINT};
    }

    public static GoodsMenueEnum[] getGoodsOffDEnums() {
        return new GoodsMenueEnum[]{OPT_MODIFY, OPT_DELETE, OPT_PRINT, OPT_RECORD};
    }

    public static GoodsMenueEnum[] getGoodsOffDEnumsNoJXC() {
        return new GoodsMenueEnum[]{OPT_MODIFY, OPT_DELETE, OPT_PRINT};
    }

    public static GoodsMenueEnum[] getGoodsOnDEnums() {
        return new GoodsMenueEnum[]{OPT_MODIFY, OPT_DELETE, OPT_PRINT, OPT_RECORD};
    }

    public static GoodsMenueEnum[] getGoodsOnDEnumsNoJXC() {
        return new GoodsMenueEnum[]{OPT_MODIFY, OPT_DELETE, OPT_PRINT};
    }

    /**
     * This is the smallest set: it offers neither OPT_MODIFY nor OPT_DELETE.
     */
    public static GoodsMenueEnum[] getGoodsOnEnums() {
        return new GoodsMenueEnum[]{OPT_PRINT, OPT_RECORD};
    }


    public static GoodsMenueEnum[] getGoodsOnEnumsNoJXC() {
        return new GoodsMenueEnum[]{OPT_PRINT};
    }

    public String name;
    public String value;

    GoodsMenueEnum(String name, String value) {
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
