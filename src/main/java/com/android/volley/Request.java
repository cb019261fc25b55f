package com.android.volley;

import java.util.Map;

/**
 * One request: a url, its params (sent as a form, or as multipart when a value is a File or the
 * request is marked multipart; no params means GET), the callbacks, a tag for cancelAll and the
 * cache settings. Callbacks run on the main thread and are skipped once the request is canceled.
 */
public abstract class Request<T> {
    private final String mUrl;
    private final Map<String, Object> mParams;
    private final Response.Listener<T> mListener;
    private final Response.ErrorListener mErrorListener;
    private Object mTag;
    private volatile boolean mCanceled;
    private boolean mShouldCache;
    private long mCacheTime;
    private boolean mRefresh;
    private boolean mMultipart;
    private int mTimeoutMs = 20 * 1000;

    public Request(String url, Map<String, Object> params, Response.Listener<T> listener,
                   Response.ErrorListener errorListener) {
        mUrl = url;
        mParams = params;
        mListener = listener;
        mErrorListener = errorListener;
    }

    public String getUrl() {
        return mUrl;
    }

    public Map<String, Object> getParams() {
        return mParams;
    }

    public Request<T> setTag(Object tag) {
        mTag = tag;
        return this;
    }

    public Object getTag() {
        return mTag;
    }

    public void cancel() {
        mCanceled = true;
    }

    public boolean isCanceled() {
        return mCanceled;
    }

    public Request<T> setShouldCache(boolean shouldCache) {
        mShouldCache = shouldCache;
        return this;
    }

    public boolean shouldCache() {
        return mShouldCache;
    }

    /**
     * How long, in milliseconds, a cached answer may be served instead of a new request.
     */
    public Request<T> setCacheTime(long cacheTime) {
        mCacheTime = cacheTime;
        return this;
    }

    public long getCacheTime() {
        return mCacheTime;
    }

    /**
     * A refresh skips any cached answer and asks the server again.
     */
    public Request<T> setRefresh(boolean refresh) {
        mRefresh = refresh;
        return this;
    }

    public boolean isRefresh() {
        return mRefresh;
    }

    public Request<T> setMultipart(boolean multipart) {
        mMultipart = multipart;
        return this;
    }

    public boolean isMultipart() {
        return mMultipart;
    }

    public Request<T> setTimeoutMs(int timeoutMs) {
        mTimeoutMs = timeoutMs;
        return this;
    }

    public int getTimeoutMs() {
        return mTimeoutMs;
    }

    String getCacheKey() {
        return mUrl + (mParams == null ? "" : mParams.toString());
    }

    protected abstract T parseResponse(NetworkResponse response);

    void deliverResponse(T response) {
        if (mListener != null) {
            mListener.onResponse(response, mUrl, mParams);
        }
    }

    void deliverError(VolleyError error) {
        if (mErrorListener != null) {
            mErrorListener.onErrorResponse(error);
        }
    }
}
