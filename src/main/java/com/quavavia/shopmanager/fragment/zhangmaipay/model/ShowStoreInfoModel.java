package com.quavavia.shopmanager.fragment.zhangmaipay.model;

import com.quavavia.shopmanager.activity.basemvp.basezhangmai.BaseQuavaviaModel;
import com.quavavia.shopmanager.fragment.zhangmaipay.contract.ShowStoreInfoContract;

/**
 * Adds nothing to BaseQuavaviaModel; it only binds it to ShowStoreInfoContract.Model.
 */
public class ShowStoreInfoModel extends BaseQuavaviaModel implements ShowStoreInfoContract.Model {
}
