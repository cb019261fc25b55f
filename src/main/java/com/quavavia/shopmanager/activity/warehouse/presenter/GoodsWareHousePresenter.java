/*
 * Loads goods stock data for one category from goods/warehouse and passes the raw JSON response to
 * an IGoodsCountView. The success and failure callbacks run only while isLive() is true.
 */
package com.quavavia.shopmanager.activity.warehouse.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsCountView;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONObject;

/**
 * 获取商品的库存
 * 
 */
public class GoodsWareHousePresenter extends BasePresenter {

	private IGoodsCountView mView;
	
	public GoodsWareHousePresenter(IGoodsCountView view, Activity mActivity, String mTag) {
		super(mActivity, mTag);
		this.mView = view;
	}

	/**
	 * 获取商品库存
	 * @param goods_type_id 商品种类ID
	 */
	public void loadGoodsCount(Integer goods_type_id) {
		// goods_type_id is boxed and is passed to ParamsBuilder as is under category_id, even when
		// it is null.
		Map<String, Object> params = new ParamsBuilder()
				.putDataParams("category_id", goods_type_id)
				.create();
		// This request always runs silently, with no progress dialog and no failure prompt,
		// whatever the caller wants.
		mApi.setIsProp(false);
		mApi.setmFailPromp(false);
		mApi.setURL("goods/warehouse");
		mApi.accessNetWork(params, this);
	}

	@Override
	public void onResponseFinished(int statusCode, JSONObject response) {
		switch (statusCode) {
		case SUCCESS: // success
			if (isLive()) {
				mView.loadGoodsCountSuccessUpdateUI(response);
			}
			break;
		case FAIL: // fail
		case ERROR: // error
			if (isLive()) {
				mView.loadGoodsCountFailUpdateUI(response);
			}
			break;
		default:
			break;
		}
	}
}
