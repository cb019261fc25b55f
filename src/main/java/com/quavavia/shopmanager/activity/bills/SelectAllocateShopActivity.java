/*
 * Picks the shops for a transfer order received under "order" and returns the updated order. A
 * head shop sees two radio tabs, one for the outgoing shop and one for the incoming shop, and each
 * tab lists a different set of shops. Other shops choose only the incoming shop. updateContent
 * rebuilds the list from the user's cached head-shop list and marks the shop already on the order.
 * loadNetData refreshes that cache and calls updateContent again. A tap writes the shop's id and
 * name into the order's from or to fields, and backResult refuses to return when both ids are
 * equal.
 */
package com.quavavia.shopmanager.activity.bills;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.BaseSelectActivity;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.shop.IView.IShopUnionListView;
import com.quavavia.shopmanager.activity.shop.enums.ShopUnionTypeEnum;
import com.quavavia.shopmanager.activity.shop.presenter.ShopUnionListPresenter;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.adapter.SelectShopAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.databinding.ViewRadioGroupBinding;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.utils.ResourceUtils;

import java.util.ArrayList;

/**
 * 选择门店列表
 */

public class SelectAllocateShopActivity extends BaseSelectActivity implements BaseAdapter.OnItemClickListener, IShopUnionListView {
    /**
     * The order is edited in place and handed back through setBackIntent.
     */
    private OrderModel mOrderModel;
    /**
     * Shops for the active tab; updateContent replaces this list each time it runs.
     */
    private ArrayList<Shop> mShops;
    private ShopUnionListPresenter mShopHeaderAllPresenter;
    /**
     * Inflated only for head shops; every use of it sits behind an isHeaderShop check.
     */
    private ViewRadioGroupBinding mViewRadioGroupBinding;

    @Override
    protected void initMore() {
        initData();
        initView();
    }

    private void initData() {
        mShopHeaderAllPresenter = new ShopUnionListPresenter(this, this, TAG);
        mOrderModel = (OrderModel) getIntent().getSerializableExtra("order");
        // The caller gets RESULT_CANCELED unless a later setResult overrides it.
        setResult(RESULT_CANCELED);
    }

