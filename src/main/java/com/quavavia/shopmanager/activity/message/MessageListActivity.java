/*
 * Shows the message screen: a header with four switch buttons above a ViewPager, of which only the
 * third button and one online-order message fragment are set up. onCreate builds the view through
 * BaseView, whose header and content callbacks assign the two bindings that init then needs. init
 * clears the stored new-message flag, fills the pager, and wires the buttons and the pager to keep
 * each other in step. The activity registers as a push observer while building its view and
 * unregisters in onDestroy. Each push or new intent refreshes every fragment and clears the flag
 * again.
 */
package com.quavavia.shopmanager.activity.message;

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
import android.widget.CompoundButton;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.BaseFragmentActivity;
import com.quavavia.shopmanager.activity.base.ViewHandler.TitleHandler;
import com.quavavia.shopmanager.activity.message.enums.MessageTypeEnum;
import com.quavavia.shopmanager.activity.message.fragment.BaseMessageListFragment;
import com.quavavia.shopmanager.activity.message.fragment.MessageOnlineOrderFragment;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.databinding.ViewMessageSwitchHeaderBinding;
import com.quavavia.shopmanager.databinding.ViewXviewpagerBinding;
import com.quavavia.shopmanager.observer.PushMessageObserver;
import com.quavavia.shopmanager.observer.PushMessageResolver;
import com.quavavia.shopmanager.utils.SharedPreferenceUtils;
import com.quavavia.shopmanager.widget.BaseView;
import com.quavavia.shopmanager.widget.LoadNetData;
import com.quavavia.shopmanager.widget.TabFragmentViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MessageListActivity extends BaseFragmentActivity implements  LoadNetData, PushMessageObserver {
    /**
     * Header binding holding buttons rbOne to rbFour and the title handler; assigned in
     * createHeaderView and read by initView and all the listeners.
     */
    protected ViewMessageSwitchHeaderBinding mViewSwitchHeaderBinding;
    /**
     * Content binding holding the ViewPager; assigned in createContentView.
     */
    protected ViewXviewpagerBinding mBinding;
    /**
     * Pages given to the pager adapter. This stays null until initView runs, so messageRefresh
     * called before then would throw.
     */
    private List<Fragment> mFragmets;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent delivered to the already running activity reloads each list and clears the
        // flag, the same steps pushNotify takes.
        messageRefresh();
        resetMessageStatus();
    }

    private void messageRefresh() {
        // Every page must be a BaseMessageListFragment, or the cast throws ClassCastException.
        for (Fragment fragment : mFragmets) {
            ((BaseMessageListFragment)fragment).forceOnRefresh();
        }
    }

    private void resetMessageStatus() {//将是否有新消息状态改为false
        // The key is "new_message_key" followed by the application's common key, so the flag is
        // stored separately for each common key value.
        SharedPreferenceUtils.saveBoolean("new_message_key" + AppApplication.getInstance().getCommonKey(), false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createView());
        // init dereferences both bindings, so it relies on the BaseView header and content
        // callbacks having assigned them by this point.
        init();
    }

    public View createView() {
        // The header callback binds the switch layout with a Handler for the title's back icon;
        // the content callback inflates the pager layout.
        BaseView mBaseView = new BaseView(MessageListActivity.this, MessageListActivity.this, 3) {
            @Override
            public View createHeaderView() {
                mViewSwitchHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(MessageListActivity.this), R.layout.view_message_switch_header, null, false);
                mViewSwitchHeaderBinding.setHandler(new Handler());
                return mViewSwitchHeaderBinding.getRoot();
            }

            @SuppressLint("InflateParams")
            @Override
            public View createContentView(ViewGroup mParentView) {
                mBinding = DataBindingUtil.inflate(LayoutInflater.from(MessageListActivity.this), R.layout.view_xviewpager, null, false);
                // Runs init as soon as the content binding exists; onCreate also calls init after
                // setContentView.
                MessageListActivity.this.init();
                return mBinding.getRoot();
            }

        };
        // Paired with removeObserver in onDestroy.
        PushMessageResolver.addObserver(this);
        return mBaseView;
    }

    private void init() {
        // Order matters: clear the flag, then build the pager from the bindings, then attach the
        // listeners that read both the pager and the header.
        initData();
        initView();
        regitsterListener();
    }

    private void initData() {
        resetMessageStatus();
    }

    private void initView() {
        mFragmets = new ArrayList<>();
        // With a single page, only rbThree stays visible, relabelled as the message tab.
        mViewSwitchHeaderBinding.rbOne.setVisibility(View.GONE);
        mViewSwitchHeaderBinding.rbTwo.setVisibility(View.GONE);
        mViewSwitchHeaderBinding.rbFour.setVisibility(View.GONE);
        mViewSwitchHeaderBinding.rbThree.setText(R.string.message);
        // The single page is the online-order list; ONLINE_ORDER is passed to the fragment in its
        // arguments under "enum_key".
        MessageOnlineOrderFragment  mSystemNoticeFragment = new MessageOnlineOrderFragment();
        Bundle systemNoticeBundle = new Bundle();
        systemNoticeBundle.putSerializable("enum_key", MessageTypeEnum.ONLINE_ORDER);
        mSystemNoticeFragment.setArguments(systemNoticeBundle);
        mFragmets.add(mSystemNoticeFragment);
        TabFragmentViewPagerAdapter tabFragmentAdapter = new TabFragmentViewPagerAdapter(getSupportFragmentManager(), mFragmets);
        mBinding.viewPager.setAdapter(tabFragmentAdapter);
        mBinding.viewPager.setCurrentItem(0);
    }

    private void regitsterListener() {
        // Each button maps to a fixed page: rbOne to 0, rbTwo to 1, rbThree to 2 and rbFour to 3.
        // Checking a button moves the pager and bolds that button; unchecking it resets the other
        // three to normal weight. Because the adapter holds one page, ViewPager clamps indexes 1
        // to 3 to page 0.
        mViewSwitchHeaderBinding.rbOne.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBinding.viewPager.setCurrentItem(0);
                    mViewSwitchHeaderBinding.rbOne.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    mViewSwitchHeaderBinding.rbTwo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mViewSwitchHeaderBinding.rbThree.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mViewSwitchHeaderBinding.rbFour.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        });
        mViewSwitchHeaderBinding.rbTwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBinding.viewPager.setCurrentItem(1);
                    mViewSwitchHeaderBinding.rbTwo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    mViewSwitchHeaderBinding.rbOne.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mViewSwitchHeaderBinding.rbThree.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mViewSwitchHeaderBinding.rbFour.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        });
        mViewSwitchHeaderBinding.rbThree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBinding.viewPager.setCurrentItem(2);
                    mViewSwitchHeaderBinding.rbThree.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    mViewSwitchHeaderBinding.rbOne.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mViewSwitchHeaderBinding.rbTwo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mViewSwitchHeaderBinding.rbFour.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        });
        mViewSwitchHeaderBinding.rbFour.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBinding.viewPager.setCurrentItem(3);
                    mViewSwitchHeaderBinding.rbFour.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    mViewSwitchHeaderBinding.rbOne.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mViewSwitchHeaderBinding.rbTwo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mViewSwitchHeaderBinding.rbThree.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        });
        // 设置ViewPager翻页监听，翻页时选中对应的标签
        mBinding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Keeps the header in step with swipes: page n checks button n+1. The isChecked test
            // skips setChecked when the button already matches; when setChecked does run, the
            // button's listener calls setCurrentItem for the page already shown.
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    if (!mViewSwitchHeaderBinding.rbOne.isChecked()) {
                        mViewSwitchHeaderBinding.rbOne.setChecked(true);
                    }
                } else if (position == 1) {
                    if (!mViewSwitchHeaderBinding.rbTwo.isChecked()) {
                        mViewSwitchHeaderBinding.rbTwo.setChecked(true);
                    }
                } else if (position == 2) {
                    if (!mViewSwitchHeaderBinding.rbThree.isChecked()) {
                        mViewSwitchHeaderBinding.rbThree.setChecked(true);
                    }
                } else if (position == 3) {
                    if (!mViewSwitchHeaderBinding.rbFour.isChecked()) {
                        mViewSwitchHeaderBinding.rbFour.setChecked(true);
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Left empty: this activity does no loading of its own for LoadNetData.
     */
    @Override
    public void loadNetData() {
    }

    /**
     * Push callback from PushMessageResolver. It takes the same steps as onNewIntent, refreshing
     * each page and clearing the stored flag.
     */
    @Override
    public void pushNotify() {
       messageRefresh();
        resetMessageStatus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the observer added in createView.
        PushMessageResolver.removeObserver(this);
    }

    /**
     * Title handler bound to the header; tapping the left icon closes the activity.
     */
    public class Handler extends TitleHandler {
        @Override
        public void onClickLeftIv(View v) {
            finish();
        }
    }
}
