/*
 * Base for presenters that send requests through an Api bound to a weakly held Activity, and that
 * receive each result as the Api's finish listener. Subclasses implement onResponseFinished. They
 * call isLive to skip UI work once the activity has been collected or destroyed.
 */
package com.quavavia.shopmanager.activity.base.presenter;

import android.app.Activity;
import android.os.Build;

import com.quavavia.shopmanager.api.Api;
import com.quavavia.shopmanager.api.IApi.IOnFinishedListner;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public abstract class BasePresenter implements IOnFinishedListner {
    protected WeakReference<Activity> mActivity;
    public Api mApi;
    protected boolean mIsProp = true;
    protected String mTag;

    /**
     * Status given to onResponseFinished when handling a response throws.
     */
    protected static final int MARK_DATA_NULL = 2;

    protected BasePresenter(Activity activity, String tag) {
        mActivity = new WeakReference<Activity>(activity);
        mTag = tag;
        mApi = new Api(mActivity, tag);
        mApi.setIsProp(mIsProp);
    }

    public void setIsProp(boolean isProp) {
        mIsProp = isProp;
        mApi.setIsProp(isProp);
    }

    protected boolean isLive() {
        if (mActivity == null) {
            return false;
        }

        Activity activity = mActivity.get();
        if (activity == null) {
            return false;
        }

        // isDestroyed exists only from API 17, so older devices rely on the null checks alone.
        if (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()) {
            return false;
        }

        return true;
    }

    @Override
    public void onExcuteResponseHandle(int statusCode, JSONObject json) {
        try {
            onResponseFinished(statusCode, json);
        } catch (Throwable e) {
            onResponseFinished(MARK_DATA_NULL, json);
        }
    }

    /**
     * @param statusCode 自定义的三个状态码
     */
    protected abstract void onResponseFinished(int statusCode, JSONObject response);


}
