/*
 * Shows a ranking of shops: each row inflates item_shop_sale_rank and hands its ShopReportModel to
 * the layout's shop variable, which fills the row's views.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavavia.shopmanager.BR;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.databinding.ItemShopSaleRankBinding;
import com.quavavia.shopmanager.model.ShopReportModel;

public class SalesSortAdapter extends BaseAdapter<ShopReportModel> {

    /**
     * 布局
     */
    private final LayoutInflater mLayoutInflater;
    private IEnum mIEnum;
    /**
     * Overrides the base-class setter so the chosen IEnum is kept in this adapter's own field.
     */
    @Override
    public void setIEnum(IEnum mIEnum) {
        this.mIEnum = mIEnum;
    }

    public SalesSortAdapter(Context context) {
        mLayoutInflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ItemShopSaleRankBinding binding = DataBindingUtil.inflate
                (mLayoutInflater, R.layout.item_shop_sale_rank, parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        final ShopReportModel shop = mDataList.get(position);

        holder.getBinding().setVariable(BR.shop, shop);
        // Executed at once so a recycled row shows this shop's figures before it is next drawn.
        holder.getBinding().executePendingBindings();
    }
}
