/*
 * Base for member record lists: it builds a refreshable, pageable list with an empty-state icon
 * and text and a divider. It tracks the page number and leaves the fetch to subclasses through
 * loadData. Pull-to-refresh resets the page to 1, while load-more and the first load each advance
 * it by one. loadData then reads mPage for the page to fetch.
 */
package com.quavavia.shopmanager.activity.member;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.databinding.FragmentRecordListBinding;
import com.quavavia.shopmanager.fragment.BaseV4Fragment;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

/**
 * 会员的记录列表fragment
 */

public abstract class RecordListFragment extends BaseV4Fragment {
    protected final String TAG = getClass().getSimpleName();
    protected FragmentRecordListBinding mBinding;
    /**
     * Starts at 0 so that the first load, which goes through the load-more path, advances it to
     * page 1.
     */
    protected int mPage = 0;
    
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.fragment_record_list, null, false);
        mBinding.list.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.list.getEmptyIcon().setImageResource(R.mipmap.function_img_noallocation);
        final DividerDecoration divider =
                new DividerDecoration.Builder(getActivity()).setHeight(R.dimen.card_default_divider_height)
                        .setPadding(0.0f).setColorResource(R.color.bg_main).build();
        mBinding.list.addItemDecoration(divider);
        mBinding.list.setOnRefreshListener(new ZMRecyclerView.OnRefreshListener() {
            @Override public void onRefresh() {
                loadNetData(true);
            }
        });
        mBinding.list.setOnLoadMoreListener(new ZMRecyclerView.OnLoadMoreListener() {
            @Override public void onLoadMore() {
                loadNetData(false);
            }
        });
        mBinding.list.getEmptyText().setText(R.string.no_record_lable);
        
        // Initial fetch: mPage goes from 0 to 1, and isRefresh is false, so subclasses see it as
        // an append.
        loadNetData(false);
        return mBinding.getRoot();
    }
    
    /**
     * Sets mPage before calling loadData. Refresh gives page 1, and otherwise the page goes up by
     * one, e.g. 2 becomes 3. No check limits how far it grows.
     */
    private void loadNetData(boolean isRefresh) {
        if (isRefresh) {
            mPage = 1;
        } else {
            mPage++;
        }
        loadData(isRefresh);
    }
    
    /**
     * Called after mPage is set; isRefresh tells the subclass whether to replace or append its
     * rows.
     */
    public abstract void loadData(boolean isRefresh);
}
