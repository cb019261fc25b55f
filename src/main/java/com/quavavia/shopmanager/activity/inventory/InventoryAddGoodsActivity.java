/*
 * Reuses the add-goods screen inside a stock count: the user creates or edits goods, which are
 * then counted against the current stock order. The inherited save runs only for goods without an
 * ID. Once the goods are saved, or at once if they already have an ID, invnentoryGoods copies them
 * into a GoodsModel. It either sends an incremental count or, with no inventory value, only
 * announces the change. Both finishing paths post the GoodsModel to the app's goods-change
 * resolver and close the screen, so the calling list refreshes from that notice.
 */
package com.quavavia.shopmanager.activity.inventory;

import android.os.Bundle;
import android.view.View;

import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.goods.AddGoodsActivity;
import com.quavavia.shopmanager.activity.inventory.IView.IIventoryGoodsIncrementView;
import com.quavavia.shopmanager.activity.inventory.presenter.InventoryGoodsIncrementPresenter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.model.StockOrderModel;
import com.quavavia.shopmanager.utils.BeanCopyUtils;

import org.json.JSONObject;

/**
 * 新增商品
 *
 */
public class InventoryAddGoodsActivity extends AddGoodsActivity implements IIventoryGoodsIncrementView {
    private InventoryGoodsIncrementPresenter mPresenter;
    private GoodsModel mGoodsModel;
    private StockOrderModel mOrder;
    private String mKeyWords;

    @Override
    protected View createContentView() {
        return super.createContentView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseView.setCenterText(getString(R.string.add_goods));
    }

    @Override
    protected void initMore() {
        // The parent's setup runs first; initView then adjusts the inherited layout.
        super.initMore();
        initData();
        initView();
    }

    private void initData() {
        mPresenter = new InventoryGoodsIncrementPresenter(this, this, TAG);
        this.mOrder = (StockOrderModel) getIntent().getSerializableExtra("order");
        // keywords_key carries the search text that led here, such as the barcode passed by the
        // scan screen.
        this.mKeyWords = getIntent().getStringExtra("keywords_key");
    }

    private void initView() {
        //盘点不需要活动、同步
        mBinding.actLayout.setVisibility(View.GONE);
        mBinding.syncLayout.setVisibility(View.GONE);

        // A keyword that StringUtils.isNumber accepts, like a scanned barcode, fills the barcode
        // field; any other text fills the name field.
        if (!StringUtils.isEmpty(mKeyWords)) {
            if (StringUtils.isNumber(mKeyWords)) {
                mBinding.goodsBarCodeEt.setText(mKeyWords);
            } else {
                mBinding.goodsNameEt.setText(mKeyWords);
            }
        }
    }

    @Override
    public void loadYunGoodsDetailSuccessUpdateUI() {
    }

    @Override
    public void loadYunGoodsDetailFailUpdateUI() {
    }

    @Override
    public void loadGoodsDetailSuccessUpdateUI() {
    }

    @Override
    public void loadGoodsDetailFailUpdateUI() {
    }

    @Override
    protected void saveGoods() {
        // Goods without an ID are created first; the count then starts from saveSuccessUpdateUI
        // once the server returns the new ID.
        if (StringUtils.isEmpty(mGoods.goods_id))
            super.saveGoods();
        else
            invnentoryGoods();
    }

    /**
     * 保存成功 调 增量盘点
     */
    @Override
    public void saveSuccessUpdateUI(JSONObject result) {
        ToastUtils.show(result.optString("message"));
        JSONObject dataObj = result.optJSONObject("data");
        // The returned goods_id and goods_pic are stored on mGoods before the copy, so the counted
        // model carries the new ID.
        mGoods.goods_id = dataObj.optString("goods_id");
        mGoods.goods_pic = dataObj.optString("goods_pic");
        invnentoryGoods();
    }

    @Override
    public void saveFailUpdateUI(JSONObject result) {

    }

    private void invnentoryGoods() {
        try {
            mGoodsModel = new GoodsModel();
            // Any exception from the copy or the request is only logged, and the screen stays
            // open.
            BeanCopyUtils.beanCopy(mGoods, mGoodsModel);
            // A non-null inventory means a count value was entered; the copy also keeps it as
            // last_goods_inventory, and the request passes null as its third argument.
            if (mGoods.inventory != null) {//盘点， 并且没有盘点的就直接返回刷新列表
                mGoodsModel.last_goods_inventory = mGoodsModel.inventory;//最新库存
                mPresenter.inventory(mOrder.stock_id, mGoodsModel, null);
            } else {
                // Without a count the goods are only announced as changed, and the screen closes.
                AppApplication.getInstance().mGoodsChangeResolver.addNotifyGoodsChange(mGoodsModel);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 增量盘点成功
     */
    @Override
    public void inventoryGoodsIncrementSuccessUpdateUI() {
        ToastUtils.show(mPresenter.getIModel().getMsg());

        GoodsModel goodsModel = mPresenter.getIModel().getData();
        // Only stock amount, number and status come from the server; every other field keeps the
        // value copied from mGoods.
        mGoodsModel.stock_amount = goodsModel.stock_amount;//最新金额
        mGoodsModel.stock_number = goodsModel.stock_number;//最新数量
        mGoodsModel.stock_status = goodsModel.stock_status;  //盘点状态
        mGoodsModel.is_stocking = true;

        //不刷新列表了，通知商品变更刷新列表的数据
        AppApplication.getInstance().mGoodsChangeResolver.addNotifyGoodsChange(mGoodsModel);
        finish();
    }

    @Override
    public void inventoryGoodsIncrementFailUpdateUI() {
        // On failure last_goods_inventory is cleared and the screen is not closed.
        mGoodsModel.last_goods_inventory = null;
    }


}
