package com.quavavia.shopmanager.activity.bills;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.bills.enums.PurchaseOnlineGenerationStatusEnum;
import com.quavavia.shopmanager.activity.bills.enums.PurchaseOnlineGerationOperaEnum;
import com.quavavia.shopmanager.widget.CommonDialog;

/**
 * 代下单详情：供应商为本店生成的订单。
 * While the order waits for the shop (CUSTOMER_WAITING) the shop can cancel it (buy/order-cancel),
 * confirm it (buy/order-sure) or change its goods in GenerationSaveActivity (title bar). Any
 * change is reported to the caller with RESULT_OK.
 */
public class GenerationOrderDetailActivity extends BasePurchaseOnlineGenerationActivity {

    private static final int REQUEST_EDIT_GOODS = 2030;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateTitleBar();
    }

    /**
     * The title bar exists only once onCreate has built the base view; updateView runs before
     * that the first time.
     */
    private void updateTitleBar() {
        if (mBaseView == null || mOrder == null) {
            return;
        }
        if (PurchaseOnlineGenerationStatusEnum.CUSTOMER_WAITING.value == mOrder.order_status) {
            mBaseView.setRightTitle(R.string.modify);
            mBaseView.registerRightAreaListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(GenerationOrderDetailActivity.this, GenerationSaveActivity.class);
                    intent.putExtra("order", mOrder);
                    startActivityForResult(intent, REQUEST_EDIT_GOODS);
                }
            });
        } else {
            mBaseView.hideRightArea();
        }
    }

    @Override
    protected void updateView() {
        super.updateView();
        boolean isWaiting = PurchaseOnlineGenerationStatusEnum.CUSTOMER_WAITING.value == mOrder.order_status;
        mBillsButtomBinding.getRoot().setVisibility(isWaiting ? View.VISIBLE : View.GONE);
        mBillsButtomBinding.btnLeft.setText(R.string.cancel_order);
        mBillsButtomBinding.btnRight.setText(R.string.confirm);
        updateTitleBar();
    }

    /**
     * 取消订单，先确认
     */
    public void onClickButtonLeft(View view) {
        confirmOpera("确认取消该订单？", PurchaseOnlineGerationOperaEnum.CANCEL);
    }

    /**
     * 确认订单，先确认
     */
    public void onClickButtonRight(View view) {
        confirmOpera("确认该订单？确认后供应商将按订单配货。", PurchaseOnlineGerationOperaEnum.FIRM);
    }

    private void confirmOpera(String message, final IEnum operaEnum) {
        if (null == mCommonDialog) {
            mCommonDialog = CommonDialog.show(this, "");
        }
        mCommonDialog.getTextView().setText(message);
        mCommonDialog.getPrimaryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommonDialog.dismiss();
                mOperaPresenter.opera(mOrder.order_id, operaEnum);
            }
        });
        mCommonDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EDIT_GOODS && resultCode == RESULT_OK) {
            // The saved goods change the order's totals, so both the detail and the goods reload.
            setResult(RESULT_OK);
            mBinding.recyclerView.onRefresh();
        }
    }
}
