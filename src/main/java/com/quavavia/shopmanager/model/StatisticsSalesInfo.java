/*
 * Holds a sales summary (amounts, counts, cost, profit) and helpers for a home-screen view that
 * steps between three days. The date helpers take a HomeDateTypeEnum value as a flag: left moves
 * one day back and right one day forward, inside the range from YESTERDAY_YESTERDAY to NOW_TODAY.
 * The remaining helpers turn the summary's numbers into a profit percentage and two-decimal
 * strings.
 */
package com.quavavia.shopmanager.model;

import com.quavavia.shopmanager.activity.main.enums.HomeDateTypeEnum;
import com.quavavia.shopmanager.bean.Base;
import com.quavavia.shopmanager.utils.CalculateUtils;
import com.quavavia.shopmanager.utils.FormatUtils;

/**
 * 统计销售额信息
 */

public class StatisticsSalesInfo extends Base {

    public int purchase_order_num;//采购单数量
    public double profit_ratio;//利润率
    public double total_sale_amount;//总销售额
    public double total_cost_amount;//总成本额
    public double amount;//流水金额
    public double amount_average;//平均卖出价
    public double num;//销售数量
    public double profit_money;//销售利润
    public int amount_trend_type; //营业额趋势类型


    /**
     * 获取左边时间选项显示内容
     *
     * @param viewFlag
     *
     * @return
     */
    public static String getLeftDateContent(int viewFlag) {
        // Returns the name of the day before the flag: YESTERDAY for NOW_TODAY,
        // YESTERDAY_YESTERDAY for YESTERDAY. Any other flag gives an empty string, since there is
        // no earlier day.
        String leftContent = "";
        if (viewFlag == HomeDateTypeEnum.NOW_TODAY.value) {
            leftContent = HomeDateTypeEnum.YESTERDAY.name;
        } else if (viewFlag == HomeDateTypeEnum.YESTERDAY.value) {
            leftContent = HomeDateTypeEnum.YESTERDAY_YESTERDAY.name;
        }
        return leftContent;
    }

    /**
     * 获取右边边时间选项显示内容
     *
     * @param viewFlag
     *
     * @return
     */
    public static String getRightDateContent(int viewFlag) {
        // Mirror of getLeftDateContent: it returns the next later day, or an empty string for
        // NOW_TODAY or an unknown flag.
        String rightContent = "";
        if (viewFlag == HomeDateTypeEnum.YESTERDAY.value) {
            rightContent = HomeDateTypeEnum.NOW_TODAY.name;
        } else if (viewFlag == HomeDateTypeEnum.YESTERDAY_YESTERDAY.value) {
            rightContent = HomeDateTypeEnum.YESTERDAY.name;
        }
        return rightContent;
    }

    /**
     * 左边选项是否显示
     *
     * @param viewFlag
     *
     * @return
     */
    public static boolean isLeftVisibility(int viewFlag) {
        // Matches getLeftDateContent: the left option shows exactly when it has non-empty text.
        return viewFlag == HomeDateTypeEnum.NOW_TODAY.value
                || viewFlag == HomeDateTypeEnum.YESTERDAY.value;
    }

    /**
     * 右边选项是否显示
     *
     * @param viewFlag
     *
     * @return
     */
    public static boolean isRightVisibility(int viewFlag) {
        // Matches getRightDateContent: hidden on NOW_TODAY, which has no later day.
        return viewFlag == HomeDateTypeEnum.YESTERDAY_YESTERDAY.value
                || viewFlag == HomeDateTypeEnum.YESTERDAY.value;
    }


    /**
     * 是否是前天
     *
     * @param flag
     *
     * @return
     */
    public static boolean isYesYesterday(int flag) {
        return flag == HomeDateTypeEnum.YESTERDAY_YESTERDAY.value;
    }

    /**
     * 是否是昨天
     *
     * @param flag
     *
     * @return
     */
    public static boolean isYesterday(int flag) {
        return flag == HomeDateTypeEnum.YESTERDAY.value;
    }

    /**
     * 是否是今天
     *
     * @param flag
     *
     * @return
     */
    public static boolean isToday(int flag) {
        return flag == HomeDateTypeEnum.NOW_TODAY.value;
    }

    /**
     * Computes the profit as a percentage of the flow amount, returning 0 for a null model.
     */
    public static double getProfitRatio(StatisticsSalesInfo model) {
        double profitRatio = 0;
        if (model != null) {
            double saleAmount = model.amount;
            // Skips the division when amount is zero, so an empty day reports 0 instead of
            // dividing by zero.
            if (saleAmount != 0) {
                double profit = model.profit_money;
                // Profit is scaled by 100 before dividing; profit 25 and amount 200 pass 2500 and
                // 200 to divideBigDecimal.
                profitRatio = CalculateUtils.divideBigDecimal(profit * 100, model.amount);
            }
        }
        return profitRatio;
    }

    public static String getSaleAmount(StatisticsSalesInfo model) {
        String amount = "";
        if (model != null) {
            // This and the next two getters format with two decimals and return an empty string
            // for a null model.
            amount = FormatUtils.getFormat(model.amount, FormatUtils.DecimalBitEnum.TWO);
        }
        return amount;
    }

    public static String getSaleNum(StatisticsSalesInfo model) {
        String amount = "";
        if (model != null) {
            amount = FormatUtils.getFormat(model.num, FormatUtils.DecimalBitEnum.TWO);
        }
        return amount;
    }

    public static String getSaleProfit(StatisticsSalesInfo model) {
        String amount = "";
        if (model != null) {
            amount = FormatUtils.getFormat(model.profit_money, FormatUtils.DecimalBitEnum.TWO);
        }
        return amount;
    }
}
