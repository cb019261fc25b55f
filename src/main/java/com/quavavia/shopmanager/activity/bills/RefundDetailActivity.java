/*
 * Shows a refund order's details on top of BaseBillsDefineDetailActivity, supplying refund
 * presenters, the adapter and the refund status texts. All changing actions exist only while
 * order_status equals RefundStatusEnum.UN_FIRM. These are the title "more" menu with modify and
 * delete, and the bottom confirm button. Confirm and delete each open a confirmation dialog whose
 * OK calls mOperaPresenter.opeara, and billsOperaSuccessUpdateUI then handles the result per
 * operation. setAuth applies role permissions to the confirm button for users who are not the head
 * shop.
 */
package com.quavavia.shopmanager.activity.bills;

import android.content.Intent;
import android.view.View;

import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.AuthOperaEnum;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.bills.enums.BillsOperaEnum;
import com.quavavia.shopmanager.activity.bills.enums.RefundStatusEnum;
import com.quavavia.shopmanager.activity.bills.presenter.RefundDetailPresenter;
import com.quavavia.shopmanager.activity.bills.presenter.RefundGoodsListPresenter;
import com.quavavia.shopmanager.activity.main.enums.RoleAuthEnum;
import com.quavavia.shopmanager.adapter.RefundDetailGoodsAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.utils.ResourceUtils;

public class RefundDetailActivity extends BaseBillsDefineDetailActivity {
    @Override
    protected void initTitleBarMore() {
        super.initTitleBarMore();
        // Only an unconfirmed refund offers the modify and delete menu; confirmed refunds hide the
        // right title area entirely.
        if (RefundStatusEnum.UN_FIRM.value == mOrderModel.order_status) {
            mBaseView.setRightIcon(R.mipmap.tab_icon_more);
            mBaseView.registerRightAreaListener(setOnClickPopListener());
        } else {
            mBaseView.hideRightArea();
        }
    }

    @Override
    protected void initDataMore() {
        mDetailPresenter = new RefundDetailPresenter(this, this, TAG);
        mPresenter = new RefundGoodsListPresenter(this, this, TAG);
        mAdapter = new RefundDetailGoodsAdapter(this);
    }

    @Override
    protected void updateView() {
        super.updateView();
        mBillsDetailHeaderBinding.tvOne.setText(ResourceUtils.getStringAsId(R.string.supplier_label, mOrderModel.supplier_name));
        // The status text is the key of the enum entry that matches the numeric order_status.
        mBillsDetailHeaderBinding.tvStatus.setText(RefundStatusEnum.getTypeEnum(mOrderModel.order_status).getKey());
        mBillsDetailHeaderBinding.tvOperaPerson.setVisibility(View.VISIBLE);
        // An unconfirmed refund shows the bottom bar with a confirm button and only its creator.
        // Otherwise the bar is hidden and both creator and confirmer are listed.
        if (RefundStatusEnum.UN_FIRM.value == mOrderModel.order_status) {
            mBillsButtomBinding.llv.setVisibility(View.VISIBLE);
            mBillsButtomBinding.btnRight.setText(R.string.firm_refund);
            mBillsDetailHeaderBinding.tvOperaPerson.setText(ResourceUtils.getStringAsId(R.string.create_person, mOrderModel.create_user));
        } else {
            mBillsButtomBinding.llv.setVisibility(View.GONE);
            mBillsDetailHeaderBinding.tvOperaPerson.setText(ResourceUtils.getStringAsId(R.string.create_person_firm_person, mOrderModel.create_user, mOrderModel.sure_user));
        }
        // Runs last so the permission styling overrides the button set up above.
        setAuth();
    }


    protected void setAuth() {
        // The accent colour is set first on every call so a grey left from an earlier state does
        // not stick.
        mBillsButtomBinding.btnRight.setBackgroundColor(ResourceUtils.getColorAsId(R.color.colorAccent));
        // Head-shop users skip every permission check and keep the accent button.
        if (!AppApplication.getInstance().mUserModel.isHeaderShop()) {
            if (RefundStatusEnum.UN_FIRM.value == mOrderModel.order_status) {
                AppApplication.getInstance().authController(RoleAuthEnum.PURCHASE_MODULE, RoleAuthEnum.FIRM_REFUND, AuthOperaEnum.PROMPT, mBillsButtomBinding.btnRight);
                if (!AppApplication.getInstance().mUserModel.isHasAuth(RoleAuthEnum.PURCHASE_MODULE, RoleAuthEnum.FIRM_REFUND)) {
                    // Without the purchase-module firm-refund permission the button is greyed to
                    // look disabled.
                    mBillsButtomBinding.btnRight.setBackgroundColor(ResourceUtils.getColorAsId(R.color.extra_light_silver));
                }
            } else {
                AppApplication.getInstance().authController(null, null, AuthOperaEnum.PROMPT, mBillsButtomBinding.btnRight);
            }
        }
    }

    public void onClickButtonRight(View view) {
        // The button acts only while the refund is unconfirmed, matching when the bottom bar is
        // visible.
        if (RefundStatusEnum.UN_FIRM.value == mOrderModel.order_status) {
            openDialog(refundListener(), ResourceUtils.getStringAsId(R.string.firm_refund_put));
        }
    }

    private View.OnClickListener refundListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is closed before the request so it cannot be confirmed twice.
                mCommonDialog.dismiss();
                mOperaPresenter.opeara(mOrderModel.order_id, BillsOperaEnum.REFUND_FIRM);
            }
        };
    }

    @Override
    protected IEnum[] getOperaEnums() {
        return BillsOperaEnum.getRefundEnums();
    }


    @Override
    public void onItemClcik(IEnum item) {
        // The popup is closed first whichever item was chosen.
        mOptPop.dismiss();
        if (item.equals(BillsOperaEnum.REFUND_MODIFY)) {
            Intent intent = new Intent(this, RefundSaveActivity.class);
            intent.putExtra("order", mOrderModel);
            // Edit is started for a result with REQUEST_BILLS_MODIFY so a change made there can be
            // reported back.
            startActivityForResult(intent, Constant.REQUEST_BILLS_MODIFY);
        } else if (item.equals(BillsOperaEnum.REFUND_DELETE)) {
            openDialog(deleteListener(), ResourceUtils.getStringAsId(R.string.firm_delete_refund));
        }
    }

    private View.OnClickListener deleteListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mCommonDialog.dismiss();
                mOperaPresenter.opeara(mOrderModel.order_id, BillsOperaEnum.REFUND_DELETE);
            }
        };
    }

    @Override
    public void billsOperaSuccessUpdateUI(IEnum opera) {
        // The base handling runs before the refund-specific steps below.
        super.billsOperaSuccessUpdateUI(opera);
        ToastUtils.show(mOperaPresenter.getIModel().getMsg());
        // A deleted refund has nothing left to show, so the screen returns RESULT_OK and closes.
        if (BillsOperaEnum.REFUND_DELETE.equals(opera)) {
            setResult(RESULT_OK);
            finish();
        } else if (BillsOperaEnum.REFUND_FIRM.equals(opera)) {
            setResult(RESULT_OK);
            // After confirming, the screen stays open, with the local status set to FINISHED and
            // RESULT_OK already set for the caller.
            mOrderModel.order_status = RefundStatusEnum.FINISHED.value;
        }
    }

    @Override
    public void billsOperaFailUpdateUI(IEnum opera) {
    }
}
