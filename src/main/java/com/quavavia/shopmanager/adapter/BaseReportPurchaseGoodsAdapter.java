/*
 * Binds one row per GoodsModel in a report list of sold or returned goods, built from the
 * item_base_purchase_goods layout through data binding. onBindViewHolder fills barcode and cost
 * price, then builds the goods name as a spannable string with image tags in front of it. It then
 * shows or hides the off-sale mark, loads the picture through Volley, and fills quantity and
 * amount. The isReturn flag, fixed at construction, only changes the captions of the quantity and
 * amount fields.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.databinding.ItemBasePurchaseGoodsBinding;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.widget.CenteredImageSpan;
import com.quavavia.shopmanager.activity.goods.enums.ActivityTypeEnum;
import com.quavavia.shopmanager.activity.goods.enums.GoodsTypeEnum;

/**
 * 报表的销售/退货商品adapter
 */
public class BaseReportPurchaseGoodsAdapter extends BaseAdapter<GoodsModel> {

    private final LayoutInflater mLayoutInflater;
    /**
     * Set only by the constructor; when true, onBindViewHolder swaps the amount and quantity
     * captions for their return wording, while the numbers are formatted the same way in both
     * modes.
     */
    private boolean isReturn = false; //退货还是销售

    public BaseReportPurchaseGoodsAdapter(Context context, boolean isReturn) {
        mContext = context;
        this.isReturn = isReturn;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemBasePurchaseGoodsBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_base_purchase_goods, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        final GoodsModel g = mDataList.get(position);
        ItemBasePurchaseGoodsBinding binding = (ItemBasePurchaseGoodsBinding) holder.getBinding();
        binding.barCode.setText(mContext.getString(R.string.goods_details_barcode, g.bar_code));
        binding.priceCost.setText(StringUtils.fromHtml(mContext.getString(R.string.cost_price_lable_report,
                Goods.getPriceCost(g))));

        //商品名前的组合标签和活动标签
        CenteredImageSpan imagezuhe = null;
        CenteredImageSpan imageact = null;

        // A goods_type other than normal gets the combination tag. An activity_type of ACT_TE gets
        // the promotion tag, and any other non-null activity gets the gift tag.
        if (g.goods_type != GoodsTypeEnum.TYPE_NORMAL.value) {
            //非普通商品
            imagezuhe = new CenteredImageSpan(mContext, R.mipmap.shangpin_img_zuhe);
        }
        if (g.activity_type != ActivityTypeEnum.ACT_NULL.value) {
            //活动商品
            if (g.activity_type == ActivityTypeEnum.ACT_TE.value) {
                //促销商品
                imageact = new CenteredImageSpan(mContext, R.mipmap.shangpin_img_cuxiao);
            } else {
                BitmapFactory.decodeResource(mContext.getResources(),
                        R.mipmap.shangpin_img_zengsong);
                imageact = new CenteredImageSpan(mContext, R.mipmap.shangpin_img_zengsong);
            }
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString spannableString = null;
        // Leading spaces reserve characters for the image spans: two spaces for one tag and four
        // for both. With both, "    name" carries the combination image on index 0 and the
        // activity image on index 2, so indexes 1 and 3 stay as gaps before the name.
        if (g.goods_type == GoodsTypeEnum.TYPE_NORMAL.value && g.activity_type == ActivityTypeEnum.ACT_NULL.value) {
            spannableString = new SpannableString(g.goods_name);
        } else {
            if (g.goods_type != GoodsTypeEnum.TYPE_NORMAL.value && g.activity_type == ActivityTypeEnum.ACT_NULL.value) {//需要显示组合标签
                spannableString = new SpannableString("  " + g.goods_name);
            } else if (g.goods_type == GoodsTypeEnum.TYPE_NORMAL.value && g.activity_type != ActivityTypeEnum.ACT_NULL.value) {//需要显示活动标签
                spannableString = new SpannableString("  " + g.goods_name);
            } else {//需要显示组合标签 和 活动标签
                spannableString = new SpannableString("    " + g.goods_name);
            }
        }

        // The length check keeps setSpan off an empty string, which can only arise on the plain
        // branch when goods_name is empty, since the tagged branches always add at least two
        // spaces.
        if (spannableString != null && spannableString.length() > 0) { //textview 设置标签

            if (imagezuhe != null) {
                spannableString.setSpan(imagezuhe, 0, 1,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            // The activity tag goes to index 2 only when the combination tag already holds index
            // 0; on its own it takes index 0 of the two-space prefix.
            if (imageact != null && imagezuhe != null) {
                spannableString.setSpan(imageact, 2, 3,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (imageact != null) {
                spannableString.setSpan(imageact, 0, 1,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        spannableStringBuilder.append(spannableString);
        binding.goodsName.setText(spannableStringBuilder);

        // Both branches set visibility, so a recycled row never keeps the mark from an earlier
        // item: status 2 shows it and every other value hides it.
        if(g.sale_status == 2){
            binding.offMark.setVisibility(View.VISIBLE);
        }else {
            binding.offMark.setVisibility(View.GONE);
        }
        // The tag is set to the same path that is passed in next, so loadLogoImage takes its first
        // branch only when goods_pic is null.
        binding.goodsPic.setTag(g.goods_pic);
        loadLogoImage(g.goods_pic, mContext, binding.goodsPic);

        if (this.isReturn) {
            binding.saleMoneyLable.setText(R.string.cash_by_return_lable);
            binding.saleNumLable.setText(R.string.return_goods_num_lable);
            // Quantity and amount are both formatted with two decimals; the amount is then placed
            // into the sale_price string resource.
            binding.saleNum.setText(FormatUtils.getFormat(g.total_number, FormatUtils.DecimalBitEnum.TWO));
            binding.saleMoney.setText(mContext.getString(R.string.sale_price, FormatUtils.getFormat(g.total_amount, FormatUtils.DecimalBitEnum.TWO)));
        } else {
            binding.saleNum.setText(FormatUtils.getFormat(g.total_number, FormatUtils.DecimalBitEnum.TWO));
            binding.saleMoney.setText(mContext.getString(R.string.sale_price, FormatUtils.getFormat(g.total_amount, FormatUtils.DecimalBitEnum.TWO)));
        }

    }


    /**
     * Requests the image through Volley's ImageLoader. The listener shows default_img both while
     * loading and on error, so the view never keeps an earlier row's picture. The URL comes from
     * the view's tag when the tag differs from fileName; otherwise fileName is used.
     */
    private void loadLogoImage(String fileName, Context context, ImageView m_img) {
        ImageLoader loader = Volley.getImageLoader(context);
        if (m_img.getTag() == null || !m_img.getTag().toString().equals(fileName)) {
            String file = m_img.getTag() == null ? null : m_img.getTag().toString();
            ImageLoader.ImageListener listener = ImageLoader.getImageListener(m_img, R.mipmap.default_img, R.mipmap.default_img);
            loader.get(file, listener);
        } else {
            ImageLoader.ImageListener listener = ImageLoader.getImageListener(m_img, R.mipmap.default_img, R.mipmap.default_img);
            loader.get(fileName, listener);
        }

    }
}
