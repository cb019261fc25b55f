/*
 * Sends new sale prices for lines of an existing purchase order. reset builds one object per goods
 * line holding its detail_id and sale_price, then wraps them under goods together with the
 * order_id and posts them. onResponseFinished parses the reply into a plain BaseModel and tells
 * the view whether it worked, but only while isLive() is true.
 */
package com.quavavia.shopmanager.activity.bills.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.bills.IView.IResetSalesPriceView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseResetSalesPricePresenter extends BasePresenter {
	protected IModel mIModel;
	protected IResetSalesPriceView mView;

	public PurchaseResetSalesPricePresenter(IResetSalesPriceView view, Activity activity, String target) {
		super(activity, target);
		mView = view;
	}

	public void reset(List<GoodsModel> goodsModels, int billsId) {
		ParamsBuilder params = new ParamsBuilder().putDataParams("order_id", billsId);
		JSONArray saveArray = new JSONArray();
		// A null list still sends the request, with an empty goods array.
		if (goodsModels != null) {
			for (GoodsModel goodsModel : goodsModels) {
				JSONObject addObject = new JSONObject();
				try {
					addObject.put("detail_id", goodsModel.detail_id);
					addObject.put("sale_price", goodsModel.sale_price);
					// The object is added after both puts, so a line whose put throws is skipped
					// instead of being sent half filled.
					saveArray.put(addObject);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		params.putDataParams("goods", saveArray);
		mApi.setURL("purchase/reset-sale-price");
		mApi.accessNetWork(params.create(), this);
	}

	public IModel<ListModel<GoodsModel>> getIModel() {
		return mIModel;
	}

	@Override
	public void onResponseFinished(int flag, JSONObject response) {
		if (flag == SUCCESS) {
			// The reply is parsed with no data prototype, unlike the presenters that return an
			// order.
			mIModel = new BaseModel();
			mIModel = mIModel.parseObject(response);
			if (isLive()) {
				mView.resetSalesPriceSuccessUpdateUI();
			}
		} else if (flag == FAIL || flag == ERROR) {
			if (isLive()) {
				mView.resetSalesPriceFailUpdateUI();
			}
		}
	}
}
