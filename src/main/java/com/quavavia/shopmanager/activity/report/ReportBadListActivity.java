/*
 * Shows a paged list of scrapped-goods report rows, filtered by date range, keyword, goods
 * category and sort order. createContentView inflates the layout and runs init, which starts the
 * category request, sets the defaults (last month and NUM_RATIO_FH sort) and wires the adapter
 * into the ZMRecyclerView. onCreate then adds the search row and its filter-popup toggle. Each
 * filter change (popup confirm or reset, a search, a category picked in BottomPickerActivity)
 * stores its value in a field and asks the recycler view to refresh. Requests go through
 * loadNetData to ReportBadListPresenter, whose success callback replaces the list on the first
 * page and appends on later pages.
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
import com.quavavia.shopmanager.activity.report.IView.IReportBadListView;
import com.quavavia.shopmanager.activity.report.enums.DateTypeEnum;
import com.quavavia.shopmanager.activity.report.enums.ReportBadSortEnum;
import com.quavavia.shopmanager.activity.report.presenter.ReportBadListPresenter;
import com.quavavia.shopmanager.adapter.RePortBadGoodsAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.bean.GoodsCate;
import com.quavavia.shopmanager.databinding.ActivityReportInventoryListBinding;
import com.quavavia.shopmanager.databinding.ViewFilterTextBinding;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.PickerMode;
import com.quavavia.shopmanager.widget.CustomGridView;
import com.quavavia.shopmanager.widget.DatePickerView;
import com.quavavia.shopmanager.widget.FilterView;
import com.quavavia.shopmanager.widget.SearchView;
import com.quavavia.shopmanager.widget.TypeView;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * 报废明细
 */
public class ReportBadListActivity extends CommonActivity implements IReportBadListView, SearchView.onClickListener, ZMRecyclerView.OnRefreshListener, ZMRecyclerView.OnLoadMoreListener, FilterView.onClickListener, IGoodsTypeView {
    /**
     * Assigned in createContentView; onCreate reads it right after super.onCreate, so it relies on
     * createContentView having run by then.
     */
    private ActivityReportInventoryListBinding mBinding;

    /**
     * 适配器
     */
    protected RePortBadGoodsAdapter mAdapter;

    /**
     * Set by initDateData and replaced from the date picker only when the popup is confirmed;
     * passed to every load request.
     */
    protected Date mStartDate;
    protected Date mEndDate;
    public IEnum mDateTypeEnum;

    /**
     * Null means no keyword filter; set by search and cleared by cancel.
     */
    protected String mKeyword;

    private SearchView mSearchView;
    private ReportBadListPresenter mPresenter;
    /**
     * Built lazily on the first filter click, together with mDatePickerView and mSortGridView, so
     * those two are null until then.
     */
    protected PopupWindow mPop;
    private DatePickerView mDatePickerView;
    private CustomGridView mSortGridView;
    /**
     * Picker entries derived from mCates, sent to BottomPickerActivity as the "data" extra; while
     * it is empty the category picker is not opened.
     */
    private LinkedList<PickerMode> mTypeMap = new LinkedList<>();
    //商品分类
    private GoodsCate mCurParentType;
    private GoodsCate mCurSonType;
    /**
     * The picker's returned parent index is used directly on this list, so its order must match
     * the entries built into mTypeMap.
     */
    private List<GoodsCate> mCates = new ArrayList<>();
    /**
     * Last picked parent and child positions, sent back to the picker as its starting selection.
     */
    private int mParentIndex = 0, mSonIndex = 0;
    private TypeView mMonthTypeView;    // 按月分布
    protected TypeView mSortTypeView;    // 排序
    /**
     * Sort order passed to the presenter on every request; reset to NUM_RATIO_FH by
     * initFilterParams.
     */
    protected IEnum mSortSelectedEnum;    // 排序
    protected IEnum mMonthSelectedEnum;    // 按月份
    /**
     * Passed unchanged to loadGoodsCateList as its source argument.
     */
    private int mNumSource = 1;
    /**
     * Category filter for requests; null means all categories. It is derived from the picked
     * parent and child in onActivityResult.
     */
    private Integer mGoodsTypeId = null;
    private GoodsTypePresenter mGoodsTypePresenter;

