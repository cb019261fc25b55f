/*
 * Lists one supplier's goods, each row with a quantity stepper whose changes are written into the
 * goods object and mirrored into the application-wide cart under the supplier given to the
 * constructor. A count below the goods' minimum sale number removes the item from the cart and
 * hides the minus button and count, while any other count adds or updates it. Either way
 * CartResolver is notified and every row is redrawn. Images load through Volley's ImageLoader with
 * a default placeholder.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.OSupplier;
import com.quavavia.shopmanager.databinding.ViewGoodsLinearItemBinding;
import com.quavavia.shopmanager.model.SGoods;
import com.quavavia.shopmanager.observer.CartResolver;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.widget.NumModifyView;

/**
 * 供货商商品列表显示
 */
public class SupplierGoodsAdapter extends BaseAdapter<SGoods> {
    private LayoutInflater mLayoutInflater;
    /**
     * The supplier under which goods are added to or removed from the cart.
     */
    private OSupplier mSupplier;

    public SupplierGoodsAdapter(Context context, OSupplier supplier) {
        this.mContext = context;
        this.mSupplier = supplier;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public SGoods getItem(int position) {
        return mDataList == null ? null : mDataList.get(position);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGoodsLinearItemBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_goods_linear_item, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        final SGoods goods = mDataList.get(position);
        if (goods != null) {
            final ViewGoodsLinearItemBinding binding = (ViewGoodsLinearItemBinding) holder.getBinding();
            binding.goodsName.setText(goods.goods_name);
            binding.goodsSpec.setText(mContext.getString(R.string.goods_spec_lable, goods.goods_rule));
            binding.minSales.setText(mContext.getString(R.string.sale_goods_min_number_lable, goods.min_sales));
            binding.buyNum.setNumInitIsCallBack(goods.sale_number, false);
            binding.buyNum.setMinValue(goods.min_sales);
            binding.buyNum.setIsEdit(false); //(不支持手动输入)
            // Below the minimum only the add button shows: with min_sales 5 and sale_number 0 the
            // minus button and count stay hidden until the count reaches 5.
            if (goods.sale_number < goods.min_sales) {
                binding.buyNum.mSubtractView.setVisibility(View.GONE);
                binding.buyNum.mNumView.setVisibility(View.GONE);
            } else {
                binding.buyNum.mSubtractView.setVisibility(View.VISIBLE);
                binding.buyNum.mNumView.setVisibility(View.VISIBLE);
            }
            // Only sale_status 1 allows buying; any other status shows the status label in place
            // of the stepper.
            if (goods.sale_status == 1) {
                binding.status.setVisibility(View.GONE);
                binding.buyNum.setVisibility(View.VISIBLE);
            } else {
                binding.status.setVisibility(View.VISIBLE);
                binding.buyNum.setVisibility(View.GONE);
            }
            binding.buyNum.setNumberChangedListener(new NumModifyView.OnNumberChangedListener() {
                @Override
                public void onNumberChanged(View view, int number) {
                    // The new count is stored on the goods object so the next bind shows it again.
                    goods.sale_number = number;
                    // Example with min_sales 5: stepping down from 5 to 4 removes the goods from
                    // this supplier's cart and hides the minus button and count, while any count
                    // of 5 or more adds or updates the cart entry.
                    if (number < goods.min_sales) {
                        binding.buyNum.mSubtractView.setVisibility(View.GONE);
                        binding.buyNum.mNumView.setVisibility(View.GONE);
                        AppApplication.getInstance().mCart.deleteGoodsBySupplier(mSupplier, goods);
                        CartResolver.removeGoodsNotifyChange(goods);
                    } else {
                        binding.buyNum.mSubtractView.setVisibility(View.VISIBLE);
                        binding.buyNum.mNumView.setVisibility(View.VISIBLE);
                        AppApplication.getInstance().mCart.addOrModifySupplyGoods(mSupplier, goods);
                        CartResolver.editNotifyGoodsChange(goods);
                    }
                    // Redraws every row, not only the one that changed.
                    notifyDataSetChanged();
                }
            });
            // The sale price is formatted with two decimal places.
            binding.priceSell.setText(mContext.getString(R.string.sale_price, FormatUtils.getFormat
                    (goods.sale_price, FormatUtils.DecimalBitEnum.TWO)));
            // The tag is set to the image path before loading, and loadLogoImage compares against
            // it.
            binding.goodsPic.setTag(goods.goods_img);
            loadLogoImage(goods.goods_img, mContext, binding.goodsPic);
        }
    }

    /**
     * Since the tag was just set to the same path, a non-null path takes the else branch and
     * requests that path; a null path leaves the tag null and takes the first branch, requesting
     * with null. Both branches use default_img as the loading and error image.
     */
    private void loadLogoImage(String logopath, Context context, ImageView imageViewId) {
        ImageLoader loader = Volley.getImageLoader(context);
        if (imageViewId.getTag() == null || !imageViewId.getTag().toString().equals(logopath)) {
            loader.get(imageViewId.getTag() == null ? null : imageViewId.getTag().toString(),
                    ImageLoader.getImageListener(imageViewId,
                            R.mipmap.default_img, R.mipmap.default_img));
        } else {
            loader.get(logopath,
                    ImageLoader.getImageListener(imageViewId,
                            R.mipmap.default_img, R.mipmap.default_img));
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
