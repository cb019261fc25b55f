/*
 * Creates or edits a purchase order together with its goods lines. save picks the endpoint by
 * whether the order already exists. It then sorts the goods into new lines, which have no
 * detail_id, and edited lines, adds the lines to delete, and sends supplier_id. onResponseFinished
 * parses the reply into an OrderModel wrapper and notifies the view while isLive() is true. For
 * example, an existing order with two new lines, one edited line and one deleted line sends
 * new_goods with 2 entries, modify_goods with 1 and delete_goods with 1.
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
 * 采购订单新增数据Presenter
 */
public class PurchaseSavePresenter extends BasePresenter {
	protected IModel mIModel;
	protected IBillsSaveView mView;

	public PurchaseSavePresenter(IBillsSaveView view, Activity activity, String target) {
		super(activity, target);
		mView = view;
	}

	public void save(OrderModel orderModel, List<GoodsModel> goodsModelList, List<GoodsModel> deleteGoodsModels) {
		ParamsBuilder params = new ParamsBuilder();
		// An existing order goes to modify-order with its order_id; a new one goes to create-order
		// without it.
		if (orderModel.isNotEmpty()) {
			params.putDataParams("order_id", orderModel.order_id);
			mApi.setURL("purchase/modify-order");
		} else {
			mApi.setURL("purchase/create-order");
		}
		addModifyParamsAssemble(orderModel, goodsModelList, params);
		deleteParamsAssemble(deleteGoodsModels, params);
		// A supplier_id of 0 is sent as null; any other id is sent unchanged.
		params.putDataParams("supplier_id", orderModel.supplier_id == 0 ? null : orderModel.supplier_id);
		mApi.accessNetWork(params.create(), this);
	}

	private void addModifyParamsAssemble(OrderModel orderModel, List<GoodsModel> goodsModelList, ParamsBuilder params) {
		JSONArray saveArray = new JSONArray();
		JSONArray modifyArray = new JSONArray();
		if (goodsModelList != null) {
			for (GoodsModel goodsModel : goodsModelList) {
				// A line with no detail_id is treated as new, and a line with a detail_id is sent
				// as an edit keyed by that id.
				if (StringUtils.isEmpty(goodsModel.detail_id)) {// 新增
					JSONObject addObject = new JSONObject();
					try {
						if (goodsModel.category_ids != null) {
							int length = goodsModel.category_ids.length;
							// Only the last entry of category_ids is sent as category_id; for
							// example {3, 17, 42} sends 42.
							addObject.put("category_id", goodsModel.category_ids[length - 1]);
						}
						addObject.put("bar_code", goodsModel.bar_code);
						addObject.put("cost_price", goodsModel.cost_price);
						addObject.put("goods_img", goodsModel.goods_img);
						addObject.put("goods_name", goodsModel.goods_name);
						addObject.put("goods_rule", goodsModel.goods_rule);
						addObject.put("goods_unit", goodsModel.goods_unit);
						addObject.put("sale_price", goodsModel.sale_price);
						addObject.put("give_number", goodsModel.give_number);
						addObject.put("sale_number", goodsModel.sale_number);
						// The object is added after all puts, so a line whose put throws is
						// dropped and the loop continues.
						saveArray.put(addObject);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else {// 编辑
					JSONObject modifyObject = new JSONObject();
					try {
						modifyObject.put("detail_id", goodsModel.detail_id);
						if (goodsModel.category_ids != null) {
							int length = goodsModel.category_ids.length;
							modifyObject.put("category_id", goodsModel.category_ids[length - 1]);
						}
						modifyObject.put("bar_code", goodsModel.bar_code);
						modifyObject.put("cost_price", goodsModel.cost_price);
						modifyObject.put("goods_img", goodsModel.goods_img);
						modifyObject.put("goods_name", goodsModel.goods_name);
						modifyObject.put("goods_rule", goodsModel.goods_rule);
						modifyObject.put("goods_unit", goodsModel.goods_unit);
						modifyObject.put("sale_price", goodsModel.sale_price);
						modifyObject.put("give_number", goodsModel.give_number);
						modifyObject.put("sale_number", goodsModel.sale_number);
						modifyArray.put(modifyObject);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
		// New lines go under new_goods when editing an existing order and under goods when
		// creating one; an empty array is left out entirely.
		if (saveArray.length() > 0) {
			if (orderModel.isNotEmpty()) {// 存在order_id字段
				params.putDataParams("new_goods", saveArray);
			} else {
				params.putDataParams("goods", saveArray);
			}
		}
		// Edited lines are sent only when there is at least one.
		if (modifyArray.length() > 0) {
			params.putDataParams("modify_goods", modifyArray);
		}
	}

	private void deleteParamsAssemble(List<GoodsModel> deleteGoodsModels, ParamsBuilder params) {
		// A null delete list adds nothing; otherwise each line's detail_id is sent under
		// delete_goods, and that key is left out if no object was added.
		if (deleteGoodsModels != null) {
			JSONArray deleteArray = new JSONArray();
			for (GoodsModel goodsModel : deleteGoodsModels) {
				JSONObject deleteObject = new JSONObject();
				try {
					deleteObject.put("detail_id", goodsModel.detail_id);
					deleteArray.put(deleteObject);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			if (deleteArray.length() > 0) {
				params.putDataParams("delete_goods", deleteArray);
			}
		}
	}

	public IModel<OrderModel> getIModel() {
		return mIModel;
	}

	@Override
	public void onResponseFinished(int flag, JSONObject response) {
		if (flag == SUCCESS) {
			mIModel = new BaseModel<OrderModel>(new OrderModel());
			mIModel = mIModel.parseObject(response);
			if (isLive()) {
				mView.saveBillsSaveSuccessUpdateUI();
			}
		} else if (flag == FAIL || flag == ERROR) {
			if (isLive()) {
				mView.saveBillsSaveFailUpdateUI();
			}
		}
	}

}