    @Override
    protected View createContentView() {
        // init runs here, so the adapter and presenters exist before onCreate's body uses them.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_report_inventory_list, null, false);
        init();
        return mBinding.getRoot();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        mSearchView = new SearchView(this);
        mSearchView.setData(getString(R.string.input_goods_info_hint));
        mSearchView.setRowStyle();

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mSearchView.setLayoutParams(params);

        // Inserted at index 0 so the search row sits above the list.
        mBinding.llv.addView(mSearchView, 0);

        mSearchView.setOnClickListener(this);
        mSearchView.setOnChoicClickListener(new SearchView.onChoicClickListener() {

            @Override
            public void onChoic() {
                // The first click builds the popup; later clicks re-seed the date picker and sort
                // grid from the committed fields, so choices left unconfirmed when the popup was
                // last closed are not shown.
                if (mPop == null) {
                    initAddPopu();
                } else {
                    mDatePickerView.setDate(DateTypeEnum.values(), mDateTypeEnum, mStartDate, mEndDate);
                    mSortGridView.setDate(ReportBadSortEnum.values(), mSortSelectedEnum);
                }
                // Acts as a toggle; before showing, the window is dimmed to half alpha and the
                // popup is anchored at the top of the title bar's center view.
                if (mPop.isShowing()) {
                    mPop.dismiss();
                } else {
                    AppApplication.getInstance().setWindowAlpha(ReportBadListActivity.this, 0.5f);
                    mPop.showAtLocation(mBaseView.getCenterView(), Gravity.TOP, 0, 0);
                }
            }
        });
        mSearchView.setOnSearchStateListener(new SearchView.onSearchStateListener() {
            @Override
            public void onSearchState(boolean searchState) {
                // When a search begins, the adapter and recycler view save their current data and
                // page, which cancel later resets through resetData and resetPage.
                if (searchState) {
                    mAdapter.setSaveTempData();
                    mBinding.recyclerView.setSaveTempPage();
                }
            }
        });
    }


    private void initAddPopu() {
        // Builds the popup content: the date picker, a sort label row, then a two-column grid of
        // ReportBadSortEnum values, in a full-screen popup without a background.
        FilterView mFilterView = new FilterView(this);
        mFilterView.setOnClickListener(this);
        mDatePickerView = mFilterView.setDateData(DateTypeEnum.values(), mDateTypeEnum, mStartDate, mEndDate);

        ViewFilterTextBinding payWayBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_filter_text, null, false);
        payWayBinding.tvContent.setText(R.string.sort_lable);
        mFilterView.addView(payWayBinding.getRoot());

        mSortGridView = new CustomGridView(this);
        mSortGridView.setGridViewMargin(R.dimen.small_size);
        mSortGridView.setDate(ReportBadSortEnum.values(), mSortSelectedEnum);
        mSortGridView.setGridViewolumn(2);
        mFilterView.addView(mSortGridView);
        mPop = PopupWindowUtils.createPopupWindowNoBg(this, mFilterView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mPop.setAnimationStyle(R.style.rightInOutAnim);
    }

    @Override
    public void onClickFirm() {
        // Picker values are copied into the fields only on confirm, then the list reloads with
        // them.
        mPop.dismiss();
        mDateTypeEnum = mDatePickerView.getSelectedEnum();
        mStartDate = mDatePickerView.getStartDate();
        mEndDate = mDatePickerView.getEndDate();
        mSortSelectedEnum = mSortGridView.getSelectDateIEnum();
        mBinding.recyclerView.onRefresh();
    }

    @Override
    public void onClickReset() {
        // Restores last month and the default sort but leaves the keyword and category filter as
        // they are; the popup controls pick up the defaults the next time it opens.
        mPop.dismiss();
        initDateData();
        initFilterParams();
        mBinding.recyclerView.onRefresh();

    }

    /**
     * Default sort, applied at start-up and on reset.
     */
    private void initFilterParams() {
        mSortSelectedEnum = ReportBadSortEnum.NUM_RATIO_FH;
    }

    @Override
    public void onClickClose() {
        mPop.dismiss();
    }


    private void init() {
        // initData must come first because initView reads mAdapter and mSortSelectedEnum.
        initData();
        initDateData();
        initView();
    }

