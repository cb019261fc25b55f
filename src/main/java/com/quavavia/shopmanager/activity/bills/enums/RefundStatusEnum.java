/*
 * Lists refund statuses, each pairing a display label with an integer code, and exposes them
 * through IEnum with the label as key and the code as value; getTypeEnum maps a code back to its
 * constant.
 */
package com.quavavia.shopmanager.activity.bills.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * 退货 状态枚举类
 */
public enum  RefundStatusEnum implements IEnum {

    ALL("全部",0),
    UN_FIRM("待确认", 1),
    FINISHED("已完成", 2);

    public String name;
    public int value;
    RefundStatusEnum(String name,int value) {
        this.name= name;
        this.value = value;
    }

    @Override
    public String getKey() {
        return name;
    }

    @Override
    public String getValue() {
        // Turns the int code into its decimal string, so FINISHED yields "2".
        return value + "";
    }

    /**
     * 根据value 获取对应的 type，找不到时返回 ALL
     */
    public static RefundStatusEnum getTypeEnum(int value){
        // Starting from ALL means an unmatched code such as 5 or -1 returns ALL instead of null,
        // and code 0 matches ALL anyway.
        RefundStatusEnum result = RefundStatusEnum.ALL;
        for (RefundStatusEnum item : RefundStatusEnum.values()) {
            if (item.value == value) {
                result = item;
                break;
            }
        }
        return result;
    }

}
