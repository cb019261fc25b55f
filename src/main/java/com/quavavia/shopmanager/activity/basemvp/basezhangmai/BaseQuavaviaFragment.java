/*
 * Base fragment that inflates resLayout into its container without attaching it. It calls initView
 * and then initData before returning the view. It reports page start and end to Umeng analytics on
 * resume and pause.
 */
package com.quavavia.shopmanager.activity.basemvp.basezhangmai;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;
import com.quavavia.shopmanager.activity.basemvp.base.BaseFragment;
import com.quavavia.shopmanager.activity.basemvp.base.IPresenter;
import com.quavavia.shopmanager.utils.UmengManager;

public abstract class BaseQuavaviaFragment<P extends IPresenter> extends BaseFragment<P> {
    protected final String TAG = this.getClass().getSimpleName();


    protected abstract void initView(View rootView, @Nullable Bundle savedInstanceState);

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract int resLayout();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(resLayout(), container,false);
        // initData runs after initView, so it can use views set up there.
        initView(view, savedInstanceState);
        initData(savedInstanceState);
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The page name is TAG, the subclass's simple name, formatted by UmengManager.
        MobclickAgent.onPageStart(UmengManager.getInstance().formatName(TAG));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(UmengManager.getInstance().formatName(TAG));
    }
}
