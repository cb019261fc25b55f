/*
 * Damage-report summary: uses the damage-report/count endpoint with setIsProp and setmFailPromp
 * switched off, and parses the response into a ReportBadTrendModel.
 */
package com.quavavia.shopmanager.activity.report.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.report.IView.IReportCountView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.ReportBadTrendModel;

/**
 * 统计页 报损统计
 */
public class ReportBadCountPresenter extends BaseReportCountPresenter {


    public ReportBadCountPresenter(IReportCountView view, Activity activity, String tag) {
        super(view, activity, tag);
    }

    /**
     * Writes into the builder that load sends, so it must be called before load to filter that
     * request.
     */
    public void setCategoryId(Integer categoryId) {
        mParmas.putDataParams("category_id", categoryId);
    }

    @Override
    protected void setURI() {
        mApi.setIsProp(false);
        mApi.setmFailPromp(false);
        mApi.setURL("damage-report/count");
    }

    @Override
    protected void initModel() {
        mIModel = new BaseModel<ReportBadTrendModel>(new ReportBadTrendModel());
    }
}
