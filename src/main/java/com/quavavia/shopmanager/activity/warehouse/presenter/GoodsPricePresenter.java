/*
 * Sends a goods id and a new sale price to goods/modify-sale-price and passes the raw JSON
 * response to an IGoodsModifyPriceView, on success or failure.
 */
package com.quavavia.shopmanager.activity.warehouse.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.warehouse.IView.IGoodsModifyPriceView;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONObject;

/**
 * 修改商品售价接口
 * 
 */
public class GoodsPricePresenter extends BasePresenter {
	private IGoodsModifyPriceView mView;

	public GoodsPricePresenter(IGoodsModifyPriceView mView, Activity mActivity,
			String mTag) {
		super(mActivity, mTag);
		this.mView = mView;
	}

	/**
	 * 修改商品售价
	 * 
	 * @param goods_id
	 * @param uprice
	 * @param showprogress
	 */
	public void modify(String goods_id, double uprice, boolean showprogress) {
		// The price goes out as a double under sale_price, alongside goods_id.
		Map<String, Object> params = new ParamsBuilder().putDataParams(
				"goods_id", goods_id).putDataParams("sale_price",
				uprice).create();
		// Only the progress dialog is configured here. setmFailPromp is not called, so the failure
		// prompt keeps whatever setting mApi already had.
		mApi.setIsProp(showprogress);
		mApi.setURL("goods/modify-sale-price");
		mApi.accessNetWork(params, this);
	}

	@Override
	public void onResponseFinished(int statusCode, JSONObject response) {
		// There is no default branch, so status codes other than SUCCESS, FAIL and ERROR reach the
		// view through neither callback.
		switch (statusCode) {
		case SUCCESS: // success
			if (isLive()) {
				mView.modifySuccessUpdateUI(response);
			}
			break;
		case FAIL: // fail
		case ERROR: // error
			if (isLive()) {
				mView.modifyGoodsFailUpdateUI(response);
			}
			break;
		}

	}
}
