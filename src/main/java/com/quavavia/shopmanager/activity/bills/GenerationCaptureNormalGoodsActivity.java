/*
 * Scanner counterpart of the manual search. Each scanned barcode is looked up within the intent's
 * order and supplier, and the first match is merged with quantities already chosen and opened on
 * the detail page. The scanner restarts after every lookup, whether it succeeds or fails. Results
 * from the detail page update an entry of the local chosen-goods list or append a new one.
 * mTargetIntent hands the same order and list to the manual search page.
 */
package com.quavavia.shopmanager.activity.bills;

import android.content.Intent;

import com.quavavia.shopmanager.activity.bills.IView.IGenerationGoodsSearchView;
import com.quavavia.shopmanager.activity.bills.presenter.PurchaseGenerationGoodsSearchPresenter;
import com.quavavia.shopmanager.activity.main.BaseCaptureActivity;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.model.SGoods;

import java.util.ArrayList;

/**
 * 扫码获取订单商品信息
 */

public class GenerationCaptureNormalGoodsActivity extends BaseCaptureActivity implements IGenerationGoodsSearchView {


    private PurchaseGenerationGoodsSearchPresenter mPresenter;
    private String mBarcode;
    private OrderModel mOrderModel;

    private ArrayList<SGoods> mSGoods;

    @Override
    public void initMoreData() {
        mOrderModel = (OrderModel) this.getIntent().getSerializableExtra("order");

        // An empty list is used when the caller passes no chosen goods.
        if (this.getIntent().getSerializableExtra("goods_model_list_key") != null) {
            mSGoods = (ArrayList<SGoods>) this.getIntent().getSerializableExtra("goods_model_list_key");
        } else {
            mSGoods = new ArrayList<>();
        }
        mPresenter = new PurchaseGenerationGoodsSearchPresenter(this, this, TAG);
        // The order and the chosen-goods list are passed on to manual search.
        mTargetIntent = new Intent(this, GenerationBarcodeSearchActivity.class);
        mTargetIntent.putExtra("order", mOrderModel);
        mTargetIntent.putExtra("goods_model_list_key", mSGoods);
    }

    @Override
    public void onActivityResultDeal(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void backScanResult(String barCode) {
        mBarcode = barCode;

        // The order must be present in the intent, because its order and supplier ids scope every
        // lookup.
        mPresenter.load(1, mOrderModel.order_id, mOrderModel.supplier_id, mBarcode);
    }

    @Override
    public void loadGenerationGoodsSearchSuccessUpdateUI() {
        ListModel<SGoods> listModel = (ListModel) mPresenter.getIModel().getData();
        if (listModel != null && listModel.list != null && listModel.list.size() > 0) {
            SGoods sGoods = listModel.list.get(0);

            // Keeps the order's own quantity in sale_number_in_order before a picked quantity may
            // replace sale_number.
            if(sGoods.detail_id>0){//表示在订单里面
                sGoods.sale_number_in_order = sGoods.sale_number;
            }

            // A goods picked earlier reopens with its picked quantity. For example, a server value
            // of 5 with 2 picked shows 2, and 5 is kept as the order quantity.
            SGoods tempGoods = SGoods.getEqueal(mSGoods, sGoods);
            if (tempGoods != null) {
                sGoods.sale_number = tempGoods.sale_number;
            }

            Intent intent = new Intent(this, GenerationGoodsDetailActivity.class);
            intent.putExtra("order", mOrderModel);
            intent.putExtra("googds_key", sGoods);
            startActivityForResult(intent, Constant.REQUEST_GENERATION_SCAN);
        }
        // Runs whether or not a match was found, so an unmatched code simply waits for the next
        // scan.
        restartScan();
    }

    @Override
    public void loadGenerationGoodsSearchFailUpdateUI() {
        restartScan();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case Constant.REQUEST_GENERATION_SCAN:
                // Both request codes are handled alike.
                case 70:
                    if (data.getSerializableExtra("googds_key") != null) {
                        SGoods goodsSelected = (SGoods) data.getSerializableExtra("googds_key");
                        // An entry matched by SGoods.getEqueal takes the returned quantity;
                        // otherwise the returned goods is appended. A rescanned goods therefore
                        // updates its entry instead of being added again.
                        SGoods tempGoods = SGoods.getEqueal(mSGoods, goodsSelected);
                        if (tempGoods != null) {
                            tempGoods.sale_number = goodsSelected.sale_number;
                        } else {
                            mSGoods.add(goodsSelected);
                        }
                    }
                    break;
            }

        }
    }
}
