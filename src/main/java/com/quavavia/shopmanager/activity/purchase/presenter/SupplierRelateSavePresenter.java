/*
 * Sends a unique_code, plus contact details when they are given, to supplier/relate-save and
 * reports success or failure to an IRelateSaveView. relateSave builds the params and sends them.
 * onResponseFinished parses whatever body arrives into mIModel before it calls the view.
 */
package com.quavavia.shopmanager.activity.purchase.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.purchase.IView.IRelateSaveView;
import com.quavavia.shopmanager.bean.SAddress;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONObject;

/**
 * @Description: 关联提交订单Presenter
 */
public class SupplierRelateSavePresenter extends BasePresenter {

    public IModel mIModel;
    private IRelateSaveView mView;

    /**
     * Unlike the other purchase presenters, the activity comes before the view in this
     * constructor.
     */
    public SupplierRelateSavePresenter(Activity activity, IRelateSaveView view, String tag) {
        super(activity, tag);
        mView = view;
    }

    public void relateSave(final String unique_code, SAddress address, boolean isProp) {

        final ParamsBuilder params = new ParamsBuilder()
                .putDataParams("unique_code", unique_code);
        // Without an address only unique_code is sent. With one, the contact name, the phone and
        // the address built by SAddress.getAddress go along.
        if (address != null) {
            params.putDataParams("contact_person", address.contact_name)
                    .putDataParams("contact_phone", address.contact_phone)
                    .putDataParams("address", SAddress.getAddress(address));
        }

        final Map<String, Object> relateMap = params.create();

        // isProp switches both the loading prompt and the failure prompt.
        mApi.setIsProp(isProp);
        mApi.setmFailPromp(isProp);
        mApi.setURL("supplier/relate-save");
        mApi.accessNetWork(relateMap, this);
    }

    // type 1: success, 2/3: failure or error
    @Override
    protected void onResponseFinished(int type, JSONObject json) {
        if (type == SUCCESS) {
            mIModel = new BaseModel<>();
            mIModel = mIModel.parseObject(json);
            if (isLive())
                mView.relateSaveSuccess();
        } else if (type == FAIL || type == ERROR) {
            // A failure with no body keeps the earlier mIModel.
            if (json != null) {
                mIModel = new BaseModel<>();
                mIModel = mIModel.parseObject(json);
            }
            if (isLive())
                mView.relateSaveFailed();
        }
    }
}
