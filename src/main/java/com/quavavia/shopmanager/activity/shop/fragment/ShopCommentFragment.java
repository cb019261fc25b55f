/*
 * Shows the current shop's comments in a paged pull-to-refresh list backed by
 * ShopCommentsPresenter. The first page is requested while the view is created, pull-to-refresh
 * starts again at page 1, and load-more moves to the next page while the last response said more
 * data exists. The presenter answers through loadCommentsSuccessUpdateUI or
 * loadCommentsFailUpdateUI, and these read the shared isRefresh, mPage and hasMore fields to
 * decide whether to replace rows, append them or step the page back. Each request is skipped when
 * the application's user model holds no shop.
 */
package com.quavavia.shopmanager.activity.shop.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.shop.IView.IShopCommentsView;
import com.quavavia.shopmanager.activity.shop.presenter.ShopCommentsPresenter;
import com.quavavia.shopmanager.adapter.ShopCommentAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.databinding.FragmentShopCommentBinding;
import com.quavavia.shopmanager.fragment.BaseV4Fragment;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

/**
 * 二级页面  店铺服务评价和评论的
 **/
public class ShopCommentFragment extends BaseV4Fragment implements IShopCommentsView {
    private ShopCommentsPresenter mShopCommentsPresenter;
    private ShopCommentAdapter mShopCommentAdapter;
    /**
     * 1-based index of the last requested page: it goes up before a load-more request and comes
     * down again if that request fails.
     */
    private int mPage = 1;
    private FragmentShopCommentBinding mBinding;
    /**
     * True when the pending request replaces the list (first load or pull-to-refresh), false when
     * it appends a further page.
     */
    private boolean isRefresh = true;
    /**
     * Copied from the last successful response's has_more flag; it starts false, so a load-more
     * before any data has arrived only marks the list as having no more.
     */
    private boolean hasMore = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.fragment_shop_comment, null, false);
        init();
        return mBinding.getRoot();
    }

    private void init() {
        mShopCommentsPresenter = new ShopCommentsPresenter(this, getActivity(), TAG);
        mShopCommentAdapter = new ShopCommentAdapter(getActivity());
        mBinding.list.setLayoutManager( new LinearLayoutManager(getActivity()));
        mBinding.list.setAdapter( mShopCommentAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.ware_record_divider_height)
                .setPadding(0)
                .setColorResource(R.color.bg_main)
                .build();
        mBinding.list.addItemDecoration(divider );

        mBinding.list.setOnRefreshListener(new ZMRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                // Back to the first page; together with isRefresh this makes the success handler
                // replace the old rows instead of appending to them.
                mPage = 1;
                Shop shop = AppApplication.getInstance().mUserModel.mShop;
                if (shop != null) {
                    mShopCommentsPresenter.load(shop.shop_id, mPage, true);
                }
            }
        });
        mBinding.list.setOnLoadMoreListener(new ZMRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isRefresh = false;
                if (hasMore) {
                    // Example: with page 2 shown and hasMore true, this requests page 3; if that
                    // fails, loadCommentsFailUpdateUI sets mPage back to 2.
                    ++mPage;
                    Shop shop = AppApplication.getInstance().mUserModel.mShop;
                    if (shop != null) {
                        mShopCommentsPresenter.load(shop.shop_id, mPage, true);
                    }
                } else {
                    mBinding.list. setNoMore(true);
                }
            }
        });

        mBinding.list. getEmptyText().setText(R.string.no_comment_lable);


        Shop shop = AppApplication.getInstance().mUserModel.mShop;
        if(shop != null){
            // Initial request for page 1, made once per view creation; isRefresh already starts
            // true, so the result replaces the adapter's data.
            mShopCommentsPresenter.load(shop.shop_id,mPage,true);
        }
    }

    @Override
    public void loadCommentsSuccessUpdateUI() {
        // Stops the refresh or load-more indicator before the new page is applied.
        mBinding.list.refreshComplete();
        if(mShopCommentsPresenter.mIModel.getData() != null){
            // Left unchanged when the response has no data object, so the previous has_more value
            // still governs the next load-more.
            hasMore = mShopCommentsPresenter.mIModel.getData().has_more;
        }
        // A non-empty page replaces the rows on refresh and is appended on load-more; a missing or
        // empty page clears the list only on refresh and keeps the loaded rows after a load-more.
        if (mShopCommentsPresenter.mIModel.getData() != null && mShopCommentsPresenter.mIModel.getData().list != null
                && mShopCommentsPresenter.mIModel.getData().list.size() > 0) {
            if (isRefresh) {
                mShopCommentAdapter.setDataList(mShopCommentsPresenter.mIModel.getData().list);
            } else {
                mShopCommentAdapter.addAll(mShopCommentsPresenter.mIModel.getData().list);
            }
        } else {
            if (isRefresh) {
                mShopCommentAdapter.clear();
            }
        }
        mBinding.list.updateUI();

    }

    @Override
    public void loadCommentsFailUpdateUI() {
        // Undoes the page increment of a failed load-more so the next attempt asks for the same
        // page again; refreshes and page 1 are left alone.
        if (!isRefresh && mPage > 1) {
            --mPage;
        }
        mBinding.list.refreshComplete();
        mBinding.list.updateUI();
    }
}
