/*
 * Creates or edits a refund bill. The screen shows a title with a select-supplier action, the
 * goods list inherited from the base save screen, and a bottom bar with the supplier name, total
 * count and amount. Suppliers are picked on SelectSupplierBillsActivity, which receives the whole
 * order and returns a replacement. save sends the order, the current goods and the deleted goods
 * through RefundSavePresenter. On success an edit returns RESULT_OK, while a new bill opens the
 * refund list.
 */
package com.quavavia.shopmanager.activity.bills;

import android.content.Intent;
import android.view.View;

import com.common.lib.utils.AppUtils;
import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.bills.IView.IBillsSaveView;
import com.quavavia.shopmanager.activity.bills.enums.BillsGoodsTypeEnum;
import com.quavavia.shopmanager.activity.bills.presenter.RefundGoodsListPresenter;
import com.quavavia.shopmanager.activity.bills.presenter.RefundSavePresenter;
import com.quavavia.shopmanager.adapter.RefundGoodsAdapter;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;

public class RefundSaveActivity extends BaseSaveBillsActvity implements IBillsSaveView {

    private RefundSavePresenter mRefundSavePresenter;

    @Override
    protected void initTitleBar() {
        // A non-empty order means an existing bill is being edited; a new one gets a "no supplier
        // selected" name so the bottom bar shows text.
        if (mOrderModel.isNotEmpty()) {
            //修改状态
            mBaseView.setCenterText(R.string.modify_refund);
        } else {
            //新增状态
            mBaseView.setCenterText(R.string.add_refund);
            mOrderModel.supplier_name = ResourceUtils.getStringAsId(R.string.un_select_supplier);
        }
        mBaseView.setRightTitle(R.string.select_supplier);
        mBaseView.registerRightAreaListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RefundSaveActivity.this, SelectSupplierBillsActivity.class);
                // The whole order goes out under "order", and onActivityResult reads the returned
                // order back under the same key.
                intent.putExtra("order", mOrderModel);
                startActivityForResult(intent, Constant.REQUEST_SELECT_SUPPLIER);
                AppUtils.bottomEnterAnim(RefundSaveActivity.this);
            }
        });
        updateBottomUI();
    }


    @Override
    protected void initMore() {
        // mPresenter loads the refund goods; mRefundSavePresenter handles only the save request.
        mPresenter = new RefundGoodsListPresenter(this, this, TAG);
        mRefundSavePresenter = new RefundSavePresenter(this, this, TAG);
        mAdapter = new RefundGoodsAdapter(this);
    }

    @Override
    protected void setRedirectTarget(Intent intent) {
        intent.setClass(this, RefundEditGoodsActivity.class);
        // Goods opened from this list go to the editor in edit mode rather than add mode.
        intent.putExtra("is_edit_key", true);
    }

    @Override
    protected void setBillsGoodsSearchIntent(Intent intent) {
        intent.putExtra("bills_type", BillsGoodsTypeEnum.REFUND.value);
    }

    @Override
    protected void updateBottomUI() {
        mBillsButtomBinding.tvName.setText(mOrderModel.supplier_name);
        // Count and amount pass through FormatUtils and are placed into HTML label strings before
        // display.
        mBillsButtomBinding.tvNum.setText(StringUtils.fromHtml(ResourceUtils.getStringAsId(R.string.bills_num_label, FormatUtils.getFormat(mOrderModel.total_num))));
        mBillsButtomBinding.totalPrice.setText(StringUtils.fromHtml(ResourceUtils.getStringAsId(R.string.bills_total_price_label, FormatUtils.getFormat(mOrderModel.amount))));
    }

    @Override
    protected BillsGoodsTypeEnum getBillsType() {
        return BillsGoodsTypeEnum.REFUND;
    }

    public void save(View view) {
        // A null or empty goods list shows a toast and sends no save request.
        if (mAdapter.getDataList() == null || mAdapter.getDataList().isEmpty()) {
            ToastUtils.show(R.string.add_least_one_data);
        } else {
            mRefundSavePresenter.save(mOrderModel, mAdapter.getDataList(), mDeleteGoodsModels);
        }

    }

    @Override
    public void saveBillsSaveSuccessUpdateUI() {
        ToastUtils.show(mRefundSavePresenter.getIModel().getMsg());
        // An edit hands the original intent back with RESULT_OK; a new bill instead starts the
        // refund list. Both cases then close this screen.
        if (mOrderModel.isNotEmpty()) setResult(RESULT_OK, getIntent());
        else {
            Intent intent = new Intent(this, RefundListActivity.class);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void saveBillsSaveFailUpdateUI() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case Constant.REQUEST_SELECT_SUPPLIER:
                    mHasDataChange = true;
                    // The returned order replaces mOrderModel as a whole, and mHasDataChange marks
                    // the bill as modified.
                    mOrderModel = (OrderModel) data.getSerializableExtra("order");
                    updateBottomUI();
                    break;
            }
        }
    }
}
