/*
 * Loads pages of member messages from member/message-lists and keeps the latest parsed page in
 * mIModel. load sends the page request through mApi with this presenter as the callback.
 * onResponseFinished parses the whole reply first, then rebuilds the data with a list typed to
 * PMessage. Only after that does it notify the view, and the view reads the page through
 * getIModel.
 */
package com.quavavia.shopmanager.activity.member.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.member.IView.IPMessageListView;
import com.quavavia.shopmanager.bean.PMessage;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import org.json.JSONObject;

public class PMessageListPresenter extends BasePresenter {
	protected IPMessageListView mView;
	public IModel<ListModel<PMessage>> mIModel;

	public PMessageListPresenter(IPMessageListView view, Activity mActivity, String mTag) {
		super(mActivity, mTag);
		mView = view;
	}

	/**
	 * 
	 * 功能：加载更多
	 * 
	 * @param currentPage
	 * @param isProp
	 */
	public void load(int currentPage, boolean isProp) {
		// The page size is fixed at 10 per request.
		final ParamsBuilder params = new ParamsBuilder().putDataParams("page", currentPage).putDataParams("limit", 10);
		mApi.setIsProp(isProp);
		mApi.setURL("member/message-lists");
		mApi.accessNetWork(params.create(), this);
	}

	public IModel<ListModel<PMessage>> getIModel() {
		return mIModel;

	}

	@Override
	public void onResponseFinished(int requestType, JSONObject json) {
		switch (requestType) {
		case SUCCESS:
			mIModel = new BaseModel<ListModel<PMessage>>(new ListModel<PMessage>());
			// parseObject fills mIModel from the full reply. The next steps re-parse only the data
			// object to get a typed message list.
			mIModel = mIModel.parseObject(json);
			final JSONObject data;
			// The typed list is set only when data was parsed and list is non-empty. An empty page
			// leaves the parsed data in place.
			if (mIModel.getData() != null) {
				data = json.optJSONObject("data");
				final ListModel<PMessage> listModel = JSON.parseObject(data.toString(), ListModel.class);
				if (!StringUtils.isEmpty(data.optString("list"))) {
					listModel.list = JSON.parseArray(data.optString("list"), PMessage.class);
					mIModel.setData(listModel);
				}
			}

			if (isLive()) {
				mView.loadPMessageListSuccessUpdateUI();
			}
			break;
		case FAIL:
		case ERROR:
			if (isLive()) {
				mView.loadPMessageListFailUpdateUI();
			}
			break;
		}
	}

}
