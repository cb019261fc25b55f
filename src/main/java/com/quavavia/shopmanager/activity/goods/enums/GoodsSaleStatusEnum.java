/*
 * Goods sale-status filter whose getValue gives the request value, or null for ALL so that callers
 * leave the filter out.
 */
package com.quavavia.shopmanager.activity.goods.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * 商品上下架状态筛选，作为 sale_status 发送；全部不发送
 */
public enum GoodsSaleStatusEnum implements IEnum {
    ALL("全部", -1),
    ON_SALE("在售", 1),
    OFF_SALE("已下架", 2);

    public String name;
    public int value;

    GoodsSaleStatusEnum(String name, int value) {
        this.name = name;
        this.value = value;
    }

    /**
     * 免费商户的商品状态。每次返回新数组。
     */
    public static GoodsSaleStatusEnum[] getGoodsStatusFreeEnums() {
        // Free merchants get ALL and ON_SALE only, which leaves out OFF_SALE.
        return new GoodsSaleStatusEnum[]{ALL, ON_SALE};
    }

    @Override
    public String getKey() {
        return name;
    }

    @Override
    public String getValue() {
        // -1 marks ALL; for example ON_SALE gives "1" and ALL gives null.
        return value == -1 ? null : value + "";
    }
}
