/*
 * Shows the sales details of one shop over a date range. The first shop model comes from the
 * "shopModel" intent extra, and the range starts at DateTools.getDateBefor(31) and ends now. A
 * pull-to-refresh or a confirmed date choice calls loadNetData, which asks the presenter for that
 * shop's figures. On success the returned model replaces the bound one.
 */
package com.quavavia.shopmanager.activity.report;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.common.lib.utils.DateTools;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.main.enums.DateTypeEnum;
import com.quavavia.shopmanager.activity.report.IView.IShopSalesDetailView;
import com.quavavia.shopmanager.activity.report.presenter.ShopSalesDetailPresenter;
import com.quavavia.shopmanager.databinding.ActivityShopSalesDetailBinding;
import com.quavavia.shopmanager.model.ShopReportModel;
import com.quavavia.shopmanager.widget.DiyDateView;
import com.quavavia.shopmanager.widget.refresh.LRefreshLayout;

import java.util.Date;

/**
 * 类描述： 门店营业详情
 */

public class ReportShopSalesDetailActivity extends CommonActivity implements IShopSalesDetailView, DiyDateView.onDateFirmListener {
    private ActivityShopSalesDetailBinding mBinding;
    private ShopSalesDetailPresenter mPresenter;
    private Date mStartDate, mEndDate;
    private ShopReportModel mShopModel;

    @Override
    protected View createContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_shop_sales_detail, null, false);
        // initData runs here so that mShopModel and the presenter already exist when onCreate
        // calls initView.
        initData();
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initData() {
        mShopModel = (ShopReportModel) getIntent().getSerializableExtra("shopModel");
        mPresenter = new ShopSalesDetailPresenter(this, this, TAG);
        mStartDate = DateTools.getDateBefor(31);
        mEndDate = new Date();
    }

    private void initView() {
        mBinding.refreshLayout.setOnRefreshListener(new LRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The prompt flag is off only while this pull-triggered load is issued. It is
                // switched back on right away, so loads started by date picks keep it on.
                mPresenter.setIsProp(false);
                loadNetData();
                mPresenter.setIsProp(true);
            }
        });
        mBinding.setShop(mShopModel);
        mBaseView.setCenterText(R.string.shop_details);
        // The date view starts on LAST_MONTH and opens its picker below the title view.
        mBinding.dateview.setDate(DateTypeEnum.LAST_MONTH);
        mBinding.dateview.setShowUnderView(mBaseView.getCenterView());
        mBinding.dateview.setOnDateFirmListener(this);
    }

    @Override
    public void loadNetData() {
        // Uses the shop_id of the current model, which after a successful load is the model from
        // the response.
        mPresenter.load(mStartDate, mEndDate, mShopModel.shop_id);
    }

    @Override
    public void loadShopSalesDetailSuccessUpdateUI() {
        mBinding.refreshLayout.setRefreshing(false);
        // The response replaces the model and the binding only when it is non-null.
        ShopReportModel data = mPresenter.getIModel().getData();
        if (data != null) {
            mShopModel = data;
            mBinding.setShop(mShopModel);
        }
    }

    @Override
    public void loadShopSalesDetailFailUpdateUI() {
        // On failure the previous model stays bound, and only the refresh spinner is stopped.
        mBinding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onItemClcik(Date startDate, Date endDate, IEnum... iEnums) {
        // Only the two dates are used; the enum arguments are ignored. The new range is stored
        // before reloading, so later pull refreshes keep it.
        mStartDate = startDate;
        mEndDate = endDate;
        loadNetData();
    }
}
