/*
 * Shows a member's records on two swipeable pages, consumption and exchange, under a two-button
 * switch header. The Member arrives as the member intent extra. init passes it to both record
 * fragments through one shared Bundle, fills the header labels and the pager, then wires the
 * listeners. Checking a header button moves the pager, and selecting a page checks and bolds the
 * matching button, so the two stay in step both ways. Page indexes come from
 * MemberRecordPositionEnum and must match the order in which fragments are added.
 */
package com.quavavia.shopmanager.activity.member;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.BaseFragmentActivity;
import com.quavavia.shopmanager.activity.base.ViewHandler.TitleHandler;
import com.quavavia.shopmanager.activity.member.enums.MemberRecordPositionEnum;
import com.quavavia.shopmanager.activity.member.fragment.ConsumptionRecordFragment;
import com.quavavia.shopmanager.activity.member.fragment.ExchangeRecordFragment;
import com.quavavia.shopmanager.bean.Member;
import com.quavavia.shopmanager.databinding.ActivityConsumptionDetailsBinding;
import com.quavavia.shopmanager.databinding.ViewSwitchHeaderBinding;
import com.quavavia.shopmanager.widget.BaseView;
import com.quavavia.shopmanager.widget.LoadNetData;
import com.quavavia.shopmanager.widget.TabFragmentViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ConsumptionDetailsActivity extends BaseFragmentActivity implements LoadNetData{
    private ActivityConsumptionDetailsBinding mBinding;
    private ViewSwitchHeaderBinding mViewSwitchHeaderBinding;
    private Member member;
    private ConsumptionRecordFragment mConsumptionRecordFragment;
    private ExchangeRecordFragment mExchangeRecordFragment;

    public View createView() {
        int displayState = 7;
        BaseView mBaseView = new BaseView(this, this, displayState) {
            @Override
            public View createHeaderView() {
                mViewSwitchHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(ConsumptionDetailsActivity.this), R.layout.view_switch_header, null, false);
                // The header's back action goes to Handler, which closes the activity.
                mViewSwitchHeaderBinding.setHandler(new Handler());
                return mViewSwitchHeaderBinding.getRoot();
            }

            @SuppressLint("InflateParams")
            @Override
            public View createContentView(ViewGroup root) {
                mBinding = DataBindingUtil.inflate(LayoutInflater.from(ConsumptionDetailsActivity.this), R.layout.activity_consumption_details, null, false);
                // If this runs before onCreate has read the extra, member is still null and init
                // is left to onCreate.
                if (member != null) {
                    init();
                }
                return mBinding.getRoot();
            }
        };
        return mBaseView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化视图
        setContentView(createView());
        // The view is set before the extra is read, so init, which dereferences both bindings,
        // runs only after they exist. A missing intent or member closes the screen, and the return
        // keeps init from running with a null member.
        if (getIntent() != null) {
            member = (Member) getIntent().getSerializableExtra("member");
            if (member == null) {
                finish();
                return;
            } else{
                init();
            }
        }  else {
            finish();
        }
    }

    private void init() {
        mConsumptionRecordFragment = new ConsumptionRecordFragment();
        mExchangeRecordFragment = new ExchangeRecordFragment();
        // One Bundle is shared by both fragments, and each reads the member from the same key.
        Bundle bundle = new Bundle();
        bundle.putSerializable("member", member);
        mConsumptionRecordFragment.setArguments(bundle);
        mExchangeRecordFragment.setArguments(bundle);
        // List order defines page indexes: 0 is consumption and 1 is exchange. These must match
        // the CONSUM_INFO and EXCHANGE_INFO values and the cases in onPageSelected.
        final List<Fragment> mFragmetns = new ArrayList<Fragment>();
        mFragmetns.add(mConsumptionRecordFragment);
        mFragmetns.add(mExchangeRecordFragment);
        mViewSwitchHeaderBinding.rbLeft.setText(MemberRecordPositionEnum.CONSUM_INFO.getKey());
        mViewSwitchHeaderBinding.rbRight.setText(MemberRecordPositionEnum.EXCHANGE_INFO.getKey());
        // This button is checked before the listeners are registered, so the initial check does
        // not fire a page change.
        mViewSwitchHeaderBinding.rbLeft.setChecked(true);

        TabFragmentViewPagerAdapter tabFragmentAdapter = new TabFragmentViewPagerAdapter(getSupportFragmentManager(), mFragmetns);
        mBinding.viewPager.setAdapter(tabFragmentAdapter);
        mBinding.viewPager.setCurrentItem(MemberRecordPositionEnum.CONSUM_INFO.value);
        // The offscreen limit equals the enum's constant count, so each page stays alive while the
        // user switches tabs instead of being rebuilt.
        mBinding.viewPager.setOffscreenPageLimit(MemberRecordPositionEnum.values().length);
        regitsterListener();
    }

    private void regitsterListener() {
        mViewSwitchHeaderBinding.rbLeft.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the button becoming checked moves the pager; the call for a button losing
                // its check is ignored.
                if (isChecked) {
                    mBinding.viewPager.setCurrentItem(MemberRecordPositionEnum.CONSUM_INFO.value);
                }
            }
        });
        mViewSwitchHeaderBinding.rbRight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBinding.viewPager.setCurrentItem(MemberRecordPositionEnum.EXCHANGE_INFO.value);
                }
            }
        });
        // The field below is initialised when the activity object is constructed, so it is already
        // set when this runs.
        mBinding.viewPager.setOnPageChangeListener(mOnPageChangeListener);
    }

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Checking a button here fires its listener, which asks the pager for the page it is
            // already on. The selected side is bolded and the other set to normal, and both labels
            // are rewritten from the enum each time. Positions other than 0 and 1 change nothing.
            switch (position) {
                case 0:
                    mViewSwitchHeaderBinding.rbLeft.setText(MemberRecordPositionEnum.CONSUM_INFO.getKey());
                    mViewSwitchHeaderBinding.rbLeft.setChecked(true);
                    mViewSwitchHeaderBinding.rbLeft.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    mViewSwitchHeaderBinding.rbRight.setText(MemberRecordPositionEnum.EXCHANGE_INFO.getKey());
                    mViewSwitchHeaderBinding.rbRight.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    break;
                case 1:
                    mViewSwitchHeaderBinding.rbLeft.setText(MemberRecordPositionEnum.CONSUM_INFO.getKey());
                    mViewSwitchHeaderBinding.rbRight.setChecked(true);
                    mViewSwitchHeaderBinding.rbRight.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    mViewSwitchHeaderBinding.rbLeft.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mViewSwitchHeaderBinding.rbRight.setText(MemberRecordPositionEnum.EXCHANGE_INFO.getKey());
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    @Override
    public void loadNetData() {

    }

    /**
     * Closes the screen after the base left-icon handling runs.
     */
    public class Handler extends TitleHandler{
        @Override
        public void onClickLeftIv(View v) {
            super.onClickLeftIv(v);
            finish();
        }
    }
}
