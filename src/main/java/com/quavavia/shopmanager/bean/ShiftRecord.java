/*
 * Holds the totals of one cashier shift, such as amounts by payment channel, refunds, promotions
 * and VIP discounts, and turns them into display text with static helpers. Each helper returns ""
 * for a null record. Money goes through StringUtils.formatDoubleOrIntString, and times are epoch
 * seconds scaled to milliseconds. The cash type picks one of two string resources.
 */
package com.quavavia.shopmanager.bean;

import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.utils.ResourceUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 交班收银
 */
public class ShiftRecord extends Base {

    public int record_id;
    public double amount;
    public double al_pay;
    public int vip_discount_number;
    public int refund_number;
    public int vip_exchange_number;
    public double cash_pay;
    public int promotional_number;
    public double other_pay;
    public int order_number;
    public long start_time;
    public long end_time;
    public double promotional_amount;
    public double refund_amount;
    public double vip_discount_amount;
    public double vip_exchange_score;
    public String user_name;
    public double wx_pay;
    public int cash_type;

    /**
     * 获取交班时间段
     */
    public static String getRecordTime(ShiftRecord addcash) {
        String actTimeStr = "";
        if (addcash != null) {
            // The pattern formats in the device's default locale and time zone.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // start_time is in seconds; multiplying it by 1000 as a long gives the milliseconds
            // Date expects.
            Date dateStart = new Date(addcash.start_time * 1000);
            // An end time below 10 counts as unset, so the range is left open as the start
            // followed by 至-. Otherwise both ends are shown as yyyy-MM-dd HH:mm joined by 至.
            if (addcash.end_time < 10) {
                actTimeStr = format.format(dateStart)
                        + "至-";
            } else {
                Date dateEnd = new Date(addcash.end_time * 1000);
                actTimeStr = format.format(dateStart)
                        + "至" + format.format(dateEnd);
            }
        }
        return actTimeStr;
    }

    /**
     * 收款总额
     */
    public static String getSalePayMoney(ShiftRecord addcash) {
        String price = "";
        if (addcash != null) {
            // This is the shift's total amount. al_pay, wx_pay, cash_pay and other_pay hold the
            // per-channel figures, each formatted by its own helper below.
            price = StringUtils.formatDoubleOrIntString(addcash.amount);
        }
        return price;
    }

    /**
     * 支付宝支付总额
     */
    public static String getAliPayMoney(ShiftRecord addcash) {
        String price = "";
        if (addcash != null) {
            price = StringUtils.formatDoubleOrIntString(addcash.al_pay);
        }
        return price;
    }

    /**
     * 微信支付总额
     */
    public static String getWxPayMoney(ShiftRecord addcash) {
        String price = "";
        if (addcash != null)
            price = StringUtils
                    .formatDoubleOrIntString(addcash.wx_pay);
        return price;
    }

    /**
     * 现金支付总额
     */
    public static String getCashPayMoney(ShiftRecord addcash) {
        String price = "";
        if (addcash != null)
            price = StringUtils
                    .formatDoubleOrIntString(addcash.cash_pay);
        return price;
    }

    /**
     * 其他支付总额
     */
    public static String getOtherPayMoney(ShiftRecord addcash) {
        String price = "";
        if (addcash != null) {
            price = StringUtils.formatDoubleOrIntString(addcash.other_pay);
        }
        return price;
    }

    /**
     * 促销金额
     */
    public static String getCuXiaoMoney(ShiftRecord addcash) {
        String price = "";
        if (addcash != null) {
            price = StringUtils.formatDoubleOrIntString(addcash.promotional_amount);
        }
        return price;
    }

    /**
     * 退货金额
     */
    public static String getBackMoney(ShiftRecord addcash) {
        String price = "";
        if (addcash != null) {
            price = StringUtils.formatDoubleOrIntString(addcash.refund_amount);
        }
        return price;
    }

    /**
     * VIP折扣
     */
    public static String getVipDiscountMoney(ShiftRecord addcash) {
        String price = "";
        if (addcash != null) {
            price = StringUtils.formatDoubleOrIntString(addcash.vip_discount_amount);
        }
        return price;
    }

    /**
     * 积分兑换
     */
    public static String getVipExchangeMoney(ShiftRecord addcash) {
        String price = "";
        if (addcash != null) {
            // vip_exchange_score is a score total, formatted the same way as the money values.
            price = StringUtils.formatDoubleOrIntString(addcash.vip_exchange_score);
        }
        return price;
    }

    /**
     * 现金类型
     */
    public static String getCashType(ShiftRecord addcash) {
        String cash_type = "";
        if (addcash != null) {
            // Only 1 selects the cash_by_pos resource; 0 or any other value selects cash_by_phone.
            if (addcash.cash_type == 1) {
                cash_type = ResourceUtils.getStringAsId(R.string.cash_by_pos);
            } else {
                cash_type = ResourceUtils.getStringAsId(R.string.cash_by_phone);
            }
        }
        return cash_type;
    }
}
