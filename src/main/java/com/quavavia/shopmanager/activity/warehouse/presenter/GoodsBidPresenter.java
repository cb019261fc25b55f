/*
 * Requests goods cost-price change records from goods/cost-price-change in three modes and hands
 * the result to an IGoodsBidView. Each load method sets the isFindOne and isAuto flags before
 * sending. onResponseFinished reads those flags to pick the success callback, so they describe
 * only the most recent request. On success the response is parsed into mIModel, with its data set
 * to a ListModel of SGoods. On failure the view is told without mIModel being touched.
 */
package com.quavavia.shopmanager.activity.warehouse.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.common.lib.utils.DateTools;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.warehouse.IView.IGoodsBidView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.SGoods;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

public class GoodsBidPresenter extends BasePresenter {

	/**
	 * Replaced on every SUCCESS response with the parsed envelope whose data is the ListModel
	 * built below.
	 */
	public IModel<ListModel<SGoods>> mIModel;
	private boolean hasMore = false;
	
	/**
	 * True only after loadGoodsBidOne; it routes success to loadGoodsBidOneSuccessUpdateUI.
	 */
	private boolean isFindOne = false;
	
	/**
	 * True only after loadAutoGoodsBidList; it routes success to loadGoodsBidAutoSuccessUpdateUI.
	 */
	private boolean isAuto = false;

	protected IGoodsBidView mView;

	public GoodsBidPresenter(IGoodsBidView view, Activity mActivity, String mTag) {
		super(mActivity, mTag);
		this.mView = view;
	}

	/**
	 * 按时间查进货日志
	 * @param beginDate
	 * @param endDate
	 * @param keywords
	 * @param page
	 * @param isShowProgressDialog
	 */
	public void loadGoodsBidList(Date beginDate, Date endDate,String keywords, int page, boolean isShowProgressDialog) {
		// Clearing both flags sends the response to the plain loadGoodsBidSuccessUpdateUI
		// callback.
		isFindOne = false;
		isAuto = false;
		ParamsBuilder builder = new ParamsBuilder()
				.putDataParams("start_date",
						DateTools.getTimeStamp(beginDate, endDate))
				.putDataParams("end_date", DateTools.getTimeStamp(endDate))
				.putDataParams("page", page);
		// The keyword parameter is sent only when the text is non-empty.
		if(!StringUtils.isEmpty(keywords))
			builder.putDataParams("keyword", keywords);
		Map<String, Object> params = builder.create();
		// One flag drives both the progress dialog and the failure prompt.
		mApi.setIsProp(isShowProgressDialog);
		mApi.setmFailPromp(isShowProgressDialog);
		mApi.setURL("goods/cost-price-change");
		mApi.accessNetWork(params, this);
	}
	
	/**
	 * 按关键字搜索进货日志
	 * @param beginDate
	 * @param endDate
	 * @param keywords
	 * @param page
	 * @param isShowProgressDialog
	 */
	public void loadAutoGoodsBidList(Date beginDate, Date endDate,String keywords, int page, boolean isShowProgressDialog) {
		isFindOne = false;
		// The only difference from loadGoodsBidList is this flag, which changes the success
		// callback.
		isAuto = true;
		ParamsBuilder builder = new ParamsBuilder()
				.putDataParams("start_date",
						DateTools.getTimeStamp(beginDate, endDate))
				.putDataParams("end_date", DateTools.getTimeStamp(endDate))
				.putDataParams("page", page);
		if(!StringUtils.isEmpty(keywords))
			builder.putDataParams("keyword", keywords);
		Map<String, Object> params = builder.create();
		mApi.setIsProp(isShowProgressDialog);
		mApi.setmFailPromp(isShowProgressDialog);
		mApi.setURL("goods/cost-price-change");
		mApi.accessNetWork(params, this);
	}
	
	/**
	 * 单个商品进货日志
	 * @param beginDate
	 * @param endDate
	 * @param goods_id
	 * @param isShowProgressDialog
	 */
	public void loadGoodsBidOne(Date beginDate, Date endDate,String goods_id, boolean isShowProgressDialog) {
		isFindOne = true;
		isAuto = false;
		// Each null date sends null for its field instead of calling DateTools. The page is fixed
		// at 1, and the goods id goes under the keyword parameter.
		ParamsBuilder builder = new ParamsBuilder()
				.putDataParams("start_date",
						beginDate == null ? null:DateTools.getTimeStamp(beginDate, endDate))
				.putDataParams("end_date", endDate == null ? null:DateTools.getTimeStamp(endDate))
				.putDataParams("page", 1);
		if(!StringUtils.isEmpty(goods_id))
			builder.putDataParams("keyword", goods_id);
		Map<String, Object> params = builder.create();
		mApi.setIsProp(isShowProgressDialog);
		mApi.setmFailPromp(isShowProgressDialog);
		mApi.setURL("goods/cost-price-change");
		mApi.accessNetWork(params, this);
	}
	

	@Override
	public void onResponseFinished(int statusCode, JSONObject response) {
		switch (statusCode) {
		case SUCCESS: // success
			mIModel = new BaseModel<ListModel<SGoods>>(new ListModel<SGoods>());
			mIModel = JSON.parseObject(response.toString(),
					BaseModel.class);
			if (mIModel != null) {
				JSONObject o = response.optJSONObject("data");
				// Parsing to the raw ListModel.class carries no element type, so the list is
				// parsed again below with SGoods as the element class.
				ListModel<SGoods> mmData = JSON.parseObject(o.toString(),
						ListModel.class);
				String list = o.optString("list");
				// When list is empty or absent, mmData.list keeps whatever the first parse
				// produced.
				if (!StringUtils.isEmpty(list)) {
					mmData.list = JSON.parseArray(list,
							SGoods.class);
				}
				mIModel.setData(mmData);

			}
			// Callbacks run only while isLive() is true. The parsed model is still stored when it
			// is false.
			if (isLive()) {
				// isFindOne is checked before isAuto, although no load method sets both.
				if(isFindOne)
					mView.loadGoodsBidOneSuccessUpdateUI();
				else if(isAuto){
					mView.loadGoodsBidAutoSuccessUpdateUI();
				}else {
					mView.loadGoodsBidSuccessUpdateUI();
				}
			}
			break;
		// FAIL and ERROR share one callback. Any other status code is ignored.
		case FAIL: // fail
		case ERROR: // error
			if (isLive()) {
				mView.loadGoodsBidFailUpdateUI();
			}
			break;
		default:
			break;
		} 
	}
}
