/*
 * Shows one stock-transfer order and moves it through its statuses. The base detail screen holds
 * the fields this class fills in: initDataMore installs the allocate presenters and adapter.
 * updateView sets the header text and the bottom buttons from the order's status and type, and
 * from whether the user's shop is the sending or the receiving shop. Each button or popup action
 * opens a confirmation dialog. The dialog's listener sends a BillsOperaEnum to mOperaPresenter,
 * and billsOperaSuccessUpdateUI then changes the local order status and sets an OK result.
 */
package com.quavavia.shopmanager.activity.bills;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.AuthOperaEnum;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.bills.enums.AllocateStatuEnum;
import com.quavavia.shopmanager.activity.bills.enums.AllocateTypeEnum;
import com.quavavia.shopmanager.activity.bills.enums.BillsOperaEnum;
import com.quavavia.shopmanager.activity.bills.presenter.AllocateDetailPresenter;
import com.quavavia.shopmanager.activity.bills.presenter.AllocateGoodsListPresenter;
import com.quavavia.shopmanager.activity.main.enums.RoleAuthEnum;
import com.quavavia.shopmanager.adapter.AllocateDetailGoodsAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.model.UserModel;
import com.quavavia.shopmanager.utils.ResourceUtils;

public class AllocateDetailActivity extends BaseBillsDefineDetailActivity {
    @Override
    protected void initTitleBarMore() {
        super.initTitleBarMore();
        // The more-menu icon (modify or delete) appears only while the order is UN_FIRM; for every
        // other status the right area is hidden.
        if (AllocateStatuEnum.UN_FIRM.value == mOrderModel.order_status) {
            mBaseView.setRightIcon(R.mipmap.tab_icon_more);
            mBaseView.registerRightAreaListener(setOnClickPopListener());
        } else {
            mBaseView.hideRightArea();
        }
    }

    @Override
    protected void initDataMore() {
        // Fills the presenter and adapter fields that the base detail screen declares, using the
        // allocate-specific types.
        mDetailPresenter = new AllocateDetailPresenter(this, this, TAG);
        mPresenter = new AllocateGoodsListPresenter(this, this, TAG);
        mAdapter = new AllocateDetailGoodsAdapter(this);
    }

