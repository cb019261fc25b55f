/*
 * Fetches one cloud goods record, looked up either by barcode or by local goods ID, and hands it
 * to the view through mIModel. Both loaders post to the same endpoint, each with its own request
 * key and the same progress and failure-prompt settings. On success onResponseFinished reassigns
 * mIModel from the parsed response, then calls the view, which reads the result from that public
 * field.
 */
package com.quavavia.shopmanager.activity.goods.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.goods.IView.IYunGoodsDetailsView;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONObject;

/**
 * 云商品详情
 *
 */
public class GoodsYunDetailsPresenter extends BasePresenter {
    protected IYunGoodsDetailsView mView;
    public IModel<Goods> mIModel;

    public GoodsYunDetailsPresenter(IYunGoodsDetailsView view, Activity mActivity, String mTag) {
        super(mActivity, mTag);
        mView = view;
        // An empty Goods placeholder keeps mIModel non-null before the first response.
        mIModel = new BaseModel<Goods>(new Goods());
    }

    /**
     * 获取云商品
     *
     * @param barcode    本地商品条码
     * @param isProgress 是否显示流程框
     */
    public void loadYunGoodsDetailsByBarCode(String barcode, boolean isProgress) {
        Map map = new ParamsBuilder()
                .putDataParams("bar_code", barcode)
                .create();
        mApi.setIsProp(isProgress);
        mApi.setmFailPromp(isProgress);
        mApi.setURL("goods/yun-goods-detail");
        mApi.accessNetWork(map, this);
    }

    /**
     * 获取云商品
     *
     * @param goodsId    本地商品ID
     * @param isProgress 是否显示流程框
     */
    public void loadYunGoodsDetailsByBarId(String goodsId, boolean isProgress) {
        // Differs from loadYunGoodsDetailsByBarCode only in sending goods_id instead of bar_code.
        Map map = new ParamsBuilder()
                .putDataParams("goods_id", goodsId)
                .create();
        mApi.setIsProp(isProgress);
        mApi.setmFailPromp(isProgress);
        mApi.setURL("goods/yun-goods-detail");
        mApi.accessNetWork(map, this);
    }

    @Override
    public void onResponseFinished(int taskid, JSONObject result) {
        if (taskid == SUCCESS) {
            // The field is reassigned to whatever parseObject returns, so the view has to read
            // mIModel after this callback, not keep an earlier reference.
            mIModel = mIModel.parseObject(result);
            if (isLive())
                mView.loadYunGoodsDetailSuccessUpdateUI();
        } else if (taskid == FAIL || taskid == ERROR) {
            if (isLive())
                mView.loadYunGoodsDetailFailUpdateUI();
        }
    }

}
