/*
 * Success and failure callbacks for requesting a verification code be sent.
 */
package com.quavavia.shopmanager.activity.wallet.IView;

/**
 * 获取验证码 回调
 */

public interface IGetCodeView {
    void getCodeSuccess();

    void getCodeFailed();
}
