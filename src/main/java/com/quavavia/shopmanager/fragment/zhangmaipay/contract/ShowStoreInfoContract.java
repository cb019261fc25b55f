/*
 * Display-only contract for store information: its View gets one refreshUi call with a
 * StoreInfoBean, and its Model adds nothing to IModel.
 */
package com.quavavia.shopmanager.fragment.zhangmaipay.contract;

import com.quavavia.shopmanager.activity.basemvp.base.IModel;
import com.quavavia.shopmanager.activity.basemvp.base.IView;
import com.quavavia.shopmanager.fragment.zhangmaipay.model.bean.StoreInfoBean;

/**
 * 门店信息
 */
public interface ShowStoreInfoContract {
    /**
     * Model的初始化  配置的各种数据
     */
    interface Model extends IModel{
    }

    /**
     * 页面的初始化 点击事件 网络请求数据
     */
    interface View extends IView{
        void refreshUi(StoreInfoBean storeInfoBean);
    }
}
