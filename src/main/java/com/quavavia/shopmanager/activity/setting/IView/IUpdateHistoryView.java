/*
 * Callbacks through which loading the version history reports success or failure to the screen.
 */
package com.quavavia.shopmanager.activity.setting.IView;

/**
 * 版本更新历史记录
 */

public interface IUpdateHistoryView {

    void loadUpdateHistorySuccessUpdateUI();

    void loadUpdateHistoryFailUpdateUI();

}
