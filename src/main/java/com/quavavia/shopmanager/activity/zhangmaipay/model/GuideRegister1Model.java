package com.quavavia.shopmanager.activity.zhangmaipay.model;

import com.quavavia.shopmanager.activity.basemvp.basezhangmai.BaseQuavaviaModel;
import com.quavavia.shopmanager.activity.zhangmaipay.contract.GuideRegister1Contract;

/**
 * Adds no members to BaseQuavaviaModel; it only fills the contract's Model type.
 */
public class GuideRegister1Model extends BaseQuavaviaModel implements GuideRegister1Contract.Model{
}
