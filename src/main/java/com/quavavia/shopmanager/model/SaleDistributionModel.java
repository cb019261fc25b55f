/*
 * Holds a sales report's split by payment channel, as an amount and a ratio per channel.
 * conversionModel copies six of these amount/ratio pairs into an IncomeRatioModel, renaming
 * alipay, cash, wx and other to their *_money fields.
 */
package com.quavavia.shopmanager.model;

import com.quavavia.shopmanager.bean.Base;

/**
 * 销售报表--销售分布
 */

public class SaleDistributionModel extends Base {
    public double alipay;//支付宝
    public double al_ratio;

    public double cash;//  现金
    public double cash_ratio;

    public double wx;//  微信
    public double wx_ratio;

    public double other;//  其他
    public double other_ratio;

    public double pingan_amount;//平安
    public double pingan_amount_ratio;

    public double lian_tuo_fu_amount;//连拓扶
    public double lian_tuo_fu_amount_ratio;

    public double member_amount;// 储值
    public double member_amount_ratio;

    public static IncomeRatioModel conversionModel(SaleDistributionModel data) {
        // A null input still returns a new IncomeRatioModel with default zero values, never null.
        IncomeRatioModel model = new IncomeRatioModel();
        if (data != null){
            model.al_money = data.alipay;
            model.cash_money = data.cash;
            model.wx_money = data.wx;
            model.other_money = data.other;
            model.pingan_amount = data.pingan_amount;
            model.member_amount = data.member_amount;
            model.al_ratio = data.al_ratio;
            model.cash_ratio = data.cash_ratio;
            model.wx_ratio = data.wx_ratio;
            model.other_ratio = data.other_ratio;
            model.pingan_amount_ratio = data.pingan_amount_ratio;
            model.member_amount_ratio = data.member_amount_ratio;
        }
        return model;
    }
}
