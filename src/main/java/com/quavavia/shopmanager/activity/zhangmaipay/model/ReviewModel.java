package com.quavavia.shopmanager.activity.zhangmaipay.model;

import com.quavavia.shopmanager.activity.basemvp.basezhangmai.BaseQuavaviaModel;
import com.quavavia.shopmanager.activity.zhangmaipay.contract.ReviewContract;

/**
 * Adds no members to BaseQuavaviaModel; it only fills the contract's Model type.
 */
public class ReviewModel extends BaseQuavaviaModel implements ReviewContract.Model {
}
