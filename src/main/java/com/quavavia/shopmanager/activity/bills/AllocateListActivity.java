/*
 * Lists transfer orders with a status filter and filters for the sending and receiving shop.
 * initMoreParams sets the status to ALL and starts loading the shop list. When the load succeeds,
 * a "全部" entry with id -1 is placed first and chosen for both sides. setFilterView builds the two
 * shop pickers from that list, setFirmData reads their choices back, and setPresenterParams turns
 * the choices into request parameters.
 */
package com.quavavia.shopmanager.activity.bills;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;

import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.AuthOperaEnum;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.bills.enums.AllocateStatuEnum;
import com.quavavia.shopmanager.activity.bills.presenter.AllocateListPresenter;
import com.quavavia.shopmanager.activity.shop.IView.IShopUnionListView;
import com.quavavia.shopmanager.activity.shop.enums.ShopUnionTypeEnum;
import com.quavavia.shopmanager.activity.shop.presenter.ShopUnionListPresenter;
import com.quavavia.shopmanager.adapter.AllocateListAdaapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.databinding.ViewFilterTextBinding;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.utils.UmengManager;
import com.quavavia.shopmanager.widget.BottomPickerView;
import com.quavavia.shopmanager.widget.FilterView;

import java.util.ArrayList;

public class AllocateListActivity extends BaseBillsListActivity implements IShopUnionListView {
    /**
     * Stays null until the shop list loads or setFirmData runs.
     */
    private Shop mFromShop;
    private Shop mToShop;
    private BottomPickerView mFromSelectView;
    private BottomPickerView mToSelectView;
    /**
     * The shop list returned by the presenter, with the placeholder entry at index 0 once loading
     * succeeds.
     */
    private ArrayList<Shop> mShops;
    private ShopUnionListPresenter mShopListPresenter;

    @Override
    protected void setTitle() {
        mBaseView.setCenterText(R.string.allocate_manager);
        setAuth();
    }

    /**
     * Whichever branch runs, the title bar's right view goes to authController in PROMPT mode.
     */
    private void setAuth() {
        if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
            AppApplication.getInstance().authController(null, null, AuthOperaEnum.PROMPT,
                    mBaseView.getRightView());
        } else {
            AppApplication.getInstance().authController(null, null, AuthOperaEnum.PROMPT,
                    mBaseView.getRightView());
        }
    }

    @Override
    protected void add() {
        Intent intent = new Intent();
        // A head-shop user needs at least one shop in mShops. Any other user without header auth
        // needs at least two, so a user with a single shop is refused. A user with header auth
        // skips this check.
        if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
            if (AppApplication.getInstance().mUserModel.mShops.isEmpty()) {
                ToastUtils.show(R.string.can_not_create_allocate);
                return;
            }
        } else if (!AppApplication.getInstance().mUserModel.isHasHeaderAuth() &&
                AppApplication.getInstance().mUserModel.mShops.size() < 2) {
            ToastUtils.show(R.string.can_not_create_allocate);
            return;
        }
        intent.setClass(this, AllocateSaveActvity.class);
        startActivity(intent);
        // Records the analytics event only for users outside the head shop, after the save screen
        // has been started.
        event();
    }

    private void event() {
        if (!AppApplication.getInstance().mUserModel.isHeaderShop()) {
            UmengManager.getInstance().onEvent(this, UmengManager.EventEnum
                    .DD_BUSINESS_CREATE_ALLOCATE);
        }
    }

    @Override
    protected void initMoreParams() {
        // The status filter starts at ALL. The shop-list result arrives later in
        // loadShopListSuccessUpdateUI.
        mStatusEnum = AllocateStatuEnum.ALL;
        mShopListPresenter = new ShopUnionListPresenter(this, this, TAG);
        mShopListPresenter.loadShopList(true, ShopUnionTypeEnum.HEADER);
    }

    @Override
    public void initMore() {
        mPresenter = new AllocateListPresenter(this, this, TAG);
        mAdapter = new AllocateListAdaapter(this);
        mBinding.recyclerView.getEmptyText().setText(R.string.no_data_allocate);
    }

    @Override
    protected void setPresenterParams() {
        // This method reads both shop fields without a null check, so the shop list must have
        // loaded, or setFirmData must have run, before it is called.
        AllocateListPresenter presenter = (AllocateListPresenter) mPresenter;
        // shop_id -1 is the "全部" placeholder. A null value leaves the parameter out, so there is
        // no filtering on that side.
        presenter.addParam("from_shop_id", mFromShop.shop_id != -1 ? mFromShop.shop_id : null);
        presenter.addParam("to_shop_id", mToShop.shop_id != -1 ? mToShop.shop_id : null);
    }

    @Override
    protected void setFilterView(FilterView filterView) {
        // Without a filter view, only the status grid is set. Otherwise, two labelled shop pickers
        // are added below it, each preset to its current choice.
        if (filterView == null) {
            mStatusGridView.setDate(AllocateStatuEnum.values(), mStatusEnum);
        } else {
            mStatusGridView.setDate(AllocateStatuEnum.values(), mStatusEnum);

            ViewFilterTextBinding fromBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                    R.layout.view_filter_text, null, false);
            fromBinding.tvContent.setText("调出方");
            filterView.addView(fromBinding.getRoot());
            mFromSelectView = new BottomPickerView(this);
            mFromSelectView.setView(mBaseView.getCenterView());
            // Both pickers draw from the same mShops list, so the placeholder is offered on both
            // sides.
            mFromSelectView.setShopData(mFromShop, mShops, getString(R.string.shop_choice), true);
            filterView.addView(mFromSelectView);

            ViewFilterTextBinding toBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                    R.layout.view_filter_text, null, false);
            toBinding.tvContent.setText("调入方");
            filterView.addView(toBinding.getRoot());
            mToSelectView = new BottomPickerView(this);
            mToSelectView.setView(mBaseView.getCenterView());
            mToSelectView.setShopData(mToShop, mShops, getString(R.string.shop_choice), true);
            filterView.addView(mToSelectView);
        }
    }

    @Override
    protected String setSearchHint() {
        return ResourceUtils.getStringAsId(R.string.allocate_list_hint);
    }

    @Override
    protected void setRedirectIntent(Intent intent) {
        intent.setClass(this, AllocateDetailActivity.class);
    }

    @Override
    protected void setFirmData() {
        // Casts each picker's chosen entry back to Shop; setPresenterParams then reads these
        // values.
        mFromShop = (Shop) mFromSelectView.getmIkeyModel();
        mToShop = (Shop) mToSelectView.getmIkeyModel();
    }

    @Override
    public void loadShopListFailUpdateUI(IEnum iEnum) {
    }

    @Override
    public void loadShopListSuccessUpdateUI(IEnum iEnum) {
        // A single placeholder Shop becomes the first list entry and the starting choice for both
        // sides. Its id of -1 makes setPresenterParams leave out both shop parameters.
        mShops = (ArrayList) ((ListModel) mShopListPresenter.getIModel().getData()).list;
        Shop shop = new Shop();
        shop.shop_name = "全部";
        shop.shop_id = -1;
        mFromShop = shop;
        mToShop = shop;
        mShops.add(0, shop);
    }
}
