/*
 * Hosts a pie chart and a ratio list (a RecyclerView fed by RatioAdapter) and swaps in an
 * empty-state view when the data holds no nonzero ratio. setData draws the chart through
 * ChartUtils, builds a merged list for the inline adapter, and builds an unmerged list that it
 * packs into an Intent for ReportRatioDetailActivity. A tap on the adapter's last "more" row
 * starts that Intent. The adapter is created in initView, so the setters that forward to it can be
 * called any time after construction.
 */
package com.quavavia.shopmanager.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.common.lib.utils.AppUtils;
import com.common.lib.utils.StringUtils;
import com.github.mikephil.charting.charts.PieChart;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.report.ReportRatioDetailActivity;
import com.quavavia.shopmanager.activity.report.enums.PieChartEnum;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.adapter.RatioAdapter;
import com.quavavia.shopmanager.databinding.ViewPiechartBinding;
import com.quavavia.shopmanager.model.ReportRatioModel;
import com.quavavia.shopmanager.utils.ChartUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.widget.graph.ReportPieData;

import java.util.ArrayList;
import java.util.List;

/**
 * 饼状图
 */
public class PieChartView extends LinearLayout implements BaseAdapter.OnItemClickListener {

    private ViewPiechartBinding mBinding;
    private RatioAdapter mRatioAdapter;
    private Activity mActivity;
    private Intent mIntent;
    /**
     * Defaults to 5 rows until setVisibleNum; initView hands this value to the adapter when it
     * creates it.
     */
    private int mVisibleNum = REPORT_MODULE_VISIBLE_NUM;
    private LayoutInflater mLayoutInflater;
    private View mEmptyView;
    /**
     * Starts true because the empty view is shown at construction; only setAdapterData and
     * setEmpty change it.
     */
    private boolean mIsEmpty = true;
    private String mText;
    public static final int HOME_HEADER_MODULE_VISIBLE_NUM = 3;//首页头部模块可见项数
    public static final int HOME_MODULE_SINGLE_VISIBLE_NUM = 4;//首页单个模块可见项数
    public static final int REPORT_MODULE_VISIBLE_NUM = 5;//统计模块可见项数

    public PieChartView(Context context) {
        super(context);
        // The context must be an Activity, or this cast throws ClassCastException; it is needed
        // later for startActivity and the enter animation.
        this.mActivity = (Activity) context;
        initView();
    }

    public void setColorEnum(IEnum colorEnum) {
        mRatioAdapter.setColorEnum(colorEnum);
    }

    public boolean isEmpty() {
        return mIsEmpty;
    }

    public void setText(String text) {
        mText = text;
        mRatioAdapter.setText(mText);
    }

    public void setIntent(Intent intent) {
        mIntent = intent;
    }

    /**
     * Horizontal puts the chart beside a single-column list; vertical stacks them, centres and
     * pads the container, adds a bottom margin under the chart and lays the list out as a
     * two-column grid.
     */
    public void setIsHorizontal(boolean isHorzontal) {
        if (isHorzontal) {
            mRatioAdapter.setIsHorzontal(true);
            mBinding.llvPie.setOrientation(HORIZONTAL);
            mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        } else {
            mRatioAdapter.setIsHorzontal(false);
            mBinding.llvPie.setOrientation(VERTICAL);
            mBinding.llvPie.setGravity(Gravity.CENTER_HORIZONTAL);
            mBinding.llvPie.setPadding((int) ResourceUtils.getDimensAsId(R.dimen.small_size),
                    (int) ResourceUtils.getDimensAsId(R.dimen.miniest_size),
                    (int) ResourceUtils.getDimensAsId(R.dimen.small_size),
                    (int) ResourceUtils.getDimensAsId(R.dimen.mini_size));
            // The cast works because llvPie is a LinearLayout, so the chart's params are
            // LinearLayout.LayoutParams.
            LayoutParams params = (LayoutParams) mBinding.pieChart.getLayoutParams();
            params.bottomMargin = (int) ResourceUtils.getDimensAsId(R.dimen.normal_top_size);
            mBinding.pieChart.setLayoutParams(params);
            mBinding.recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        }

    }

    public void setVisibleNum(int visibleNum) {
        mVisibleNum = visibleNum;
        mRatioAdapter.setVisibleNum(mVisibleNum);
    }

    public void setVisibleNotZero(boolean visible) {
        mRatioAdapter.setIsVisibleNotZero(visible);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mActivity = (Activity) context;
        initView();
    }

