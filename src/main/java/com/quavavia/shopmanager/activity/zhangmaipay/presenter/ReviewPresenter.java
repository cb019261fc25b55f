package com.quavavia.shopmanager.activity.zhangmaipay.presenter;

import com.quavavia.shopmanager.activity.basemvp.basezhangmai.BaseQuavaviaPresenter;
import com.quavavia.shopmanager.activity.zhangmaipay.contract.ReviewContract;

/**
 * Adds nothing to BaseQuavaviaPresenter beyond binding the contract's View and Model types.
 */
public class ReviewPresenter extends BaseQuavaviaPresenter<ReviewContract.View, ReviewContract.Model>{

    public ReviewPresenter(ReviewContract.View view, ReviewContract.Model model) {
        super(view, model);
    }
}
