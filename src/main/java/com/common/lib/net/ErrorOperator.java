package com.common.lib.net;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.common.lib.utils.ErrorHelper;
import com.common.lib.utils.ToastUtils;

/**
 * Default error listener of a screen: toasts what went wrong while the screen is still there.
 */
public class ErrorOperator implements Response.ErrorListener {
    private Activity mActivity;

    public ErrorOperator(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (mActivity != null && !mActivity.isFinishing()) {
            ToastUtils.show(ErrorHelper.getMessage(error, mActivity));
        }
    }
}
