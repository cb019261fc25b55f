/*
 * Callback contract for updating the UI after a goods operation list loads or fails.
 */
package com.quavavia.shopmanager.activity.base.IView;

public interface IGoodsOpearaListView {
    void loadGoodsOpearaListFailUpdateUI();

    void loadGoodsOpearaListSuccessUpdateUI();

}
