/*
 * Loads one page of bills for an IBillsListView, either filtered by date range and status or
 * searched by keyword. The subclass gives the endpoint through setURI and, in the filtered case
 * only, extra parameters through setParams. On success the response is parsed into a BaseModel
 * holding a ListModel of OrderModel and kept in mIModel, which the view reads through getIModel
 * once its success callback fires.
 */
package com.quavavia.shopmanager.activity.bills.presenter;

import android.app.Activity;

import com.common.lib.utils.DateTools;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.bills.IView.IBillsListView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

public abstract class BaseBillsListPresenter extends BasePresenter {

    protected IBillsListView mView;
    protected IModel mIModel;
    protected IEnum mOrderType;
    public void setOrderType(IEnum mOrderType){
        this.mOrderType = mOrderType;
    }

    protected int mTargetId;
    public void setTargetId(int TargetId){
        this.mTargetId = TargetId;
    }

    public BaseBillsListPresenter(IBillsListView view, Activity activity,
                                  String mTag) {
        super(activity, mTag);
        this.mView = view;
    }

    /**
     * page is always sent. A null keyword selects filter mode; any other keyword, even an empty
     * one, selects search mode.
     */
    public void load(int currentPage, String keyword, IEnum orderTypeEnum,  Date startDate, Date endDate) {
        ParamsBuilder builder = new ParamsBuilder()
                .putDataParams("page", currentPage);

        // In filter mode orderTypeEnum must be non-null, because getValue is called on it.
        if(keyword ==null){
            builder.putDataParams("start_date", DateTools.getTimeStamp(startDate, endDate))
                    .putDataParams("end_date", DateTools.getTimeStamp(endDate));
            // A value of "0" sends no order_status key; any other value is sent as it is.
            if(!"0".equals( orderTypeEnum.getValue())){
                builder.putDataParams("order_status", orderTypeEnum.getValue());

            }
            setParams(builder);
        }else{
            builder.putDataParams("keyword",keyword);
        }
        // setURI runs in both modes, just before the map is built and sent.
        setURI();
        Map<String, Object> params = builder.create();
        mApi.accessNetWork(params, this);
    }

    public IModel<ListModel<OrderModel>> getIModel() {
        return mIModel;
    }

    @Override
    public void onResponseFinished(int tag, JSONObject response) {
        switch (tag) {
            case SUCCESS:
                mIModel = new BaseModel<ListModel<OrderModel>>();
                mIModel = mIModel.parseObject(response);
                if (mIModel.getData() != null) {// 防止data说null 解析不了
                    ListModel<OrderModel> list = new ListModel<OrderModel>();
                    list = list.parseObject(response, OrderModel.class);
                    mIModel.setData(list);
                }
                if(isLive()) {
                    mView.loadBillsListSuccessUpdateUI();
                }
                break;
            case FAIL:
            case ERROR:
                if(isLive()) {
                    mView.loadBillsListFailUpdateUI();
                }
                break;
        }
    }

    protected abstract void setURI();

    protected abstract void setParams(ParamsBuilder builder);
}
