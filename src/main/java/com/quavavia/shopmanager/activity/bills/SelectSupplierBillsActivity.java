/*
 * Lets the user pick a supplier for the OrderModel received under the "order" extra, from a paged,
 * keyword-searchable list of enabled suppliers. Search, pull-to-refresh and load-more all lead to
 * loadNetData, which asks the presenter for the list's current page. The success and failure
 * callbacks then either fill the adapter or end the refresh. After each successful page,
 * updateContent marks the row matching the order's supplier_id. A tap writes the chosen supplier
 * into mOrderModel, and setBackIntent puts that same order back under "order".
 */
package com.quavavia.shopmanager.activity.bills;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.common.lib.utils.DensityUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.BaseSelectActivity;
import com.quavavia.shopmanager.activity.supplier.IView.ISupplierListView;
import com.quavavia.shopmanager.activity.supplier.enums.SupplierStatusEnum;
import com.quavavia.shopmanager.activity.supplier.presenter.SupplierListPresenter;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.adapter.SelectSuplierAdapter;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.model.SupplierModel;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.widget.SearchView;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

public class SelectSupplierBillsActivity extends BaseSelectActivity implements BaseAdapter.OnItemClickListener,
        ZMRecyclerView.OnRefreshListener, ZMRecyclerView.OnLoadMoreListener,
        ISupplierListView, SearchView.onClickListener {

    /**
     * Holds the order being edited: read once from the intent, changed by onItemClick and returned
     * by setBackIntent. Its supplier_id decides which row updateContent marks.
     */
    private OrderModel mOrderModel;
    private SupplierListPresenter mPresenter;
    private SearchView mSearchView;
    /**
     * Sent with every request, including later pages and refreshes, until the next search replaces
     * it; it is null until the first search.
     */
    protected String mKeyword;

    @Override
    protected void initMore() {
        // initData runs first so that mOrderModel and mPresenter are set before initView registers
        // the list listeners that use them.
        initData();
        initView();
    }

    private void initData() {
        // The caller must pass an OrderModel under "order", because updateContent and onItemClick
        // read and write its fields without a null check.
        mOrderModel = (OrderModel) getIntent().getSerializableExtra("order");
        mPresenter = new SupplierListPresenter(this, this, TAG);
    }

    private void initView() {
        mAdapater = new SelectSuplierAdapter(this);
        mAdapater.setOnItemClickListener(this);

        mSearchView = new SearchView(this);
        mSearchView.setOnClickListener(this);
        mSearchView.setHint(ResourceUtils.getStringAsId(R.string.suppier_name_hint));
        // The cancel control is hidden because cancel() does nothing.
        mSearchView.getCancel().setVisibility(View.GONE);
        mSearchView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(this, 44.0f)));
        mBinding.llv.addView(mSearchView, 1);

        mBinding.recyclerView.getEmptyIcon().setImageResource(R.mipmap.default_page_img_person);
        mBinding.recyclerView.getEmptyText().setText(R.string.no_data_supplier);
        mBinding.recyclerView.setOnRefreshListener(this);
        mBinding.recyclerView.setOnLoadMoreListener(this);

        // These views start hidden; a non-empty result shows layout.llv, and an empty first page
        // hides it again.
        mBinding.rlvHeader.setVisibility(View.GONE);
        mBinding.layout.llv.setVisibility(View.GONE);
        mBinding.layout.btnLeft.setVisibility(View.GONE);
    }

    /**
     * Builds a probe SupplierModel carrying only the order's supplier_id, then lets
     * setSelectedSupplier mark the matching row across the whole adapter list, so rows from every
     * loaded page reflect the current choice.
     */
    private void updateContent() {
        SupplierModel supplierModel = new SupplierModel();
        supplierModel.supplier_id = mOrderModel.supplier_id;
        SupplierModel.setSelectedSupplier(mAdapater.getDataList(), supplierModel);
        mAdapater.notifyDataSetChanged();
    }

    @Override
    protected void initTitleBar() {
        mBaseView.setCenterText(R.string.select_supplier);

    }

    @Override
    protected void setBackIntent(Intent intent) {
        intent.putExtra("order", mOrderModel);
    }

    @Override
    protected CharSequence setPrompt() {
        return ResourceUtils.getStringAsId(R.string.un_select_supplier);
    }

    @Override
    protected boolean setCondition() {
        return false;
    }

    @Override
    protected void setIsSelected(boolean isSelected) {

    }

    @Override
    public void onItemClick(int position, View view) {
        // The tapped row may be the placeholder added on the first page, whose supplier_id is
        // whatever a new SupplierModel holds.
        SupplierModel supplierModel = (SupplierModel) mAdapater.getItem(position);
        SupplierModel.setSelectedSupplier(mAdapater.getDataList(), supplierModel);
        mOrderModel.supplier_id = supplierModel.supplier_id;
        // When the picked model reports isEmpty(), the order gets the un_select_supplier text
        // instead of the row's name.
        mOrderModel.supplier_name = supplierModel.isEmpty() ? ResourceUtils.getStringAsId(R.string.un_select_supplier) : supplierModel.supplier_name;
        mAdapater.notifyDataSetChanged();
    }


    @Override
    public void search(String key) {
        // The keyword is stored before the list is asked to refresh, so any load that follows
        // sends it.
        mKeyword = key;
        mBinding.recyclerView.onRefresh();
    }

    @Override
    public void cancel() {

    }

    @Override
    public void loadNetData() {
        // Every request asks only for ENABLE suppliers, using the list's page number mPage and its
        // prompt flag; the last two arguments are always null.
        mPresenter.setIsProp(mBinding.recyclerView.isPrompt());
        mPresenter.load(mKeyword, SupplierStatusEnum.ENABLE, mBinding.recyclerView.mPage, null, null);
    }

    @Override
    public void onRefresh() {
        loadNetData();
    }

    @Override
    public void onLoadMore() {
        // A request goes out only while the list reports more pages; otherwise the list is marked
        // as having no more.
        if (mBinding.recyclerView.hasMore()) {
            loadNetData();
        } else {
            mBinding.recyclerView.setNoMore(true);
        }
    }

    @Override
    public void loadSupplierListSuccessUpdateUI() {
        ListModel listModel = (ListModel) mPresenter.getIModel().getData();
        // A missing ListModel is reported as having no more pages, so paging stops.
        mBinding.recyclerView.refreshComplete(listModel == null ? false : listModel.has_more);
        // For example, a first page of 10 suppliers fills the adapter with 11 rows, with the
        // placeholder at position 0; a second page of 10 is appended, giving 21.
        if (listModel != null && listModel.list != null && !listModel.list.isEmpty()) {
            if (mBinding.recyclerView.isFirstPage()) {
                // leading "not selected" entry on the first page
                SupplierModel supplierModel = new SupplierModel();
                supplierModel.supplier_name = ResourceUtils.getStringAsId(R.string.un_select);
                // The placeholder is inserted into the returned list itself, and that list then
                // becomes the adapter's data.
                listModel.list.add(0, supplierModel);
                mAdapater.setDataList(listModel.list);
            } else {
                mAdapater.addAll(listModel.list);
            }
            // This runs after every page, so newly added rows are also compared with the order's
            // current supplier_id.
            updateContent();
            mBinding.layout.llv.setVisibility(View.VISIBLE);
        } else if (mBinding.recyclerView.isFirstPage()) {
            // An empty or missing list empties the adapter only when the request was for the first
            // page.
            mAdapater.clear();
            mBinding.layout.llv.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadSupplierListFailUpdateUI() {
        // Only the list's refresh state is ended; rows already in the adapter stay as they were.
        mBinding.recyclerView.failRefreshComplete();
    }
}
