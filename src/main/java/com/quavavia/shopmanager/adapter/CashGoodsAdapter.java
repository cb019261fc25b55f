/*
 * Binds the goods of a cashier list to two row layouts: getItemViewType sends rows whose cash_type
 * value is "4" to the no-barcode layout and all others to the normal cash goods layout, and
 * onCreateViewHolder inflates the matching binding. onBindViewHolder reads the GoodsModel at the
 * position from the inherited mDataList. It fills name, barcode, spec, unit price, struck-through
 * original price, quantity and line total, choosing prices from activity_type, activity_data,
 * discount_price, vip_price, split_type and cash_type. Because holders are recycled, each bind
 * resets the strikethrough flag and the total colour before setting them again. Row taps and
 * delete taps go to the listener given to setItemClickListener, which may be null.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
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
import com.quavavia.shopmanager.activity.cashier.enums.CashSpitTypeEnum;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.databinding.ViewCashGoodsNormalItemBinding;
import com.quavavia.shopmanager.databinding.ViewGoodsNoBarcodeItemBinding;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.utils.GoodsActivityUtils;
import com.quavavia.shopmanager.widget.CenteredImageSpan;
import com.quavavia.shopmanager.activity.goods.enums.ActivityTypeEnum;
import com.quavavia.shopmanager.activity.goods.enums.GoodsTypeEnum;

public class CashGoodsAdapter extends BaseAdapter<GoodsModel> {
    private LayoutInflater mLayoutInflater;
    /**
     * Stays null until setItemClickListener is called; every click handler checks for null, so
     * taps do nothing until then.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * Stores the flag and calls notifyDataSetChanged so every visible row is bound again.
     */
    public void setSwipeEnable(boolean isEnable) {
        isSwipeEnable = isEnable;
        notifyDataSetChanged();
    }

    private boolean isSwipeEnable = true;
    /**
     * View type codes. getItemViewType returns TYPE_2 only for cash_type "4" and TYPE_1 otherwise,
     * and onCreateViewHolder and onBindViewHolder switch on the same two values.
     */
    final int TYPE_1 = 0;
    final int TYPE_2 = 1;

    /**
     * Row callbacks: OnItemClick for a tap on the content view, and OnItemDelete for a tap on the
     * delete view, which also passes the bound GoodsModel.
     */
    public interface OnItemClickListener {
        void OnItemClick(int position);

        void OnItemDelete(int position, GoodsModel goods);
    }

    @Override
    public GoodsModel getItem(int position) {
        // Returns null only when the list itself is null; an out-of-range position still throws
        // from List.get.
        return mDataList == null ? null : mDataList.get(position);
    }

    /**
     * Keeps the context for strings, colours and images, and creates one LayoutInflater that is
     * reused for every row inflation.
     */
    public CashGoodsAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingViewHolder bindingViewHolder = null;
        // Inflates with attachToRoot false, so the row is not added to the parent here; a viewType
        // other than the two codes returns a null holder.
        switch (viewType) {
            case TYPE_1:
                ViewCashGoodsNormalItemBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_cash_goods_normal_item, parent, false);
                bindingViewHolder = new BindingViewHolder<>(binding);
                break;
            case TYPE_2:
                ViewGoodsNoBarcodeItemBinding bindingLable = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_goods_no_barcode_item, parent, false);
                bindingViewHolder = new BindingViewHolder<>(bindingLable);
                break;
        }
        return bindingViewHolder;
    }

    @Override
    public void onBindViewHolder(final BindingViewHolder holder, final int position) {
        // Indexes mDataList directly, so unlike getItem this needs a non-null list; a null element
        // at the position leaves the holder's views as they were.
        final GoodsModel goods = mDataList.get(position);
        if (goods != null) {
            int cType = getItemViewType(position);
            switch (cType) {
                case TYPE_1:
                    ViewCashGoodsNormalItemBinding binding = (ViewCashGoodsNormalItemBinding) holder.getBinding();
                    binding.barCode.setText(mContext.getString(R.string.goods_details_barcode, goods.bar_code));
                    binding.goodsSpec.setText(mContext.getString(R.string.goods_spec_lable, goods.goods_rule));// set goods_spec
                    int type = goods.activity_type;
                    // Reset on every bind because later branches switch the total to the warning
                    // or goods_nav_end colour, and a recycled holder would otherwise keep that
                    // colour.
                    binding.count.setTextColor(ContextCompat.getColor(mContext, R.color.danger));//金额字体
                    // Clears the strikethrough bit from the Paint, since a recycled view may still
                    // carry it from a row that showed an original price; the branches below set it
                    // again when needed.
                    binding.priceDiscount.getPaint().setFlags(binding.priceDiscount.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);//中划线

                    // Rows with split_type SPLIT_SEND or cash type "1" show only the sale price.
                    // The total is left to the cash-type block below, which writes a label into
                    // count on each path that reaches it from here.
                    if (CashSpitTypeEnum.SPLIT_SEND.equals(goods.split_type) || (goods.cash_type != null && goods.cash_type.getValue().equals("1"))) {
                        binding.priceSell.setText(mContext.getString(R.string.sale_price, StringUtils.formatDoubleOrIntString(goods.sale_price)));// set price
                        binding.priceDiscount.setVisibility(View.GONE);
                    } else {
                        // Set by the cases that hand over to the discount, VIP or sale price
                        // handling after the switch.
                        boolean showPlainPrice = false;
                        // activity_type picks the pricing. 0 goes straight to the fallback; 1 and
                        // 3 show the activity price when activity_data passes
                        // GoodsActivityUtils.isValid; 2 shows the sale price when the activity is
                        // valid and unchange_num is positive; any other value leaves the price
                        // views untouched.
                        switch (type) {
                            case 0: {
                                showPlainPrice = true;
                                break;
                            }
                            case 1:
                            case 3: {
                                // Example: activity_price 8, sale_price 10 and num 3 show 8 as the
                                // price, 10 struck through, and 8 * 3 = 24 as the total, each
                                // passed through formatDoubleOrIntString.
                                if (GoodsActivityUtils.isValid(goods.activity_data)) {
                                    binding.priceSell.setText(mContext.getString(R.string.sale_price, StringUtils.formatDoubleOrIntString(goods.activity_data.activity_price)));// set price
                                    binding.priceDiscount.setVisibility(View.VISIBLE);
                                    binding.priceDiscount.setText(mContext.getString(R.string.sale_price, StringUtils.formatDoubleOrIntString(goods.sale_price)));
                                    binding.priceDiscount.getPaint().setFlags(binding.priceDiscount.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                    binding.count.setText(mContext.getString(R.string.sale_price, StringUtils.formatDoubleOrIntString(goods.activity_data.activity_price * goods.num)));
                                    break;
                                }
                                // no valid activity: falls through to the check below
                            }
                            // Reached directly for type 2, or from types 1 and 3 with an invalid
                            // activity; in that second case this isValid check fails too, so the
                            // row ends in the fallback.
                            case 2: {
                                if (GoodsActivityUtils.isValid(goods.activity_data) && goods.unchange_num > 0) {
                                    binding.priceSell.setText(mContext.getString(R.string.sale_price, StringUtils.formatDoubleOrIntString(goods.sale_price)));// set price
                                    binding.priceDiscount.setVisibility(View.GONE);
                                    binding.count.setText(mContext.getString(R.string.sale_price, StringUtils.formatDoubleOrIntString(goods.sale_price * goods.num)));
                                    break;
                                }
                                showPlainPrice = true;
                                break;
                            }
                            default:
                                break;
                        }

                        if (showPlainPrice) {
                            // The fallback compares discount_price with sale_price exactly. Any
                            // difference shows the discount price with the sale price struck
                            // through; for example, discount 9, sale 12 and num 2 give a total of
                            // 18.
                            if (goods.discount_price != goods.sale_price) {
                                binding.priceSell.setText(mContext.getString(R.string.sale_price, StringUtils.formatDoubleOrIntString(goods.discount_price)));// set price
                                binding.priceDiscount.setVisibility(View.VISIBLE);
                                binding.priceDiscount.setText(mContext.getString(R.string.sale_price, StringUtils.formatDoubleOrIntString(goods.sale_price)));
                                binding.priceDiscount.getPaint().setFlags(binding.priceDiscount.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                binding.count.setText(mContext.getString(R.string.sale_price, StringUtils.formatDoubleOrIntString(goods.discount_price * goods.num)));
                            } else {
                                // When the prices are equal, the VIP price is used only if the
                                // application's cash cart exists, its order has a member and
                                // vip_price is above zero. The unit text comes from
                                // Goods.getPriceVip, while the total multiplies vip_price by num.
                                if (AppApplication.getInstance().mCashCart != null && AppApplication.getInstance().mCashCart.getCashOrder().getMember() != null && goods.vip_price > 0) {
                                    binding.priceSell.setText(mContext.getString(R.string.sale_price, Goods.getPriceVip(goods))); // set vip price
                                    binding.count.setText(mContext.getString(R.string.sale_price, StringUtils.formatDoubleOrIntString(goods.vip_price * goods.num)));//vip count
                                    binding.priceDiscount.setVisibility(View.GONE);
                                } else {
                                    binding.priceSell.setText(mContext.getString(R.string.sale_price, StringUtils.formatDoubleOrIntString(goods.sale_price)));// set price
                                    binding.count.setText(mContext.getString(R.string.sale_price, StringUtils.formatDoubleOrIntString(goods.sale_price * goods.num)));
                                    binding.priceDiscount.setVisibility(View.GONE);
                                }
                            }
                        }

                    }

                    // Two optional icon spans for the name, both requiring a valid activity:
                    // imagezuhe when goods_type is not TYPE_NORMAL, and imageact when
                    // activity_type is not ACT_NULL. For imageact, ACT_TE picks
                    // shangpin_img_cuxiao and other activity types pick shangpin_img_zengsong.
                    CenteredImageSpan imagezuhe = null;
                    CenteredImageSpan imageact = null;
                    //下面是组合
                    if (goods.goods_type != GoodsTypeEnum.TYPE_NORMAL.value && GoodsActivityUtils.isValid(goods.activity_data)) {
                        imagezuhe = new CenteredImageSpan(mContext, R.mipmap.shangpin_img_zuhe);
                    }
                    if (goods.activity_type != ActivityTypeEnum.ACT_NULL.value && GoodsActivityUtils.isValid(goods.activity_data)) {

                        if (goods.activity_type == ActivityTypeEnum.ACT_TE.value) {
                            imageact = new CenteredImageSpan(mContext, R.mipmap.shangpin_img_cuxiao);
                        } else {
                            imageact = new CenteredImageSpan(mContext, R.mipmap.shangpin_img_zengsong);
                        }
                    }

                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

                    // For group goods, or normal goods with an activity, two spaces are prefixed
                    // so the icon spans can replace characters 0 and 1 without covering the name.
                    SpannableString goodsName = null;
                    //组合
                    if ((goods.goods_type == GoodsTypeEnum.TYPE_GROUP.value || (goods.goods_type == GoodsTypeEnum.TYPE_NORMAL.value && goods.activity_type != ActivityTypeEnum.ACT_NULL.value))
                            && GoodsActivityUtils.isValid(goods.activity_data)) {
                        goodsName = new SpannableString("  " + goods.goods_name);
                    } else {
                        goodsName = new SpannableString(goods.goods_name);

                    }
                    // With both icons, they take positions 0 and 1 when the text has at least two
                    // characters; with one icon only position 0 is replaced, and the second space
                    // stays as a gap before the name.
                    if (goodsName != null && goodsName.length() > 0) {
                        if (imageact != null && imagezuhe != null && goodsName.length() > 1) {
                            goodsName.setSpan(imagezuhe, 0, 1, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                            goodsName.setSpan(imageact, 1, 2, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                        } else if (imagezuhe != null) {
                            goodsName.setSpan(imagezuhe, 0, 1, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                        } else if (imageact != null) {
                            goodsName.setSpan(imageact, 0, 1, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }

                    spannableStringBuilder.append(goodsName);
                    binding.goodsName.setText(spannableStringBuilder);

                    // The tag must be set before loading because loadLogoImage reads the picture
                    // URL back from the tag.
                    binding.goodsPic.setTag(goods.goods_pic);
                    loadLogoImage(goods.goods_pic, mContext, binding.goodsPic);
                    // This block runs after pricing and may overwrite it. Cash types "0" and "2"
                    // set the quantity, and split-send rows among them get the zeng_goods_lable
                    // text in the warning colour instead of a total. The other values are checked
                    // in order, and split_type is consulted only when cash_type matched none of
                    // "0" to "3".
                    if (goods.cash_type != null && (goods.cash_type.getValue().equals("0") || goods.cash_type.getValue().equals("2"))) {//操作数量

                        if (goods.split_type != null && goods.split_type.equals(CashSpitTypeEnum.SPLIT_SEND)) {//赠送
                            binding.goodsNum.setText(StringUtils.formatDoubleOrIntString(goods.num));
                            binding.count.setText(mContext.getString(R.string.zeng_goods_lable));
                            binding.count.setTextColor(ContextCompat.getColor(mContext, R.color.warning));
                        } else {//正常
                            binding.goodsNum.setText(StringUtils.formatDoubleOrIntString(goods.num));//操作数量
                            // Cash type "2" replaces the unit price and total with
                            // cash_true_price, for example 5 times num 4 gives 20, whatever the
                            // activity logic wrote earlier.
                            if (goods.cash_type.getValue().equals("2")) {//退货
                                binding.priceSell.setText(mContext.getString(R.string.sale_price, StringUtils.formatDoubleOrIntString(goods.cash_true_price)));// set price
                                binding.count.setText(mContext.getString(R.string.sale_price, StringUtils.formatDoubleOrIntString(goods.cash_true_price * goods.num)));//退货count
                            }
                            binding.count.setTextColor(ContextCompat.getColor(mContext, R.color.danger));//金额字体
                        }
                    } else if (goods.cash_type != null && goods.cash_type.getValue().equals("1")) {//赠送
                        binding.goodsNum.setText(StringUtils.formatDoubleOrIntString(goods.num));
                        binding.count.setText(mContext.getString(R.string.cash_act_zeng));
                        binding.count.setTextColor(ContextCompat.getColor(mContext, R.color.warning));
                    } else if (goods.cash_type != null && goods.cash_type.getValue().equals("3")) {//以旧换新
                        binding.goodsNum.setText(StringUtils.formatDoubleOrIntString(goods.num));
                        binding.count.setText(mContext.getString(R.string.cash_act_dui));
                        binding.count.setTextColor(ContextCompat.getColor(mContext, R.color.goods_nav_end));
                    } else if (goods.split_type != null && goods.split_type.equals(CashSpitTypeEnum.SPLIT_SEND)) {//赠送
                        binding.goodsNum.setText(StringUtils.formatDoubleOrIntString(goods.num));
                        binding.count.setText(mContext.getString(R.string.zeng_goods_lable));
                        binding.count.setTextColor(ContextCompat.getColor(mContext, R.color.warning));
                    } else {
                        // With no cash-type match and no split send, only the quantity is set, and
                        // the total from the pricing switch stays.
                        binding.goodsNum.setText(StringUtils.formatDoubleOrIntString(goods.num));

                    }

                    // The handler captures the position and goods of this bind, and those are what
                    // the callback receives.
                    binding.delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemClickListener != null) {

                                mOnItemClickListener.OnItemDelete(position, goods);
                            }
                        }
                    });


                    binding.content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.OnItemClick(position);
                            }
                        }
                    });

                    break;
                case TYPE_2:

                    // The no-barcode layout has no spec, picture or name icons, and its pricing
                    // uses neither discount, VIP nor cash-type values.
                    ViewGoodsNoBarcodeItemBinding binding2 = (ViewGoodsNoBarcodeItemBinding) holder.getBinding();
                    binding2.goodsName.setText(goods.goods_name);
                    binding2.barCode.setText(mContext.getString(R.string.goods_details_barcode, goods.bar_code));
                    binding2.priceDiscount.getPaint().setFlags(binding2.priceDiscount.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);//中划线
                    binding2.goodsNum.setText(StringUtils.formatDoubleOrIntString(goods.num));
                    binding2.count.setTextColor(ContextCompat.getColor(mContext, R.color.danger));//金额字体
                    // In the no-barcode layout only activity type 1 with a valid activity shows the
                    // activity price with the sale price struck through. Every other row shows the
                    // sale price.
                    if (goods.activity_type == ActivityTypeEnum.ACT_TE.value && GoodsActivityUtils.isValid(goods.activity_data)) {
                        binding2.priceSell.setText(mContext.getString(R.string.sale_price, StringUtils.formatDoubleOrIntString(goods.activity_data.activity_price)));// set price
                        binding2.priceDiscount.setVisibility(View.VISIBLE);
                        binding2.priceDiscount.setText(mContext.getString(R.string.sale_price, StringUtils.formatDoubleOrIntString(goods.sale_price)));
                        binding2.priceDiscount.getPaint().setFlags(binding2.priceDiscount.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        binding2.count.setText(mContext.getString(R.string.sale_price, StringUtils.formatDoubleOrIntString(goods.activity_data.activity_price * goods.num)));
                    } else {

                        binding2.priceSell.setText(mContext.getString(R.string.sale_price, StringUtils.formatDoubleOrIntString(goods.sale_price)));// set price
                        binding2.count.setText(mContext.getString(R.string.sale_price, StringUtils.formatDoubleOrIntString(goods.sale_price * goods.num)));
                        binding2.priceDiscount.setVisibility(View.GONE);
                    }
                    // Same delete and content wiring as the normal layout, again passing the
                    // position of this bind.
                    binding2.delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemClickListener != null) {

                                mOnItemClickListener.OnItemDelete(position, goods);
                            }
                        }
                    });

                    binding2.content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.OnItemClick(position);
                            }
                        }
                    });
                    break;
            }
        }
    }


    /**
     * Uses the view's tag as the URL to load. A null tag shows default_img without a request;
     * otherwise the image is fetched through the loader from Volley.getImageLoader, with
     * default_img as both the placeholder and the error image. Since onBindViewHolder sets the tag
     * to url just before the call, the last branch is the one normally taken.
     */
    private void loadLogoImage(String url, Context mContext, ImageView img) {
        ImageLoader imageLoader = Volley.getImageLoader(mContext);
        if (img.getTag() == null) {
            img.setImageResource(R.mipmap.default_img);
        } else if (!img.getTag().toString().equals(url)) {
            imageLoader.get(img.getTag().toString(), ImageLoader.getImageListener(img, R.mipmap.default_img, R.mipmap.default_img));
        } else {
            imageLoader.get(url,
                    ImageLoader.getImageListener(img, R.mipmap.default_img, R.mipmap.default_img));
        }
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound until a list is present.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Needs a non-null list and element here; a null cash_type falls through to TYPE_1.
        GoodsModel goods = mDataList.get(position);
        if (goods.cash_type != null) {
            if (goods.cash_type.getValue().equals("4")) {
                return TYPE_2;
            }
        }
        return TYPE_1;
    }

    /**
     * Replaces any earlier listener; passing null turns off both callbacks.
     */
    public void setItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

}
