package com.quavavia.shopmanager.activity.basemvp.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * MVP fragment: the presenter from createPresenter is made in onCreate, so it exists when
 * onCreateView runs, and is told of the teardown in onDestroy.
 */
public abstract class BaseFragment<P extends IPresenter> extends Fragment {

    protected P mPresenter;

    protected abstract P createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }
}
