/*
 * Looks up goods by a scanned or typed barcode for a bill and routes to the matching goods screen.
 * Bill type and optional shop id come from the intent. When goods are found, the result is copied
 * into a new GoodsModel and passed as "goods_model" to the edit screen for purchase, allocate,
 * refund or bad bills, and this screen closes. For purchase bills, a missing result opens the
 * add-goods page with the barcode as "keywords_key"; other bill types show the server message. A
 * failed load with mark 400 also opens that page, whatever the bill type.
 */
package com.quavavia.shopmanager.activity.bills;

import android.content.Intent;
import android.os.Bundle;

import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.activity.bills.enums.BillsGoodsTypeEnum;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsDetailsView;
import com.quavavia.shopmanager.activity.goods.presenter.GoodsDetailsPresenter;
import com.quavavia.shopmanager.activity.main.BaseBarCodeSearchActivity;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.utils.BeanCopyUtils;

public class BillsBarcodeSearchActivity extends BaseBarCodeSearchActivity implements IGoodsDetailsView {

    private GoodsDetailsPresenter mPresenter;

    private int mBillType;

    private int mShopId;

    private String mBarcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    public void initData() {
        mBillType = getIntent().getIntExtra("bills_type", -1);
        mShopId = getIntent().getIntExtra("shop_id_key", -1);
        mPresenter = new GoodsDetailsPresenter(this, this, TAG);
        // -1 is the default when no shop id is passed; in that case no shop_id parameter is sent.
        if (mShopId != -1)
            mPresenter.getParams().putDataParams("shop_id", mShopId);
    }

    @Override
    protected void doSearch(String keyword) {
        // The barcode is kept so redirect() can pass it on if no goods are found.
        this.mBarcode = keyword;
        mPresenter.loadGoodsDetailsByBarCode(keyword, true);
    }

    @Override
    public void loadGoodsDetailSuccessUpdateUI() {
        Intent intent = null;
        if (mPresenter.mIModel.getData() != null) {
            GoodsModel goodsModel = new GoodsModel();
            try {
                // The lookup result is copied into a fresh GoodsModel. If the copy throws, the
                // trace is printed and the screen stays open.
                BeanCopyUtils.beanCopy(mPresenter.mIModel.getData(), goodsModel);
                if (mBillType == BillsGoodsTypeEnum.PURCHASE.value)
                    intent = new Intent(this, PurchaseAddGoodsActivity2.class);
                else if (mBillType == BillsGoodsTypeEnum.ALLOCATE.value)
                    intent = new Intent(this, AllocateEditGoodsActivity.class);
                else if (mBillType == BillsGoodsTypeEnum.REFUND.value)
                    intent = new Intent(this, RefundEditGoodsActivity.class);
                else if (mBillType == BillsGoodsTypeEnum.BAD.value)
                    intent = new Intent(this, BadEditGoodsActivity.class);
                // A bill type that matches none of the four values leaves intent null, so nothing
                // starts and the screen stays open.
                if (intent != null) {
                    intent.putExtra("goods_model", goodsModel);
                    startActivity(intent);
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (mBillType == BillsGoodsTypeEnum.PURCHASE.value) {
            // 对于入库单跳转添加商品页面
            redirect();
        } else {
            // 显示异常
            ToastUtils.show(mPresenter.mIModel.getMsg());
        }
    }

    private void redirect() {
        Intent intent = new Intent(this, PurchaseAddGoodsActivity2.class);
        intent.putExtra("keywords_key", mBarcode);
        startActivity(intent);
        finish();
    }

    @Override
    public void loadGoodsDetailFailUpdateUI() {
        // 扫码无结果时跳转添加商品页面
        if (mPresenter.mIModel != null
                && mPresenter.mIModel.getMark() == 400) {
            redirect();
        }
    }
}
