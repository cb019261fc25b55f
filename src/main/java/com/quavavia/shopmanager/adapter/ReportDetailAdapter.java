/*
 * Renders a report detail screen as a list of mixed rows, where each ReportDetailModel's iEnum
 * picks the row kind. getItemViewType turns the model's enum into its int value,
 * onCreateViewHolder inflates the data-binding layout for that value, and onBindViewHolder casts
 * the holder's binding back to that same layout type and fills it. All three methods must agree on
 * the enum-to-layout mapping: a new row kind needs a branch in both create and bind, or the cast
 * in bind fails.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.databinding.ItemReportCountStatisticsBinding;
import com.quavavia.shopmanager.databinding.ItemReportRatioStatisticsBinding;
import com.quavavia.shopmanager.databinding.ViewEmptyBinding;
import com.quavavia.shopmanager.databinding.ViewMainBottomDividerBinding;
import com.quavavia.shopmanager.databinding.ViewMainDividerBinding;
import com.quavavia.shopmanager.databinding.ViewRowTitleBinding;
import com.quavavia.shopmanager.utils.ReportDetailManager;
import com.quavavia.shopmanager.utils.ResourceUtils;

public class ReportDetailAdapter extends BaseAdapter<ReportDetailManager.ReportDetailModel> {
    /**
     * Obtained once from the context's system service and reused for every inflation in
     * onCreateViewHolder.
     */
    protected final LayoutInflater mLayoutInflater;

    public ReportDetailAdapter(Context context) {
        super();
        // mContext is a field declared in BaseAdapter, set here from the constructor argument.
        mContext = context;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null when viewType matches none of the six enum values, for example the -1 that
        // getItemViewType returns for a row with no model or no enum.
        BindingViewHolder bindingViewHolder = null;
        if (viewType == ReportDetailManager.ReportDetailDataEnum.TITLE.value) {
            ViewRowTitleBinding viewRowTitleBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_row_title, parent, false);
            bindingViewHolder = new BindingViewHolder<ViewRowTitleBinding>(viewRowTitleBinding);
        } else if (viewType == ReportDetailManager.ReportDetailDataEnum.DIVIDER.value) {
            ViewMainDividerBinding viewMainDividerBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_main_divider, parent, false);
            bindingViewHolder = new BindingViewHolder<ViewMainDividerBinding>(viewMainDividerBinding);
        } else if (viewType == ReportDetailManager.ReportDetailDataEnum.COUNT_DATA.value) {
            ItemReportCountStatisticsBinding itemReportCountStatisticsBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_report_count_statistics, parent, false);
            bindingViewHolder = new BindingViewHolder<ItemReportCountStatisticsBinding>(itemReportCountStatisticsBinding);
        } else if (viewType == ReportDetailManager.ReportDetailDataEnum.RATIO_DATA.value) {
            ItemReportRatioStatisticsBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_report_ratio_statistics, parent, false);
            bindingViewHolder = new BindingViewHolder<ItemReportRatioStatisticsBinding>(binding);
        } else if (viewType == ReportDetailManager.ReportDetailDataEnum.EMPTY.value) {
            ViewEmptyBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_empty, parent, false);
            bindingViewHolder = new BindingViewHolder<ViewEmptyBinding>(binding);
        } else if (viewType == ReportDetailManager.ReportDetailDataEnum.DIVIDER_BOTTOM.value) {
            ViewMainBottomDividerBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_main_bottom_divider, parent, false);
            bindingViewHolder = new BindingViewHolder<ViewMainBottomDividerBinding>(binding);
        }

        return bindingViewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        ReportDetailManager.ReportDetailModel reportDetailModel = mDataList.get(position);
        // A null model or a null iEnum yields -1; otherwise the enum's value doubles as the view
        // type, so a recycled holder is only rebound to a row of the same kind, e.g. a TITLE
        // holder only to another TITLE row.
        return reportDetailModel != null && reportDetailModel.iEnum != null ? reportDetailModel.iEnum.value : -1;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        // The binding casts below hold only because this holder was built in onCreateViewHolder
        // for this position's view type, using the same enum comparisons.
        if (holder != null) {
            ReportDetailManager.ReportDetailModel reportDetailModel = mDataList.get(position);
            if (reportDetailModel.iEnum.value == ReportDetailManager.ReportDetailDataEnum.TITLE.value) { // 标题
                ViewRowTitleBinding viewRowTitleBinding = (ViewRowTitleBinding) holder.getBinding();
                viewRowTitleBinding.tvPrimaryTitle.setText(reportDetailModel.title);
            } else if (reportDetailModel.iEnum.value == ReportDetailManager.ReportDetailDataEnum.DIVIDER.value) { // 分隔线

            } else if (reportDetailModel.iEnum.value == ReportDetailManager.ReportDetailDataEnum.COUNT_DATA.value) { // 数量信息
                ItemReportCountStatisticsBinding binding = (ItemReportCountStatisticsBinding) holder.getBinding();
                binding.tvTitle.setText(reportDetailModel.title);
                binding.tvValue.setText(reportDetailModel.value);
            } else if (reportDetailModel.iEnum.value == ReportDetailManager.ReportDetailDataEnum.RATIO_DATA.value) { // 占比信息
                ItemReportRatioStatisticsBinding binding = (ItemReportRatioStatisticsBinding) holder.getBinding();
                // Both branches set the left drawable because holders are recycled: without the
                // clearing branch, a row with no iconId would keep the icon of the ratio row that
                // last used this holder.
                if (reportDetailModel.iconId != null) {
                    // iconId is a boxed Integer, unboxed and resolved to a drawable through
                    // ResourceUtils.
                    binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawableAsId(reportDetailModel.iconId.intValue()), null, null, null);
                } else {
                    binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
                binding.tvTitle.setText(reportDetailModel.title);
                // ratio and value are shown exactly as stored in the model, with no formatting in
                // this adapter.
                binding.tvRatio.setText(reportDetailModel.ratio);
                binding.tvValue.setText(reportDetailModel.value);
            } else if (reportDetailModel.iEnum.value == ReportDetailManager.ReportDetailDataEnum.EMPTY.value) { // 空占位符

            } else if (reportDetailModel.iEnum.value == ReportDetailManager.ReportDetailDataEnum.DIVIDER_BOTTOM.value) { // 底部分隔线

            }
        }
    }
}
