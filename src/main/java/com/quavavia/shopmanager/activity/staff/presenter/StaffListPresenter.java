/*
 * Fetches a page of staff from user/user-lists and stores the parsed list in mIModel, which an
 * IStaffListView reads through getIModel() after the success callback. On success the reply is
 * parsed into a fresh BaseModel, and the data object is then reparsed so its list holds Staff
 * entries. A failure only signals the view and keeps the previous model.
 */
package com.quavavia.shopmanager.activity.staff.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.staff.IView.IStaffListView;
import com.quavavia.shopmanager.bean.Staff;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import org.json.JSONObject;

public class StaffListPresenter extends BasePresenter {

	public IModel<ListModel<Staff>> mIModel;

	protected IStaffListView mView;

	public StaffListPresenter(IStaffListView view, Activity activity, String tag) {
		super(activity, tag);
		mView = view;
	}

	/**
	 * Sends only the page number and does not call setIsProp; the overload below sets it first.
	 */
	public void load(int page) {
		ParamsBuilder params = new ParamsBuilder().putDataParams("page", page);
		mApi.setURL("user/user-lists");
		mApi.accessNetWork(params.create(), this);
	}

	public void load(int page, boolean isProp) {

		ParamsBuilder params = new ParamsBuilder().putDataParams("page", page);

		mApi.setIsProp(isProp);
		mApi.setURL("user/user-lists");
		mApi.accessNetWork(params.create(), this);
	}

	public IModel<ListModel<Staff>> getIModel() {
		return mIModel;
	}

	@Override
	public void onResponseFinished(int type, JSONObject json) {
		if (type == SUCCESS) {// success

			mIModel = new BaseModel<ListModel<Staff>>(new ListModel<Staff>());
			mIModel = mIModel.parseObject(json);

			if (mIModel.getData() != null) {

				JSONObject object = json.optJSONObject("data");
				// Raw ListModel.class parsing carries no element type, so list is reparsed with
				// Staff.class. A missing or empty list keeps the data from parseObject.
				ListModel<Staff> listModel = JSON.parseObject(object.toString(), ListModel.class);

				if (!StringUtils.isEmpty(object.optString("list"))) {
					listModel.list = JSON.parseArray(object.optString("list"), Staff.class);

					mIModel.setData(listModel);

				}
			}
			if (isLive()) {
				mView.loadStaffListSuccessUpdateUI();
			}
		} else if (type == FAIL || type == ERROR) {// false
			if (isLive()) {
				mView.loadStaffListFailUpdateUI();
			}

		}
	}
}
