/*
 * Lists custom purchase-bill stock statuses, each with a label and a code from 0 to 2; getTypeEnum
 * looks a constant up by code.
 */
package com.quavavia.shopmanager.activity.bills.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

public enum PurchaseDefineStatusEnum implements IEnum {

    ALL("全部", 0), UN_PUT("未入库", 1), PUTED("已入库", 2);

    public String name;
    public int value;

    private PurchaseDefineStatusEnum(String name, int value) {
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
     * Returns the first constant whose code matches; an unmatched code such as 5 gives ALL.
     */
    public static PurchaseDefineStatusEnum getTypeEnum(int value) {
        PurchaseDefineStatusEnum defineStatuEnum = ALL;
        for (PurchaseDefineStatusEnum statusEnum : values()) {
            if (statusEnum.value == value) {
                defineStatuEnum = statusEnum;
                break;
            }
        }
        return defineStatuEnum;
    }
}
