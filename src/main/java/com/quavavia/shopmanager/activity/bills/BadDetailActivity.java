/*
 * Shows the detail of a damage bill and runs the actions allowed on it. Only an order whose status
 * is UN_FIRM gets the more menu in the title bar and the confirm button in the bottom bar. Confirm
 * and delete both ask first through openDialog, then call mOperaPresenter.opeara with BAD_FIRM or
 * BAD_DELETE. Modify opens BadSaveActivity for a result. billsOperaSuccessUpdateUI handles each
 * result: delete closes the screen, and confirm marks the order FINISHED locally.
 */
package com.quavavia.shopmanager.activity.bills;

import android.content.Intent;
import android.view.View;

import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.bills.enums.BadStatusEnum;
import com.quavavia.shopmanager.activity.bills.enums.BillsOperaEnum;
import com.quavavia.shopmanager.activity.bills.presenter.BadDetailPresenter;
import com.quavavia.shopmanager.activity.bills.presenter.BadGoodsListPresenter;
import com.quavavia.shopmanager.adapter.BadDetailGoodsAdapter;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.utils.ResourceUtils;

public class BadDetailActivity extends BaseBillsDefineDetailActivity {

    @Override
    protected void initTitleBarMore() {
        super.initTitleBarMore();
        // Only unconfirmed bills can be modified or deleted, so the menu icon appears just for
        // UN_FIRM and the right area is hidden otherwise.
        if (BadStatusEnum.UN_FIRM.value == mOrderModel.order_status) {
            mBaseView.setRightIcon(R.mipmap.tab_icon_more);
            mBaseView.registerRightAreaListener(setOnClickPopListener());
        } else {
            mBaseView.hideRightArea();
        }

    }

    @Override
    protected void initDataMore() {
        // Fills the inherited detail-presenter, goods-presenter and adapter slots with their
        // damage-bill types.
        mDetailPresenter = new BadDetailPresenter(this, this, TAG);
        mPresenter = new BadGoodsListPresenter(this, this, TAG);
        mAdapter = new BadDetailGoodsAdapter(this);

    }

    @Override
    protected void updateView() {
        super.updateView();
        // Hides tvOne, fills the status text by looking up order_status in BadStatusEnum, and
        // shows create_user as the operator.
        mBillsDetailHeaderBinding.tvOne.setVisibility(View.GONE);
        mBillsDetailHeaderBinding.tvStatus.setText(BadStatusEnum.getTypeEnum(mOrderModel.order_status).getKey());
        mBillsDetailHeaderBinding.tvOperaPerson.setVisibility(View.VISIBLE);
        mBillsDetailHeaderBinding.tvOperaPerson.setText(ResourceUtils.getStringAsId(R.string.bad_user_label, mOrderModel.create_user));
        // The bottom bar with the confirm button appears only while the bill is still unconfirmed.
        if (BadStatusEnum.UN_FIRM.value == mOrderModel.order_status) {
            mBillsButtomBinding.llv.setVisibility(View.VISIBLE);
            mBillsButtomBinding.btnRight.setText(R.string.firm_bad);
        } else {
            mBillsButtomBinding.llv.setVisibility(View.GONE);
        }
    }

    public void onClickButtonRight(View view) {
        // The status is checked again on each click. After a confirmation sets order_status to
        // FINISHED, further clicks open no dialog.
        if (BadStatusEnum.UN_FIRM.value == mOrderModel.order_status) {
            openDialog(badListener(), ResourceUtils.getStringAsId(R.string.firm_bad_put));
        }
    }

    private View.OnClickListener badListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog before the request is sent, so the request result arrives with
                // no dialog on screen.
                mCommonDialog.dismiss();
                mOperaPresenter.opeara(mOrderModel.order_id, BillsOperaEnum.BAD_FIRM);
            }
        };
    }

    @Override
    protected IEnum[] getOperaEnums() {
        return BillsOperaEnum.getBadEnums();
    }

    @Override
    public void onItemClcik(IEnum iEnum) {
        mOptPop.dismiss();
        // The menu items come from getBadEnums. Modify passes the whole order to BadSaveActivity
        // under REQUEST_BILLS_MODIFY. Delete asks for confirmation first.
        if (iEnum.equals(BillsOperaEnum.BAD_MODIFY)) {
            Intent intent = new Intent(this, BadSaveActivity.class);
            intent.putExtra("order", mOrderModel);
            startActivityForResult(intent, Constant.REQUEST_BILLS_MODIFY);
        } else if (iEnum.equals(BillsOperaEnum.BAD_DELETE)) {
            openDialog(deleteListener(), ResourceUtils.getStringAsId(R.string.firm_delete_bad));
        }

    }

    private View.OnClickListener deleteListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommonDialog.dismiss();
                mOperaPresenter.opeara(mOrderModel.order_id, BillsOperaEnum.BAD_DELETE);
            }
        };
    }

    @Override
    public void billsOperaSuccessUpdateUI(IEnum iEnum) {
        // The parent handling runs first, then the server message from the opera presenter is
        // shown as a toast.
        super.billsOperaSuccessUpdateUI(iEnum);
        ToastUtils.show(mOperaPresenter.getIModel().getMsg());
        if (BillsOperaEnum.BAD_DELETE.equals(iEnum)) {
            setResult(RESULT_OK);
            finish();
        } else if (BillsOperaEnum.BAD_FIRM.equals(iEnum)) {
            setResult(RESULT_OK);
            // The status is updated in memory, so onClickButtonRight ignores later presses.
            // RESULT_OK tells the caller that the bill changed.
            mOrderModel.order_status = BadStatusEnum.FINISHED.value;
        }

    }

    @Override
    public void billsOperaFailUpdateUI(IEnum iEnum) {
    }
}
