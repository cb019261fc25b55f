/*
 * Runs one state change on an online-generated order: cancel, confirm or complete, chosen by an
 * enum value. opera stores that value, picks the endpoint from it and sends order_id.
 * onResponseFinished parses the reply and passes the stored value back to the view's success or
 * fail callback, so one view can tell which action finished.
 */
package com.quavavia.shopmanager.activity.bills.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.bills.IView.IOnlineGenerationOperaView;
import com.quavavia.shopmanager.activity.bills.enums.PurchaseOnlineGerationOperaEnum;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import org.json.JSONObject;

public class PurchaseOnlineGenerationOperaPresenter extends BasePresenter {
	protected IModel mIModel;
	protected IOnlineGenerationOperaView mView;
	/**
	 * Holds the action of the most recent opera call; the response handler reports this field
	 * rather than a value tied to each request.
	 */
	private IEnum mIEnum;

	public PurchaseOnlineGenerationOperaPresenter(IOnlineGenerationOperaView view, Activity activity, String target) {
		super(activity, target);
		mView = view;
	}

	public void opera(int order_id, IEnum iEnum) {
		mIEnum = iEnum;
		ParamsBuilder builder = new ParamsBuilder().putDataParams("order_id", order_id);
		// A null action sends no request, so no response callback follows.
		if (iEnum != null) {
			if (PurchaseOnlineGerationOperaEnum.CANCEL.equals(iEnum)) {
				mApi.setURL("buy/order-cancel");
			} else if (PurchaseOnlineGerationOperaEnum.FIRM.equals(iEnum)) {
				mApi.setURL("buy/order-sure");
			} else if (PurchaseOnlineGerationOperaEnum.COMLETED.equals(iEnum)) {
				mApi.setURL("buy/order-complete");
			}
			mApi.accessNetWork(builder.create(), this);
		}
	}

	public IModel getIModel() {
		return mIModel;
	}

	@Override
	public void onResponseFinished(int flag, JSONObject response) {
		if (flag == SUCCESS) {
			mIModel = new BaseModel();
			mIModel = mIModel.parseObject(response);
			if (isLive()) {
				mView.onlineGenerationOperaSuccessUpdateUI(mIEnum);
			}
		} else if (flag == FAIL || flag == ERROR) {
			if (isLive()) {
				mView.onlineGenerationOperaFailUpdateUI(mIEnum);
			}
		}
	}
}
