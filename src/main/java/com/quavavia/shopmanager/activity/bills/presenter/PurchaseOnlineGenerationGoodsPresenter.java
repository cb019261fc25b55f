/*
 * Loads the goods lines of one online-generated order, 50 per page, and keeps the parsed list for
 * the view. load sends page, limit and order_id. onResponseFinished first parses the reply's
 * envelope. If that found data, it parses the same response again as a ListModel of SGoods and
 * stores it as the data, so getIModel yields a typed list. The view callbacks fire only while
 * isLive() is true.
 */
package com.quavavia.shopmanager.activity.bills.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.bills.IView.IOnlineGenerationGoodsView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.SGoods;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import org.json.JSONObject;

public class PurchaseOnlineGenerationGoodsPresenter extends BasePresenter {
	protected IModel mIModel;
	protected IOnlineGenerationGoodsView mView;

	public PurchaseOnlineGenerationGoodsPresenter(IOnlineGenerationGoodsView view, Activity activity, String target) {
		super(activity, target);
		mView = view;
	}

	public void load(int page, int order_id) {
		ParamsBuilder builder = new ParamsBuilder().putDataParams("page", page).putDataParams("limit", 50)
				.putDataParams("order_id", order_id);
		mApi.setURL("buy/goods-list");
		mApi.setIsProp(false);
		mApi.accessNetWork(builder.create(), this);
	}

	public IModel<ListModel<SGoods>> getIModel() {
		return mIModel;
	}

	@Override
	public void onResponseFinished(int flag, JSONObject response) {
		if (flag == SUCCESS) {
			mIModel = new BaseModel<ListModel<SGoods>>();
			mIModel = mIModel.parseObject(response);
			// The list parse runs only when the envelope parse found data; otherwise getData()
			// stays null.
			if (mIModel.getData() != null) {
				ListModel<SGoods> listModel = new ListModel<SGoods>();
				mIModel.setData(listModel.parseObject(response, SGoods.class));
			}
			if (isLive()) {
				mView.loadOnlineGenerationGoodsSuccessUpdateUI();
			}
		} else if (flag == FAIL || flag == ERROR) {
			if (isLive()) {
				mView.loadOnlineGenerationGoodsFailUpdateUI();
			}
		}
	}
}
