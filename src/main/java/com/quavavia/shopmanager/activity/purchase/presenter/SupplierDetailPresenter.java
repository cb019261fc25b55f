/*
 * Fetches one supplier's details from market/supplier-detail for an ISupplierDetailView. load
 * wraps the supplier id into params and hands them to loadSupplierDetail, which sends the request.
 * The reply comes back through onResponseFinished, which parses it into an OSupplier-backed model
 * that callers read through getIModel.
 */
package com.quavavia.shopmanager.activity.purchase.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.purchase.IView.ISupplierDetailView;
import com.quavavia.shopmanager.bean.OSupplier;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONObject;

/**
 * @Description: 供货商详情的Presenter
 */
public class SupplierDetailPresenter extends BasePresenter {

    protected ISupplierDetailView mView;
    protected IModel<OSupplier> mIModel;

    public SupplierDetailPresenter(ISupplierDetailView view, Activity activity, String tag) {
        super(activity, tag);
        mView = view;
    }

    public void load(int supplier_id) {
        final Map<String, Object> params = new ParamsBuilder().putDataParams("supplier_id", supplier_id).create();
        loadSupplierDetail(params);
    }

    private void loadSupplierDetail(Map<String, Object> params) {
        // This turns off the presenter's own prompt flag, not mApi's, unlike the other purchase
        // presenters.
        setIsProp(false);
        mApi.setURL("market/supplier-detail");
        mApi.accessNetWork(params, this);
    }

    public IModel<OSupplier> getIModel() {
        return mIModel;
    }

    // type 1: success, 2/3: failure or error
    @Override
    public void onResponseFinished(int type, JSONObject json) {
        if (type == SUCCESS) {
            // A fresh OSupplier seeds the model so parseObject knows the data type; failures leave
            // mIModel untouched.
            mIModel = new BaseModel<>(new OSupplier());
            mIModel = mIModel.parseObject(json);
            if (isLive())
                mView.loadSupplierDetailSuccessUpdateUI();
        } else if (type == FAIL || type == ERROR)
            if (isLive())
                mView.loadSupplierDetailFailUpdateUI();
    }
}
