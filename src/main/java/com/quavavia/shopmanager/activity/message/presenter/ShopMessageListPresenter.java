/*
 * Requests one page of shop notices for a message type and parses the reply into a list model,
 * which its view reads back through getIModel. load sends the page and the type's value to
 * "message/notice-list" and passes itself as the network callback. onResponseFinished then builds
 * mIModel and tells the view about success or failure, but only while isLive holds.
 */
package com.quavavia.shopmanager.activity.message.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.message.iView.ShopMessageListView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.MessageModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import org.json.JSONObject;

public class ShopMessageListPresenter extends BasePresenter {

    /**
     * This is null until the first successful response. It is not cleared on failure, so after a
     * failed load getIModel still returns the previous result.
     */
    protected IModel mIModel;
    protected ShopMessageListView mView;

    public ShopMessageListPresenter(ShopMessageListView view, Activity activity, String tag) {
        super(activity, tag);
        this.mView = view;
    }

    public void load(int page, IEnum iEnum) {
        ParamsBuilder params = new ParamsBuilder();
        // iEnum must be non-null because its getValue is sent as msg_type.
        params.putDataParams("page", page).putDataParams("msg_type", iEnum.getValue());
        mApi.setURL("message/notice-list");
        mApi.accessNetWork(params.create(), this);
    }

    public IModel<ListModel<MessageModel>> getIModel() {
        return mIModel;
    }

    // role: 1 = success, 2 and 3 = failure
    @Override
    public void onResponseFinished(int role, JSONObject data) {
        if (role == SUCCESS) {
            mIModel = new BaseModel<>();
            // The reply is parsed in two passes: first into the generic envelope, then, if the
            // envelope has data, that data is replaced by a list parsed from the same JSON with
            // MessageModel items.
            mIModel = mIModel.parseObject(data);
            if (mIModel.getData() != null) {
                ListModel<MessageModel> listModel = new ListModel<>();
                mIModel.setData(listModel.parseObject(data, MessageModel.class));
            }
            if (isLive())
                mView.loadShopMessageListSuccessUpdateUI();
        } else if (role == FAIL || role == ERROR) {
            if (isLive())
                mView.loadShopMessageListFailUpdateUI();
        }
    }
}
