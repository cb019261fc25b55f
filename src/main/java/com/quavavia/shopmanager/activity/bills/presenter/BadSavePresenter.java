/*
 * Saves a damage report, creating it when order.isNotEmpty() is false and modifying it otherwise,
 * then notifies an IBillsSaveView. Every goods line is sent under one goods key whatever its
 * state. Deletions go under delete_goods by detail_id alone. The parsed reply is kept in mIModel
 * for getIModel, and no shop ids are added.
 */
package com.quavavia.shopmanager.activity.bills.presenter;

import android.app.Activity;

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
 * 报损单 添加 修改保存
 */
public class BadSavePresenter extends BasePresenter {
    protected IBillsSaveView mView;
    protected IModel mIModel;

    public BadSavePresenter(IBillsSaveView view, Activity activity, String tag) {
        super(activity, tag);
        mView = view;
    }

    /**
     * Precondition: order must not be null. datas and deleteList may be null, and a null list adds
     * nothing.
     */
    public void save(OrderModel order, List<GoodsModel> datas, List<GoodsModel> deleteList) {
        ParamsBuilder pb = new ParamsBuilder();
        if (order.isNotEmpty()) {
            pb.putDataParams("order_id", order.order_id);
            mApi.setURL("damage/modify-order");
        } else {
            mApi.setURL("damage/create-order");
        }
        // 修改列表数据
        addModifyParamsAssemble(order, datas, pb);
        // 删除
        deleteParamsAssemble(deleteList, pb);
        this.mApi.accessNetWork(pb.create(), this);
    }

    /**
     * 编辑的数据封装
     */
    private void addModifyParamsAssemble(OrderModel order, List<GoodsModel> datas, ParamsBuilder pb) {
        // New and existing goods share the single goods array and carry no detail_id, so a
        // modification resends the whole list. Price and quantity come from bad_price and
        // bad_number.
        JSONArray saveArray = new JSONArray();
        if (datas != null) {
            for (GoodsModel goods : datas) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("price", goods.bad_price);
                    jsonObject.put("bar_code", goods.bar_code);
                    jsonObject.put("goods_number", goods.bad_number);
                    jsonObject.put("goods_id", goods.goods_id);
                    jsonObject.put("goods_name", goods.goods_name);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This put sits outside the try, so an entry whose field put failed is still sent
                // with the fields set before the failure.
                saveArray.put(jsonObject);
            }
        }
        // A null or empty goods list sends no goods key.
        if (saveArray.length() > 0) {
            pb.putDataParams("goods", saveArray);
        }
    }

    private void deleteParamsAssemble(List<GoodsModel> deleteList, ParamsBuilder pb) {
        if (deleteList != null) {
            JSONArray deleteArray = new JSONArray();
            for (GoodsModel delete : deleteList) {
                JSONObject jsonObject = new JSONObject();
                try {
                    // A deletion is identified by detail_id alone; no goods_id is sent.
                    jsonObject.put("detail_id", delete.detail_id);
                    deleteArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (deleteArray.length() > 0) {
                pb.putDataParams("delete_goods", deleteArray);
            }
        }
    }

    public IModel<OrderModel> getIModel() {
        return mIModel;
    }

    @Override
    public void onResponseFinished(int type, JSONObject jsonObject) {
        if (type == SUCCESS) {
            // Only a successful reply assigns mIModel, so getIModel is null until the first
            // successful save and keeps the last success after a failure.
            mIModel = new BaseModel<OrderModel>(new OrderModel());
            mIModel = mIModel.parseObject(jsonObject);
            // The view is called only while isLive() holds. Reply types other than SUCCESS, FAIL
            // and ERROR are ignored.
            if (isLive()) {
                this.mView.saveBillsSaveSuccessUpdateUI();
            }
        } else if (type == FAIL || type == ERROR) {
            if (isLive()) {
                this.mView.saveBillsSaveFailUpdateUI();
            }
        }
    }
}
