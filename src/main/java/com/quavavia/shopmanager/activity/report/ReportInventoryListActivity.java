/*
 * Shows the inventory detail report as a paged list with keyword search, a slide-in filter popup
 * for stock status and sort order, and a goods category picker. Each filter change stores its
 * choice in a field and then asks the recycler view to refresh; this activity is that view's
 * refresh and load-more listener, so loading ends in loadNetData, which sends keyword, category
 * id, page, status and sort to the presenter. The presenter answers through the success or fail
 * callback, and page one replaces the adapter data while later pages append to it. Goods
 * categories load once at start-up and feed the picker that BottomPickerActivity shows;
 * onActivityResult turns the returned indexes into a category id.
 */
package com.quavavia.shopmanager.activity.report;

import android.app.Activity;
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
import com.quavavia.shopmanager.activity.report.IView.IReportInventoryListView;
import com.quavavia.shopmanager.activity.report.enums.ReportInventorySorEnum;
import com.quavavia.shopmanager.activity.report.enums.ReportInventoryStatusEnum;
import com.quavavia.shopmanager.activity.report.presenter.ReportInventoryListPresenter;
import com.quavavia.shopmanager.adapter.ReportInventoryGoodsAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.bean.GoodsCate;
import com.quavavia.shopmanager.databinding.ActivityReportInventoryListBinding;
import com.quavavia.shopmanager.databinding.ViewFilterTextBinding;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.PickerMode;
import com.quavavia.shopmanager.widget.CustomGridView;
import com.quavavia.shopmanager.widget.FilterView;
import com.quavavia.shopmanager.widget.SearchView;
import com.quavavia.shopmanager.widget.TypeView;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 报表-库存明细(列表)
 */
