/*
 * Fetches shop counts from shop/count with no request parameters and reports to an IShopCountView.
 * load builds an empty parameter map and passes it to loadShopDetail, which sets the URL and
 * starts the request with this presenter as the callback. On success the reply is parsed into a
 * Shop-backed model kept for getIModel, and the raw JSON goes to the view. FAIL and ERROR both
 * call the failure method.
 */
package com.quavavia.shopmanager.activity.shop.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.shop.IView.IShopCountView;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONObject;

public class MainShopInfoPresenter extends BasePresenter {

    protected IShopCountView mView;
    protected IModel<Shop> mIModel;

    public MainShopInfoPresenter(IShopCountView view, Activity activity, String tag) {
        super(activity, tag);
        mView = view;
    }

    public void load() {
        // mApi's prop and fail-prompt flags are not set here, so this request uses whatever values
        // mApi already holds.
        Map<String, Object> connectParams = new ParamsBuilder().create();
        loadShopDetail(connectParams);
    }

    private void loadShopDetail(Map<String, Object> params) {
        mApi.setURL("shop/count");
        mApi.accessNetWork(params, this);
    }

    public IModel<Shop> getIModel() {
        return mIModel;
    }

    @Override
    public void onResponseFinished(int connectType, JSONObject connectJSONResult) {
        switch (connectType) {
            case SUCCESS:
                mIModel = new BaseModel<>(new Shop());
                // Replaces the prototype model with parseObject's result. getIModel returns null
                // until this has run once.
                mIModel = mIModel.parseObject(connectJSONResult);
                if (isLive()) {
                    mView.loadShopCountSuccessUpdateUI(connectJSONResult);
                }
                break;
            case FAIL:
            case ERROR:
                if (isLive()) {
                    mView.loadShopCountFailUpdateUI(connectJSONResult);
                }
                break;
        }

    }

}
