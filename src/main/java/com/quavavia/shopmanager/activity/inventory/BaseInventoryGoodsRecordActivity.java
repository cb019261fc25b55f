/*
 * Shows the stock count records of one goods item within one stock order as a plain list.
 * createContentView inflates the layout and also creates the presenter and adapter and reads the
 * order and goods from the intent. loadNetData requests records by stock ID and detail ID. The
 * success callback ends the refresh state and feeds the returned list to the adapter.
 */
package com.quavavia.shopmanager.activity.inventory;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.inventory.IView.IIventoryRecordView;
import com.quavavia.shopmanager.activity.inventory.presenter.InventoryRecordPresenter;
import com.quavavia.shopmanager.adapter.InventoryRecordAdapter;
import com.quavavia.shopmanager.databinding.ViewZmrecyclerViewBinding;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.StockOrderModel;
import com.quavavia.shopmanager.widget.MyDecoration;

/**
 * 商品盘点记录
 *
 */
public class BaseInventoryGoodsRecordActivity extends CommonActivity implements IIventoryRecordView {
    protected ViewZmrecyclerViewBinding mBinding;
    private InventoryRecordPresenter mPresenter;
    private InventoryRecordAdapter mAdapter;
    private StockOrderModel mStockOrderModel;
    /**
     * Protected so subclasses can read the goods passed in as "goods_model".
     */
    protected GoodsModel mInventoryGoods;

    @Override
    protected View createContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.view_zmrecycler_view, null, false);
        init();
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleHeader();
    }

    private void init() {
        // initData must run first, because initView attaches mAdapter, which initData creates.
        initData();
        initView();
    }

    private void initData() {
        mPresenter = new InventoryRecordPresenter(this, this, TAG);
        mAdapter = new InventoryRecordAdapter(this);
        // Both extras are required, since loadNetData dereferences them without null checks.
        mStockOrderModel = (StockOrderModel) getIntent().getSerializableExtra("order");
        mInventoryGoods = (GoodsModel) getIntent().getSerializableExtra("goods_model");
    }

    protected void initView() {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.addItemDecoration(new MyDecoration(this, 1));
        mBinding.recyclerView.setAdapter(mAdapter);
        // Pull-to-refresh and load-more are off, so records come in one request with no paging.
        mBinding.recyclerView.setPullRefreshEnabled(false);
        mBinding.recyclerView.setLoadMoreEnabled(false);
    }

    private void initTitleHeader() {
        mBaseView.setCenterText(R.string.inventory_goods_record);
    }

    @Override
    public void loadNetData() {
        // The presenter's progress dialog follows the list's own prompt state.
        mPresenter.setIsProp(mBinding.recyclerView.isPrompt());
        mPresenter.load(mStockOrderModel.stock_id, mInventoryGoods.detail_id);
    }

    @Override
    public void loadIventoryRecordSuccessUpdateUI() {
        ListModel boardListModel = (ListModel) mPresenter.getIModel().getData();
        // has_more becomes false when the model has no data, and the adapter then keeps its
        // previous list.
        mBinding.recyclerView.refreshComplete(
                boardListModel == null ? false : boardListModel.has_more);
        if (boardListModel != null) {
            mAdapter.setDataList(boardListModel.list);
        }
    }

    @Override
    public void loadIventoryRecordFailUpdateUI() {
        mBinding.recyclerView.failRefreshComplete();
    }
}
