/*
 * Loads the role list from user/roles and parses a successful reply into mIModel. It then signals
 * an IRolesView, which reads the result through getIModel().
 */
package com.quavavia.shopmanager.activity.staff.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.staff.IView.IRolesView;
import com.quavavia.shopmanager.bean.Role;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import org.json.JSONObject;

public class RolesPresenter extends BasePresenter {

	public IModel<ListModel<Role>> mIModel;

	protected IRolesView mView;

	public RolesPresenter(IRolesView view, Activity activity, String tag) {
		super(activity, tag);
		mView = view;
	}

	/**
	 * Puts no data parameters and, unlike the other loads, never calls setIsProp.
	 */
	public void load() {
		ParamsBuilder params = new ParamsBuilder();
		mApi.setURL("user/roles");
		mApi.accessNetWork(params.create(), this);
	}

	/**
	 * Null until the first successful response; a failed reply leaves the previous result in
	 * place.
	 */
	public IModel<ListModel<Role>> getIModel() {
		return mIModel;
	}

	@Override
	public void onResponseFinished(int type, JSONObject json) {
		if (type == SUCCESS) {// success

			// Each success builds a fresh model. The list is then parsed a second time with
			// Role.class so its entries are typed Role. Parsing happens even when isLive() is
			// false.
			mIModel = new BaseModel<ListModel<Role>>(new ListModel<Role>());
			mIModel = mIModel.parseObject(json);

			if (mIModel.getData() != null) {
				ListModel<Role> listModel = new ListModel<Role>();
				mIModel.setData(listModel.parseObject(json, Role.class));
			}
			if (isLive()) {
				mView.loadRoleListSuccessUpdateUI();
			}
		} else if (type == FAIL || type == ERROR) {// false
			if (isLive()) {
				mView.loadRoleListFailUpdateUI();
			}

		}
	}
}
