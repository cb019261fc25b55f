/*
 * Lists the goods-change record types, each with a Chinese display label and a numeric code. IEnum
 * exposes them with the label as key and the code as a string value, and getTypeEnum turns a code
 * back into its constant.
 */
package com.quavavia.shopmanager.activity.message.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

public enum GoodsChangeTypeEnum implements IEnum {
    ALLOCATE_IN("调入单", 1), ALLOCATE_FROM("调出单",2), COST_CHANGE("进价变动",3), SALES_CHANGE("售价变动 ",4), GOODS_BAD("报损",5), GOODS_DOWN("商品下架",6), GOODS_DELETE("商品删除",7), HEADER_ALLOCATE("调拨单", 8);
    public String name;
    public int value;

    GoodsChangeTypeEnum(String name, int value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getKey() {
        return name;
    }

    @Override
    public String getValue() {
        // For example, HEADER_ALLOCATE gives "8".
        return value+"";
    }
    /**
     * 根据类型的value获取对应的枚举，找不到时返回ALLOCATE_IN
     */
    public static GoodsChangeTypeEnum getTypeEnum(int value) {
        // The scan starts from ALLOCATE_IN, so unknown codes such as 0 or 9 fall back to it. The
        // codes are distinct, so break leaves at the only match.
        GoodsChangeTypeEnum goodsChangerTypeEnum = ALLOCATE_IN;
        GoodsChangeTypeEnum[] goodsChangeTypeEunms = values();
        for (GoodsChangeTypeEnum goodsChanTypeEnum : goodsChangeTypeEunms) {
            if (goodsChanTypeEnum.value == value) {// 对应了则赋值
                goodsChangerTypeEnum = goodsChanTypeEnum;
                break;
            }
        }
        return goodsChangerTypeEnum;
    }
}
