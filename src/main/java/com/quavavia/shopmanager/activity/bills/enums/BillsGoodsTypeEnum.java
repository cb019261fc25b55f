/*
 * Lists the four bill kinds, with codes 1 to 4 and display labels; getValue gives the code as
 * text, so BAD gives "4". This enum has no ALL constant and no lookup by code.
 */
package com.quavavia.shopmanager.activity.bills.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

public enum BillsGoodsTypeEnum implements IEnum, Cloneable {
    PURCHASE("进货单", 1), ALLOCATE("调拨单", 2), REFUND("退货单", 3), BAD("报损单", 4);

    public String name;
    public int value;

    private BillsGoodsTypeEnum(String name, int value) {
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

}
