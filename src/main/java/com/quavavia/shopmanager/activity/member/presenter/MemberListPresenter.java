package com.quavavia.shopmanager.activity.member.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.member.IView.IMemberListView;
import com.quavavia.shopmanager.bean.Member;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import org.json.JSONObject;

/**
 * Pages through the shop's member list at member/member-lists, either unfiltered or with a search
 * keyword and sort index. Each load builds its own parameters and sends them through mApi, with
 * this presenter as the callback. On success onResponseFinished parses the reply into mIModel and
 * then swaps in a list model typed to Member. The view reads the result through getIModel.
 */
public class MemberListPresenter extends BasePresenter {
	protected IMemberListView mView;
	/**
	 * Public as well as exposed by getIModel; null until a reply succeeds.
	 */
	public IModel<ListModel<Member>> mIModel;

	public MemberListPresenter(IMemberListView view, Activity mActivity, String mTag) {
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
		// Every page request asks for 10 members.
		final ParamsBuilder params = new ParamsBuilder().putDataParams("page", currentPage).putDataParams("limit", 10);
		mApi.setIsProp(isProp);
		mApi.setURL("member/member-lists");
		mApi.accessNetWork(params.create(), this);
	}

	/**
	 * 
	 * 功能：搜索会员列表
	 * 
	 * @param currentPage
	 * @param searchStr
	 * @param isProp
	 */
	public void load(int currentPage, String searchStr, String sort_index, boolean isProp) {
		final ParamsBuilder params = new ParamsBuilder().putDataParams("page", currentPage).putDataParams("limit", 10);
		if (!StringUtils.isEmpty(searchStr)) {
		}
		// keyword and sort_index are added whatever searchStr and sort_index hold, so the search
		// call always sends both keys.
		params.putDataParams("keyword", searchStr);
		params.putDataParams("sort_index", sort_index);
		mApi.setIsProp(isProp);
		mApi.setURL("member/member-lists");
		mApi.accessNetWork(params.create(), this);
	}

	public IModel<ListModel<Member>> getIModel() {
		return mIModel;
	}

	@Override
	public void onResponseFinished(int requestType, JSONObject json) {
		switch (requestType) {
		case SUCCESS:
			mIModel = new BaseModel<ListModel<Member>>(new ListModel<Member>());
			mIModel = mIModel.parseObject(json);
			final JSONObject data;
			// The typed list only replaces the parsed data when parseObject produced data and the
			// reply's list is non-empty. Otherwise mIModel keeps the data exactly as parseObject
			// built it.
			if (mIModel.getData() != null) {
				data = json.optJSONObject("data");
				final ListModel<Member> listModel = JSON.parseObject(data.toString(), ListModel.class);
				if (!StringUtils.isEmpty(data.optString("list"))) {
					listModel.list = JSON.parseArray(data.optString("list"), Member.class);
					mIModel.setData(listModel);
				}
			}
			if (isLive()) {
				mView.loadMemberListSuccessUpdateUI();
			}
			break;
		case FAIL:
		case ERROR:
			if (isLive()) {
				mView.loadMemberListFailUpdateUI();
			}
			break;
		}
	}

}
