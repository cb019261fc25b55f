/*
 * Contract for the account detail screen. Its View must accept a CommonRecyclerViewAdapter to
 * display, and its Model adds nothing to the base IModel.
 */
package com.quavavia.shopmanager.activity.zhangmaipay.contract;

import com.quavavia.shopmanager.activity.basemvp.base.IModel;
import com.quavavia.shopmanager.activity.basemvp.base.IView;
import com.quavavia.shopmanager.adapter.common.CommonRecyclerViewAdapter;

public interface AccountDetailContract {

    interface View extends IView {

        /**
         * The presenter builds the adapter and passes it in, so the view only attaches it.
         */
        void showRecyclerView(CommonRecyclerViewAdapter commonRecyclerViewAdapter);

    }

    interface Model extends IModel {

    }

}
