/*
 * Looks up one SKU by barcode within a stock-check order through "stock/search-goods-barcode".
 * load delegates to accessNetWork. onResponseFinished parses the reply into an InventoryGoodsModel
 * held in mIModel, then calls the view, treating a failing reply with mark 491 like a success.
 */
package com.quavavia.shopmanager.activity.inventory.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.inventory.IView.IInventoryPreciseSearchView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.InventoryGoodsModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import org.json.JSONObject;

/**
 * 类描述：盘点单-精确搜索
 */
public class InventoryPrecisePresenter extends BasePresenter {

    protected IInventoryPreciseSearchView mView;
    protected IModel mIModel;

    public InventoryPrecisePresenter(IInventoryPreciseSearchView view,
                                     Activity activity,
                                     String tag) {
        super(activity, tag);
        mView = view;
    }

    /**
     * 盘点单-精确搜索 网络请求
     *
     * @param stockId 盘点单ID
     * @param bar_code 商品-SKU条码
     */
    public void load(Integer stockId, String bar_code) {
        accessNetWork(stockId, bar_code);
    }

    private void accessNetWork(Integer stockId, String bar_code) {
        // bar_code and stockId are put into the parameters as given.
        ParamsBuilder builder = new ParamsBuilder()
                .putDataParams("bar_code", bar_code)
                .putDataParams("stock_id", stockId);
        mApi.setURL("stock/search-goods-barcode");
        mApi.accessNetWork(builder.create(), this);
    }

    public IModel<InventoryGoodsModel> getIModel() {
        return mIModel;
    }

    // what：1 成功，2 失败，其他 异常
    @Override
    public void onResponseFinished(int what, JSONObject jo) {
        if (what == SUCCESS) {
            // The model is seeded with an empty InventoryGoodsModel and stored even if isLive() is
            // false.
            mIModel = new BaseModel<>(new InventoryGoodsModel());
            mIModel = mIModel.parseObject(jo);
            if (isLive()) {
                mView.loadInventoryPreciseSearchSuccessUpdateUI();
            }
        } else if (what == FAIL) {
            // On FAIL, parsing happens only when isLive() is true and goes into a plain BaseModel.
            // On a 491 reply the view therefore reads a model not seeded with InventoryGoodsModel;
            // any other mark calls the fail callback.
            if (isLive()) {
                mIModel = new BaseModel<>();
                mIModel = mIModel.parseObject(jo);
                // 返回码 491 按成功处理
                if (mIModel.getMark() == 491) {
                    mView.loadInventoryPreciseSearchSuccessUpdateUI();
                } else
                    mView.loadIInventoryPreciseSearchFailUpdateUI();
            }

        } else {
            // Every other code, including ERROR, calls the fail callback and leaves mIModel as it
            // was.
            if (isLive()) {
                mView.loadIInventoryPreciseSearchFailUpdateUI();
            }
        }
    }
}
