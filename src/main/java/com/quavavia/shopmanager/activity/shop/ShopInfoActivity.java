/*
 * Shows the signed-in user's shop details on a pull-to-refresh screen. Its pager holds a
 * basic-info page and, for non-free accounts, an online-info page, switched by two radio buttons
 * in a custom header. onCreate builds a BaseView: the header callback inflates the switch header,
 * and the content callback inflates the body and runs init, which needs the header binding to be
 * set already. Pulling to refresh, or a loadNetData call, asks two presenters to load by the
 * current shop_id. Their success and failure callbacks end the refresh and then either push
 * results into the fragments or toast the message.
 */
package com.quavavia.shopmanager.activity.shop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;

import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.BaseFragmentActivity;
import com.quavavia.shopmanager.activity.base.ViewHandler.TitleHandler;
import com.quavavia.shopmanager.activity.shop.IView.IShopDetailView;
import com.quavavia.shopmanager.activity.shop.IView.IShopOnlineDetailView;
import com.quavavia.shopmanager.activity.shop.enums.ShopInfoPositionEnum;
import com.quavavia.shopmanager.activity.shop.presenter.ShopDetailPresenter;
import com.quavavia.shopmanager.activity.shop.presenter.ShopOnlineDetailPresenter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.databinding.ActivityShopInfoBinding;
import com.quavavia.shopmanager.databinding.ViewSwitchHeaderBinding;
import com.quavavia.shopmanager.fragment.ShopBasicInfoFragment;
import com.quavavia.shopmanager.fragment.ShopOnlineInfoFragment;
import com.quavavia.shopmanager.widget.BaseView;
import com.quavavia.shopmanager.widget.LoadNetData;
import com.quavavia.shopmanager.widget.TabFragmentViewPagerAdapter;
import com.quavavia.shopmanager.widget.refresh.LRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ShopInfoActivity extends BaseFragmentActivity implements LoadNetData, IShopDetailView, IShopOnlineDetailView {

    private float mLastX;
    /**
     * While this is true, the scroll listener leaves the refresh layout's enabled state as it is.
     */
    private boolean isOnMove = false;

    private ActivityShopInfoBinding mBinding;

    private ViewSwitchHeaderBinding mViewSwitchHeaderBinding;

    /**
     * Page currently shown: 0 for basic info, 1 for online info. The radio listeners and
     * onPageSelected both keep it in step, and the header's right-text click reads it to pick the
     * edit screen.
     */
    private int mIndex;
    private ShopBasicInfoFragment mShopBasicInfoFragment;
    private ShopOnlineInfoFragment mShopOnlineInfoFragment;
    /**
     * Holds the data from the last successful online-detail load and is null until then; the
     * online edit screen receives exactly this object.
     */
    private Shop mOnlineShop;//在线店铺属性


    private ShopDetailPresenter mShopDetailPresenter;
    private ShopOnlineDetailPresenter mShopOnlineDetailPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createView());
    }

    public View createView() {
        // Passed unchanged to BaseView, which also gets this activity as its LoadNetData callback.
        int displayState = 7;
        BaseView mBaseView = new BaseView(this, this, displayState) {
            @Override
            public View createHeaderView() {
                mViewSwitchHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(ShopInfoActivity.this), R.layout.view_switch_header, null, false);
                mViewSwitchHeaderBinding.titlebarRightTv.setVisibility(View.VISIBLE);
                mViewSwitchHeaderBinding.titlebarRightTv.setText(R.string.modify_shop_info_lable);
                mViewSwitchHeaderBinding.setHandler(new Handler());
                return mViewSwitchHeaderBinding.getRoot();
            }

            @Override
            @SuppressLint("InflateParams")
            public View createContentView(ViewGroup root) {
                mBinding = DataBindingUtil.inflate(LayoutInflater.from(ShopInfoActivity.this), R.layout.activity_shop_info, null, false);
                // init reads mViewSwitchHeaderBinding, so it only works if the header callback has
                // already run by this point.
                init();
                return mBinding.getRoot();
            }
        };
        return mBaseView;
    }


    private void init() {
        initData();
        initView();
        regitsterListener();
    }

    private void initData() {
        // Both presenters report back through this activity's IShopDetailView and
        // IShopOnlineDetailView callbacks below.
        mShopDetailPresenter = new ShopDetailPresenter(this, this, TAG);
        mShopOnlineDetailPresenter = new ShopOnlineDetailPresenter(this, this, TAG);
    }

    private void initView() {
        // Binds the shop cached in the user model, so the page shows data before any network load
        // finishes.
        mBinding.setShop(AppApplication.getInstance().mUserModel.mShop);
        List<Fragment> mFragmetns = new ArrayList<>();

        // Free accounts get a single page: the right button is hidden and only the basic fragment
        // is added. mShopOnlineInfoFragment therefore stays null, and the online callbacks skip
        // updating it.
        if (AppApplication.getInstance().mUserModel.isFree()) {//免费账号
            mViewSwitchHeaderBinding.rbLeft.setText(ShopInfoPositionEnum.BASIC_INFO.getKey());
            mViewSwitchHeaderBinding.rbRight.setVisibility(View.GONE);
            mShopBasicInfoFragment = new ShopBasicInfoFragment();
            mFragmetns.add(mShopBasicInfoFragment);
        } else {//收费账号
            mViewSwitchHeaderBinding.rbLeft.setText(ShopInfoPositionEnum.BASIC_INFO.getKey());
            mViewSwitchHeaderBinding.rbLeft.setChecked(true);
            mViewSwitchHeaderBinding.rbRight.setText(ShopInfoPositionEnum.ONLINE_INFO.getKey());

            mShopBasicInfoFragment = new ShopBasicInfoFragment();
            mFragmetns.add(mShopBasicInfoFragment);

            mShopOnlineInfoFragment = new ShopOnlineInfoFragment();
            mFragmetns.add(mShopOnlineInfoFragment);
        }

        TabFragmentViewPagerAdapter tabFragmentAdapter = new TabFragmentViewPagerAdapter(getSupportFragmentManager(), mFragmetns);
        mBinding.viewPager.setAdapter(tabFragmentAdapter);
        mBinding.viewPager.setCurrentItem(ShopInfoPositionEnum.BASIC_INFO.value);
        // The offscreen limit is the number of ShopInfoPositionEnum constants, so pages within
        // that count are kept alive rather than rebuilt when the user switches pages.
        mBinding.viewPager.setOffscreenPageLimit(ShopInfoPositionEnum.values().length);
    }

    private void regitsterListener() {
        mViewSwitchHeaderBinding.rbLeft.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mIndex = 0;
                    mBinding.viewPager.setCurrentItem(ShopInfoPositionEnum.BASIC_INFO.value);
                }
            }
        });
        mViewSwitchHeaderBinding.rbRight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mIndex = 1;
                    mBinding.viewPager.setCurrentItem(ShopInfoPositionEnum.ONLINE_INFO.value);
                }
            }
        });

        // Swipes report back through mOnPageChangeListener, which re-checks the matching radio
        // button. Calling setChecked on an already checked button fires no change event, so the
        // radio and page listeners do not loop.
        mBinding.viewPager.setOnPageChangeListener(mOnPageChangeListener);

        mBinding.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Refresh is enabled only while the scroll view sits at its top. For example,
                // scrollY 0 enables it and scrollY 40 disables it, so dragging down inside
                // scrolled content does not start a refresh.
                if (!isOnMove) {
                    mBinding.refreshLayout.setEnabled((mBinding.scrollView.getScrollY() == 0));
                }
            }
        });

        mBinding.refreshLayout.setOnRefreshListener(new LRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads both the basic and the online details at once.
                loadData();
            }
        });
    }

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Bolds the active label and re-checks its button so the header follows swipes as well
            // as taps.
            switch (position) {
                case 0:
                    mIndex = 0;
                    mViewSwitchHeaderBinding.rbLeft.setText(ShopInfoPositionEnum.BASIC_INFO.getKey());
                    mViewSwitchHeaderBinding.rbLeft.setChecked(true);
                    mViewSwitchHeaderBinding.rbLeft.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                    mViewSwitchHeaderBinding.rbRight.setText(ShopInfoPositionEnum.ONLINE_INFO.getKey());
                    mViewSwitchHeaderBinding.rbRight.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mViewSwitchHeaderBinding.titlebarRightTv.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    mIndex = 1;
                    mViewSwitchHeaderBinding.rbLeft.setText(ShopInfoPositionEnum.BASIC_INFO.getKey());

                    mViewSwitchHeaderBinding.rbRight.setChecked(true);
                    mViewSwitchHeaderBinding.rbRight.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    mViewSwitchHeaderBinding.rbLeft.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mViewSwitchHeaderBinding.rbRight.setText(ShopInfoPositionEnum.ONLINE_INFO.getKey());

                    // On the online page the edit text appears only when the cached shop reports
                    // isOnline(); otherwise it is hidden.
                    if (AppApplication.getInstance().mUserModel.mShop.isOnline()) {
                        mViewSwitchHeaderBinding.titlebarRightTv.setVisibility(View.VISIBLE);
                    } else {
                        mViewSwitchHeaderBinding.titlebarRightTv.setVisibility(View.GONE);
                    }
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void loadNetData() {
        loadData();
    }

    private void loadData() {
        // Both requests use the same shop_id and run independently. Each of the four callbacks
        // below stops the refresh spinner, so whichever request finishes first ends it.
        mShopDetailPresenter.load(AppApplication.getInstance().mUserModel.mShop.shop_id);
        mShopOnlineDetailPresenter.load(AppApplication.getInstance().mUserModel.mShop.shop_id);
    }

    /**
     * 刷新当前店铺基本信息成功
     */
    @Override
    public void loadShopDetailSuccessUpdateUI() {
        mBinding.refreshLayout.setRefreshing(false);
        // Null data leaves the cached shop and the views unchanged. Otherwise the result replaces
        // the user model's shop, and the binding and basic fragment are refreshed from the model's
        // field rather than from the raw result.
        if (mShopDetailPresenter.getIModel().getData() != null) {
            AppApplication.getInstance().mUserModel.setShop(mShopDetailPresenter.getIModel().getData());
            if (AppApplication.getInstance().mUserModel.mShop != null) {
                mBinding.setShop(AppApplication.getInstance().mUserModel.mShop);
            }

            if (mShopBasicInfoFragment != null && AppApplication.getInstance().mUserModel.mShop != null) {
                mShopBasicInfoFragment.setShop(AppApplication.getInstance().mUserModel.mShop);
            }
        }
    }

    /**
     * 刷新当前店铺基本信息失败
     */
    @Override
    public void loadShopDetailFailUpdateUI() {
        mBinding.refreshLayout.setRefreshing(false);
        ToastUtils.show(mShopDetailPresenter.getIModel().getMsg());
    }

    /**
     * 刷新当前在线店基本信息成功
     */
    @Override
    public void loadShopOnlineDetailSuccessUpdateUI() {
        mBinding.refreshLayout.setRefreshing(false);
        if (mShopOnlineDetailPresenter.getIModel().getData() != null) {
            // Online data is stored only when the online fragment exists, so on a free account
            // mOnlineShop stays null.
            if (mShopOnlineInfoFragment != null) {
                mOnlineShop = mShopOnlineDetailPresenter.getIModel().getData();
                mShopOnlineInfoFragment.setShop(mOnlineShop);
            }
        }
    }

    /**
     * 刷新当前在线店基本信息失败
     */
    @Override
    public void loadShopOnlineDetailFailUpdateUI() {
        mBinding.refreshLayout.setRefreshing(false);
        ToastUtils.show(mShopOnlineDetailPresenter.getIModel().getMsg());
    }


    public class Handler extends TitleHandler {
        @Override
        public void onClickLeftIv(View view) {
            // Lets TitleHandler's default handling run before this screen closes.
            super.onClickLeftIv(view);
            finish();
        }

        @Override
        public void onClickRightTv(View view) {
            // mIndex 0 edits the cached basic shop. Any other value edits mOnlineShop, which is
            // null if no online load has succeeded yet.
            if (mIndex == 0) {// 跳转到基本信息页面
                Intent intent = new Intent(ShopInfoActivity.this, ModifyShopInfoActivity.class);
                intent.putExtra("shop", AppApplication.getInstance().mUserModel.mShop);
                startActivity(intent);
            } else {//跳转到在线信息页面
                Intent intent = new Intent(ShopInfoActivity.this, ModifyOnLineInfoActivity.class);
                intent.putExtra("shop", mOnlineShop);
                startActivity(intent);
            }
        }


    }

    public void setLogo(View v) {
    }
}
