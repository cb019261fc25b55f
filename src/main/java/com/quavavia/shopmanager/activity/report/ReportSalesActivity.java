/*
 * Sales trend screen that gives the shared trend activity base a ReportSalesTrendFragment and sets
 * the title bar text to the sales trend string.
 */
package com.quavavia.shopmanager.activity.report;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.report.fragment.ReportSalesTrendFragment;

/**
 * Title: ReportSalesActivity  </p>
 * Description: 销售趋势  </p>
 */
public class ReportSalesActivity extends BaseReportTrendActivity {

    @Override
    protected void initMore() {
        mReportTrendFragment = new ReportSalesTrendFragment();
        mHeaderCommonBinding.titlebarCenterTv.setText(R.string.report_sales_trend);
    }
}
