/*
 * Observer base that ignores errors and completion, leaving onSubscribe and onNext to subclasses.
 */
package com.quavavia.shopmanager.activity.basemvp.basezhangmai;

import io.reactivex.Observer;

public abstract class BaseQuavaviaObsever<T> implements Observer<T> {

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
