package com.quavavia.shopmanager.fragment;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Base of the support fragments. mActivity is the host activity, set when the fragment is
 * attached and before onAttach(Activity) of a subclass runs.
 */
public abstract class BaseV4Fragment extends Fragment {

    /**
     * @description 获取类的名字，用作网络请求的标签
     */
    protected final String TAG = getClass().getSimpleName();

    protected Activity mActivity;

    @Override
    public void onAttach(Context context) {
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
        super.onAttach(context);
    }
}
