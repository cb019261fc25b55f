/*
 * Sends one message text to member/send-message and reports the outcome to the view with the raw
 * JSON reply. send always turns the prop flag off for this request.
 */
package com.quavavia.shopmanager.activity.member.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.member.IView.IPMessagView;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONObject;

public class PMessagePresenter extends BasePresenter {
	protected IPMessagView mView;

	public PMessagePresenter(IPMessagView view, Activity mActivity, String mTag) {
		super(mActivity, mTag);
		mView = view;
	}

	public void send(String message) {
		final Map<String, Object> params = new ParamsBuilder().putDataParams("message", message).create();
		mApi.setURL("member/send-message");
		mApi.setIsProp(false);
		mApi.accessNetWork(params, this);
	}

	@Override
	public void onResponseFinished(int requestType, JSONObject json) {
		switch (requestType) {
		case SUCCESS:
			if (isLive()) {
				// The view gets the raw reply in both branches and reads any result or error text
				// from it.
				mView.sendPMessageSuccessUpdateUI(json);
			}
			break;
		case FAIL:
		case ERROR:
			if (isLive()) {
				mView.sendPMessageFailUpdateUI(json);
			}
			break;
		}
	}

}
