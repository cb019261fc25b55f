/*
 * Loads the category list for one income or expense kind and notifies an IRevenueTypeView. load()
 * sends the kind's value. onResponseFinished turns a successful response into a ListModel of
 * RevenueType held in mIModel. SelectRevenueTypeActivity reads it through getIModel() inside the
 * success callback.
 */
package com.quavavia.shopmanager.activity.revenue.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.revenue.IView.IRevenueTypeView;
import com.quavavia.shopmanager.bean.RevenueType;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import org.json.JSONObject;

/**
 * 获取的收支类型列表
 */
public class RevenueTypePresenter extends BasePresenter {

    protected IModel mIModel;
    protected IRevenueTypeView mView;

    public IModel<ListModel<RevenueType>> getIModel() {
        return mIModel;
    }

    public RevenueTypePresenter(IRevenueTypeView view, Activity context, String tag) {
        super(context, tag);
        mView = view;
    }

    public void load(IEnum typeEnum) {
        final ParamsBuilder builder = new ParamsBuilder();
        // A null kind sends "type" as null; ALL sends "0", INCOME "1" and PAY "2".
        builder.putDataParams("type", typeEnum == null ? null : typeEnum.getValue());
        mApi.setURL("payment/category-lists");
        mApi.accessNetWork(builder.create(), this);
    }

    @Override
    public void onResponseFinished(int type, JSONObject response_body) {
        if (type == SUCCESS) {
            this.mIModel = new BaseModel();
            mIModel = mIModel.parseObject(response_body);
            // The typed list replaces the generic data only when the first parse found some.
            // Otherwise getData() stays null and the activity leaves its grid unchanged.
            if (mIModel.getData() != null) {
                final ListModel<RevenueType> listModel = new ListModel<>();
                mIModel.setData(listModel.parseObject(response_body, RevenueType.class));
            }
            // Callbacks fire only while isLive() is true, and other response types fire none.
            if (isLive()) {
                mView.loadRevenueTypeSuccessUpdateUI();
            }
        } else if (type == FAIL || type == ERROR) {
            if (isLive()) {
                mView.loadRevenueTypeFailUpdateUI();
            }
        }
    }
}
