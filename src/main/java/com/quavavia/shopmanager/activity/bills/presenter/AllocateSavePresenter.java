/*
 * Saves a stock transfer order, creating it or modifying an existing one, then reports to an
 * IBillsSaveView. save picks the endpoint from order.isNotEmpty() and adds order_id only when
 * modifying. It then packs new, changed and deleted goods into JSON arrays, adds the source and
 * target shop ids, and sends everything in one request. onResponseFinished parses the reply into
 * mIModel, which the view can read through getIModel after the success callback.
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
 * 调拨单 添加 或者 修改 保存
 */
public class AllocateSavePresenter extends BasePresenter {

    protected IBillsSaveView mView;
    protected IModel mIModel;

    public AllocateSavePresenter(IBillsSaveView view, Activity activity, String tag) {
        super(activity, tag);
        mView = view;
    }

    /**
     * Precondition: order must not be null. datas and deleteList may be null, and a null list
     * simply adds no array.
     */
    public void save(OrderModel order, List<GoodsModel> datas, List<GoodsModel> deleteList) {
        ParamsBuilder pb = new ParamsBuilder();
		//判断是否是修改
		if(order.isNotEmpty()){
			pb.putDataParams("order_id", order.order_id);
			mApi.setURL("allocate/modify-order");
		}else{
			mApi.setURL("allocate/create-order");
		}
        // Both helpers write into the same builder, so all goods and delete arrays must be in
        // place before create() builds the request.
        addModifyParamsAssemble(order, datas,pb);
        //删除
        deleteParamsAssemble(deleteList, pb);
        pb.putDataParams("from_shop_id", order.from_shop_id);
        pb.putDataParams("to_shop_id", order.to_shop_id);
        this.mApi.accessNetWork(pb.create(), this);
    }

    /**
     * 商品数据封装
     * @param order  单据
     * @param datas  商品
     * @param pb  ParamsBuilder
     */
    private void addModifyParamsAssemble(OrderModel order, List<GoodsModel> datas, ParamsBuilder pb) {
        JSONArray saveArray = new JSONArray();
        JSONArray modifyArray = new JSONArray();
        if (datas != null) {
            for (GoodsModel goods : datas) {
                JSONObject jsonObject = new JSONObject();
                try {
                    // The transfer price sent is the goods' cost_price.
                    jsonObject.put("allocate_price", goods.cost_price);
                    jsonObject.put("goods_id", goods.goods_id);
                    jsonObject.put("allocate_number", goods.allocate_number);
                    jsonObject.put("bar_code", goods.bar_code);
                    // Goods with no detail_id are new lines, while goods that have one already
                    // exist on the order and go to modify_goods with that id. For example, two
                    // goods, one with detail_id "15" and one with none, give one entry in each
                    // array.
                    if(StringUtils.isEmpty(goods.detail_id)){
                        saveArray.put(jsonObject);
                    } else {
                        jsonObject.put("detail_id", goods.detail_id);
                        modifyArray.put(jsonObject);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Empty arrays are not sent at all. New goods go under new_goods when modifying an order
        // and under goods when creating one.
        if (saveArray.length() > 0) {
            if (order.isNotEmpty()) {
                pb.putDataParams("new_goods", saveArray);
            } else {
                pb.putDataParams("goods", saveArray);
            }
        }
        if (modifyArray.length() > 0) {
            pb.putDataParams("modify_goods", modifyArray);
        }
    }

    /**
     *    删除的数据封装
	 * @param deleteList 待删除的数据集合
     * @param pb ParamsBuilder
     */
    private void deleteParamsAssemble(List<GoodsModel> deleteList, ParamsBuilder pb) {
        // Each deletion carries both goods_id and detail_id. A null or empty list adds no
        // delete_goods key.
        if (deleteList != null) {
            JSONArray deleteArray = new JSONArray();
            for (GoodsModel delete : deleteList) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("goods_id", delete.goods_id);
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
            // Only a successful reply assigns mIModel, and it holds whatever parseObject returns.
            // getIModel is therefore null until the first successful save and keeps the last
            // success after a failure.
            mIModel = new BaseModel<OrderModel>(new OrderModel());
            mIModel = mIModel.parseObject(jsonObject);
            // When isLive() is false the view is not called, but the parsed model is still stored.
            // Reply types other than SUCCESS, FAIL and ERROR reach neither callback.
            if (isLive()) {
                this.mView.saveBillsSaveSuccessUpdateUI();
            }
        } else if(type == FAIL || type == ERROR){
            if (isLive()) {
                this.mView.saveBillsSaveFailUpdateUI();
            }
        }
    }
}
