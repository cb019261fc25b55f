/*
 * Binds warehouse goods rows through data binding. onCreateViewHolder inflates the item layout,
 * and onBindViewHolder fills barcode, unit, spec, prices, margin and inventory labels. It also
 * builds the name with an optional leading icon and passes the picture URL to loadLogoImage.
 * mDataList and mContext come from the base class; the constructor sets mContext, which every bind
 * step needs for string formatting.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.databinding.ViewGoodsWareHouseItemBinding;
import com.quavavia.shopmanager.widget.CenteredImageSpan;

import java.text.DecimalFormat;
import com.quavavia.shopmanager.activity.goods.enums.ActivityTypeEnum;
import com.quavavia.shopmanager.activity.goods.enums.GoodsTypeEnum;

public class GoodsWareHouseAdapter extends BaseAdapter<Goods> {

    /**
     * Prints at most two decimals and drops trailing zeros, so 30.0 shows as 30 and 33.333… as
     * 33.33.
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("###################.##");
    private LayoutInflater mLayoutInflater;

    public GoodsWareHouseAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public Goods getItem(int position) {
        return mDataList == null ? null : mDataList.get(position);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGoodsWareHouseItemBinding viewTypeItemBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_goods_ware_house_item, parent, false);
        return new BindingViewHolder(viewTypeItemBinding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        Goods goods = mDataList.get(position);
        if (goods != null) {
            ViewGoodsWareHouseItemBinding viewTypeItemBinding = (ViewGoodsWareHouseItemBinding) holder.getBinding();
            viewTypeItemBinding.barCode.setText(mContext.getString(R.string.goods_details_barcode, goods.bar_code));
            viewTypeItemBinding.goodsPoint.setText(mContext.getString(R.string.goods_point_lable, goods.goods_unit));
            viewTypeItemBinding.goodsSpec.setText(mContext.getString(R.string.goods_spec_lable, goods.goods_rule));

            viewTypeItemBinding.salePrice.setText(mContext.getString(R.string.goods_ware_sale_price_lable, StringUtils.formatDoubleOrIntString(goods.sale_price)));//售价
            viewTypeItemBinding.costPrice.setText(mContext.getString(R.string.sale_price, StringUtils.formatDoubleOrIntString(goods.cost_price)));//成本价


            // Margin is taken against the sale price: sale 10 and cost 7 give 100 × 3 / 10 = 30%.
            // A cost above the price gives a negative figure. A zero sale price shows 0% instead
            // of dividing by zero.
            if (goods.sale_price != 0) {
                double profit = 100.0 * (goods.sale_price - goods.cost_price) / goods.sale_price;//利润
                viewTypeItemBinding.profit.setText(mContext.getString(R.string.goods_profit_lable, mDecimalFormat.format(profit) + "%"));//利润
            } else {
                viewTypeItemBinding.profit.setText(mContext.getString(R.string.goods_profit_lable, "0%"));
            }
            viewTypeItemBinding.inventory.setText(mContext.getString(R.string.goods_inventory_lable, StringUtils.formatDoubleOrIntString(goods.inventory)));

            CenteredImageSpan imagezuhe = null;
            // Only goods whose type is not TYPE_NORMAL get the icon span.
            if (goods.goods_type != GoodsTypeEnum.TYPE_NORMAL.value) {//  1是普通商品
                imagezuhe = new CenteredImageSpan(mContext, R.mipmap.shangpin_img_zuhe);
            }
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            SpannableString spanStringName = null;

            // Non-normal goods and goods in an activity get two leading spaces. For non-normal
            // goods the first space becomes the icon and the second keeps it apart from the name.
            // Goods that are only in an activity keep both spaces and get no icon.
            if (goods.goods_type != GoodsTypeEnum.TYPE_NORMAL.value || goods.activity_type != ActivityTypeEnum.ACT_NULL.value) {
                spanStringName = new SpannableString("  " + goods.goods_name);
            } else {
                spanStringName = new SpannableString(goods.goods_name);
            }

            // The span covers only the first character, drawing the image in place of that space.
            if (imagezuhe != null && spanStringName != null && spanStringName.length() > 0) {
                spanStringName.setSpan(imagezuhe, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // 前面添加图片
            ssb.append(spanStringName);
            viewTypeItemBinding.goodsName.setText(ssb);


            // The tag records which URL this view should show; loadLogoImage reads it back.
            viewTypeItemBinding.goodsPic.setTag(goods.goods_pic);
            loadLogoImage(goods.goods_pic, mContext, viewTypeItemBinding.goodsPic);
        }
    }

    /**
     * Called only after the tag has been set to goods_pic, so a non-null URL takes the first
     * branch. It is fetched through Volley's ImageLoader, whose listener shows default_img while
     * loading and on error. A null URL leaves a null tag, and the default image is set directly.
     */
    private void loadLogoImage(String goods_pic, Context context, ImageView iv) {
        ImageLoader mImageLoader = Volley.getImageLoader(context);
        if (iv.getTag() != null && iv.getTag().toString().equals(goods_pic)) {
            mImageLoader.get(goods_pic,
                    ImageLoader.getImageListener(iv, R.mipmap.default_img, R.mipmap.default_img));
        } else if (iv.getTag() != null) {
            mImageLoader.get(iv.getTag().toString(),
                    ImageLoader.getImageListener(iv,
                            R.mipmap.default_img, R.mipmap.default_img));
        } else {
            // 没有图片地址时显示默认图
            iv.setImageResource(R.mipmap.default_img);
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
