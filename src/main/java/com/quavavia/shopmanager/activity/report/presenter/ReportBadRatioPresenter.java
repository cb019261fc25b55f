/*
 * Damage ratio: points the ratio request at damage-report/goods-ratio and takes the ratio list
 * from the data.list field of the response.
 */
package com.quavavia.shopmanager.activity.report.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.report.IView.IReportRatioView;

import org.json.JSONObject;

/**
 * 报损占比
 */
public class ReportBadRatioPresenter extends BaseReportRatioPresenter {

    public ReportBadRatioPresenter(IReportRatioView view, Activity activity, String tag) {
        super(view, activity, tag);
    }

    @Override
    protected void setURI() {
        mApi.setURL("damage-report/goods-ratio");
    }

    @Override
    protected String getAnalysisData(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        // Missing data yields an empty string for the base class to parse.
        return data != null ? data.optString("list") : "";
    }
}
