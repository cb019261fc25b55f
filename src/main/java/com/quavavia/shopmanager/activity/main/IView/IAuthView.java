/*
 * View callbacks for updating the UI when a shop authorization check succeeds or fails.
 */
package com.quavavia.shopmanager.activity.main.IView;

/**
 * 验证shop权限接口
 */
public interface IAuthView {

    void loadAuthSuccessUpdateUI();

    void loadAuthFailUpdateUI();
}
