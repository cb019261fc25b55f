/*
 * Lists online and on-behalf order statuses with codes 1 to 7 and labels, and has no ALL entry;
 * getEnum turns a status code back into a constant.
 */
package com.quavavia.shopmanager.activity.bills.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

public enum PurchaseOnlineGenerationStatusEnum implements IEnum {

    CUSTOMER_WAITING("待确认", 1), FINISHED("完成", 2), SUPPLIER_WAITING("已提交", 3),
    DISTRIBUTIONING("配货", 4), DISTRIBUTION("配送", 5), CUSTOMER_CANCEL("客户取消", 6), SUPPLIER_CANCEL("供应商取消", 7);

    public String name;
    public int value;

    private PurchaseOnlineGenerationStatusEnum(String name, int value) {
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
     * Compares codes as text: status 3 becomes "3" and matches SUPPLIER_WAITING's getValue(). When
     * nothing matches, as with 0 or 8, CUSTOMER_WAITING is returned.
     */
    public static PurchaseOnlineGenerationStatusEnum getEnum(int status) {
        PurchaseOnlineGenerationStatusEnum orderStatusEnum = CUSTOMER_WAITING;
        for (PurchaseOnlineGenerationStatusEnum statusEnum : PurchaseOnlineGenerationStatusEnum.values()) {
            if (statusEnum.getValue().equals(status + "")) {
                orderStatusEnum = statusEnum;
                break;
            }
        }
        return orderStatusEnum;
    }
}
