/*
 * Lists the deleted shops: it fetches the shop list through ShopListPresenter and keeps only
 * entries whose is_delete equals 1. Loading is lazy. The first request waits until init has run
 * and a visible hint has been received through setUserVisibleHint, in either order, and it is sent
 * only once. After that, reloads come only from pull-to-refresh. A delete listener set before the
 * view is created is handed on to the adapter, and addDeleteShop lets another component put a shop
 * at the top without reloading.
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
import com.quavavia.shopmanager.activity.shop.IView.IShopView;
import com.quavavia.shopmanager.activity.shop.presenter.ShopListPresenter;
import com.quavavia.shopmanager.adapter.ShopDeletedAdapter;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.databinding.FragmentShopDeletedBinding;
import com.quavavia.shopmanager.fragment.BaseV4Fragment;
import com.quavavia.shopmanager.listener.OnShopDeleteLinster;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级页面  已删除的店铺
 **/
public class ShopDeletedFragment extends BaseV4Fragment implements IShopView {

    private ShopListPresenter mShopListPresenter;
    private FragmentShopDeletedBinding mBinding;
    /**
     * Last visibility hint received; loadData does nothing while this is false.
     */
    protected boolean isVisible;
    private ShopDeletedAdapter mShopDeletedAdapter;
    /**
     * Forwarded to the adapter only inside init, so it takes effect only if it is set before
     * onCreateView runs.
     */
    private OnShopDeleteLinster onShopDeleteLinster;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.fragment_shop_deleted, null, false);
        init();

        return mBinding.getRoot();
    }

    private void init() {
        mShopDeletedAdapter = new ShopDeletedAdapter(getActivity());
        if(onShopDeleteLinster != null){
            mShopDeletedAdapter.setOnShopDeleteLinster(onShopDeleteLinster);
        }
        mBinding.shopList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.shopList.setAdapter(mShopDeletedAdapter, false);
        mBinding.shopList.getEmptyText().setText(R.string.no_shop_data_info_lable);
        mBinding.shopList.getEmptyIcon().setImageResource(R.mipmap.default_page_img_wangdian);
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.card_default_divider_height)
                .setPadding(0)
                .setColorResource(R.color.bg_main)
                .build();
        mBinding.shopList.addItemDecoration(divider );
        // Load-more is turned off, so each successful load sets the whole list at once.
        mBinding.shopList.setLoadMoreEnabled(false);
        mShopListPresenter = new ShopListPresenter(this, getActivity(), TAG);

        mBinding.shopList.setOnRefreshListener(new ZMRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mShopListPresenter.load(false);
            }
        });

        // Marks the view as ready before loadData is called, which covers a visible hint that
        // arrived before the view existed.
        isInited = true;
        loadData();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This may run before onCreateView; loadData then returns early until init sets isInited
        // and calls it again.
        if (getUserVisibleHint()) {
            isVisible = true;
            loadData();
        } else {
            isVisible = false;
        }
    }

    private boolean isInited = false;
    /**
     * Guards the one-time initial load; pull-to-refresh calls the presenter directly and does not
     * check it.
     */
    private boolean isFirst = true;

    private void loadData() {
        if (!isInited || !isVisible) {
            return;
        }
        if (isFirst) {
            isFirst = false;
            mShopListPresenter.load(true);
        }
    }

    @Override
    public void loadShopListSuccessUpdateUI() {
        mBinding.shopList.refreshComplete();
        if (mShopListPresenter.getIModel().getData() != null && mShopListPresenter.getIModel().getData().list != null) {
            List<Shop> shopList = new ArrayList<>();
            for (Shop shop : mShopListPresenter.getIModel().getData().list) {
                // Example: from shops with is_delete values 0, 1 and 1, only the last two are
                // kept.
                if (shop.is_delete == 1) {
                    shopList.add(shop);
                }
            }
            // Only reached when the response holds a list; otherwise the rows already shown stay
            // in place.
            mShopDeletedAdapter.setDataList(shopList);
            mShopDeletedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadShopListFailUpdateUI() {
        mBinding.shopList.refreshComplete();
    }

    public void setOnShopDeleteLinster(OnShopDeleteLinster onShopDeleteLinster) {
       this.onShopDeleteLinster = onShopDeleteLinster;
    }

    public void addDeleteShop(Shop shop) {
       // Inserts at index 0 of the adapter's own list so the newest deletion appears first; the
       // adapter is created in init, so onCreateView must already have run.
       mShopDeletedAdapter.getDataList().add(0,shop);
       mShopDeletedAdapter.notifyDataSetChanged();
    }
}
