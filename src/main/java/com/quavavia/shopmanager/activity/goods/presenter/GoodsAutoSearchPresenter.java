/*
 * Sends a keyword to "goods/search-goods" and turns the reply into a list of Goods kept in mIModel
 * for the IGoodsAutoSearchView. loadAutoGoodsList starts the request. onResponseFinished receives
 * the result, rebuilds the model from the response, and then calls the view's success or fail
 * callback, but only while isLive holds. Failure and error share one callback.
 */
package com.quavavia.shopmanager.activity.goods.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsAutoSearchView;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 商品自动联想数据加载事件类
 */
public class GoodsAutoSearchPresenter extends BasePresenter {

    private IGoodsAutoSearchView mView;
    /**
     * Starts as a model holding an empty list, so it is non-null before any response. A success
     * response replaces the whole object, not just its data.
     */
    public IModel<List<Goods>> mIModel;


    /**
     * 商品自动联想数据加载方法
     *
     * @param view       商品自动联想页面View接口
     * @param mActivity  : 要使用此类的Activity实例
     */
    public GoodsAutoSearchPresenter(IGoodsAutoSearchView view, Activity mActivity, String TAG) {
        super(mActivity, TAG);
        mView = view;
        mIModel = new BaseModel<List<Goods>>(new ArrayList<Goods>());
    }

    /**
     * @param requestCode  访问结果类型，1：成功，2、3：失败
     * @param responseDic 访问返回的数据
     */
    @Override
    public void onResponseFinished(int requestCode, JSONObject responseDic) {
        if (requestCode == SUCCESS) {
            //基础数据模型转化
            mIModel = JSON.parseObject(responseDic.toString(), BaseModel.class);
            if (mIModel != null) {
                JSONObject dataJson = responseDic.optJSONObject("data");
                // Without a data object, the model keeps whatever the envelope parse put in it.
                if (dataJson != null) {
                    //list 数据模型
                    String listStr = dataJson.optString("list");
                    List<Goods> mDatas = JSON.parseArray(listStr, Goods.class);
                    mIModel.setData(mDatas);
                }
            }
            if (isLive()) {
                mView.loadAutoGoodsSuccessUpdateUI();
            }
        } else if (requestCode == FAIL || requestCode == ERROR) {
            if (isLive()) {
                mView.loadAutoGoodsFailUpdateUI();
            }
        }
    }

    /**
     * 加载商品自动联想
     *
     * @param keyword  关键字
     */
    public void loadAutoGoodsList(String keyword, boolean isProp) {
        // The one isProp flag drives both setIsProp and setmFailPromp.
        Map<String, Object> params = new ParamsBuilder().putDataParams("keyword", keyword).create();
        mApi.setIsProp(isProp);
        mApi.setmFailPromp(isProp);
        mApi.setURL("goods/search-goods");
        mApi.accessNetWork(params, this);
    }
}
