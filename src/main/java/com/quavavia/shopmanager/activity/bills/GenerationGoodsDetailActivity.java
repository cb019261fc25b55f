package com.quavavia.shopmanager.activity.bills;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quavavia.shopmanager.activity.purchase.BaseSGoodsDetailActivity;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.model.SGoods;
import com.quavavia.shopmanager.observer.SGoodsChangeResolver;
import com.quavavia.shopmanager.widget.NumModifyView;

/**
 * 代下单商品详情：修改代下单中一个商品的数量。
 * Gets the goods under "googds_key" and the order under "order". Every change of the quantity is
 * sent to the order editor through SGoodsChangeResolver (edit for goods already in the order, add
 * for others) and becomes the result: the goods under "googds_key" with RESULT_OK.
 */
public class GenerationGoodsDetailActivity extends BaseSGoodsDetailActivity {

    private OrderModel mOrderModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mGoods == null) {
            return;
        }
        // Runs after super.onCreate because it reads mGoods and mBinding.
        mBinding.buyNum.setNumberChangedListener(new NumModifyView.OnNumberChangedListener() {
            @Override
            public void onNumberChanged(View v, int num) {
                mGoods.sale_number = num;
                if (mGoods.detail_id > 0) {
                    SGoodsChangeResolver.editNotifyGoodsChange(mGoods);
                } else {
                    SGoodsChangeResolver.addNotifyGoodsChange(mGoods);
                }
                Intent intent = getIntent();
                intent.putExtra("googds_key", mGoods);
                setResult(RESULT_OK, intent);
            }
        });
    }

    @Override
    public void initMore() {
        mOrderModel = (OrderModel) getIntent().getSerializableExtra("order");
        if (mOrderModel == null) {
            finish();
        }
    }
}
