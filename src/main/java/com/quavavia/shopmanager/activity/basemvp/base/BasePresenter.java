package com.quavavia.shopmanager.activity.basemvp.base;

/**
 * Holds the view and the model of an MVP pair.
 */
public abstract class BasePresenter<V extends IView, M extends IModel> implements IPresenter {

    protected V mView;
    protected M mModel;

    public BasePresenter(V view, M model) {
        mView = view;
        mModel = model;
    }

    /**
     * Nothing of its own to release; subclasses drop their subscriptions before calling this.
     */
    @Override
    public void onDestroy() {
    }
}
