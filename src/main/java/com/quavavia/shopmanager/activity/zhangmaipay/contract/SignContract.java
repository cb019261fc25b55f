/*
 * Contract for the signing screen. The View is told when uploading the open id and key succeeds,
 * and the Model adds nothing.
 */
package com.quavavia.shopmanager.activity.zhangmaipay.contract;

import com.quavavia.shopmanager.activity.basemvp.base.IModel;
import com.quavavia.shopmanager.activity.basemvp.base.IView;

public interface SignContract {

    interface View extends IView {

        void uploadOpenIdAndKeySuccess();
    }

    interface Model extends IModel {

    }
}
