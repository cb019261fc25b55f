/*
 * Display-only counterpart of ShopInfoContract: its View has refreshUi(ShopInfoBean) but no upload
 * callback, and its Model adds nothing to IModel.
 */
package com.quavavia.shopmanager.fragment.zhangmaipay.contract;

import com.quavavia.shopmanager.activity.basemvp.base.IModel;
import com.quavavia.shopmanager.activity.basemvp.base.IView;
import com.quavavia.shopmanager.fragment.zhangmaipay.model.bean.ShopInfoBean;

/**
 * 商铺信息
 */
public interface ShowShopInfoContract {
    /**
     * Model的初始化  配置的各种数据
     */
    interface Model extends IModel{
    }

    /**
     * 页面的初始化 点击事件 网络请求数据
     */
    interface View extends IView{
        void refreshUi(ShopInfoBean shopInfoBean);
    }
}
