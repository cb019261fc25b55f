/*
 * Creates a new income or expense category on the server and reports back to an
 * IRevenueTypeAddView. The result is parsed into mIModel before the success callback. The caller
 * can therefore read it through getIModel() inside that callback, as SelectRevenueTypeActivity
 * does for the message.
 */
package com.quavavia.shopmanager.activity.revenue.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.revenue.IView.IRevenueTypeAddView;
import com.quavavia.shopmanager.activity.revenue.enums.RevenueTypeEnum;
import com.quavavia.shopmanager.bean.RevenueType;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import org.json.JSONObject;

/**
 * 添加收支类型
 */
public class RevenueTypeAddPresenter extends BasePresenter {
    protected IModel mIModel;
    protected IRevenueTypeAddView mView;
    public RevenueTypeAddPresenter(IRevenueTypeAddView view,Activity context, String tag) {
        super(context, tag);
        mView = view;
    }

    /**
     * categoryName is sent as category_name. revenueTypeEnum must not be null, because getValue()
     * is called on it.
     */
    public void add(RevenueTypeEnum revenueTypeEnum,String categoryName){
        final ParamsBuilder builder = new ParamsBuilder();
        // For INCOME the request carries type "1", and for PAY it carries "2".
        builder.putDataParams("category_name", categoryName).putDataParams("type", revenueTypeEnum.getValue());
        mApi.setURL("payment/create-category");
        mApi.accessNetWork(builder.create(), this);
    }

    public IModel<RevenueType> getIModel() {
        return mIModel;
    }

    @Override
    public void onResponseFinished(int type, JSONObject response_body) {
        if (type == SUCCESS) {
            // The model is seeded with an empty RevenueType, unlike the list presenters, and
            // getIModel() returns it typed as IModel<RevenueType>.
            this.mIModel = new BaseModel(new RevenueType());
            mIModel = mIModel.parseObject(response_body);
            if (isLive()) {
                mView.addRevenueTypeSuccessUpdateUI();
            }
        } else if (type == FAIL || type == ERROR) {
            if (isLive()) {
                mView.addRevenueTypeFailUpdateUI();
            }
        }
    }
}
