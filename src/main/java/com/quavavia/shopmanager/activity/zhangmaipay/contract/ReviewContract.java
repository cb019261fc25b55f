/*
 * Contract for the review screen. The View lets the presenter read and set whether its UI is
 * shown, and the Model adds nothing to the base IModel.
 */
package com.quavavia.shopmanager.activity.zhangmaipay.contract;

import com.quavavia.shopmanager.activity.basemvp.base.IModel;
import com.quavavia.shopmanager.activity.basemvp.base.IView;

public interface ReviewContract {

    interface View extends IView {

        boolean isUiVisible();

        void toggleUiVisibility(boolean isVisible);

    }


    interface Model extends IModel {


    }
}
