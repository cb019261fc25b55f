/*
 * Binds goods into a compact row of name, bar code, sale price and quantity, inflating the layout
 * through the system layout_inflater service.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.databinding.ViewBottonGoodsItemBinding;

public class GoodsBottomAdapter extends BaseAdapter<Goods> {
    private final LayoutInflater mLayoutInflater;

    public GoodsBottomAdapter(Context context) {
        this.mContext = context;
        this.mLayoutInflater = (LayoutInflater) this.mContext.getSystemService("layout_inflater");
    }

    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder((ViewBottonGoodsItemBinding) DataBindingUtil.inflate(this.mLayoutInflater, R.layout.view_botton_goods_item, parent, false));
    }

    public void onBindViewHolder(BindingViewHolder holder, int position) {
        Goods goods = this.mDataList.get(position);
        if (goods != null) {
            ViewBottonGoodsItemBinding binding = (ViewBottonGoodsItemBinding) holder.getBinding();
            binding.goodsName.setText(goods.goods_name);
            binding.barCode.setText(goods.bar_code);
            // The formatted price passes through StringUtils.fromHtml, so markup in the
            // goods_sale_price_lable string shapes the displayed text.
            binding.price.setText(StringUtils.fromHtml(this.mContext.getString(R.string.goods_sale_price_lable, new Object[]{StringUtils.formatDoubleOrIntString(goods.sale_price)})));
            // sale_number is a boxed value unboxed through intValue, so it must be non-null for
            // any bound row. A fractional count is cut to its integer part before formatting.
            binding.goodsNum.setText(this.mContext.getString(R.string.num_label, new Object[]{StringUtils.formatDoubleOrIntString(goods.sale_number.intValue())}));
        }
    }
}
