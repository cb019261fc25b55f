/*
 * Builds and sends the request that creates or modifies a refund order, then passes the server's
 * answer to the view. save picks the endpoint by whether the order already exists. It then fills
 * in new, changed and deleted goods lines and posts them with this presenter as the callback.
 * onResponseFinished stores the parsed order on success and tells the view whether the save
 * worked.
 */
package com.quavavia.shopmanager.activity.bills.presenter;

import android.app.Activity;

import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.bills.IView.IBillsSaveView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 退货实体保存数据管理器
 */
public class RefundSavePresenter extends BasePresenter {
    /**
     * Receives the save result callbacks, which are only made while isLive() is true.
     */
    protected IBillsSaveView mView;
    /**
     * Stays null until a successful response is parsed, so getIModel returns null before then.
     */
    protected IModel mIModel;

    public RefundSavePresenter(IBillsSaveView view, Activity activity, String tag) {
        super(activity, tag);
        this.mView = view;
    }


    public void save(OrderModel orderModel, List<GoodsModel> goodsModelList,
                     List<GoodsModel> deleteGoodsModel) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        // An existing order is edited through its order_id and a new one gets none; the same
        // isNotEmpty check later picks the key for new goods lines.
        if (orderModel.isNotEmpty()) {
            paramsBuilder.putDataParams("order_id", Integer.valueOf(orderModel.order_id));
            mApi.setURL("refund/modify-order");
        } else {
            mApi.setURL("refund/create-order");
        }
        addModifyParamsAssemble(orderModel, goodsModelList, paramsBuilder);
        deleteParamsAssemble(deleteGoodsModel, paramsBuilder);
        // A supplier_id of 0 is sent as null rather than 0, meaning no supplier is chosen.
        paramsBuilder.putDataParams("supplier_id", orderModel.supplier_id == 0 ? null : orderModel.supplier_id);
        mApi.accessNetWork(paramsBuilder.create(), this);
    }

    /**
     * Sorts goods lines by detail_id: an empty one marks a line not yet stored, any other a line
     * to modify. For three lines where only one has detail_id "12", modify_goods gets that one,
     * and the other two go under new_goods for an existing order or goods for a new one. Empty
     * arrays add no key.
     */
    private void addModifyParamsAssemble(OrderModel orderModel,
                                         List<GoodsModel> goodsModelList, ParamsBuilder paramsBuilder) {
        JSONArray isSaveJsonArray = new JSONArray();
        JSONArray isUpdateJsonArray = new JSONArray();

        if (null != goodsModelList) {
            for (GoodsModel goodsModel : goodsModelList) {
                JSONObject isUpdateJsonObject = new JSONObject();
                try {
                    isUpdateJsonObject.put("refund_price", goodsModel.cost_price);
                    isUpdateJsonObject.put("bar_code", goodsModel.bar_code);
                    isUpdateJsonObject.put("refund_number", goodsModel.refund_number);
                    if (!StringUtils.isEmpty(goodsModel.detail_id)) {
                        isUpdateJsonObject.put("detail_id", goodsModel.detail_id);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (StringUtils.isEmpty(goodsModel.detail_id)) {// 不存在id
                    isSaveJsonArray.put(isUpdateJsonObject);
                } else {// 存在id
                    isUpdateJsonArray.put(isUpdateJsonObject);
                }
            }
        }

        if (isSaveJsonArray.length() > 0) {
            if (orderModel.isNotEmpty()) {
                paramsBuilder.putDataParams("new_goods", isSaveJsonArray);
            } else {
                paramsBuilder.putDataParams("goods", isSaveJsonArray);
            }
        }
        if (isUpdateJsonArray.length() > 0) {
            paramsBuilder.putDataParams("modify_goods", isUpdateJsonArray);
        }
    }

    /**
     * Each deleted line is sent by its detail_id alone; a null or empty list adds no delete_goods
     * key.
     */
    private void deleteParamsAssemble(List<GoodsModel> deleteGoodsModel, ParamsBuilder paramsBuilder) {
        if (null != deleteGoodsModel) {
            JSONArray isDeleteJsonArray = new JSONArray();
            for (GoodsModel goodsModel : deleteGoodsModel) {// delete
                JSONObject isDeleteJsonObject = new JSONObject();
                try {
                    isDeleteJsonObject.put("detail_id", goodsModel.detail_id);
                    isDeleteJsonArray.put(isDeleteJsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (isDeleteJsonArray.length() > 0) {
                paramsBuilder.putDataParams("delete_goods", isDeleteJsonArray);
            }
        }
    }

    public IModel<OrderModel> getIModel() {
        return mIModel;
    }

    @Override
    public void onResponseFinished(int what, JSONObject response) {
        switch (what) {
            case SUCCESS:
                // A fresh OrderModel is the target that parseObject fills, and the model it
                // returns replaces the wrapper.
                mIModel = new BaseModel<OrderModel>(new OrderModel());
                mIModel = mIModel.parseObject(response);
                if (isLive()) {
                    mView.saveBillsSaveSuccessUpdateUI();
                }
                break;
            // FAIL and ERROR lead to the same failure update; any other code is ignored.
            case FAIL:
            case ERROR:
                if (isLive()) {
                    mView.saveBillsSaveFailUpdateUI();
                }
                break;
            default:
                break;
        }
    }

}
