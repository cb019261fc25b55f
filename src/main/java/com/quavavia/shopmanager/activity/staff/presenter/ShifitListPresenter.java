/*
 * Fetches a paged list of shift records from user/shift-lists, filtered either by user_id or by a
 * keywords string. The parsed result goes into mIModel, which an IShifitListView reads via
 * getIModel() after the success callback. Both loaders send page, cash_type, a fixed limit of 10
 * and a date range; the start date is computed from both dates, the end date from endDate alone.
 * On success the reply's data object is parsed into a ListModel, and its list is reparsed as
 * ShiftRecord entries.
 */
package com.quavavia.shopmanager.activity.staff.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.common.lib.utils.DateTools;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.staff.IView.IShifitListView;
import com.quavavia.shopmanager.bean.ShiftRecord;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Date;

import org.json.JSONObject;

public class ShifitListPresenter extends BasePresenter {

	public IModel<ListModel<ShiftRecord>> mIModel;

	protected IShifitListView mView;

	public ShifitListPresenter(IShifitListView view, Activity activity, String tag) {
		super(activity, tag);
		mView = view;
	}

	/**
	 * Filters by user_id. Only setIsProp is called, so setmFailPromp is left as it was.
	 */
	public void loadShiftRecordList(int cash_type, int user_id, Date startDate, Date endDate, int page, boolean isProp) {
		ParamsBuilder params = new ParamsBuilder().putDataParams("page", page).putDataParams("cash_type", cash_type)
				.putDataParams("user_id", user_id).putDataParams("limit", 10);
		params.putDataParams("start_date", DateTools.getTimeStamp(startDate, endDate)).putDataParams("end_date",
				DateTools.getTimeStamp(endDate));

		mApi.setIsProp(isProp);
		mApi.setURL("user/shift-lists");
		mApi.accessNetWork(params.create(), this);
	}

	/**
	 * Same request as the user_id overload, but filters by the keywords string instead.
	 */
	public void loadShiftRecordList(int cash_type, String name, Date startDate, Date endDate, int page, boolean isProp) {
		ParamsBuilder params = new ParamsBuilder().putDataParams("page", page).putDataParams("cash_type", cash_type)
				.putDataParams("keywords", name).putDataParams("limit", 10);
		params.putDataParams("start_date", DateTools.getTimeStamp(startDate, endDate)).putDataParams("end_date",
				DateTools.getTimeStamp(endDate));

		mApi.setIsProp(isProp);
		mApi.setURL("user/shift-lists");
		mApi.accessNetWork(params.create(), this);
	}

	public IModel<ListModel<ShiftRecord>> getIModel() {
		return mIModel;
	}

	@Override
	public void onResponseFinished(int type, JSONObject json) {
		if (type == SUCCESS) {// success

			mIModel = new BaseModel<ListModel<ShiftRecord>>(new ListModel<ShiftRecord>());
			mIModel = mIModel.parseObject(json);

			if (mIModel.getData() != null) {

				JSONObject object = json.optJSONObject("data");
				// Parsing with the raw ListModel.class gives fastjson no element type, so list is
				// parsed again with ShiftRecord.class below.
				ListModel<ShiftRecord> listModel = JSON.parseObject(object.toString(), ListModel.class);

				// optString yields an empty string for a missing list. In that case the data from
				// BaseModel.parseObject is kept.
				if (!StringUtils.isEmpty(object.optString("list"))) {
					listModel.list = JSON.parseArray(object.optString("list"), ShiftRecord.class);

					mIModel.setData(listModel);

				}
			}
			if (isLive()) {
				mView.loadShiftRecordListSuccessUpdateUI();
			}
		} else if (type == FAIL || type == ERROR) {// false
			if (isLive()) {
				mView.loadShiftRecordListFailUpdateUI();
			}

		}
	}
}
