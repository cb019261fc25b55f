/*
 * Turns a scanned barcode into goods details and opens the edit page that matches the bill type
 * passed in the intent: purchase, allocate, refund or bad. When a shop id is given, it is added to
 * each details request. mTargetIntent is prepared with the same bill type and shop id for the
 * barcode search page. When no details come back, purchase bills go to the add-goods page with the
 * barcode as keyword, while other types show the server message and scanning restarts.
 */
package com.quavavia.shopmanager.activity.bills;

import android.content.Intent;

import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.activity.bills.enums.BillsGoodsTypeEnum;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsDetailsView;
import com.quavavia.shopmanager.activity.goods.presenter.GoodsDetailsPresenter;
import com.quavavia.shopmanager.activity.main.BaseCaptureActivity;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.utils.BeanCopyUtils;

/**
 * 单据扫码获取商品信息，按单据类型跳转编辑页
 */

public class BillsCaptureNormalGoodsActivity extends BaseCaptureActivity implements IGoodsDetailsView {

    private GoodsDetailsPresenter mPresenter;
    private String mBarcode;
    private int mBillType;
    private int mShopId;

    @Override
    public void initMoreData() {
        // -1 marks a missing extra; for the shop id it means no shop_id parameter is sent.
        mBillType = getIntent().getIntExtra("bills_type", -1);
        mShopId = this.getIntent().getIntExtra("shop_id_key", -1);
        mPresenter = new GoodsDetailsPresenter(this, this, TAG);
        if (mShopId != -1) {
            mPresenter.getParams().putDataParams("shop_id", mShopId);
        }
        mTargetIntent = new Intent(this, BillsBarcodeSearchActivity.class);
        mTargetIntent.putExtra("bills_type", mBillType);
        mTargetIntent.putExtra("shop_id_key", mShopId);
    }

    @Override
    public void onActivityResultDeal(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void backScanResult(String barCode) {
        mBarcode = barCode;
        mPresenter.loadGoodsDetailsByBarCode(barCode, true);
    }

    @Override
    public void loadGoodsDetailSuccessUpdateUI() {
        Intent it = null;
        if (mPresenter.mIModel.getData() != null) {
            GoodsModel goodsModel = new GoodsModel();
            try {

                // Copies the response bean into a GoodsModel so it can travel as the "goods_model"
                // extra; if the copy fails, the trace is printed and control falls through to
                // restartScan.
                BeanCopyUtils.beanCopy(mPresenter.mIModel.getData(), goodsModel);
                if (mBillType == BillsGoodsTypeEnum.PURCHASE.value) {
                    it = new Intent(this, PurchaseAddGoodsActivity2.class);
                } else if (mBillType == BillsGoodsTypeEnum.ALLOCATE.value) {
                    it = new Intent(this, AllocateEditGoodsActivity.class);
                } else if (mBillType == BillsGoodsTypeEnum.REFUND.value) {
                    it = new Intent(this, RefundEditGoodsActivity.class);
                } else if (mBillType == BillsGoodsTypeEnum.BAD.value) {
                    it = new Intent(this, BadEditGoodsActivity.class);
                }
                // A bill type that matches none of the four leaves it null, so no page opens and
                // the scanner restarts instead.
                if (it != null) {
                    it.putExtra("goods_model", goodsModel);
                    startActivity(it);
                    // Returning skips restartScan once an edit page has been opened.
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (mBillType == BillsGoodsTypeEnum.PURCHASE.value) {
                redirect();
                return;
            }
            ToastUtils.show(mPresenter.mIModel.getMsg());
        }

        restartScan();
    }

    /**
     * Opens the purchase add-goods page with the last scanned barcode prefilled as search
     * keywords.
     */
    private void redirect() {
        Intent it = new Intent(this, PurchaseAddGoodsActivity2.class);
        it.putExtra("keywords_key", mBarcode);
        startActivity(it);
    }

    @Override
    public void loadGoodsDetailFailUpdateUI() {

        // A failure whose mark is 400 goes to the purchase add page with the barcode, whatever the
        // bill type; any other failure just restarts the scan.
        if (mPresenter.mIModel != null && mPresenter.mIModel.getMark() == 400) {
            redirect();
            return;
        }
        restartScan();
    }
}
