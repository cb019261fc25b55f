/*
 * Shows a paged list of per-goods sales figures, filtered by date range, sort order, search
 * keyword and goods category. createContentView inflates the layout and runs init, which creates
 * the report and category presenters, starts the category load, pushes the default dates to the
 * report presenter and wires up the views. Each filter change (popup confirm or reset, search,
 * category picker result) updates the activity's fields and asks the list to refresh. onRefresh
 * and onLoadMore call loadNetData, which sends the current keyword, sort value, category id and
 * page to the presenter. The presenter answers through the success and fail callbacks, which fill
 * or stop the list, while the category callbacks fill the data the category picker needs.
 */
package com.quavavia.shopmanager.activity.report;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.common.lib.utils.PopupWindowUtils;
import com.common.lib.utils.ToastUtils;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsTypeView;
import com.quavavia.shopmanager.activity.goods.presenter.GoodsTypePresenter;
import com.quavavia.shopmanager.activity.main.BottomPickerActivity;
import com.quavavia.shopmanager.activity.report.IView.IReportInventorySalesDetailView;
import com.quavavia.shopmanager.activity.report.enums.DateTypeEnum;
import com.quavavia.shopmanager.activity.report.enums.SaleGoodsSortEnum;
import com.quavavia.shopmanager.activity.report.presenter.ReportSalesSingleProductPresenter;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.adapter.GoodsSaleAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.bean.GoodsCate;
import com.quavavia.shopmanager.databinding.ActivityGoodsSaleReportBinding;
import com.quavavia.shopmanager.databinding.ViewFilterTextBinding;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.model.ListReportModel;
import com.quavavia.shopmanager.model.PickerMode;
import com.quavavia.shopmanager.widget.CustomGridView;
import com.quavavia.shopmanager.widget.DatePickerView;
import com.quavavia.shopmanager.widget.FilterView;
import com.quavavia.shopmanager.widget.SearchView;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * 商品销量
 */
