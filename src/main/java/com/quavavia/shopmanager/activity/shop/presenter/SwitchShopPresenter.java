/*
 * Switches the active shop through shop/switch-shop, saves the token the server returns, and then
 * enters the target shop on the app-wide user model. switchShop records the target in mTargetShop
 * before sending, and onResponseFinished reads it back once the reply arrives. Status codes here
 * are compared with the literals 1, 2 and 3.
 */
package com.quavavia.shopmanager.activity.shop.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.shop.IView.ISwitchShopView;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import org.json.JSONObject;

public class SwitchShopPresenter extends BasePresenter {
    protected IModel mIModel;
    protected ISwitchShopView mView;
    /**
     * Set by switchShop and read in onResponseFinished. A second switchShop before the first reply
     * replaces it, so the first reply enters the later shop.
     */
    private Shop mTargetShop;

    public SwitchShopPresenter(ISwitchShopView view, Activity activity, String tag) {
        super(activity, tag);
        this.mView = view;
    }

    public void switchShop(Shop item) {
        this.mTargetShop = item;
        ParamsBuilder params = new ParamsBuilder();
        // A null item or a head shop sends no shop_id, so the request carries no parameters.
        if (item != null && !item.isHeadShop()) {
            params.putDataParams("shop_id", item.shop_id);
        }
        setIsProp(false);
        mApi.setURL("shop/switch-shop");
        mApi.accessNetWork(params.create(), this);
    }

    public IModel<Shop> getIModel() {
        return this.mIModel;
    }

    @Override
    public void onResponseFinished(int successCode, JSONObject jsonObject) {
        if (successCode==1) {
            mIModel = new BaseModel();
            mIModel = mIModel.parseObject(jsonObject);  //在切换之前，先回去token
            // The token sits under data. Without a data object nothing is saved or entered, though
            // the view is still told of success.
            JSONObject jsonToken = jsonObject.optJSONObject("data");
            if (jsonToken != null) {
                String token = jsonToken.optString("token");
                // The token is written before enterHeader or enterSinle runs, so those calls see
                // the new token.
                AppApplication.getInstance().mUserModel.mUser.token = token;
                // Type 3 is routed to enterHeader. Every other type goes to enterSinle.
                // With no target shop, only the token is saved.
                if (this.mTargetShop != null && this.mTargetShop.shop_type == 3) {
                    AppApplication.getInstance().mUserModel.enterHeader(this.mTargetShop);
                } else if (this.mTargetShop != null) {
                    AppApplication.getInstance().mUserModel.enterSinle(this.mTargetShop);
                }
            }
            if (isLive()) mView.switchShopSuccessUpdateUI();
        } else if (successCode==2 || successCode==3) {
            if (isLive()) mView.switchShopFailUpdateUI();
        }
    }
}
