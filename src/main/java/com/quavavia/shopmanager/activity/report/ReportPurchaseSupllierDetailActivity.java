/*
 * Supplier purchase ranking detail, built on BaseReportSupplierActivity by supplying its title,
 * presenter, adapter, default sort, sort options and search hint.
 */
package com.quavavia.shopmanager.activity.report;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.report.enums.ReportPurchaseSupplierSortEnum;
import com.quavavia.shopmanager.activity.report.presenter.ReportPurchaseSuplierPresenter;
import com.quavavia.shopmanager.adapter.ReportPurchaseSupplierAdapter;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.widget.FilterView;

/**
 * 采购排行明细（供货商排行详情）
 *
 */
public class ReportPurchaseSupllierDetailActivity extends BaseReportSupplierActivity {

    @Override
    protected void setTitle() {
        mBaseView.setCenterText(R.string.purchase_supplier_detail);
    }

    @Override
    public void initMore() {
        mPresenter = new ReportPurchaseSuplierPresenter(this, this, TAG);
        mAdapter = new ReportPurchaseSupplierAdapter(this);
        // Text shown when the list has no rows.
        mBinding.recyclerView.getEmptyText().setText(R.string.no_data);
    }

    @Override
    protected void initMoreParams() {
        // Default sort, used before the user picks another.
        mSortEnum = ReportPurchaseSupplierSortEnum.PURCHASE_NUM_MOST;
    }

    @Override
    protected void setFilterView(FilterView view) {
        // Fills the base class's sort grid with the supplier sort options and marks the current
        // one as selected.
        mSortGridView.setDate(ReportPurchaseSupplierSortEnum.values(), mSortEnum);
    }

    @Override
    protected String setSearchHint() {
        return ResourceUtils.getStringAsId(R.string.supplier_search);
    }
}
