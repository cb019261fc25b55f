/*
 * Verification code check callbacks; only the failure callback carries a message.
 */
package com.quavavia.shopmanager.activity.wallet.IView;

/**
 * 验证码 回调
 */

public interface ICheckCodeView {
    void checkCodeSuccess();

    void checkCodeFailed(String msg);
}
