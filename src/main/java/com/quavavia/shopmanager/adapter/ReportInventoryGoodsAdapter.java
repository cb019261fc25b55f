/*
 * Shows goods in an inventory report: barcode, a name with optional combo and promotion icons, an
 * off-sale mark, a picture loaded through Volley, current stock, total cost, total worth and an
 * optional inventory status label. onBindViewHolder builds the name as a SpannableString whose
 * leading spaces are replaced by image spans, then fills the totals with two-decimal price
 * formatting. setShowLable switches the status label for all rows; rows already bound keep their
 * label until they are bound again.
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
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.databinding.ItemInventoryGoodsBinding;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.widget.CenteredImageSpan;
import com.quavavia.shopmanager.activity.goods.enums.ActivityTypeEnum;
import com.quavavia.shopmanager.activity.goods.enums.GoodsTypeEnum;

public class ReportInventoryGoodsAdapter extends BaseAdapter<GoodsModel> {
    private final LayoutInflater mLayoutInflater;
    /**
     * True by default; read on every bind to show or hide the status label.
     */
    private boolean isShowLable = true;

    public ReportInventoryGoodsAdapter(Context context) {
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // mContext is declared in BaseAdapter and used below for strings, icon spans and the image
        // loader.
        mContext = context;
    }

    public void setShowLable(boolean showLable) {
        isShowLable = showLable;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemInventoryGoodsBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_inventory_goods, parent, false);
        return new BindingViewHolder<ItemInventoryGoodsBinding>(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        GoodsModel goodsModel = mDataList.get(position);
        ItemInventoryGoodsBinding binding = (ItemInventoryGoodsBinding) holder.getBinding();
        binding.barCode.setText(mContext.getString(R.string.goods_details_barcode, goodsModel.bar_code));
        // imagezuhe marks goods whose goods_type is not TYPE_NORMAL, imageact marks goods with any
        // activity; either may stay null.
        CenteredImageSpan imagezuhe = null, imageact = null;
        if (goodsModel.goods_type != GoodsTypeEnum.TYPE_NORMAL.value) { // 组合商品
            imagezuhe = new CenteredImageSpan(mContext, R.mipmap.shangpin_img_zuhe);
        }
        if (goodsModel.activity_type != ActivityTypeEnum.ACT_NULL.value) { // 有活动时添加活动图片
            if (goodsModel.activity_type == ActivityTypeEnum.ACT_TE.value) {
                imageact = new CenteredImageSpan(mContext, R.mipmap.shangpin_img_cuxiao);
            } else { // default 赠送促销
                BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.shangpin_img_zengsong);
                imageact = new CenteredImageSpan(mContext, R.mipmap.shangpin_img_zengsong);
            }
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString content;
        // The count of leading spaces matches the icons to draw: none, two for one icon, four for
        // both, so each icon replaces one space and the next space separates it from the following
        // icon or the name.
        if (goodsModel.goods_type == GoodsTypeEnum.TYPE_NORMAL.value && goodsModel.activity_type == ActivityTypeEnum.ACT_NULL.value) { // 单品无活动
            content = new SpannableString(goodsModel.goods_name);
        } else if ((goodsModel.goods_type != GoodsTypeEnum.TYPE_NORMAL.value && goodsModel.activity_type == ActivityTypeEnum.ACT_NULL.value) || (goodsModel.goods_type == GoodsTypeEnum.TYPE_NORMAL.value && goodsModel.activity_type != ActivityTypeEnum.ACT_NULL.value)) {
            content = new SpannableString("  " + goodsModel.goods_name);
        } else {
            // Reached only when the goods is not TYPE_NORMAL and also has an activity.
            content = new SpannableString("    " + goodsModel.goods_name);
        }

        if (content != null && content.length() > 0) {
            if (imagezuhe != null) {
                // The span over [0,1) turns the first space into the combo icon.
                content.setSpan(imagezuhe, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            if (imageact != null) {
                if (imagezuhe != null) {
                    // With both icons the activity icon takes index 2, after the combo icon and
                    // its gap; e.g. "    Tea" shows combo at 0, promotion at 2 and the name from
                    // index 4.
                    content.setSpan(imageact, 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    // On its own, the activity icon takes the first position, followed by one gap
                    // and the name.
                    content.setSpan(imageact, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }
        spannableStringBuilder.append(content);
        binding.goodsName.setText(spannableStringBuilder);

        // Only sale_status 2 shows the off mark; every other value hides it, so recycled rows are
        // reset.
        if (goodsModel.sale_status == 2) {
            binding.offMark.setVisibility(View.VISIBLE);
        } else {
            binding.offMark.setVisibility(View.GONE);
        }
        // The image view's tag carries the URL into loadLogoImage, which reads it back.
        binding.goodsPic.setTag(goodsModel.goods_pic);
        loadLogoImage(goodsModel.goods_pic, mContext, binding.goodsPic);

        binding.curInventory.setText(FormatUtils.getFormat(goodsModel.inventory));
        // Both totals are formatted with two decimals and wrapped in the price string; the stock
        // count uses the default format.
        binding.totalCost.setText(ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(goodsModel.total_cost, FormatUtils.DecimalBitEnum.TWO)));
        binding.totalWorth.setText(ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(goodsModel.total_worth, FormatUtils.DecimalBitEnum.TWO)));

        if (isShowLable) {
            binding.type.setVisibility(View.VISIBLE);
            // Values outside 1 to 4 set neither the label's text nor its color, leaving what the
            // last row bound to this view had.
            switch (goodsModel.inventory_status) {
                case 1:
                    binding.type.setText(R.string.inventory_normal_lable);
                    binding.type.setTextColor(ResourceUtils.getColorAsId(R.color.main_color));
                    break;
                case 2:
                    binding.type.setText(R.string.inventory_lack_lable);
                    binding.type.setTextColor(ResourceUtils.getColorAsId(R.color.danger));
                    break;
                case 3:
                    binding.type.setText(R.string.inventory_much_lable);
                    binding.type.setTextColor(ResourceUtils.getColorAsId(R.color.success));
                    break;
                case 4:
                    binding.type.setText(R.string.inventory_abnormal_lable);
                    binding.type.setTextColor(ResourceUtils.getColorAsId(R.color.abnormal));
                    break;
            }
        } else {
            binding.type.setVisibility(View.GONE);
        }

    }

    /**
     * Requests the picture through the ImageLoader from Volley.getImageLoader, with default_img
     * shown while loading and on error. When the view's tag equals url, url is requested;
     * otherwise the tag's text is requested, or null when there is no tag, so the tag rather than
     * the argument decides what loads.
     */
    private void loadLogoImage(String url, Context context, ImageView userFaceView) {
        ImageLoader mImageLoader2 = Volley.getImageLoader(context);
        if (userFaceView.getTag() != null && userFaceView.getTag().toString().equals(url)) {
            mImageLoader2.get(url, ImageLoader.getImageListener(userFaceView, R.mipmap.default_img, R.mipmap.default_img));
        } else {
            mImageLoader2.get(userFaceView.getTag() == null ? null : userFaceView.getTag().toString(), ImageLoader.getImageListener(userFaceView, R.mipmap.default_img, R.mipmap.default_img));
        }
    }

}
