/*
 * Turns Alipay on or off for a shop by posting shop_id and a status flag to shop/switch-alipay,
 * then forwards the raw JSON reply to an ISwitchAliPayView. A successful reply is also parsed into
 * an untyped BaseModel, kept in mIModel and returned by getIModel.
 */
package com.quavavia.shopmanager.activity.shop.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.shop.IView.ISwitchAliPayView;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import org.json.JSONObject;

public class AliPaySwitchPresenter extends BasePresenter {

    protected ISwitchAliPayView mView;
    protected IModel mIModel;

    public AliPaySwitchPresenter(ISwitchAliPayView view, Activity mActivity, String mTag) {
        super(mActivity, mTag);
        mView = view;
    }

    public void switchAlipay(Shop shop, int isOpenAlipay) {
        ParamsBuilder clientBuilder = new ParamsBuilder();
        // With a null shop, neither shop_id nor status is added, so the request goes out with an
        // empty parameter set.
        if (shop != null) {
            clientBuilder.putDataParams("shop_id", shop.shop_id)
                    .putDataParams("status", isOpenAlipay);
        }
        mApi.setURL("shop/switch-alipay");
        mApi.accessNetWork(clientBuilder.create(), this);
    }

    public IModel<Shop> getIModel() {
        return mIModel;
    }

    @Override
    public void onResponseFinished(int type, JSONObject response) {
        switch (type) {
            case SUCCESS:
                // Unlike MainShopInfoPresenter, no Shop prototype is passed to the constructor
                // before parseObject is called.
                mIModel = new BaseModel<>();
                mIModel = mIModel.parseObject(response);
                if (isLive()) {
                    mView.switchAlipaySuccessUpdateUI(response);
                }
                break;
            case FAIL:
            // FAIL and ERROR are handled alike, and the view receives the same response object in
            // both cases.
            case ERROR:
                if (isLive()) {
                    mView.switchAlipayFailUpdateUI(response);
                }
                break;
        }

    }

}
