/*
 * Pairs each wallet action's Chinese label, from getKey, with its numeric code, which getValue
 * returns as text.
 */
package com.quavavia.shopmanager.activity.wallet.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * 钱包页右上角的操作
 */
public enum WalletOperaEnum implements IEnum {
    PICK_UP_CASH_RECORD("提现记录", 1),
    CASH_RECORD("资金明细", 2);

    public String name;
    public int value;

    WalletOperaEnum(String name, int value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getKey() {
        return name;
    }

    @Override
    public String getValue() {
        // Appending an empty string gives the decimal text, so CASH_RECORD yields "2".
        return value + "";
    }
}
