/*
 * Scan screen of a store stock count, where each scanned barcode is looked up within the current
 * stock order. doSearch remembers the barcode and asks the presenter for an exact match. If a
 * success carries data, the goods info and any related goods go to InventoryGoodsActivity and this
 * screen closes. Otherwise the server message is shown as a toast.
 */
package com.quavavia.shopmanager.activity.inventory;

import android.content.Intent;
import android.os.Bundle;

import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.activity.inventory.IView.IInventoryPreciseSearchView;
import com.quavavia.shopmanager.activity.inventory.presenter.InventoryPrecisePresenter;
import com.quavavia.shopmanager.activity.main.BaseBarCodeSearchActivity;
import com.quavavia.shopmanager.model.InventoryGoodsModel;
import com.quavavia.shopmanager.model.StockOrderModel;

/**
 * 门店盘点 扫码
 *
 */
public class InventoryBarcodeSearchActivity extends BaseBarCodeSearchActivity implements IInventoryPreciseSearchView {
    private InventoryPrecisePresenter mGoodsPreciseSearchPresenter;
    private StockOrderModel mStockOrderModel;
    private String mBarcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    public void initData() {
        // The "order" extra is required, because doSearch reads its stock_id without a null check.
        this.mStockOrderModel = (StockOrderModel) getIntent().getSerializableExtra("order");
        mGoodsPreciseSearchPresenter = new InventoryPrecisePresenter(this, this, TAG);
    }

    @Override
    protected void doSearch(String barcode) {
        // Kept so addGoods can pass it on as keywords_key.
        this.mBarcode = barcode;
        mGoodsPreciseSearchPresenter.load(mStockOrderModel.stock_id, barcode);
    }

    @Override
    public void loadInventoryPreciseSearchSuccessUpdateUI() {
        // No data means the barcode had no exact match in this order.
        if (mGoodsPreciseSearchPresenter.getIModel().getData() != null) {
            InventoryGoodsModel goodsModel = mGoodsPreciseSearchPresenter.getIModel().getData();
            if (goodsModel == null) {
                validateAdd();
            } else {
                Intent intent = new Intent(this, InventoryGoodsActivity.class);
                intent.putExtra("order", mStockOrderModel);
                intent.putExtra("goods_model", goodsModel.goods_info);
                // Related goods are attached only when the list is non-empty.
                if (goodsModel.relation_list != null && !goodsModel.relation_list.isEmpty())
                    intent.putExtra("RELATION_GOODS_MODEL_KEY", goodsModel.relation_list);
                startActivity(intent);
                finish();
            }
        } else {
            validateAdd();
        }
    }

    @Override
    public void loadIInventoryPreciseSearchFailUpdateUI() {

    }

    private void validateAdd() {
        // Shows the message from the presenter's last response.
        ToastUtils.show(mGoodsPreciseSearchPresenter.getIModel().getMsg());
    }

    /**
     * Opens the add-goods screen with the last scanned barcode as its keyword, together with the
     * order.
     */
    private void addGoods() {
        Intent intent = new Intent(this, InventoryAddGoodsActivity.class);
        intent.putExtra("keywords_key", mBarcode);
        intent.putExtra("order", mStockOrderModel);
        startActivity(intent);
    }

}
