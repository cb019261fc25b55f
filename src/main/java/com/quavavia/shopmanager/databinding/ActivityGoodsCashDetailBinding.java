/*
 * Ties the activity_goods_cash_detail layout to a GoodsModel and a
 * GoodsCashDetailActivity.Handler. The constructor picks every view out of the inflated tree and
 * then marks everything stale. From then on, setters and change notices on the goods record only
 * OR bits into mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the lock, then reloads the goods text and image, re-points four click listeners at the
 * handler, or does both, depending on which bits were set. The static inflate and bind methods are
 * the entry points, and bind refuses a view whose tag does not name this layout.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.lib.widget.ZmEditText;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.pos.GoodsCashDetailActivity;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.utils.BindingAdapterUtils;

public class ActivityGoodsCashDetailBinding extends ViewDataBinding {

    /**
     * Passing null to mapBindings means no included sub-layouts are resolved into the bindings
     * array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Maps view ids to their slots (9 to 27) in the bindings array. Slots 0 to 8 hold the views
     * whose tags the constructor clears, and those are the only views executeBindings writes to.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llv_goods_price, 9);
        sViewsWithIds.put(R.id.goods_sale_price, 10);
        sViewsWithIds.put(R.id.goods_discount, 11);
        sViewsWithIds.put(R.id.num_view, 12);
        sViewsWithIds.put(R.id.edit_num, 13);
        sViewsWithIds.put(R.id.status_layout, 14);
        sViewsWithIds.put(R.id.act_zeng, 15);
        sViewsWithIds.put(R.id.hui_view, 16);
        sViewsWithIds.put(R.id.act_hui, 17);
        sViewsWithIds.put(R.id.hui_et, 18);
        sViewsWithIds.put(R.id.dui_view, 19);
        sViewsWithIds.put(R.id.act_dui, 20);
        sViewsWithIds.put(R.id.vip_score, 21);
        sViewsWithIds.put(R.id.dui_score_label, 22);
        sViewsWithIds.put(R.id.dui_et, 23);
        sViewsWithIds.put(R.id.total_layout, 24);
        sViewsWithIds.put(R.id.money, 25);
        sViewsWithIds.put(R.id.hui_money, 26);
        sViewsWithIds.put(R.id.cart_layout, 27);
    }
    // views
    @NonNull
    public final CheckBox actDui;
    @NonNull
    public final CheckBox actHui;
    @NonNull
    public final CheckBox actZeng;
    @NonNull
    public final Button add;
    @NonNull
    public final ImageView addNum;
    @NonNull
    public final LinearLayout cartLayout;
    @NonNull
    public final Button cashList;
    @NonNull
    public final ZmEditText duiEt;
    @NonNull
    public final TextView duiScoreLabel;
    @NonNull
    public final LinearLayout duiView;
    @NonNull
    public final ZmEditText editNum;
    @NonNull
    public final TextView goodsBarcode;
    @NonNull
    public final TextView goodsDiscount;
    @NonNull
    public final TextView goodsName;
    @NonNull
    public final TextView goodsSalePrice;
    @NonNull
    public final TextView goodsSpace;
    @NonNull
    public final ZmEditText huiEt;
    @NonNull
    public final TextView huiMoney;
    @NonNull
    public final LinearLayout huiView;
    @NonNull
    public final ImageView image;
    @NonNull
    public final LinearLayout llvGoodsPrice;
    /**
     * Slot 0, the layout's root view. Its tag is cleared like the other bound views.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView money;
    @NonNull
    public final LinearLayout numView;
    @NonNull
    public final LinearLayout statusLayout;
    @NonNull
    public final ImageView subtract;
    @NonNull
    public final LinearLayout totalLayout;
    @NonNull
    public final TextView vipScore;
    // variables
    @Nullable
    private GoodsCashDetailActivity.Handler mHandler;
    /**
     * Observed through registration slot 0, so whole-object changes on it mark bit 0x1 dirty.
     */
    @Nullable
    private GoodsModel mGoods;

    // listeners
    private OnClickListenerImpl mHandlerDoAddAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerSubtractAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlerEnterCashAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHandlerAddNumAndroidViewViewOnClickListener;

    /**
     * Starts as -1, with every bit set. Bit 0x1 marks goods, 0x2 marks handler, and 0x4 marks a
     * full invalidate. Because of the initial value, hasPendingBindings reports true even before
     * the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityGoodsCashDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable local fields. Only goods, in slot 0, is observed.
        super(bindingComponent, root, 1);
        // 28 is the size of the bindings array, covering indices 0 to 27. Views are cast from it
        // by fixed index, so the indices must match the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.actDui = (CheckBox) bindings[20];
        this.actHui = (CheckBox) bindings[17];
        this.actZeng = (CheckBox) bindings[15];
        this.add = (Button) bindings[8];
        // Clears the marker tag that mapBindings used to locate this bound view.
        this.add.setTag(null);
        this.addNum = (ImageView) bindings[6];
        this.addNum.setTag(null);
        this.cartLayout = (LinearLayout) bindings[27];
        this.cashList = (Button) bindings[7];
        this.cashList.setTag(null);
        this.duiEt = (ZmEditText) bindings[23];
        this.duiScoreLabel = (TextView) bindings[22];
        this.duiView = (LinearLayout) bindings[19];
        this.editNum = (ZmEditText) bindings[13];
        this.goodsBarcode = (TextView) bindings[3];
        this.goodsBarcode.setTag(null);
        this.goodsDiscount = (TextView) bindings[11];
        this.goodsName = (TextView) bindings[2];
        this.goodsName.setTag(null);
        this.goodsSalePrice = (TextView) bindings[10];
        this.goodsSpace = (TextView) bindings[4];
        this.goodsSpace.setTag(null);
        this.huiEt = (ZmEditText) bindings[18];
        this.huiMoney = (TextView) bindings[26];
        this.huiView = (LinearLayout) bindings[16];
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.llvGoodsPrice = (LinearLayout) bindings[9];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.money = (TextView) bindings[25];
        this.numView = (LinearLayout) bindings[12];
        this.statusLayout = (LinearLayout) bindings[14];
        this.subtract = (ImageView) bindings[5];
        this.subtract.setTag(null);
        this.totalLayout = (LinearLayout) bindings[24];
        this.vipScore = (TextView) bindings[21];
        // Attaches this binding to the root view's tag so DataBindingUtil can find it from the
        // view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every bound view and listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 instead of ORing it in. That is enough because both masks in
                // executeBindings include it: 0x4 & 0x6 = 0x4 and 0x4 & 0x5 = 0x4, so both the
                // listener block and the goods block run.
                mDirtyFlags = 0x4L;
        }
        // Only schedules a rebind. The views change later, when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 18 selects the handler and 15 selects the goods, the same ids these setters pass to
        // notifyPropertyChanged. Any other id returns false, which tells the caller this layout
        // has no such variable.
        boolean variableSet = true;
        if (18 == variableId) {
            // The cast throws ClassCastException if the object passed is not a Handler.
            setHandler((GoodsCashDetailActivity.Handler) variable);
        }
        else if (15 == variableId) {
            setGoods((GoodsModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Unlike setGoods, this registers no observer, so the listeners change only when this setter
     * is called again.
     */
    public void setHandler(@Nullable GoodsCashDetailActivity.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Nullable
    public GoodsCashDetailActivity.Handler getHandler() {
        return mHandler;
    }
    public void setGoods(@Nullable GoodsModel Goods) {
        // GoodsModel is an Observable here. Registering it in slot 0 replaces any earlier
        // registration there, so only the current goods can trigger onChangeGoods.
        updateRegistration(0, Goods);
        this.mGoods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Nullable
    public GoodsModel getGoods() {
        return mGoods;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGoods((GoodsModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGoods(GoodsModel Goods, int fieldId) {
        // Field id 0 is the library's "all properties" id, sent by a whole-object notifyChange.
        // Notices about any single property return false and do not refresh the views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setter that runs while binding is in
        // progress sets fresh bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goodsGoodsRule = null;
        java.lang.String goodsBarCode = null;
        java.lang.String stringFormatGoodsSpaceAndroidStringGoodsSpecLableGoodsGoodsRule = null;
        java.lang.String goodsGoodsPic = null;
        com.quavavia.shopmanager.activity.pos.GoodsCashDetailActivity.Handler handler = mHandler;
        com.quavavia.shopmanager.model.GoodsModel goods = mGoods;
        java.lang.String stringFormatGoodsBarcodeAndroidStringGoodsDetailsBarcodeGoodsBarCode = null;
        java.lang.String goodsGoodsName = null;
        View.OnClickListener handlerDoAddAndroidViewViewOnClickListener = null;
        View.OnClickListener handlerSubtractAndroidViewViewOnClickListener = null;
        View.OnClickListener handlerEnterCashAndroidViewViewOnClickListener = null;
        View.OnClickListener handlerAddNumAndroidViewViewOnClickListener = null;

        // The mask 0x6 is the handler bit plus the full-invalidate bit.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null handler the four listener locals stay null, so the block at 298
                // removes the click listeners from the views.
                if (handler != null) {
                    // reuse the cached listener objects, pointing them at the current handler
                    handlerDoAddAndroidViewViewOnClickListener = (((mHandlerDoAddAndroidViewViewOnClickListener == null) ? (mHandlerDoAddAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerDoAddAndroidViewViewOnClickListener).setValue(handler));
                    handlerSubtractAndroidViewViewOnClickListener = (((mHandlerSubtractAndroidViewViewOnClickListener == null) ? (mHandlerSubtractAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerSubtractAndroidViewViewOnClickListener).setValue(handler));
                    handlerEnterCashAndroidViewViewOnClickListener = (((mHandlerEnterCashAndroidViewViewOnClickListener == null) ? (mHandlerEnterCashAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlerEnterCashAndroidViewViewOnClickListener).setValue(handler));
                    handlerAddNumAndroidViewViewOnClickListener = (((mHandlerAddNumAndroidViewViewOnClickListener == null) ? (mHandlerAddNumAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHandlerAddNumAndroidViewViewOnClickListener).setValue(handler));
                }
        }

        // The mask 0x5 is the goods bit plus the full-invalidate bit. With a null goods the four
        // fields stay null, but both format calls still run.
        if ((dirtyFlags & 0x5L) != 0) {

                if (goods != null) {
                    // read goods.goods_rule
                    goodsGoodsRule = goods.goods_rule;
                    // read goods.bar_code
                    goodsBarCode = goods.bar_code;
                    // read goods.goods_pic
                    goodsGoodsPic = goods.goods_pic;
                    // read goods.goods_name
                    goodsGoodsName = goods.goods_name;
                }


                // format @string/goods_spec_lable with goods.goods_rule
                stringFormatGoodsSpaceAndroidStringGoodsSpecLableGoodsGoodsRule = String.format(goodsSpace.getResources().getString(R.string.goods_spec_lable), goodsGoodsRule);
                // format @string/goods_details_barcode with goods.bar_code
                stringFormatGoodsBarcodeAndroidStringGoodsDetailsBarcodeGoodsBarCode = String.format(goodsBarcode.getResources().getString(R.string.goods_details_barcode), goodsBarCode);
        }
        // The add button goes to doAdd, addNum to addNum, cashList to enterCash, and subtract to
        // subtract.
        if ((dirtyFlags & 0x6L) != 0) {

            this.add.setOnClickListener(handlerDoAddAndroidViewViewOnClickListener);
            this.addNum.setOnClickListener(handlerAddNumAndroidViewViewOnClickListener);
            this.cashList.setOnClickListener(handlerEnterCashAndroidViewViewOnClickListener);
            this.subtract.setOnClickListener(handlerSubtractAndroidViewViewOnClickListener);
        }
        // Sets the name, barcode and spec texts, and passes the picture value to the shared image
        // helper.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.goodsBarcode, stringFormatGoodsBarcodeAndroidStringGoodsDetailsBarcodeGoodsBarCode);
            TextViewBindingAdapter.setText(this.goodsName, goodsGoodsName);
            TextViewBindingAdapter.setText(this.goodsSpace, stringFormatGoodsSpaceAndroidStringGoodsSpecLableGoodsGoodsRule);
            BindingAdapterUtils.loadGoodsDetailImage(this.image, goodsGoodsPic);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler that clicks are forwarded to. It is replaced on each rebind through
         * setValue.
         */
        private GoodsCashDetailActivity.Handler value;
        /**
         * Returns null for a null handler, so the caller stores null as the view's listener and
         * does not keep one that would dereference null on click.
         */
        public OnClickListenerImpl setValue(GoodsCashDetailActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the handler's doAdd.
            this.value.doAdd(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but forwards clicks to the handler's subtract.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private GoodsCashDetailActivity.Handler value;
        public OnClickListenerImpl1 setValue(GoodsCashDetailActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.subtract(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but forwards clicks to the handler's enterCash.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private GoodsCashDetailActivity.Handler value;
        public OnClickListenerImpl2 setValue(GoodsCashDetailActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.enterCash(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but forwards clicks to the handler's addNum.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private GoodsCashDetailActivity.Handler value;
        public OnClickListenerImpl3 setValue(GoodsCashDetailActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.addNum(arg0); 
        }
    }

    @NonNull
    public static ActivityGoodsCashDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGoodsCashDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityGoodsCashDetailBinding)DataBindingUtil.<ActivityGoodsCashDetailBinding>inflate(inflater, R.layout.activity_goods_cash_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityGoodsCashDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGoodsCashDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_goods_cash_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityGoodsCashDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGoodsCashDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root view carries this tag. Any other view, such as one from a different
        // layout, makes this throw instead of producing a binding with wrongly cast views.
        if (!"layout/activity_goods_cash_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGoodsCashDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): goods
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
