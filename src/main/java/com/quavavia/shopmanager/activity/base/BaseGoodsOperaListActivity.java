/*
 * Two-tab goods list screen: a radio-group header on top, a ViewPager with two fragments in the
 * middle and a two-button bar at the bottom. createContentView runs init, which calls initData,
 * the subclass's initMoreData, initView and then the listener setup. Subclasses must assign
 * mUnDoFragment and mDoFragment in initFraments, which initView calls just before it builds the
 * adapter. They may restyle the header and buttons in initMoreView, once both are attached. The
 * radio buttons and the pager follow each other: checking a button shows its page and bolds its
 * label, and swiping checks the matching button.
 */
package com.quavavia.shopmanager.activity.base;

import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.fragment.BaseGoodsOperaListFragment;
import com.quavavia.shopmanager.databinding.ViewMediumButtonBinding;
import com.quavavia.shopmanager.databinding.ViewRadioGroupBinding;
import com.quavavia.shopmanager.databinding.ViewXviewpagerBinding;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.widget.TabFragmentViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 商品业务列表
 */
public abstract class BaseGoodsOperaListActivity extends CommonFragmentActivity {


    /*绑定的xml*/
    public ViewXviewpagerBinding mBinding;

    /*顶部bingding*/
    public ViewRadioGroupBinding mViewRadioGroupBinding;

    /*底部按钮bingding*/
    public ViewMediumButtonBinding mBillsButtomBinding;

    /**
     * Assigned by the subclass in initFraments; it becomes page 0, tied to rbLeft.
     */
    public BaseGoodsOperaListFragment mUnDoFragment;

    /**
     * Assigned in initFraments as well; it becomes page 1, tied to rbRight.
     */
    public BaseGoodsOperaListFragment mDoFragment;

    /**
     * @description 获取顶部拦的视图
     */
    public ViewRadioGroupBinding getBinding() {
        return mViewRadioGroupBinding;
    }

    @Override
    protected View createContentView() {
        // Inflated without a parent; init runs before the root is returned, so all views are built
        // by then.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.view_xviewpager, null, false);
        init();
        return mBinding.getRoot();
    }

    @Override
    public void loadNetData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
    }

    protected void init() {
        initData();
        initMoreData();
        initView();
        regitsterListener();
    }

    /**
     * description 初始化标题
     */
    public abstract void initTitleBar();

    /**
     * description 初始化更多数据信息
     */
    protected abstract void initMoreData();

    /**
     * description 初始化更多的视图
     */
    protected abstract void initMoreView();

    /**
     * description 初始化fragments
     */
    protected abstract void initFraments();

    /**
     * 数据的初始化
     */
    private void initData() {

    }

    /**
     * 视图的初始化
     */
    private void initView() {

        /******顶部rayoutout***********/
        mViewRadioGroupBinding = DataBindingUtil.inflate(LayoutInflater.
                from(this), R.layout.view_radio_group, null, false);
        // Inserted at index 0, so the tab header sits above whatever view_xviewpager already holds
        // in llv.
        mBinding.llv.addView(mViewRadioGroupBinding.getRoot(), 0);


        /********中间*******************/
        List<Fragment> mFragmetns = new ArrayList<>();
        // The subclass fills the two fragment fields here, and they are read right after, so
        // assigning them any later does not change the pager.
        initFraments();
        mFragmetns.add(mUnDoFragment);
        mFragmetns.add(mDoFragment);
        TabFragmentViewPagerAdapter tabFragmentAdapter = new TabFragmentViewPagerAdapter(getSupportFragmentManager(), mFragmetns);
        mBinding.viewPager.setAdapter(tabFragmentAdapter);
        mBinding.viewPager.setCurrentItem(0);
        // With only two pages, a limit of 2 keeps both fragments alive off screen, so switching
        // tabs does not rebuild either one.
        mBinding.viewPager.setOffscreenPageLimit(2);

        /********底部*******************/

        mBillsButtomBinding = DataBindingUtil.inflate(LayoutInflater.
                from(this), R.layout.view_medium_button, null, false);
        // Left button gets colorAccent and right gets warning; the bar is appended last, so it
        // ends up below the pager.
        mBillsButtomBinding.btnLeft.setBackgroundColor(ResourceUtils.getColorAsId(R.color.colorAccent));
        mBillsButtomBinding.btnRight.setBackgroundColor(ResourceUtils.getColorAsId(R.color.warning));
        mBillsButtomBinding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mBinding.llv.addView(mBillsButtomBinding.getRoot());
        // Runs after the header, pager and button bar all exist, so subclasses can reach all three
        // bindings here.
        initMoreView();

    }

    private void regitsterListener() {
        // Checking rbLeft shows page 0 and bolds its label; losing the check sets the label back
        // to normal weight.
        mViewRadioGroupBinding.rbLeft.setOnCheckedChangeListener(new CompoundButton.
                OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBinding.viewPager.setCurrentItem(0);
                    mViewRadioGroupBinding.rbLeft.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    mViewRadioGroupBinding.rbLeft.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }

            }
        });
        // Mirror of the left handler: checking rbRight shows page 1 and bolds its label.
        mViewRadioGroupBinding.rbRight.setOnCheckedChangeListener(new CompoundButton.
                OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBinding.viewPager.setCurrentItem(1);
                    mViewRadioGroupBinding.rbRight.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                } else {
                    mViewRadioGroupBinding.rbRight.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }

            }
        });

        // Swipes feed back into the header: selecting page 0 or 1 checks the matching button, and
        // any other position is ignored. The isChecked guards skip setChecked when that button is
        // already checked.
        mBinding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    if (!mViewRadioGroupBinding.rbLeft.isChecked()) {
                        mViewRadioGroupBinding.rbLeft.setChecked(true);
                    }
                } else if (position == 1) {
                    if (!mViewRadioGroupBinding.rbRight.isChecked()) {
                        mViewRadioGroupBinding.rbRight.setChecked(true);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
