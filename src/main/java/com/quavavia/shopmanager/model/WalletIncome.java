package com.quavavia.shopmanager.model;

import com.quavavia.shopmanager.bean.Base;

/**
 * 账户中心>钱包>收益明细
 */
public class WalletIncome extends Base {
    /**
     * "total_amount": "累计总收益",
     "today_amount": "当日收益",
     "true_amount": "实际收益"
     */
    public double total_amount;
    /**
     * Stored as given; true_amount is not computed from the other fields.
     */
    public double today_amount;
    public double true_amount;
}
