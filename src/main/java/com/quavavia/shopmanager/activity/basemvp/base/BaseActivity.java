package com.quavavia.shopmanager.activity.basemvp.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * MVP screen: the presenter from createPresenter is made in onCreate, before a subclass's onCreate
 * body runs, and is told of the teardown in onDestroy.
 */
public abstract class BaseActivity<P extends IPresenter> extends FragmentActivity {

    protected P mPresenter;

    protected abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }
}
