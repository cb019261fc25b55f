/*
 * Sends edits to one staff member to user/modify-user and reports the outcome to an
 * IModifyStaffView. saveStaffInfo builds the parameters and configures mApi before sending.
 * onResponseFinished then maps SUCCESS to the success callback, and FAIL or ERROR to the failure
 * callback with the reply JSON.
 */
package com.quavavia.shopmanager.activity.staff.presenter;

import android.app.Activity;

import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.staff.IView.IModifyStaffView;
import com.quavavia.shopmanager.bean.Staff;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ModifyStaffPresenter extends BasePresenter {

	private IModifyStaffView mView;

	public ModifyStaffPresenter(IModifyStaffView view, Activity mActivity, String mTag) {
		super(mActivity, mTag);
		mView = view;
	}

	/**
	 * 保存用户信息
	 * 
	 * @param staff
	 * @param shop_ids
	 * @param img
	 *            头像
	 * @param isProp
	 */
	public void saveStaffInfo(Staff staff, int[] shop_ids, String img, boolean isProp) {
		ParamsBuilder builder = new ParamsBuilder();
		// staff must be non-null because its fields are read directly. Mobile and avatar are sent
		// only when non-empty; otherwise their keys are left out.
		if (!StringUtils.isEmpty(staff.user_mobile)) {
			builder.putDataParams("user_mobile", staff.user_mobile);
		}
		if (!StringUtils.isEmpty(img)) {
			builder.putDataParams("user_avatar_img", img);
		}
		// A null shop_ids leaves the key out. Any array, even an empty one, is sent as a JSON
		// array, e.g. {3, 7} becomes [3, 7].
		if (shop_ids != null) {
			JSONArray ja = new JSONArray();
			for (int i = 0; i < shop_ids.length; i++) {
				ja.put(shop_ids[i]);
			}
			builder.putDataParams("shop_ids", ja);
		}
		Map<String, Object> params = builder.putDataParams("user_id", staff.user_id)
				.putDataParams("role_id", staff.role_id).putDataParams("user_name", staff.user_name).create();
		// The single isProp flag drives both setIsProp and setmFailPromp for this request.
		mApi.setIsProp(isProp);
		mApi.setmFailPromp(isProp);
		mApi.setURL("user/modify-user");
		mApi.accessNetWork(params, this);
	}

	@Override
	public void onResponseFinished(int type, JSONObject json) {
		// Response types other than these three trigger no callback, and no callback runs while
		// isLive() is false.
		if (type == SUCCESS) {// success
			if (isLive()) {
				mView.modifySuccessUpdateUI();
			}
		} else if (type == FAIL || type == ERROR) {// false
			if (isLive()) {
				mView.modifyFailUpdateUI(json);
			}
		}
	}

}
