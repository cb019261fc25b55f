/*
 * Profit comparison detail screen that builds its rows from a pie slice list and an enum passed in
 * the intent.
 */
package com.quavavia.shopmanager.activity.report;

import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.model.ReportRatioModel;
import com.quavavia.shopmanager.utils.ReportDetailManager;
import com.quavavia.shopmanager.widget.graph.ReportPieData;

import java.util.ArrayList;

/**
 * 各项利润对比结构
 *
 */
public class ReportRatioDetailActivity extends BaseReportDetailActivity {

    @Override
    protected void initData() {
        super.initData();
        // Rows are built only when the intent carries "report_detail"; the slice list and the
        // "enum_key" enum are handed to ReportDetailManager together.
        if (getIntent().getSerializableExtra("report_detail") != null) {
            mReportDetailModels = ReportDetailManager.getReportRatioData((ArrayList<ReportPieData>) getIntent().getSerializableExtra("report_detail"), (IEnum) getIntent().getSerializableExtra("enum_key"));
        }
    }
}
