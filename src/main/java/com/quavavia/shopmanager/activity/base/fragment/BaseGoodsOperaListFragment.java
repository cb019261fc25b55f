/*
 * Shows goods in a paged list with pull-to-refresh, keyword search and a two-level category
 * filter, and keeps the list in step with app-wide goods change notifications. Creation reads the
 * enum argument, builds the presenter, runs the subclass hooks, wires the recycler view and starts
 * the first load. Each load sends the page, primary id, enum, category id and keyword to the
 * presenter, and the success callback replaces or appends rows and updates the counts and the
 * title label. Search saves the adapter data, page and type count so that cancel can restore them,
 * and a category picked in a bottom picker sets the category id and refreshes.
 */
package com.quavavia.shopmanager.activity.base.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.BaseGoodsOperaListActivity;
import com.quavavia.shopmanager.activity.base.IView.IGoodsOpearaListView;
import com.quavavia.shopmanager.activity.base.enums.GoodsOperaListTypeEnum;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.base.presenter.GoodsOperaListPresenter;
import com.quavavia.shopmanager.activity.main.BottomPickerActivity;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.adapter.BaseGoodsAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.GoodsCate;
import com.quavavia.shopmanager.databinding.ViewTitleBinding;
import com.quavavia.shopmanager.databinding.ViewZmrecyclerViewBinding;
import com.quavavia.shopmanager.fragment.BaseV4Fragment;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.PickerMode;
import com.quavavia.shopmanager.observer.GoodsChangeObserver;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.widget.MyDecoration;
import com.quavavia.shopmanager.widget.SearchView;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

import java.util.LinkedList;
import java.util.List;

