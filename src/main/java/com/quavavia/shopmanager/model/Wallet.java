package com.quavavia.shopmanager.model;

import com.quavavia.shopmanager.bean.Base;

/**
 * 账户中心>钱包实体
 */
public class Wallet extends Base {
    /**
     * "total_amount": "总金额",
     "amount": "可用余额",
     "lock_amount": "锁定金额(暂时不向店长账户返点)"
     */
    public double total_amount;
    /**
     * Public fields, stored as given; nothing links amount to total_amount.
     */
    public double amount;
    public double lock_amount;
}
