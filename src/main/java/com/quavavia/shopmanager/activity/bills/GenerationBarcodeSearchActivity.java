/*
 * Manual barcode entry for goods of an order that is being generated. The entered code is searched
 * within the order and supplier taken from the intent. The first match is merged with quantities
 * already chosen and shown on the detail page, which is opened for a result. When that page
 * returns OK, its data is passed straight back to the caller and this page finishes.
 */
package com.quavavia.shopmanager.activity.bills;

import android.content.Intent;
import android.os.Bundle;

import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.activity.bills.IView.IGenerationGoodsSearchView;
import com.quavavia.shopmanager.activity.bills.presenter.PurchaseGenerationGoodsSearchPresenter;
import com.quavavia.shopmanager.activity.main.BaseBarCodeSearchActivity;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.model.SGoods;

import java.util.ArrayList;

/**
 * 手动输入搜索商品
 */

public class GenerationBarcodeSearchActivity extends BaseBarCodeSearchActivity implements IGenerationGoodsSearchView {


    private PurchaseGenerationGoodsSearchPresenter mPresenter;
    private String mBarcode;
    private OrderModel mOrderModel;

    private ArrayList<SGoods> mSGoods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        initData();
    }

    public void initData() {
        mOrderModel = (OrderModel) this.getIntent().getSerializableExtra("order");

        // The chosen-goods list comes from the caller; an empty list is used when none is passed.
        if (this.getIntent().getSerializableExtra("goods_model_list_key") != null) {
            mSGoods = (ArrayList<SGoods>) this.getIntent().getSerializableExtra("goods_model_list_key");
        } else {
            mSGoods = new ArrayList<>();
        }
        mPresenter = new PurchaseGenerationGoodsSearchPresenter(this, this, TAG);
    }

    @Override
    protected void doSearch(String barcode) {
        mBarcode = barcode;

        // mOrderModel must have been passed as the "order" extra, because its order and supplier
        // ids scope the search.
        mPresenter.load(1, mOrderModel.order_id, mOrderModel.supplier_id, mBarcode);
    }

    @Override
    public void loadGenerationGoodsSearchSuccessUpdateUI() {
        ListModel<SGoods> listModel = (ListModel) mPresenter.getIModel().getData();
        if (listModel != null && listModel.list != null && listModel.list.size() > 0) {
            SGoods sGoods = listModel.list.get(0);
            // Keeps the order's own quantity in sale_number_in_order before sale_number may be
            // overwritten below.
            if(sGoods.detail_id>0){//表示在订单里面
                sGoods.sale_number_in_order = sGoods.sale_number;
            }

            // A goods already picked shows the picked quantity. For example, a server quantity of
            // 5 with 2 picked gives sale_number 2, while sale_number_in_order stays 5.
            SGoods tempGoods = SGoods.getEqueal(mSGoods, sGoods);
            if (tempGoods != null) {
                sGoods.sale_number = tempGoods.sale_number;
            }

            Intent intent = new Intent(this, GenerationGoodsDetailActivity.class);
            intent.putExtra("order", mOrderModel);
            intent.putExtra("googds_key", sGoods);
            startActivityForResult(intent, Constant.REQUEST_GENERATION_INPUT_BARCODE);

        } else {

            // When nothing matches, the server message is shown and the page stays open for
            // another entry.
            ToastUtils.show(mPresenter.getIModel().getMsg());
        }

    }

    @Override
    public void loadGenerationGoodsSearchFailUpdateUI() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case Constant.REQUEST_GENERATION_INPUT_BARCODE:
                    // Forwards the detail page's result intent unchanged to whoever opened this
                    // page.
                    setResult(RESULT_OK, data);
                    finish();
                    break;
            }

        }
    }
}
