/*
 * Withdrawal statuses with a display name and an integer code; ALL, code -1, is the default filter
 * in the withdrawal record screen.
 */
package com.quavavia.shopmanager.activity.wallet.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * 提现状态
 */
public enum CashStatusEnum implements IEnum {
    ALL("全部", -1), DOING("处理中", 0), SUCCESS("提现成功", 1), FAILED("提现失败", 2), REJECT("提现驳回", 3);

    public String name;
    public int value;

    CashStatusEnum(String name, int value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getKey() {
        return name;
    }

    @Override
    public String getValue() {
        // Unlike TransactionTypeEnum, ALL yields the string "-1" here, not null.
        return "" + value;
    }

    public int getIntValue() {
        return value;
    }


    /**
     * 根据int类型获取对应状态的枚举
     */
    public static CashStatusEnum getTypeEnum(int value) {
        // Returns null for an unmatched code; e.g. 7 gives null.
        CashStatusEnum result = null;
        for (CashStatusEnum statusEnum : values()) {
            if (statusEnum.value == value) {
                result = statusEnum;
                break;
            }
        }
        return result;
    }
}
