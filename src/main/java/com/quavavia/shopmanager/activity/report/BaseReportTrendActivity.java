/*
 * Abstract host screen that shows a single trend fragment, supplied by a subclass, inside a view
 * pager under a common title header whose left icon closes the activity. onCreate sets as content
 * a BaseView whose createHeaderView and createContentView inflate the header and pager bindings.
 * createContentView then runs init, which calls initMore (this must assign mReportTrendFragment)
 * and then initView. Start and end dates in the launching intent are forwarded to the fragment as
 * arguments when both are present.
 */
package com.quavavia.shopmanager.activity.report;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.lib.utils.DensityUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.BaseFragmentActivity;
import com.quavavia.shopmanager.activity.base.ViewHandler.TitleHandler;
import com.quavavia.shopmanager.activity.report.fragment.BaseReportTrendFragment;
import com.quavavia.shopmanager.databinding.HeaderCommonBinding;
import com.quavavia.shopmanager.databinding.ViewXviewpagerBinding;
import com.quavavia.shopmanager.widget.BaseView;
import com.quavavia.shopmanager.widget.LoadNetData;
import com.quavavia.shopmanager.widget.TabFragmentViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseReportTrendActivity extends BaseFragmentActivity implements LoadNetData {
    protected ViewXviewpagerBinding mBinding;
    /**
     * Must be set by initMore before initView adds it to the pager.
     */
    protected BaseReportTrendFragment mReportTrendFragment;
    protected HeaderCommonBinding mHeaderCommonBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(createView());
    }

    public View createView() {
        BaseView mBaseView = new BaseView(BaseReportTrendActivity.this, BaseReportTrendActivity.this,
                3) {
            @Override
            public View createHeaderView() {
                mHeaderCommonBinding = DataBindingUtil.inflate(LayoutInflater.from(BaseReportTrendActivity.this),
                        R.layout.header_common, null, false);
                // The left icon gets 6dp of horizontal padding, converted to pixels for this
                // screen's density.
                mHeaderCommonBinding.titlebarLeftIv.setPadding(
                        DensityUtils.dip2px(BaseReportTrendActivity.this, 6f),
                        0,
                        DensityUtils.dip2px(BaseReportTrendActivity.this, 6f),
                        0);
                // The Handler below closes the activity when the left icon is clicked.
                mHeaderCommonBinding.setHandler(new Handler());
                return mHeaderCommonBinding.getRoot();
            }

            @SuppressLint("InflateParams")
            @Override
            public View createContentView(ViewGroup parentView) {
                mBinding = DataBindingUtil.inflate(LayoutInflater.from(BaseReportTrendActivity.this),
                        R.layout.view_xviewpager, null, false);
                // init runs inside this callback because initView uses mBinding.viewPager, which
                // exists only after the inflate above.
                BaseReportTrendActivity.this.init();
                return mBinding.getRoot();
            }

        };
        return mBaseView;
    }

    /**
     * Returns null until BaseView has called createHeaderView.
     */
    public HeaderCommonBinding getViewHeaderBinding() {
        return mHeaderCommonBinding;
    }

    private void init() {
        // 初始化更多
        initMore();

        // 初始view
        initView();
    }

    private void initView() {
        // The dates are forwarded only when both extras exist, under the same keys, so the
        // fragment never receives just one end of the range.
        if (getIntent().getSerializableExtra("start_date_key") != null
                && getIntent().getSerializableExtra("end_date_key") != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("start_date_key", getIntent().getSerializableExtra("start_date_key"));
            bundle.putSerializable("end_date_key", getIntent().getSerializableExtra("end_date_key"));
            // Arguments are set before the fragment is handed to the pager adapter.
            mReportTrendFragment.setArguments(bundle);
        }
        List<Fragment> mFragmetns = new ArrayList<>();
        mFragmetns.add(mReportTrendFragment);
        TabFragmentViewPagerAdapter tabFragmentAdapter = new TabFragmentViewPagerAdapter(getSupportFragmentManager(),
                mFragmetns);
        mBinding.viewPager.setScanScroll(false);
        mBinding.viewPager.setAdapter(tabFragmentAdapter);
        mBinding.viewPager.setCurrentItem(0);
    }

    @Override
    public void loadNetData() {
    }

    protected abstract void initMore();

    /**
     * Bound to the header through setHandler; its left-icon click ends the activity.
     */
    public class Handler extends TitleHandler {
        @Override
        public void onClickLeftIv(View v) {
            BaseReportTrendActivity.this.finish();
        }
    }
}
