/*
 * Shows a mixed goods search list in three row kinds, which getItemViewType chooses per item: a
 * full local goods card, a plain label row, and a shorter card for items that only have
 * yun_goods_id. Local cards show barcode, unit, spec, inventory behind a role permission check, a
 * price area that depends on the activity type and its validity, a name prefixed with inline
 * icons, an off-shelf mark and a picture. Pictures go through loadLogoImage, which requests them
 * with Volley's ImageLoader using the view tag set just before.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.main.enums.RoleAuthEnum;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.databinding.ViewLocalGoodsItemBinding;
import com.quavavia.shopmanager.databinding.ViewSearchYunLableBinding;
import com.quavavia.shopmanager.databinding.ViewYunGoodsItemBinding;
import com.quavavia.shopmanager.utils.GoodsActivityUtils;
import com.quavavia.shopmanager.widget.CenteredImageSpan;
import com.quavavia.shopmanager.activity.goods.enums.ActivityTypeEnum;
import com.quavavia.shopmanager.activity.goods.enums.GoodsTypeEnum;

/**
 * @类描述：普通商品列表adapter
 */
public class NormalGoodsSearchAdapter extends BaseAdapter<Goods> {
    /**
     * Read on every local-card bind; when false the inventory line is hidden and no permission
     * check runs, and a change only shows after a rebind.
     */
    public boolean isShowInventory = true;
    private LayoutInflater mLayoutInflater;
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder: local card, label row and yun card, in that order.
     */
    final int TYPE_1 = 0;
    final int TYPE_2 = 1;
    final int TYPE_3 = 2;

