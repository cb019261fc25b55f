/*
 * Lets the user create or edit a bad-goods (loss) bill on top of the shared save-bills screen.
 * initMore sets up a goods-list presenter, a save presenter and the adapter, and the save button
 * sends the order, its goods and any deleted goods to the save presenter. A successful save either
 * returns RESULT_OK to the caller when an existing order was being edited, or opens the bad-bill
 * list for a new one, and then closes the screen. A result from the supplier-selection request
 * replaces the order and redraws the bottom totals.
 */
package com.quavavia.shopmanager.activity.bills;

import android.content.Intent;
import android.view.View;

import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.bills.IView.IBillsSaveView;
import com.quavavia.shopmanager.activity.bills.enums.BillsGoodsTypeEnum;
import com.quavavia.shopmanager.activity.bills.presenter.BadGoodsListPresenter;
import com.quavavia.shopmanager.activity.bills.presenter.BadSavePresenter;
import com.quavavia.shopmanager.adapter.BadGoodsAdapter;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;

/**
 * 报损添加
 */
public class BadSaveActivity extends BaseSaveBillsActvity implements IBillsSaveView {

    // ---------网络操作---------
    private BadSavePresenter mBadSavePresenter;

    // =========初始化=========

    @Override
    protected void initTitleBar() {
        // A non-empty order means an existing bill is being modified, so the title switches
        // between modify and add; updateBottomUI runs here so the totals show on first display.
        if (mOrderModel.isNotEmpty()) {
            mBaseView.setCenterText(R.string.modify_bad);
        } else {
            mBaseView.setCenterText(R.string.add_bad);
        }

        updateBottomUI();
    }

    @Override
    protected void initMore() {
        // These fill the base-class fields mPresenter and mAdapter, so they must be set before the
        // base screen uses them.
        mPresenter = new BadGoodsListPresenter(this, this, TAG);
        mBadSavePresenter = new BadSavePresenter(this, this, TAG);

        // 设置界面

        mAdapter = new BadGoodsAdapter(this);
    }

    // =========视图=========

    @Override
    protected void setRedirectTarget(Intent intent) {
        // Tapping a goods row opens the bad-goods edit screen in edit mode.
        intent.setClass(this, BadEditGoodsActivity.class);
        intent.putExtra("is_edit_key", true);
    }

    @Override
    protected void setBillsGoodsSearchIntent(Intent intent) {
        // The goods search is told it is searching for a BAD bill, using the enum's value.
        intent.putExtra("bills_type", BillsGoodsTypeEnum.BAD.value);
    }

    @Override
    protected void updateBottomUI() {
        // tvName shows the total quantity and tvNum the total amount, both formatted and rendered
        // as HTML from string templates.
        mBillsButtomBinding.tvName.setText(StringUtils.fromHtml(ResourceUtils.getStringAsId(R.string.bills_num_label
                , FormatUtils.getFormat(mOrderModel.total_num))));
        mBillsButtomBinding.tvNum.setText(StringUtils.fromHtml(ResourceUtils.getStringAsId(R.string.bills_total_price_label
                , FormatUtils.getFormat(mOrderModel.amount))));
    }

    // =========数据操作=========

    @Override
    protected BillsGoodsTypeEnum getBillsType() {
        return BillsGoodsTypeEnum.BAD;
    }

    // =========按钮点击操作=========

    /**
     * 保存
     *
     * @param view
     */
    public void save(View view) {
        // A null or empty goods list is refused with a toast, so at least one row is needed to
        // save.
        if (mAdapter.getDataList() == null || mAdapter.getDataList().isEmpty()) {
            ToastUtils.show(R.string.add_least_one_data);
            return;
        }
        // Deleted goods are passed along so the save presenter also sees rows removed during
        // editing.
        mBadSavePresenter.save(mOrderModel, mAdapter.getDataList(), mDeleteGoodsModels);
    }

    // ========业务逻辑=========

    @Override
    public void saveBillsSaveSuccessUpdateUI() {
        // The toast text is the message the save presenter's model holds after the request.
        ToastUtils.show(mBadSavePresenter.getIModel().getMsg());

        // When editing, the caller gets RESULT_OK with the original intent; a new bill instead
        // opens the bad-bill list. Both paths then finish this screen.
        if (mOrderModel.isNotEmpty()) {
            setResult(RESULT_OK, getIntent());
        } else {
            // 报损单跳转到列表
            Intent intent = new Intent(this, BadListActivity.class);
            startActivity(intent);
        }

        finish();
    }

    @Override
    public void saveBillsSaveFailUpdateUI() {

    }

    // =========生命周期=========

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 接收参数是否需要处理多个，还是最近的一个，这里是最近的一个
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                // Only the supplier-selection result is handled: it marks the data as changed and
                // replaces the whole order from the "order" extra before redrawing the totals.
                case Constant.REQUEST_SELECT_SUPPLIER:
                    mHasDataChange = true;

                    mOrderModel = (OrderModel) data.getSerializableExtra("order");
                    updateBottomUI();
                    break;
            }
        }
    }
}
