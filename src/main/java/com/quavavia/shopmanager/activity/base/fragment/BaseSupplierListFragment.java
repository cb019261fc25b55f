/*
 * Shows a paged list with a row of type tabs above a pull-to-refresh recycler view, plus a search
 * overlay. Subclasses provide the adapter and loadNetData. Picking a tab sets mSelectedEnum on the
 * adapter and refreshes, and a search keyword also triggers a refresh. Cancel restores the saved
 * adapter data and page without reloading.
 */
package com.quavavia.shopmanager.activity.base.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.databinding.ViewZmrecyclerViewBinding;
import com.quavavia.shopmanager.fragment.BaseV4Fragment;
import com.quavavia.shopmanager.widget.SearchView;
import com.quavavia.shopmanager.widget.TypeView;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

public abstract class BaseSupplierListFragment extends BaseV4Fragment implements TypeView.OnItemClickListener
        , BaseAdapter.OnItemClickListener, ZMRecyclerView.OnRefreshListener, ZMRecyclerView.OnLoadMoreListener ,SearchView.onClickListener{

    protected ViewZmrecyclerViewBinding mBinding;
    protected String mKeyword;
    protected SearchView mSearchView;

    /**
     * A subclass must assign this before onCreateView, because initView dereferences it.
     */
    protected BaseAdapter mAdapter;
    protected TypeView mTypeEnumView;
    protected IEnum mSelectedEnum;
    /**
     * The first load in init only runs when both this and mIsFirst are true; this class never
     * changes either.
     */
    protected boolean mIsVisibleToUser = true;
    protected boolean mIsFirst = true;
    /**
     * Anchor view for the search overlay; it is passed to the search view when that view is first
     * built, so setView should come before the first search.
     */
    private RelativeLayout mView;

    public void setView(RelativeLayout view){
        this.mView=view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.view_zmrecycler_view, null, false);
        init();
        return mBinding.getRoot();
    }


    /**
     * The tabs are created before initView because initView registers this fragment as their click
     * listener.
     */
    protected void init() {
        initTypeView();
        initView();
        if (mIsVisibleToUser && mIsFirst) {
            loadNetData();
        }
    }

    protected void initTypeView() {
        //tab状态
        mTypeEnumView = new TypeView(mActivity);
        // Index 1 puts the tab bar in the second slot of the layout's container.
        mBinding.llv.addView(mTypeEnumView, 1);
    }

    /**
     * 初始化View
     */
    private void initView() {
        mTypeEnumView.setOnItemClickListener(this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setIEnum(mSelectedEnum);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinding.recyclerView.setAdapter(mAdapter);
        //设置事件监听器
        mBinding.recyclerView.setOnRefreshListener(this);
        mBinding.recyclerView.setOnLoadMoreListener(this);
    }

    /**
     * 类型选择
     *
     * @param item
     */
    @Override
    public void onItemClickListener(IEnum item) {
        mSelectedEnum = item;
        mAdapter.setIEnum(mSelectedEnum);
        // The refresh reaches loadNetData through onRefresh, and the adapter already knows the new
        // type.
        mBinding.recyclerView.onRefresh();
    }

    /**
     * 下分页
     */
    @Override
    public void onRefresh() {
        //刷新
        loadNetData();
    }

    public void searchData(String hintText) {
        //刷新前保存数据
        mAdapter.setSaveTempData();
        // The adapter data and page are saved so cancel can bring back the list as it was before
        // the search.
        mBinding.recyclerView.setSaveTempPage();
        if (mSearchView == null) {
            // The search view is built once and reused on later searches.
            initSearchView(hintText);
        }
        mSearchView.show();

    }

    protected void initSearchView(String hintText) {
        mSearchView = new SearchView(mActivity);
        mSearchView.setOnClickListener(this);
        mSearchView.setData(hintText,mView);
        mSearchView.setUnionViews(mTypeEnumView);
    }

    @Override
    public void search(String keyword) {
        mKeyword=keyword;
        mBinding.recyclerView.onRefresh();
    }

    @Override
    public void cancel() {
        // Clearing the keyword here affects only later loads; the restored list comes from the
        // snapshot taken in searchData.
        mKeyword=null;
        //刷新本地数据
        mAdapter.resetData();
        mBinding.recyclerView.resetPage();
    }

    /**
     * 加载网络请求
     */
    protected abstract void loadNetData();


}
