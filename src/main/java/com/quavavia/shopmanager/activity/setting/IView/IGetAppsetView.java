/*
 * Callbacks through which loading the app settings reports success or failure to the screen.
 */
package com.quavavia.shopmanager.activity.setting.IView;

/**
 * 获取配置信息
 */

public interface IGetAppsetView {

    public void loadGetAppsetSuccessUpdateUI();

    public void loadGetAppsetFailUpdateUI();
}
