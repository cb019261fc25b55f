/*
 * Binds the purchase goods detail screen to an SGoods record and a THandler. The constructor
 * collects the layout's views. setGoods and setHandler record which input changed as dirty bits
 * and request a rebind, and executeBindings later applies only the parts whose bits are set. Goods
 * fields are formatted into localized label strings for the text views, and the goods' sale status
 * decides whether the quantity editor or the status text is shown. The current goods object is
 * also registered as an observable, so a whole-object change notification from it marks the goods
 * bit dirty without another setGoods call. The dirty bit field, guarded by the object lock, is the
 * state all these methods share.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.lib.widget.XViewPager;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.purchase.BaseSGoodsDetailActivity;
import com.quavavia.shopmanager.model.SGoods;
import com.quavavia.shopmanager.widget.NumModifyView;

public class ActivityBaseSgoodsDetailBinding extends ViewDataBinding    {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 12 to 17 hold views that have ids but no binding expressions. Slots 0 to 11 come
        // from the views tagged for binding.
        sViewsWithIds.put(R.id.rlv_header, 12);
        sViewsWithIds.put(R.id.titlebar_center_tv, 13);
        sViewsWithIds.put(R.id.image_layout, 14);
        sViewsWithIds.put(R.id.cycle_image, 15);
        sViewsWithIds.put(R.id.point_group, 16);
        sViewsWithIds.put(R.id.lable, 17);
    }
    // views
    @NonNull
    public final TextView barcode;
    @NonNull
    public final TextView brandName;
    @NonNull
    public final NumModifyView buyNum;
    @NonNull
    public final XViewPager cycleImage;
    @NonNull
    public final TextView goodsName;
    @NonNull
    public final TextView goodsSalePrice;
    @NonNull
    public final RelativeLayout imageLayout;
    @NonNull
    public final TextView lable;
    @NonNull
    public final TextView minSales;
    @NonNull
    public final TextView point;
    @NonNull
    public final LinearLayout pointGroup;
    @NonNull
    public final RelativeLayout rlvHeader;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView rule;
    @NonNull
    public final TextView status;
    @NonNull
    public final TextView titlebarCenterTv;
    @NonNull
    public final ImageView titlebarLeftIv;
    @NonNull
    public final TextView wholeRatio;
    // variables
    @Nullable
    private BaseSGoodsDetailActivity.THandler mHandler;
    /**
     * The goods shown on screen. executeBindings reads it once per rebind, and it is also the
     * object registered in observable slot 0.
     */
    @Nullable
    private SGoods mGoods;
    // listeners
    private OnClickListenerImpl exitClickListener;

    public ActivityBaseSgoodsDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observable slot, which setGoods fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // Eighteen slots, indices 0 to 17, hold the twelve tagged views plus the six listed ids.
        // Each cast below depends on the layout placing that view type at that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.barcode = (TextView) bindings[7];
        // Each tagged view's binding tag is cleared once the view has been collected.
        this.barcode.setTag(null);
        this.brandName = (TextView) bindings[8];
        this.brandName.setTag(null);
        this.buyNum = (NumModifyView) bindings[5];
        this.buyNum.setTag(null);
        this.cycleImage = (XViewPager) bindings[15];
        this.goodsName = (TextView) bindings[2];
        this.goodsName.setTag(null);
        this.goodsSalePrice = (TextView) bindings[4];
        this.goodsSalePrice.setTag(null);
        this.imageLayout = (RelativeLayout) bindings[14];
        this.lable = (TextView) bindings[17];
        this.minSales = (TextView) bindings[3];
        this.minSales.setTag(null);
        this.point = (TextView) bindings[10];
        this.point.setTag(null);
        this.pointGroup = (LinearLayout) bindings[16];
        this.rlvHeader = (RelativeLayout) bindings[12];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.rule = (TextView) bindings[9];
        this.rule.setTag(null);
        this.status = (TextView) bindings[6];
        this.status.setTag(null);
        this.titlebarCenterTv = (TextView) bindings[13];
        this.titlebarLeftIv = (ImageView) bindings[1];
        this.titlebarLeftIv.setTag(null);
        this.wholeRatio = (TextView) bindings[11];
        this.wholeRatio.setTag(null);
        setRootTag(root);
        // Called after every view field is assigned, so the first rebind finds them all in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all-views bit. executeBindings tests with masks 0x5 and 0x6, and both
                // contain 0x4, so a full invalidation refreshes the texts, the visibilities and
                // the exit listener together.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-views bit the constructor leaves
            // until the first rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 routes to the handler and 15 to the goods. Any other id returns false, meaning this
        // binding holds no such variable.
        if (18 == variableId) {
            setHandler((BaseSGoodsDetailActivity.THandler) variable);
        }
        else if (15 == variableId) {
            setGoods((SGoods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable BaseSGoodsDetailActivity.THandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 falls only inside the 0x6 mask, so a handler change reattaches the exit
            // listener without reformatting any goods text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Nullable
    public BaseSGoodsDetailActivity.THandler getHandler() {
        return mHandler;
    }

    /**
     * Accepts null; the goods fields then stay at their null or 0 defaults in executeBindings.
     */
    public void setGoods(@Nullable SGoods Goods) {
        // Registers the new goods in observable slot 0, the slot onFieldChange listens on. This
        // call comes before the field is assigned.
        updateRegistration(0, Goods);
        this.mGoods = Goods;
        synchronized(this) {
            // Bit 0x1 falls only inside the 0x5 mask, so a new goods object refreshes the texts
            // and visibilities but leaves the exit listener alone. For example, setGoods followed
            // by setHandler before a rebind gives flags 0x3, which passes both masks.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Nullable
    public SGoods getGoods() {
        return mGoods;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the slot filled by setGoods, so change notifications from the
        // current goods arrive here. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeGoods((SGoods) object, fieldId);
        }
        return false;
    }
    /**
     * Only the "all properties changed" id marks the goods dirty.
     */
    private boolean onChangeGoods(SGoods Goods, int fieldId) {
        // 0 is the "all properties changed" id
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class a rebind is needed. A notification for any
            // single property id returns false and leaves the views unchanged.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags in one locked step, so a setter running during this
            // rebind keeps its bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String goodsBarCode = null;
        java.lang.String goodsRule = null;
        java.lang.String priceSellGoods = null;
        BaseSGoodsDetailActivity.THandler handler = mHandler;
        // The locals start at null or 0. When goods is null they keep these defaults and are still
        // passed to the formatting calls below.
        int goodsWholeRatio = 0;
        SGoods goods = mGoods;
        int goodsMinSales = 0;
        android.view.View.OnClickListener handlerExitAndroidViewViewOnClickListener = null;
        java.lang.String goodsRuleAndroidStringGoodsSpecLableGoodsRule = null;
        java.lang.String goodsUnit = null;
        java.lang.String goodsBrandName = null;
        java.lang.String goodsUnitAndroidStringGoodsPointLableGoodsUnit = null;
        java.lang.String goodsBrandNameAndroidStringBrandNameLableGoodsBrandName = null;
        java.lang.String goodsWholeRatioAndroidStringWholeRatioLableGoodsWholeRatio = null;
        java.lang.String goodsMinSalesAndroidStringSaleGoodsMinNumberLableGoodsMinSales = null;
        java.lang.String priceSellGoodsAndroidStringSalePricePriceSellGoods = null;
        java.lang.String goodsBarCodeAndroidStringGoodsDetailsBarcodeGoodsBarCode = null;
        java.lang.String goodsName = null;
        int goodsSaleStatus = 0;
        int goodsSaleStatusInt1buyNumAndroidViewViewVISIBLEbuyNumAndroidViewViewGONE = 0;
        int goodsSaleStatusInt1statusAndroidViewViewGONEstatusAndroidViewViewVISIBLE = 0;

        // Only the handler bit or the all-views bit rebuilds the exit listener.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null handler leaves the listener local null, which clears the click listener
                // on the back icon.
                if (handler != null) {
                    // read handler::exit
                    handlerExitAndroidViewViewOnClickListener = (((exitClickListener == null) ? (exitClickListener = new OnClickListenerImpl()) : exitClickListener).setValue(handler));
                }
        }
        // The goods bit or the all-views bit reads every goods field once. Each label is then
        // built by loading a string resource through the target view's resources and formatting it
        // with the matching field. whole_ratio and min_sales are passed as ints, and the rest as
        // strings.
        if ((dirtyFlags & 0x5L) != 0) {

                if (goods != null) {
                    // read goods.goods_rule
                    goodsRule = goods.goods_rule;
                    // read goods.bar_code
                    goodsBarCode = goods.bar_code;
                    // read goods.sale_status
                    goodsSaleStatus = goods.sale_status;
                    // read goods.brand_name
                    goodsBrandName = goods.brand_name;
                    // read goods.goods_unit
                    goodsUnit = goods.goods_unit;
                    // read goods.whole_ratio
                    goodsWholeRatio = goods.whole_ratio;
                    // read goods.goods_name
                    goodsName = goods.goods_name;
                    // read goods.min_sales
                    goodsMinSales = goods.min_sales;
                }

                // read SGoods.getPriceSell(goods)
                priceSellGoods = SGoods.getPriceSell(goods);

            // read String.format(@string/goods_spec_lable, goods.goods_rule)
            goodsRuleAndroidStringGoodsSpecLableGoodsRule = java.lang.String.format(rule.getResources().getString(R.string.goods_spec_lable), goodsRule);
            // read String.format(@string/goods_details_barcode, goods.bar_code)
            goodsBarCodeAndroidStringGoodsDetailsBarcodeGoodsBarCode = java.lang.String.format(barcode.getResources().getString(R.string.goods_details_barcode), goodsBarCode);

                // read (goods.sale_status == 1)
                boolean goodsSaleStatusInt1 = (goodsSaleStatus == 1);
            // read String.format(@string/brand_name_lable, goods.brand_name)
            goodsBrandNameAndroidStringBrandNameLableGoodsBrandName = java.lang.String.format(brandName.getResources().getString(R.string.brand_name_lable), goodsBrandName);
            // read String.format(@string/goods_point_lable, goods.goods_unit)
            goodsUnitAndroidStringGoodsPointLableGoodsUnit = java.lang.String.format(point.getResources().getString(R.string.goods_point_lable), goodsUnit);
            // read String.format(@string/whole_ratio_lable, goods.whole_ratio)
            goodsWholeRatioAndroidStringWholeRatioLableGoodsWholeRatio = java.lang.String.format(wholeRatio.getResources().getString(R.string.whole_ratio_lable), goodsWholeRatio);
            // read String.format(@string/sale_goods_min_number_lable, goods.min_sales)
            goodsMinSalesAndroidStringSaleGoodsMinNumberLableGoodsMinSales = java.lang.String.format(minSales.getResources().getString(R.string.sale_goods_min_number_lable), goodsMinSales);
            // read String.format(@string/sale_price, SGoods.getPriceSell(goods))
            priceSellGoodsAndroidStringSalePricePriceSellGoods = java.lang.String.format(goodsSalePrice.getResources().getString(R.string.sale_price), priceSellGoods);
            // This nested test repeats the outer mask, so it always holds here. It ORs branch bits
            // into the local copy only: sale_status 1 adds 0x10 and 0x40, and any other value adds
            // 0x8 and 0x20.
            if((dirtyFlags & 0x5L) != 0) {
                if(goodsSaleStatusInt1) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // read (goodsSaleStatusInt1) ? android.view.View.GONE : android.view.View.VISIBLE
                goodsSaleStatusInt1statusAndroidViewViewGONEstatusAndroidViewViewVISIBLE = ((goodsSaleStatusInt1) ? android.view.View.GONE : android.view.View.VISIBLE);
                // read (goodsSaleStatusInt1) ? android.view.View.VISIBLE : android.view.View.GONE
                goodsSaleStatusInt1buyNumAndroidViewViewVISIBLEbuyNumAndroidViewViewGONE = ((goodsSaleStatusInt1) ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        // The texts and both visibilities are written only under the goods mask, so a handler-only
        // change (flags 0x2) skips this block. A goods with sale_status 1 shows buyNum and hides
        // status, while sale_status 0 or a null goods hides buyNum and shows status.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.barcode, goodsBarCodeAndroidStringGoodsDetailsBarcodeGoodsBarCode);
            TextViewBindingAdapter.setText(this.brandName, goodsBrandNameAndroidStringBrandNameLableGoodsBrandName);
            this.buyNum.setVisibility(goodsSaleStatusInt1buyNumAndroidViewViewVISIBLEbuyNumAndroidViewViewGONE);
            TextViewBindingAdapter.setText(this.goodsName, goodsName);
            TextViewBindingAdapter.setText(this.goodsSalePrice, priceSellGoodsAndroidStringSalePricePriceSellGoods);
            TextViewBindingAdapter.setText(this.minSales, goodsMinSalesAndroidStringSaleGoodsMinNumberLableGoodsMinSales);
            TextViewBindingAdapter.setText(this.point, goodsUnitAndroidStringGoodsPointLableGoodsUnit);
            TextViewBindingAdapter.setText(this.rule, goodsRuleAndroidStringGoodsSpecLableGoodsRule);
            this.status.setVisibility(goodsSaleStatusInt1statusAndroidViewViewGONEstatusAndroidViewViewVISIBLE);
            TextViewBindingAdapter.setText(this.wholeRatio, goodsWholeRatioAndroidStringWholeRatioLableGoodsWholeRatio);
        }
        // The back icon's listener is written only under the handler mask, so a goods-only change
        // (flags 0x1) leaves it untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titlebarLeftIv.setOnClickListener(handlerExitAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private BaseSGoodsDetailActivity.THandler value;
        /**
         * Reused across rebinds; only the stored handler changes.
         */
        public OnClickListenerImpl setValue(BaseSGoodsDetailActivity.THandler value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener, which removes the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click on the back icon to the handler's exit method.
            this.value.exit(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goods
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
        flags 3-6 (0x8L-0x40L): branches of goods.sale_status == 1
    flag mapping end*/
    @NonNull
    public static ActivityBaseSgoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using DataBindingUtil's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBaseSgoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_base_sgoods_detail and returns its binding.
        // attachToRoot decides whether the inflated tree is added to root.
        return (ActivityBaseSgoodsDetailBinding)DataBindingUtil.<ActivityBaseSgoodsDetailBinding>inflate(inflater, com.quavavia.shopmanager.R.layout.activity_base_sgoods_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBaseSgoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBaseSgoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then builds the binding through the tag
        // check in bind.
        return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.activity_base_sgoods_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBaseSgoodsDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBaseSgoodsDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. Any other view fails here, before the
        // constructor casts the eighteen binding slots.
        if (!"layout/activity_base_sgoods_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBaseSgoodsDetailBinding(bindingComponent, view);
    }
}
