package com.quavavia.shopmanager.fragment.zhangmaipay.model;

import com.quavavia.shopmanager.activity.basemvp.basezhangmai.BaseQuavaviaModel;
import com.quavavia.shopmanager.fragment.zhangmaipay.contract.ShopInfoContract;

/**
 * Adds nothing to BaseQuavaviaModel; it only binds it to ShopInfoContract.Model.
 */
public class ShopInfoModel extends BaseQuavaviaModel implements ShopInfoContract.Model {
}