    public NormalGoodsSearchAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public Goods getItem(int position) {
        // Null only when no list was set; an out-of-range position still throws from the list.
        return mDataList == null ? null : mDataList.get(position);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any viewType other than the three codes, which getItemViewType never
        // returns.
        BindingViewHolder bindingViewHolder = null;
        switch (viewType) {
            case TYPE_1:
                ViewLocalGoodsItemBinding bindingLocal = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_local_goods_item, parent, false);
                bindingViewHolder = new BindingViewHolder(bindingLocal);
                break;
            case TYPE_2:
                ViewSearchYunLableBinding bindingLable = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_search_yun_lable, parent, false);
                bindingViewHolder = new BindingViewHolder(bindingLable);
                break;
            case TYPE_3:
                ViewYunGoodsItemBinding bindingYun = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_yun_goods_item, parent, false);
                bindingViewHolder = new BindingViewHolder(bindingYun);
                break;
        }
        return bindingViewHolder;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        // A null entry is skipped and the holder is left as it was.
        final Goods item = mDataList.get(position);
        if (item != null) {
            int cType = getItemViewType(position);
            switch (cType) {
                case TYPE_1:
                    final ViewLocalGoodsItemBinding binding = (ViewLocalGoodsItemBinding) holder.getBinding();
                    binding.barCode.setText(mContext.getString(R.string.goods_details_barcode, item.bar_code));
                    binding.goodsPoint.setText(mContext.getString(R.string.goods_point_lable, Goods.getGoodsUnit(item)));
                    binding.goodsSpec.setText(mContext.getString(R.string.goods_spec_lable, Goods.getGoodsSpec(item)));
                    // When shown, the text depends on the role check: the formatted stock if
                    // GOODS_MODULE/SHOW_INVENTORY passes, otherwise the permission-denied string
                    // in the same label.
                    if (isShowInventory) {
                        binding.inventory.setVisibility(View.VISIBLE);
                        AppApplication.getInstance().authController(RoleAuthEnum.GOODS_MODULE, RoleAuthEnum.SHOW_INVENTORY, new AppApplication.hasAuthCallBack() {
                            @Override
                            public void doPass() {
                                binding.inventory.setText(mContext.getString(R.string.goods_inventory_lable, StringUtils.formatDoubleOrIntString(item.inventory)));
                            }

                            @Override
                            public void doNotPass() {
                                binding.inventory.setText(mContext.getString(R.string.goods_inventory_lable, mContext.getString(R.string.permission_denied)));
                            }
                        });
                    } else {
                        binding.inventory.setVisibility(View.GONE);
                    }
                    int type = item.activity_type;
                    // Clears the strike-through first because the paint keeps flags from an
                    // earlier bind; only a valid type-1 activity or a differing discount price
                    // sets it again.
                    binding.priceDiscount.getPaint().setFlags(binding.priceDiscount.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    // 活动无效时依次落到下一分支，最终按无活动显示
                    switch (type) {
                        // Example: type 1 with invalid activity_data skips case 1, fails the same
                        // check in case 2, and lands in case 0, which compares sale_price with
                        // discount_price. A type outside 0 to 2 changes neither price field.
                        case 1:
                            if (GoodsActivityUtils.isValid(item.activity_data)) {
                                // Valid type 1: the activity price becomes the main price and the
                                // regular sale price is shown struck through beside it.
                                binding.priceSell.setText(mContext.getString(R.string.sale_price, StringUtils.formatDoubleOrIntString(item.activity_data.activity_price)));
                                binding.priceDiscount.setVisibility(View.VISIBLE);
                                binding.priceDiscount.setText(mContext.getString(R.string.sale_price, StringUtils.formatDoubleOrIntString(item.sale_price)));
                                binding.priceDiscount.getPaint().setFlags(binding.priceDiscount.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
                                binding.priceDiscount.setTextColor(ContextCompat.getColor(mContext, R.color.extra_light_silver));
                                binding.priceDiscount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                                break;
                            }

                        case 2:
                            if (GoodsActivityUtils.isValid(item.activity_data)) {
                                // Valid type 2 keeps the regular price and turns the second line
                                // into a warning-colored hint instead of a struck price.
                                binding.priceSell.setText(mContext.getString(R.string.sale_price, StringUtils.formatDoubleOrIntString(item.sale_price)));
                                binding.priceDiscount.setVisibility(View.VISIBLE);
                                binding.priceDiscount.setTextColor(ContextCompat.getColor(mContext, R.color.warning));
                                binding.priceDiscount.setText(R.string.check_zeng_goods_detail_lable);
                                binding.priceDiscount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                                break;
                            }

                        case 0://无活动
                            // Exact double comparison: sale 10 with discount 8 shows 8 with 10
                            // struck through, while equal values show only the sale price.
                            if (item.sale_price != item.discount_price) {
                                binding.priceSell.setText(mContext.getString(R.string.sale_price, StringUtils.formatDoubleOrIntString(item.discount_price)));
                                binding.priceDiscount.setVisibility(View.VISIBLE);
                                binding.priceDiscount.setText(mContext.getString(R.string.sale_price, StringUtils.formatDoubleOrIntString(item.sale_price)));
                                binding.priceDiscount.getPaint().setFlags(binding.priceDiscount.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
                                binding.priceDiscount.setTextColor(ContextCompat.getColor(mContext, R.color.extra_light_silver));
                                binding.priceDiscount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                            } else {
                                binding.priceSell.setText(mContext.getString(R.string.sale_price, StringUtils.formatDoubleOrIntString(item.sale_price)));
                                binding.priceDiscount.setVisibility(View.GONE);
                            }
                            break;

                        default:
                            break;
                    }
                    // Icons are built only when activity_data is valid: the combo icon for any
                    // non-normal goods type, and when an activity is set, the promo icon for
                    // ACT_TE or the gift icon for any other activity.
                    CenteredImageSpan imagezuhe = null;
                    CenteredImageSpan imageact = null;
                    if (item.goods_type != GoodsTypeEnum.TYPE_NORMAL.value && GoodsActivityUtils.isValid(item.activity_data)) {
                        imagezuhe = new CenteredImageSpan(mContext, R.mipmap.shangpin_img_zuhe);
                    }
                    if (item.activity_type != ActivityTypeEnum.ACT_NULL.value && GoodsActivityUtils.isValid(item.activity_data)) {
                        if (item.activity_type == ActivityTypeEnum.ACT_TE.value) {
                            imageact = new CenteredImageSpan(mContext, R.mipmap.shangpin_img_cuxiao);
                        } else {
                            imageact = new CenteredImageSpan(mContext, R.mipmap.shangpin_img_zengsong);
                        }
                    }
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    SpannableString goodsName;
                    //先转换成span再和活动标签做拼接
                    if ((item.goods_type == GoodsTypeEnum.TYPE_GROUP.value || (item.goods_type == GoodsTypeEnum.TYPE_NORMAL.value && item.activity_type != ActivityTypeEnum.ACT_NULL.value)) && GoodsActivityUtils.isValid(item.activity_data)) {
                        // The leading spaces are placeholders that the icon spans cover: four when
                        // both icons exist, two otherwise. Example: a group item with a valid
                        // ACT_TE activity gets "    name", with the combo icon over index 0 and
                        // the promo icon over index 2.
                        goodsName = new SpannableString((imagezuhe != null && imageact != null ? "    " : "  ") + item.goods_name);
                    } else {
                        goodsName = new SpannableString(item.goods_name);
                    }
                    // The length check keeps setSpan off an empty name when no padding was added.
                    if (goodsName != null && goodsName.length() > 0) {
                        if (imagezuhe != null) {
                            goodsName.setSpan(imagezuhe, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);// 替换文字
                        }
                        if (imageact != null && imagezuhe != null) {
                            goodsName.setSpan(imageact, 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);// 替换文字
                        } else if (imageact != null) {
                            goodsName.setSpan(imageact, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);// 替换文字
                        }
                    }
                    spannableStringBuilder.append(goodsName);
                    binding.goodsName.setText(spannableStringBuilder);
                    //显示下架
                    if (item.sale_status == 2) {
                        binding.offMark.setVisibility(View.VISIBLE);
                    } else {
                        binding.offMark.setVisibility(View.GONE);
                    }
                    //设置商品图片
                    binding.goodsPic.setTag(item.goods_pic);
                    loadLogoImage(item.goods_pic, mContext, binding.goodsPic);
                    break;
                case TYPE_2:
                    ViewSearchYunLableBinding bindingLable = (ViewSearchYunLableBinding) holder.getBinding();
                    // Label rows take only fixed text; the item's own fields are not shown.
                    bindingLable.lable.setText(R.string.yun_goods_lable);
                    break;
                case TYPE_3:
                    final ViewYunGoodsItemBinding bindingYun = (ViewYunGoodsItemBinding) holder.getBinding();
                    // Yun cards show only the plain sale price, with no inventory, activity
                    // pricing, icons or off-shelf mark.
                    bindingYun.goodsName.setText(item.goods_name);
                    bindingYun.barCode.setText(mContext.getString(R.string.goods_details_barcode, item.bar_code));
                    bindingYun.goodsPoint.setText(mContext.getString(R.string.goods_point_lable, Goods.getGoodsUnit(item)));
                    bindingYun.goodsSpec.setText(mContext.getString(R.string.goods_spec_lable, Goods.getGoodsSpec(item)));
                    bindingYun.priceSell.setText(mContext.getString(R.string.sale_price, StringUtils.formatDoubleOrIntString(item.sale_price)));
                    //设置商品图片
                    bindingYun.goodsPic.setTag(item.goods_pic);
                    loadLogoImage(item.goods_pic, mContext, bindingYun.goodsPic);
                    break;

            }
        }

    }

    /**
     * Both branches request through Volley's ImageLoader with default_img as placeholder and error
     * image. The URL is logoUrl when it equals the view's tag, and the tag's text otherwise.
     */
    private void loadLogoImage(String logoUrl, Context context, ImageView icon) {
        ImageLoader imageLoader = Volley.getImageLoader(context);
        if (icon.getTag() != null && icon.getTag().toString().equals(logoUrl)) {
            imageLoader.get(logoUrl, ImageLoader.getImageListener(icon, R.mipmap.default_img, R.mipmap.default_img));
        } else {
            imageLoader.get(icon.getTag().toString(), ImageLoader.getImageListener(icon, R.mipmap.default_img, R.mipmap.default_img));
        }
    }

    @Override
    public long getItemId(int id) {
        // The position is the id, so ids shift when items are inserted or removed.
        return id;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        Goods item = mDataList.get(position);
        // Both ids empty marks a label row, only goods_id empty a yun item, and any item with
        // goods_id a local card. For example, an empty goods_id with yun_goods_id set gives
        // TYPE_3.
        if (StringUtils.isEmpty(item.goods_id) && StringUtils.isEmpty(item.yun_goods_id)) {
            return TYPE_2;
        } else if (StringUtils.isEmpty(item.goods_id)) {
            return TYPE_3;
        } else {
            return TYPE_1;
        }

    }
}
