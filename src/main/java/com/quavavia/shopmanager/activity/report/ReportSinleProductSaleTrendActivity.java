/*
 * Hosts one ReportSinleProductTrendFragment in content_frame to show a sales trend for one goods
 * item. The fragment receives the GoodsModel from the "goods_model" extra. After onCreate, the
 * fragment is given the title view through setView.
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
import com.quavavia.shopmanager.activity.report.fragment.ReportSinleProductTrendFragment;
import com.quavavia.shopmanager.databinding.ActivityRepalceFragmentBinding;
import com.quavavia.shopmanager.model.GoodsModel;

/**
 * 类描述： 单个商品的销售额趋势图
 */

public class ReportSinleProductSaleTrendActivity extends CommonFragmentActivity {
    private ActivityRepalceFragmentBinding mBinding;
    private ReportSinleProductTrendFragment mFragment;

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
        // A fragment already in content_frame, for example one restored by the FragmentManager
        // after recreation, is reused and given the model again, so no second copy is added.
        if (fm.findFragmentById(R.id.content_frame) instanceof ReportSinleProductTrendFragment) {
            mFragment = (ReportSinleProductTrendFragment) fm.findFragmentById(R.id.content_frame);
            mFragment.setGoodsModel((GoodsModel) getIntent().getSerializableExtra("goods_model"));
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        mFragment = new ReportSinleProductTrendFragment();
        mFragment.setGoodsModel((GoodsModel) getIntent().getSerializableExtra("goods_model"));
        transaction.add(R.id.content_frame, mFragment);
        // Allowing state loss keeps the commit from throwing if the activity state has already
        // been saved.
        transaction.commitAllowingStateLoss();
    }

    private void initTitleBar() {
        mBaseView.setCenterText(R.string.report_goods_sales_trend);
        // Needs mFragment, which is assigned only in init, so createContentView must have run
        // before this point.
        mFragment.setView(mBaseView.getCenterView());
    }

    @Override
    public void loadNetData() {

    }
}
