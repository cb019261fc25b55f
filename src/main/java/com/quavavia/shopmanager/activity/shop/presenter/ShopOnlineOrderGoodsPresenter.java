/*
 * Requests one page of an online order's goods from online/order-goods and reports to an
 * IOnlineOrderGoodsView. onResponseFinished parses the reply in two passes. It first builds a
 * BaseModel; when that model has data, the same JSON is parsed again into a ListModel of
 * GoodsModel that replaces the data, so getIModel yields a list-typed model.
 */
package com.quavavia.shopmanager.activity.shop.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.shop.IView.IOnlineOrderGoodsView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import org.json.JSONObject;

public class ShopOnlineOrderGoodsPresenter extends BasePresenter {
    protected IModel mIModel;
    protected IOnlineOrderGoodsView mView;

    public ShopOnlineOrderGoodsPresenter(IOnlineOrderGoodsView view, Activity activity, String tag) {
        super(activity, tag);
        this.mView = view;
    }

    /**
     * page and order_id are sent as given. No page size is set here, unlike the order-list
     * request, which sends a limit of 10.
     */
    public void load(int page,int order_id) {
        ParamsBuilder params = new ParamsBuilder().
                putDataParams("page", page).
                putDataParams("order_id", order_id);
        mApi.setURL("online/order-goods");
        mApi.accessNetWork(params.create(), this);
    }

    public IModel<ListModel<GoodsModel>> getIModel() {
        return this.mIModel;
    }

    @Override
    public void onResponseFinished(int successCode, JSONObject jsonObject) {
        if (successCode==SUCCESS) {
            mIModel = new BaseModel();
            mIModel = mIModel.parseObject(jsonObject);
            // If the first pass yields no data, the list pass is skipped and the view is still
            // told of success.
            if (mIModel.getData() != null) {
                ListModel<GoodsModel> listModel = new ListModel();
                mIModel.setData(listModel.parseObject(jsonObject,GoodsModel.class));
            }
            if (isLive()) mView.loadOnlineOrderGoodsSuccessUpdateUI();
        } else if (successCode==FAIL || successCode==ERROR) {
            if (isLive()) mView.loadOnlineOrderGoodsFailUpdateUI();
        }
    }
}
