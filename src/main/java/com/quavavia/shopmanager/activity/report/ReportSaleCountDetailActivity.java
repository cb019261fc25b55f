/*
 * Builds the sales-count detail rows from the serialized "report_detail" intent extra after the
 * base class's initData has run.
 */
package com.quavavia.shopmanager.activity.report;

import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.model.ReportSaleTrendModel;
import com.quavavia.shopmanager.model.SalesHeaderModel;
import com.quavavia.shopmanager.utils.ReportDetailManager;

/**
 * 销售数详情
 *
 */
public class ReportSaleCountDetailActivity extends BaseReportDetailActivity {
    @Override
    protected void initData() {
        super.initData();
        if (getIntent().getSerializableExtra("report_detail") != null) {
            // Header shops are expected to pass a SalesHeaderModel and other shops a
            // ReportSaleTrendModel. A mismatch makes the cast throw. With no extra, this method
            // leaves mReportDetailModels untouched.
            if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
                mReportDetailModels = ReportDetailManager.getReportHeaderSaleData((SalesHeaderModel) getIntent().getSerializableExtra("report_detail"));
            } else {
                mReportDetailModels = ReportDetailManager.getReportSinleSaleData((ReportSaleTrendModel) getIntent().getSerializableExtra("report_detail"));
            }
        }
    }


}
