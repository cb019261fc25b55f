/*
 * Fetches one page of a member's exchange records from member/exchange-record and stores the
 * parsed page in mIModel for the view. The request is built in the reused mParams builder and sent
 * through mApi, which calls back onResponseFinished. On success the raw reply is parsed first and
 * its data part is replaced by a list model typed to ExchangeRecord. Only then is the view told,
 * and failure and error share one view callback.
 */
package com.quavavia.shopmanager.activity.member.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.member.IView.IExchangeRecordView;
import com.quavavia.shopmanager.bean.ExchangeRecord;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import org.json.JSONObject;

public class ExchangeRecordPresenter extends BasePresenter {
	protected IExchangeRecordView mView;
	/**
	 * Public and only set on a successful reply, so it is null before the first page arrives.
	 */
	public IModel<ListModel<ExchangeRecord>> mIModel;
	private ParamsBuilder mParams;

	public ParamsBuilder getParams() {
		return mParams;
	}

	public ExchangeRecordPresenter(IExchangeRecordView view, Activity mActivity, String mTag) {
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
		// The page size is fixed at 10 and is sent with the member id and page number.
		mParams.putDataParams("limit", 10).putDataParams("member_id", member_id).putDataParams("page", currentPage).create();
		mApi.setIsProp(prop);
		// Both the prop flag and the fail-prompt flag follow the caller's prop value.
		mApi.setmFailPromp(prop);
		mApi.setURL("member/exchange-record");
		mApi.accessNetWork(mParams.create(), this);
	}

	@Override
	public void onResponseFinished(int requestType, JSONObject json) {
		switch (requestType) {
		case SUCCESS:
			mIModel = new BaseModel<ListModel<ExchangeRecord>>(new ListModel<ExchangeRecord>());
			// Parsing against the raw BaseModel.class gives no element type, so the data below is
			// parsed again by hand to get typed ExchangeRecord entries.
			mIModel = JSON.parseObject(json.toString(), BaseModel.class);
			if (mIModel != null) {
				final JSONObject dataJson = json.optJSONObject("data");
				ListModel<ExchangeRecord> listModel = JSON.parseObject(dataJson.toString(), ListModel.class);
				final String listStr = dataJson.optString("list");

				// An absent or empty list leaves listModel.list as fastjson set it from the data
				// object.
				if (!StringUtils.isEmpty(listStr)) {
					listModel.list = JSON.parseArray(listStr, ExchangeRecord.class);
				}
				mIModel.setData(listModel);
			}
			if (isLive()) {
				mView.loadERecordListSuccessUpdateUI();
			}
			break;
		case FAIL:
		case ERROR:
			if (isLive()) {
				mView.loadERecordListFailUpdateUI();
			}
			break;
		}
	}

}
