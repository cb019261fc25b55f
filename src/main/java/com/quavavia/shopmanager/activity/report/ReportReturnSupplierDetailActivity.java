/*
 * Gives BaseReportSupplierActivity what the returned-goods supplier ranking needs: its title,
 * presenter, adapter and empty-list text, a default sort of RETURN_NUM_MOST, the sort choices for
 * the filter grid, and the search hint.
 */
package com.quavavia.shopmanager.activity.report;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.report.enums.ReportReturnSupplierSortEnum;
import com.quavavia.shopmanager.activity.report.presenter.ReportReturnSupplierPresenter;
import com.quavavia.shopmanager.adapter.ReportReturnSupplierAdapter;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.widget.FilterView;

/**
 * 退货供应商排行详情页面
 *
 */
public class ReportReturnSupplierDetailActivity extends BaseReportSupplierActivity {
    @Override
    protected void setTitle() {
        mBaseView.setCenterText(R.string.return_supplier_detail);
    }

    @Override
    public void initMore() {
        // The presenter and the adapter are created together here, and the empty view shows the
        // no-data text.
        mPresenter = new ReportReturnSupplierPresenter(this, this, TAG);
        mAdapter = new ReportReturnSupplierAdapter(this);
        mBinding.recyclerView.getEmptyText().setText(R.string.no_data);
    }

    @Override
    protected void initMoreParams() {
        mSortEnum = ReportReturnSupplierSortEnum.RETURN_NUM_MOST;
    }

    @Override
    protected void setFilterView(FilterView filterView) {
        // Fills the inherited sort grid with every return-supplier sort option and marks mSortEnum
        // as selected.
        mSortGridView.setDate(ReportReturnSupplierSortEnum.values(), mSortEnum);
    }

    @Override
    protected String setSearchHint() {
        return ResourceUtils.getStringAsId(R.string.supplier_search);
    }

}
