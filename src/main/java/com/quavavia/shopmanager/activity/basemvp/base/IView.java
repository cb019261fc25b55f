package com.quavavia.shopmanager.activity.basemvp.base;

/**
 * Marker interface bounding the view type of BaseQuavaviaPresenter.
 */
public interface IView {
}
