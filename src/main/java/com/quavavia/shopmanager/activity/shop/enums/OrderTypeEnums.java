/*
 * Order type states coded 1 to 5, one higher than the matching OnlineOrderStatusEnum codes;
 * getValue returns the code as a string, e.g. SENDING gives "2".
 */
package com.quavavia.shopmanager.activity.shop.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * Title: 订单类型枚举<p>
 * Description: 1-待处理 2-配送中 3-已完成 4-已取消 5-已拒绝<p>
 */
public enum OrderTypeEnums implements IEnum {
    PENDING("待处理", 1), SENDING("配送中", 2), COMPLETED("已完成", 3), CANCLELLED("已取消", 4), REJECTED("已拒绝", 5);

    public String name;
    public int value;

    OrderTypeEnums(String msg, int typeCode) {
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
}
