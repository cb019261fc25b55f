/*
 * Submits the checked quantity for one goods line of a purchase order and updates that goods
 * object in place when the request succeeds. save posts order_id and a goods JSON object with bar
 * code, category, check count and sale price to purchase/check-goods, and keeps the GoodsModel in
 * mGoodModel. On success that same object is marked checked and given last_check_num from the
 * response, so any list that holds the object sees the change.
 */
package com.quavavia.shopmanager.activity.bills.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.bills.IView.ICheckGoodsView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseCheckGoodsPresenter extends BasePresenter {
    protected ICheckGoodsView mView;
    protected IModel mIModel;
    /**
     * The goods from the latest save; a second save made before the first response arrives
     * replaces it.
     */
    private GoodsModel mGoodModel;

    public PurchaseCheckGoodsPresenter(ICheckGoodsView view, Activity activity, String mTag) {
        super(activity, mTag);
        this.mView = view;
    }

    public void save(OrderModel orderModel, GoodsModel goodsModel) {
        mGoodModel = goodsModel;
        ParamsBuilder builder = new ParamsBuilder();
        // orderModel must be non-null, because it is dereferenced here.
        builder.putDataParams("order_id", orderModel.order_id);
        if (goodsModel != null) {
            JSONObject goodsJson = new JSONObject();
            try {
                goodsJson.put("bar_code", goodsModel.bar_code);
                goodsJson.put("category_id", goodsModel.category_id);
                goodsJson.put("check_num", goodsModel.check_num);
                goodsJson.put("sale_price", goodsModel.sale_price);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            builder.putDataParams("goods", goodsJson);
        }
        mApi.setURL("purchase/check-goods");
        Map<String, Object> params = builder.create();
        mApi.accessNetWork(params, this);
    }

    public IModel<OrderModel> getIModel() {
        return mIModel;
    }

    @Override
    public void onResponseFinished(int tag, JSONObject response) {
        switch (tag) {
            case SUCCESS:
                // is_check is set before parsing, and only on SUCCESS.
                if (mGoodModel != null) {
                    mGoodModel.is_check = true;
                }
                mIModel = new BaseModel<OrderModel>();
                mIModel = mIModel.parseObject(response);
                JSONObject dataJson = response.optJSONObject("data");
                if (dataJson != null && mGoodModel != null) {
                    // optInt gives 0 when last_check_num is missing from data.
                    mGoodModel.last_check_num = dataJson.optInt("last_check_num");
                }
                if (isLive()) {
                    mView.checkGoodsSuccessUpdateUI();
                }
                break;
            case FAIL:
            case ERROR:
                if (isLive()) {
                    mView.checkGoodsFailUpdateUI();
                }
                break;
        }
    }
}
