/*
 * Shows a list of shops passed in the "ratio" extra and lets the user toggle each one. The same
 * list is handed back with its selection flags set. The base select activity drives the screen
 * through initMore and initTitleBar. setBackIntent and setIsSelected plug this list into its
 * result and select-all handling.
 */
package com.quavavia.shopmanager.activity.shop;

import android.content.Intent;
import android.view.View;

import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.BaseSelectActivity;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.adapter.SelectShopAdapter;
import com.quavavia.shopmanager.bean.Shop;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSelectShopActivity extends BaseSelectActivity implements BaseAdapter.OnItemClickListener {
    protected ArrayList<Shop> mShops;

    @Override
    protected void initMore() {
        // initData must run first because initView hands mShops to the adapter.
        initData();
        initView();
    }

    protected void initData() {
        mShops = (ArrayList<Shop>) getIntent().getSerializableExtra("ratio");
        // An absent or empty list shows a toast and closes the screen.
        if (mShops == null || mShops.isEmpty()) {
            ToastUtils.show(R.string.ratio_no_data);
            finish();
        }
    }

    private void initView() {
        mBinding.checkAll.setVisibility(View.GONE);
        mAdapater = new SelectShopAdapter(this);
        mAdapater.setOnItemClickListener(this);
        mAdapater.setDataList(mShops);
    }

    @Override
    protected void initTitleBar() {
        mBaseView.setCenterText(R.string.select_shops);
        mBinding.recyclerView.setPullRefreshEnabled(false);
        mBinding.recyclerView.setLoadMoreEnabled(false);
    }

    @Override
    protected void setBackIntent(Intent intent) {
        // Selections live in each Shop's isSelected flag, so returning the list returns them.
        intent.putExtra("ratio", mShops);
    }

    @Override
    protected void setIsSelected(boolean isAllCheck) {
        Shop.isAllSelect(mShops, isAllCheck);
    }

    @Override
    public void onItemClick(int position, View view) {
        ((Shop) mAdapater.getDataList().get(position)).isSelected = !((Shop) mAdapater.getDataList().get(position)).isSelected;
        // Check-all is refreshed before the redraw so both reflect the toggled flag.
        updateCheckAllView();
        mAdapater.notifyDataSetChanged();
    }

    /**
     * The box is checked only when every shop is selected. The first unselected shop unchecks it
     * and ends the scan, and an empty list leaves it checked.
     */
    private void updateCheckAllView() {
        List<Shop> shops = mAdapater.getDataList();
        for (Shop shop : shops) {
            if (!shop.isSelected) {
                mBinding.checkAll.setChecked(false);
                return;
            }
        }
        mBinding.checkAll.setChecked(true);
    }
}
