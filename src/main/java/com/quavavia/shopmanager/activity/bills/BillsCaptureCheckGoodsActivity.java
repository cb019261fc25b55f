/*
 * Handles a scanned barcode while goods are checked against an order. The order comes from the
 * launching intent, and the barcode goes to a goods-list presenter set to the check-goods
 * operation. The presenter then calls back into the two load methods below. On success, the first
 * goods returned and the order are handed to the purchase check page, so initMoreData must run
 * before any scan result arrives.
 */
package com.quavavia.shopmanager.activity.bills;

import android.content.Intent;

import com.quavavia.shopmanager.activity.base.IView.IGoodsOpearaListView;
import com.quavavia.shopmanager.activity.base.presenter.GoodsOperaListPresenter;
import com.quavavia.shopmanager.activity.main.BaseCaputureNormalActivity;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.OrderModel;

import java.util.List;

/**
 * 扫码后打开商品核对页
 */

public class BillsCaptureCheckGoodsActivity extends BaseCaputureNormalActivity implements IGoodsOpearaListView {

    private String mBarcode;
    private OrderModel mOrderModel;
    private GoodsOperaListPresenter mPresenter;

    @Override
    public void initMoreData() {
        mOrderModel = (OrderModel) this.getIntent().getSerializableExtra("order");
        mPresenter = new GoodsOperaListPresenter(this, this, TAG);
        mPresenter.setGoodsOperaTypeEnum(com.quavavia.shopmanager.activity.base.enums.GoodsOperaListTypeEnum.CHCEK_GOODS);
    }

    @Override
    public void onActivityResultDeal(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void backScanResult(String barCode) {

        mBarcode = barCode;
        // Page 1 is requested with only the barcode as a filter; the three nulls leave the other
        // filters unset.
        mPresenter.load(1, null, null, null, mBarcode);
    }

    @Override
    public void loadGoodsOpearaListSuccessUpdateUI() {
        // Nothing opens when the response has no data or an empty list.
        if (mPresenter.getIModel().getData() != null) {
            List<GoodsModel> goodsModelListModel = ((ListModel) mPresenter.getIModel().getData()).list;
            if (goodsModelListModel != null && !goodsModelListModel.isEmpty()) {
                // Only the first match is used, even when the barcode matches several goods.
                GoodsModel goodsModel = goodsModelListModel.get(0);
                Intent it = new Intent(this, PurchaseCheckGoodsActivity.class);
                it.putExtra("goods_model", goodsModel);
                it.putExtra("order", mOrderModel);
                startActivity(it);
            }

        }
    }

    @Override
    public void loadGoodsOpearaListFailUpdateUI() {

    }
}
