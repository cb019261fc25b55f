/*
 * Callbacks through which saving changed app settings reports success or failure to the screen.
 */
package com.quavavia.shopmanager.activity.setting.IView;

/**
 * 更新配置信息
 */

public interface IModifyAppsetView {

    public void loadModifyAppsetSuccessUpdateUI();

    public void loadModifyAppsetFailUpdateUI();
}
