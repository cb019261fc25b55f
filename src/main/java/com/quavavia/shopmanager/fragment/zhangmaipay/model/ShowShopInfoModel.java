package com.quavavia.shopmanager.fragment.zhangmaipay.model;

import com.quavavia.shopmanager.activity.basemvp.basezhangmai.BaseQuavaviaModel;
import com.quavavia.shopmanager.fragment.zhangmaipay.contract.ShowShopInfoContract;

/**
 * Adds nothing to BaseQuavaviaModel; it only binds it to ShowShopInfoContract.Model.
 */
public class ShowShopInfoModel extends BaseQuavaviaModel implements ShowShopInfoContract.Model {
}
