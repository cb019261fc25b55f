/*
 * Submits a shop's online-ordering settings to shop/open-online and relays the server's raw JSON
 * back to an IShopOnLineModifyView. modifyOnlineShop is the only request method. Its reply arrives
 * in onResponseFinished, which on success also keeps a parsed model for getIModel.
 */
package com.quavavia.shopmanager.activity.shop.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.shop.IView.IShopOnLineModifyView;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import org.json.JSONObject;

public class ShopOnlineModifyPresenter extends BasePresenter {
    protected IModel mIModel;
    protected IShopOnLineModifyView mView;

    public ShopOnlineModifyPresenter(IShopOnLineModifyView view, Activity activity, String tag) {
        super(activity, tag);
        this.mView = view;
    }

    /**
     * Reads seven fields from shop, so shop must be non-null. Unlike the shop/modify request, it
     * sends no address, region, manager or is_online fields.
     */
    public void modifyOnlineShop(Shop shop, boolean isProp) {
        ParamsBuilder params = new ParamsBuilder();

        params.putDataParams("online_delivery_price", shop.online_delivery_price).
                putDataParams("online_delivery_range", shop.online_delivery_range).
                putDataParams("online_end_time",  shop.online_end_time).
                putDataParams("online_phone",shop.online_phone).
                putDataParams("online_start_time",shop.online_start_time).
                putDataParams("shop_id", shop.shop_id).
                putDataParams("online_notice", shop.online_notice)
        ;
        // isProp is set on mApi before the URL and the send, so it applies to this request.
        mApi.setIsProp(isProp);
        mApi.setURL("shop/open-online");
        mApi.accessNetWork(params.create(), this);
    }


    public IModel<Shop> getIModel() {
        return this.mIModel;
    }

    @Override
    public void onResponseFinished(int successCode, JSONObject jsonObject) {
        if (successCode==SUCCESS) {
            mIModel = new BaseModel();
            mIModel = mIModel.parseObject(jsonObject);
            // Both outcomes pass the unparsed jsonObject to the view, so the view reads any
            // message or data itself.
            if (isLive()) mView.shopOnlineModifySuccessUpdateUI(jsonObject);
        } else if (successCode==FAIL || successCode==ERROR) {
            if (isLive()) mView.shopOnlineMModifyFailUpdateUI(jsonObject);
        }
    }
}
