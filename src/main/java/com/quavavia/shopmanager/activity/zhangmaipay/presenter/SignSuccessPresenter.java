package com.quavavia.shopmanager.activity.zhangmaipay.presenter;

import com.quavavia.shopmanager.activity.basemvp.basezhangmai.BaseQuavaviaPresenter;
import com.quavavia.shopmanager.activity.zhangmaipay.contract.SignSuccessContract;

/**
 * Adds nothing to BaseQuavaviaPresenter beyond binding the contract's View and Model types.
 */
public class SignSuccessPresenter extends BaseQuavaviaPresenter<SignSuccessContract.View, SignSuccessContract.Model> {

    public SignSuccessPresenter(SignSuccessContract.View view, SignSuccessContract.Model model) {
        super(view, model);
    }
}
