/*
 * Shows purchase goods search data in one of two layouts: plain name suggestions or detailed
 * result rows. The layout is chosen for the whole adapter, not per item. setType stores a mode,
 * getItemViewType returns it for every position, and onCreateViewHolder inflates the matching
 * binding. Result rows show the name, bar code, supplier, minimum quantity, a price area and an
 * icon driven by activity_type. They also show a picture requested through Volley's ImageLoader.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.databinding.ViewAutoSearchItemBinding;
import com.quavavia.shopmanager.databinding.ViewSearchPurchaseGoodsItemBinding;
import com.quavavia.shopmanager.model.SGoods;
import com.quavavia.shopmanager.activity.goods.enums.GoodsTypeEnum;

public class PurchaseSearchAdapter extends BaseAdapter<SGoods> {
    public static final int TYPE_AUTO = 0;
    public static final int TYPE_RESULT = 1;
    private LayoutInflater mLayoutInflater;
    /**
     * Defaults to TYPE_AUTO; only TYPE_AUTO and TYPE_RESULT produce a holder and get bound.
     */
    private int mType = 0;

    /**
     * Views already created keep their layout; the new mode applies to rows created or bound after
     * the call.
     */
    public void setType(int type) {
        this.mType = type;
    }

    public PurchaseSearchAdapter(Context mContext) {
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public SGoods getItem(int i) {
        return mDataList == null ? null : mDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so an id follows the slot rather than the goods when the
        // list changes.
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, so one list never mixes suggestion rows and result
        // rows.
        return mType;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // For a view type other than the two constants, the holder stays null and is returned as
        // such.
        BindingViewHolder bindingHolder = null;
        switch (viewType) {
            case TYPE_AUTO:
                ViewAutoSearchItemBinding bindingLocal = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_auto_search_item, parent, false);
                bindingHolder = new BindingViewHolder<>(bindingLocal);
                break;
            case TYPE_RESULT:
                ViewSearchPurchaseGoodsItemBinding bindingLabel = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_search_purchase_goods_item, parent, false);
                bindingHolder = new BindingViewHolder<>(bindingLabel);
                break;
        }
        return bindingHolder;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        // getItemCount reports 0 for a null list, so no bind reaches here in that case. A null
        // element leaves its row as it was.
        SGoods sGoods = mDataList.get(position);
        if (sGoods != null) {
            int searchType = getItemViewType(position);
            switch (searchType) {
                case TYPE_AUTO:
                    ViewAutoSearchItemBinding binding = (ViewAutoSearchItemBinding) holder.getBinding();
                    binding.goodsName.setText(sGoods.goods_name);
                    break;
                case TYPE_RESULT:
                    ViewSearchPurchaseGoodsItemBinding bindingLabel = (ViewSearchPurchaseGoodsItemBinding) holder.getBinding();
                    bindingLabel.goodsName.setText(sGoods.goods_name);
                    bindingLabel.barCode.setText(mContext.getString(R.string.goods_details_barcode, sGoods.bar_code));
                    // supplier must be non-null for result rows, since its name is read directly.
                    bindingLabel.supplierName.setText(mContext.getString(R.string.supplier_label, sGoods.supplier.supplier_name));
                    int type = sGoods.activity_type;
                    // The strike-through is cleared first because this view may come from a
                    // promotion row whose price was struck through.
                    bindingLabel.priceDiscount.getPaint().setFlags(bindingLabel.priceDiscount.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    switch (type) {
                        // Type 0 hides the discount price. The icon shows shangpin_img_zuhe for
                        // goods_type 2 and is hidden otherwise.
                        case 0:
                            bindingLabel.actPic.setVisibility(View.INVISIBLE);
                            bindingLabel.priceSell.setText(mContext.getString(R.string.sale_price,
                                    StringUtils.formatDoubleOrIntString(sGoods.sale_price)));
                            bindingLabel.priceDiscount.setVisibility(View.INVISIBLE);
                            if (sGoods.goods_type == GoodsTypeEnum.TYPE_GROUP.value) {// 2  套装商品
                                bindingLabel.actPic.setVisibility(View.VISIBLE);
                                bindingLabel.actPic.setImageResource(R.mipmap.shangpin_img_zuhe);
                            } else {
                                bindingLabel.actPic.setVisibility(View.INVISIBLE);
                            }
                            break;
                        // Type 1 shows the sale price and the activity price, with the latter
                        // struck through, plus the shangpin_img_cuxiao icon. activity_data must be
                        // present for this type.
                        case 1:
                            bindingLabel.actPic.setVisibility(View.VISIBLE);
                            bindingLabel.priceSell.setText(mContext.getString(R.string.sale_price,
                                    StringUtils.formatDoubleOrIntString(sGoods.sale_price)));
                            bindingLabel.priceDiscount.setVisibility(View.VISIBLE);
                            bindingLabel.priceDiscount.setText(mContext.getString(R.string.sale_price,
                                    StringUtils.formatDoubleOrIntString(sGoods.activity_data.activity_price)));
                            bindingLabel.priceDiscount.getPaint().setFlags(bindingLabel.priceDiscount.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            bindingLabel.actPic.setVisibility(View.VISIBLE);
                            bindingLabel.actPic.setImageResource(R.mipmap.shangpin_img_cuxiao);
                            break;
                        // Type 2 shows only the sale price, with the shangpin_img_zengsong icon.
                        case 2:
                            bindingLabel.actPic.setVisibility(View.VISIBLE);
                            bindingLabel.priceSell.setText(mContext.getString(R.string.sale_price,
                                    StringUtils.formatDoubleOrIntString(sGoods.sale_price)));
                            bindingLabel.priceDiscount.setVisibility(View.INVISIBLE);
                            bindingLabel.actPic.setVisibility(View.VISIBLE);
                            bindingLabel.actPic.setImageResource(R.mipmap.shangpin_img_zengsong);
                            break;
                        // Any other activity type leaves the price and icon views as the reused
                        // row last had them, apart from the strike-through cleared above.
                        default:
                            break;
                    }

                    // The tag is set to the same value just before loading, so loadLogoImage takes
                    // its first branch and requests goods_pic.
                    bindingLabel.goodsPic.setTag(sGoods.goods_pic);
                    loadLogoImage(sGoods.goods_pic, mContext, bindingLabel.goodsPic);
                    bindingLabel.num.setText(mContext.getString(R.string.sale_goods_min_number_lable, sGoods.min_sales));
                    break;
            }
        }
    }

    /**
     * Requests the image with default_img_bkg as both the placeholder and the error image. A tag
     * that is null or equal to url loads url; a different tag loads the tag's value instead.
     */
    private void loadLogoImage(final String url, Context context, ImageView view) {
        ImageLoader loader = Volley.getImageLoader(context);
        if (view.getTag() == null || view.getTag().toString().equals(url)) {
            loader.get(url, ImageLoader.getImageListener(view,
                    R.drawable.default_img_bkg, R.drawable.default_img_bkg));
        } else {
            loader.get(view.getTag().toString(), ImageLoader.getImageListener(view,
                    R.drawable.default_img_bkg, R.drawable.default_img_bkg));
        }
    }
}