public class ReportInventoryListActivity extends CommonActivity implements
        IReportInventoryListView,
        SearchView.onClickListener,
        ZMRecyclerView.OnRefreshListener,
        ZMRecyclerView.OnLoadMoreListener,
        FilterView.onClickListener,
        IGoodsTypeView {

    private ActivityReportInventoryListBinding mBinding;
    protected PopupWindow mPop;
    /**
     * Committed status and sort filters, sent with every load; initFilterParams resets them to ALL
     * and INVNEORY_DESC, and the popup grids only write them back on confirm.
     */
    protected IEnum mStatusSelectedEnum;
    protected IEnum mSortSelectedEnum;
    protected CustomGridView mStatusGridView;
    private CustomGridView mSortGridView;
    private SearchView mSearchView;
    /**
     * Search keyword passed to the presenter; cancel sets it back to null.
     */
    protected String mKeyword;
    protected ReportInventoryGoodsAdapter mAdapter;
    private ReportInventoryListPresenter mPresenter;
    protected TypeView mSortTypeView;
    /**
     * Picker rows built from the loaded categories; it stays empty until a category load succeeds
     * with data, and while empty the category button shows a toast instead of opening the picker.
     */
    private LinkedList<PickerMode> mTypeMap = new LinkedList<>();
    private GoodsTypePresenter mGoodsTypePresenter;
    /**
     * onActivityResult looks the picker's parent index up in this list, so it is filled from the
     * same load that fills mTypeMap.
     */
    private List<GoodsCate> mCates = new ArrayList<>();//分类
    private GoodsCate mCurParentType;//父级分类
    private GoodsCate mCurSonType;//子分类
    /**
     * Indexes of the last picked parent and child category, handed back to the picker as its
     * starting selection.
     */
    private int mParentIndex = 0;
    private int mSonIndex = 0;
    private int mNumSource = 1;
    /**
     * Category filter sent with each load; null is used for the "all" choice.
     */
    private Integer mGoodsTypeId = null;//分类id


    @Override
    protected View createContentView() {
        // init runs before the root is returned, so the presenters and adapter exist before any
        // view setup uses them.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_report_inventory_list, null, false);
        init();
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initTitleBar inserts the search view into mBinding.llv, so the binding must already be
        // inflated when this runs.
        initTitleBar();
    }

    private void init() {
        // Data first: initView hands mAdapter to the recycler view, which would receive null if
        // the order were swapped.
        initData();
        initView();
    }

    private void initData() {
        mPresenter = new ReportInventoryListPresenter(this, this, TAG);
        mAdapter = new ReportInventoryGoodsAdapter(this);
        mGoodsTypePresenter = new GoodsTypePresenter(this, this, TAG);
        // The category list loads in the background from the start; the result arrives in
        // loadTypeSuccessUpdateUI or loadTypeFailUpdateUI.
        mGoodsTypePresenter.loadGoodsCateList(mNumSource);
        initFilterParams();
    }

    private void initFilterParams() {
        mStatusSelectedEnum = ReportInventoryStatusEnum.ALL;
        mSortSelectedEnum = ReportInventorySorEnum.INVNEORY_DESC;
    }

    /**
     * 标题栏
     */
    private void initTitleBar() {
        mBaseView.setCenterText(R.string.inventory_detail);
        mSearchView = new SearchView(this);
        mSearchView.setData(getString(R.string.input_goods_info_hint));

        mSearchView.setRowStyle();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mSearchView.setLayoutParams(params);
        // Index 0 keeps the search bar above the other children of llv; initTypeView later inserts
        // its sort bar at index 1, just below it.
        mBinding.llv.addView(mSearchView, 0);

        mSearchView.setOnClickListener(this);
        mSearchView.setOnChoicClickListener(new SearchView.onChoicClickListener() {
            @Override
            public void onChoic() {
                // The popup is built on the first tap; on later taps both grids are reset to the
                // committed filters, so choices tapped in a popup that was closed without
                // confirming are dropped.
                if (mPop == null) {
                    initAddPopu();
                } else {
                    mStatusGridView.setDate(ReportInventoryStatusEnum.values(), mStatusSelectedEnum);
                    mSortGridView.setDate(ReportInventorySorEnum.values(), mSortSelectedEnum);
                }
                // The same tap toggles the popup, dimming the window to half opacity only when it
                // is being opened.
                if (mPop.isShowing()) {
                    mPop.dismiss();
                } else {
                    AppApplication.getInstance().setWindowAlpha(ReportInventoryListActivity.this, 0.5f);
                    mPop.showAtLocation(mBaseView.getCenterView(), Gravity.TOP, 0, 0);
                }
            }
        });
        mSearchView.setOnSearchStateListener(new SearchView.onSearchStateListener() {
            @Override
            public void onSearchState(boolean searchView) {
                if (searchView) {
                    // Entering search mode stores the current list and page through the adapter
                    // and recycler view; cancel later calls resetData and resetPage on the same
                    // objects.
                    mAdapter.setSaveTempData();
                    mBinding.recyclerView.setSaveTempPage();
                }
            }
        });
    }

    /**
     * Same toggle as the search bar's filter tap, except only the status grid is re-synced with
     * its committed value.
     */
    public void choice() {
        if (mPop == null) {
            initAddPopu();
        } else {
            mStatusGridView.setDate(ReportInventoryStatusEnum.values(), mStatusSelectedEnum);
        }
        if (mPop.isShowing()) {
            mPop.dismiss();
        } else {
            AppApplication.getInstance().setWindowAlpha(this, 0.5f);
            mPop.showAtLocation(mBaseView.getCenterView(), Gravity.TOP, 0, 0);
        }
    }

    /**
     * Builds the filter panel top to bottom: status label, status grid, sort label, then a
     * two-column sort grid, all inside one FilterView whose buttons call back into this activity.
     */
    private void initAddPopu() {
        FilterView filterView = new FilterView(this);
        filterView.setOnClickListener(this);

        ViewFilterTextBinding typeBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_filter_text, null, false);
        typeBinding.tvContent.setText(R.string.inventory_status);
        filterView.addView(typeBinding.getRoot());//添加视图到条件视图

        mStatusGridView = new CustomGridView(this);
        mStatusGridView.setGridViewMargin(R.dimen.small_size);
        mStatusGridView.setDate(ReportInventoryStatusEnum.values(), mStatusSelectedEnum);
        filterView.addView(mStatusGridView);

        ViewFilterTextBinding payWayBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_filter_text, null, false);
        payWayBinding.tvContent.setText(R.string.sort_lable);
        filterView.addView(payWayBinding.getRoot());

        mSortGridView = new CustomGridView(this);
        mSortGridView.setGridViewMargin(R.dimen.small_size);
        mSortGridView.setDate(ReportInventorySorEnum.values(), mSortSelectedEnum);
        mSortGridView.setGridViewolumn(2);
        filterView.addView(mSortGridView);

        mPop = PopupWindowUtils.createPopupWindowNoBg(this, filterView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPop.setAnimationStyle(R.style.rightInOutAnim);

    }

    @Override
    public void onClickFirm() {
        // Grid selections are read only here, on confirm, and then the list reloads with the new
        // filters.
        mPop.dismiss();
        mStatusSelectedEnum = mStatusGridView.getSelectDateIEnum();
        mSortSelectedEnum = mSortGridView.getSelectDateIEnum();
        mBinding.recyclerView.onRefresh();
    }

    @Override
    public void onClickReset() {
        mPop.dismiss();
        // Defaults are restored in the fields only; the grids show them again the next time the
        // popup opens and re-syncs.
        initFilterParams();
        mBinding.recyclerView.onRefresh();
    }

    @Override
    public void onClickClose() {
        // Closing leaves the committed filters untouched.
        mPop.dismiss();
    }

    /**
     * 设置过滤条件
     */
    protected void initTypeView() {
        // Alternative sort selector placed in the header: picking an item commits it as the sort
        // and reloads at once, without the popup.
        mSortTypeView = new TypeView(this);
        mSortTypeView.setData(ReportInventorySorEnum.values(), mSortSelectedEnum, mBaseView.getHeaderView());
        mSortTypeView.setOnItemClickListener(new TypeView.OnItemClickListener() {
            @Override
            public void onItemClickListener(IEnum item) {
                mSortSelectedEnum = item;
                mBinding.recyclerView.onRefresh();
            }
        });
        mBinding.llv.addView(mSortTypeView, 1);
    }

    private void initView() {
        // The layout's click bindings call methods on this Handler, such as goodsType for the
        // category button.
        mBinding.setHandler(new Handler());
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        //加上分割线
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.card_default_divider_height)
                .setPadding(0)
                .setColorResource(R.color.bg_main)
                .build();
        mBinding.recyclerView.addItemDecoration(divider);

        //设置适配器
        mBinding.recyclerView.setAdapter(mAdapter);

        mBinding.recyclerView.setOnRefreshListener(this);
        mBinding.recyclerView.setOnLoadMoreListener(this);
    }

    @Override
    public void search(String keyword) {
        // A new keyword triggers a reload from the refresh path, carrying the keyword into
        // loadNetData.
        mKeyword = keyword;
        mBinding.recyclerView.onRefresh();
    }

    @Override
    public void cancel() {
        // Clearing the keyword and resetting adapter and page happen without a network call here.
        mKeyword = null;
        mAdapter.resetData();
        mBinding.recyclerView.resetPage();
    }

    @Override
    public void loadNetData() {
        // The recycler view's prompt flag is copied to the presenter before each request.
        mPresenter.setIsProp(mBinding.recyclerView.isPrompt());
        // The page number comes from the recycler view, so one method serves both refresh and
        // load-more.
        mPresenter.load(mKeyword, mGoodsTypeId, mBinding.recyclerView.mPage, mStatusSelectedEnum, mSortSelectedEnum);
    }

    @Override
    public void onRefresh() {
        loadNetData();
    }

    @Override
    public void onLoadMore() {
        // Load-more only hits the network while the last response reported more data; otherwise
        // the list is marked as finished.
        if (mBinding.recyclerView.hasMore()) {
            loadNetData();
        } else {
            mBinding.recyclerView.setNoMore(true);
        }
    }

    @Override
    public void loadReportInventoryListSuccessUpdateUI() {
        ListModel listModel = mPresenter.getIModel().getData();
        // has_more from the response drives later load-more calls; a null response is treated as
        // having no more.
        mBinding.recyclerView.refreshComplete(listModel == null ? false : listModel.has_more);
        if (listModel != null) {
            // Page one replaces the adapter contents and later pages append, so a filter change
            // never mixes old rows into the new result.
            if (mBinding.recyclerView.isFirstPage()) {
                mAdapter.setDataList(listModel.list);
            } else {
                mAdapter.addAll(listModel.list);
            }
        }
    }

    @Override
    public void loadReportInventoryListFailUpdateUI() {
        mBinding.recyclerView.failRefreshComplete();
    }

    @Override
    public void loadTypeSuccessUpdateUI() {
        // A null response leaves the previous categories and picker rows in place.
        if (mGoodsTypePresenter.mIModel.getData() != null) {
            mCates.clear();
            mCates.addAll(mGoodsTypePresenter.mIModel.getData());

            //将获取到的商品分类装进AppApplication去
            AppApplication.getInstance().mGoodsCates.clear();
            // The app-wide category list is filled from the presenter's mGoodsCates field, not
            // from the model data copied into mCates above.
            AppApplication.getInstance().mGoodsCates.addAll(mGoodsTypePresenter.mGoodsCates);

            mTypeMap.clear();
            // Picker rows are flattened from the categories without SKU data; a null or empty
            // result leaves mTypeMap empty, so the picker will not open.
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

    public class Handler {
        public void goodsType(View view) {
            Intent intent = new Intent(ReportInventoryListActivity.this,
                    BottomPickerActivity.class);
            if (mTypeMap.size() > 0) {
                intent.putExtra("data", mTypeMap);

                // Guards against a stale parent index after categories reload: with a saved index
                // of 5 and only 3 rows, the picker starts at {0, 0}.
                if (mParentIndex <= mTypeMap.size() - 1) {
                    intent.putExtra("index", new int[]{mParentIndex, mSonIndex});
                } else {
                    intent.putExtra("index", new int[]{0, 0});
                }

                startActivityForResult(intent, Constant.REQUEST_SELECT_PICKER);
                overridePendingTransition(R.anim.push_bottom_in, 0);

                // setCompoundDrawables uses the drawable's bounds as given, so they are reset to
                // its intrinsic size before it is applied again.
                mBinding.goodsTypeLabel.setChecked(true);//TOOD 调整分类图标方向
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
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case Constant.REQUEST_SELECT_PICKER://商品分类
                // The label is unchecked on every return from the picker, whether or not a choice
                // was made.
                mBinding.goodsTypeLabel.setChecked(false);
                Drawable drawable = mBinding.goodsTypeLabel.getCompoundDrawables()[0];
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                mBinding.goodsTypeLabel.setCompoundDrawables(drawable, null, null, null);
                if (resultCode == Activity.RESULT_OK) {
                    // The picker returns its choice under "position", while the request sent the
                    // start selection under "index".
                    int[] position = intent.getIntArrayExtra("position");
                    if (position != null) {
                        mParentIndex = position[0];
                        mSonIndex = position[1];
                        mCurParentType = mCates.get(mParentIndex);
                        mCurSonType = null;
                        // A child category is looked up only when the parent has children;
                        // otherwise mCurSonType stays null and the parent decides the id.
                        if (mCurParentType != null
                                && mCurParentType.soncates.size() > 0) {
                            mCurSonType = mCurParentType.soncates
                                    .get(mSonIndex);
                        }
                        if (mCurParentType == null) {
                            mGoodsTypeId = null;
                        } else {
                            if (mCurParentType != null
                                    && mCurSonType != null) {
                                // Picks the most specific id available: parent null and child null
                                // gives null, parent 3 and child null gives 3, parent 3 and child
                                // 7 gives 7.
                                if (mCurParentType.category_id == null
                                        && mCurSonType.category_id == null) {
                                    mGoodsTypeId = null;//全部
                                } else if (mCurParentType.category_id != null
                                        && mCurSonType.category_id == null) {
                                    mGoodsTypeId = mCurParentType.category_id;
                                } else {
                                    mGoodsTypeId = mCurSonType.category_id;
                                }
                            } else {
                                mGoodsTypeId = mCurParentType.category_id;
                            }
                        }
                        // Any confirmed pick reloads the list, even when the category id is
                        // unchanged.
                        mBinding.recyclerView
                                .onRefresh();
                    }
                }
                break;
        }
        // Called after the switch so the base class still sees every result, including the
        // picker's.
        super.onActivityResult(requestCode, resultCode, intent);
    }
}
