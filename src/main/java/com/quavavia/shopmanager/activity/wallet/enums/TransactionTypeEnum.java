/*
 * Transaction types with a display name and code; declaration order differs from code order, with
 * T_CASH (2) before T_SERVICE (1).
 */
package com.quavavia.shopmanager.activity.wallet.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * 交易记录
 * 1 广告收益 2提现 3转入4.转出
 */
public enum TransactionTypeEnum implements IEnum {
    T_ALL("全部", -1), T_CASH("提现", 2), T_SERVICE("广告收益", 1), T_IN("转入", 3), T_OUT("转出", 4);

    public String name;
    public int value;

    TransactionTypeEnum(String name, int value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getKey() {
        return name;
    }

    @Override
    public String getValue() {
        // ALL maps to null instead of "-1"; e.g. T_IN gives "3".
        return value == -1 ? null : "" + value;
    }

    /**
     * 根据int类型获取对应状态的枚举
     */
    public static TransactionTypeEnum getTypeEnum(int value) {
        // Returns null when no constant has the code; -1 gives T_ALL.
        TransactionTypeEnum result = null;
        for (TransactionTypeEnum typeEnum : values()) {
            if (typeEnum.value == value) {
                result = typeEnum;
                break;
            }
        }
        return result;
    }
}