    @Override
    protected void updateView() {
        super.updateView();
        mBillsDetailHeaderBinding.tvTwo.setVisibility(View.VISIBLE);
        // For ALLOCATE_OUT orders, tvOne shows the receiving shop and tvTwo the sending shop; for
        // any other type the two lines swap, so tvOne shows the sending shop.
        if (AllocateTypeEnum.ALLOCATE_OUT.value == mOrderModel.order_type) {
            mBillsDetailHeaderBinding.tvOne.setText(ResourceUtils.getStringAsId(R.string
                            .allocate_in_label,
                    mOrderModel.to_shop_name));
            mBillsDetailHeaderBinding.tvTwo.setText(ResourceUtils.getStringAsId(R.string
                            .allocate_out_label,
                    mOrderModel.from_shop_name));
        } else {
            mBillsDetailHeaderBinding.tvOne.setText(ResourceUtils.getStringAsId(R.string
                            .allocate_out_label,
                    mOrderModel.from_shop_name));
            mBillsDetailHeaderBinding.tvTwo.setText(ResourceUtils.getStringAsId(R.string
                            .allocate_in_label,
                    mOrderModel.to_shop_name));
        }
        mBillsDetailHeaderBinding.tvStatus.setText(AllocateStatuEnum.getTypeEnum
                (mOrderModel.order_status).getKey());
        mBillsDetailHeaderBinding.tvOperaPerson.setVisibility(View.GONE);
        // The order is unconfirmed and was sent from the user's own shop, so the user can confirm
        // it. The confirm button is greyed and disabled when UserModel.isHasAuth returns false for
        // the ALLOCATE and ALLOCATE_OUT permissions.
        if (AllocateStatuEnum.UN_FIRM.value == mOrderModel.order_status &&
                mOrderModel.from_shop_id == AppApplication.getInstance().mUserModel.mShop.shop_id) {// 自己创建的待确认完成或删除
            mBillsButtomBinding.llv.setVisibility(View.VISIBLE);
            mBillsButtomBinding.btnRight.setText(R.string.firm_allocate);
            if (!UserModel.isHasAuth(RoleAuthEnum.ALLOCATE, RoleAuthEnum.ALLOCATE_OUT,
                    AppApplication.getInstance().mUserModel)) {
                mBillsButtomBinding.btnRight.setBackgroundColor(getResources().getColor(R.color.gray));
                mBillsButtomBinding.btnRight.setEnabled(false);
            }
            mBillsDetailHeaderBinding.tvOperaPerson.setVisibility(View.VISIBLE);
            mBillsDetailHeaderBinding.tvOperaPerson.setText(ResourceUtils.getStringAsId(R.string
                    .create_person, mOrderModel.create_user));
        } else if (AllocateStatuEnum.WAITING.value == mOrderModel.order_status && mOrderModel
                .to_shop_id == AppApplication.getInstance().mUserModel.mShop.shop_id) {// 待入库，完成入库或拒绝入库
            mBillsButtomBinding.llv.setVisibility(View.VISIBLE);
            mBillsButtomBinding.btnLeft.setVisibility(View.VISIBLE);
            mBillsButtomBinding.btnLeft.setText("拒绝");
            mBillsButtomBinding.btnRight.setText("确认入库");
        } else {
            // In every other case the bottom bar is hidden. Head-shop users see both the creator
            // and the confirming user; other users see only the creator.
            mBillsButtomBinding.llv.setVisibility(View.GONE);
            mBillsDetailHeaderBinding.tvOperaPerson.setVisibility(View.VISIBLE);
            if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
                mBillsDetailHeaderBinding.tvOperaPerson.setText(ResourceUtils.getStringAsId(R
                                .string
                                .create_person_firm_person, mOrderModel.create_user,
                        mOrderModel.sure_user));
            } else {
                mBillsDetailHeaderBinding.tvOperaPerson.setText(ResourceUtils.getStringAsId(R
                                .string
                                .create_person, mOrderModel.create_user));
            }
        }
        // Runs after the branches above have set the right button's text and enabled state.
        setAuth(mBillsButtomBinding.btnRight);
    }

    /**
     * For users outside the head shop, every view passed in goes to authController in PROMPT mode;
     * both status branches make the same call. Head-shop users skip this step.
     */
    protected void setAuth(View... views) {
        if (!AppApplication.getInstance().mUserModel.isHeaderShop()) {
            if (AllocateStatuEnum.UN_FIRM.value == mOrderModel.order_status) {
                AppApplication.getInstance().authController(null, null, AuthOperaEnum.PROMPT,
                        views);
            } else {
                AppApplication.getInstance().authController(null, null, AuthOperaEnum.PROMPT,
                        views);
            }
        }
    }

    /**
     * 初始化弹框
     */
    @Override
    protected void initPopuWindow() {
        super.initPopuWindow();
        // Applies the same auth handling to the views that the popup adapter returns for its first
        // two positions.
        setAuth(mPopuView.getPopuAdater().getView(0, null, null));
        setAuth(mPopuView.getPopuAdater().getView(1, null, null));
    }

    /**
     * 按钮处理
     */
    public void onClickButtonRight(View view) {
        // updateView shows the bottom bar only for a sending-side UN_FIRM order or a
        // receiving-side WAITING order. A right click therefore confirms the dispatch in the first
        // case and completes the receipt otherwise.
        if (AllocateStatuEnum.UN_FIRM.value == mOrderModel.order_status) {
            openDialog(allocateListener(BillsOperaEnum.ALLOCATE_FIRM), "确认调出?");
        } else {
            openDialog(allocateListener(BillsOperaEnum.ALLOCATE_FINISH), "确认调入?");
        }
    }

    public void onClickButtonLeft(View view) {
        // The left button is only made visible for WAITING orders; this check also stops a reject
        // from being sent in any other status.
        if (AllocateStatuEnum.WAITING.value == mOrderModel.order_status) {
            openDialog(allocateListener(BillsOperaEnum.ALLOCATE_REJECT), "确认拒绝?");
        }
    }

    /**
     * Closes the dialog before sending the operation with this order's id. The outcome comes back
     * through billsOperaSuccessUpdateUI or billsOperaFailUpdateUI.
     */
    private View.OnClickListener allocateListener(final BillsOperaEnum status) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommonDialog.dismiss();
                mOperaPresenter.opeara(mOrderModel.order_id, status);
            }
        };
    }

    /**
     * 调用父类，初始化popu数据
     */
    @Override
    protected IEnum[] getOperaEnums() {
        return BillsOperaEnum.getAllocateEnums();
    }

    @Override
    public void onItemClcik(IEnum iEnum) {
        mOptPop.dismiss();
        // Modify reopens the save screen with the whole order as the "order" extra, under
        // REQUEST_BILLS_MODIFY. Delete first asks for confirmation.
        if (iEnum.equals(BillsOperaEnum.ALLOCATE_MODIFY)) {
            Intent intent = new Intent(this, AllocateSaveActvity.class);
            intent.putExtra("order", mOrderModel);
            startActivityForResult(intent, Constant.REQUEST_BILLS_MODIFY);
        } else if (iEnum.equals(BillsOperaEnum.ALLOCATE_DELETE)) {
            // 删除订单
            openDialog(deleteListener(), ResourceUtils.getStringAsId(R.string.firm_delete_allocate));
        }
    }

    private View.OnClickListener deleteListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommonDialog.dismiss();
                mOperaPresenter.opeara(mOrderModel.order_id, BillsOperaEnum.ALLOCATE_DELETE);
            }
        };
    }

    /**
     * A failed operation leaves the screen and the order model unchanged here.
     */
    @Override
    public void billsOperaFailUpdateUI(IEnum iEnum) {

    }

    @Override
    public void billsOperaSuccessUpdateUI(IEnum iEnum) {
        super.billsOperaSuccessUpdateUI(iEnum);
        ToastUtils.show(mOperaPresenter.getIModel().getMsg());
        // Every handled operation sets RESULT_OK. Delete also closes the screen; the other three
        // only change the local status, for example FIRM moves UN_FIRM to WAITING and FINISH moves
        // WAITING to FINISHED.
        if (BillsOperaEnum.ALLOCATE_DELETE.equals(iEnum)) {
            setResult(Activity.RESULT_OK);
            finish();
        } else if (BillsOperaEnum.ALLOCATE_FIRM.equals(iEnum)) {
            setResult(Activity.RESULT_OK);
            mOrderModel.order_status = AllocateStatuEnum.WAITING.value;
        } else if (BillsOperaEnum.ALLOCATE_REJECT.equals(iEnum)) {
            setResult(Activity.RESULT_OK);
            mOrderModel.order_status = AllocateStatuEnum.REJECTED.value;
        } else if (BillsOperaEnum.ALLOCATE_FINISH.equals(iEnum)) {
            setResult(Activity.RESULT_OK);
            mOrderModel.order_status = AllocateStatuEnum.FINISHED.value;
        }
    }

}
