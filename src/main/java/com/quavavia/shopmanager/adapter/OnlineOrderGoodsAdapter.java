/*
 * Lists the goods of an online order with name, barcode, unit, spec, price, quantity and picture,
 * all in one layout. setType sets a single view type that is reported for every row, while
 * onCreateViewHolder ignores viewType and always inflates the same layout.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.databinding.ViewOrderGoodsItemBinding;

/**
 * 类描述：在线订单商品
 */
public class OnlineOrderGoodsAdapter extends BaseAdapter<Goods> {

    /**
     * Default 0; this one value is the view type of every row.
     */
    public int mType = 0;

    public void setType(int type) {
        this.mType = type;
    }

    private LayoutInflater mLayoutInflater;

    public OnlineOrderGoodsAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public Goods getItem(int position) {
        return mDataList == null ? null : mDataList.get(position);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewOrderGoodsItemBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_order_goods_item, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        Goods item = mDataList.get(position);
        if (item != null) {
            final ViewOrderGoodsItemBinding binding = (ViewOrderGoodsItemBinding) holder.getBinding();
            binding.goodsName.setText(item.goods_name);
            binding.barCode.setText(mContext.getString(R.string.goods_details_barcode, item.bar_code));
            // Unlike the goods search list, unit and spec come straight from goods_unit and
            // goods_rule rather than from the Goods helpers.
            binding.goodsPoint.setText(mContext.getString(R.string.goods_point_lable, item.goods_unit));
            binding.goodsSpec.setText(mContext.getString(R.string.goods_spec_lable, item.goods_rule));
            binding.priceSell.setText(mContext.getString(R.string.sale_price, StringUtils.formatDoubleOrIntString(item.sale_price)));
            binding.num.setText(mContext.getString(R.string.order_goods_num, item.number));


            //设置商品图片
            binding.goodsPic.setTag(item.goods_pic);
            // A null picture sets the default background directly and skips the network request;
            // any other value loads through loadLogoImage, which reads the tag set just above.
            if (item.goods_pic != null) {
                loadLogoImage(item.goods_pic, mContext, binding.goodsPic);
            } else {
                binding.goodsPic.setImageResource(R.drawable.default_img_bkg);
            }
        }
    }

    /**
     * Requests the image through Volley's ImageLoader with default_img_bkg as placeholder and
     * error image, using logoUrl when it equals the view's tag and the tag's text otherwise.
     */
    private void loadLogoImage(String logoUrl, Context context, ImageView icon) {
        ImageLoader imageLoader = Volley.getImageLoader(context);
        if (icon.getTag() != null && icon.getTag().toString().equals(logoUrl)) {
            imageLoader.get(logoUrl, ImageLoader.getImageListener(icon, R.drawable.default_img_bkg, R.drawable.default_img_bkg));
        } else {
            imageLoader.get(icon.getTag().toString(), ImageLoader.getImageListener(icon, R.drawable.default_img_bkg, R.drawable.default_img_bkg));
        }
    }

    @Override
    public long getItemId(int id) {
        // The position is used as the id.
        return id;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so all rows share one holder pool keyed by mType.
        return mType;
    }
}
