package com.quavavia.shopmanager.activity.zhangmaipay.model;

import com.quavavia.shopmanager.activity.basemvp.basezhangmai.BaseQuavaviaModel;
import com.quavavia.shopmanager.activity.zhangmaipay.contract.SignSuccessContract;

/**
 * Adds no members to BaseQuavaviaModel; it only fills the contract's Model type.
 */
public class SignSuccessModel extends BaseQuavaviaModel implements SignSuccessContract.Model {
}
