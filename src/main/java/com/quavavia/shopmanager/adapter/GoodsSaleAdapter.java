/*
 * Binds GoodsModel sale statistics into item_sale_goods rows: a goods header with name, barcode,
 * spec, unit, off mark and picture, then average cost and sale prices, quantity, amount and
 * profit. Every money value goes through price, which formats it to two decimals inside the
 * R.string.price template; the quantity uses the same two-decimal format without that template.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.databinding.ItemSaleGoodsBinding;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.utils.BindingAdapterUtils;
import com.quavavia.shopmanager.utils.FormatUtils;

/**
 * Goods sale statistics rows: goods header, average cost and sale prices, then quantity, amount
 * and gross profit sold in the chosen period.
 */
public class GoodsSaleAdapter extends BaseAdapter<GoodsModel> {

    private final LayoutInflater mLayoutInflater;

    public GoodsSaleAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSaleGoodsBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_sale_goods, parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        GoodsModel goods = mDataList.get(position);
        ItemSaleGoodsBinding binding = (ItemSaleGoodsBinding) holder.getBinding();
        binding.goodsName.setText(Goods.getTitle(goods));
        binding.barCode.setText(mContext.getString(R.string.goods_details_barcode, goods.bar_code));
        binding.goodsSpec.setText(mContext.getString(R.string.goods_spec_lable, Goods.getGoodsSpec(goods)));
        binding.goodsPoint.setText(mContext.getString(R.string.goods_point_lable, Goods.getGoodsUnit(goods)));
        // A sale_status of 2 shows offMark; any other value hides it.
        binding.offMark.setVisibility(goods.sale_status == 2 ? View.VISIBLE : View.GONE);
        BindingAdapterUtils.loadImage(binding.goodsPic, goods.goods_pic);

        binding.priceAverageCost.setText(mContext.getString(R.string.average_cost_price_label,
                price(goods.cost_price_average)));
        // Only this label is run through fromHtml, so markup in sales_price_lable is rendered; the
        // other labels are set as plain text.
        binding.priceAverageSale.setText(StringUtils.fromHtml(mContext.getString(R.string.sales_price_lable, price(goods.sale_price_average))));
        binding.saleNumLable.setText(R.string.sale_num2);
        // The quantity keeps two decimals, so quantities need not be whole numbers.
        binding.saleNum.setText(FormatUtils.getFormat(goods.sale_num, FormatUtils.DecimalBitEnum.TWO));
        binding.saleMoneyLable.setText(R.string.sales_amout3);
        binding.saleMoney.setText(price(goods.sale_amount));
        binding.saleProfit.setText(mContext.getString(R.string.sale_profit_lable, price(goods.profit)));
    }

    private String price(double value) {
        // The value is first formatted by FormatUtils with DecimalBitEnum.TWO, and that text is
        // put into the R.string.price template.
        return mContext.getString(R.string.price, FormatUtils.getFormat(value, FormatUtils.DecimalBitEnum.TWO));
    }
}
