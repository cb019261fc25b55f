/*
 * Creates a new purchase order or edits an existing one, filling in the purchase-specific pieces
 * of BaseSaveBillsActvity: presenters, adapter, title bar, bottom summary and target screens.
 * mOrderModel.isNotEmpty() picks the mode. An existing order gets the modify title and, once
 * saved, hands RESULT_OK back to its caller. A new order gets a placeholder supplier name and,
 * once saved, opens PurchaseListActivity. Choosing a supplier opens SelectSupplierBillsActivity
 * with the order and replaces mOrderModel with the one it returns.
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
import com.quavavia.shopmanager.activity.bills.presenter.PurchaseGoodsListPresenter;
import com.quavavia.shopmanager.activity.bills.presenter.PurchaseSavePresenter;
import com.quavavia.shopmanager.adapter.PurchaseGoodsAdapter;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;

public class PurchaseSaveActivity extends BaseSaveBillsActvity implements IBillsSaveView {
    private PurchaseSavePresenter mPurchaseSavePresenter;

    @Override
    protected void initTitleBar() {
        if (mOrderModel.isNotEmpty()) {
            mBaseView.setCenterText(R.string.modify_purchase);
        } else {
            mBaseView.setCenterText(R.string.add_purchase);
            // A new order has no supplier yet, so the "unselected" text fills the bottom bar's
            // name field until one is picked.
            mOrderModel.supplier_name = ResourceUtils.getStringAsId(R.string.un_select_supplier);
        }
        mBaseView.setRightTitle(R.string.select_supplier);
        mBaseView.registerRightAreaListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PurchaseSaveActivity.this, SelectSupplierBillsActivity.class);
                // The whole order is sent so the selection screen can return an updated copy under
                // the same "order" key.
                intent.putExtra("order", mOrderModel);
                startActivityForResult(intent, Constant.REQUEST_SELECT_SUPPLIER);
                AppUtils.bottomEnterAnim(PurchaseSaveActivity.this);
            }
        });
        // Called after the supplier name is set so the bottom bar shows it from the start.
        updateBottomUI();
        registerListener();
    }

    @Override
    protected void initMore() {
        // Creates the presenter and adapter fields used by the shared bills code, which is why
        // they are built here rather than in the base class.
        mPresenter = new PurchaseGoodsListPresenter(this, this, TAG);
        mPurchaseSavePresenter = new PurchaseSavePresenter(this, this, TAG);
        mAdapter = new PurchaseGoodsAdapter(this);
    }

    private void registerListener() {
        mSearchHeaderBinding.tvAdd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                add(view);
            }
        });
    }

    @Override
    protected void setRedirectTarget(Intent intent) {
        intent.setClass(this, PurchaseAddGoodsActivity2.class);
        // Marks the opened add-goods screen as editing an existing line; add() opens the same
        // screen without this flag.
        intent.putExtra("is_edit_key", true);
    }

    @Override
    protected void setBillsGoodsSearchIntent(Intent intent) {
        intent.putExtra("bills_type", BillsGoodsTypeEnum.PURCHASE.value);
    }

    @Override
    protected void updateBottomUI() {
        // The bottom bar shows the supplier, the total quantity and the amount, both formatted by
        // FormatUtils and placed into HTML-styled labels.
        mBillsButtomBinding.tvName.setText(mOrderModel.supplier_name);
        mBillsButtomBinding.tvNum.setText(StringUtils.fromHtml(ResourceUtils.getStringAsId(R.string.bills_num_label,
                FormatUtils.getFormat(mOrderModel.total_num))));
        mBillsButtomBinding.totalPrice.setText(StringUtils.fromHtml(ResourceUtils.getStringAsId(R.string.bills_total_price_label,
                FormatUtils.getFormat(mOrderModel.amount))));
    }

    @Override
    protected BillsGoodsTypeEnum getBillsType() {
        return BillsGoodsTypeEnum.PURCHASE;
    }

    public void add(View view) {
        Intent intent = new Intent(this, PurchaseAddGoodsActivity2.class);
        startActivity(intent);
    }


    public void save(View view) {
        // A null or empty goods list is rejected. Removed goods are passed along in
        // mDeleteGoodsModels so the save covers deletions too.
        if (mAdapter.getDataList() == null || mAdapter.getDataList().isEmpty()) {
            ToastUtils.show(R.string.add_least_one_data);
        } else {
            mPurchaseSavePresenter.save(mOrderModel, mAdapter.getDataList(), mDeleteGoodsModels);
        }
    }

    @Override
    public void saveBillsSaveSuccessUpdateUI() {
        ToastUtils.show(mPurchaseSavePresenter.getIModel().getMsg());
        //如果是修改,则提交后关闭此页面返回之前界面。 否则开启进货列表页再关闭此页面。
        if (mOrderModel.isNotEmpty()) {
            // The launching intent is returned unchanged, which is only a signal that the order
            // was modified.
            setResult(RESULT_OK, getIntent());
        } else {
            Intent intent = new Intent(this, PurchaseListActivity.class);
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
        // Only a completed selection is handled; a cancelled supplier choice leaves the order as
        // it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case Constant.REQUEST_SELECT_SUPPLIER:
                    // The order counts as changed, and mOrderModel is replaced by the returned
                    // copy that carries the chosen supplier.
                    mHasDataChange = true;
                    mOrderModel = (OrderModel) data.getSerializableExtra("order");
                    updateBottomUI();
                    break;

                default:
                    break;
            }
        }
    }

}
