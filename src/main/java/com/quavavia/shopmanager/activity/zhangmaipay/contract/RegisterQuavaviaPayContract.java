/*
 * Contract for the payment registration screen. The only added call is showNextPage on the View,
 * and the Model adds nothing to the base IModel.
 */
package com.quavavia.shopmanager.activity.zhangmaipay.contract;

import com.quavavia.shopmanager.activity.basemvp.base.IModel;
import com.quavavia.shopmanager.activity.basemvp.base.IView;

public interface RegisterQuavaviaPayContract {

    interface View extends IView {
        void showNextPage();

    }

    interface Model extends IModel {

    }
}
