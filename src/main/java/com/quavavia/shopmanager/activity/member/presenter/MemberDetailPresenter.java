/*
 * Fetches the detail of one member from member/member-detail, looked up either by numeric id or by
 * member code. Both load methods send the request through mApi with this presenter as the
 * callback. onResponseFinished parses the reply into mIModel, which getIModel exposes, and then
 * tells the view whether the load worked.
 */
package com.quavavia.shopmanager.activity.member.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.member.IView.IMemberView;
import com.quavavia.shopmanager.bean.Member;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONObject;

public class MemberDetailPresenter extends BasePresenter {
	protected IMemberView mView;
	protected IModel<Member> mIModel;

	public MemberDetailPresenter(IMemberView view, Activity mActivity, String mTag) {
		super(mActivity, mTag);
		mView = view;
	}

	public void load(int MemberId, boolean isProp) {
		final Map<String, Object> params = new ParamsBuilder().putDataParams("member_id", MemberId).create();
		mApi.setURL("member/member-detail");
		mApi.setIsProp(isProp);
		mApi.accessNetWork(params, this);
	}

	/**
	 * Same endpoint as load, keyed by member_code instead of member_id, and it also turns the
	 * fail-prompt flag off for this request.
	 */
	public void loadByCode(String code, boolean isProp) {
		final Map<String, Object> params = new ParamsBuilder().putDataParams("member_code", code).create();
		mApi.setURL("member/member-detail");
		mApi.setIsProp(isProp);
		mApi.setmFailPromp(false);
		mApi.accessNetWork(params, this);
	}

	public IModel<Member> getIModel() {
		return mIModel;
	}

	@Override
	public void onResponseFinished(int requestType, JSONObject json) {
		switch (requestType) {
		case SUCCESS:
			mIModel = new BaseModel<Member>(new Member());
			// The BaseModel built on the line above is the object whose parseObject fills mIModel
			// from the reply.
			mIModel = mIModel.parseObject(json);
			if (isLive()) {
				mView.loadMemberDetailSuccessUpdateUI();
			}
			break;
		case FAIL:
		case ERROR:
			if (isLive()) {
				mView.loadMemberDetailFailUpdateUI();
			}
			break;
		}

	}

}
