package com.quavavia.shopmanager.activity.zhangmaipay.presenter;

import com.quavavia.shopmanager.activity.basemvp.basezhangmai.BaseQuavaviaPresenter;
import com.quavavia.shopmanager.activity.zhangmaipay.contract.GuideRegister1Contract;

/**
 * Adds nothing to BaseQuavaviaPresenter beyond binding the contract's View and Model types.
 */
public class GuideRegister1Presenter extends BaseQuavaviaPresenter<GuideRegister1Contract.View, GuideRegister1Contract.Model> {


    public GuideRegister1Presenter(GuideRegister1Contract.View view, GuideRegister1Contract.Model model) {
        super(view, model);
    }
}
