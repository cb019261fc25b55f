/*
 * Shows a list of ShopReportModel rows: each row inflates item_report_shop through data binding,
 * and binding a position hands that row's model to the layout, which fills its own views from it.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavavia.shopmanager.BR;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.databinding.ItemReportShopBinding;
import com.quavavia.shopmanager.model.ShopReportModel;

public class ReportShopAdapter extends BaseAdapter<ShopReportModel> {

    /** 布局 */
    private final LayoutInflater mLayoutInflater;

    public ReportShopAdapter(Context context) {
        mLayoutInflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ItemReportShopBinding binding = DataBindingUtil.inflate
                (mLayoutInflater, R.layout.item_report_shop, parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        final ShopReportModel shop = mDataList.get(position);

        holder.getBinding().setVariable(BR.shopModel, shop);
        // The pending bindings run right away, so a recycled row shows the new model before it is
        // drawn rather than on a later frame.
        holder.getBinding().executePendingBindings();
    }
}
