/*
 * Searches goods by supplier and keyword for a buy order and passes the results to an
 * IGenerationGoodsSearchView. load posts page, supplier, order and keyword to buy/goods-search. On
 * success the response becomes a ListModel of SGoods in mIModel, which the view reads back through
 * getIModel.
 */
package com.quavavia.shopmanager.activity.bills.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.bills.IView.IGenerationGoodsSearchView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.SGoods;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONObject;

public class PurchaseGenerationGoodsSearchPresenter extends BasePresenter {
    protected IGenerationGoodsSearchView mView;
    protected IModel                     mIModel;

    public PurchaseGenerationGoodsSearchPresenter(IGenerationGoodsSearchView view, Activity activity, String mTag) {
        super(activity, mTag);
        this.mView = view;
    }

    public void load(int currentPage, int orderId, int supplierId, String keywords) {
        // Page size is fixed at 50 through limit; keywords is passed as given, with no empty
        // check.
        ParamsBuilder builder = new ParamsBuilder().putDataParams("page", currentPage).putDataParams(
                "supplier_id", supplierId).putDataParams("limit", 50).putDataParams("order_id",
                orderId).putDataParams("keyword", keywords);
        mApi.setURL("buy/goods-search");
        // Called on mApi before each request this presenter sends.
        mApi.setIsProp(false);
        Map<String, Object> params = builder.create();
        mApi.accessNetWork(params, this);
    }

    public IModel<ListModel<SGoods>> getIModel() {
        return mIModel;
    }

    @Override
    public void onResponseFinished(int tag, JSONObject response) {
        switch (tag) {
            case SUCCESS:
                mIModel = new BaseModel<ListModel<SGoods>>();
                mIModel = mIModel.parseObject(response);
                // The list is parsed again from the whole response with SGoods as the element type
                // and replaces the untyped data.
                if (mIModel.getData() != null) {// 防止data说null 解析不了
                    ListModel<SGoods> list = new ListModel<SGoods>();
                    list = list.parseObject(response, SGoods.class);
                    mIModel.setData(list);
                }
                if (isLive()) {
                    mView.loadGenerationGoodsSearchSuccessUpdateUI();
                }
                break;
            case FAIL:
            case ERROR:
                // Fail and error share one callback; mIModel still holds the last successful page.
                if (isLive()) {
                    mView.loadGenerationGoodsSearchFailUpdateUI();
                }
                break;
        }
    }
}
