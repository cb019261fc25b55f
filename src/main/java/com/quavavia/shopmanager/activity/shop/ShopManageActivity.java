/*
 * Shows shop counts for the account above a two-page pager of in-use and deleted shops, switched
 * by two radio buttons. onCreate sets the BaseView-built layout first and then runs init. init
 * wires the header handler, starts the count load through MainShopInfoPresenter and builds the
 * pager. The two list fragments report deletions and restores back here; each report moves the
 * shop into the other list and reloads the counts. Count results arrive as JSON and are written
 * into the summary labels; on failure, the error message is toasted instead.
 */
package com.quavavia.shopmanager.activity.shop;

import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.BaseFragmentActivity;
import com.quavavia.shopmanager.activity.base.ViewHandler.TitleHandler;
import com.quavavia.shopmanager.activity.shop.IView.IShopCountView;
import com.quavavia.shopmanager.activity.shop.enums.ShopInfoPositionEnum;
import com.quavavia.shopmanager.activity.shop.fragment.ShopDeletedFragment;
import com.quavavia.shopmanager.activity.shop.fragment.ShopInUseFragment;
import com.quavavia.shopmanager.activity.shop.presenter.MainShopInfoPresenter;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.databinding.ActivityShopManageBinding;
import com.quavavia.shopmanager.databinding.HeaderCommonBinding;
import com.quavavia.shopmanager.listener.OnShopDeleteLinster;
import com.quavavia.shopmanager.widget.BaseView;
import com.quavavia.shopmanager.widget.LoadNetData;
import com.quavavia.shopmanager.widget.TabFragmentViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ShopManageActivity extends BaseFragmentActivity implements IShopCountView, LoadNetData, OnShopDeleteLinster {


    private ActivityShopManageBinding mBinding;
    protected HeaderCommonBinding mHeaderCommonBinding;

    private int mIndex;
    private ShopInUseFragment mShopInUseFragment;
    private ShopDeletedFragment mShopDeletedFragment;

    private MainShopInfoPresenter mMainShopInfoPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createView());
        // init must come after setContentView(createView()) because it uses mHeaderCommonBinding
        // and mBinding, which the BaseView callbacks set.
        init();
    }

    public View createView() {
        // Passed unchanged to BaseView, together with this activity as its LoadNetData callback.
        int displayState = 7;
        BaseView mBaseView = new BaseView(this, this, displayState) {
            @Override
            public View createHeaderView() {
                mHeaderCommonBinding = DataBindingUtil.inflate(LayoutInflater.from(ShopManageActivity.this), R.layout.header_common, null, false);
                mHeaderCommonBinding.titlebarCenterTv.setText(R.string.shop_management);
                return mHeaderCommonBinding.getRoot();
            }

            @Override
            public View createContentView(ViewGroup root) {
                mBinding = DataBindingUtil.inflate(LayoutInflater.from(ShopManageActivity.this), R.layout.activity_shop_manage, null, false);
                return mBinding.getRoot();
            }
        };
        return mBaseView;
    }

    private void init() {
        mHeaderCommonBinding.setHandler(new Handler());

        mMainShopInfoPresenter = new MainShopInfoPresenter(this, this, TAG);
        // The count presenter gets setIsProp(false) before its first load, and this same instance
        // is reused for every later reload.
        mMainShopInfoPresenter.setIsProp(false);
        mMainShopInfoPresenter.load();

        List<Fragment> mFragmetns = new ArrayList<>();
        mShopInUseFragment = new ShopInUseFragment();
        // This activity receives both fragments' delete and restore events, which is how a shop
        // moves between the two pages.
        mShopInUseFragment.setOnShopDeleteLinster(this);

        mFragmetns.add(mShopInUseFragment);
        mShopDeletedFragment = new ShopDeletedFragment();
        mShopDeletedFragment.setOnShopDeleteLinster(this);

        mFragmetns.add(mShopDeletedFragment);

        TabFragmentViewPagerAdapter tabFragmentAdapter = new TabFragmentViewPagerAdapter(getSupportFragmentManager(), mFragmetns);
        mBinding.viewPager.setAdapter(tabFragmentAdapter);
        // The start page and offscreen limit come from ShopInfoPositionEnum. The pages themselves
        // are the in-use list at index 0 and the deleted list at index 1, the raw indexes the
        // radio listeners use.
        mBinding.viewPager.setCurrentItem(ShopInfoPositionEnum.BASIC_INFO.value);
        mBinding.viewPager.setOffscreenPageLimit(ShopInfoPositionEnum.values().length);

        mBinding.rbLeft.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mIndex = 0;
                    // mIndex is set first and then used as the page index, so the tapped button
                    // and the shown page share the same 0 or 1.
                    mBinding.viewPager.setCurrentItem(mIndex);
                }
            }
        });
        mBinding.rbRight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mIndex = 1;
                    mBinding.viewPager.setCurrentItem(mIndex);
                }
            }
        });

        mBinding.viewPager.setOnPageChangeListener(mOnPageChangeListener);
    }

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Mirrors the selected page onto the radio buttons and bolds the active one.
            // Re-checking an already checked button fires no change event, so this does not bounce
            // back into the radio listeners.
            switch (position) {
                case 0:
                    mIndex = 0;
                    mBinding.rbLeft.setChecked(true);
                    mBinding.rbLeft.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    mBinding.rbRight.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    break;
                case 1:
                    mIndex = 1;
                    mBinding.rbRight.setChecked(true);
                    mBinding.rbRight.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    mBinding.rbLeft.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void loadNetData() {
        // The presenter is null until init runs, so a reload requested before then does nothing.
        if (mMainShopInfoPresenter != null) {
            mMainShopInfoPresenter.load();
        }
    }

    @Override
    public void onShopDelete(Shop shop) {
        // A null shop or missing fragment skips both the list update and the count reload.
        if (mShopDeletedFragment != null && shop != null) {
            mShopDeletedFragment.addDeleteShop(shop);

            mMainShopInfoPresenter.load();//刷新数据
        }
    }

    @Override
    public void onShopRevert(Shop shop) {
        if (mShopInUseFragment != null && shop != null) {
            mShopInUseFragment.addRevertShop(shop);

            mMainShopInfoPresenter.load();//刷新数据
        }
    }

    @Override
    public void loadShopCountSuccessUpdateUI(JSONObject json) {
        if (json != null) {
            // optInt yields 0 for a missing key. For example, a data object without
            // shop_num_deleted shows the delete label with 0. The total shop count is turned into
            // text by string concatenation.
            JSONObject dataObj = json.optJSONObject("data");
            mBinding.totalShopNum.setText("" + dataObj.optInt("shop_num"));
            mBinding.totalDeleteNum.setText(getString(R.string.total_delete_num_lable, dataObj.optInt("shop_num_deleted")));
            mBinding.normal.setText(getString(R.string.shop_normal_num_lable, dataObj.optInt("shop_num_standard")));
            mBinding.normalFree.getKeyView().setText(getString(R.string.shop_normal_free_num_lable, dataObj.optInt("shop_num_standard_trial")));
            mBinding.buyOut.setText(getString(R.string.shop_buy_out_num_lable, dataObj.optInt("increase_num")));
        }
    }

    @Override
    public void loadShopCountFailUpdateUI(JSONObject json) {
        if (json != null) {
            // Only the response's message field is shown, and a null json shows nothing.
            ToastUtils.show(json.optString("message"));
        }
    }

    public class Handler extends TitleHandler {
        @Override
        public void onClickLeftIv(View view) {
            // Here finish runs before the base handler, the reverse of the order in
            // ShopInfoActivity's back handler.
            finish();
            super.onClickLeftIv(view);
        }
    }
}
