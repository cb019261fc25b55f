/*
 * Requests the statistics summary for a date range and reports the outcome to a view. load sends
 * the start and end date parameters to the "statistic/index" endpoint with this presenter as the
 * callback. onResponseFinished then stores the parsed StatisticsSalesInfo reply in mIModel and
 * calls the view's success or failure method. The view reads the data through getIModel.
 */
package com.quavavia.shopmanager.activity.report.presenter;

import android.app.Activity;

import com.common.lib.utils.DateTools;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.report.IView.IStatisticIndexView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.StatisticsSalesInfo;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Date;

import org.json.JSONObject;

public class StatisticIndexPresenter extends BasePresenter {

    /**
     * Stays null until the first successful reply. A later failure does not clear it, so the
     * previous result remains readable.
     */
    protected IModel<StatisticsSalesInfo> mIModel;
    protected IStatisticIndexView mView;

    public StatisticIndexPresenter(IStatisticIndexView view, Activity activity, String tag) {
        super(activity, tag);
        mView = view;
    }

    public void load(Date startDate, Date endDate) {
        ParamsBuilder builder = new ParamsBuilder()
                .putDataParams("start_date", DateTools.getTimeStamp(startDate, endDate))
                .putDataParams("end_date", DateTools.getTimeStamp(endDate));
        // Unlike the shop detail request, this one carries no shop id, so the summary covers
        // whatever scope the server applies to the request.
        mApi.setURL("statistic/index");
        mApi.accessNetWork(builder.create(), this);
    }

    public IModel<StatisticsSalesInfo> getIModel() {
        return mIModel;
    }

    @Override
    public void onResponseFinished(int responseID, JSONObject response) {
        // Parsing happens only on SUCCESS. Both FAIL and ERROR lead to the same failure callback,
        // and neither callback runs once isLive() reports false.
        if (responseID == SUCCESS) {
            mIModel = new BaseModel<>(new StatisticsSalesInfo());
            mIModel = mIModel.parseObject(response);
            if (isLive()) {
                mView.loadStatisticIndexSuccessUpdateUI();
            }
        } else if (responseID == FAIL || responseID == ERROR) {
            if (isLive()) {
                mView.loadStatisticIndexFailUpdateUI();
            }
        }
    }

}
