/*
 * Runs the purchase inspection screen for one order: the order is read from the launching intent,
 * then two PurchaseCheckGoodsFragment instances are built from it, one listing unchecked goods and
 * one listing checked goods. The title bar search goes to whichever list the radio group shows,
 * and a second header icon opens the scan-to-check screen for the same order. Confirming stock-in
 * first asks for confirmation if the unchecked list still holds goods, then asks the presenter to
 * run the stock-in. On success the presenter's message is shown, RESULT_OK is set and the screen
 * closes.
 */
package com.quavavia.shopmanager.activity.bills;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.BaseGoodsOperaListActivity;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.bills.IView.IBillsOperaView;
import com.quavavia.shopmanager.activity.bills.enums.BillsOperaEnum;
import com.quavavia.shopmanager.activity.bills.enums.PurchaseCheckTypeEnum;
import com.quavavia.shopmanager.activity.bills.fragment.PurchaseCheckGoodsFragment;
import com.quavavia.shopmanager.activity.bills.presenter.BillsOperaPresenter;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.widget.CommonDialog;

/**
 * 采购验货商品列表
 */
public class PurchaseCheckFragmentActivity extends BaseGoodsOperaListActivity implements IBillsOperaView {

    private OrderModel mOrder;
    private CommonDialog mCommonDialog;
    private BillsOperaPresenter mOperaPresenter;

    @Override
    protected void initMoreData() {
        // The order comes in as a Serializable extra under "order" and is passed on to both
        // fragments, the scan screen and the stock-in request.
        mOrder = (OrderModel) getIntent().getSerializableExtra("order");
        mOperaPresenter = new BillsOperaPresenter(this, this, TAG);
    }

    @Override
    protected void initFraments() {
        //未验货商品列表Fragment
        mUnDoFragment = new PurchaseCheckGoodsFragment();
        // initFraments reads mOrder, so it holds null here unless initMoreData has already set it.
        Bundle unChekBundle = new Bundle();
        unChekBundle.putSerializable("order", mOrder);
        // Both fragments use the same class and the same order; only this enum value decides which
        // half of the goods each one lists.
        unChekBundle.putSerializable("enum_key", PurchaseCheckTypeEnum.UN_CHECK);
        mUnDoFragment.setArguments(unChekBundle);

        //已验货商品列表Fragment
        mDoFragment = new PurchaseCheckGoodsFragment();
        Bundle checkBundle = new Bundle();
        checkBundle.putSerializable("order", mOrder);
        checkBundle.putSerializable("enum_key", PurchaseCheckTypeEnum.CHECKED);
        mDoFragment.setArguments(checkBundle);
    }

    @Override
    protected void initMoreView() {
        mBillsButtomBinding.btnLeft.setText(R.string.save);
        mBillsButtomBinding.btnRight.setText(R.string.firm_input);
    }

    @Override
    public void initTitleBar() {
        mBaseView.setCenterText(R.string.check_put);
        mBaseView.setRightIcon(R.mipmap.tab_icon_search);
        mBaseView.registerRightAreaListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left radio button stands for the unchecked list, so the search goes to the
                // fragment of the tab being shown.
                if (mViewRadioGroupBinding.rbLeft.isChecked()) {
                    mUnDoFragment.searchData(ResourceUtils.getStringAsId(R.string.goods_search));
                } else {
                    mDoFragment.searchData(ResourceUtils.getStringAsId(R.string.goods_search));
                }
            }
        });

        // A second header icon opens the scan-based check screen for the same order.
        mBaseView.getHeaderView().getRight2ImageView().setVisibility(View.VISIBLE);
        mBaseView.getHeaderView().getRight2ImageView().setImageResource(R.mipmap.cangku_icon_qrcode);
        mBaseView.getHeaderView().getRight2ImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PurchaseCheckFragmentActivity.this, BillsCaptureCheckGoodsActivity.class);
                intent.putExtra("order", mOrder);
                startActivity(intent);
            }
        });
    }

    /**
     * 点击左边按钮 （保存）
     * 只返回列表
     *
     * @param view
     */
    public void onClickButtonLeft(View view) {
        finish();
    }

    /**
     * 点击右边按钮（确认入库）
     * 如果有未验货商品，询问是否强制入库
     * 全部都已验货直接入库
     *
     * @param view
     */
    public void onClickButtonRight(View view) {
        // The unchecked list's total decides the path: with 3 unchecked goods the confirmation
        // dialog appears, with 0 the stock-in request goes out at once.
        if (mUnDoFragment.getTotalNum() > 0) {   //有未做完的商品
            // The dialog is built on the first tap that needs it and reused on later taps.
            if (mCommonDialog == null) {
                initDialog();
            }
            mCommonDialog.show();
        } else {  //所有商品的都已验货
            input();
        }
    }

    private void initDialog() {
        mCommonDialog = CommonDialog.show(this, ResourceUtils.getStringAsId(R.string.has_un_check_goods));
        mCommonDialog.getImageView().setImageResource(R.mipmap.function_img_remind);
        mCommonDialog.getSecondaryButton().setText(R.string.firm_input);
        mCommonDialog.getPrimaryButton().setText(R.string.click_error);
        // Only the secondary button is given a listener here: it closes the dialog and forces the
        // stock-in despite the unchecked goods.
        mCommonDialog.getSecondaryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCommonDialog.dismiss();
                input();
            }
        });
    }

    private void input() {
        // Only the order id and the PURCHASE_INPUT operation go to the presenter, which was given
        // this activity as its view when it was created.
        mOperaPresenter.opeara(mOrder.order_id, BillsOperaEnum.PURCHASE_INPUT);
    }

    @Override
    public void billsOperaSuccessUpdateUI(IEnum iEnum) {
        ToastUtils.show(mOperaPresenter.getIModel().getMsg());
        // RESULT_OK tells a caller that started this screen for a result that the stock-in went
        // through.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void billsOperaFailUpdateUI(IEnum iEnum) {

    }

}
