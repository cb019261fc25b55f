/*
 * Return-trend screen: puts a ReportReturnTrendFragment into BaseReportTrendActivity's trend
 * layout and sets the header title.
 */
package com.quavavia.shopmanager.activity.report;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.report.fragment.ReportReturnTrendFragment;

/**
 * 退货趋势页面
 *
 */
public class ReportReturnTrendRatioActivity extends BaseReportTrendActivity {
    @Override
    protected void initMore() {
        mReportTrendFragment = new ReportReturnTrendFragment();
        mHeaderCommonBinding.titlebarCenterTv.setText(R.string.report_return_trend);
    }


}
