/*
 * Inventory summary: calls inventory-report/summary with setIsProp and setmFailPromp switched off,
 * parses the response into a ReportInventoryTrendModel, and lets callers add a category filter.
 */
package com.quavavia.shopmanager.activity.report.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.report.IView.IReportCountView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.ReportInventoryTrendModel;

/**
 * 统计页 请求 库存统计
 */
public class ReportInventoryCountPresenter extends BaseReportCountPresenter {
    public ReportInventoryCountPresenter(IReportCountView view, Activity activity, String tag) {
        super(view, activity, tag);
    }

    @Override
    protected void setURI() {
        mApi.setIsProp(false);
        mApi.setmFailPromp(false);
        mApi.setURL("inventory-report/summary");
    }

    @Override
    protected void initModel() {
        mIModel = new BaseModel<ReportInventoryTrendModel>(new ReportInventoryTrendModel());
    }

    /**
     * Goes into the shared builder that load sends, so call it before load; the key then stays in
     * the builder for later loads too.
     */
    public void setCategoryId(Integer categoryId) {
        mParmas.putDataParams("category_id", categoryId);
    }
}