    private void initView() {
        mAdapater = new SelectShopAdapter(this);
        mAdapater.setOnItemClickListener(this);
        mAdapater.setDataList(mShops);
        if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
            initHeader();
            // Head shops get the radio tabs above the list; other shops hide that header area.
            mBinding.rlvHeader.addView(mViewRadioGroupBinding.getRoot());
        } else {
            mBinding.rlvHeader.setVisibility(View.GONE);
        }
        updateContent();
        //隐藏返回
        mBinding.layout.btnLeft.setVisibility(View.GONE);
    }

    private void initHeader() {
        mViewRadioGroupBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_radio_group, null, false);
        mViewRadioGroupBinding.rbLeft.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking one tab unchecks the other and reloads the list for it, so the two tabs
                // work as a single choice.
                if (isChecked) {
                    mViewRadioGroupBinding.rbLeft.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    mViewRadioGroupBinding.rbRight.setChecked(false);
                    updateContent();
                } else {
                    mViewRadioGroupBinding.rbLeft.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        });
        mViewRadioGroupBinding.rbRight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mViewRadioGroupBinding.rbRight.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    mViewRadioGroupBinding.rbLeft.setChecked(false);
                    updateContent();
                } else {
                    mViewRadioGroupBinding.rbRight.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        });
        // Sets the tab labels according to whether each side of the order already has a shop.
        updateHeader();
    }

    private void updateContent() {
        Shop shop = new Shop();
        if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
            // Outgoing tab: cached shops passed through getNotFreeShop, marked by from_shop_id.
            // Incoming tab: the same after removeHeader, marked by to_shop_id. Non-head shops use
            // removeCurrent and are marked by to_shop_id.
            if (mViewRadioGroupBinding.rbLeft.isChecked()) {
                shop.shop_id = mOrderModel.from_shop_id;
                mShops = Shop.getNotFreeShop(AppApplication.getInstance().mUserModel.getHeaderShops());
            } else {
                shop.shop_id = mOrderModel.to_shop_id;
                mShops = Shop.getNotFreeShop(Shop.removeHeader(AppApplication.getInstance().mUserModel.getHeaderShops()));
            }
        } else {
            shop.shop_id = mOrderModel.to_shop_id;
            mShops = Shop.getNotFreeShop(Shop.removeCurrent(AppApplication.getInstance().mUserModel.getHeaderShops()));
        }
        Shop.setSelectedShop(mShops, shop);
        mAdapater.setDataList(mShops);
    }

    private void updateHeader() {
        // A zero id means no shop has been chosen on that side yet.
        if (mOrderModel.from_shop_id == 0) {
            mViewRadioGroupBinding.rbLeft.setText(R.string.allocate_out_shop_un_selected);
        } else {
            mViewRadioGroupBinding.rbLeft.setText(R.string.allocate_out_shop_selected);
        }
        if (mOrderModel.to_shop_id == 0) {
            mViewRadioGroupBinding.rbRight.setText(R.string.allocate_in_shop_un_selected);
        } else {
            mViewRadioGroupBinding.rbRight.setText(R.string.allocate_in_shop_selected);
        }
    }

    @Override
    protected void initTitleBar() {
        if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
            mBaseView.setCenterText(R.string.add_allocate);
        } else {
            mBaseView.setCenterText(R.string.select_allocate_shops);
        }
        // The list is built from the local cache, so pull-to-refresh and paging are turned off.
        mBinding.recyclerView.setPullRefreshEnabled(false);
        mBinding.recyclerView.setLoadMoreEnabled(false);
    }

    @Override
    protected void setBackIntent(Intent intent) {
        intent.putExtra("order", mOrderModel);
    }

    @Override
    protected CharSequence setPrompt() {
        return ResourceUtils.getStringAsId(R.string.select_shops_empty);
    }

    @Override
    protected boolean setCondition() {
        if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
            // Returns true while a required side is still zero: head shops need both from and to,
            // other shops only to.
            return mOrderModel.from_shop_id == 0 || mOrderModel.to_shop_id == 0;
        } else {
            return mOrderModel.to_shop_id == 0;
        }
    }

    @Override
    protected void setIsSelected(boolean isSelected) {

    }

    @Override
    public void onItemClick(int position, View view) {
        Shop shop = (Shop) mAdapater.getItem(position);
        Shop.setSelectedShop(mShops, shop);
        // The active tab decides which side of the order the tapped shop fills; non-head shops
        // always fill the incoming side.
        if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
            if (mViewRadioGroupBinding.rbLeft.isChecked()) {
                mOrderModel.from_shop_id = shop.shop_id;
                mOrderModel.from_shop_name = shop.shop_name;
            } else {
                mOrderModel.to_shop_id = shop.shop_id;
                mOrderModel.to_shop_name = shop.shop_name;
            }
            updateHeader();
        } else {
            mOrderModel.to_shop_id = shop.shop_id;
            mOrderModel.to_shop_name = shop.shop_name;
        }
        // The whole list is redrawn because the selection mark can move away from another row.
        mAdapater.notifyDataSetChanged();
    }

    @Override
    public void loadNetData() {
        mShopHeaderAllPresenter.load(false, ShopUnionTypeEnum.HEADER);
    }

    @Override
    public void loadShopListSuccessUpdateUI(IEnum iEnum) {
        if (ShopUnionTypeEnum.HEADER.equals(iEnum)) {
            ListModel<Shop> shops = mShopHeaderAllPresenter.getIModel().getData();
            if (shops != null && shops.list != null) {
                // The result is stored in the user model because updateContent reads shops only
                // from that cache.
                AppApplication.getInstance().mUserModel.setHeaderShops((ArrayList<Shop>) shops.list);
                updateContent();
            }
        }
    }

    @Override
    public void loadShopListFailUpdateUI(IEnum iEnum) {

    }

    @Override
    protected void backResult() {
        // From 12 and to 12 shows a toast and stays on this screen; from 12 and to 15 goes on to
        // the base backResult.
        if (mOrderModel.from_shop_id == mOrderModel.to_shop_id) {
            ToastUtils.show(R.string.from_equals_to_error);
        } else super.backResult();
    }
}
