/*
 * Shows one Goods record on the goods-link layout and sends three button clicks to a handler
 * object. setGoods and setHandler store their value, set a dirty bit and request a rebind.
 * executeBindings then reads the mask, recomputes only the texts, image and listeners whose inputs
 * changed, and pushes them into the views. The Goods object is registered as an observable in slot
 * 0, so its whole-object change notification marks the goods bit dirty and causes the same
 * recomputation. Bits 0x1, 0x2 and 0x4 mean goods, handler and full rebind. Bits 0x8 and 0x10 are
 * set only inside executeBindings to choose the sale-price branch.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.lib.widget.ZmEditText;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.goods.GoodsLinkActivity;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.utils.BindingAdapterUtils;

public class ActivityGoodsLinkBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids here have no binding expression. The root and slots 1 to 9 are found by their tags,
        // so this table only fills slots 10 to 15.
        sViewsWithIds.put(R.id.goods_type, 10);
        sViewsWithIds.put(R.id.llv_goods_price, 11);
        sViewsWithIds.put(R.id.goods_price, 12);
        sViewsWithIds.put(R.id.llv_set_num, 13);
        sViewsWithIds.put(R.id.goods_num_lable, 14);
        sViewsWithIds.put(R.id.goods_num, 15);
    }

    @NonNull
    public final Button confirm;
    @NonNull
    public final TextView goodsBarcode;
    @NonNull
    public final TextView goodsDiscount;
    @NonNull
    public final TextView goodsName;
    @NonNull
    public final ZmEditText goodsNum;
    @NonNull
    public final TextView goodsNumLable;
    @NonNull
    public final TextView goodsPoint;
    @NonNull
    public final TextView goodsPrice;
    @NonNull
    public final TextView goodsSalePrice;
    @NonNull
    public final TextView goodsType;
    @NonNull
    public final LinearLayout llvGoodsPrice;
    @NonNull
    public final RelativeLayout llvSetNum;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView7;
    @NonNull
    private final ImageView mboundView8;
    /**
     * The three listener fields are created once and then pointed at each new handler.
     */
    private OnClickListenerImpl2 mAddNumListener;
    @Nullable
    private Goods mGoods;
    @Nullable
    private GoodsLinkActivity.Handler mHandler;
    private OnClickListenerImpl1 mLinkGoodsListener;
    private OnClickListenerImpl mMinusNumListener;
    /**
     * Bits 0x1, 0x2 and 0x4 track goods, handler and full rebind. The -1 is overwritten by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityGoodsLinkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, which setGoods fills through updateRegistration(0,
        // ...).
        super(bindingComponent, root, 1);
        // 16 slots cover indexes 0 to 15. Views that get no setTag(null) below were found through
        // sViewsWithIds and have no binding tag to clear.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.confirm = (Button) bindings[9];
        this.confirm.setTag(null);
        this.goodsBarcode = (TextView) bindings[3];
        this.goodsBarcode.setTag(null);
        this.goodsDiscount = (TextView) bindings[6];
        this.goodsDiscount.setTag(null);
        this.goodsName = (TextView) bindings[2];
        this.goodsName.setTag(null);
        this.goodsNum = (ZmEditText) bindings[15];
        this.goodsNumLable = (TextView) bindings[14];
        this.goodsPoint = (TextView) bindings[4];
        this.goodsPoint.setTag(null);
        this.goodsPrice = (TextView) bindings[12];
        this.goodsSalePrice = (TextView) bindings[5];
        this.goodsSalePrice.setTag(null);
        this.goodsType = (TextView) bindings[10];
        this.llvGoodsPrice = (LinearLayout) bindings[11];
        this.llvSetNum = (RelativeLayout) bindings[13];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both the 0x5 and 0x6 tests of executeBindings, so a full
            // invalidation rebuilds the texts, the image and the listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 18 selects the handler and 15 the goods; any other id returns false.
        if (18 == variableId) {
            setHandler((GoodsLinkActivity.Handler) variable);
        } else if (15 == variableId) {
            setGoods((Goods) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable GoodsLinkActivity.Handler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Nullable
    public GoodsLinkActivity.Handler getHandler() {
        return mHandler;
    }

    public void setGoods(@Nullable Goods Goods) {
        // Registering first moves change observation from the previous Goods to this one, or stops
        // it when the argument is null.
        updateRegistration(0, Goods);
        this.mGoods = Goods;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Nullable
    public Goods getGoods() {
        return mGoods;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is in use; it holds the Goods registered by setGoods.
        switch (localFieldId) {
            case 0 :
                return onChangeGoods((Goods) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGoods(Goods goodsObj, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class a rebind is needed. A change reported for one
            // specific field returns false, so no rebind is requested for it.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock lets a setter called during binding set fresh
            // bits for another pass instead of losing them.
            mDirtyFlags = 0;
        }
        // Each field is read once, so the whole pass uses one consistent goods and handler pair.
        final Goods goodsObj = mGoods;
        GoodsLinkActivity.Handler handler = mHandler;
        View.OnClickListener handlerMinusNumAndroidViewViewOnClickListener = null;
        View.OnClickListener handlerLinkGoodsAndroidViewViewOnClickListener = null;
        View.OnClickListener handlerAddNumAndroidViewViewOnClickListener = null;
        String goodsObjBarCode = null;
        String goodsObjGoodsUnit = null;
        String goodsObjGoodsPic = null;
        String goodsObjGoodsName = null;
        int goodsObjActivityType = 0;
        boolean goodsObjActivityTypeInt1 = false;
        String goodsObjPriceSell = null;
        String goodsObjPriceDiscount = null;
        String goodsBarcodeAndroidStringGoodsDetailsBarcodeGoodsObjBarCode = null;
        String goodsPointAndroidStringGoodsDetailsPointGoodsObjGoodsUnit = null;
        String goodsDiscountAndroidStringSalePriceGoodsObjPriceSell = null;
        String goodsSalePriceAndroidStringSalePriceGoodsObjPriceSell = null;
        String goodsSalePriceText = null;

        // Example: after setHandler alone the mask is 0x2. 0x2 & 0x6 is nonzero, so the listeners
        // are rebuilt, while 0x2 & 0x5 is zero, so no text or image is touched.
        if ((dirtyFlags & 0x6L) != 0) {
            if (handler != null) {
                if (mMinusNumListener == null) {
                    mMinusNumListener = new OnClickListenerImpl();
                }
                mMinusNumListener.setValue(handler);
                handlerMinusNumAndroidViewViewOnClickListener = mMinusNumListener;
                if (mLinkGoodsListener == null) {
                    mLinkGoodsListener = new OnClickListenerImpl1();
                }
                mLinkGoodsListener.setValue(handler);
                handlerLinkGoodsAndroidViewViewOnClickListener = mLinkGoodsListener;
                if (mAddNumListener == null) {
                    mAddNumListener = new OnClickListenerImpl2();
                }
                mAddNumListener.setValue(handler);
                handlerAddNumAndroidViewViewOnClickListener = mAddNumListener;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // With null goods these locals keep null and 0, so activity type 0 sends the text
            // through the sale-price branch below.
            if (goodsObj != null) {
                goodsObjBarCode = goodsObj.bar_code;
                goodsObjGoodsUnit = goodsObj.goods_unit;
                goodsObjGoodsPic = goodsObj.goods_pic;
                goodsObjActivityType = goodsObj.activity_type;
                goodsObjGoodsName = goodsObj.goods_name;
            }
            // Called even when goodsObj is null; the reference is passed on unchanged.
            goodsObjPriceSell = Goods.getPriceSell(goodsObj);
            goodsBarcodeAndroidStringGoodsDetailsBarcodeGoodsObjBarCode = String.format(goodsBarcode.getResources().getString(R.string.goods_details_barcode), goodsObjBarCode);
            goodsPointAndroidStringGoodsDetailsPointGoodsObjGoodsUnit = String.format(goodsPoint.getResources().getString(R.string.goods_details_point), goodsObjGoodsUnit);
            // Only activity type 1 picks the discount price. For example, type 2 sets bit 0x8 and
            // shows the formatted sale price.
            goodsObjActivityTypeInt1 = goodsObjActivityType == 1;
            goodsDiscountAndroidStringSalePriceGoodsObjPriceSell = String.format(goodsDiscount.getResources().getString(R.string.sale_price), goodsObjPriceSell);
            // activity type 1 shows the discount price, otherwise the formatted sale price
            if (goodsObjActivityTypeInt1) {
                // These bits only live in this pass. They make the next two blocks compute just
                // the string the chosen branch needs.
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only reached for type 1, so in the other branch the discount string stays null.
            goodsObjPriceDiscount = Goods.getPriceDiscount(goodsObj);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            goodsSalePriceAndroidStringSalePriceGoodsObjPriceSell = String.format(goodsSalePrice.getResources().getString(R.string.sale_price), goodsObjPriceSell);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: activity_type 1 shows the discount value as returned, with no sale_price
            // formatting. Any other type shows getPriceSell's result formatted with sale_price.
            goodsSalePriceText = goodsObjActivityTypeInt1 ? goodsObjPriceDiscount : goodsSalePriceAndroidStringSalePriceGoodsObjPriceSell;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // A null handler passes null listeners, which clears clicks on the confirm button and
            // on both image buttons.
            this.confirm.setOnClickListener(handlerLinkGoodsAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(handlerMinusNumAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(handlerAddNumAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.goodsBarcode, goodsBarcodeAndroidStringGoodsDetailsBarcodeGoodsObjBarCode);
            // goodsDiscount always shows the formatted sell price, whatever the activity type.
            TextViewBindingAdapter.setText(this.goodsDiscount, goodsDiscountAndroidStringSalePriceGoodsObjPriceSell);
            TextViewBindingAdapter.setText(this.goodsName, goodsObjGoodsName);
            TextViewBindingAdapter.setText(this.goodsPoint, goodsPointAndroidStringGoodsDetailsPointGoodsObjGoodsUnit);
            TextViewBindingAdapter.setText(this.goodsSalePrice, goodsSalePriceText);
            // The goods_pic string, which may be null, is passed to BindingAdapterUtils to load
            // into the image view at slot 1.
            BindingAdapterUtils.loadImage(this.mboundView1, goodsObjGoodsPic);
        }
    }
    @NonNull
    public static ActivityGoodsLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGoodsLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityGoodsLinkBinding)DataBindingUtil.inflate(inflater, R.layout.activity_goods_link, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityGoodsLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGoodsLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_goods_link, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityGoodsLinkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGoodsLinkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root whose tag matches this layout's marker can be bound; any other view throws
        // at once.
        if (!"layout/activity_goods_link_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGoodsLinkBinding(bindingComponent, view);
    }
    /**
     * Attached to the image view at slot 8; forwards clicks to the handler's addNum.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private GoodsLinkActivity.Handler value;
        public OnClickListenerImpl2 setValue(GoodsLinkActivity.Handler value) {
            this.value = value;
            // Returns null for a null handler. executeBindings ignores this return value and only
            // calls it with a non-null handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.addNum(arg0); 
        }
    }
    /**
     * Attached to the confirm button; forwards clicks to the handler's linkGoods.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private GoodsLinkActivity.Handler value;
        public OnClickListenerImpl1 setValue(GoodsLinkActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.linkGoods(arg0); 
        }
    }
    /**
     * Attached to the image view at slot 7; forwards clicks to the handler's minusNum.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private GoodsLinkActivity.Handler value;
        public OnClickListenerImpl setValue(GoodsLinkActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.minusNum(arg0); 
        }
    }
}
