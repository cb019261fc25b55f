/*
 * Loads one shift record's details from user/shift-detail by record_id, keeps them in the public
 * mIModel, then notifies an IShiftRecordDetailView. The constructor seeds mIModel with an empty
 * ShiftRecord, so the field is non-null before the first reply arrives.
 */
package com.quavavia.shopmanager.activity.staff.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.staff.IView.IShiftRecordDetailView;
import com.quavavia.shopmanager.bean.ShiftRecord;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONObject;

public class ShiftRecordDetailPresenter extends BasePresenter {

	public IModel<ShiftRecord> mIModel;

	protected IShiftRecordDetailView mView;

	public ShiftRecordDetailPresenter(IShiftRecordDetailView view, Activity mActivity, String mTag) {
		super(mActivity, mTag);
		mView = view;
		mIModel = new BaseModel<ShiftRecord>(new ShiftRecord());

	}

	/**
	 * 加载交接班记录明细
	 * 
	 * @param record_id
	 * @param isProp
	 */
	public void loadDetailsById(int record_id, boolean isProp) {

		Map<String, Object> params = new ParamsBuilder().putDataParams("record_id", record_id).create();

		// isProp controls both setIsProp and setmFailPromp for this request.
		mApi.setIsProp(isProp);
		mApi.setmFailPromp(isProp);

		mApi.setURL("user/shift-detail");
		mApi.accessNetWork(params, this);
	}

	@Override
	public void onResponseFinished(int type, JSONObject json) {
		if (type == SUCCESS) {// success
			// A success parses into the existing model rather than a new one. A failure leaves
			// mIModel untouched.
			mIModel = mIModel.parseObject(json);
			if (isLive()) {
				mView.loadRecordDetailSuccessUpdateUI();
			}

		} else if (type == FAIL || type == ERROR) {// false
			if (isLive()) {
				mView.loadRecordDetailFailUpdateUI();
			}

		}
	}
}
