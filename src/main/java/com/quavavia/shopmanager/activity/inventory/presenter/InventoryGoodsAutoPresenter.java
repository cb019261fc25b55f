/*
 * Runs a paged fuzzy goods search within a stock-check order against "stock/search-goods". Both
 * load overloads go through accessNetWork, the shorter one with no type. onResponseFinished parses
 * the reply into mIModel, holding a ListModel of GoodsModel on success, then picks the view's
 * success or fail callback. A failing reply with mark 491 is also reported as success.
 */
package com.quavavia.shopmanager.activity.inventory.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.inventory.IView.IInventoryAutoSearchView;
import com.quavavia.shopmanager.activity.inventory.enums.InventoryTypeEnum;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import org.json.JSONObject;

/**
 * 类描述：盘点单-模糊搜索
 */
public class InventoryGoodsAutoPresenter extends BasePresenter {

    protected IInventoryAutoSearchView mView;
    protected IModel mIModel;


    public InventoryGoodsAutoPresenter(IInventoryAutoSearchView view,
                                       Activity activity,
                                       String tag) {
        super(activity, tag);
        mView = view;
    }

    /**
     * 盘点单-模糊搜索 网络请求
     *
     * @param page    当前页数
     * @param stockId 盘点单ID
     */
    public void load(int page, Integer stockId, String keywords) {
        // Passes null as the type, which accessNetWork sends as a null "type" value.
        accessNetWork(page, stockId, keywords, null);
    }

    /**
     * 盘点单查询-模糊搜索 网络请求
     *
     * @param page    当前页数
     * @param stockId 盘点单ID
     */
    public void load(int page, Integer stockId, String keywords, InventoryTypeEnum inventoryTypeEnum) {
        accessNetWork(page, stockId, keywords, inventoryTypeEnum);
    }

    private void accessNetWork(int page, Integer stockId, String keywords, InventoryTypeEnum inventoryTypeEnum) {
        // A null enum becomes a null "type"; otherwise its getValue() is sent. keywords and
        // stockId are put as given.
        ParamsBuilder builder = new ParamsBuilder()
                .putDataParams("page", page)
                .putDataParams("keyword", keywords)
                .putDataParams("type", inventoryTypeEnum == null ? null : inventoryTypeEnum.getValue())
                .putDataParams("stock_id", stockId);
        mApi.setURL("stock/search-goods");
        mApi.accessNetWork(builder.create(), this);
    }

    public IModel<ListModel<GoodsModel>> getIModel() {
        return mIModel;
    }

    // what：1 成功，2 失败，其他 异常
    @Override
    public void onResponseFinished(int what, JSONObject jo) {
        if (what == SUCCESS) {
            mIModel = new BaseModel<>();
            mIModel = mIModel.parseObject(jo);
            // On success the envelope is parsed first. Its data, if present, is then replaced by a
            // ListModel of GoodsModel parsed from the whole response.
            if (mIModel.getData() != null) {
                ListModel<GoodsModel> listModel = new ListModel<>();
                mIModel.setData(listModel.parseObject(jo, GoodsModel.class));
            }
            if (isLive()) {
                mView.loadInventoryAutoSearchSuccessUpdateUI();
            }
        } else if (what == FAIL) {
            // On FAIL the response is parsed only when isLive() is true. It goes into a plain
            // BaseModel without the ListModel pass used on success, so a 491 reply reaches the
            // success callback with data not rebuilt as a ListModel.
            if (isLive()) {
                mIModel = new BaseModel<>();
                mIModel = mIModel.parseObject(jo);
                // 返回码 491 按成功处理
                if (mIModel.getMark() == 491) {
                    mView.loadInventoryAutoSearchSuccessUpdateUI();
                } else
                    mView.loadIInventoryAutoSearchFailUpdateUI();
            }

        } else {
            // Any what other than SUCCESS and FAIL lands here and leaves mIModel untouched.
            if (isLive()) {
                mView.loadIInventoryAutoSearchFailUpdateUI();
            }
        }
    }
}
