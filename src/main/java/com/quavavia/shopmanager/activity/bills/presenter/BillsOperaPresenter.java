/*
 * Sends one state change for a bill, such as confirm, refuse, cancel, complete or delete, across
 * purchase, allocate, refund and damage orders. opeara maps the chosen operation to an endpoint
 * path, posts the order id there, and remembers the operation in mIEnum. When the response
 * arrives, that same operation is passed back to the view's success or fail callback, so one view
 * can start several operations and tell their results apart. A successful response is also parsed
 * into a list of OrderModel in mIModel.
 */
package com.quavavia.shopmanager.activity.bills.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.bills.IView.IBillsOperaView;
import com.quavavia.shopmanager.activity.bills.enums.BillsOperaEnum;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONObject;

public class BillsOperaPresenter extends BasePresenter {
    protected IBillsOperaView mView;
    protected IModel          mIModel;
    /**
     * Operation of the latest opeara call, read in onResponseFinished; a second call made before
     * the first response arrives replaces it.
     */
    private   IEnum           mIEnum;

    public BillsOperaPresenter(IBillsOperaView view, Activity activity,
                               String mTag) {
        super(activity, mTag);
        this.mView = view;
    }

    public void opeara(int orderId, IEnum billsOperaEnum) {
        // Stored before the null check, so a null operation sets mIEnum to null and sends nothing.
        mIEnum = billsOperaEnum;
        ParamsBuilder builder = new ParamsBuilder().putDataParams("order_id", orderId);
        if (billsOperaEnum == null) {
            return;
        }
        // Each operation maps to one endpoint, and every branch sends only order_id; for example
        // ALLOCATE_FIRM posts to allocate/sure-order.
        if (BillsOperaEnum.PURCHASE_REFUSE.equals(billsOperaEnum)) {
            mApi.setURL("purchase/refuse-order");
        } else if (BillsOperaEnum.PURCHASE_CANCEL.equals(billsOperaEnum)) {
            mApi.setURL("purchase/cancel-order");
        } else if (BillsOperaEnum.PURCHASE_FIRM.equals(billsOperaEnum)) {
            mApi.setURL("purchase/sure-order");
        } else if (BillsOperaEnum.PURCHASE_INPUT.equals(billsOperaEnum)) {
            mApi.setURL("purchase/complete-order");
        } else if (BillsOperaEnum.PURCHASE_DELETE.equals(billsOperaEnum)) {
            mApi.setURL("purchase/delete-order");

           /*调拨管理*/

        } else if (BillsOperaEnum.ALLOCATE_FIRM.equals(billsOperaEnum)) {
            mApi.setURL("allocate/sure-order");
        } else if (BillsOperaEnum.ALLOCATE_FINISH.equals(billsOperaEnum)) {
            mApi.setURL("allocate/complete-order");
        } else if (BillsOperaEnum.ALLOCATE_REJECT.equals(billsOperaEnum)) {
            mApi.setURL("allocate/refuse-order");
        } else if (BillsOperaEnum.ALLOCATE_DELETE.equals(billsOperaEnum)) {
            mApi.setURL("allocate/delete-order");
           /*退货管理*/
        } else if (BillsOperaEnum.REFUND_FIRM.equals(billsOperaEnum)) {
            mApi.setURL("refund/sure-order");
        } else if (BillsOperaEnum.REFUND_DELETE.equals(billsOperaEnum)) {
            mApi.setURL("refund/delete-order");
            /*不良品管理*/
        } else if (BillsOperaEnum.BAD_FIRM.equals(billsOperaEnum)) {
            // BAD_FIRM goes to damage/complete-order, not to a sure-order path like the other FIRM
            // values.
            mApi.setURL("damage/complete-order");
        } else if (BillsOperaEnum.BAD_DELETE.equals(billsOperaEnum)) {
            mApi.setURL("damage/delete-order");
        }
        Map<String, Object> params = builder.create();
        mApi.accessNetWork(params, this);
    }

    public IModel getIModel() {
        return mIModel;
    }

    @Override
    public void onResponseFinished(int tag, JSONObject response) {
        switch (tag) {
            case SUCCESS:
                mIModel = new BaseModel<ListModel<OrderModel>>();
                mIModel = mIModel.parseObject(response);
                if (mIModel.getData() != null) {// 防止data说null 解析不了
                    ListModel<OrderModel> list = new ListModel<OrderModel>();
                    list = list.parseObject(response, OrderModel.class);
                    mIModel.setData(list);
                }
                if (isLive()) {
                    // The view gets back the operation that was requested, so it can tell which
                    // action succeeded.
                    mView.billsOperaSuccessUpdateUI(mIEnum);
                }
                break;
            case FAIL:
            case ERROR:
                if (isLive()) {
                    mView.billsOperaFailUpdateUI(mIEnum);
                }
                break;
        }
    }
}
