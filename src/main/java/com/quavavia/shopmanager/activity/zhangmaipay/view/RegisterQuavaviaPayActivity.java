/*
 * Runs a two-page tabbed form for opening the pay account: page 0 holds merchant (shop) data and
 * page 1 holds store data. Each page gets an editable or a read-only fragment, chosen from the
 * shared statics ZMPayInfo.REVIEW_STATUS and SHOPINFO when the view is built. The TAB_STORE intent
 * extra picks the starting page. showNextPage moves to page 1, and a single registered listener is
 * told whenever page 1 becomes selected. loadNetData asks the presenter for city info.
 */
package com.quavavia.shopmanager.activity.zhangmaipay.view;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.basemvp.basezhangmai.BaseQuavaviaActivity;
import com.quavavia.shopmanager.activity.zhangmaipay.contract.RegisterQuavaviaPayContract;
import com.quavavia.shopmanager.activity.zhangmaipay.model.RegisterQuavaviaPayModel;
import com.quavavia.shopmanager.activity.zhangmaipay.presenter.RegisterQuavaviaPayPresenter;
import com.quavavia.shopmanager.fragment.zhangmaipay.model.bean.ZMPayInfo;
import com.quavavia.shopmanager.fragment.zhangmaipay.view.ShopInfoFragment;
import com.quavavia.shopmanager.fragment.zhangmaipay.view.ShowShopInfoFragment;
import com.quavavia.shopmanager.fragment.zhangmaipay.view.ShowStoreInfoFragment;
import com.quavavia.shopmanager.fragment.zhangmaipay.view.StoreInfoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 开通掌麦支付界面视图实现类
 *
 */
public class RegisterQuavaviaPayActivity extends BaseQuavaviaActivity<RegisterQuavaviaPayPresenter> implements RegisterQuavaviaPayContract.View {


    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Only one listener is kept; registering again replaces the earlier one.
     */
    private OnPageScrollToStoreFragmentListener listener;
    /**
     * Extra key for the page index to open on. 1 selects the store page; when absent, it is 0.
     */
    public static final String TAB_STORE = "tabStore";
    /**
     * Cleared and refilled in initView. It gets two fragments for each of the five listed
     * statuses; for any other status it stays empty and the pager has no pages.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseView.setCenterText(getString(R.string.title_activity_register_zhangmaipay));
        int tabIndex = getIntent().getIntExtra(TAB_STORE, 0);

        initView(tabIndex);

    }

    private void initView(int tabIndex) {
        tabLayout = findViewById(R.id.tablayout_activity_register_zhangmaipay);
        viewPager = findViewById(R.id.viewpager_activity_register_zhangmaipay);
        // The base listener keeps the tab indicator in step with the pager. The override adds a
        // callback each time page 1 becomes selected, whether by swipe, by tab tap or through
        // showNextPage.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout) {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position == 1 && listener != null) {
                    listener.onPageScrollToStoreFragment();
                }
            }
        });
        fragmentList.clear();
        // For a not-yet-opened account, the shop page is editable unless SHOPINFO is already set,
        // in which case it is read-only. Under review, both pages are read-only. When only one
        // side was rejected, only that side is editable. When both were rejected, both are
        // editable.
        switch (ZMPayInfo.REVIEW_STATUS) {
            case ZMPayInfo.REVIEW_STATUS_NO_PAY://未开户
                if (ZMPayInfo.SHOPINFO == null) {
                    fragmentList.add(new ShopInfoFragment());
                } else {
                    fragmentList.add(new ShowShopInfoFragment());
                }
                fragmentList.add(new StoreInfoFragment());
                break;
            case ZMPayInfo.REVIEW_STATUS_REVIEWING://正在审核中
                fragmentList.add(new ShowShopInfoFragment());
                fragmentList.add(new ShowStoreInfoFragment());
                break;
            case ZMPayInfo.REVIEW_STATUS_REJECT_SHOP://商户审核失败
                fragmentList.add(new ShopInfoFragment());
                fragmentList.add(new ShowStoreInfoFragment());
                break;
            case ZMPayInfo.REVIEW_STATUS_REJECT_STORE://店铺审核失败
                fragmentList.add(new ShowShopInfoFragment());
                fragmentList.add(new StoreInfoFragment());
                break;
            case ZMPayInfo.REVIEW_STATUS_REJECT_ALL://店铺和商户资料审核被退回
                fragmentList.add(new ShopInfoFragment());
                fragmentList.add(new StoreInfoFragment());
                break;
        }
        FragmentManager manager = getSupportFragmentManager();
        viewPager.setAdapter(new FragmentPagerAdapter(manager) {
            @Override
            public Fragment getItem(int position) {
                // Returns the instance built above. FragmentPagerAdapter calls this only when the
                // manager holds no fragment for that position yet.
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Titles depend only on the position, not on which fragment was chosen: position 0
                // gets the left title and every other position gets the right one.
                String tabTitle;
                if (position == 0) {
                    tabTitle = getString(R.string.title_tab_left).trim();
                } else {
                    tabTitle = getString(R.string.title_tab_right).trim();
                }
                return tabTitle;
            }
        });
        // Set before setupWithViewPager, so the tabs are built with this page already current.
        if (tabIndex != 0) {
            viewPager.setCurrentItem(tabIndex);
        }
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected int resLayout() {
        return R.layout.activity_register_zhangmaipay;
    }

    @Override
    protected RegisterQuavaviaPayPresenter createPresenter() {
        RegisterQuavaviaPayPresenter presenter = new RegisterQuavaviaPayPresenter(this, new RegisterQuavaviaPayModel());
        presenter.setIsProp(false);
        return presenter;
    }

    @Override
    public void loadNetData() {
        mPresenter.loadCityInfo();
    }

    @Override
    public void showNextPage() {
        // Index 1 is the store tab. If it is already selected, nothing happens; otherwise the tab
        // and the pager both move to it, which fires the page-1 listener.
        TabLayout.Tab tab = tabLayout.getTabAt(1);
        if (!tab.isSelected()) {
            tab.select();
            viewPager.setCurrentItem(1);
        }
    }

    public void registerPageScrollToStoreFragmentListener(OnPageScrollToStoreFragmentListener listener) {
        this.listener = listener;
    }


    public interface OnPageScrollToStoreFragmentListener {
        void onPageScrollToStoreFragment();
    }
}
