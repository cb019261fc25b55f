/*
 * Holds one set of income totals with per-channel amounts and ratios, or one shop's totals in
 * multi-shop data, and turns lists of them into ReportPieData rows for a chart. A row's list index
 * doubles as the position looked up against IncomeTypeEnum values, so channel rows depend on list
 * order matching those values. When the current user model reports a header shop, getShowTitle,
 * getShowPrice and getRatio switch to shop_name, amount and amount_ratio. Otherwise they pick the
 * channel field for the position. getShopIncomeRatioList honours that switch, while
 * getIncomeRatioList always uses the channel fields.
 */
package com.quavavia.shopmanager.model;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.main.enums.IncomeTypeEnum;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.Base;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.widget.graph.ReportPieData;

import java.util.ArrayList;
import java.util.List;

public class IncomeRatioModel extends Base {
    public double amount;            //营业额合计
    public double amount_ratio;        //营业总金额占比
    public double cash_money;        //现金
    public double cash_ratio;        //现金占比
    public double wx_money;            //微信
    public double wx_ratio;            //微信占比
    public double al_money;            //支付宝
    public double al_ratio;            //支付宝占比
    public double pingan_amount;//平安总额
    public double pingan_amount_ratio;//平安占比
    public double lian_tuo_fu_amount;//联拓富总额
    public double lian_tuo_fu_amount_ratio;//联拓富占比
    public double member_amount;            // 会员卡支出
    public double member_amount_ratio;        // 会员卡支出占比
    public double other_money;        //其他
    public double other_ratio;        //其他占比
    /***门店字段  多门店存在此字段**/
    public int shop_id; //门店id
    /**
     * Used as the row title only when the user is at a header shop.
     */
    public String shop_name; //门店名称

    @Override
    public String toString() {
        return "IncomeRatioModel{" +
                "amount=" + amount +
                ", amount_ratio=" + amount_ratio +
                ", cash_money=" + cash_money +
                ", cash_ratio=" + cash_ratio +
                ", wx_money=" + wx_money +
                ", wx_ratio=" + wx_ratio +
                ", al_money=" + al_money +
                ", al_ratio=" + al_ratio +
                ", pingan_amount=" + pingan_amount +
                ", pingan_amount_ratio=" + pingan_amount_ratio +
                ", lian_tuo_fu_amount=" + lian_tuo_fu_amount +
                ", lian_tuo_fu_amount_ratio=" + lian_tuo_fu_amount_ratio +
                ", member_amount=" + member_amount +
                ", member_amount_ratio=" + member_amount_ratio +
                ", other_money=" + other_money +
                ", other_ratio=" + other_ratio +
                ", shop_id=" + shop_id +
                ", shop_name='" + shop_name + '\'' +
                '}';
    }

    /**
     * Empty string when IncomeTypeEnum has no entry for the position, otherwise that entry's name;
     * the lookup runs twice.
     */
    public static String getType(int position) {
        return IncomeTypeEnum.getTypeEnum(position) == null ? "" : IncomeTypeEnum.getTypeEnum(position).name;
    }

    public static String getShowTitle(IncomeRatioModel model, int position) {
        // A null model gives an empty title. At a non-header shop, a position equal to
        // ZFB_MONEY.value gives that enum entry's name.
        return model != null ? AppApplication.getInstance().mUserModel.isHeaderShop() ?  model.shop_name : getType(position) : "";
    }

    public static double getShowPrice(IncomeRatioModel model, int position) {
        return model != null ? AppApplication.getInstance().mUserModel.isHeaderShop() ? model.amount : getIncomePrice(model, position) : 0;
    }

