/*
 * Lists purchase order statuses whose codes are declared out of numeric order: 5, 3, 4, 2, 6 and 7
 * after ALL at 0, with no constant for 1. The two lookups differ only in what they fall back to.
 */
package com.quavavia.shopmanager.activity.bills.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

public enum PurchaseOnlineGenerationStautsEnum implements IEnum {

    /**
     * values() returns constants in this declaration order, not by code, so WAITING (5) comes
     * before FINISHED (2).
     */
    ALL("全部", 0), WAITING("待发货", 5), DISTRIBUTION("配送中", 3), UN_FIRM("待确认", 4), FINISHED("已完成", 2), CANCEL("已取消", 6), REFUSE("已拒绝", 7);

    public String name;
    public int value;

    private PurchaseOnlineGenerationStautsEnum(String name, int value) {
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
     * An unmatched code falls back to ALL, so getTypeEnum(1) gives ALL.
     */
    public static PurchaseOnlineGenerationStautsEnum getTypeEnum(int value) {
        PurchaseOnlineGenerationStautsEnum purchaseStautsEnum = ALL;
        for (PurchaseOnlineGenerationStautsEnum statusEnum : values()) {
            if (statusEnum.value == value) {
                purchaseStautsEnum = statusEnum;
                break;
            }
        }
        return purchaseStautsEnum;
    }

    /**
     * Matches on the text form of the code and falls back to WAITING instead: getEnum(1) gives
     * WAITING, while getEnum(0) matches ALL.
     */
    public static PurchaseOnlineGenerationStautsEnum getEnum(int status) {
        PurchaseOnlineGenerationStautsEnum orderStatusEnum = WAITING;
        for (PurchaseOnlineGenerationStautsEnum statusEnum : PurchaseOnlineGenerationStautsEnum.values()) {
            if (statusEnum.getValue().equals(status + "")) {
                orderStatusEnum = statusEnum;
                break;
            }
        }
        return orderStatusEnum;
    }
}
