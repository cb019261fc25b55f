/*
 * Holds the settings for one kind of request and sends it with accessNetWork. The settings are the
 * URL, the request type, the tag, the loading toast resource and the cache and refresh flags.
 * accessNetWork wraps the caller's IOnFinishedListner in a ResponseOperator, hands both to a
 * RequestBuilder and fires the request. The listener gets SUCCESS or FAIL with the parsed JSON, or
 * ERROR with null when Volley reports an error. Every setter must be called before accessNetWork,
 * because the fields are read only at that moment.
 */
package com.quavavia.shopmanager.api;

import android.annotation.TargetApi;
import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.common.lib.net.RequestBuilder;
import com.common.lib.utils.ErrorHelper;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.api.IApi.IOnFinishedListner;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

/**
 * Api封装
 */
public class Api {
    /**
     * Held weakly so the Api does not keep the Activity reachable. It is read once when the
     * request is built and again in the error callback.
     */
    private WeakReference<Activity> mActivity;
    private String URL;
    private int mRequestType;
    private String mTag;
    /**
     * When true, mToastId is passed to the builder as its resource id. When false, no resource id
     * is set at all.
     */
    private boolean mIsProp = true;
    private int mToastId;
    private boolean mIsCache;
    private boolean mIsRefresh;
    private long mCacheTime;
    /**
     * Copied into the ResponseOperator for failure toasts, and also checked by the Volley error
     * listener below.
     */
    private boolean mFailPromp=true;

    public void setmFailPromp(boolean mFailPromp) {
        this.mFailPromp = mFailPromp;
    }

    public Api(WeakReference<Activity> activity, String tag) {
        this.mActivity = activity;
        this.mTag = tag;
        // The request type defaults to 1 unless setmRequestType changes it. The value goes
        // unchanged to requestNet.
        mRequestType= 1;
        mToastId= R.string.loading;
    }



    public int getToastId() {
        return mToastId;
    }

    public void accessNetWork(final Map<String, Object> params, final IOnFinishedListner onFinishedListener) {
        // The anonymous operator turns the parsed result into a listener type. onFail calls super
        // first, so the failure message is reported and maybe toasted before the listener runs.
        ResponseOperator operator = new ResponseOperator(mActivity.get()) {
            @Override
            protected void onSuccess(JSONObject res) {
                onFinishedListener.onExcuteResponseHandle(IOnFinishedListner.SUCCESS, res);
            }

            @Override
            protected void onFail(JSONObject res) {
                super.onFail(res);
                onFinishedListener.onExcuteResponseHandle(IOnFinishedListner.FAIL, res);
            }
        };
        operator.setmFailPromp(mFailPromp);
        RequestBuilder requestBuilder = new RequestBuilder(mActivity.get(), URL, params, mTag, operator);
        if (mIsProp) {
            requestBuilder.setResId(mToastId);
        }
        requestBuilder.setShouldCache(mIsCache);
        requestBuilder.setCacheTime(mCacheTime);
        requestBuilder.setIsRefresh(mIsRefresh);

        // Volley errors never reach the ResponseOperator. Only this listener handles them, and it
        // passes null as the data.
        requestBuilder.setErrorListener(new Response.ErrorListener() {
                                            // Activity.isDestroyed exists only from API 17.
                                            @TargetApi(17)
                                            @Override
                                            public void onErrorResponse(VolleyError error) {
                                                // The Activity is fetched again because it may have
                                                // been collected or destroyed while the request ran.
                                                // In that case the listener is not called at all.
                                                final Activity activity = mActivity != null ? mActivity.get() : null;
                                                if (activity != null && !activity.isDestroyed()) {
                                                	 if (mFailPromp) {
                                                 		ToastUtils.show(ErrorHelper.getMessage(error,activity));
                                                 	 }
                                                    onFinishedListener.onExcuteResponseHandle(IOnFinishedListner.ERROR, null);
                                                }

                                            }
                                        }
        );
        // Sent last, so every option above is already on the builder.
        requestBuilder.requestNet(mRequestType);
    }


    public boolean isIsCache() {
        return mIsCache;
    }

    public long getCacheTime() {
        return mCacheTime;
    }

    public boolean isIsRefresh() {
        return mIsRefresh;
    }

    public boolean ismIsProp() {
        return mIsProp;
    }

    public void setToastId(int toastId) {
        this.mToastId = toastId;
    }

    public void setIsCache(boolean isCache) {
        this.mIsCache = isCache;
    }

    public void setCacheTime(long cacheTime) {
        this.mCacheTime = cacheTime;
    }

    public void setIsRefresh(boolean isRefresh) {
        this.mIsRefresh = isRefresh;
    }

    public void setIsProp(boolean isProp) {
        this.mIsProp = isProp;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public void setmRequestType(int mRequestType) {
        this.mRequestType = mRequestType;
    }

}
