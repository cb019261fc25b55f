/*
 * Shows a list of shops ranked by sales, with a search box and a slide-in popup for picking the
 * sort order. createContentView inflates the layout and runs init, which sets the default sort,
 * then builds the presenter, adapter and search row. Refreshing goes through onRefresh to
 * loadNetData, which hands the current sort enum, region strings and keyword to the presenter. The
 * presenter reports back through loadSalesSortSuccessUpdateUI or loadSalesSortFailUpdateUI.
 * Search, popup confirm or reset, and a region picker result each change one query field and then
 * ask the recycler view to refresh. Tapping a row opens ReportShopSalesDetailActivity for that
 * shop.
 */
package com.quavavia.shopmanager.activity.report;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.common.lib.utils.PopupWindowUtils;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.report.IView.ISalesSortView;
import com.quavavia.shopmanager.activity.report.enums.SalesSortEnum;
import com.quavavia.shopmanager.activity.report.presenter.SalesSortPresenter;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.adapter.SalesSortAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.databinding.ActivityReportSalesSortBinding;
import com.quavavia.shopmanager.databinding.ViewFilterTextBinding;
import com.quavavia.shopmanager.db.AreaDbHelper;
import com.quavavia.shopmanager.model.PickerMode;
import com.quavavia.shopmanager.model.ShopReportModel;
import com.quavavia.shopmanager.widget.CustomGridView;
import com.quavavia.shopmanager.widget.FilterView;
import com.quavavia.shopmanager.widget.LoadNetData;
import com.quavavia.shopmanager.widget.SearchView;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述： 营业额排行界面
 */

public class ReportSalesSortActivity extends CommonActivity implements LoadNetData, ISalesSortView, BaseAdapter.OnItemClickListener, ZMRecyclerView.OnRefreshListener, SearchView.onClickListener, FilterView.onClickListener {
    private ActivityReportSalesSortBinding mBinding;
    private SalesSortAdapter mAdapter;
    private SalesSortPresenter mSalesSortPresenter;
    private SearchView mSearchView;
    private String mKeywords;
    private SalesSortEnum mSelectedEnum; // 排序
    protected PopupWindow mPop; //筛选框
    private CustomGridView mSortGridView;
    private String mPrivince, mCity, mArea; //查询的地址
    /**
     * Region tree filled by AreaDbHelper: each province PickerMode keeps its city list in mObject,
     * and each city keeps its area list there too.
     */
    private ArrayList<PickerMode> mData;
    /**
     * Selected province, city and area positions inside mData, always three entries.
     */
    private int[] mIndexs;

    @Override
    protected View createContentView() {
        // init runs here, before the root view is returned, so the adapter, listeners and search
        // row are wired before the view is shown.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_report_sales_sort, null, false);
        init();
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseView.setCenterText(R.string.shop_sales_sort);
    }

    private void init() {
        // initData must come first, because initView hands mSelectedEnum to the adapter and needs
        // it already set to the default.
        initData();
        initView();
    }

    /**
     * Built lazily on the first tap of the filter button: a label plus a two-column grid of every
     * SalesSortEnum value, with the current sort preselected.
     */
    private void initAddPopu() {
        FilterView filterView = new FilterView(this);
        filterView.setOnClickListener(this);
        ViewFilterTextBinding payWayBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_filter_text, null, false);
        payWayBinding.tvContent.setText(R.string.sort_lable);
        filterView.addView(payWayBinding.getRoot());

        mSortGridView = new CustomGridView(this);
        mSortGridView.setGridViewMargin(R.dimen.small_size);
        mSortGridView.setDate(SalesSortEnum.values(), mSelectedEnum);
        mSortGridView.setGridViewolumn(2);
        filterView.addView(mSortGridView);