public class GoodsSaleReportActivity extends CommonActivity implements
        BaseAdapter.OnItemClickListener, ZMRecyclerView.OnRefreshListener,
        ZMRecyclerView.OnLoadMoreListener, SearchView.onClickListener, FilterView.onClickListener, IReportInventorySalesDetailView, IGoodsTypeView {

    /**
     * Set in createContentView before init runs, because initView and the Handler reach every view
     * through it.
     */
    private ActivityGoodsSaleReportBinding mBinding;

    private GoodsSaleAdapter mAdapter;

    //搜索
    private SearchView mSearchView;
    //搜索关键词
    private String mKeyword;

    /**
     * mStartDate and mEndDate are filled in place by DateTypeEnum.setDate; the presenter only sees
     * them after paramsSet, so changing these fields alone does not change the range that is
     * loaded.
     */
    public IEnum mDateTypeEnum;
    protected IEnum mSortTypeEnum;
    protected Date mStartDate;
    protected Date mEndDate;

    protected ReportSalesSingleProductPresenter mPresenter;

    /**
     * Built on the first filter tap; the FilterView callbacks that dismiss it exist only once it
     * does.
     */
    protected PopupWindow mPop;

    private DatePickerView mDatePickerView;
    private CustomGridView mSortGridView;

    /**
     * Picker rows built from the loaded categories; while empty, Handler.goodsType shows a toast
     * instead of opening the picker.
     */
    private LinkedList<PickerMode> mTypeMap = new LinkedList<>();

    /**
     * onActivityResult indexes this list with the parent position returned by the picker that was
     * given mTypeMap, so both are read with the same index.
     */
    private List<GoodsCate> mCates = new ArrayList<>();

    //商品分类单选的父类位置
    private int mParentIndex = 0;
    //商品分类子类的位置
    private int mSonIndex = 0;

    private GoodsCate mCurParentType;
    private GoodsCate mCurSonType;

    /**
     * Passed unchanged to loadGoodsCateList; nothing in this class changes it.
     */
    private int mNumSource = 1;
    private GoodsTypePresenter mGoodsTypePresenter;

    /**
     * Category filter passed to every load; stays null until a category is picked, and goes back
     * to null when the chosen category yields no id.
     */
    private Integer mGoodsTypeId = null;

    @Override
    protected View createContentView() {
        // init must run after the binding exists and before the root is returned, since initView
        // adds views to and sets listeners on this binding.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_goods_sale_report, null, false);
        init();
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseView.setCenterText(R.string.sale_goods_lable);
    }

    /**
     * The order matters: mPresenter must exist before paramsSet uses it, and initDateData must
     * fill the dates before paramsSet hands them over.
     */
    private void init() {
        mSortTypeEnum = SaleGoodsSortEnum.SALES_NUM_FH;
        mPresenter = new ReportSalesSingleProductPresenter(this, this, TAG);
        mGoodsTypePresenter = new GoodsTypePresenter(this, this, TAG);
        // Category results come back through loadTypeSuccessUpdateUI or loadTypeFailUpdateUI.
        mGoodsTypePresenter.loadGoodsCateList(mNumSource);
        initDateData();
        paramsSet();
        initView();
    }

    /**
     * Makes new Date objects each time and lets DateTypeEnum.setDate fill them for the last-month
     * range.
     */
    private void initDateData() {
        mDateTypeEnum = DateTypeEnum.LAST_MONTH;
        mStartDate = new Date();
        mEndDate = new Date();
        DateTypeEnum.setDate(mDateTypeEnum, mStartDate, mEndDate);
    }

    private void initView() {
        mAdapter = new GoodsSaleAdapter(this);
        mAdapter.setOnItemClickListener(this);
        // Gives the layout's bindings the Handler whose goodsType method opens the category
        // picker.
        mBinding.setHandler(new Handler());

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.card_default_divider_height)
                .setPadding(0.0f)
                .setColorResource(R.color.bg_main)
                .build();
        mBinding.recyclerView.addItemDecoration(divider);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setOnRefreshListener(this);
        mBinding.recyclerView.setOnLoadMoreListener(this);
        mSearchView = new SearchView(this);
        mSearchView.setData(getString(R.string.input_goods_info_hint));
        mSearchView.setRowStyle();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mSearchView.setLayoutParams(params);
        // Index 0 places the search row above the other children of llv.
        mBinding.llv.addView(mSearchView, 0);
        mSearchView.setOnClickListener(this);
        mSearchView.setOnChoicClickListener(new SearchView.onChoicClickListener() {
            @Override
            public void onChoic() {
                // The first tap builds the popup from the current fields; later taps reload the
                // pickers from the confirmed fields, so choices left unconfirmed by Close are
                // dropped.
                if (mPop == null) {
                    initAddPopu();
                } else {
                    mDatePickerView.setDate(DateTypeEnum.values(), mDateTypeEnum, mStartDate, mEndDate);
                    mSortGridView.setDate(SaleGoodsSortEnum.values(), mSortTypeEnum);
                }
                // The same button toggles the popup; the window is dimmed to 0.5 alpha only when
                // the popup is shown.
                if (mPop.isShowing()) {
                    mPop.dismiss();
                } else {
                    AppApplication.getInstance().setWindowAlpha(GoodsSaleReportActivity.this, 0.5f);
                    mPop.showAtLocation(mBaseView.getCenterView(), Gravity.TOP, 0, 0);
                }
            }
        });
        mSearchView.setOnSearchStateListener(new SearchView.onSearchStateListener() {
            @Override
            public void onSearchState(boolean searchState) {
                // The adapter and list save their current data and page when search mode starts,
                // before keyword results replace them.
                if (searchState) {
                    mAdapter.setSaveTempData();
                    mBinding.recyclerView.setSaveTempPage();
                }
            }
        });
    }

    /**
     * Builds the filter panel: the date section from FilterView, then a sort label and a
     * two-column grid of SaleGoodsSortEnum values, wrapped in a full-screen popup without
     * background that animates in from the right.
     */
    protected void initAddPopu() {
        FilterView filterView = new FilterView(this);
        filterView.setOnClickListener(this);
        mDatePickerView = filterView.setDateData(DateTypeEnum.values(), mDateTypeEnum, mStartDate, mEndDate);

        ViewFilterTextBinding payWayBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_filter_text, null, false);
        payWayBinding.tvContent.setText(R.string.sort_lable);
        filterView.addView(payWayBinding.getRoot());
        mSortGridView = new CustomGridView(this);
        mSortGridView.setGridViewMargin(R.dimen.small_size);
        mSortGridView.setDate(SaleGoodsSortEnum.values(), mSortTypeEnum);
        mSortGridView.setGridViewolumn(2);
        filterView.addView(mSortGridView);
        mPop = PopupWindowUtils.createPopupWindowNoBg(this, filterView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPop.setAnimationStyle(R.style.rightInOutAnim);
    }


    /**
     * Click target bound into the layout for the goods-type label.
     */
    public class Handler {
        public void goodsType(View view) {
            Intent intent = new Intent(GoodsSaleReportActivity.this, BottomPickerActivity.class);
            if (mTypeMap.size() > 0) {
                intent.putExtra("data", mTypeMap);
                // A stored parent index beyond the current list falls back to {0, 0}; for example,
                // with 3 picker rows and mParentIndex 4 the picker opens at the first row.
                if (mParentIndex <= mTypeMap.size() - 1) {
                    intent.putExtra("index", new int[]{mParentIndex, mSonIndex});
                } else {
                    intent.putExtra("index", new int[]{0, 0});
                }
                startActivityForResult(intent, Constant.REQUEST_SELECT_PICKER);
                overridePendingTransition(R.anim.push_bottom_in, 0);
                // The label stays checked while the picker is open and is unchecked in
                // onActivityResult; setCompoundDrawables needs explicit bounds, so the left
                // drawable gets its intrinsic size before it is set again.
                mBinding.goodsTypeLabel.setChecked(true);
                Drawable drawable = mBinding.goodsTypeLabel.getCompoundDrawables()[0];
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                mBinding.goodsTypeLabel.setCompoundDrawables(drawable, null, null, null);
            } else {
                ToastUtils.show(R.string.shop_no_types_tips);
                mBinding.goodsTypeLabel.setChecked(false);
                Drawable drawable = mBinding.goodsTypeLabel.getCompoundDrawables()[0];
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                mBinding.goodsTypeLabel.setCompoundDrawables(drawable, null, null, null);
            }
        }
    }


    @Override
    public void loadNetData() {
        // The keyword is null when no search is active, and the page number comes from the list,
        // so the same call serves both refresh and load-more.
        mPresenter.setIsProp(mBinding.recyclerView.isPrompt());
        mPresenter.load(mKeyword, mSortTypeEnum.getValue(), mGoodsTypeId, mBinding.recyclerView.mPage);
    }

    @Override
    public void onItemClick(int position, View view) {
        // getItem may give null, in which case the click is ignored instead of opening the trend
        // screen.
        GoodsModel goodsModel = mAdapter.getItem(position);
        if (goodsModel != null) {
            Intent intent = new Intent(this, ReportSinleProductSaleTrendActivity.class);
            intent.putExtra("goods_model", goodsModel);
            startActivity(intent);
        }

    }

    @Override
    public void onRefresh() {
        loadNetData();
    }

    @Override
    public void onLoadMore() {
        // Asks for the next page only while the last response reported more data; otherwise the
        // list shows its no-more state.
        if (mBinding.recyclerView.hasMore()) {
            loadNetData();
        } else {
            mBinding.recyclerView.setNoMore(true);
        }
    }

    @Override
    public void search(String keyword) {
        mKeyword = keyword;
        mBinding.recyclerView.onRefresh(true);
    }

    @Override
    public void cancel() {
        // Clears the keyword and restores the adapter and page state, but starts no new load.
        mKeyword = null;
        mAdapter.resetData();
        mBinding.recyclerView.resetPage();
    }

    @Override
    public void onClickFirm() {
        // Copies the picker choices into the fields and pushes the dates with paramsSet; the sort
        // needs no push because loadNetData reads mSortTypeEnum on each load.
        mPop.dismiss();
        mDateTypeEnum = mDatePickerView.getSelectedEnum();
        mStartDate = mDatePickerView.getStartDate();
        mEndDate = mDatePickerView.getEndDate();
        mSortTypeEnum = mSortGridView.getSelectDateIEnum();
        paramsSet();
        mBinding.recyclerView.onRefresh();
    }

    @Override
    public void onClickReset() {
        // Restores the last-month range and the default sort; the pickers are brought back in line
        // the next time onChoic opens the popup.
        mPop.dismiss();
        initDateData();
        paramsSet();
        mSortTypeEnum = SaleGoodsSortEnum.SALES_NUM_FH;
        mBinding.recyclerView.onRefresh();
    }

    private void paramsSet() {
        mPresenter.setStartDate(mStartDate);
        mPresenter.setEndDate(mEndDate);
    }

    @Override
    public void onClickClose() {
        mPop.dismiss();
    }

    @Override
    public void loadReportInventorySalesSuccessUpdateUI() {
        ListReportModel listModel = (ListReportModel) mPresenter.getIModel().getData();
        // has_more is treated as false when the response has no model; a null model also leaves
        // the adapter unchanged.
        mBinding.recyclerView.refreshComplete(listModel == null ? false : listModel.has_more);
        if (listModel != null) {
            // The first page replaces the list and later pages are appended.
            if (mBinding.recyclerView.isFirstPage()) {
                mAdapter.setDataList(listModel.list);
            } else {
                mAdapter.addAll(listModel.list);
            }
        }
    }

    @Override
    public void loadReportInventorySalesFailUpdateUI() {
        mBinding.recyclerView.failRefreshComplete();
    }

    @Override
    public void loadTypeSuccessUpdateUI() {
        // With no data the previous categories and picker rows are kept; otherwise mCates, the
        // app-wide mGoodsCates (copied from the presenter's mGoodsCates field) and mTypeMap are
        // all rebuilt.
        if (mGoodsTypePresenter.mIModel.getData() != null) {
            mCates.clear();
            mCates.addAll(mGoodsTypePresenter.mIModel.getData());
            AppApplication.getInstance().mGoodsCates.clear();
            AppApplication.getInstance().mGoodsCates.addAll(mGoodsTypePresenter.mGoodsCates);
            mTypeMap.clear();
            // A null or empty result leaves mTypeMap empty, so the picker will not open.
            LinkedList<PickerMode> data = GoodsCate.getNormalTypeDataWithOutSku(mCates);
            if (data != null && data.size() > 0) {
                mTypeMap.addAll(data);
            }
        }
    }

    @Override
    public void loadTypeFailUpdateUI() {
        ToastUtils.show(getString(R.string.load_goods_cate_failed));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the picker request is handled here; the label is unchecked whatever the result.
        switch (requestCode) {
            case Constant.REQUEST_SELECT_PICKER:
                mBinding.goodsTypeLabel.setChecked(false);
                Drawable drawable = mBinding.goodsTypeLabel.getCompoundDrawables()[0];
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                mBinding.goodsTypeLabel.setCompoundDrawables(drawable, null, null, null);
                if (resultCode == RESULT_OK) {
                    // The picker returns {parentIndex, sonIndex}, which are also kept so the next
                    // picker opens at the same spot.
                    int[] position = data.getIntArrayExtra("position");
                    if (position != null) {
                        mParentIndex = position[0];
                        mSonIndex = position[1];
                        mCurParentType = mCates.get(mParentIndex);
                        // a parent without sub-categories must not keep the previous selection's son
                        mCurSonType = null;
                        // A son is read only when the parent has sub-categories.
                        if (mCurParentType != null && mCurParentType.soncates.size() > 0) {
                            mCurSonType = mCurParentType.soncates.get(mSonIndex);
                        }
                        // The son's id wins when it has one, otherwise the parent's id is used:
                        // parent 5 with son 12 gives 12, parent 5 with son null gives 5, parent
                        // null with son 7 gives 7, both null gives null, and a parent with no son
                        // gives the parent's id.
                        if (mCurParentType == null) {
                            mGoodsTypeId = null;
                        } else {
                            if (mCurParentType != null && mCurSonType != null) {
                                if (mCurParentType.category_id == null && mCurSonType.category_id == null) {
                                    mGoodsTypeId = null;
                                } else if (mCurParentType.category_id != null && mCurSonType.category_id == null) {
                                    mGoodsTypeId = mCurParentType.category_id;
                                } else {
                                    mGoodsTypeId = mCurSonType.category_id;
                                }
                            } else {
                                mGoodsTypeId = mCurParentType.category_id;
                            }
                        }
                        // Reloads from the first page with the new category filter.
                        mBinding.recyclerView.onRefresh();
                    }
                }
                break;
        }
        // Every request code still reaches the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
