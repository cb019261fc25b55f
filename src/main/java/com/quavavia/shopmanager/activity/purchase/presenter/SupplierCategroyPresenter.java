/*
 * Loads a supplier's goods categories from market/supplier-category and tells an IGoodsTypeView
 * the result. loadGoodsCateList sends only the supplier id, with mApi's prompt turned off. The
 * network layer answers through onResponseFinished, which stores the parsed category list in
 * mIModel.
 */
package com.quavavia.shopmanager.activity.purchase.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsTypeView;
import com.quavavia.shopmanager.bean.GoodsCate;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * @Description: 供货商品类
 */
public class SupplierCategroyPresenter extends BasePresenter {

    protected IGoodsTypeView mView;
    public IModel<ListModel<GoodsCate>> mIModel;
    public List<GoodsCate> mGoodsCates = new ArrayList<>();

    public SupplierCategroyPresenter(IGoodsTypeView view, Activity activity, String tag) {
        super(activity, tag);
        mView = view;
    }

    public void loadGoodsCateList(int supplier_id) {
        final Map<String, Object> params = new ParamsBuilder().putDataParams("supplier_id", supplier_id).create();

        mApi.setIsProp(false);
        mApi.setURL("market/supplier-category");
        mApi.accessNetWork(params, this);
    }

    // type 1: success, 2/3: failure or error
    @Override
    public void onResponseFinished(int type, JSONObject json) {
        // On failure mIModel keeps its earlier value, so readers may still see the previous list.
        if (type == SUCCESS) {
            mIModel = new BaseModel<>(new ListModel<GoodsCate>());
            // fastjson parses the envelope into a raw BaseModel, which replaces the instance built
            // above. Its data is then swapped for a ListModel parsed from the same json with
            // GoodsCate as the element type.
            mIModel = JSON.parseObject(json.toString(), BaseModel.class);
            if (mIModel != null) {
                ListModel<GoodsCate> listModel = new ListModel<>();
                mIModel.setData(listModel.parseObject(json, GoodsCate.class));
            }
            if (isLive())
                mView.loadTypeSuccessUpdateUI();
        } else if (type == FAIL || type == ERROR)
            if (isLive())
                mView.loadTypeFailUpdateUI();
    }
}
