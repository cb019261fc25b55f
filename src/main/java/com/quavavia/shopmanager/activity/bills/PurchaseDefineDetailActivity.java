/*
 * Purchase-order detail screen for the DEFINE purchase type, built on
 * BaseBillsDefineDetailActivity by filling in its hooks. The hooks supply the detail and
 * goods-list presenters and the adapter, and they set the title bar, header text and bottom bar
 * according to order_status. While the order is UN_PUT, a more-menu offers modify and delete, and
 * the bottom button offers confirm input. Each action goes through a dialog to
 * mOperaPresenter.opeara with the order id and a BillsOperaEnum. billsOperaSuccessUpdateUI then
 * shows the server message and returns RESULT_OK to the caller.
 */
package com.quavavia.shopmanager.activity.bills;

import android.content.Intent;
import android.view.View;

import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.AuthOperaEnum;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.bills.enums.BillsOperaEnum;
import com.quavavia.shopmanager.activity.bills.enums.PurchaseDefineStatusEnum;
import com.quavavia.shopmanager.activity.bills.enums.PurchaseTypeEnum;
import com.quavavia.shopmanager.activity.bills.presenter.PurchaseDetailPresenter;
import com.quavavia.shopmanager.activity.bills.presenter.PurchaseGoodsListPresenter;
import com.quavavia.shopmanager.activity.main.enums.RoleAuthEnum;
import com.quavavia.shopmanager.adapter.PurchaseDetailGoodsApdater;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.utils.UmengManager;

public class PurchaseDefineDetailActivity extends BaseBillsDefineDetailActivity {


    @Override
    protected void initTitleBarMore() {
        super.initTitleBarMore();
        // Only UN_PUT orders get the more-menu; any other status hides the right area of the title
        // bar.
        if (PurchaseDefineStatusEnum.UN_PUT.value == mOrderModel.order_status) {
            mBaseView.setRightIcon(R.mipmap.tab_icon_more);
            mBaseView.registerRightAreaListener(setOnClickPopListener());
        } else {
            mBaseView.hideRightArea();
        }
    }


    @Override
    protected void initDataMore() {
        mDetailPresenter = new PurchaseDetailPresenter(this, this, TAG);
        mPresenter = new PurchaseGoodsListPresenter(this, this, TAG);
        // The adapter is told this is a DEFINE purchase before any goods are set.
        mAdapter = new PurchaseDetailGoodsApdater(this);
        // 设置采购单类型
        mAdapter.setTypeEnum(PurchaseTypeEnum.DEFINE);
    }

    @Override
    protected void updateView() {
        //赠品数量
        mOrderModel.total_num += mOrderModel.total_give_num;
        super.updateView();
        mBillsDetailHeaderBinding.tvOne.setText(ResourceUtils.getStringAsId(R.string.supplier_label,
                mOrderModel.supplier_name));
        mBillsDetailHeaderBinding.tvStatus.setText(PurchaseDefineStatusEnum.getTypeEnum(mOrderModel.order_status).getKey());
        mBillsDetailHeaderBinding.tvOperaPerson.setVisibility(View.VISIBLE);
        // A UN_PUT order shows the bottom bar with the confirm-input button and only the creator.
        // Other statuses hide the bar and show both creator and input person.
        if (PurchaseDefineStatusEnum.UN_PUT.value == mOrderModel.order_status) {
            mBillsButtomBinding.llv.setVisibility(View.VISIBLE);
            mBillsButtomBinding.btnRight.setText(R.string.firm_input);
            mBillsDetailHeaderBinding.tvOperaPerson.setText(ResourceUtils.getStringAsId(R.string.create_person,
                    mOrderModel.create_user));
        } else {
            mBillsButtomBinding.llv.setVisibility(View.GONE);
            mBillsDetailHeaderBinding.tvOperaPerson.setText(ResourceUtils.getStringAsId(R.string.create_person_put_person,
                    mOrderModel.create_user, mOrderModel.input_user));
        }
        // Runs last, so the permission styling applies after the button text is set.
        setAuth();
    }

