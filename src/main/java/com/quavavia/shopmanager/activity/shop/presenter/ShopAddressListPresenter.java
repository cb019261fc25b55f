/*
 * Loads the shop's address list from address/list and reports to an IShopAddressListView. load's
 * isProp argument sets both mApi flags, so one value controls the prop flag and the fail-prompt
 * flag together. On success fastjson builds the outer BaseModel from the reply text, and ListModel
 * parses the same reply into SAddress items that replace its data. The raw JSON then goes to the
 * view.
 */
package com.quavavia.shopmanager.activity.shop.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.shop.IView.IShopAddressListView;
import com.quavavia.shopmanager.bean.SAddress;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONObject;

public class ShopAddressListPresenter extends BasePresenter {

    protected IShopAddressListView mView;
    /**
     * Public and also returned by getIModel; null until the first successful reply.
     */
    public IModel<ListModel<SAddress>> mIModel;

    public ShopAddressListPresenter(IShopAddressListView view, Activity mActivity, String mTag) {
        super(mActivity, mTag);
        mView = view;
    }

    public void load(boolean isProp) {
        Map<String, Object> connectParams = new ParamsBuilder().create();
        // Both flags are set again on every load call, so a later call with a different argument
        // overrides the earlier values.
        mApi.setIsProp(isProp);
        mApi.setmFailPromp(isProp);
        mApi.setURL("address/list");
        mApi.accessNetWork(connectParams, this);
    }

    public IModel<ListModel<SAddress>> getIModel() {
        return mIModel;
    }

    @Override
    public void onResponseFinished(int type, JSONObject result) {
        switch (type) {
            case SUCCESS:
                // Overwritten on the next line by the fastjson result; only the parsed object is
                // kept.
                mIModel = new BaseModel<>(new ListModel());
                mIModel = JSON.parseObject(result.toString(), BaseModel.class);
                if (mIModel != null) {
                    ListModel<SAddress> mListModel = new ListModel<>();
                    // Parsing with the raw BaseModel.class cannot carry the element type, so the
                    // list is rebuilt with SAddress as the item class.
                    mIModel.setData(mListModel.parseObject(result, SAddress.class));
                }
                if (isLive()) {
                    mView.loadSAddressListSuccessUpdateUI(result);
                }
                break;
            case FAIL:
            case ERROR:
                if (isLive()) {
                    mView.loadSAddressListFailUpdateUI(result);
                }
                break;
        }
    }
}
