/*
 * Binds goods into one of two data-bound row layouts, and mType picks that layout for the whole
 * list. Layout 0 shows prices, profit margin and sale status. Layout 1 adds monthly sales and
 * inventory behind permission checks, and it checks that promotion data is valid before using it.
 * In both layouts activity_type decides how the selling and secondary price lines look, and goods
 * and activity type decide which small icons are drawn as image spans ahead of the goods name.
 * Each bind ends by tagging the picture view with the picture url and asking Volley's ImageLoader
 * for it.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.BitmapFactory;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.main.enums.RoleAuthEnum;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.databinding.ViewGoodsFreeNormalItemBinding;
import com.quavavia.shopmanager.databinding.ViewGoodsNormalItemBinding;
import com.quavavia.shopmanager.utils.GoodsActivityUtils;
import com.quavavia.shopmanager.widget.CenteredImageSpan;

import java.text.DecimalFormat;
import com.quavavia.shopmanager.activity.goods.enums.ActivityTypeEnum;
import com.quavavia.shopmanager.activity.goods.enums.GoodsTypeEnum;

public class GoodsNormalAdapter extends BaseAdapter<Goods> {
    /**
     * The constructor sets TYPE_1 and TYPE_2 to 0 and 1, the two values getItemViewType reports
     * through mType and onCreateViewHolder handles.
     */
    final int TYPE_1;
    final int TYPE_2;
    /**
     * Formats with no grouping and up to two fraction digits without trailing zeros, so 26.666
     * becomes 26.67 and 20.0 becomes 20. It is used for profit percentages and monthly sales.
     */
    private DecimalFormat mDecimalFormat;
    private LayoutInflater mLayoutInflater;
    /**
     * Every row reports this value as its view type, so one setting picks the layout for the whole
     * list. Holders inflated earlier keep the layout of the type in force when they were created.
     */
    public int mType;

    public void setType(int mType) {
        this.mType = mType;
    }

    public GoodsNormalAdapter(Context context) {
        this.TYPE_1 = 0;
        this.TYPE_2 = 1;
        this.mDecimalFormat = new DecimalFormat("###################.##");
        this.mType = 0;
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(this.mContext);
    }

    public Goods getItem(int position) {
        return this.mDataList == null ? null : this.mDataList.get(position);
    }

    /**
     * viewType is mType as returned by getItemViewType: 0 inflates view_goods_normal_item and 1
     * inflates view_goods_free_normal_item.
     */
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingViewHolder bindingViewHolder = null;
        ViewDataBinding viewDataBinding;
        switch (viewType) {
            case 0:
                viewDataBinding = (ViewGoodsNormalItemBinding) DataBindingUtil.inflate(this.mLayoutInflater, R.layout.view_goods_normal_item, parent, false);
                bindingViewHolder = new BindingViewHolder(viewDataBinding);
                break;
            case 1:
                viewDataBinding = (ViewGoodsFreeNormalItemBinding) DataBindingUtil.inflate(this.mLayoutInflater, R.layout.view_goods_free_normal_item, parent, false);
                bindingViewHolder = new BindingViewHolder(viewDataBinding);
                break;
        }
        return bindingViewHolder;
    }

    public void onBindViewHolder(BindingViewHolder holder, int position) {
        final Goods goods = this.mDataList.get(position);
        if (goods != null) {
            int cType = getItemViewType(position);
            ViewGoodsNormalItemBinding binding;
            int type;
            switch (cType) {
                case 0:
                    binding = (ViewGoodsNormalItemBinding) holder.getBinding();
                    binding.barCode.setText(this.mContext.getString(R.string.goods_details_barcode, new Object[]{goods.bar_code}));
                    binding.goodsPoint.setText(this.mContext.getString(R.string.goods_point_lable, new Object[]{Goods.getGoodsUnit(goods)}));
                    binding.goodsSpec.setText(this.mContext.getString(R.string.goods_spec_lable, new Object[]{Goods.getGoodsSpec(goods)}));
                    type = goods.activity_type;
                    // Only the strike-through flag is cleared, one kept by a reused holder,
                    // before activity_type decides whether to set it again.
                    binding.priceDiscount.getPaint().setFlags(binding.priceDiscount.getPaint().getFlags() & ~16);
                    // Activity type 0 shows the plain sale price and hides the second line. Type 1
                    // shows activity_data's activity price with the original sale price struck
                    // through in silver at 15sp (unit 2 is sp). Type 2 keeps the sale price and
                    // shows a fixed warning-colored text at 13sp with no strike.
                    switch (type) {
                        case 0:
                            binding.priceSell.setText(this.mContext.getString(R.string.sale_price, new Object[]{StringUtils.formatDoubleOrIntString(goods.sale_price)}));
                            binding.priceDiscount.setVisibility(8);
                            break;
                        case 1:
                            binding.priceSell.setText(this.mContext.getString(R.string.sale_price, new Object[]{StringUtils.formatDoubleOrIntString(goods.activity_data.activity_price)}));
                            binding.priceDiscount.setVisibility(0);
                            binding.priceDiscount.setText(this.mContext.getString(R.string.sale_price, new Object[]{StringUtils.formatDoubleOrIntString(goods.sale_price)}));
                            binding.priceDiscount.getPaint().setFlags(binding.priceDiscount.getPaint().getFlags() | 16);
                            binding.priceDiscount.setTextColor(ContextCompat.getColor(this.mContext, R.color.extra_light_silver));
                            binding.priceDiscount.setTextSize(2, 15.0f);
                            break;
                        case 2:
                            binding.priceSell.setText(this.mContext.getString(R.string.sale_price, new Object[]{StringUtils.formatDoubleOrIntString(goods.sale_price)}));
                            binding.priceDiscount.setVisibility(0);
                            binding.priceDiscount.setTextColor(ContextCompat.getColor(this.mContext, R.color.warning));
                            binding.priceDiscount.setText(R.string.check_zeng_goods_detail_lable);
                            binding.priceDiscount.setTextSize(2, 13.0f);
                            break;
                    }
                    CenteredImageSpan imagezuhe = null;
                    CenteredImageSpan imageact = null;
                    // Any goods_type other than TYPE_NORMAL gets the shangpin_img_zuhe icon. Any
                    // activity other than ACT_NULL gets shangpin_img_cuxiao for ACT_TE and
                    // shangpin_img_zengsong for other activity types.
                    if (goods.goods_type != GoodsTypeEnum.TYPE_NORMAL.value) {
                        imagezuhe = new CenteredImageSpan(this.mContext, R.mipmap.shangpin_img_zuhe);
                    }
                    if (goods.activity_type != ActivityTypeEnum.ACT_NULL.value) {
                        if (goods.activity_type == ActivityTypeEnum.ACT_TE.value) {
                            imageact = new CenteredImageSpan(this.mContext, R.mipmap.shangpin_img_cuxiao);
                        } else {
                            BitmapFactory.decodeResource(this.mContext.getResources(), R.mipmap.shangpin_img_zengsong);
                            imageact = new CenteredImageSpan(this.mContext, R.mipmap.shangpin_img_zengsong);
                        }
                    }
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    SpannableString goodsName;
                    // Leading spaces leave room for the icon spans.
                    if (goods.goods_type == GoodsTypeEnum.TYPE_NORMAL.value && goods.activity_type == ActivityTypeEnum.ACT_NULL.value) {
                        goodsName = new SpannableString(goods.goods_name);
                    } else if ((goods.goods_type != GoodsTypeEnum.TYPE_NORMAL.value && goods.activity_type == ActivityTypeEnum.ACT_NULL.value) || (goods.goods_type == GoodsTypeEnum.TYPE_NORMAL.value && goods.activity_type != ActivityTypeEnum.ACT_NULL.value)) {
                        goodsName = new SpannableString("  " + goods.goods_name);
                    } else {
                        goodsName = new SpannableString("    " + goods.goods_name);
                    }
                    // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE. A single icon replaces
                    // character 0. With both icons, the zuhe icon covers character 0 and the
                    // activity icon covers character 2, leaving spaces at 1 and 3 as gaps, so four
                    // spaces plus Tea renders as icon, space, icon, space, Tea.
                    if (imagezuhe != null) {
                        goodsName.setSpan(imagezuhe, 0, 1, 17);
                    }
                    if (imageact != null && imagezuhe == null) {
                        goodsName.setSpan(imageact, 0, 1, 17);
                    } else if (imageact != null) {
                        goodsName.setSpan(imageact, 2, 3, 17);
                    }
                    spannableStringBuilder.append(goodsName);
                    binding.goodsName.setText(spannableStringBuilder);
                    double profit;
                    // Margin is (sale minus cost) divided by sale, times 100: sale 10 and cost 7.5
                    // give 25, shown as 25%. A zero sale price skips the division and shows 0%.
                    if (goods.sale_price != 0.0d) {
                        profit = (100.0d * (goods.sale_price - goods.cost_price)) / goods.sale_price;
                        binding.profit.setText(this.mContext.getString(R.string.goods_profit_lable, new Object[]{this.mDecimalFormat.format(profit) + "%"}));
                    } else {
                        binding.profit.setText(this.mContext.getString(R.string.goods_profit_lable, new Object[]{"0%"}));
                    }
                    // sale_status 2 shows offMark; every other status sets it to GONE, so a reused
                    // holder drops an old mark.
                    if (goods.sale_status == 2) {
                        binding.offMark.setVisibility(0);
                    } else {
                        binding.offMark.setVisibility(8);
                    }
                    // The tag has to be set before loadLogoImage, which reads it back to choose
                    // what to request.
                    binding.goodsPic.setTag(goods.goods_pic);
                    loadLogoImage(goods.goods_pic, this.mContext, binding.goodsPic);
                    return;
                case 1:
                    // The binding is final so the permission callbacks below can write to its
                    // labels.
                    final ViewGoodsFreeNormalItemBinding bindingLable = (ViewGoodsFreeNormalItemBinding) holder.getBinding();
                    bindingLable.goodsPoint.setText(this.mContext.getString(R.string.goods_point_lable, new Object[]{Goods.getGoodsUnit(goods)}));
                    bindingLable.goodsSpec.setText(this.mContext.getString(R.string.goods_spec_lable, new Object[]{Goods.getGoodsSpec(goods)}));
                    bindingLable.barCode.setText(this.mContext.getString(R.string.goods_details_barcode, new Object[]{goods.bar_code}));
                    // Monthly sales and inventory each show their value only when authController
                    // calls doPass for that goods-module permission. doNotPass puts the
                    // permission_denied text into the same label format.
                    AppApplication.getInstance().authController(RoleAuthEnum.GOODS_MODULE, RoleAuthEnum.SHOW_MONTHSALE, new AppApplication.hasAuthCallBack() {
                        public void doPass() {
                            bindingLable.goodsMonthSale.setText(GoodsNormalAdapter.this.mContext.getString(R.string.month_sale_lable, new Object[]{GoodsNormalAdapter.this.mDecimalFormat.format(goods.month_sales)}));
                        }

                        public void doNotPass() {
                            bindingLable.goodsMonthSale.setText(GoodsNormalAdapter.this.mContext.getString(R.string.month_sale_lable, new Object[]{GoodsNormalAdapter.this.mContext.getString(R.string.permission_denied)}));
                        }
                    });
                    AppApplication.getInstance().authController(RoleAuthEnum.GOODS_MODULE, RoleAuthEnum.SHOW_INVENTORY, new AppApplication.hasAuthCallBack() {
                        public void doPass() {
                            bindingLable.inventory.setText(GoodsNormalAdapter.this.mContext.getString(R.string.goods_inventory_lable, new Object[]{StringUtils.formatDoubleOrIntString(goods.inventory)}));
                        }

                        public void doNotPass() {
                            bindingLable.inventory.setText(GoodsNormalAdapter.this.mContext.getString(R.string.goods_inventory_lable, new Object[]{GoodsNormalAdapter.this.mContext.getString(R.string.permission_denied)}));
                        }
                    });
                    type = goods.activity_type;
                    // Clears the strike-through flag (Paint flag 16) a reused holder may carry.
                    // Only activity case 1 and the discounted branch of showNorGoodsItemSection
                    // set it again.
                    bindingLable.priceDiscount.getPaint().setFlags(bindingLable.priceDiscount.getPaint().getFlags() & ~16);
                    // Type 0, and types 1 and 2 whose activity_data fails
                    // GoodsActivityUtils.isValid, fall back to showNorGoodsItemSection, so
                    // promotion prices are shown only for valid data.
                    switch (type) {
                        case 0:
                            showNorGoodsItemSection(bindingLable, goods);
                            break;
                        case 1:
                            if (!GoodsActivityUtils.isValid(goods.activity_data)) {
                                showNorGoodsItemSection(bindingLable, goods);
                                break;
                            }
                            bindingLable.priceSell.setText(this.mContext.getString(R.string.sale_price, new Object[]{StringUtils.formatDoubleOrIntString(goods.activity_data.activity_price)}));
                            bindingLable.priceDiscount.setVisibility(0);
                            bindingLable.priceDiscount.setText(this.mContext.getString(R.string.sale_price, new Object[]{StringUtils.formatDoubleOrIntString(goods.sale_price)}));
                            bindingLable.priceDiscount.getPaint().setFlags(bindingLable.priceDiscount.getPaint().getFlags() | 16);
                            bindingLable.priceDiscount.setTextColor(ContextCompat.getColor(this.mContext, R.color.extra_light_silver));
                            bindingLable.priceDiscount.setTextSize(2, 15.0f);
                            break;
                        case 2:
                            if (!GoodsActivityUtils.isValid(goods.activity_data)) {
                                showNorGoodsItemSection(bindingLable, goods);
                                break;
                            }
                            bindingLable.priceSell.setText(this.mContext.getString(R.string.sale_price, new Object[]{StringUtils.formatDoubleOrIntString(goods.sale_price)}));
                            bindingLable.priceDiscount.setVisibility(0);
                            bindingLable.priceDiscount.setTextColor(ContextCompat.getColor(this.mContext, R.color.warning));
                            bindingLable.priceDiscount.setText(R.string.check_zeng_goods_detail_lable);
                            bindingLable.priceDiscount.setTextSize(2, 13.0f);
                            break;
                    }
                    CenteredImageSpan imagezuhe1 = null;
                    CenteredImageSpan imageact1 = null;
                    // Icons here require valid activity data. TYPE_GROUP goods take only the zuhe
                    // icon because the activity icon sits in the else branch, so at most one of
                    // the two is set.
                    if (GoodsActivityUtils.isValid(goods.activity_data)) {
                        if (goods.goods_type == GoodsTypeEnum.TYPE_GROUP.value) {
                            imagezuhe1 = new CenteredImageSpan(this.mContext, R.mipmap.shangpin_img_zuhe);
                        } else if (goods.activity_type != ActivityTypeEnum.ACT_NULL.value) {
                            if (goods.activity_type == ActivityTypeEnum.ACT_TE.value) {
                                imageact1 = new CenteredImageSpan(this.mContext, R.mipmap.shangpin_img_cuxiao);
                            } else {
                                imageact1 = new CenteredImageSpan(this.mContext, R.mipmap.shangpin_img_zengsong);
                            }
                        }
                    }
                    SpannableString goodsName2;
                    // A two-space prefix is added when activity data is valid and the goods either
                    // is not TYPE_NORMAL or has an activity; otherwise the bare name is used.
                    if (GoodsActivityUtils.isValid(goods.activity_data)) {
                        if (goods.goods_type == GoodsTypeEnum.TYPE_NORMAL.value) {
                            if (goods.activity_type != ActivityTypeEnum.ACT_NULL.value) {
                                goodsName2 = new SpannableString("  " + goods.goods_name);
                            } else {
                                goodsName2 = new SpannableString(goods.goods_name);
                            }
                        } else {
                            goodsName2 = new SpannableString("  " + goods.goods_name);
                        }
                    } else {
                        goodsName2 = new SpannableString(goods.goods_name);
                    }
                    // The length check keeps setSpan from running on an empty bare name, where the
                    // range 0 to 1 would not exist.
                    if (goodsName2 != null && goodsName2.length() > 0) {
                        if (imagezuhe1 != null) {
                            goodsName2.setSpan(imagezuhe1, 0, 1, 17);
                            if (imageact1 != null) {
                                goodsName2.setSpan(imageact1, 2, 3, 17);
                            }
                        } else if (imageact1 != null) {
                            goodsName2.setSpan(imageact1, 0, 1, 17);
                        }
                    }
                    spannableStringBuilder = new SpannableStringBuilder();
                    spannableStringBuilder.append(goodsName2);
                    bindingLable.goodsName.setText(spannableStringBuilder);
                    if (goods.sale_status == 2) {
                        bindingLable.offMark.setVisibility(0);
                    } else {
                        bindingLable.offMark.setVisibility(8);
                    }
                    bindingLable.goodsPic.setTag(goods.goods_pic);
                    loadLogoImage(goods.goods_pic, this.mContext, bindingLable.goodsPic);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Used when no valid promotion applies. If discount_price differs from sale_price, the
     * discount price becomes the selling price and the sale price is struck through, so sale 20
     * and discount 15 show 15 over a crossed-out 20. Equal prices show only the sale price and
     * hide the second line; the comparison is exact on doubles.
     */
    private void showNorGoodsItemSection(ViewGoodsFreeNormalItemBinding binding, Goods goods) {
        if (goods.sale_price != goods.discount_price) {
            binding.priceSell.setText(this.mContext.getString(R.string.sale_price, new Object[]{StringUtils.formatDoubleOrIntString(goods.discount_price)}));
            binding.priceDiscount.setVisibility(0);
            binding.priceDiscount.setText(this.mContext.getString(R.string.sale_price, new Object[]{StringUtils.formatDoubleOrIntString(goods.sale_price)}));
            binding.priceDiscount.getPaint().setFlags(binding.priceDiscount.getPaint().getFlags() | 16);
            binding.priceDiscount.setTextColor(ContextCompat.getColor(this.mContext, R.color.extra_light_silver));
            binding.priceDiscount.setTextSize(2, 15.0f);
            return;
        }
        binding.priceSell.setText(this.mContext.getString(R.string.sale_price, new Object[]{StringUtils.formatDoubleOrIntString(goods.sale_price)}));
        binding.priceDiscount.setVisibility(8);
    }

    /**
     * With the tag just set to url, the first branch runs only when url is null, and it then
     * requests null; otherwise url itself is requested. getImageListener shows default_img while
     * loading and on failure.
     */
    private void loadLogoImage(String url, Context context, ImageView imageView) {
        ImageLoader imageLoader = Volley.getImageLoader(context);
        if (imageView.getTag() == null || !imageView.getTag().toString().equals(url)) {
            String str;
            if (imageView.getTag() == null) {
                str = null;
            } else {
                str = imageView.getTag().toString();
            }
            imageLoader.get(str, ImageLoader.getImageListener(imageView, R.mipmap.default_img, R.mipmap.default_img));
            return;
        }
        imageLoader.get(url, ImageLoader.getImageListener(imageView, R.mipmap.default_img, R.mipmap.default_img));
    }

    public long getItemId(int position) {
        // Ids are positions, so they follow a row's slot and not the goods it holds.
        return (long) position;
    }

    public int getItemCount() {
        // A list that was never set counts as zero rows.
        return this.mDataList == null ? 0 : this.mDataList.size();
    }

    public int getItemViewType(int position) {
        // Ignores position, so all rows share mType.
        return this.mType;
    }
}
