package com.quavavia.shopmanager.activity.zhangmaipay.model;

import com.quavavia.shopmanager.activity.basemvp.basezhangmai.BaseQuavaviaModel;
import com.quavavia.shopmanager.activity.zhangmaipay.contract.AccountDetailContract;

/**
 * Adds no members to BaseQuavaviaModel; it only fills the contract's Model type.
 */
public class AccountDetailModel extends BaseQuavaviaModel implements AccountDetailContract.Model {
}
