package com.quavavia.shopmanager.fragment.zhangmaipay.model;

import com.quavavia.shopmanager.activity.basemvp.basezhangmai.BaseQuavaviaModel;
import com.quavavia.shopmanager.fragment.zhangmaipay.contract.StoreInfoContract;

/**
 * Adds nothing to BaseQuavaviaModel; it only binds it to StoreInfoContract.Model.
 */
public class StoreInfoModel extends BaseQuavaviaModel implements StoreInfoContract.Model {
}
