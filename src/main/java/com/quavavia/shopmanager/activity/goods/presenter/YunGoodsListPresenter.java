/*
 * Loads one page of cloud goods search results. loadYunGoodsList sends the keyword and page number
 * to the listing endpoint. onResponseFinished parses the response envelope into mIModel and builds
 * a ListModel from the data object. It then re-parses that model's list as Goods and stores the
 * result as the model data before calling the view.
 */
package com.quavavia.shopmanager.activity.goods.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.goods.IView.IYunGoodsView;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONObject;

/**
 * 云商品库列表
 *
 */
public class YunGoodsListPresenter extends BasePresenter {
    private IYunGoodsView mView;
    public IModel<ListModel<Goods>> mIModel;

    public YunGoodsListPresenter(IYunGoodsView view, Activity mActivity, String mTag) {
        super(mActivity, mTag);
        mView = view;
        // An empty ListModel placeholder lets the view read mIModel before any response.
        mIModel = new BaseModel<ListModel<Goods>>(new ListModel<Goods>());
    }

    /**
     * 获取云商品
     */
    public void loadYunGoodsList(String keyword, int page, boolean isProgress) {
        // The page number is sent exactly as given; no bounds check is done here.
        Map map = new ParamsBuilder()
                .putDataParams("keyword", keyword)
                .putDataParams("page", page).create();
        mApi.setIsProp(isProgress);
        mApi.setmFailPromp(isProgress);
        mApi.setURL("goods/yun-goods-lists");
        mApi.accessNetWork(map, this);
    }

    @Override
    public void onResponseFinished(int taskid, JSONObject result) {
        if (taskid == SUCCESS) {
            mIModel = JSON.parseObject(result.toString(), BaseModel.class);
            if (mIModel != null) {
                JSONObject dataJson = result.optJSONObject("data");

                // The generic parse fills the paging fields, but with the raw ListModel class its
                // list elements are not typed as Goods, hence the separate parse of the same list
                // below.
                ListModel boardListModel = JSON.parseObject(dataJson.toString(),
                        ListModel.class);
                String listStr = dataJson.optString("list");
                // optString returns an empty string when list is absent; the list then keeps
                // whatever the generic parse produced.
                if (!StringUtils.isEmpty(listStr))
                    boardListModel.list = JSON.parseArray(listStr, Goods.class);
                mIModel.setData(boardListModel);
            }
            if (isLive())
                mView.loadYunGoodsSuccessUpdateUI();
        } else if (taskid == FAIL || taskid == ERROR) {
            if (isLive())
                mView.loadYunGoodsFailUpdateUI();
        }
    }
}
