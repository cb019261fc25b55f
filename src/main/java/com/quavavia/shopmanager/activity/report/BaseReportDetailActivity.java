/*
 * Abstract activity that shows a fixed list of report detail rows in a recycler view with
 * pull-refresh, load-more and empty refresh all turned off. createContentView inflates the list
 * binding, and onCreate then calls init, which runs initData, initView and registerListener in
 * that order. initView builds the adapter and calls setData, so mReportDetailModels must already
 * hold its rows by then, for example from an overriding initData. The header's left icon goes
 * back, and loadNetData does nothing.
 */
package com.quavavia.shopmanager.activity.report;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.adapter.ReportDetailAdapter;
import com.quavavia.shopmanager.databinding.ViewZmrecyclerViewBinding;
import com.quavavia.shopmanager.utils.ReportDetailManager;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.widget.MyDecoration;

import java.util.List;

/**
 * 报表 - 详细分析
 * 
 */
public abstract class BaseReportDetailActivity extends CommonActivity {

    protected ReportDetailAdapter mAdapter;
    /**
     * Not assigned in this class; whatever it holds when setData runs is what the list shows.
     */
    protected List<ReportDetailManager.ReportDetailModel> mReportDetailModels;
    private ViewZmrecyclerViewBinding mBinding;

    @Override
    protected View createContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_zmrecycler_view, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init reads mBinding and mBaseView, so it is placed after super.onCreate rather than
        // before it.
        init();
    }

    protected void init() {
        // Data comes first so that setData, called inside initView, sees the rows the subclass
        // prepared.
        initData();
        initView();
        registerListener();
    }

    protected void initData() {

    }

    protected void initView() {

        // The title is chosen by runtime type: sales analysis for ReportSaleCountDetailActivity,
        // statistics analysis for every other subclass.
        mBaseView.setCenterText(this instanceof ReportSaleCountDetailActivity ? R.string.sales_analysis : R.string.statictis_anylysis);

        mAdapter = new ReportDetailAdapter(this);
        // The rows are set before the adapter is attached, so the list has its data on first
        // layout.
        setData();

        mBinding.recyclerView.addItemDecoration(new MyDecoration(this, 1));
        mBinding.recyclerView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
        mBinding.recyclerView.setBackgroundColor(ResourceUtils.getColorAsId(R.color.white));
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Refresh and load-more are switched off because the rows come from memory and not from
        // paged network loads.
        mBinding.recyclerView.setEmptyRefreshEnable(false);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setPullRefreshEnabled(false);
        mBinding.recyclerView.setLoadMoreEnabled(false);
    }

    protected void setData() {
        // Overridable; a subclass can pass a different list or transform rows before they reach
        // the adapter.
        mAdapter.setDataList(mReportDetailModels);
    }

    protected void registerListener() {
        mBaseView.getHeaderView().getLeftIcon().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void loadNetData() {

    }
}
