/*
 * Requests pages of suppliers from market/supplier-list for an ISupplierListsView. The three load
 * overloads build different param sets for the same endpoint, and in each one loadProp switches
 * both mApi prompts. onResponseFinished parses the reply into mIModel as a list of OSupplier and
 * then notifies the view.
 */
package com.quavavia.shopmanager.activity.purchase.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.purchase.IView.ISupplierListsView;
import com.quavavia.shopmanager.bean.OSupplier;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONObject;

/**
 * @Description: 获取供货商Presenter
 */
public class SupplierListsPresenter extends BasePresenter {

    protected ISupplierListsView mView;
    public IModel<ListModel<OSupplier>> mIModel;

    public SupplierListsPresenter(ISupplierListsView view, Activity activity, String tag) {
        super(activity, tag);
        mView = view;
    }

    /**
     * Sends the page plus an optional keyword, which is left out when empty; no sort key is sent.
     */
    public void load(String key_word, int page, boolean loadProp) {

        final ParamsBuilder builder = new ParamsBuilder()
                .putDataParams("page", page);

        if (!StringUtils.isEmpty(key_word))
            builder.putDataParams("keyword", key_word);

        final Map<String, Object> goodsMap = builder.create();
        mApi.setIsProp(loadProp);
        mApi.setmFailPromp(loadProp);
        mApi.setURL("market/supplier-list");
        mApi.accessNetWork(goodsMap, this);
    }

    /**
     * Always sends the keyword key, even for an empty or null value, together with sort.
     */
    public void load(String key_word, int page, int sort, boolean loadProp) {

        final Map<String, Object> goodsMap = new ParamsBuilder()
                .putDataParams("page", page)
                .putDataParams("keyword", key_word)
                .putDataParams("sort", sort)
                .create();

        mApi.setIsProp(loadProp);
        mApi.setmFailPromp(loadProp);
        mApi.setURL("market/supplier-list");
        mApi.accessNetWork(goodsMap, this);
    }

    /**
     * Sends page and sort only, with no keyword.
     */
    public void load(int page, int sort, boolean loadProp) {

        final Map<String, Object> goodsMap = new ParamsBuilder()
                .putDataParams("page", page)
                .putDataParams("sort", sort)
                .create();

        mApi.setIsProp(loadProp);
        mApi.setmFailPromp(loadProp);
        mApi.setURL("market/supplier-list");
        mApi.accessNetWork(goodsMap, this);
    }

    /**
     * Null until a successful response has been parsed.
     */
    public IModel<ListModel<OSupplier>> getIModel() {
        return mIModel;
    }

    // type 1: success, 2/3: failure or error
    @Override
    public void onResponseFinished(int type, JSONObject json) {
        // On failure mIModel keeps the previous page's model.
        if (type == SUCCESS) {
            mIModel = new BaseModel<>(new ListModel<OSupplier>());
            // The fastjson parse replaces the model built above. Its data is then set to a
            // ListModel of OSupplier parsed from the same json.
            mIModel = JSON.parseObject(json.toString(), BaseModel.class);
            if (mIModel != null) {
                ListModel<OSupplier> listModel = new ListModel<>();
                mIModel.setData(listModel.parseObject(json, OSupplier.class));
            }
            if (isLive())
                mView.loadSupplierSuccessUpdateUI();
        } else if (type == FAIL || type == ERROR)
            if (isLive())
                mView.loadSupplierFailUpdateUI();
    }
}
