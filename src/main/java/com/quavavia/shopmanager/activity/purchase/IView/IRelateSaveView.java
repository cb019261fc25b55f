/*
 * Callbacks a view receives when the relate-save request succeeds or fails.
 */
package com.quavavia.shopmanager.activity.purchase.IView;

/**
 * @Description: 关联采购商的回调
 */
public interface IRelateSaveView {

    public void relateSaveSuccess();

    public void relateSaveFailed();
}
