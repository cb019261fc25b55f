/*
 * Edits or adds a purchase shipping address and reports the outcome to an IShopAddressView.
 * modifyAddress and addAddress build the same fields from an SAddress, except that only
 * modifyAddress includes address_id. Both post to purchase/shipping-address-edit. The isProp
 * argument sets mApi's prop flag before the request starts, while the fail-prompt flag keeps
 * whatever value mApi holds. On success the reply is parsed into an untyped model for getIModel,
 * and the raw JSON goes to the view on every outcome.
 */
package com.quavavia.shopmanager.activity.shop.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.shop.IView.IShopAddressView;
import com.quavavia.shopmanager.bean.SAddress;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import org.json.JSONObject;

public class ShopAddressPresenter extends BasePresenter {

    protected IShopAddressView mView;
    /**
     * Raw IModel, returned by getIModel as IModel<Shop> through an unchecked conversion; null
     * until the first success.
     */
    protected IModel mIModel;

    public ShopAddressPresenter(IShopAddressView view, Activity mActivity, String mTag) {
        super(mActivity, mTag);
        mView = view;
    }

    /**
     * mAddress must not be null, because its fields are read directly. address_id tells the
     * endpoint which address to change.
     */
    public void modifyAddress(SAddress mAddress, boolean isProp) {
        ParamsBuilder clientBuilder = new ParamsBuilder();
        // Sends the id fields province_id, city_id and area_id, not the province, city and area
        // names that AddressSavePresenter sends.
        clientBuilder.putDataParams("province_id", mAddress.province_id)
                .putDataParams("city_id", mAddress.city_id)
                .putDataParams("address_id", mAddress.address_id)
                .putDataParams("area_id", mAddress.area_id)
                .putDataParams("shipping_address", mAddress.shipping_address)
                .putDataParams("shipping_mobile", mAddress.shipping_mobile)
                .putDataParams("shipping_name", mAddress.shipping_name)
                .putDataParams("shipping_shop_name", mAddress.shipping_shop_name)
                .putDataParams("is_default", mAddress.is_default);
        mApi.setIsProp(isProp);
        mApi.setURL("purchase/shipping-address-edit");
        mApi.accessNetWork(clientBuilder.create(), this);
    }

    /**
     * Sends the same fields as modifyAddress but leaves out address_id.
     */
    public void addAddress(SAddress mAddress, boolean isProp) {
        ParamsBuilder clientBuilder = new ParamsBuilder();
        clientBuilder.putDataParams("province_id", mAddress.province_id)
                .putDataParams("city_id", mAddress.city_id)
                .putDataParams("area_id", mAddress.area_id)
                .putDataParams("shipping_address", mAddress.shipping_address)
                .putDataParams("shipping_mobile", mAddress.shipping_mobile)
                .putDataParams("shipping_name", mAddress.shipping_name)
                .putDataParams("shipping_shop_name", mAddress.shipping_shop_name)
                .putDataParams("is_default", mAddress.is_default);
        mApi.setIsProp(isProp);
        // Uses the same URL as modifyAddress, so the two requests differ only in whether
        // address_id is present.
        mApi.setURL("purchase/shipping-address-edit");
        mApi.accessNetWork(clientBuilder.create(), this);
    }

    public IModel<Shop> getIModel() {
        return mIModel;
    }

    @Override
    public void onResponseFinished(int type, JSONObject response) {
        switch (type) {
            case SUCCESS:
                // No prototype is passed here, and parseObject's result replaces this instance.
                mIModel = new BaseModel<>();
                mIModel = mIModel.parseObject(response);
                if (isLive()) {
                    mView.shopAddressSuccessUpdateUI(response);
                }
                break;
            case FAIL:
            // FAIL and ERROR both hand the same response to shopAddressFailUpdateUI.
            case ERROR:
                if (isLive()) {
                    mView.shopAddressFailUpdateUI(response);
                }
                break;
        }

    }

}
