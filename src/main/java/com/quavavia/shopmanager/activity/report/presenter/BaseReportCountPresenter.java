/*
 * Requests a summary of statistics for a date range and hands the parsed result to an
 * IReportCountView. load puts the start and end timestamps into one ParamsBuilder that lasts as
 * long as the presenter. It then lets the subclass point mApi at its endpoint through setURI and
 * sends the request with this presenter as the callback. On success, initModel has the subclass
 * create an empty model, parseObject fills it, and the view is told to refresh.
 */
package com.quavavia.shopmanager.activity.report.presenter;

import android.app.Activity;

import com.common.lib.utils.DateTools;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.report.IView.IReportCountView;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Date;

import org.json.JSONObject;

/**
 * 统计页面请求数据Presentor
 */
public abstract class BaseReportCountPresenter extends BasePresenter {


    protected IReportCountView mView;
    protected IModel mIModel;
    /**
     * Created once and reused by every load, so keys that subclasses write into it, such as a
     * category id, go out with the next request.
     */
    protected ParamsBuilder mParmas;

    public BaseReportCountPresenter(IReportCountView view, Activity activity, String tag) {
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
        // initModel has to assign mIModel here, because the parseObject call below runs on it.
        if (type == SUCCESS) {
            initModel();
            mIModel = mIModel.parseObject(response);

            if (isLive()) {
                mView.loadReportCountSuccessUpdateUI();
            }
        } else if (type == FAIL || type == ERROR) {
            if (isLive()) {
                mView.loadReportCountFailUpdateUI();
            }
        }
    }

    protected abstract void initModel();

}
