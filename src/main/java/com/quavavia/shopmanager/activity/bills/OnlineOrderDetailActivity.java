/*
 * Order detail screen built on BasePurchaseOnlineGenerationActivity. It hides the left bottom
 * button and offers a single "complete" action, which asks the operation presenter to mark the
 * order COMLETED once the user confirms.
 */
package com.quavavia.shopmanager.activity.bills;

import android.view.View;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.bills.enums.PurchaseOnlineGenerationStatusEnum;
import com.quavavia.shopmanager.activity.bills.enums.PurchaseOnlineGerationOperaEnum;
import com.quavavia.shopmanager.widget.CommonDialog;

public class OnlineOrderDetailActivity extends BasePurchaseOnlineGenerationActivity {

    @Override
    protected void updateView() {
        super.updateView();
        mBillsButtomBinding.btnLeft.setVisibility(View.GONE);
        // The right button appears only while the order is in DISTRIBUTION status.
        if (PurchaseOnlineGenerationStatusEnum.DISTRIBUTION.value == mOrder.order_status) {
            mBillsButtomBinding.btnRight.setVisibility(View.VISIBLE);
            mBillsButtomBinding.btnRight.setText(R.string.complete);
        } else {
            mBillsButtomBinding.btnRight.setVisibility(View.GONE);
        }
    }

    public void onClickButtonRight(View view) {
        // The dialog is created on the first tap and reused; its primary listener is set again on
        // every tap.
        if (null == mCommonDialog) {
            initCommonDialog();
        }
        mCommonDialog.getTextView().setText(R.string.firm_complete);
        mCommonDialog.getPrimaryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommonDialog.dismiss();
                mOperaPresenter.opera(mOrder.order_id, PurchaseOnlineGerationOperaEnum.COMLETED);
            }
        });
        mCommonDialog.show();
    }

    private void initCommonDialog() {
        mCommonDialog = CommonDialog.show(this, "");
    }
}
