/*
 * Shows how a shop's income is split, as a pie chart and a list built from the same list of
 * IncomeRatioModel entries. The list comes from the "base_models_key" extra, and nothing is loaded
 * from the network. Both views are filled in init once the binding exists. Leaving, by the back
 * key or the header's left icon, plays the bottom exit animation.
 */
package com.quavavia.shopmanager.activity.report;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.common.lib.utils.AppUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.adapter.ShopIncomeRatio2Adapter;
import com.quavavia.shopmanager.databinding.ActivityShopIncomeRatioBinding;
import com.quavavia.shopmanager.model.IncomeRatioModel;
import com.quavavia.shopmanager.utils.ChartUtils;
import com.quavavia.shopmanager.widget.FullyLinearLayoutManager;
import com.quavavia.shopmanager.widget.MyDecoration;

import java.util.ArrayList;

public class ShopIncomeRatioActivity extends CommonActivity {
    private ArrayList<IncomeRatioModel> mIncomeRatioModels;
    private ActivityShopIncomeRatioBinding mBinding;

    @Override
    protected View createContentView() {
    // Only inflates here. Filling the views waits for init in onCreate.
    mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_shop_income_ratio, null, false);
    return mBinding.getRoot();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    init();
  }

  @Override
  public void loadNetData() {

  }

  protected void init() {
    initParam();
    initView();
  }

  private void initParam() {
    // The list is used as passed, with no copy or check, and the chart and adapter share it.
    mIncomeRatioModels = ((ArrayList<IncomeRatioModel>) getIntent().getSerializableExtra("base_models_key"));

  }

  private void initView() {
    mBaseView.setCenterText(R.string.shop_income_ratio);
    // The left icon goes through onBackPressed, so it leaves with the same exit animation as the
    // back key.
    mBaseView.getHeaderView().getLeftIcon().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });
    // The chart is set up with R.string.no_data as its empty text, and the same text is passed
    // again when its data is set.
    ChartUtils.initPieChart(mBinding.pieChart, false, R.string.no_data);
    ChartUtils.setHeadIncomeRatioData(mIncomeRatioModels, mBinding.pieChart, R.string.no_data, 0);
    ShopIncomeRatio2Adapter shopIncomeRatio2Adapter = new ShopIncomeRatio2Adapter(this);
    shopIncomeRatio2Adapter.setDataList(mIncomeRatioModels);
    mBinding.recyclerView.addItemDecoration(new MyDecoration(this, 1));
    mBinding.recyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
    mBinding.recyclerView.setAdapter(shopIncomeRatio2Adapter);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // The animation is applied after super.onBackPressed has started finishing the activity.
    AppUtils.bottomExitAnim(this);
  }
}
