/*
 * Hosts ReportBadRatioFragment in content_frame under a report title; all loading is left to the
 * fragment, so loadNetData does nothing. If the container already holds that fragment, for
 * instance after the activity is recreated, init reuses it instead of adding a second copy.
 * getView gives callers the title bar's center view.
 */
package com.quavavia.shopmanager.activity.report;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonFragmentActivity;
import com.quavavia.shopmanager.activity.report.fragment.ReportBadRatioFragment;
import com.quavavia.shopmanager.databinding.ActivityRepalceFragmentBinding;

/**
 * 报废占比
 */
public class ReportBadRatioActivity extends CommonFragmentActivity {
    private ActivityRepalceFragmentBinding mBinding;
    private ReportBadRatioFragment mFragment;

    @Override
    protected View createContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_repalce_fragment, null, false);

        init();

        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTitleBar();
    }

    private void init() {
        FragmentManager fm = getSupportFragmentManager();
        // Reusing the fragment found in the container avoids stacking a duplicate on top of the
        // restored one.
        if (fm.findFragmentById(R.id.content_frame) instanceof ReportBadRatioFragment) {
            mFragment = (ReportBadRatioFragment) fm.findFragmentById(R.id.content_frame);
            return;
        }
        FragmentTransaction mFragTransaction = fm.beginTransaction();

        mFragment = new ReportBadRatioFragment();

        mFragTransaction.add(R.id.content_frame, mFragment);
        // commitAllowingStateLoss does not throw if the activity state has already been saved.
        mFragTransaction.commitAllowingStateLoss();
    }

    private void initTitleBar() {
        mBaseView.setCenterText(R.string.report_bad);
    }

    @Override
    public void loadNetData() {

    }

    public View getView() {
        return mBaseView.getCenterView();
    }
}
