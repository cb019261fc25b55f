/*
 * Fetches one product's details from "goods/goods-detail", by bar code or by id, and stores the
 * parsed result in mIModel for an IGoodsDetailsView. Each load method sets up mApi and then sends
 * the request. onResponseFinished fills mIModel through BaseModel.parseObject and then calls the
 * success or fail callback while isLive holds. A failed reply that has a body is parsed too, so
 * mIModel can hold that reply.
 */
package com.quavavia.shopmanager.activity.goods.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsDetailsView;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONObject;

/**
 * 商品详情数据加载事件类
 */
public class GoodsDetailsPresenter extends BasePresenter {

    protected IGoodsDetailsView mView;
    public IModel<Goods> mIModel;
    /**
     * Kept for the presenter's lifetime and exposed by getParams. The bar code loads send whatever
     * this shared builder holds, while loadGoodsDetailsById builds a fresh one.
     */
    private ParamsBuilder mParams;

    public ParamsBuilder getParams() {
        return mParams;
    }

    public GoodsDetailsPresenter(IGoodsDetailsView view, Activity mActivity, String TAG) {
        super(mActivity, TAG);
        mView = view;
        mParams = new ParamsBuilder();
    }

    public void loadGoodsDetailsByBarCode(String bar_code, boolean isProp) {
        mParams.putDataParams("bar_code", bar_code).create();
        mApi.setIsProp(isProp);
        mApi.setmFailPromp(isProp);
        mApi.setURL("goods/goods-detail");
        mApi.accessNetWork(mParams.create(), this);
    }

    /**
     * Works like the two-argument form, but failedProp sets the fail prompt separately from
     * isProp.
     */
    public void loadGoodsDetailsByBarCode(String bar_code, boolean isProp, boolean failedProp) {
        mParams.putDataParams("bar_code", bar_code).create();
        mApi.setIsProp(isProp);
        mApi.setmFailPromp(failedProp);
        mApi.setURL("goods/goods-detail");
        mApi.accessNetWork(mParams.create(), this);
    }

    public void loadGoodsDetailsById(String goods_id, boolean isProp) {
        Map<String, Object> params = new ParamsBuilder().putDataParams("goods_id", goods_id).create();
        mApi.setIsProp(isProp);
        mApi.setmFailPromp(isProp);
        mApi.setURL("goods/goods-detail");
        mApi.accessNetWork(params, this);
    }


    @Override
    public void onResponseFinished(int requestCode, JSONObject responseDic) {
        if (requestCode == SUCCESS) {
            // parseObject is called on a fresh instance that holds an empty Goods, and its return
            // value becomes mIModel.
            mIModel = new BaseModel<Goods>(new Goods());
            mIModel = mIModel.parseObject(responseDic);
            if (isLive()) {
                mView.loadGoodsDetailSuccessUpdateUI();
            }
        } else if (requestCode == FAIL || requestCode == ERROR) {
            // When responseDic is null, the previous mIModel is kept unchanged.
            if (responseDic != null) {
                mIModel = new BaseModel<Goods>();
                mIModel = mIModel.parseObject(responseDic);
            }
            if (isLive()) {
                mView.loadGoodsDetailFailUpdateUI();
            }
        }
    }
}
