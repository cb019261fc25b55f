/*
 * Loads ratio statistics (share of sales, stock or damage) for a date range and passes them to an
 * IReportRatioView. load always sends start and end dates and a type, adds category_id only when
 * one is given, and lets the subclass set the endpoint through setURI. On success the envelope is
 * parsed generically with fastjson. Its data is then replaced by a list of ReportRatioModel read
 * from the JSON text that the subclass picks out in getAnalysisData.
 */
package com.quavavia.shopmanager.activity.report.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.common.lib.utils.DateTools;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.report.IView.IReportRatioView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.ReportRatioModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * 报损/营业/库存详情   营业占比/库存占比  /报损占比
 */
public abstract class BaseReportRatioPresenter extends BasePresenter {


    protected IReportRatioView mView;
    protected IModel mIModel;

    public BaseReportRatioPresenter(IReportRatioView view, Activity activity, String tag) {
        super(activity, tag);
        this.mView = view;
    }

    /**
     * 加载数据
     */
    public void load(Date startTime, Date endTime, Integer categoryId, IEnum iEnum) {
        ParamsBuilder params = new ParamsBuilder()
                .putDataParams("start_date", DateTools.getTimeStamp(startTime, endTime))
                .putDataParams("end_date", DateTools.getTimeStamp(endTime));

        // A null category leaves the key out of the request entirely.
        if (categoryId != null) {
            params.putDataParams("category_id", categoryId);
        }

        // type is always put, with a null value when no enum is given.
        params.putDataParams("type", iEnum == null ? null : iEnum.getValue());

        setURI();
        mApi.accessNetWork(params.create(), this);
    }

    /**
     * 获取URL  由子类设置
     */
    protected abstract void setURI();

    public IModel<List<ReportRatioModel>> getIModel() {
        return mIModel;
    }

    @Override
    public void onResponseFinished(int type, JSONObject response) {
        if (type == SUCCESS) {

            mIModel = new BaseModel<List<ReportRatioModel>>(new ArrayList<ReportRatioModel>());
            mIModel = com.alibaba.fastjson.JSON.parseObject(response.toString(), BaseModel.class);

            // getAnalysisData decides which part of the response holds the list. In both
            // subclasses shown, that is data.list, or an empty string when data is missing.
            if (mIModel.getData() != null) {
                String list = getAnalysisData(response);
                mIModel.setData(com.alibaba.fastjson.JSON.parseArray(list, ReportRatioModel.class));
            }

            // The view is updated only while isLive() reports true.
            if (isLive()) {
                mView.loadReportRatioSuccessUpdateUI();
            }
        } else if (type == FAIL || type == ERROR) {
            if (isLive()) {
                mView.loadReportRatioFailUpdateUI();
            }
        }
    }

    /**
     * 获取解析数据片段
     */
    protected abstract String getAnalysisData(JSONObject response);
}