    /**
     * 初始化时间数据
     */
    private void initDateData() {
        //默认时间为上个月
        mDateTypeEnum = DateTypeEnum.LAST_MONTH;
        // Fresh Date objects are handed to DateTypeEnum.setDate with LAST_MONTH, so earlier
        // references held elsewhere are not affected.
        mStartDate = new Date();
        mEndDate = new Date();
        DateTypeEnum.setDate(mDateTypeEnum, mStartDate, mEndDate);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        //请求商品分类
        mGoodsTypePresenter = new GoodsTypePresenter(this, this, TAG);
        // Asynchronous; the result arrives in loadTypeSuccessUpdateUI or loadTypeFailUpdateUI.
        mGoodsTypePresenter.loadGoodsCateList(mNumSource);

        initFilterParams();

        mPresenter = new ReportBadListPresenter(this, this, TAG);

        mAdapter = new RePortBadGoodsAdapter(this);
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        mBaseView.setCenterText(R.string.bad_detail);
    }

    /**
     * 初始化界面
     */
    private void initView() {

        // The adapter receives the sort order chosen at start-up.
        mAdapter.setIEnum(mSortSelectedEnum);
        mBinding.type.setVisibility(View.GONE);
        //设置布局
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));


        //添加线
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.card_default_divider_height)
                .setPadding(0f)
                .setColorResource(R.color.bg_main)
                .build();
        mBinding.recyclerView.addItemDecoration(divider);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setOnRefreshListener(this);
        mBinding.recyclerView.setOnLoadMoreListener(this);
    }

    /**
     * 搜索视图
     *
     * @param hintText
     */
    public void searchData(String hintText) {
        // Saves the current list and page before the search view is shown.
        mAdapter.setSaveTempData();
        mBinding.recyclerView.setSaveTempPage();
        // Only when no search view exists yet is one created, attached to the header view and
        // linked with the month and sort views.
        if (mSearchView == null) {
            mSearchView = new SearchView(this);
            // 数据列表监听
            mSearchView.setOnClickListener(this);
            mSearchView.setData(hintText, mBaseView.getHeaderView().getView());
            View[] mTVs = {mMonthTypeView, mSortTypeView};
            mSearchView.setUnionViews(mTVs);
        }
        mSearchView.show();
    }

    @Override
    public void search(String keyword) {
        // A new keyword restarts the list from a refresh.
        mKeyword = keyword;
        mBinding.recyclerView.onRefresh();
    }

    @Override
    public void cancel() {
        // Clears the keyword and restores the saved list and page without sending a new request.
        mKeyword = null;
        mAdapter.resetData();
        mBinding.recyclerView.resetPage();
    }

    @Override
    public void loadNetData() {
        // Forwards the recycler view's prompt flag before each request.
        mPresenter.setIsProp(mBinding.recyclerView.isPrompt());
        // Every request takes the current dates, keyword, category, page and sort from the fields.
        mPresenter.load(mStartDate, mEndDate, mKeyword, mGoodsTypeId, mBinding.recyclerView.mPage, mSortSelectedEnum);
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        //刷新数据
        loadNetData();
    }

    //加载更多
    @Override
    public void onLoadMore() {
        // Requests another page only while the last response reported more; otherwise marks the
        // list as finished.
        if (mBinding.recyclerView.hasMore()) {
            //加载更多数据
            loadNetData();
        } else {
            mBinding.recyclerView.setNoMore(true);
        }
    }


    @Override
    public void loadReportBadListSuccessUpdateUI() {
        // A null result is treated as having no more pages and leaves the current rows untouched.
        ListModel listModel = (ListModel) mPresenter.getIModel().getData();
        mBinding.recyclerView.refreshComplete(listModel == null ? false : listModel.has_more);

        if (listModel != null) {
            // The first page replaces the rows and later pages append, so a refresh never
            // duplicates earlier results.
            if (mBinding.recyclerView.isFirstPage()) {
                mAdapter.setDataList(listModel.list);
            } else {
                mAdapter.addAll(listModel.list);
            }
        }
    }

    @Override
    public void loadReportBadListFailUpdateUI() {
        mBinding.recyclerView.failRefreshComplete();
    }

    @Override
    public void loadTypeSuccessUpdateUI() {

        // With null data the previous categories are kept; otherwise mCates, the app-wide category
        // list and mTypeMap are all rebuilt, and an empty or null conversion leaves mTypeMap
        // empty.
        if (mGoodsTypePresenter.mIModel.getData() != null) {
            mCates.clear();
            mCates.addAll(mGoodsTypePresenter.mIModel.getData());
            AppApplication.getInstance().mGoodsCates.clear();
            AppApplication.getInstance().mGoodsCates.addAll(mGoodsTypePresenter.mGoodsCates);
            mTypeMap.clear();
            LinkedList<PickerMode> lists = GoodsCate.getNormalTypeData(mCates);
            if (lists != null && lists.size() > 0) {
                mTypeMap.addAll(lists);
            }

        }
    }

    @Override
    public void loadTypeFailUpdateUI() {
        ToastUtils.show(getString(R.string.load_goods_cate_failed));
    }


    /**
     * 数据绑定实现类
     */
    public class Handler {
        /**
         * 商品分类选择
         *
         * @param v
         */
        public void goodsType(View v) {
            // Data-binding click handler that opens the category picker. If the stored parent
            // index no longer fits the list, the picker starts at the first entry; for example,
            // with three entries and mParentIndex 4 it sends {0, 0}.
            Intent intent = new Intent(ReportBadListActivity.this, BottomPickerActivity.class);
            if (mTypeMap.size() > 0) {
                intent.putExtra("data", mTypeMap);
                if (mParentIndex <= (mTypeMap.size() - 1)) {
                    intent.putExtra("index", new int[]{mParentIndex, mSonIndex});
                } else {
                    intent.putExtra("index", new int[]{0, 0});
                }
                startActivityForResult(intent, Constant.REQUEST_SELECT_PICKER);
                overridePendingTransition(R.anim.push_bottom_in, 0);

                // The label stays checked while the picker is open; the drawable gets explicit
                // bounds because setCompoundDrawables draws with the bounds already set on it.
                mBinding.goodsTypeLabel.setChecked(true);
                Drawable drawable = mBinding.goodsTypeLabel.getCompoundDrawables()[0];
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                mBinding.goodsTypeLabel.setCompoundDrawables(drawable, null, null, null);
            } else {
                // With no categories loaded, a tip is shown and the label is unchecked instead of
                // opening the picker.
                ToastUtils.show(R.string.shop_no_types_tips);
                mBinding.goodsTypeLabel.setChecked(false);
                Drawable drawable = mBinding.goodsTypeLabel.getCompoundDrawables()[0];
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                mBinding.goodsTypeLabel.setCompoundDrawables(drawable, null, null, null);
            }

        }

    }

    //接受回传的数据,修改选中的类别数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case Constant.REQUEST_SELECT_PICKER:
                // Whatever the result, the label is unchecked once the picker returns.
                mBinding.goodsTypeLabel.setChecked(false);
                Drawable drawable = mBinding.goodsTypeLabel.getCompoundDrawables()[0];
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                mBinding.goodsTypeLabel.setCompoundDrawables(drawable, null, null, null);
                // -1 is Activity.RESULT_OK; a cancelled picker changes nothing.
                if (resultCode == -1) {
                    int[] index = data.getIntArrayExtra("position");
                    if (index != null) {
                        mParentIndex = index[0];
                        mSonIndex = index[1];
                        //商品分类
                        mCurParentType = mCates.get(mParentIndex);

                        // A child is chosen only when the parent has children.
                        if (mCurParentType != null && mCurParentType.soncates.size() > 0) {
                            mCurSonType = mCurParentType.soncates.get(mSonIndex);
                        }

                        // No parent gives no filter. With a child the rules are: both ids null
                        // gives null, a parent id with a null child id gives the parent id, and
                        // otherwise the child id is used. Without a child the parent id is used.
                        // For example, parent 5 with child 12 gives 12, and parent 5 with a child
                        // id of null gives 5.
                        if (mCurParentType == null) {
                            mGoodsTypeId = null;
                        } else if (mCurParentType != null && mCurSonType != null) {
                            if ((mCurParentType.category_id == null ? true : false) && (mCurSonType.category_id == null ? true : false)) {
                                mGoodsTypeId = null;
                            } else if ((mCurParentType.category_id != null ? true : false) && (mCurSonType.category_id == null ? true : false)) {
                                mGoodsTypeId = mCurParentType.category_id;
                            } else {
                                mGoodsTypeId = mCurSonType.category_id;
                            }

                        } else {
                            mGoodsTypeId = mCurParentType.category_id;
                        }
                        // Reloads from the first page with the new category.
                        mBinding.recyclerView.onRefresh();
                    }
                }
                break;
        }
        // The superclass receives every result, including those not handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
