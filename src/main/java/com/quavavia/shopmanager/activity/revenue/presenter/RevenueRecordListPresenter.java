/*
 * Fetches one page of income and expense records for a date range and kind, then notifies an
 * IRevenueRecordListView. load() sends the request. onResponseFinished stores the parsed result in
 * mIModel. Once the success callback fires, the view reads it through getIModel() as a ListModel
 * of RevenueRecordModel entries.
 */
package com.quavavia.shopmanager.activity.revenue.presenter;

import android.app.Activity;

import com.common.lib.utils.DateTools;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.revenue.IView.IRevenueRecordListView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.RevenueRecordModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Date;

import org.json.JSONObject;

/**
 * 请求收支记录列表
 */

public class RevenueRecordListPresenter extends BasePresenter {
    protected IModel mIModel;
    protected IRevenueRecordListView mView;

    public IModel<ListModel<RevenueRecordModel>> getIModel() {
        return mIModel;
    }

    public RevenueRecordListPresenter(IRevenueRecordListView view, Activity context, String tag) {
        super(context, tag);
        mView = view;
    }

    public void  load(int page, IEnum typeEnum,Date startDate, Date endDate) {
        final ParamsBuilder builder = new ParamsBuilder();
        // DateTools builds the start timestamp from both dates and the end timestamp from endDate
        // alone. A null typeEnum sends "type" as null, while ALL sends "0".
        builder.putDataParams("page", page)
                .putDataParams("start_date", DateTools.getTimeStamp(startDate, endDate))
                .putDataParams("end_date", DateTools.getTimeStamp(endDate))
                .putDataParams("type", typeEnum == null ? null : typeEnum.getValue());
        mApi.setURL("payment/payment-lists");
        mApi.accessNetWork(builder.create(), this);
    }

    @Override
    public void onResponseFinished(int type, JSONObject response_body) {
        if (type == SUCCESS) {
            this.mIModel = new BaseModel();
            mIModel = mIModel.parseObject(response_body);
            // The generic parse runs first. Only when it yields data is the whole body parsed
            // again into a typed ListModel, which replaces that data; otherwise getData() stays
            // null.
            if (mIModel.getData() != null) {
                final ListModel<RevenueRecordModel> listModel = new ListModel<>();
                mIModel.setData(listModel.parseObject(response_body, RevenueRecordModel.class));
            }
            if (isLive()) {
                mView.loadRevenueRecordSuccessUpdateUI();
            }
        } else if (type == FAIL || type == ERROR) {
            if (isLive()) {
                mView.loadRevenueRecordFailUpdateUI();
            }
        }
    }
}
