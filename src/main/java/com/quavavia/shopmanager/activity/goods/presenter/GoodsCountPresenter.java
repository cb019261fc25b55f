/*
 * Requests goods statistics for one category from "analysis/goods-analysis" and passes the raw
 * JSON reply, unparsed, to the IGoodsCountView. Failure and error share one callback, and
 * callbacks fire only while isLive is true.
 */
package com.quavavia.shopmanager.activity.goods.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsCountView;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONObject;

/**
 * 商品统计数据加载事件类
 */
public class GoodsCountPresenter extends BasePresenter {

    private IGoodsCountView mView;

    public GoodsCountPresenter(IGoodsCountView view, Activity mActivity, String TAG) {
        super(mActivity, TAG);
        mView = view;
    }

    /**
     * goods_type_id is sent under the key "category_id". Both setIsProp and setmFailPromp are
     * forced to false for this request.
     */
    public void loadGoodsCount(Integer goods_type_id) {
        Map<String, Object> params = new ParamsBuilder().putDataParams("category_id", goods_type_id).create();
        mApi.setIsProp(false);
        mApi.setmFailPromp(false);
        mApi.setURL("analysis/goods-analysis");
        mApi.accessNetWork(params, this);
    }


    @Override
    public void onResponseFinished(int requestCode, JSONObject responseDic) {
        if (requestCode == SUCCESS) {
            if (isLive()) {
                mView.loadGoodsCountSuccessUpdateUI(responseDic);
            }
        } else if (requestCode == FAIL || requestCode == ERROR) {
            if (isLive()) {
                // responseDic is passed on exactly as received, so on a failure the view gets
                // whatever the network layer supplied.
                mView.loadGoodsCountFailUpdateUI(responseDic);
            }
        }
    }
}
