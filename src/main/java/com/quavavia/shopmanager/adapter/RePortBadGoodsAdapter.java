/*
 * Binds GoodsModel entries to one row layout: barcode, name with optional icons, off-sale marker,
 * picture, and quantity and amount formatted to two decimals. Icons are image spans laid over
 * leading spaces that are added to the name. Before each picture load, the row's ImageView is
 * tagged with its URL. Listeners compare against that tag, so a bitmap that arrives after the view
 * has been reused for another row is dropped.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.databinding.ItemReportBadGoodsBinding;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.widget.CenteredImageSpan;
import com.quavavia.shopmanager.activity.goods.enums.ActivityTypeEnum;
import com.quavavia.shopmanager.activity.goods.enums.GoodsTypeEnum;

public class RePortBadGoodsAdapter extends BaseAdapter<GoodsModel> {

    private final LayoutInflater mLayoutInflater;

    public RePortBadGoodsAdapter(Context context){

        mLayoutInflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // mContext is inherited and is used below for strings and image spans.
        mContext=context;
    }


    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

       ItemReportBadGoodsBinding binding= DataBindingUtil.inflate(mLayoutInflater, R.layout.item_report_bad_goods,parent,false);

        BindingViewHolder holder=new BindingViewHolder<>(binding);

        return  holder;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {

        GoodsModel item= mDataList.get(position);

        ItemReportBadGoodsBinding binding= (ItemReportBadGoodsBinding) holder.getBinding();

        binding.barCode.setText(mContext.getString(R.string.goods_details_barcode, item.bar_code));

        CenteredImageSpan imagezuhe = null;
        CenteredImageSpan imageact = null;
        // Any goods type other than normal gets the combo icon.
        if(item.goods_type!=GoodsTypeEnum.TYPE_NORMAL.value ){
            imagezuhe = new CenteredImageSpan(mContext, R.mipmap.shangpin_img_zuhe);
        }

        if(item.activity_type!=ActivityTypeEnum.ACT_NULL.value){
            // ACT_TE gets one icon, and every other non-null activity type gets the other.
            if(item.activity_type==ActivityTypeEnum.ACT_TE.value){


                imageact = new CenteredImageSpan(mContext, R.mipmap.shangpin_img_cuxiao);
            }else{
                BitmapFactory.decodeResource(mContext.getResources(),R.mipmap.shangpin_img_zengsong);

                imageact = new CenteredImageSpan(mContext,R.mipmap.shangpin_img_zengsong);
            }
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        SpannableString spannableName = null;
        // Zero, two or four leading spaces are added, matching zero, one or two icons. For a combo
        // item with an activity, "    Milk" gets the combo icon at 0–1 and the activity icon at
        // 2–3, with the spaces at 1 and 3 as gaps.
        if(item.goods_type==GoodsTypeEnum.TYPE_NORMAL.value&&item.activity_type==ActivityTypeEnum.ACT_NULL.value){
            spannableName =  new SpannableString (item.goods_name);
        }else if((item.goods_type!=GoodsTypeEnum.TYPE_NORMAL.value&&item.activity_type==ActivityTypeEnum.ACT_NULL.value)||
                item.goods_type==GoodsTypeEnum.TYPE_NORMAL.value&&item.activity_type!=ActivityTypeEnum.ACT_NULL.value){
            spannableName = new SpannableString ( "  "+item.goods_name);
        }else{
            spannableName = new SpannableString ( "    "+item.goods_name);
        }

        // Only the unprefixed name can be empty, and that case has no icons, so skipping spans on
        // an empty string loses nothing.
        if(spannableName!=null&&spannableName.length()>0){
            if(imagezuhe!=null)
                spannableName.setSpan(imagezuhe, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // The activity icon moves to index 2 only when the combo icon already holds index 0.
            if(imageact!=null&&imagezuhe!=null)
                spannableName.setSpan(imageact, 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            else if(imageact!=null)
                spannableName.setSpan(imageact, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        spannableStringBuilder.append(spannableName);
        binding.goodsName.setText(spannableStringBuilder);

        // Status 2 shows the marker; every other value hides it, which also clears the marker left
        // on a reused row.
        if (item.sale_status ==2){
            binding.offMark.setVisibility(View.VISIBLE);
        }else{

            binding.offMark.setVisibility(View.GONE);
        }

        // The tag is set before loading, because the listeners test it to decide whether a result
        // still belongs to this row.
        binding.goodsPic.setTag(item.goods_pic);
        // A null URL shows the default image and starts no request.
        if (item.goods_pic == null) {
            binding.goodsPic.setImageResource(R.mipmap.default_img);
        } else {
            loadLogoImage(item.goods_pic, mContext, binding.goodsPic);
        }


        binding.badNum.setText( FormatUtils.getFormat(item.total_number, FormatUtils.DecimalBitEnum.TWO) );

        binding.badMoney.setText(ResourceUtils.getStringAsId(R.string.sale_price, FormatUtils.getFormat(item.total_amount, FormatUtils.DecimalBitEnum.TWO)));

    }

    /**
     * 设置图片
     */
    private void loadLogoImage(String picUrl, Context context, final ImageView imageView) {

        ImageLoader imageLoader = Volley.getImageLoader(context);

        // From onBindViewHolder the tag always equals picUrl, so the tag-checking listener is used
        // there.
        if (imageView.getTag() != null && imageView.getTag().toString().equals(picUrl)) {


            imageLoader.get(picUrl, getTaggedListener(imageView, picUrl));

        }else{

            // Otherwise the URL held in the tag is requested with the stock Volley listener, which
            // shows default_img while loading and on error.
            imageLoader.get(imageView.getTag() == null ? null : imageView.getTag().toString(),
                    ImageLoader.getImageListener(imageView, R.mipmap.default_img, R.mipmap.default_img));
        }

    }

    private ImageLoader.ImageListener getTaggedListener(final ImageView imageView, final String picUrl) {
        return new ImageLoader.ImageListener() {
            @Override
            public void onResponse(Bitmap bitmap, boolean isImmediate) {
                // Ignores results for a URL the view no longer carries, so a slow response cannot
                // overwrite a newer picture.
                if (!picUrl.equals(imageView.getTag())) {
                    return;
                }
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                } else {
                    // Volley may deliver an immediate null bitmap while the request is still
                    // pending, so the default image acts as a placeholder until the real one
                    // arrives.
                    imageView.setImageResource(R.mipmap.default_img);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors also apply only while the view still shows this URL, so a failed old
                // request cannot blank a newer picture.
                if (picUrl.equals(imageView.getTag())) {
                    imageView.setImageResource(R.mipmap.default_img);
                }
            }
        };
    }
}