    /**
     * Maps the position to a channel field by comparing it with each IncomeTypeEnum value.
     * ZFB_MONEY maps to al_money, WX_MONEY to wx_money, CASH_MONEY to cash_money, OTHER_MONEY to
     * other_money, ZM_MONEY to pingan_amount, CARD_MONEY to member_amount and XJL_MONEY to
     * lian_tuo_fu_amount. A null model or an unmatched position returns 0, and amount itself is
     * never returned here.
     */
    public static double getIncomePrice(IncomeRatioModel model, int position) {
        if (model != null) {
            if (position == IncomeTypeEnum.ZFB_MONEY.value) {
                return model.al_money;
            } else if (position == IncomeTypeEnum.WX_MONEY.value) {
                return model.wx_money;
            } else if (position == IncomeTypeEnum.CASH_MONEY.value) {
                return model.cash_money;
            } else if (position == IncomeTypeEnum.OTHER_MONEY.value) {
                return model.other_money;
            } else if (position == IncomeTypeEnum.ZM_MONEY.value) {
                return model.pingan_amount;
            } else if (position == IncomeTypeEnum.CARD_MONEY.value) {
                return model.member_amount;
            }else if (position == IncomeTypeEnum.XJL_MONEY.value) {
                return model.lian_tuo_fu_amount;
            }
        }
        return 0;
    }

    public static double getRatio(IncomeRatioModel model, int position) {
        return model != null ? AppApplication.getInstance().mUserModel.isHeaderShop() ? model.amount_ratio : getIncomeRatio(model, position) : 0;
    }

    /**
     * Same position-to-field mapping as getIncomePrice, applied to the matching ratio fields;
     * amount_ratio is reached only through getRatio.
     */
    public static double getIncomeRatio(IncomeRatioModel model, int position) {
        if (model != null) {
            if (position == IncomeTypeEnum.ZFB_MONEY.value) {
                return model.al_ratio;
            } else if (position == IncomeTypeEnum.WX_MONEY.value) {
                return model.wx_ratio;
            } else if (position == IncomeTypeEnum.CASH_MONEY.value) {
                return model.cash_ratio;
            } else if (position == IncomeTypeEnum.OTHER_MONEY.value) {
                return model.other_ratio;
            }else if (position == IncomeTypeEnum.ZM_MONEY.value) {
                return model.pingan_amount_ratio;
            }else if (position == IncomeTypeEnum.CARD_MONEY.value) {
                return model.member_amount_ratio;
            }else if (position == IncomeTypeEnum.XJL_MONEY.value) {
                return model.lian_tuo_fu_amount_ratio;
            }
        }
        return 0;
    }

    /**
     * 收入占比
     *
     * @param list
     * @return
     */
    public static List<ReportPieData> getShopIncomeRatioList(List<IncomeRatioModel> list) {
        // Each bean's index is its position, so the bean at index n reads the channel whose value
        // equals n. Amounts and ratios are formatted to two decimals and placed into the price and
        // ratio string resources. A null list yields an empty list.
        List<ReportPieData> dataList = new ArrayList<>();
        if (list != null) {
            int index = 0;
            for (IncomeRatioModel bean : list) {
                ReportPieData pieData = new ReportPieData();
                pieData.name = getShowTitle(bean, index);
                pieData.value = ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(getShowPrice(bean, index), FormatUtils.DecimalBitEnum.TWO));
                pieData.value_ratio = ResourceUtils.getStringAsId(R.string.ratio, FormatUtils.getFormat(getRatio(bean, index), FormatUtils.DecimalBitEnum.TWO));
                dataList.add(pieData);
                index++;
            }
        }
        return dataList;
    }
    public static List<ReportPieData> getIncomeRatioList(List<IncomeRatioModel> list) {
        // Builds rows the same way as getShopIncomeRatioList but ignores the header-shop switch.
        // Titles are always channel names, and an index with no enum entry gets an empty title and
        // zero values.
        List<ReportPieData> dataList = new ArrayList<>();
        if (list != null) {
            int index = 0;
            for (IncomeRatioModel bean : list) {
                ReportPieData pieData = new ReportPieData();
                pieData.name = getType(index);
                pieData.value = ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(getIncomePrice(bean, index), FormatUtils.DecimalBitEnum.TWO));
                pieData.value_ratio = ResourceUtils.getStringAsId(R.string.ratio, FormatUtils.getFormat(getIncomeRatio(bean, index), FormatUtils.DecimalBitEnum.TWO));
                dataList.add(pieData);
                index++;
            }
        }
        return dataList;
    }

}
