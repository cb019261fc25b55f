/*
 * Loads one page of an order's goods list and hands it to an IBillsGoodsListView. load puts page
 * and order_id, lets the subclass add its own parameters through setParams and choose the endpoint
 * through setURI, then sends the request with this presenter as the callback. onResponseFinished
 * stores the parsed result in mIModel, which the view reads back through getIModel after its
 * success callback fires.
 */
package com.quavavia.shopmanager.activity.bills.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.bills.IView.IBillsGoodsListView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONObject;

public abstract class BaseBillsGoodsListPresenter extends BasePresenter {

    protected IBillsGoodsListView    mView;
    protected IModel mIModel;
    protected Boolean mIsSalePrice;
    protected String mkeyword;

    public void setKeyword(String mkeyword) {
        this.mkeyword = mkeyword;
    }

    /**
     * Returns false for an unset flag; PurchaseGoodsListPresenter reads the raw field instead, so
     * there it can still be null.
     */
    public boolean getIsSalePrice(){
        return mIsSalePrice==null?false:mIsSalePrice;
    }

    public void setIsSalePrice(Boolean isSalePrice) {
        this.mIsSalePrice =isSalePrice;
    }

    public BaseBillsGoodsListPresenter(IBillsGoodsListView view,
                                       Activity activity, String mTag){
        super(activity, mTag);
        this.mView = view;
    }

    public void load(int currentPage, int orderId) {
        ParamsBuilder builder = new ParamsBuilder()
                .putDataParams("page", currentPage)
                .putDataParams("order_id", orderId);
        // setParams runs before create(), so subclass parameters end up in the map that is sent;
        // setURI must set the URL before accessNetWork.
        setParams(builder);
        setURI();
        Map<String, Object> params = builder.create();
        mApi.accessNetWork(params, this);
    }

    public IModel<ListModel<GoodsModel>> getIModel(){
        return mIModel;
    }

    @Override
    public void onResponseFinished(int tag, JSONObject response) {
        switch (tag) {
            case SUCCESS:
                mIModel = new BaseModel<ListModel<GoodsModel>>();
                // The generic parse leaves data untyped; the block below parses the whole response
                // again as a list of GoodsModel and replaces it.
                mIModel = mIModel.parseObject(response);
                if (mIModel.getData() != null) {// 防止data说null 解析不了
                    ListModel<GoodsModel> list = new ListModel<GoodsModel>();
                    list = list.parseObject(response, GoodsModel.class);
                    mIModel.setData(list);
                }
                if(isLive()) {
                    mView.loadBillsGoodsListSuccessUpdateUI();
                }
                break;
            // FAIL and ERROR share one path, and any other tag is ignored, so mIModel keeps its
            // earlier value.
            case FAIL:
            case ERROR:
                if(isLive()) {
                    mView.loadBillsGoodsListFailUpdateUI();
                }
                break;
        }
    }

    protected abstract void setURI();

    protected abstract void setParams(ParamsBuilder builder);
}
