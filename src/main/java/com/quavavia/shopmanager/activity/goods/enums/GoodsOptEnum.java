/*
 * Actions in the goods page menu; getValue returns the stored string, "1" for adding goods and "2"
 * for syncing to stores.
 */
package com.quavavia.shopmanager.activity.goods.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * 商品页右上角的操作：值为1新增商品，其他为同步到门店
 */
public enum GoodsOptEnum implements IEnum {
    ADD_GOODS("新增商品", "1"),
    SYNC_GOODS("同步到门店", "2");

    public String name;
    public String value;

    GoodsOptEnum(String name, String value) {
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
