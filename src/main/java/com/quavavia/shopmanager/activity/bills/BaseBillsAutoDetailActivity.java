/*
 * Abstract detail screen for automatically generated purchase bills, filling in the base detail
 * screen's hooks with purchase presenters and the purchase adapter. updateView and setAuth draw
 * the header, the bottom buttons and their permissions from order_status. The two buttons act by
 * status: the left one refuses after a confirmation dialog or opens goods checking, and the right
 * one confirms or starts receiving goods. Receiving reuses the list presenter with a sale-price
 * flag, so the next list callback opens the receiving screen or receives directly instead of
 * refreshing the list, and both list callbacks clear that flag. A successful operation sets
 * RESULT_OK, changes order_status locally and redraws, without reloading from the server.
 */
package com.quavavia.shopmanager.activity.bills;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.common.lib.utils.DensityUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.AuthOperaEnum;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.bills.enums.BillsOperaEnum;
import com.quavavia.shopmanager.activity.bills.enums.PurchaseOnlineGenerationStautsEnum;
import com.quavavia.shopmanager.activity.bills.presenter.PurchaseDetailPresenter;
import com.quavavia.shopmanager.activity.bills.presenter.PurchaseGoodsListPresenter;
import com.quavavia.shopmanager.activity.main.enums.RoleAuthEnum;
import com.quavavia.shopmanager.adapter.PurchaseDetailGoodsApdater;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.utils.ResourceUtils;

import java.util.ArrayList;

/**
 * 单据列表自动化单据 - 详情基类
 */
public abstract class BaseBillsAutoDetailActivity extends BaseBillDetailsActivity {

    // =========初始化=========

