/*
 * Sends a switch request for one shop to the "shop/switch-wxpay" endpoint through the inherited
 * mApi and gets the reply back in onResponseFinished, because this presenter passes itself as the
 * callback. A SUCCESS reply is parsed into mIModel before the view's success method runs. FAIL and
 * ERROR replies go straight to the view's failure method. The view is only called while isLive()
 * holds, and getIModel returns null until a success reply has arrived.
 */
package com.quavavia.shopmanager.activity.shop.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.shop.IView.ISwitchWeixinPayView;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import org.json.JSONObject;

public class WXPaySwitchPresenter extends BasePresenter {
    protected IModel mIModel;
    protected ISwitchWeixinPayView mView;

    public WXPaySwitchPresenter(ISwitchWeixinPayView view, Activity mActivity, String mTag) {
        super(mActivity, mTag);
        mView = view;
    }

    public void switchWXpay(Shop shop, int switch_weixin_pay) {
        ParamsBuilder params = new ParamsBuilder();
        // With a null shop the request is still sent, but with no shop_id or status parameters.
        if (shop != null) {
            params.putDataParams("shop_id", shop.shop_id)
                    .putDataParams("status", switch_weixin_pay);
        }
        mApi.setURL("shop/switch-wxpay");
        mApi.accessNetWork(params.create(), this);
    }

    public IModel<Shop> getIModel() {
        return mIModel;
    }

    @Override
    public void onResponseFinished(int tag, JSONObject data) {
        switch (tag) {
            case SUCCESS:
                // The fresh BaseModel is only used to call parseObject, and its return value then
                // replaces it in mIModel.
                mIModel = new BaseModel<>();
                mIModel = mIModel.parseObject(data);
                if (isLive()) {
                    mView.switchWeixinSuccessUpdateUI(data);
                }
                break;
            case FAIL:
            case ERROR:
                if (isLive()) {
                    mView.switchWeixinFailUpdateUI(data);
                }
                break;
        }
    }
}
