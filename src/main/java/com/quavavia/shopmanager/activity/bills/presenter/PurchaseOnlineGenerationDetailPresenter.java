/*
 * Fetches the detail of one online-generated order and hands the parsed result to the view. load
 * sends order_id to the detail endpoint, and onResponseFinished parses the reply into mIModel. It
 * then tells the view to redraw, and the view reads the order back through getIModel. The view is
 * called only while isLive() is true, so a reply that arrives later still replaces mIModel but
 * touches no UI.
 */
package com.quavavia.shopmanager.activity.bills.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.bills.IView.IOnlineGenerationDetailView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import org.json.JSONObject;

public class PurchaseOnlineGenerationDetailPresenter extends BasePresenter {
	protected IModel mIModel;
	protected IOnlineGenerationDetailView mView;

	public PurchaseOnlineGenerationDetailPresenter(IOnlineGenerationDetailView view, Activity activity, String target) {
		super(activity, target);
		mView = view;
	}

	public void load(int order_id) {
		ParamsBuilder params = new ParamsBuilder().putDataParams("order_id", order_id);
		mApi.setIsProp(false);
		mApi.setmFailPromp(false);
		mApi.setURL("buy/order-detail");
		mApi.accessNetWork(params.create(), this);
	}

	public IModel<OrderModel> getIModel() {
		return mIModel;
	}

	@Override
	public void onResponseFinished(int flag, JSONObject response) {
		if (flag == SUCCESS) {
			// A fresh OrderModel is wrapped on each success, so every load replaces the previous
			// result instead of merging into it.
			mIModel = new BaseModel<OrderModel>(new OrderModel());
			mIModel = mIModel.parseObject(response);
			if (isLive()) {
				mView.loadOnlineGenerationDetailSuccessUpdateUI();
			}
		} else if (flag == FAIL || flag == ERROR) {
			if (isLive()) {
				mView.loadOnlineGenerationDetailFailUpdateUI();
			}
		}
	}
}
