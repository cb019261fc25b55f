/*
 * Callbacks through which feedback submission reports success or failure to the screen.
 */
package com.quavavia.shopmanager.activity.setting.IView;

/**
 * 提交意见反馈
 */

public interface IFeedBackView {

    void commitFeedBackSuccessUpdateUI();

    void commitFeedBackFailUpdateUI();
}
