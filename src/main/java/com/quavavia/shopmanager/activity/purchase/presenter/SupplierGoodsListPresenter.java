/*
 * Pages through a supplier's goods from market/goods-list for an ISupplierGoodsView. The two load
 * overloads and loadAuto differ only in their params and in the isAutoLoad flag they set before
 * sending. onResponseFinished reads that flag to pick the success callback, so the flag always
 * reflects the most recent call. An earlier request answered after a later one is therefore
 * reported under the later call's kind. The parsed goods land in mIModel.
 */
package com.quavavia.shopmanager.activity.purchase.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.purchase.IView.ISupplierGoodsView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.SGoods;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONObject;

/**
 * @Description: 获取供货商某一类商品的Presenter
 */
public class SupplierGoodsListPresenter extends BasePresenter {

    protected ISupplierGoodsView mView;
    public IModel<ListModel<SGoods>> mIModel;
    /**
     * True while the latest request came from loadAuto; every load method sets it.
     */
    public boolean isAutoLoad = false;

    public SupplierGoodsListPresenter(ISupplierGoodsView view, Activity activity, String tag) {
        super(activity, tag);
        mView = view;
    }

    /**
     * Filters by category as well as by supplier; a keyword is added only when it is non-empty.
     */
    public void load(Integer category_id, String keyword, int page, int supplier_id, boolean loadProp) {

        isAutoLoad = false;
        final ParamsBuilder builder = new ParamsBuilder()
                .putDataParams("page", page)
                .putDataParams("supplier_id", supplier_id)
                .putDataParams("category_id", category_id);
        if (!StringUtils.isEmpty(keyword)) {
            builder.putDataParams("keyword", keyword);
        }

        final Map<String, Object> goodsMap = builder.create();
        mApi.setIsProp(loadProp);
        mApi.setmFailPromp(loadProp);
        mApi.setURL("market/goods-list");
        mApi.accessNetWork(goodsMap, this);
    }

    /**
     * Same request without a category filter.
     */
    public void load(int supplier_id, String keyword, int page, boolean loadProp) {

        isAutoLoad = false;
        final ParamsBuilder builder = new ParamsBuilder()
                .putDataParams("supplier_id", supplier_id)
                .putDataParams("page", page);
        if (!StringUtils.isEmpty(keyword)) {
            builder.putDataParams("keyword", keyword);
        }

        final Map<String, Object> goodsMap = builder.create();
        mApi.setIsProp(loadProp);
        mApi.setmFailPromp(loadProp);
        mApi.setURL("market/goods-list");
        mApi.accessNetWork(goodsMap, this);
    }

    /**
     * Sends the same params as the category-less load but marks the request as automatic.
     */
    public void loadAuto(int supplier_id, String keyword, int page, boolean loadProp) {

        isAutoLoad = true;
        final ParamsBuilder builder = new ParamsBuilder()
                .putDataParams("supplier_id", supplier_id)
                .putDataParams("page", page);
        if (!StringUtils.isEmpty(keyword)) {
            builder.putDataParams("keyword", keyword);
        }

        final Map<String, Object> goodsMap = builder.create();
        mApi.setIsProp(loadProp);
        mApi.setmFailPromp(loadProp);
        mApi.setURL("market/goods-list");
        mApi.accessNetWork(goodsMap, this);
    }

    /**
     * Returns null until the first successful response.
     */
    public IModel<ListModel<SGoods>> getIModel() {
        return mIModel;
    }

    // type 1: success, 2/3: failure or error
    @Override
    public void onResponseFinished(int type, JSONObject json) {
        // Failures of either kind go to loadGoodsListFailUpdateUI and leave mIModel as it was.
        if (type == SUCCESS) {
            mIModel = new BaseModel<>(new ListModel<SGoods>());
            // fastjson parses the envelope into a raw BaseModel and discards the instance built
            // above. The data is then replaced by a ListModel of SGoods parsed from the same json.
            mIModel = JSON.parseObject(json.toString(), BaseModel.class);
            if (mIModel != null) {
                ListModel<SGoods> listModel = new ListModel<>();
                mIModel.setData(listModel.parseObject(json, SGoods.class));
            }
            if (isLive()) {
                if (isAutoLoad) {
                    mView.loadAutoGoodsListSuccessUpdateUI();
                } else {
                    mView.loadGoodsListSuccessUpdateUI();
                }
            }
        } else if (type == FAIL || type == ERROR)
            if (isLive())
                mView.loadGoodsListFailUpdateUI();
    }
}
