/*
 * Lists cost-price changes of goods. Each row shows name, barcode, spec, cost before and after,
 * and the change time. It also shows the size of the change, coloured and marked with an up or
 * down icon. onBindViewHolder fills the rows from the base class's mDataList through the inflated
 * data binding.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.common.lib.utils.DateTools;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.databinding.ViewGoodsBidChangeItemBinding;
import com.quavavia.shopmanager.model.SGoods;

public class GoodsWareHouseBidAdapter extends BaseAdapter<SGoods> {

    private LayoutInflater mLayoutInflater;

    public GoodsWareHouseBidAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public SGoods getItem(int position) {
        return mDataList == null ? null : mDataList.get(position);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGoodsBidChangeItemBinding viewTypeItemBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_goods_bid_change_item, parent, false);
        return new BindingViewHolder(viewTypeItemBinding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        SGoods goods = mDataList.get(position);
        if (goods != null) {
            ViewGoodsBidChangeItemBinding viewTypeItemBinding = (ViewGoodsBidChangeItemBinding) holder.getBinding();
            viewTypeItemBinding.goodsName.setText(goods.goods_name);//商品名
            viewTypeItemBinding.barCode.setText(mContext.getString(R.string.goods_details_barcode, goods.bar_code));//条形码
            viewTypeItemBinding.goodsSpec.setText(mContext.getString(R.string.goods_spec_lable, goods.goods_rule));//规格
            viewTypeItemBinding.priceCostPre.setText(mContext.getString(R.string.price_cost_pre_lable, StringUtils.formatDoubleOrIntString(goods.prev_cost_price)));//修改前成本价
            viewTypeItemBinding.priceCost.setText(mContext.getString(R.string.price_cost_lable, StringUtils.formatDoubleOrIntString(goods.cost_price)));//修改后成本价
            // create_time is turned into a string before DateTools formats it to date, hours and
            // minutes.
            viewTypeItemBinding.dateTime.setText(DateTools.getStrTime_ymd_hm(String.valueOf(goods.create_time)));//变动时间

            // Positive means the cost rose: previous 5 and new 6.5 give 1.5, shown in the danger
            // colour with the rose icon.
            double changePrice = goods.cost_price - goods.prev_cost_price;
            if (changePrice > 0) {
                viewTypeItemBinding.bidChange.getValueView().setTextColor(ContextCompat.getColor(mContext, R.color.danger));
                viewTypeItemBinding.bidChange.setValue(mContext.getString(R.string.sale_price, StringUtils.formatDoubleOrIntString(changePrice)));//成本变动
                viewTypeItemBinding.bidChange.getValueView().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.baobiao_icon_rose, 0);
            } else {
                viewTypeItemBinding.bidChange.getValueView().setTextColor(ContextCompat.getColor(mContext, R.color.success));
                viewTypeItemBinding.bidChange.setValue(mContext.getString(R.string.sale_price, StringUtils.formatDoubleOrIntString(-changePrice)));//成本变动
                viewTypeItemBinding.bidChange.getValueView().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.baobiao_icon_down, 0);
            }
        }
    }


    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

}
