/*
 * Requests trend data for a date range and hands the parsed result to an
 * IReportCountTrendListView. load writes the start and end timestamps into a ParamsBuilder kept
 * for the presenter's lifetime. It lets the subclass set the endpoint via setURI and sends the
 * request with this presenter as the callback. On success, initModel supplies an empty typed model
 * that parseObject fills before the view is told to refresh.
 */
package com.quavavia.shopmanager.activity.report.presenter;

import android.app.Activity;

import com.common.lib.utils.DateTools;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.report.IView.IReportCountTrendListView;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Date;

import org.json.JSONObject;

/**
 * 统计页 请求网络数据 趋势列表
 */
public abstract class BaseReportTrendPresenter extends BasePresenter {


    protected IReportCountTrendListView mView;
    protected IModel mIModel;
    /**
     * Shared by every load and exposed by getParmas, so keys added from outside stay in it for
     * later requests.
     */
    protected ParamsBuilder mParmas;

    public BaseReportTrendPresenter(IReportCountTrendListView view, Activity activity, String tag) {
        super(activity, tag);
        this.mView = view;
        mParmas = new ParamsBuilder();
    }

    public void load(Date startTime, Date endTime) {
        mParmas.putDataParams("start_date", DateTools.getTimeStamp(startTime, endTime))
                .putDataParams("end_date", DateTools.getTimeStamp(endTime));
        setURI();
        mApi.accessNetWork(mParmas.create(), this);
    }

    protected abstract void setURI();

    public ParamsBuilder getParmas() {
        return mParmas;
    }

    public IModel getIModel() {
        return mIModel;
    }

    @Override
    public void onResponseFinished(int type, JSONObject response) {
        if (type == SUCCESS) {

            // initModel must assign mIModel first, because parseObject is called on it.
            initModel();
            mIModel = mIModel.parseObject(response);

            if (isLive()) {
                mView.loadReportCountTrendListSuccessUpdateUI();
            }
        } else if (type == FAIL || type == ERROR) {
            if (isLive()) {
                mView.loadReportCountTrendListFailUpdateUI();
            }
        }
    }

    protected abstract void initModel();

}
