/*
 * Requests one staff member's on-duty information from user/onduty-info and hands the raw reply
 * JSON to an IOnDutyInfoView. Nothing is parsed or stored here. Success and FAIL/ERROR replies
 * both pass json straight to the view, and only while isLive() is true.
 */
package com.quavavia.shopmanager.activity.staff.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.staff.IView.IOnDutyInfoView;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONObject;

public class OndutyInfoPresenter extends BasePresenter {

	private IOnDutyInfoView mView;

	public OndutyInfoPresenter(IOnDutyInfoView view, Activity mActivity, String mTag) {
		super(mActivity, mTag);
		mView = view;
	}

	/**
	 * 加载员工值班信息
	 * 
	 * @param user_id
	 * @param isProp
	 */
	public void loadStaffInfo(int user_id, boolean isProp) {
		ParamsBuilder builder = new ParamsBuilder();
		Map<String, Object> params = builder.putDataParams("user_id", user_id).create();
		// isProp sets both setIsProp and setmFailPromp before the request is sent.
		mApi.setIsProp(isProp);
		mApi.setmFailPromp(isProp);
		mApi.setURL("user/onduty-info");
		mApi.accessNetWork(params, this);
	}

	@Override
	public void onResponseFinished(int type, JSONObject json) {
		if (type == SUCCESS) {// success
			if (isLive()) {
				mView.loadDutySuccessUpdateUI(json);
			}
		} else if (type == FAIL || type == ERROR) {// false
			if (isLive()) {
				mView.loadDutytFailUpdateUI(json);
			}
		}
	}

}
