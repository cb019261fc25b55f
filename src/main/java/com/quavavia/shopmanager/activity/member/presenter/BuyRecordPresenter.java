/*
 * Loads one page of a member's purchase records from member/buy-record and turns the JSON reply
 * into a typed list model. loadBuyRecord fills the reusable mParams builder and starts the request
 * on mApi with this presenter as the callback. onResponseFinished then parses the reply into
 * mIModel before calling the view, so mIModel holds the new page by the time the view hears of
 * success.
 */
package com.quavavia.shopmanager.activity.member.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.member.IView.IBuyRecordView;
import com.quavavia.shopmanager.bean.BuyRecord;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import org.json.JSONObject;

/**
 * 购买记录
 * 
 */
public class BuyRecordPresenter extends BasePresenter {

	protected IBuyRecordView mView;
	/**
	 * Public so the view can read the parsed page; it stays null until the first successful reply.
	 */
	public IModel<ListModel<BuyRecord>> mIModel;
	private ParamsBuilder mParams;

	public ParamsBuilder getParams() {
		return mParams;
	}

	public BuyRecordPresenter(IBuyRecordView view, Activity mActivity, String mTag) {
		super(mActivity, mTag);
		mView = view;
		mParams = new ParamsBuilder();
	}

	/**
	 * 
	 * 功能：加载更多
	 * 
	 * @param member_id
	 * @param currentPage
	 * @param prop
	 */
	public void loadBuyRecord(int member_id, int currentPage, boolean prop) {
		// Each request carries the member id and page number, with the page size fixed at 10.
		mParams.putDataParams("member_id", member_id).putDataParams("page", currentPage).putDataParams("limit", 10).create();
		// The same prop value drives both mApi flags for this request.
		mApi.setIsProp(prop);
		mApi.setmFailPromp(prop);
		mApi.setURL("member/buy-record");
		mApi.accessNetWork(mParams.create(), this);
	}

	@Override
	public void onResponseFinished(int requestType, JSONObject json) {
		switch (requestType) {
		case SUCCESS:
			mIModel = new BaseModel<ListModel<BuyRecord>>(new ListModel<BuyRecord>());
			// fastjson cannot see the generic type through the raw BaseModel.class, so the data
			// field is rebuilt below from the data object, with the list parsed explicitly as
			// BuyRecord items.
			mIModel = JSON.parseObject(json.toString(), BaseModel.class);
			if (mIModel != null) {
				final JSONObject dataJson = json.optJSONObject("data");
				ListModel<BuyRecord> listModel = JSON.parseObject(dataJson.toString(), ListModel.class);
				final String listStr = dataJson.optString("list");
				// If list is missing or empty, listModel keeps whatever fastjson mapped for list
				// from the data object.
				if (!StringUtils.isEmpty(listStr)) {
					listModel.list = JSON.parseArray(listStr, BuyRecord.class);
				}
				mIModel.setData(listModel);
			}
			// The view is called only while isLive() is true, but mIModel is updated either way.
			if (isLive()) {
				mView.loadBuyRecordListSuccessUpdateUI();
			}
			break;
		case FAIL:
		case ERROR:
			if (isLive()) {
				mView.loadBuyRecordListFailUpdateUI();
			}
			break;
		}
	}

}
