/*
 * Runs one action on a stock-check order (create, pause or finish), choosing the endpoint from the
 * operation enum. opeara remembers the enum in mIEnum and sends the request. onResponseFinished
 * passes that same enum back to the view's success or fail callback, so the view knows which
 * action the reply belongs to.
 */
package com.quavavia.shopmanager.activity.inventory.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.inventory.IView.IInventoryCardOperaView;
import com.quavavia.shopmanager.activity.inventory.enums.InventoryCardOperaEnum;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.StockOrderModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import org.json.JSONObject;

/**
 * 类描述：盘点单详情-盘点单操作
 */
public class InventoryCardOperaPresenter extends BasePresenter {

    protected IInventoryCardOperaView mView;
    protected IModel mIModel;
    /**
     * Overwritten by each opeara call, so a reply reports the enum of the latest call made.
     */
    private IEnum mIEnum;
    public InventoryCardOperaPresenter(IInventoryCardOperaView view,
                                       Activity activity,
                                       String tag) {
        super(activity, tag);
        mView = view;
    }

    /**
     * 功能描述：盘点单操作 网络请求
     *
     * @param stockId stockId  盘点单ID
     * @param operaEnum operaEnum  盘点单操作
     */
    public void  opeara(Integer stockId, IEnum  operaEnum) {
        this.mIEnum=operaEnum;
        ParamsBuilder builder = new ParamsBuilder()
                .putDataParams("stock_id", stockId);
        // A null enum, or one equal to none of NEW_CREATE, PAUSE and FINISH, leaves the URL as
        // mApi already holds it. The request is still sent.
        if (operaEnum != null){
            if (InventoryCardOperaEnum.NEW_CREATE.equals(operaEnum)) {
                mApi.setURL("stock/create-stock");
            } else if (InventoryCardOperaEnum.PAUSE.equals(operaEnum)) {
                mApi.setURL("stock/stop-stock");
            } else if (InventoryCardOperaEnum.FINISH.equals(operaEnum)) {
                mApi.setURL("stock/complete-stock");
            }
        }
        // Only stock_id is sent; the operation is carried by the URL alone.
        mApi.accessNetWork(builder.create(), this);
    }

    public IModel<StockOrderModel> getIModel() {
        return mIModel;
    }

    // what：1 成功，2 失败，3 异常
    @Override
    public void onResponseFinished(int what, JSONObject jo) {
        if (what == SUCCESS) {
            // The parsed model is stored even when isLive() is false. FAIL and ERROR keep the
            // previous model.
            mIModel=new BaseModel<>(new StockOrderModel());
            mIModel =mIModel.parseObject(jo);
            if (isLive()) {
                mView.inventoryCardSuccessUpdateUI(mIEnum);
            }
        } else if (what == FAIL ||
                what == ERROR) {
            if (isLive()) {
                mView.inventoryCardFailUpdateUI(mIEnum);
            }
        }
    }
}
