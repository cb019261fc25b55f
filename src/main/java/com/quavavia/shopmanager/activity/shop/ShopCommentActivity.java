/*
 * Shows a two-page screen: page 0 holds a ShopScoreDetailFragment and page 1 a
 * ShopCommentFragment, with the two buttons rbLeft and rbRight kept in step with the pager in both
 * directions. The score fragment reports its score back through onScoreCallBack, which fills the
 * score text and the rating bar at the top of the screen. onCreate builds the views through
 * createView first and then calls init, because init uses both bindings that the BaseView
 * callbacks assign.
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

import com.common.lib.utils.DensityUtils;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.BaseFragmentActivity;
import com.quavavia.shopmanager.activity.base.ViewHandler.TitleHandler;
import com.quavavia.shopmanager.activity.shop.enums.ShopInfoPositionEnum;
import com.quavavia.shopmanager.activity.shop.fragment.ShopCommentFragment;
import com.quavavia.shopmanager.activity.shop.fragment.ShopScoreDetailFragment;
import com.quavavia.shopmanager.databinding.ActivityShopCommentBinding;
import com.quavavia.shopmanager.databinding.HeaderCommonBinding;
import com.quavavia.shopmanager.widget.BaseView;
import com.quavavia.shopmanager.widget.LoadNetData;
import com.quavavia.shopmanager.widget.TabFragmentViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShopCommentActivity extends BaseFragmentActivity implements LoadNetData, ShopScoreDetailFragment.OnLineScoreCallBack {

    private ActivityShopCommentBinding mBinding;

    /**
     * Index of the page being shown: 0 for the score page and 1 for the comment page. Both the
     * page listener and the button listeners set it.
     */
    private int mIndex;

    protected HeaderCommonBinding mHeaderCommonBinding;

    private ShopScoreDetailFragment mShopScoreDetailFragment; // 评分 详情
    private ShopCommentFragment mShopCommentFragment; // 便民评论
    /**
     * Keeps the buttons in step after a swipe. Checking a button here also fires that button's own
     * listener, which requests the same page again.
     */
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Only positions 0 and 1 can occur, because init gives the adapter exactly two
            // fragments. The selected side is shown in bold and the other side is reset to normal.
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

    /**
     * Closes the screen when the left title icon is tapped.
     */
    public class Handler extends TitleHandler {

        @Override
        public void onClickLeftIv(View view) {
            finish();
            super.onClickLeftIv(view);
        }
    }

    public View createView() {

        // display state flags for the base view
        BaseView mBaseView = new BaseView(this, this, 7) {

            @Override
            public View createHeaderView() {

                mHeaderCommonBinding = DataBindingUtil.inflate(LayoutInflater.from(ShopCommentActivity.this),
                        R.layout.header_common, null, false);
                // Adds 6dp of horizontal padding on both sides of the back icon, converted to
                // pixels for the current screen density.
                mHeaderCommonBinding.titlebarLeftIv.setPadding(DensityUtils.dip2px(ShopCommentActivity.this, 6), 0, DensityUtils.dip2px(ShopCommentActivity.this, 6), 0);
                mHeaderCommonBinding.titlebarCenterTv.setText(R.string.shop_online_comment_lable);
                return mHeaderCommonBinding.getRoot();
            }

            @Override
            public View createContentView(ViewGroup baseContentView) {

                mBinding = DataBindingUtil
                        .inflate(LayoutInflater.from(ShopCommentActivity.this), R.layout.activity_shop_comment, null,
                                false);
                return mBinding.getRoot();
            }
        };
        return mBaseView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createView());
        init();
    }

    private void init() {
        // Needs mHeaderCommonBinding, which is assigned in createHeaderView, so init must not run
        // before setContentView(createView()).
        mHeaderCommonBinding.setHandler(new Handler());
        List<Fragment> mFragmetns = new ArrayList<Fragment>();
        // The callback is set before the pager creates the fragment, so that the score it reports
        // reaches onScoreCallBack. The order in which fragments are added fixes the page indexes,
        // which the switch above and the button listeners depend on.
        mShopScoreDetailFragment = new ShopScoreDetailFragment();
        mShopScoreDetailFragment.setOnLineScoreCallBack(this);
        mFragmetns.add(mShopScoreDetailFragment);

        mShopCommentFragment = new ShopCommentFragment();
        mFragmetns.add(mShopCommentFragment);

        TabFragmentViewPagerAdapter tabFragmentAdapter = new TabFragmentViewPagerAdapter(getSupportFragmentManager(),
                mFragmetns);

        mBinding.viewPager.setAdapter(tabFragmentAdapter);
        mBinding.viewPager.setCurrentItem(ShopInfoPositionEnum.BASIC_INFO.value);
        // The limit equals the number of ShopInfoPositionEnum constants, which is at least one.
        // With only two pages, both fragments are therefore kept alive while the user switches
        // between them.
        mBinding.viewPager.setOffscreenPageLimit(ShopInfoPositionEnum.values().length);

        mBinding.rbLeft.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the checked event acts. The unchecked event that the other button sends at
                // the same moment is ignored.
                if (isChecked) {
                    mIndex =  0;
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


    /**
     * Required by LoadNetData. This screen requests nothing itself.
     */
    @Override
    public void loadNetData() {
    }

    @Override
    public void onScoreCallBack(double score) {
        // The score is formatted by StringUtils.formatDoubleOrIntString before it goes into the
        // label string, and it is cast to float for the rating bar. For example, 4.5 becomes a
        // rating of 4.5f.
        mBinding.score.setText(getString(R.string.shop_score_lable, StringUtils.formatDoubleOrIntString(score)));
        mBinding.ratingBarScoreSum.setRating((float) score);
    }
}
