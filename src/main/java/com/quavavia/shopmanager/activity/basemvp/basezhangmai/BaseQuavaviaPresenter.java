/*
 * Base presenter that holds the application instance and gathers Rx subscriptions added through
 * addDispose into one CompositeDisposable, created on first use. onDestroy clears them, drops the
 * application reference, then runs the parent teardown.
 */
package com.quavavia.shopmanager.activity.basemvp.basezhangmai;

import android.app.Application;

import com.quavavia.shopmanager.activity.basemvp.base.BasePresenter;
import com.quavavia.shopmanager.activity.basemvp.base.IModel;
import com.quavavia.shopmanager.activity.basemvp.base.IView;
import com.quavavia.shopmanager.app.AppApplication;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseQuavaviaPresenter<V extends IView, M extends IModel> extends BasePresenter<V, M> {
    protected final String TAG = this.getClass().getSimpleName();

    protected CompositeDisposable mCompositeDisposable;
    protected Application mApplication;



    public BaseQuavaviaPresenter(V view, M model) {
        super(view, model);

        mApplication = AppApplication.getInstance();
    }



    @Override
    public void onDestroy() {
        disposeAll();

        mApplication = null;

        super.onDestroy();
    }

    protected void addDispose(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }
    private void disposeAll() {
        if (mCompositeDisposable != null) {
            // clear disposes every added subscription but keeps the container usable, so
            // addDispose still works afterwards.
            mCompositeDisposable.clear();
        }
    }

}
