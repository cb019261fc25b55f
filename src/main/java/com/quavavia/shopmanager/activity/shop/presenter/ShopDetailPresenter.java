/*
 * Loads shop details from shop/detail and reports to an IShopDetailView. It can fetch the current
 * shop with no parameters or a given shop_id. Both load overloads go through loadShopDetail, which
 * applies mIsProp to both mApi flags before starting the request. On success the reply is parsed
 * into a Shop-backed model kept for getIModel. The view callbacks take no arguments.
 */
package com.quavavia.shopmanager.activity.shop.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.shop.IView.IShopDetailView;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONObject;

public class ShopDetailPresenter extends BasePresenter {

    protected IShopDetailView mView;
    protected IModel<Shop> mIModel;

    /**
     * Starts true, so both mApi flags are true unless setIsProp(false) is called before load.
     */
    private boolean mIsProp = true;

    public ShopDetailPresenter(IShopDetailView view, Activity activity, String tag) {
        super(activity, tag);
        mView = view;
    }

    /**
     * Only stores the flag. It takes effect on the next load call, when loadShopDetail copies it
     * into mApi.
     */
    @Override
    public void setIsProp(boolean isProp) {
        mIsProp = isProp;
    }

    public void load() {
        Map<String, Object> connectParams = new ParamsBuilder().create();
        loadShopDetail(connectParams);
    }

    public void load(int shop_id) {
        Map<String, Object> connectParams = new ParamsBuilder()
                .putDataParams("shop_id", shop_id)
                .create();
        loadShopDetail(connectParams);
    }

    private void loadShopDetail(Map<String, Object> params) {
        // Applied on every request, so a value set through setIsProp also holds for all later
        // loads.
        mApi.setIsProp(mIsProp);
        mApi.setmFailPromp(mIsProp);
        mApi.setURL("shop/detail");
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
                // The Shop prototype is replaced by parseObject's result. getIModel returns null
                // until the first success.
                mIModel = mIModel.parseObject(connectJSONResult);
                if (isLive()) {
                    mView.loadShopDetailSuccessUpdateUI();
                }
                break;
            case FAIL:
            case ERROR:
                if (isLive()) {
                    mView.loadShopDetailFailUpdateUI();
                }
                break;
        }

    }

}
