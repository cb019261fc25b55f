/*
 * Sends edited member fields to member/modify-member and hands the raw JSON reply to the view for
 * success or failure. saveMemberInfo builds the parameters from a Member bean, leaving out text
 * fields that are empty and optional fields that are null. The view gets the raw reply in both
 * outcomes and interprets it itself.
 */
package com.quavavia.shopmanager.activity.member.presenter;

import android.app.Activity;

import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.member.IView.IModifyMemberView;
import com.quavavia.shopmanager.bean.Member;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONObject;

public class ModifyMemberPresenter extends BasePresenter {

	private IModifyMemberView mView;

	public ModifyMemberPresenter(IModifyMemberView view, Activity mActivity, String mTag) {
		super(mActivity, mTag);
		mView = view;
	}

	/**
	 * Only non-empty member_code, mobile and truename are sent, and birthday and score only when
	 * non-null, so unset fields are left out of the request. member_id and sex are always added
	 * last.
	 */
	public void saveMemberInfo(Member bean, boolean isProp) {
		final ParamsBuilder builder = new ParamsBuilder();
		if (!StringUtils.isEmpty(bean.member_code)) {
			builder.putDataParams("member_code", bean.member_code);
		}
		if (!StringUtils.isEmpty(bean.mobile)) {
			builder.putDataParams("mobile", bean.mobile);
		}
		if (!StringUtils.isEmpty(bean.truename)) {
			builder.putDataParams("truename", bean.truename);
		}
		if (bean.birthday != null) {
			builder.putDataParams("birthday", bean.birthday);
		}
		if (bean.score != null) {
			// score is sent as the string from formatDoubleOrIntString, not as the raw number.
			builder.putDataParams("score", StringUtils.formatDoubleOrIntString(bean.score));
		}
		final Map<String, Object> params = builder.putDataParams("member_id", bean.member_id).putDataParams("sex", bean.sex).create();
		mApi.setIsProp(isProp);
		// The caller's isProp sets both the prop flag and the fail-prompt flag.
		mApi.setmFailPromp(isProp);
		mApi.setURL("member/modify-member");
		mApi.accessNetWork(params, this);
	}

	@Override
	public void onResponseFinished(int requestType, JSONObject json) {
		switch (requestType) {
		case SUCCESS:
			if (isLive()) {
				// The full reply is passed on so the view can read any message or data it carries.
				mView.modifySuccessUpdateUI(json);
			}
			break;
		case FAIL:
		case ERROR:
			if (isLive()) {
				mView.modifyFailUpdateUI(json);
			}
			break;
		}
	}

}