    /**
     * 给按钮设置权限
     */
    protected void setAuth() {
        // Resets the colour to accent first, so a grey set by an earlier call does not stay after
        // the status or permissions change.
        mBillsButtomBinding.btnRight.setBackgroundColor(ResourceUtils.getColorAsId(R.color.colorAccent));
        // Head-shop users skip every permission check and keep the accent button.
        if (!AppApplication.getInstance().mUserModel.isHeaderShop()) {
            if (PurchaseDefineStatusEnum.UN_PUT.value == mOrderModel.order_status) {
                // 设置按钮的权限
                AppApplication.getInstance().authController(RoleAuthEnum.PURCHASE_MODULE, RoleAuthEnum.FIRM_INPUT,
                        AuthOperaEnum.PROMPT, mBillsButtomBinding.btnRight);
                // Greys the button when the user lacks FIRM_INPUT in PURCHASE_MODULE;
                // authController above has already attached the PROMPT handling.
                if (!AppApplication.getInstance().mUserModel.isHasAuth(RoleAuthEnum.PURCHASE_MODULE,
                        RoleAuthEnum.FIRM_INPUT)) {
                    mBillsButtomBinding.btnRight.setBackgroundColor(ResourceUtils.getColorAsId(R.color.extra_light_silver));
                }
            } else {
                // For statuses other than UN_PUT, authController is called with a null module and
                // permission.
                AppApplication.getInstance().authController(null, null, AuthOperaEnum.PROMPT, mBillsButtomBinding.btnRight);
            }
        }
    }

    /**
     * 底部右侧的点击方法
     */
    public void onClickButtonRight(View view) {
        // Only a UN_PUT order reacts to the button; in any other status the click does nothing.
        if (PurchaseDefineStatusEnum.UN_PUT.value == mOrderModel.order_status) {
            openDialog(putListener(), ResourceUtils.getStringAsId(R.string.firm_purchase_put));
        }
    }

    /**
     * 确认入库
     */
    private View.OnClickListener putListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the confirm dialog before sending the input request.
                mCommonDialog.dismiss();
                mOperaPresenter.opeara(mOrderModel.order_id, BillsOperaEnum.PURCHASE_INPUT);
            }
        };
    }

    @Override
    protected IEnum[] getOperaEnums() {
        return BillsOperaEnum.getPurchaseDefineEnums();
    }

    @Override
    public void onItemClcik(IEnum iEnum) {
        mOptPop.dismiss();
        // Modify opens PurchaseSaveActivity with this order, and the result comes back under
        // REQUEST_BILLS_MODIFY.
        if (iEnum.equals(BillsOperaEnum.PURCHASE_MODIFY)) {
            Intent intent = new Intent(this, PurchaseSaveActivity.class);
            intent.putExtra("order", mOrderModel);
            startActivityForResult(intent, Constant.REQUEST_BILLS_MODIFY);
            // 事件统计
            event();
        } else if (iEnum.equals(BillsOperaEnum.PURCHASE_DELETE)) {
            openDialog(deleteListener(), ResourceUtils.getStringAsId(R.string.firm_delete_purchase));
        }
    }

    /**
     * 事件统计
     */
    private void event() {

        // The edit event is recorded only for users who are not head-shop users.
        if (!AppApplication.getInstance().mUserModel.isHeaderShop()) {
            UmengManager.getInstance().onEvent(this, UmengManager.EventEnum.DD_BUSINESS_EDIT_PURCHASE);
        }
    }

    private View.OnClickListener deleteListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommonDialog.dismiss();
                mOperaPresenter.opeara(mOrderModel.order_id, BillsOperaEnum.PURCHASE_DELETE);
            }
        };
    }

    @Override
    public void billsOperaSuccessUpdateUI(IEnum billsOperaEnum) {
        // The base handling runs first, then the server's message is shown for every successful
        // operation.
        super.billsOperaSuccessUpdateUI(billsOperaEnum);
        ToastUtils.show(mOperaPresenter.getIModel().getMsg());
        // A successful delete returns RESULT_OK and closes the screen, going back to the list.
        if (BillsOperaEnum.PURCHASE_DELETE.equals(billsOperaEnum)) {
            //删除成功，返回列表页
            setResult(RESULT_OK);
            finish();
        } else if (BillsOperaEnum.PURCHASE_INPUT.equals(billsOperaEnum)) {
            // A successful input keeps the screen open and marks the order PUTED locally, so
            // onClickButtonRight no longer acts on it.
            setResult(RESULT_OK);
            mOrderModel.order_status = PurchaseDefineStatusEnum.PUTED.value;
        }
    }

    @Override
    public void billsOperaFailUpdateUI(IEnum billsOperaEnum) {
    }
}
