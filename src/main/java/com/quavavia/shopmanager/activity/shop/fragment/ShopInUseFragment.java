/*
 * Lists the shops still in use: it fetches the shop list through ShopListPresenter and keeps only
 * entries whose is_delete equals 0. The first request waits until init has run and a visible hint
 * has arrived through setUserVisibleHint, in either order, and it is sent only once. After that,
 * reloads come only from pull-to-refresh. Tapping a row opens ShopDetailInfoActivity for that
 * shop. A delete listener set before the view is created goes to the adapter, and addRevertShop
 * puts a restored shop at the top without reloading.
 */
package com.quavavia.shopmanager.activity.shop.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.shop.IView.IShopView;
import com.quavavia.shopmanager.activity.shop.ShopDetailInfoActivity;
import com.quavavia.shopmanager.activity.shop.presenter.ShopListPresenter;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.adapter.ShopInUseAdapter;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.databinding.FragmentShopInUseBinding;
import com.quavavia.shopmanager.fragment.BaseV4Fragment;
import com.quavavia.shopmanager.listener.OnShopDeleteLinster;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级页面  正在使用的店铺
 **/
public class ShopInUseFragment extends BaseV4Fragment implements IShopView {

    private ShopListPresenter mShopListPresenter;

    private FragmentShopInUseBinding mBinding;
    /**
     * Last visibility hint received; loadData does nothing while this is false.
     */
    protected boolean isVisible;
    private ShopInUseAdapter mShopInUseAdapter;
    /**
     * Forwarded to the adapter only inside init, so it must be set before onCreateView to take
     * effect.
     */
    private OnShopDeleteLinster onShopDeleteLinster;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.fragment_shop_in_use, null, false);
        init();
        return mBinding.getRoot();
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

    private void init() {
        mShopInUseAdapter = new ShopInUseAdapter(getActivity());
        if(onShopDeleteLinster != null){
            mShopInUseAdapter.setOnShopDeleteLinster(onShopDeleteLinster);
        }
        mBinding.shopList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.shopList.setAdapter(mShopInUseAdapter, false);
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

        mShopInUseAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The position is used directly as the adapter index, so the tapped row's Shop
                // travels to the detail screen under the extra key "shop".
                Shop shop = mShopInUseAdapter.getItem(position);
                Intent intent = new Intent(getActivity(),ShopDetailInfoActivity.class);
                intent.putExtra("shop",shop);
                startActivity(intent);
            }
        });

        // Set before loadData so that a visible hint received before the view existed still
        // triggers the first load here.
        isInited = true;
        loadData();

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
        if ( mShopListPresenter.getIModel().getData() != null && mShopListPresenter.getIModel().getData().list != null) {
            List<Shop> shopList = new ArrayList<>();
            for( Shop shop:mShopListPresenter.getIModel().getData().list){
                // Example: from shops with is_delete values 0, 1 and 0, the first and third are
                // kept.
                if(shop.is_delete == 0){
                    shopList.add(shop);
                }
            }
            mShopInUseAdapter.setDataList(shopList);
            mShopInUseAdapter.notifyDataSetChanged();
        }
        // Runs whether or not the response held a list, so the refresh indicator always stops.
        mBinding.shopList.refreshComplete();
    }

    @Override
    public void loadShopListFailUpdateUI() {
        mBinding.shopList.refreshComplete();
    }

    public void setOnShopDeleteLinster(OnShopDeleteLinster onShopDeleteLinster) {
       this.onShopDeleteLinster = onShopDeleteLinster;
    }

    public void addRevertShop(Shop shop) {
        // Inserts at index 0 of the adapter's own list so a restored shop appears first; the
        // adapter is created in init, so onCreateView must already have run.
        mShopInUseAdapter.getDataList().add(0,shop);
        mShopInUseAdapter.notifyDataSetChanged();
    }
}
