/*
 * Sales trend: sends the base trend request to analysis/goods-sales-trend and gives the response a
 * ReportGoodsTrendMode to be parsed into.
 */
package com.quavavia.shopmanager.activity.report.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.report.IView.IReportCountTrendListView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.ReportGoodsTrendMode;

/**
 * 统计页 请求 营业趋势列表
 */
public class ReportGoodsTrendPresenter extends BaseReportTrendPresenter {

    public ReportGoodsTrendPresenter(IReportCountTrendListView view, Activity activity, String tag) {
        super(view, activity, tag);
    }

    @Override
    protected void setURI() {
        mApi.setURL("analysis/goods-sales-trend");
    }

    @Override
    protected void initModel() {
        // A new model is made for each response before parseObject fills it.
        mIModel = new BaseModel<ReportGoodsTrendMode>(new ReportGoodsTrendMode());
    }
}
