/*
 * Fills a two-row summary header on report screens from one of several report models, or from a
 * JSON object for member data. Each public setter writes labels and values into the cells of one
 * inflated data-binding layout. Most setters go through setKeyValueAndUnit, which puts a
 * unit-suffixed label in one cell and a two-decimal value in the next. Some setters hide the
 * second row or the fourth cell with GONE, and no method here makes them visible again, so one
 * instance suits one kind of report. addHeaderView appends extra views into a container inside the
 * same layout.
 */
package com.quavavia.shopmanager.widget;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.databinding.ViewReportCommonHeaderBinding;
import com.quavavia.shopmanager.model.ListReportModel;
import com.quavavia.shopmanager.model.ReportBadTrendModel;
import com.quavavia.shopmanager.model.ReportInventoryTrendModel;
import com.quavavia.shopmanager.model.ReportPurchaseTrendModel;
import com.quavavia.shopmanager.model.ReportReturnTrendModel;
import com.quavavia.shopmanager.model.ReportSaleTrendModel;
import com.quavavia.shopmanager.model.SalesHeaderModel;
import com.quavavia.shopmanager.model.ShopReportModel;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;

import org.json.JSONObject;

/**
 * Description：报表顶部的汇总数据控件
 */
public class ReportHeaderView extends LinearLayout {


    private Activity mActivity;
    private LayoutInflater mLayoutInflater;
    /**
     * Holds the inflated header layout whose cells every setter fills.
     */
    private ViewReportCommonHeaderBinding mBinding;

