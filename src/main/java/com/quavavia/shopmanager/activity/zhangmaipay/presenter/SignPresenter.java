/*
 * Sends the open_id and open_key pair to the server and, on success, marks the current shop as
 * enabled before telling the view. Failures show the server's message as a toast.
 */
package com.quavavia.shopmanager.activity.zhangmaipay.presenter;

import android.app.Activity;

import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.activity.basemvp.basezhangmai.BaseQuavaviaPresenter;
import com.quavavia.shopmanager.activity.zhangmaipay.contract.SignContract;
import com.quavavia.shopmanager.api.Api;
import com.quavavia.shopmanager.api.IApi.IOnFinishedListner;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class SignPresenter extends BaseQuavaviaPresenter<SignContract.View, SignContract.Model> {
    protected WeakReference<Activity> mActivity;
    protected boolean mIsProp = true;
    private Api mApi;

    public SignPresenter(SignContract.View view, SignContract.Model model) {
        super(view, model);
        mActivity = new WeakReference<Activity>((Activity) view);
        mApi = new Api(mActivity, ((Activity) view).getClass().getSimpleName());
        mApi.setIsProp(mIsProp);
    }

    public void setIsProp(boolean isProp) {
        mIsProp = isProp;
        mApi.setIsProp(isProp);
    }

    public void uploadOpenIdAndKey(String open_id, String open_key) {
        ParamsBuilder params = new ParamsBuilder();

        params.putDataParams("open_id", open_id);
        params.putDataParams("open_key", open_key);

        mApi.setURL("shop/pingan-save");

        mApi.accessNetWork(params.create(), new IOnFinishedListner() {
            @Override
            public void onExcuteResponseHandle(int result, JSONObject response) {
                if (result == SUCCESS) {
                    // The flag is changed only in the in-memory user model held by AppApplication,
                    // and it is set before the view callback so the view already sees the new
                    // value.
                    AppApplication.getInstance().mUserModel.mShop.is_zmaipay_enable = 1;
                    // mView can be null by the time the reply arrives; the callback is then
                    // skipped, but the flag is still set.
                    if(mView!= null){
                        mView.uploadOpenIdAndKeySuccess();
                    }
                } else if (result == FAIL) {
                    // optString yields an empty string when message is missing, so the toast is
                    // then blank.
                    ToastUtils.shortShow(response.optString("message"));
                } else if (result == ERROR) {
                    ToastUtils.shortShow(response.optString("message"));
                }
            }
        });
    }
}
