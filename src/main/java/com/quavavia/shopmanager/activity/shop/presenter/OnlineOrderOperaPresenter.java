/*
 * Changes the state of an online order: send, finish, cancel or refuse. opeara records the
 * requested status in mIEnum, maps it to an endpoint, and posts order_id and shop_remark through
 * mApi. When the reply arrives, onResponseFinished parses it and, if data came back, replaces that
 * data with an OrderModel list. It then calls the view with the same mIEnum, so the view learns
 * which operation finished. Each call overwrites mIEnum, so overlapping operations all report the
 * most recent status.
 */
package com.quavavia.shopmanager.activity.shop.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.shop.IView.IOnlineOrderOperaView;
import com.quavavia.shopmanager.activity.shop.enums.OnlineOrderStatusEnum;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import org.json.JSONObject;

public class OnlineOrderOperaPresenter extends BasePresenter {

    protected IOnlineOrderOperaView mView;
    protected IModel mIModel;
    /**
     * Status from the last opeara call. onResponseFinished reads it back to tell the view which
     * action the reply belongs to.
     */
    private IEnum mIEnum;

    public OnlineOrderOperaPresenter(IOnlineOrderOperaView view, Activity mActivity, String mTag) {
        super(mActivity, mTag);
        mView = view;
    }

    /**
     * Convenience overload for actions without a remark; it passes null as content.
     */
    public void opeara(int mOrderId, IEnum iEnum) {
        opeara(mOrderId, null, iEnum);

    }

    public void opeara(int mOrderId, String content, IEnum iEnum) {
        mIEnum = iEnum;
        // shop_remark is added even when content is null, so how that value is sent is left to
        // ParamsBuilder.
        ParamsBuilder clientBuilder = new ParamsBuilder()
                .putDataParams("order_id", mOrderId)
                .putDataParams("shop_remark", content);
        // A null status sends no request and leaves mIEnum null.
        if (iEnum != null) {
            if (OnlineOrderStatusEnum.PENDING.equals(iEnum)) {
            } else if (OnlineOrderStatusEnum.SENDING.equals(iEnum)) {//送货
                mApi.setURL("online/order-send");
            } else if (OnlineOrderStatusEnum.COMPLETED.equals(iEnum)) {//完成
                mApi.setURL("online/order-finish");
            } else if (OnlineOrderStatusEnum.CANCLELLED.equals(iEnum)) {//取消
                mApi.setURL("online/order-cancel");
            } else if (OnlineOrderStatusEnum.REJECTED.equals(iEnum)) {//拒绝
                mApi.setURL("online/order-refuse");
            }
            // Sets the action_dealing string as the toast id for every non-null status.
            mApi.setToastId(R.string.action_dealing);
            mApi.accessNetWork(clientBuilder.create(), this);
        }
    }

    public IModel getIModel() {
        return mIModel;
    }

    @Override
    public void onResponseFinished(int type, JSONObject response) {
        switch (type) {
            case SUCCESS:
                mIModel = new BaseModel<>();
                mIModel = mIModel.parseObject(response);
                // The data is replaced by a list of OrderModel parsed from the same response, but
                // only when the base parse produced data.
                if (mIModel.getData() != null) {
                    ListModel<OrderModel> mListModel = new ListModel<>();
                    mIModel.setData(mListModel.parseObject(response, OrderModel.class));
                }
                if (isLive()) {
                    // Passes back mIEnum, for example CANCLELLED after opeara(id, CANCLELLED), so
                    // one view can handle every action.
                    mView.onlineOrderOperaSuccessUpdateUI(mIEnum);
                }
                break;
            case FAIL:
            case ERROR:
                if (isLive()) {
                    mView.onlineOrderOperaFailUpdateUI(mIEnum);
                }
                break;
        }

    }

}
