/*
 * Requests the sales ratio from "index/sales-ratio" for a date range, either for the stores the
 * user has selected or with no store filter. loadHeader and loadSinle each build a ParamsBuilder
 * and hand it to load(), which adds the date fields and sends it. onResponseFinished keeps the
 * "list" array of the response's "data" object as SaleRatioModel items and calls the
 * ISalesRatioView callbacks.
 */
package com.quavavia.shopmanager.activity.main.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.common.lib.utils.DateTools;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.main.IView.ISalesRatioView;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.SaleRatioModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 门店销售量 Presenter
 */

public class SaleRatioPresenter extends BasePresenter {

    protected ISalesRatioView mView;

    public SaleRatioPresenter(ISalesRatioView mView, Activity mActivity, String mTag) {
        super(mActivity, mTag);
        this.mView = mView;
    }

    //加载选中门店的销售占比
    public void loadHeader(Date curDate, Date endDate, List<Shop> shops) {
        // shop_ids stays null when shops is null or empty, but becomes an empty array when shops
        // exist and none is selected. For example, three shops with only the second selected send
        // one ID.
        JSONArray shopIds = null;
        if (shops != null && !shops.isEmpty()) {
            shopIds = new JSONArray();
            for (Shop shop : shops) {
                if (shop.isSelected)
                    shopIds.put(shop.shop_id);
            }
        }

        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putDataParams("shop_ids", shopIds);
        load(paramsBuilder, curDate, endDate);
    }

    /**
     * Sends only start_date and end_date, with no shop_ids.
     */
    public void loadSinle(Date curDate, Date endDate, ArrayList<IEnum> types) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();

        load(paramsBuilder, curDate, endDate);
    }

    /**
     * Adds the dates to the caller's builder, so anything already put in it, such as shop_ids,
     * goes in the same request.
     */
    public void load(ParamsBuilder paramsBuilder, Date curDate, Date endDate) {
        paramsBuilder.putDataParams("start_date", DateTools.getTimeStamp(curDate, endDate))
                .putDataParams("end_date", DateTools.getTimeStamp(endDate));

        mApi.setURL("index/sales-ratio");
        mApi.accessNetWork(paramsBuilder.create(), this);
    }

    protected IModel<List<SaleRatioModel>> mIModel;

    public IModel<List<SaleRatioModel>> getIModel() {
        return mIModel;
    }

    @Override
    public void onResponseFinished(int type, JSONObject joMessage) {
        switch (type) {
            case SUCCESS:
                mIModel = new BaseModel<>(new ArrayList<SaleRatioModel>());
                mIModel = JSON.parseObject(joMessage.toString(), BaseModel.class);
                // The data is replaced only when fastjson found a "data" value and that value is a
                // JSON object.
                if(mIModel.getData() != null) {
                    JSONObject jsonObject = joMessage.optJSONObject("data");
                    if (jsonObject != null)
                        mIModel.setData(JSON.parseArray(jsonObject.optString("list"), SaleRatioModel.class));
                }
                if (isLive()) {
                    mView.loadSalesRatioSuccessUpdateUI();
                }
                break;
            // Other types end with no view callback.
            case FAIL:
            case ERROR:
                //出错提示框
                if (isLive()) {
                    mView.loadSalesRatioFailUpdateUI();
                }
                break;
        }
    }

}
