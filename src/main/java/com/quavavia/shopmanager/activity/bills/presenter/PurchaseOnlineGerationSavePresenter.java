/*
 * Saves an order together with its goods lines. save always attaches the goods array. It then adds
 * either the existing order_id alone or, for a new order, the amount, shipping and remark fields,
 * and finally supplier_id. onResponseFinished parses the reply into an OrderModel wrapper and
 * notifies the view, and both view calls are gated by isLive().
 */
package com.quavavia.shopmanager.activity.bills.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.bills.IView.IOnlineGenerationSaveView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.model.SGoods;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 代客下单新增数据Presenter
 */
public class PurchaseOnlineGerationSavePresenter extends BasePresenter {
	protected IModel mIModel;
	protected IOnlineGenerationSaveView mView;

	public PurchaseOnlineGerationSavePresenter(IOnlineGenerationSaveView view, Activity activity, String target) {
		super(activity, target);
		mView = view;
	}

	public void save(OrderModel orderModel, List<SGoods> goodsModelList) {
		ParamsBuilder params = new ParamsBuilder();
		mApi.setURL("buy/order-save");
		addModifyParamsAssemble(goodsModelList, params);
		// For an existing order only its id and the goods are sent; the amount, shipping and
		// remark fields go only with a new order.
		if (orderModel.isNotEmpty()) {
			params.putDataParams("order_id", orderModel.order_id);
		} else {
			params.putDataParams("amount", orderModel.amount);
			params.putDataParams("total_amount", orderModel.total_amount);
			params.putDataParams("shipping_name", orderModel.shipping_name);
			params.putDataParams("shipping_phone", orderModel.shipping_phone);
			params.putDataParams("shipping_address", orderModel.shipping_address);
			params.putDataParams("shipping_expect_date", orderModel.shipping_expect_date);
			params.putDataParams("remark", orderModel.remark);
		}
		// A supplier_id of 0 is sent as null; for example 0 becomes null while 12 stays 12.
		params.putDataParams("supplier_id", orderModel.supplier_id == 0 ? null : orderModel.supplier_id);
		mApi.accessNetWork(params.create(), this);
	}

	/**
	 * Turns each SGoods into one JSON object and always puts the resulting array under goods, so a
	 * null or empty list sends an empty array rather than leaving the key out.
	 */
	private void addModifyParamsAssemble(List<SGoods> goodsModelList, ParamsBuilder params) {
		JSONArray modifyArray = new JSONArray();
		if (goodsModelList != null) {
			for (SGoods goodsModel : goodsModelList) {
				JSONObject modifyObject = new JSONObject();
				try {
					modifyObject.put("goods_id", goodsModel.goods_id);
					// origin_sale_price and sale_price both take the item's sale_price.
					modifyObject.put("origin_sale_price", goodsModel.sale_price);
					modifyObject.put("sale_price", goodsModel.sale_price);
					modifyObject.put("sale_number", goodsModel.sale_number);
					modifyObject.put("bar_code", goodsModel.bar_code);
					modifyObject.put("category_id", goodsModel.category_id);
					modifyObject.put("goods_name", goodsModel.goods_name);
					modifyObject.put("goods_rule", goodsModel.goods_rule);
					modifyObject.put("goods_unit", goodsModel.goods_unit);
					modifyObject.put("img_path", goodsModel.goods_img);
					// 批发比例
					modifyObject.put("whole_ratio", goodsModel.whole_ratio);
					// The object is added only after every put, so an item whose put throws is
					// left out and the loop moves on to the next one.
					modifyArray.put(modifyObject);
				} catch (JSONException e) {
					e.printStackTrace();

				}
			}
		}
		params.putDataParams("goods", modifyArray);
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
				mView.saveOnlineGenerationSuccessUpdateUI();
			}
		} else if (flag == FAIL || flag == ERROR) {
			if (isLive()) {
				mView.saveOnlineGenerationSuccessFailUpdateUI();
			}
		}
	}

}