    public ReportHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context must be an Activity, or this cast throws ClassCastException during
        // construction.
        mActivity = (Activity) context;
        initView();
    }

    public ReportHeaderView(Context context) {
        super(context);
        mActivity = (Activity) context;
        initView();
    }

    private void initView() {
        mLayoutInflater = LayoutInflater.from(mActivity);
        // These params make the inflated layout fill this view in both width and height.
        LinearLayout.LayoutParams wrapContentParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        // Inflated with no parent and not attached, so the params passed to addView below are the
        // ones applied.
        mBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_report_common_header, null, false);
        addView(mBinding.getRoot(), wrapContentParams);
    }


    public void setSalesHeaderData(SalesHeaderModel data) {
        // Net sales is sale_amount minus return_amount, so 500 and 120 give 380. A null model
        // shows 0 in every cell.
        setKeyValueAndUnit(mBinding.tvTitleName, mBinding.tvTitleValue, R.string.sales_amout, R.string.rmb_lable, data == null ? 0.0 : data.sale_amount - data.return_amount);
        // The order count adds sale_num and return_num, so 10 sales and 2 returns give 12.
        setKeyValueAndUnit(mBinding.tvTitle2Name, mBinding.tvTitle2Value, R.string.total_odd_s, R.string.ood_unit, data == null ? 0.0 : data.sale_num + data.return_num);

        setKeyValueAndUnit(mBinding.tvSubtitleName, mBinding.tvSubtitleValue, R.string.total_profit, R.string.rmb_lable, data != null ? data.total_profit : 0.0);
        mBinding.tvSubtitle2Name.setText(R.string.average_profit);
        // The profit ratio is formatted to two decimals and fed into the ratio string resource. A
        // null model passes the string 0 instead.
        mBinding.tvSubtitle2Value.setText(ResourceUtils.getStringAsId(R.string.ratio, data == null ? "0" : FormatUtils.getFormat(data.average_profit_ratio, FormatUtils.DecimalBitEnum.TWO)));
    }


    /**
     * Same cells as setSalesHeaderData, except the fourth cell shows total_profit_ratio under the
     * profit_ratio label.
     */
    public void setSaleSingleData(ReportSaleTrendModel data) {
        setKeyValueAndUnit(mBinding.tvTitleName, mBinding.tvTitleValue, R.string.sales_amout, R.string.rmb_lable, data == null ? 0.0 : data.sale_amount - data.return_amount);
        setKeyValueAndUnit(mBinding.tvTitle2Name, mBinding.tvTitle2Value, R.string.total_odd_s, R.string.ood_unit, data == null ? 0.0 : data.sale_num + data.return_num);

        setKeyValueAndUnit(mBinding.tvSubtitleName, mBinding.tvSubtitleValue, R.string.total_profit, R.string.rmb_lable, data != null ? data.total_profit : 0.0);
        mBinding.tvSubtitle2Name.setText(R.string.profit_ratio);
        mBinding.tvSubtitle2Value.setText(ResourceUtils.getStringAsId(R.string.ratio, data == null ? "0" : FormatUtils.getFormat(data.total_profit_ratio, FormatUtils.DecimalBitEnum.TWO)));
    }

    /**
     * The label is the resId text followed by the brackets_match string formatted with the unitId
     * text, and the value is formatted to two decimal places. Callers pass each field through a
     * ternary against 0.0, which widens it to double before it is boxed to Double.
     */
    private void setKeyValueAndUnit(TextView tvName, TextView tvValue, int resId, int unitId, Double value) {
        String content = ResourceUtils.getStringAsId(resId);
        tvName.setText(content + ResourceUtils.getStringAsId(R.string.brackets_match, ResourceUtils.getStringAsId(unitId)));
        tvValue.setText(FormatUtils.getFormat(value, FormatUtils.DecimalBitEnum.TWO));
    }

    public void setPurcaseData(ReportPurchaseTrendModel data) {
        // Purchase data fills only the first row, so the second row is removed from layout.
        mBinding.llvRowTwo.setVisibility(View.GONE);
        setKeyValueAndUnit(mBinding.tvTitleName, mBinding.tvTitleValue, R.string.purchase_amount, R.string.rmb_lable, data == null ? 0.0 : data.total_amount);
        // The order count goes through the same two-decimal formatter as the amounts.
        setKeyValueAndUnit(mBinding.tvTitle2Name, mBinding.tvTitle2Value, R.string.total_odd_s, R.string.ood_unit, data != null ? data.total_order : 0.0);
    }

    /**
     * Labels are fixed strings and values are the raw JSON strings, left unformatted. optString
     * yields an empty string for a missing key, but json itself must not be null.
     */
    public void setMemberData(JSONObject  json) {
        mBinding.tvTitleName.setText("储值金额(元)");
        mBinding.tvTitleValue.setText(json.optString("total_money"));
        mBinding.tvTitle2Name.setText("储值赠送(元)");
        mBinding.tvTitle2Value.setText(json.optString("total_give"));
        mBinding.tvSubtitleName.setText("储值消费(元)");
        mBinding.tvSubtitleValue.setText(json.optString("total_cost"));
        mBinding.tvSubtitle2Name.setText("结算(元)");
        mBinding.tvSubtitle2Value.setText(json.optString("total_balance"));
    }

    public void setReturnData(ReportReturnTrendModel data) {
        mBinding.llvRowTwo.setVisibility(View.GONE);
        setKeyValueAndUnit(mBinding.tvTitleName, mBinding.tvTitleValue, R.string.return_amout3, R.string.rmb_lable, data == null ? 0.0 : data.total_amount);
        setKeyValueAndUnit(mBinding.tvTitle2Name, mBinding.tvTitle2Value, R.string.total_odd_s, R.string.ood_unit, data != null ? data.total_order : 0.0);
    }

    public void setBadData(ReportBadTrendModel data) {
        mBinding.llvRowTwo.setVisibility(View.GONE);
        setKeyValueAndUnit(mBinding.tvTitleName, mBinding.tvTitleValue, R.string.bad_amout, R.string.rmb_lable, data == null ? 0.0 : data.total_amount);
        setKeyValueAndUnit(mBinding.tvTitle2Name, mBinding.tvTitle2Value, R.string.total_odd_s, R.string.ood_unit, data != null ? data.total_order : 0.0);
    }

    public void setInventoryData(ReportInventoryTrendModel data) {
        // Hides only the fourth cell, leaving three figures: total cost, SKU count and total
        // worth.
        mBinding.llvFour.setVisibility(View.GONE);
        setKeyValueAndUnit(mBinding.tvTitleName, mBinding.tvTitleValue, R.string.inventory_total_cost, R.string.rmb_lable, data == null ? 0.0 : data.total_cost);
        setKeyValueAndUnit(mBinding.tvTitle2Name, mBinding.tvTitle2Value, R.string.goods_sku, R.string.zhong_lable, data == null ? 0.0 : data.sku);
        setKeyValueAndUnit(mBinding.tvSubtitleName, mBinding.tvSubtitleValue, R.string.inventory_total_worth, R.string.rmb_lable, data != null ? data.total_worth : 0.0);
    }

    public void setGoodsInventoryData(ListReportModel<ShopReportModel> data) {
        mBinding.llvRowTwo.setVisibility(View.GONE);
        mBinding.tvTitleName.setText(R.string.goods_sku);
        // With a null model the value cell keeps whatever text it already had.
        if (data != null) {
            mBinding.tvTitleValue.setText(FormatUtils.getFormat(data.sku));
        }
    }

    public void setSaleSingleProductData(ListReportModel data) {
        mBinding.llvRowTwo.setVisibility(View.GONE);
        mBinding.tvTitleName.setText(R.string.sales_amout3);
        mBinding.tvSubtitleName.setText(R.string.sale_num2);
        // As in setGoodsInventoryData, a null model leaves both values unchanged. These values use
        // the one-argument getFormat, not the two-decimal form.
        if (data != null) {
            mBinding.tvTitleValue.setText(FormatUtils.getFormat(data.sale_amount));
            mBinding.tvSubtitleValue.setText(FormatUtils.getFormat(data.sale_num));
        }
    }


    /**
     * Each call appends a full-width, wrap-height view to the llv container in the header layout.
     * Earlier views stay in place.
     */
    public void addHeaderView(View view) {
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mBinding.llv.addView(view);
    }

}
