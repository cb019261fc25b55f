/*
 * Builds shop-edit requests to the shop/modify endpoint and reports the outcome to an
 * IShopModifyView. Both public entry points fill a ParamsBuilder with their own fields and hand it
 * to the private modifyShop. That method adds the shared address, manager, region and
 * online-ordering fields and sends the request with this presenter as callback. The reply arrives
 * in onResponseFinished, which stores the parsed model for getIModel and then notifies the view
 * only while isLive() holds.
 */
package com.quavavia.shopmanager.activity.shop.presenter;

import android.app.Activity;

import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.shop.IView.IShopModifyView;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import org.json.JSONObject;

public class ShopModifyPreseneter extends BasePresenter {
    protected IModel mIModel;
    protected IShopModifyView mView;

    public ShopModifyPreseneter(IShopModifyView view, Activity activity, String tag) {
        super(activity, tag);
        this.mView = view;
    }

    /**
     * Sends no latitude, longitude or logo path, so the request carries only the fields added by
     * the private modifyShop.
     */
    public void modifyHeaderShop(Shop shop) {
        ParamsBuilder params = new ParamsBuilder();

        modifyShop(shop, params);
    }

    /**
     * Coordinates are always sent. The logo path is added only when it is non-empty, so passing
     * null or an empty path leaves shop_logo_path out of the request.
     */
    public void modifyShop(Shop shop, String shopImagePath) {
        ParamsBuilder params = new ParamsBuilder();
        params.putDataParams("latitude", shop.latitude);
        params.putDataParams("longitude", shop.longitude);
        if (!StringUtils.isEmpty(shopImagePath)) {
            params.putDataParams("shop_logo_path", shopImagePath);
        }

        modifyShop(shop, params);
    }

    /**
     * Expects a non-null shop, since every field is read from it. Region IDs that are empty are
     * left out rather than sent blank.
     */
    private void modifyShop(Shop shop, ParamsBuilder params) {
        params.putDataParams("address", shop.address).
                putDataParams("manager_name", shop.manager_name);

        if (!StringUtils.isEmpty(shop.province_id)) {
            params.putDataParams("province_id", shop.province_id);
        }
        if (!StringUtils.isEmpty(shop.city_id)) {
            params.putDataParams("city_id", shop.city_id);
        }
        if (!StringUtils.isEmpty(shop.area_id)) {
            params.putDataParams("area_id", shop.area_id);
        }
        params.putDataParams("online_delivery_price", shop.online_delivery_price).
                putDataParams("online_delivery_range", shop.online_delivery_range).
                putDataParams("online_end_time",  shop.online_end_time).
                putDataParams("online_phone",shop.online_phone).
                putDataParams("online_start_time",shop.online_start_time).
                putDataParams("shop_id", shop.shop_id).
                putDataParams("is_online", shop.is_online).
                putDataParams("online_notice", shop.online_notice)
        ;
        // The URL is set on the shared mApi right before the call, so this request goes to
        // shop/modify with the assembled map.
        mApi.setURL("shop/modify");
        mApi.accessNetWork(params.create(), this);
    }

    private void modifyShopbyId(Shop shop, String province_id, String city_id, String area_id, ParamsBuilder params) {
        params.putDataParams("province_id", province_id).
                putDataParams("city_id", city_id).
                putDataParams("area_id", area_id)
                .putDataParams("address", shop.address).
                putDataParams("manager_name", shop.manager_name)
                .putDataParams("manager_mobile", shop.manager_mobile);

        mApi.setURL("shop/modify");
        mApi.accessNetWork(params.create(), this);
    }

    public IModel<Shop> getIModel() {
        return this.mIModel;
    }

    @Override
    public void onResponseFinished(int successCode, JSONObject jsonObject) {
        // The parsed model replaces mIModel only on success. getIModel therefore returns null
        // before the first success and keeps the last good result after a failure.
        if (successCode==SUCCESS) {
            mIModel = new BaseModel();
            mIModel = mIModel.parseObject(jsonObject);
            if (isLive()) mView.shopModifySuccessUpdateUI();
        } else if (successCode==FAIL || successCode==ERROR) {
            // On FAIL or ERROR, the server message is toasted and the fail UI is called only when
            // a response body exists. With a null body the view gets no callback.
            if (isLive() && jsonObject!=null) {
               ToastUtils.show(jsonObject.optString("message"));
                mView.shopModifyFailUpdateUI();
            }
        }
    }
}
