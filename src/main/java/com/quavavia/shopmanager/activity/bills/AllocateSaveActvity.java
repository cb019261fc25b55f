/*
 * Builds the screen for creating or modifying a stock-allocation bill between two shops.
 * initTitleBar picks the mode from mOrderModel. An existing order is edited in place. A new order
 * must get its shops from SelectAllocateShopActivity, which opens at once for head-shop users and
 * from the right title area for everyone else. The chosen shops come back through
 * onActivityResult, which replaces mOrderModel and redraws the bottom bar. save checks the goods
 * and both shop ids, then hands the order, the goods list and the deleted goods to
 * AllocateSavePresenter, whose success callback closes the screen.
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
import com.quavavia.shopmanager.activity.bills.presenter.AllocateGoodsListPresenter;
import com.quavavia.shopmanager.activity.bills.presenter.AllocateSavePresenter;
import com.quavavia.shopmanager.adapter.AllocateGoodsAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;

public class AllocateSaveActvity extends BaseSaveBillsActvity implements IBillsSaveView {

    private AllocateSavePresenter mAllocateSavePresenter;

    @Override
    protected void initTitleBar() {

        if (mOrderModel.isNotEmpty()) {
            mBaseView.setCenterText(R.string.modify_allocate);
        } else {
            mBaseView.setCenterText(R.string.add_allocate);
            // Placeholder shop name, shown in the bottom bar until a shop selection comes back.
            mOrderModel.to_shop_name = ResourceUtils.getStringAsId(R.string.un_select_shop);
            // Head-shop users have no fixed source shop, so the selection screen opens straight
            // away; if they cancel it, onActivityResult closes this screen too.
            if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
                Intent intent = new Intent(this, SelectAllocateShopActivity.class);
                intent.putExtra("order", mOrderModel);
                startActivityForResult(intent, Constant.REQUEST_SELECT_SHOPS);
                AppUtils.bottomEnterAnim(this);
            } else {
                mBaseView.setRightTitle(R.string.select_allocate_shops);
                mBaseView.registerRightAreaListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AllocateSaveActvity.this, SelectAllocateShopActivity.class);
                        intent.putExtra("order", mOrderModel);
                        startActivityForResult(intent, Constant.REQUEST_SELECT_SHOPS);
                        AppUtils.bottomEnterAnim(AllocateSaveActvity.this);
                    }
                });
                // Other users always allocate from their own shop, so from_shop_id is preset from
                // the logged-in user's shop before any selection is made.
                mOrderModel.from_shop_id = AppApplication.getInstance().mUserModel.mShop.shop_id;
            }
        }
        // Runs in both modes, so the bottom bar always starts from the current order's shop name,
        // quantity and amount.
        updateBottomUI();
    }

    @Override
    protected void initMore() {
        // Sets the inherited mPresenter and mAdapter fields to their allocation types, and adds a
        // separate presenter that only save and its success callback use.
        mPresenter = new AllocateGoodsListPresenter(this, this, TAG);
        mAllocateSavePresenter = new AllocateSavePresenter(this, this, TAG);
        mAdapter = new AllocateGoodsAdapter(this);
    }

    @Override
    protected void setRedirectTarget(Intent intent) {
        // Turns the given intent into a call to AllocateEditGoodsActivity, flagged with
        // is_edit_key so the goods line opens as an edit.
        intent.setClass(this, AllocateEditGoodsActivity.class);
        intent.putExtra("is_edit_key", true);
    }

    @Override
    protected void setBillsGoodsSearchIntent(Intent intent) {
        // Only head-shop users have the goods search limited to the chosen source shop through
        // shop_id_key; other users send no shop id.
        if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
            intent.putExtra("shop_id_key", mOrderModel.from_shop_id);
        }
        intent.putExtra("bills_type", BillsGoodsTypeEnum.ALLOCATE.value);
    }

    @Override
    protected void updateBottomUI() {
        mBillsButtomBinding.tvName.setText(mOrderModel.to_shop_name);
        // Quantity and amount are formatted by FormatUtils, put into HTML label strings and
        // rendered through fromHtml.
        mBillsButtomBinding.tvNum.setText(StringUtils.fromHtml(ResourceUtils.getStringAsId(R.string.bills_num_label, FormatUtils.getFormat(mOrderModel.total_num))));
        mBillsButtomBinding.totalPrice.setText(StringUtils.fromHtml(ResourceUtils.getStringAsId(R.string.bills_total_price_label, FormatUtils.getFormat(mOrderModel.amount))));
    }

    @Override
    protected BillsGoodsTypeEnum getBillsType() {
        return BillsGoodsTypeEnum.ALLOCATE;
    }

    public void save(View view) {
        if (mAdapter.getDataList() == null || mAdapter.getDataList().isEmpty()) {
            ToastUtils.show(R.string.add_least_one_data);
        } else if (mOrderModel.from_shop_id == 0.0F || mOrderModel.to_shop_id == 0.0F) {
            ToastUtils.show(R.string.input_allocate_shop);
        } else {
            mAllocateSavePresenter.save(mOrderModel, mAdapter.getDataList(), mDeleteGoodsModels);
        }
    }

    @Override
    public void saveBillsSaveSuccessUpdateUI() {
        ToastUtils.show(mAllocateSavePresenter.getIModel().getMsg());
        // Uses the same isNotEmpty test as initTitleBar. An edit hands RESULT_OK and the launching
        // intent back to the caller. A new bill opens the allocation list instead. The screen
        // closes in both cases.
        if (mOrderModel.isNotEmpty()) {
            setResult(RESULT_OK, getIntent());
        } else {
            Intent intent = new Intent(this, AllocateListActivity.class);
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
        switch (requestCode) {
            case Constant.REQUEST_SELECT_SHOPS:
                if (resultCode == RESULT_OK) {
                    mHasDataChange = true;
                    // The whole model is replaced by the copy the selection screen returns. That
                    // screen got mOrderModel as an extra, so fields set earlier, such as
                    // from_shop_id, come back through it.
                    mOrderModel = (OrderModel) data.getSerializableExtra("order");
                    updateBottomUI();
                } else if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
                    finish();
                }

                break;
        }

    }

}
