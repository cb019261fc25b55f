/*
 * Fetches one goods record from goods/goods-detail, by barcode or by id, and parses the reply into
 * mIModel for an IGoodsDetailsView. Both loaders send through mApi with this presenter as the
 * callback; onResponseFinished fills mIModel and then tells the view to refresh, so the view
 * should read mIModel only after loadGoodsDetailSuccessUpdateUI or loadGoodsDetailFailUpdateUI.
 */
package com.quavavia.shopmanager.activity.pos.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsDetailsView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsMDetailsPresenter extends BasePresenter {

	protected IGoodsDetailsView mView;
	/**
	 * Kept for the presenter's whole life and exposed by getParams; the barcode lookup writes into
	 * it, while the id lookup uses a fresh builder.
	 */
	private ParamsBuilder mParams;
	public IModel<GoodsModel> mIModel;

	public ParamsBuilder getParams() {
		return mParams;
	}

	public GoodsMDetailsPresenter(IGoodsDetailsView view, Activity mActivity, String mTag) {
		super(mActivity, mTag);
		mView = view;
		mParams = new ParamsBuilder();
	}

	/**
	 * 获取商品信息
	 *
	 * @param bar_code
	 */
	public void loadGoodsDetailsByBarCode(String bar_code, boolean isProp) {
		mParams.putDataParams("bar_code", bar_code).create();
		mApi.setIsProp(isProp);
		mApi.setmFailPromp(isProp);
		mApi.setURL("goods/goods-detail");
		mApi.accessNetWork(mParams.create(), this);
	}

	/**
	 * 获取商品信息
	 *
	 * @param goods_id
	 */
	public void loadGoodsDetailsById(String goods_id, boolean isProp) {
		Map<String, Object> params = new ParamsBuilder().putDataParams("goods_id", goods_id).create();
		mApi.setIsProp(isProp);
		mApi.setmFailPromp(isProp);
		mApi.setURL("goods/goods-detail");
		mApi.accessNetWork(params, this);
	}

	@Override
	public void onResponseFinished(int type, JSONObject json) {
		if (type == SUCCESS) {
			// For goods_type 2 the vip_price is copied into data.activity_data.activity_price,
			// creating activity_data when it is missing, so the parsed model carries it as an
			// activity price.
			if (json.optJSONObject("data").optInt("goods_type") == 2) {
				JSONObject activityData;
				try {
					activityData = json.optJSONObject("data").optJSONObject("activity_data");
					if (activityData == null) {
						activityData = new JSONObject();
						json.optJSONObject("data").put("activity_data", activityData);
					}
					activityData.put("activity_price", json.optJSONObject("data").optDouble("vip_price"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			mIModel = new BaseModel<GoodsModel>(new GoodsModel());
			mIModel = mIModel.parseObject(json);
			if (isLive()) {
				mView.loadGoodsDetailSuccessUpdateUI();
			}
		} else if (type == FAIL || type == ERROR) {
			// A failed reply is still parsed when present, so the view can read what came back;
			// with a null reply mIModel keeps its previous value.
			if (json != null) {
				mIModel = new BaseModel<GoodsModel>();
				mIModel = mIModel.parseObject(json);
			}
			if (isLive()) {
				mView.loadGoodsDetailFailUpdateUI();
			}
		}

	}
}
