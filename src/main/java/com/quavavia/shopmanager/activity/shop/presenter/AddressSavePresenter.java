/*
 * Sends a shop address to the server and reports the outcome to an IAddressSaveView. save builds
 * the form fields from an SAddress, picks the modify or create endpoint by address_id, and hands
 * the request to the inherited mApi with this presenter as the callback. When the reply arrives,
 * onResponseFinished parses a successful one into mIModel, which getIModel exposes, and then calls
 * the view's success or failure method.
 */
package com.quavavia.shopmanager.activity.shop.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.shop.IView.IAddressSaveView;
import com.quavavia.shopmanager.bean.SAddress;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import org.json.JSONObject;

public class AddressSavePresenter extends BasePresenter {

    protected IAddressSaveView mView;
    /**
     * Stays null until the first successful response, so getIModel returns null before then.
     */
    protected IModel mIModel;

    public AddressSavePresenter(IAddressSaveView view, Activity mActivity, String mTag) {
        super(mActivity, mTag);
        mView = view;
    }

    public void save(SAddress mAddress) {
        ParamsBuilder clientBuilder = new ParamsBuilder()
                .putDataParams("contact_name", mAddress.contact_name)
                .putDataParams("contact_phone", mAddress.contact_phone)
                .putDataParams("province", mAddress.province)
                .putDataParams("city", mAddress.city)
                .putDataParams("area", mAddress.area)
                .putDataParams("address", mAddress.address);

        // An address_id of 0 marks a new address. Any other value goes to the modify endpoint
        // together with address_id, and create never receives an id.
        if (mAddress.address_id != 0) {
            mApi.setURL("address/modify");
            clientBuilder.putDataParams("address_id", mAddress.address_id);
        } else {
            mApi.setURL("address/create");
        }
        // Passes the commiting string resource as the toast id for this request.
        mApi.setToastId(R.string.commiting);
        mApi.accessNetWork(clientBuilder.create(), this);
    }

    public IModel<SAddress> getIModel() {
        return mIModel;
    }

    @Override
    public void onResponseFinished(int type, JSONObject response) {
        switch (type) {
            case SUCCESS:
                // This fresh BaseModel only serves to call parseObject. Its result replaces it, so
                // mIModel holds whatever parseObject returns.
                mIModel = new BaseModel<>(new SAddress());
                mIModel = mIModel.parseObject(response);
                // The model is stored either way, but the view is called only while isLive()
                // holds.
                if (isLive()) {
                    mView.addressSaveSuccessUpdateUI();
                }
                break;
            case FAIL:
            case ERROR:
                if (isLive()) {
                    mView.addressSaveFailUpdateUI();
                }
                break;
        }

    }

}