    @Override
    protected void initTitleBarMore() {
        // The check-result entry appears only when the order has been checked and is FINISHED; the
        // center title's right margin is widened to 160dp to make room for it.
        if (mOrderModel.is_check && PurchaseOnlineGenerationStautsEnum.FINISHED.value == mOrderModel.order_status) {
            // 已验货且已完成时显示查看验货结果
            mBaseView.setRightTitle(R.string.find_check_result);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBaseView.getHeaderView().getCenterView().getLayoutParams();
            layoutParams.rightMargin = DensityUtils.dip2px(this, 160.0f);
            mBaseView.getHeaderView().getCenterView().setLayoutParams(layoutParams);

            mBaseView.registerRightAreaListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the check-result screen with the current order.
                    Intent intent = new Intent(BaseBillsAutoDetailActivity.this, PurchaseCheckResultActivity.class);
                    intent.putExtra("order", mOrderModel);
                    startActivity(intent);
                }
            });
        } else {
            // Every other status hides the right area entirely.
            mBaseView.hideRightArea();
        }
    }

    @Override
    protected void initDataMore() {
        // These must exist before the base class's initView attaches the adapter and before
        // loadNetData uses the presenters.
        mDetailPresenter = new PurchaseDetailPresenter(this, this, TAG);
        mPresenter = new PurchaseGoodsListPresenter(this, this, TAG);

        mAdapter = new PurchaseDetailGoodsApdater(this);
    }

    // =========视图=========

    /* (non-Javadoc)
     * @see com.quavavia.shopmanager.activity.bills.BaseBillDetailsActivity#updateView()
     */
    @Override
    protected void updateView() {
        // The header shows the order, the supplier line and the status text taken from the enum
        // key for order_status.
        mBillsDetailHeaderBinding.setOrder(mOrderModel);
        mBillsDetailHeaderBinding.tvOne.setText(ResourceUtils.getStringAsId(R.string.supplier_label, mOrderModel.supplier_name));
        mBillsDetailHeaderBinding.tvStatus.setText(PurchaseOnlineGenerationStautsEnum.getTypeEnum(mOrderModel.order_status).getKey());
        // The adapter is given the status and redrawn, so its rows follow the current status.
        mAdapter.setOrderStatus(mOrderModel.order_status);
        mAdapter.notifyDataSetChanged();

        // The prompt and divider are reset each time so a status change away from WAITING restores
        // them; tvOperaPerson is not reset here.
        mBillsDetailHeaderBinding.tvPrompt.setVisibility(View.GONE);
        mBillsDetailHeaderBinding.divider.llv.setVisibility(View.VISIBLE);
        // UN_FIRM: the left button becomes a red refuse button and the right one a confirm button.
        if (PurchaseOnlineGenerationStautsEnum.UN_FIRM.value == mOrderModel.order_status) {
            mBillsButtomBinding.llv.setVisibility(View.VISIBLE);

            mBillsButtomBinding.btnLeft.setBackgroundColor(ResourceUtils.getColorAsId(R.color.danger));
            mBillsButtomBinding.btnLeft.setText(R.string.refuse);

            mBillsButtomBinding.btnRight.setText(R.string.confirm2);
        } else if (PurchaseOnlineGenerationStautsEnum.WAITING.value == mOrderModel.order_status) {
            // WAITING: no buttons; the prompt text is shown and the header divider hidden.
            mBillsButtomBinding.llv.setVisibility(View.GONE);
            mBillsDetailHeaderBinding.tvPrompt.setVisibility(View.VISIBLE);
            mBillsDetailHeaderBinding.divider.llv.setVisibility(View.GONE);
        } else if (PurchaseOnlineGenerationStautsEnum.DISTRIBUTION.value == mOrderModel.order_status) {
            // DISTRIBUTION: the left button's label depends on is_check, and the right button
            // becomes firm input.
            mBillsButtomBinding.llv.setVisibility(View.VISIBLE);

            mBillsButtomBinding.btnLeft.setBackgroundColor(ResourceUtils.getColorAsId(R.color.warning));
            if (mOrderModel.is_check) {
                mBillsButtomBinding.btnLeft.setText(R.string.purchase_check);
            } else {
                mBillsButtomBinding.btnLeft.setText(R.string.purchase_un_check);
            }

            mBillsButtomBinding.btnRight.setText(R.string.firm_input);

        } else if (PurchaseOnlineGenerationStautsEnum.CANCEL.value == mOrderModel.order_status
                || PurchaseOnlineGenerationStautsEnum.REFUSE.value == mOrderModel.order_status) {
            // Cancelled and refused orders show no buttons.
            mBillsButtomBinding.llv.setVisibility(View.GONE);
        } else if (PurchaseOnlineGenerationStautsEnum.FINISHED.value == mOrderModel.order_status) {
            // FINISHED: no buttons; the header shows who put the goods in, from input_user.
            mBillsButtomBinding.llv.setVisibility(View.GONE);
            mBillsDetailHeaderBinding.tvOperaPerson.setVisibility(View.VISIBLE);
            mBillsDetailHeaderBinding.tvOperaPerson.setText(ResourceUtils.getStringAsId(R.string.put_person, mOrderModel.input_user));
        }

        // Permissions are applied after the buttons are set up, so they act on the final button
        // state.
        setAuth();
    }

    /**
     * 设置权限
     */
    protected void setAuth() {

        // 总部权限
        if (!AppApplication.getInstance().mUserModel.isHeaderShop()) {

            // Only non-head-office users get a permission check on both buttons; DISTRIBUTION
            // checks the purchase-module firm-input right, and other statuses pass null module and
            // right.
            View[] views = new View[]{
                    mBillsButtomBinding.btnLeft,
                    mBillsButtomBinding.btnRight,
            };

            if (PurchaseOnlineGenerationStautsEnum.DISTRIBUTION.value == mOrderModel.order_status) {
                AppApplication.getInstance().authController(RoleAuthEnum.PURCHASE_MODULE, RoleAuthEnum.FIRM_INPUT
                        , AuthOperaEnum.PROMPT, views);
            } else {
                AppApplication.getInstance().authController(null, null
                        , AuthOperaEnum.PROMPT, views);

            }
        }
    }

    // =========按钮点击操作=========

    public void onClickButtonLeft(View view) {
        // UN_FIRM: the dialog is created once and reused; it has a single button that closes it
        // and sends PURCHASE_REFUSE.
        if (PurchaseOnlineGenerationStautsEnum.UN_FIRM.value == mOrderModel.order_status) {
            if (mCommonDialog == null) {
                initDialog();
            }

            mCommonDialog.hideSecondaryButton();

            mCommonDialog.getImageView().setImageResource(R.mipmap.function_img_remind);

            mCommonDialog.getTextView().setText(R.string.refuse_prompt);

            mCommonDialog.getPrimaryButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCommonDialog.dismiss();

                    mOperaPresenter.opeara(mOrderModel.order_id, BillsOperaEnum.PURCHASE_REFUSE);
                }
            });

            mCommonDialog.show();
        } else if (PurchaseOnlineGenerationStautsEnum.DISTRIBUTION.value == mOrderModel.order_status) {
            // 验货
            Intent intent = new Intent(this, PurchaseCheckFragmentActivity.class);
            // DISTRIBUTION: the check screen is started for REQUEST_CHECK, and on RESULT_OK the
            // base class reloads the detail and list.
            intent.putExtra("order", mOrderModel);
            startActivityForResult(intent, Constant.REQUEST_CHECK);
        }
    }

    public void onClickButtonRight(View view) {
        // UN_FIRM confirms right away without a dialog. DISTRIBUTION sets the sale-price flag and
        // loads page 1, so the reply is handled as the receiving step in
        // loadBillsGoodsListSuccessUpdateUI.
        if (PurchaseOnlineGenerationStautsEnum.UN_FIRM.value == mOrderModel.order_status) {
            // 确认
            mOperaPresenter.opeara(mOrderModel.order_id, BillsOperaEnum.PURCHASE_FIRM);
        } else if (PurchaseOnlineGenerationStautsEnum.DISTRIBUTION.value == mOrderModel.order_status) {
            // 收货
            mPresenter.setIsSalePrice(true);
            // 获取售价数据
            mPresenter.load(1, mOrderModel.order_id);
        }
    }

    // =========回调=========

    @Override
    public void loadBillsGoodsListSuccessUpdateUI() {
        // A set flag means this reply belongs to the receiving step, so it is cleared first and
        // the shown list is not touched. With data, the receiving screen opens for REQUEST_INPUT;
        // without data, PURCHASE_INPUT is sent directly.
        if (mPresenter.getIsSalePrice()) {
            mPresenter.setIsSalePrice(null);
            if (mPresenter.getIModel().getData() != null) {
                // Only the first page of goods is passed, along with has_more, so the receiving
                // screen knows more goods exist.
                ArrayList<GoodsModel> goodsModels = (ArrayList<GoodsModel>) ((ListModel) mPresenter.getIModel().getData()).list;
                // 收货跳转到收货页面
                Intent intent = new Intent(this, PurchasePutActivity.class);
                intent.putExtra("order", mOrderModel);
                intent.putExtra("googds_key", goodsModels);
                intent.putExtra("has_more_key", ((ListModel) mPresenter.getIModel().getData()).has_more);
                startActivityForResult(intent, Constant.REQUEST_INPUT);
            } else {
                // 直接收货操作
                mOperaPresenter.opeara(mOrderModel.order_id, BillsOperaEnum.PURCHASE_INPUT);
            }

        } else {
            super.loadBillsGoodsListSuccessUpdateUI();
        }
    }

    @Override
    public void loadBillsGoodsListFailUpdateUI() {
        // A failed receiving load only clears the flag and leaves the recycler view's refresh
        // state alone.
        if (mPresenter.getIsSalePrice()) {
            mPresenter.setIsSalePrice(null);
        } else {
            super.loadBillsGoodsListFailUpdateUI();
        }
    }

    @Override
    public void billsOperaSuccessUpdateUI(IEnum type) {
        // RESULT_OK tells the caller that the order changed.
        ToastUtils.show(mOperaPresenter.getIModel().getMsg());

        setResult(RESULT_OK);

        // Instead of the base class's reload, the status is set locally: refuse to REFUSE, cancel
        // to CANCEL, firm to WAITING and input to FINISHED; updateView then redraws the header and
        // buttons.
        if (BillsOperaEnum.PURCHASE_REFUSE.equals(type)) {
            mOrderModel.order_status = PurchaseOnlineGenerationStautsEnum.REFUSE.value;
        } else if (BillsOperaEnum.PURCHASE_CANCEL.equals(type)) {
            mOrderModel.order_status = PurchaseOnlineGenerationStautsEnum.CANCEL.value;
        } else if (BillsOperaEnum.PURCHASE_FIRM.equals(type)) {
            mOrderModel.order_status = PurchaseOnlineGenerationStautsEnum.WAITING.value;
        } else if (BillsOperaEnum.PURCHASE_INPUT.equals(type)) {
            mOrderModel.order_status = PurchaseOnlineGenerationStautsEnum.FINISHED.value;
        }
        // 刷新
        updateView();
    }

    @Override
    public void billsOperaFailUpdateUI(IEnum type) {

    }
}