    private void initView() {
        mLayoutInflater = LayoutInflater.from(mActivity);
        LayoutParams wrapContentParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Inflated with no parent and then added with explicit params, so the root fills the width
        // and wraps its height.
        mBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_piechart, null, false);
        addView(mBinding.getRoot(), wrapContentParams);
        mEmptyView = LayoutInflater.from(mActivity).inflate(R.layout.view_list_empty, null);
        ImageView imageView = (ImageView) mEmptyView.findViewById(R.id.iv_empty_icon);
        imageView.setImageResource(R.mipmap.default_page_img_record);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mEmptyView.setLayoutParams(params);
        // Index 0 places the empty view ahead of the chart and list, which setContentView(GONE)
        // hides on the next line.
        mBinding.llvPie.addView(mEmptyView, 0);
        setContentView(GONE);
        ChartUtils.initPieChart(mBinding.pieChart, false, R.string.no_data);
        mRatioAdapter = new RatioAdapter(mActivity);
        // This view takes the item clicks so it can tell when the trailing "more" row was tapped.
        mRatioAdapter.setOnItemClickListener(this);
        mRatioAdapter.setVisibleNum(mVisibleNum);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinding.recyclerView.setAdapter(mRatioAdapter);
    }

    @Override
    public void onItemClick(int position, View view) {
        // Only the last row counts, and only while the adapter shows its "more" row; taps on other
        // rows and taps with no Intent do nothing.
        if (mRatioAdapter.isIsVisibleMore() && position == mRatioAdapter.getItemCount() - 1) {
            if (mIntent != null) {
                mActivity.startActivity(mIntent);
                AppUtils.bottomEnterAnim(mActivity);
            }
        }

    }

    /**
     * 设置数据
     *
     * @param reportRatioModels
     */
    public void setData(List<ReportRatioModel> reportRatioModels, PieChartEnum enm) {
        // With a null list the chart keeps whatever it drew before, while the list side below
        // still runs.
        if (reportRatioModels != null) {
            ChartUtils.setReportRatioData(reportRatioModels, enm, mBinding.pieChart);
        }
        // Merged data (the enum is passed through) is used for the inline list; the copy put into
        // the Intent below is built with a null enum instead.
        ArrayList<ReportPieData> reportPieDataList = formatPieData(reportRatioModels, enm, true);
        setAdapterData(reportPieDataList);
        // This replaces any Intent given earlier through setIntent, so call setIntent after
        // setData to send the user elsewhere.
        mIntent = new Intent(mActivity, ReportRatioDetailActivity.class);
        mIntent.putExtra("enum_key", enm);
        mIntent.putExtra("report_detail", formatPieData(reportRatioModels, enm, false));
    }

    /**
     * An enum outside these four cases returns an empty list, which setAdapterData turns into the
     * empty state.
     */
    private ArrayList<ReportPieData> formatPieData(List<ReportRatioModel> reportRatioModels, PieChartEnum pieChartEnum, boolean isMerge) {
        ArrayList<ReportPieData> reportPieDataList = new ArrayList<>();
        if (PieChartEnum.AMOUNT.equals(pieChartEnum)) {//金额
            reportPieDataList = ReportRatioModel.getAmountList(reportRatioModels, mergeEnum(isMerge, pieChartEnum));
        } else if (PieChartEnum.NUM.equals(pieChartEnum)) {//数量
            reportPieDataList = ReportRatioModel.getNumList(reportRatioModels, mergeEnum(isMerge, pieChartEnum));
        } else if (PieChartEnum.TOTAL_COST.equals(pieChartEnum)) {//总成本
            reportPieDataList = ReportRatioModel.getTotalCostList(reportRatioModels, mergeEnum(isMerge, pieChartEnum));
        } else if (PieChartEnum.TOTAL_WORTH.equals(pieChartEnum)) {//总价值
            reportPieDataList = ReportRatioModel.getTotalWorthList(reportRatioModels, mergeEnum(isMerge, pieChartEnum));
        }
        return reportPieDataList;
    }

    /**
     * Returns null when not merging, which is the only difference between the two lists that
     * setData builds.
     */
    private PieChartEnum mergeEnum(boolean isMerge, PieChartEnum pieChartEnum) {
        return !isMerge ? null : pieChartEnum;
    }

    public void setAdapterData(List<ReportPieData> reportPieDataList) {
        // Content shows only for a non-empty list with at least one nonzero ratio. For example,
        // ["0%", ""] stays empty, while ["0%", "12%"] shows the chart.
        if (reportPieDataList != null && !reportPieDataList.isEmpty()) {
            if (!validateDataNull(reportPieDataList)) {
                mIsEmpty = false;
                // removeView on a view that is not a child does nothing, so this is harmless when
                // the empty view is already gone.
                mBinding.llvPie.removeView(mEmptyView);
                setContentView(VISIBLE);
                mRatioAdapter.setDataList(reportPieDataList);
            } else {
                setEmpty();
            }
        } else {
            setEmpty();
        }
    }

    private void setContentView(int visible) {
        mBinding.pieChart.setVisibility(visible);
        mBinding.recyclerView.setVisibility(visible);
    }

    private void setEmpty() {
        mIsEmpty = true;
        setContentView(GONE);
        // Removing first avoids the IllegalStateException that addView throws when the view
        // already has a parent, which happens when setEmpty runs twice.
        mBinding.llvPie.removeView(mEmptyView);
        mBinding.llvPie.addView(mEmptyView, 0);
    }

    /**
     * Returns true when every value_ratio is empty or exactly "0%". The match is textual, so
     * "0.0%" counts as nonzero.
     */
    private boolean validateDataNull(List<ReportPieData> reportPieDataList) {
        boolean isEmpty = true;
        for (ReportPieData reportPieData : reportPieDataList) {
            if (!StringUtils.isEmpty(reportPieData.value_ratio) && !reportPieData.value_ratio.equals("0%")) {
                isEmpty = false;
                break;
            }
        }
        return isEmpty;
    }

    public PieChart getPieChart() {
        return mBinding.pieChart;
    }
}
