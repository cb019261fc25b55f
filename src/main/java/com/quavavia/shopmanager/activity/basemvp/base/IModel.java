package com.quavavia.shopmanager.activity.basemvp.base;

/**
 * Marker interface bounding the model type of BaseQuavaviaPresenter.
 */
public interface IModel {
}
