/*
 * Shows purchase return amount and quantity rows in two stages. initData builds rows from the
 * return trend model in the intent, in head-shop or single-shop form. loadNetData requests return
 * ratio data for the date range from the intent. On success, those rows are appended after the
 * trend rows and the list is redrawn.
 */
package com.quavavia.shopmanager.activity.report;

import com.quavavia.shopmanager.activity.report.IView.IReportRatioView;
import com.quavavia.shopmanager.activity.report.presenter.ReportReturnRatioPresenter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.model.ReportRatioModel;
import com.quavavia.shopmanager.model.ReportReturnTrendModel;
import com.quavavia.shopmanager.utils.ReportDetailManager;

import java.util.Date;
import java.util.List;

/**
 * 采购退货额数量
 *
 */
public class ReportReturnCountDetailActivity extends BaseReportDetailActivity implements IReportRatioView{


    private ReportReturnRatioPresenter mReportRatioPresenter;

    protected Date mStartDate;
    protected Date mEndDate;

    @Override
    protected void initData() {
        super.initData();
        // Without the "report_detail" extra, no trend rows are built here.
        if (getIntent().getSerializableExtra("report_detail") != null) {
            if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
                mReportDetailModels = ReportDetailManager.getReportHeaderReturnData((ReportReturnTrendModel) getIntent().getSerializableExtra("report_detail"));
            } else {
                mReportDetailModels = ReportDetailManager.getReportSinleReturnData((ReportReturnTrendModel) getIntent().getSerializableExtra("report_detail"));
            }
        }
    }

    private void initRatioParams() {
        // The presenter is created on each load and reports back through this activity's
        // IReportRatioView callbacks.
        mReportRatioPresenter = new ReportReturnRatioPresenter(this, this, TAG);
        // The dates come from the starting intent under these keys, so every load repeats the same
        // range.
        mStartDate = (Date) getIntent().getSerializableExtra("start_date_key");
        mEndDate = (Date) getIntent().getSerializableExtra("end_date_key");
    }

    /**
     * 加载互联网数据
     */
    @Override
    public void loadNetData() {
        initRatioParams();
        // Only the date range is given; the last two arguments are null.
        mReportRatioPresenter.load(mStartDate, mEndDate, null, null);
    }

    @Override
    public void loadReportRatioSuccessUpdateUI() {
        List<ReportRatioModel> mRatioList = mReportRatioPresenter.getIModel().getData();
        List<ReportDetailManager.ReportDetailModel>  reportDetailDatas;
        if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
            reportDetailDatas=ReportDetailManager.getReportHeaderReturnRatioData(mRatioList);
        } else {
            reportDetailDatas=ReportDetailManager.getReportSinleReturnRatioData(mRatioList);
        }
        // Appending keeps the trend rows first and the ratio rows after them.
        mReportDetailModels.addAll(reportDetailDatas);
        setData();
    }

    @Override
    public void loadReportRatioFailUpdateUI() {

    }
}
