/*
 * Collects a request's settings through chained setters, then requestNet builds a StringRequest
 * for the static base url plus the path, applies the tag, cache and refresh settings, and adds it
 * to the context's Volley queue. Both callbacks first close any progress dialog that call opened,
 * then pass the answer to the caller's listener. When no error listener is set, the error path
 * falls back to a toast built with the context. The base url is shared by every builder, so
 * setBaseUrl has to run before the first requestNet.
 */
package com.common.lib.net;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.common.lib.utils.ErrorHelper;
import com.common.lib.utils.LoadingProgressUtils;
import com.common.lib.utils.ToastUtils;
import com.common.lib.widget.ProgressHud;

import java.util.Map;

/**
 * Builds one request to base url + path with the given params, tagged so that
 * Volley.getRequestQueue(..).cancelAll(tag) cancels it. Type 1 is a form request, type 3 an upload
 * (multipart). With setResId a progress dialog shows that text until the answer comes. Without an
 * error listener, a failure is toasted.
 */
public class RequestBuilder {
    public static final int TYPE_FORM = 1;
    public static final int TYPE_UPLOAD = 3;
    private static final int UPLOAD_TIMEOUT_MS = 60 * 1000;

    /**
     * Static and empty by default, so until setBaseUrl runs the path alone is the url.
     */
    private static String sBaseUrl = "";

    private Context mContext;
    private String mPath;
    private Map<String, Object> mParams;
    private String mTag;
    private Response.Listener<String> mListener;
    private Response.ErrorListener mErrorListener;
    private int mResId;
    private boolean mShouldCache;
    private long mCacheTime;
    private boolean mIsRefresh;
    /**
     * Set only when showProgress actually opened a dialog; null otherwise.
     */
    private ProgressHud mProgressHud;

    public RequestBuilder(Context context, String path, Map<String, Object> params, String tag,
                          Response.Listener<String> listener) {
        mContext = context;
        mPath = path;
        mParams = params;
        mTag = tag;
        mListener = listener;
    }

    public static void setBaseUrl(String baseUrl) {
        sBaseUrl = baseUrl;
    }

    public RequestBuilder setErrorListener(Response.ErrorListener errorListener) {
        mErrorListener = errorListener;
        return this;
    }

    public RequestBuilder setIsRefresh(boolean isRefresh) {
        mIsRefresh = isRefresh;
        return this;
    }

    public RequestBuilder setIsRefresh() {
        return setIsRefresh(true);
    }

    /**
     * The string resource shown in the progress dialog while the request runs.
     */
    public RequestBuilder setResId(int resId) {
        mResId = resId;
        return this;
    }

    public RequestBuilder setShouldCache(boolean shouldCache) {
        mShouldCache = shouldCache;
        return this;
    }

    /**
     * In milliseconds.
     */
    public RequestBuilder setCacheTime(long cacheTime) {
        mCacheTime = cacheTime;
        return this;
    }

    public void requestNet() {
        requestNet(TYPE_FORM);
    }

    /**
     * Any type other than TYPE_UPLOAD, including unknown values, is sent as a plain form request
     * with the timeout left unchanged.
     */
    public void requestNet(int type) {
        StringRequest request = new StringRequest(sBaseUrl + mPath, mParams, new Response.Listener<String>() {
            @Override
            public void onResponse(String response, String url, Object params) {
                // The dialog is closed before the listener runs, so it is gone even if the
                // listener throws.
                dismissProgress();
                if (mListener != null) {
                    mListener.onResponse(response, url, params);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissProgress();
                if (mErrorListener != null) {
                    mErrorListener.onErrorResponse(error);
                } else if (mContext != null) {
                    ToastUtils.show(ErrorHelper.getMessage(error, mContext));
                }
            }
        });
        request.setTag(mTag);
        request.setShouldCache(mShouldCache);
        request.setCacheTime(mCacheTime);
        request.setRefresh(mIsRefresh);
        // Uploads are sent as multipart and get a 60 s timeout (60 * 1000 ms).
        if (type == TYPE_UPLOAD) {
            request.setMultipart(true);
            request.setTimeoutMs(UPLOAD_TIMEOUT_MS);
        }
        // Opened before the request is queued, so the callbacks' dismissProgress can find it.
        showProgress();
        Volley.getRequestQueue(mContext).add(request);
    }

    private void showProgress() {
        // A dialog needs an Activity that is not finishing to host its window; with resId 0 (the
        // default) or a non-Activity context, no dialog appears.
        if (mResId != 0 && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            mProgressHud = LoadingProgressUtils.create(mContext, mResId, null);
            mProgressHud.show();
        }
    }

    private void dismissProgress() {
        if (mProgressHud != null && mProgressHud.isShowing()) {
            // dismiss can throw IllegalArgumentException once the activity's window is gone;
            // catching it lets the callback go on to the listener.
            try {
                mProgressHud.dismiss();
            } catch (IllegalArgumentException ignored) {
                // the window went away with its activity
            }
        }
        // Cleared even when nothing was showing, so a later call starts fresh.
        mProgressHud = null;
    }
}