        mPop = PopupWindowUtils.createPopupWindowNoBg(this, filterView, -1, -1);
        mPop.setAnimationStyle(R.style.rightInOutAnim); // 动画
    }

    private void initData() {
        initFilterParams();
        mSalesSortPresenter = new SalesSortPresenter(this, this, TAG);
    }

    /**
     * 初始化地址信息
     */
    private void initAreaInfo() {
        // Defaults to the first province, city and area. The worker thread replaces mIndexs only
        // when the shop's province is found, so a first index of -1 keeps the defaults.
        mIndexs = new int[]{0, 0, 0};
        mData = new ArrayList<>();
        final String[] areaArr = new String[]{AppApplication.getInstance().mUserModel.mShop.province, AppApplication.getInstance().mUserModel.mShop.city, AppApplication.getInstance().mUserModel.mShop.area};
        new Thread(new Runnable() {
            @Override
            public void run() {
                AreaDbHelper helper = new AreaDbHelper(AppApplication.getInstance());
                int[] indexs = helper.queryAll(mData, areaArr);
                helper.close();
                if (indexs[0] != -1) {//有找到地址
                    mIndexs = indexs;
                }
            }
        }).start();
    }

    private void initView() {
        // 初始化
        mAdapter = new SalesSortAdapter(this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setIEnum(mSelectedEnum);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 添加分割线
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.card_default_divider_height)
                .setPadding(0)//left/right
                .setColorResource(R.color.bg_main)
                .build();
        mBinding.recyclerView.addItemDecoration(divider);

        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setOnRefreshListener(this);
        // The whole ranking arrives in one load, so paging is turned off.
        mBinding.recyclerView.setLoadMoreEnabled(false);

        mSearchView = new SearchView(this);
        mSearchView.setData(getString(R.string.input_shop_name_boss_name));
        mSearchView.setRowStyle();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mSearchView.setLayoutParams(params);
        mBinding.llv.addView(mSearchView, 0);

        mSearchView.setOnClickListener(this);
        mSearchView.setOnChoicClickListener(new SearchView.onChoicClickListener() {
            @Override
            public void onChoic() {
                // The first tap builds the popup. Later taps reset the grid to mSelectedEnum, so a
                // choice left unconfirmed last time is dropped.
                if (mPop == null) {
                    initAddPopu();
                } else {
                    mSortGridView.setDate(SalesSortEnum.values(), mSelectedEnum);
                }
                // The same button toggles the popup. The window is dimmed to half alpha only when
                // it opens.
                if (mPop.isShowing()) {
                    mPop.dismiss();
                } else {
                    AppApplication.getInstance().setWindowAlpha(ReportSalesSortActivity.this, 0.5f);
                    mPop.showAtLocation(mBaseView.getCenterView(), Gravity.TOP, 0, 0);
                }
            }
        });

        mSearchView.setOnSearchStateListener(new SearchView.onSearchStateListener() {
            @Override
            public void onSearchState(boolean searchState) {
                // When a search starts, the adapter and recycler view save their current data and
                // page. cancel can then bring the list back with resetData instead of reloading.
                if (searchState) {
                    mAdapter.setSaveTempData();
                    mBinding.recyclerView.setSaveTempPage();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        loadNetData();
    }

    @Override
    public void onItemClick(int position, View view) {
        // The row's ShopReportModel travels under "shopModel", the key
        // ReportShopSalesDetailActivity reads in initData.
        ShopReportModel shopReportModel = mAdapter.getItem(position);
        Intent intent = new Intent(this, ReportShopSalesDetailActivity.class);
        intent.putExtra("shopModel", shopReportModel);
        startActivity(intent);
    }

    @Override
    public void loadNetData() {
        mSalesSortPresenter.setIsProp(mBinding.recyclerView.isPrompt());
        // Keyword and region values start as null and are passed as they are. cancel sets the
        // keyword back to null.
        mSalesSortPresenter.load(mSelectedEnum, mPrivince, mCity, mArea, mKeywords);
    }

    @Override
    public void loadSalesSortSuccessUpdateUI() {
        // Both outcomes stop the refresh indicator. On success the list is replaced only when the
        // response holds data, so an empty response leaves the old rows showing.
        mBinding.recyclerView.refreshComplete();
        if (mSalesSortPresenter.getIModel().getData() != null) {
            mAdapter.setDataList(mSalesSortPresenter.getIModel().getData().list);
        }
    }

    @Override
    public void loadSalesSortFailUpdateUI() {
        mBinding.recyclerView.refreshComplete();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            // Region picker result. A three-index array walks the tree: for {2, 0, 5} it takes
            // province mData[2], then city 0 from that province's list, then area 5 from that
            // city's list. Arrays of any other length are ignored.
            case 10003:
                if (resultCode == RESULT_OK) {
                    int[] positions = intent.getIntArrayExtra("position");
                    if (positions.length == 3) {
                        mIndexs = positions;
                        // 获取选中后的地址信息
                        PickerMode pickerMode = mData.get(mIndexs[0]);
                        mPrivince = pickerMode.mValue;
                        PickerMode pickerMode2 = ((List<PickerMode>) pickerMode.mObject).get(mIndexs[1]);
                        mCity = pickerMode2.mValue;
                        PickerMode pickerMode3 = ((List<PickerMode>) pickerMode2.mObject).get(mIndexs[2]);
                        mArea = pickerMode3.mValue;
                        mBinding.recyclerView.onRefresh();
                    }
                }
                break;
        }
    }

    @Override
    public void search(String keyword) {
        mKeywords = keyword;
        mBinding.recyclerView.onRefresh();
    }

    @Override
    public void cancel() {
        // The saved list comes back without a network call, and the next refresh runs with no
        // keyword.
        mKeywords = null;
        mAdapter.resetData();
    }

    @Override
    public void onClickFirm() {
        mPop.dismiss();
        // Only a confirm copies the grid selection into the sort field used by loadNetData.
        mSelectedEnum = (SalesSortEnum) mSortGridView.getSelectDateIEnum();
        mBinding.recyclerView.onRefresh();
    }

    @Override
    public void onClickReset() {
        mPop.dismiss();
        // Sets the sort back to SALES_AMOUNT_FH. The grid itself picks this up the next time the
        // popup opens.
        initFilterParams();
        mBinding.recyclerView.onRefresh();
    }

    @Override
    public void onClickClose() {
        // Closing keeps the previous sort. The grid's unconfirmed selection is discarded when the
        // popup next opens.
        mPop.dismiss();
    }

    private void initFilterParams() {
        mSelectedEnum = SalesSortEnum.SALES_AMOUNT_FH;
    }
}
