/*
 * Purchase amount and quantity trend comparison screen that plugs a purchase trend fragment and
 * title into BaseReportTrendActivity.
 */
package com.quavavia.shopmanager.activity.report;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.report.fragment.ReportPurchaseTrendFragment;

/**
 * 采购额数量走势(对比)
 *
 */
public class ReportPurchaseTrendRatioActivity extends BaseReportTrendActivity {

    @Override
    protected void initMore() {
        // The base class shows the fragment set here, so it must be assigned in this hook.
        mReportTrendFragment = new ReportPurchaseTrendFragment();
        mHeaderCommonBinding.titlebarCenterTv.setText(R.string.report_purchase_trend);
    }
}