public abstract class BaseGoodsOperaListFragment extends BaseV4Fragment implements IGoodsOpearaListView, ZMRecyclerView.OnRefreshListener,
        ZMRecyclerView.OnLoadMoreListener, BaseAdapter.OnItemClickListener ,GoodsChangeObserver,SearchView.onClickListener{
    protected ViewZmrecyclerViewBinding mBinding;

    protected ViewTitleBinding mViewTitleBinding;

    protected GoodsOperaListPresenter mPresenter;

    protected BaseGoodsAdapter mAdapter;

    protected LinkedList<PickerMode> mData;

    /**
     * 类别枚举
     */
    protected IEnum mSelectedEnum;
    /**
     * 分页显示 1>第一次全选类型
     */
    protected int mTotalNum;
    /**
     * Count for the list as it is filtered now, shown in the category label.
     */
    protected int mTypeTotalNum;
    /**
     * Two-element picker selection: first-level category index, then second-level index into its
     * soncates.
     */
    private int[] mIndexs;

    public int getTotalNum() {
        return mTotalNum;
    }

    /**
     * 分页显示 2>类型选择，TypeId
     */
    private List<GoodsCate> mGoodsCate;
    /**
     * Null means no category filter, so loads are not narrowed by category.
     */
    private Integer mGoodsTypeId;

    /**
     * 分页显示 2>类型选择，是否默认
     */
    private boolean mIsDefault = true;


    /**
     * 搜索
     */
    private SearchView mSearchView;
    protected String mKeyword;
    /**
     * Snapshot of mTypeTotalNum taken when search opens, restored by cancel.
     */
    private int mSaveTypeTotalNum;

    /**
     * Sent with every load; this class never assigns it, so it stays 0 unless a subclass sets it.
     */
    protected int mPrimaryId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The matching removeObserver in onDestroy stops the resolver from calling back into a
        // destroyed fragment.
        AppApplication.getInstance().mGoodsChangeResolver.addObserver(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.view_zmrecycler_view, null, false);
        init();
        return mBinding.getRoot();
    }
    /**
     * 初始化数据和View
     */
    private void init() {
        // Order matters: initData sets the enum and presenter that later steps use, and
        // initMoreView must assign mAdapter because initView dereferences it right after.
        initData();
        initMoreData();
        initView();
        loadNetData();
    }

    private void initData() {
        // Arguments must be set before creation; if the key is missing, the enum is null.
        mSelectedEnum = (IEnum) getArguments().getSerializable("enum_key");
        mPresenter = new GoodsOperaListPresenter(this, mActivity,TAG);
        // Every subclass loads with the same operation type.
        mPresenter.setGoodsOperaTypeEnum(GoodsOperaListTypeEnum.CHCEK_GOODS);
        // The selection starts at the first category and its first subcategory.
        mIndexs = new int[2];
        mIndexs[0] = 0;
        mIndexs[1] = 0;
    }

    protected abstract void initMoreData();

    /**
     * 初始化View
     */
    private void initView() {
        initMoreView();
        mAdapter.setOnItemClickListener(this);
        mAdapter.setIEnum(mSelectedEnum);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        //分割线样式
        mBinding.recyclerView.addItemDecoration(new MyDecoration(mActivity, 1));
        mBinding.recyclerView.setAdapter(mAdapter);
        //设置事件监听器
        mBinding.recyclerView.setOnRefreshListener(this);
        mBinding.recyclerView.setOnLoadMoreListener(this);

        //设置上部信息
        setGoodsInfo();
    }

    /**
     * 初始化More View
     */
    protected abstract void initMoreView();


    /**
     * Supplies the category tree used to name the label and the rows shown in the picker.
     */
    public void setTypeData(List<GoodsCate> goodsCate,LinkedList<PickerMode> data) {
        mData = data;
        mGoodsCate = goodsCate;
        setTypelable();
    }
    /**
     * 类型选择
     */
    public void typeChoice() {
        Intent intent = new Intent(mActivity,BottomPickerActivity.class);
        // The picker gets the current indices so it can open at the last choice; its result comes
        // back in onActivityResult under request code 10003.
        intent.putExtra("data", mData);
        intent.putExtra("index", mIndexs);
        startActivityForResult(intent,10003);
        mActivity.overridePendingTransition(R.anim.push_bottom_in,0);
    }

    public void searchData(String hintText) {
        //刷新前保存数据
        mAdapter.setSaveTempData();
        mSaveTypeTotalNum = mTypeTotalNum;
        mBinding.recyclerView.setSaveTempPage();
        if (mSearchView == null) {
            mSearchView = new SearchView(mActivity);
            mSearchView.setOnClickListener(this);
            mSearchView.setData(hintText,((BaseGoodsOperaListActivity)mActivity).mBaseView.getHeaderView().getView());
        }
        mSearchView.show();

    }

    @Override
    public void search(String keyword) {
        mKeyword = keyword;
        // The recycler view's refresh listener is this fragment, so this leads to a load that
        // carries the new keyword.
        mBinding.recyclerView.onRefresh();
    }

    @Override
    public void cancel() {
        // Restores the snapshot from searchData without a network load; later loads are unfiltered
        // by keyword.
        mKeyword = null;
        //刷新本地数据
        mAdapter.resetData();
        mBinding.recyclerView.resetPage();
        mTypeTotalNum = mSaveTypeTotalNum;
        setTypelable();
    }

    /**
     * 条目点击
     *
     * @param position
     * @param view
     */
    @Override
    public void onItemClick(int position, View view) {
        GoodsModel goodsModel = mAdapter.getItem(position);
        Intent intent = new Intent();
        setRedirectIntent(intent);
        intent.putExtra("goods_model", goodsModel);
        startActivity(intent);
    }

    protected abstract void setRedirectIntent(Intent intent);

    /**
     * 下分页
     */
    @Override
    public void onRefresh() {
        //刷新
        loadNetData();
    }

    /**
     * 上分页
     */
    @Override
    public void onLoadMore() {
        // hasMore follows the has_more flag given to refreshComplete by the last successful load.
        if (mBinding.recyclerView.hasMore()) {
            //加载更多
            loadNetData();
        } else {
            //没有更多数据
            mBinding.recyclerView.setNoMore(true);
        }
    }

    protected void loadNetData() {
        mPresenter.setIsProp(mBinding.recyclerView.isPrompt());
        // The recycler view's mPage decides which page the presenter asks for.
        mPresenter.load(mBinding.recyclerView.mPage, mPrimaryId,mSelectedEnum,mGoodsTypeId,mKeyword);
    }

    @Override
    public void loadGoodsOpearaListSuccessUpdateUI() {
        ListModel<GoodsModel> listModel = mPresenter.getIModel().getData();
        // A null response is treated as having no more pages, and the rows are left as they are.
        mBinding.recyclerView.refreshComplete(listModel == null ? false : listModel.has_more);
        //刷新数据
        if (listModel != null) {
            // The first page replaces the rows and later pages are appended.
            if (mBinding.recyclerView.isFirstPage()) {
                mAdapter.setDataList(listModel.list);
            } else {
                mAdapter.addAll(listModel.list);
            }
        }
        setTotalNum();
        setGoodsInfo();
    }

    @Override
    public void loadGoodsOpearaListFailUpdateUI() {
        // On failure the rows already shown stay, and only the refresh state and header are
        // updated.
        mBinding.recyclerView.failRefreshComplete();
        setGoodsInfo();
    }

    private void setTotalNum() {
        // mTotalNum is only taken from an unfiltered response. For example, with a category set
        // and a reply of total_num 12, only mTypeTotalNum becomes 12.
        if (mGoodsTypeId == null && mKeyword == null) {
            mTotalNum = getGoodsNum();
        }
        mTypeTotalNum = getGoodsNum();
    }


    protected abstract void setGpData();

    /**
     * 设置上部信息
     */
    private void setGoodsInfo() {
        setGpData();
        setTypelable();
    }

    /**
     * 设置类别显示
     */
    private void setTypelable() {
        if (mViewTitleBinding == null || mGoodsCate == null) {
            return;
        }
        // With no category id, the initial label is shown until a picker result has been taken,
        // and the all label after that; both show mTypeTotalNum.
        if (mGoodsTypeId == null) {
            if (mIsDefault) {
                mViewTitleBinding.tvType.setText(ResourceUtils.getStringAsId(R.string.type_choice_num_init_label,mTypeTotalNum));
            }else {
                mViewTitleBinding.tvType.setText(ResourceUtils.getStringAsId(R.string.all_label,mTypeTotalNum));
            }
        } else {
            // Names come from mIndexs, and an empty second-level name falls back to a label with
            // the first-level name only.
            String sonCateName = mGoodsCate.get(mIndexs[0]).soncates.get(mIndexs[1]).category_name;
            if (StringUtils.isEmpty(sonCateName)) {
                mViewTitleBinding.tvType.setText(ResourceUtils.getStringAsId(R.string.type_choice_first_level_label, GoodsCate.getReplaceCategoryName(mGoodsCate.get(mIndexs[0]).category_name),mTypeTotalNum));
            }else {
                mViewTitleBinding.tvType.setText(ResourceUtils.getStringAsId(R.string.type_choice_num_label, GoodsCate.getReplaceCategoryName(mGoodsCate.get(mIndexs[0]).category_name), GoodsCate.getReplaceCategoryName(sonCateName),mTypeTotalNum));
            }
        }
    }

    private int getGoodsNum() {
        // Returns 0 when there is no model or no data yet.
        return mPresenter.getIModel() != null && mPresenter.getIModel().getData() != null ? mPresenter.getIModel().getData().total_num : 0;
    }

    @Override
    public void addNotifyChange(GoodsModel goods) {

    }

    @Override
    public void editNotifyChange(GoodsModel goods) {
        // Null when the changed goods is not among the loaded rows.
        Integer position = GoodsModel.getGoodsModel(mAdapter.getDataList(),goods);

        // When isUnDo is true the list drops edited goods; otherwise it adds them or updates them
        // in place. For example, an edit to an unlisted goods adds it and raises both counts by 1.
        if (isUnDo()) {
            if (position != null) {
                mAdapter.remove(position);
                mTotalNum--;
                mTypeTotalNum--;
            }
        }else {
            if (position == null) {
                mAdapter.add(goods);
                mTotalNum++;
                mTypeTotalNum++;
            }else {
                mAdapter.replace(goods,position);
            }
        }
        setGoodsInfo();
    }

    protected abstract boolean isUnDo();

    @Override
    public void onDestroy() {
        AppApplication.getInstance().mGoodsChangeResolver.removeObserver(this);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 10003:
                if (resultCode == Activity.RESULT_OK) {
                    int[] indexs = intent.getIntArrayExtra("position");
                    // Only a two-element result is used; anything else leaves the selection and
                    // filter unchanged.
                    if (indexs.length == 2) {
                        mIndexs = indexs;
                        // The second-level id is preferred. If it is null, the first-level id is
                        // used instead, so picking {2, 0} with no subcategory id filters by
                        // category 2's own id.
                        mGoodsTypeId = mGoodsCate.get(mIndexs[0]).soncates.get(mIndexs[1]).category_id;
                        if (mGoodsTypeId == null) {
                            mGoodsTypeId = mGoodsCate.get(mIndexs[0]).category_id;
                        }
                        // Switches the no-category label from the initial text to the all text.
                        mIsDefault = false;
                        mBinding.recyclerView.onRefresh();
                    }
                }
                break;
            default:
                break;
        }
    }

}
