/*
 * Scans barcodes against one stock order and opens the goods screen for a match, or shows the
 * server message and resumes scanning when nothing is found. The order arrives in the "order"
 * extra and is read in initMoreData, which must run before any scan result because backScanResult
 * uses its stock_id. Each barcode goes through the precise-search presenter, which answers in one
 * of the two UpdateUI callbacks.
 */
package com.quavavia.shopmanager.activity.inventory;

import android.content.Intent;

import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.activity.inventory.IView.IInventoryPreciseSearchView;
import com.quavavia.shopmanager.activity.inventory.presenter.InventoryPrecisePresenter;
import com.quavavia.shopmanager.activity.main.BaseCaptureActivity;
import com.quavavia.shopmanager.model.InventoryGoodsModel;
import com.quavavia.shopmanager.model.StockOrderModel;

/*
 * @function 扫描商品(库存单)
 */
public class InventoryCaptureGoodsActivity extends BaseCaptureActivity implements IInventoryPreciseSearchView {

    private InventoryPrecisePresenter mGoodsPreciseSearchPresenter;

    private StockOrderModel mStockOrderModel;
    /*
     *条码
     */
    private String mBarcode;


    @Override
    public void onActivityResultDeal(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void initMoreData() {
        mStockOrderModel = (StockOrderModel) getIntent().getSerializableExtra("order");
        mTargetIntent = new Intent(this, InventoryBarcodeSearchActivity.class);
        mTargetIntent.putExtra("order", mStockOrderModel);
        mGoodsPreciseSearchPresenter = new InventoryPrecisePresenter(this, this, TAG);
    }

    @Override
    public void backScanResult(String barCode) {
        mBarcode = barCode;
        // The barcode is kept so addGoods can pass it on as the search keyword. The lookup result
        // arrives later in a success or fail callback.
        mGoodsPreciseSearchPresenter.load(mStockOrderModel.stock_id,barCode);
    }

    @Override
    public void loadInventoryPreciseSearchSuccessUpdateUI() {
        // A missing result is handled like a failed lookup: validateAdd shows the model's message
        // and restarts the scanner.
        if (mGoodsPreciseSearchPresenter.getIModel().getData() != null) {
            InventoryGoodsModel goodsModel = mGoodsPreciseSearchPresenter.getIModel().getData();
            if(goodsModel==null){
                validateAdd();
            }else {
                Intent intent = new Intent(this, InventoryGoodsActivity.class);
                intent.putExtra("order", mStockOrderModel);
                intent.putExtra("goods_model", goodsModel.goods_info);
                // The relation list is attached only when it has entries, so the goods screen
                // finds the key absent rather than holding an empty list.
                if (goodsModel.relation_list!=null && !goodsModel.relation_list.isEmpty()) {
                    intent.putExtra("RELATION_GOODS_MODEL_KEY", goodsModel.relation_list);
                }
                startActivity(intent);
            }
        }else {
            validateAdd();
        }

    }

    private void validateAdd(){
        ToastUtils.show(mGoodsPreciseSearchPresenter.getIModel().getMsg());
        restartScan();
    }

    private void addGoods(){
        Intent intent = new Intent(this, InventoryAddGoodsActivity.class);
        intent.putExtra("keywords_key", mBarcode);
        intent.putExtra("order", mStockOrderModel);
        startActivity(intent);
    }

    @Override
    public void loadIInventoryPreciseSearchFailUpdateUI() {
        // A failed request resumes scanning without showing any message.
        restartScan();
    }

}
