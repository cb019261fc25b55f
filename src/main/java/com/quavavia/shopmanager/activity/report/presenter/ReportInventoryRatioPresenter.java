/*
 * Stock ratio: points the ratio request at inventory-report/goods-ratio and takes the ratio list
 * from the data.list field of the response.
 */
package com.quavavia.shopmanager.activity.report.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.report.IView.IReportRatioView;

import org.json.JSONObject;

/**
 * 库存占比
 */
public class ReportInventoryRatioPresenter extends BaseReportRatioPresenter {

    public ReportInventoryRatioPresenter(IReportRatioView view, Activity activity, String tag) {
        super(view, activity, tag);
    }

    @Override
    protected void setURI() {
        mApi.setURL("inventory-report/goods-ratio");
    }

    @Override
    protected String getAnalysisData(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        // Without a data object, an empty string is handed back for the base class to parse.
        return data != null ? data.optString("list") : "";
    }
}
