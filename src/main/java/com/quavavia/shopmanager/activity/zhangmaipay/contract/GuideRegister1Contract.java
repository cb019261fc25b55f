/*
 * Contract for the first registration guide screen. Both View and Model add nothing to the base
 * interfaces.
 */
package com.quavavia.shopmanager.activity.zhangmaipay.contract;

import com.quavavia.shopmanager.activity.basemvp.base.IModel;
import com.quavavia.shopmanager.activity.basemvp.base.IView;

public interface GuideRegister1Contract {

    interface View extends IView {


    }

    interface Model extends IModel {

    }
}
