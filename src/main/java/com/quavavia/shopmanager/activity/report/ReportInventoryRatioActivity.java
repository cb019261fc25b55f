/*
 * Hosts one ReportInventoryRatioFragment in content_frame under the inventory report title; the
 * activity loads nothing itself and leaves the data work to the fragment.
 */
package com.quavavia.shopmanager.activity.report;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonFragmentActivity;
import com.quavavia.shopmanager.activity.report.fragment.ReportInventoryRatioFragment;
import com.quavavia.shopmanager.databinding.ActivityRepalceFragmentBinding;

public class ReportInventoryRatioActivity extends CommonFragmentActivity {
    private ActivityRepalceFragmentBinding mBinding;
    private ReportInventoryRatioFragment mFragment;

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
        // A fragment restored after a recreation is reused instead of adding a second one over it.
        if (getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof ReportInventoryRatioFragment) {
            mFragment = (ReportInventoryRatioFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        mFragment = new ReportInventoryRatioFragment();
        fragmentTransaction.add(R.id.content_frame, mFragment);
        // Allowing state loss keeps the commit from throwing if it runs after the activity state
        // has been saved.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void initTitleBar() {
        mBaseView.setCenterText(R.string.report_invnetory);
    }

    /**
     * Intentionally empty, since this activity has no data of its own to load.
     */
    @Override
    public void loadNetData() {

    }

    /**
     * Exposes the title bar's center view to callers outside the activity.
     */
    public View getView() {
        return mBaseView.getCenterView();
    }
}
