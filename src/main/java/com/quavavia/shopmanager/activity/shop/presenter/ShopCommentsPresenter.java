/*
 * Loads one page of a shop's comments from shop/comment-lists, ten per page, and reports to an
 * IShopCommentsView. On success the reply is first parsed into a BaseModel. The "data" object is
 * then parsed by fastjson into a ListModel whose list is filled with Comment items. mIModel is
 * public and is also returned by getIModel.
 */
package com.quavavia.shopmanager.activity.shop.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.shop.IView.IShopCommentsView;
import com.quavavia.shopmanager.bean.Comment;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONObject;

public class ShopCommentsPresenter extends BasePresenter {

    protected IShopCommentsView mView;
    public IModel<ListModel<Comment>> mIModel;

    public ShopCommentsPresenter(IShopCommentsView view, Activity mActivity, String mTag) {
        super(mActivity, mTag);
        mView = view;
    }

    /**
     * page and shop_id are passed through unchanged. limit is fixed at 10, so callers choose only
     * which page to fetch.
     */
    public void load(int shop_id, int page, boolean isProp) {
        Map<String, Object> connectParams = new ParamsBuilder()
                .putDataParams("page", page)
                .putDataParams("shop_id", shop_id)
                .putDataParams("limit", 10)
                .create();
        mApi.setIsProp(isProp);
        mApi.setURL("shop/comment-lists");
        mApi.accessNetWork(connectParams, this);
    }

    public IModel<ListModel<Comment>> getIModel() {
        return mIModel;
    }

    @Override
    public void onResponseFinished(int connupdateTag, JSONObject result) {
        switch (connupdateTag) {
            case SUCCESS:
                mIModel = new BaseModel<>(new ListModel());
                mIModel = mIModel.parseObject(result);
                // The second, typed parse runs only when the base parse produced data.
                if (mIModel.getData() != null) {
                    JSONObject jsonObject = result.optJSONObject("data");
                    // Parsing with the raw ListModel.class leaves the list elements untyped, so
                    // list is parsed again below with Comment as the element type.
                    ListModel<Comment> listModel = JSON.parseObject(jsonObject.toString(), ListModel.class);
                    // optString returns an empty string when "list" is absent. In that case
                    // setData is skipped and the model keeps the data that parseObject produced.
                    if (!StringUtils.isEmpty(jsonObject.optString("list"))) {
                        listModel.list = JSON.parseArray(jsonObject.optString("list"), Comment.class);
                        mIModel.setData(listModel);
                    }
                }
                if (isLive()) {
                    // The callback carries no arguments, so the view must read the comments
                    // through getIModel or mIModel.
                    mView.loadCommentsSuccessUpdateUI();
                }
                break;
            case FAIL:
            case ERROR:
                if (isLive()) {
                    mView.loadCommentsFailUpdateUI();
                }
                break;
        }

    }

}
