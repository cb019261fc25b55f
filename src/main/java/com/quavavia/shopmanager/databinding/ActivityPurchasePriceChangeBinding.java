/*
 * Binds the purchase-price-change screen to an SGoods record and a
 * PurchasePriceChangeActivity.Handler. Each setter ORs one bit into mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object lock and refreshes
 * only the affected views. Goods bits drive the label texts, the editable price field and the
 * image; handler bits drive the confirm button's click listener. The goods object is also
 * registered for change notifications, so a whole-object change inside it sets the same bit as
 * replacing it. Instances come from the static inflate and bind factories, which check the root
 * view's tag before constructing.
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
import com.quavavia.shopmanager.activity.warehouse.PurchasePriceChangeActivity;
import com.quavavia.shopmanager.model.SGoods;

public class ActivityPurchasePriceChangeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views with an id but no bound expression get slots after the tagged ones. Slots 0 to 8
        // are found by their binding tags, so goods_type lands in slot 9, llv_goods_price in 10
        // and goods_price in 11.
        sViewsWithIds.put(R.id.goods_type, 9);
        sViewsWithIds.put(R.id.llv_goods_price, 10);
        sViewsWithIds.put(R.id.goods_price, 11);
    }

    @NonNull
    public final TextView coastPrice;
    @NonNull
    public final Button confirm;
    @NonNull
    public final TextView goodsBarcode;
    @NonNull
    public final TextView goodsName;
    @NonNull
    public final TextView goodsPrice;
    @NonNull
    public final ZmEditText goodsPriceEt;
    @NonNull
    public final TextView goodsRule;
    @NonNull
    public final TextView goodsType;
    @NonNull
    public final LinearLayout llvGoodsPrice;
    @Nullable
    private SGoods mGoods;
    @Nullable
    private PurchasePriceChangeActivity.Handler mHandler;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    private OnClickListenerImpl mHandlerModifyAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1;
    @NonNull
    public final TextView supplierName;

    public ActivityPurchasePriceChangeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots this binding tracks; goods uses slot 0.
        super(bindingComponent, root, 1);
        // mapBindings walks the view tree and fills a 12-entry array. Tagged views go in by their
        // tag index and id-listed views by sViewsWithIds. A null view for any slot would fail at
        // the setTag calls below.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.coastPrice = (TextView) bindings[6];
        // The tag only served to find this view's slot, so it is cleared once the reference is
        // stored.
        this.coastPrice.setTag(null);
        this.confirm = (Button) bindings[8];
        this.confirm.setTag(null);
        this.goodsBarcode = (TextView) bindings[3];
        this.goodsBarcode.setTag(null);
        this.goodsName = (TextView) bindings[2];
        this.goodsName.setTag(null);
        // Views filled from the id map carry no binding tag, so their tags are left as they are.
        this.goodsPrice = (TextView) bindings[11];
        this.goodsPriceEt = (ZmEditText) bindings[7];
        this.goodsPriceEt.setTag(null);
        this.goodsRule = (TextView) bindings[4];
        this.goodsRule.setTag(null);
        this.goodsType = (TextView) bindings[9];
        this.llvGoodsPrice = (LinearLayout) bindings[10];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.supplierName = (TextView) bindings[5];
        this.supplierName.setTag(null);
        setRootTag(root);
        // Marking everything dirty here makes the first executeBindings fill every view, even
        // before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the all-bit. executeBindings tests the masks 0x5 and 0x6, and 0x4 & 0x5 = 0x4
            // and 0x4 & 0x6 = 0x4 are both non-zero, so this alone reruns the goods and handler
            // branches.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit, from a setter, a field change or invalidateAll, is still waiting
            // for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 18 is the handler and 15 the goods, matching the ids passed to
        // notifyPropertyChanged below. Any other id returns false to show that nothing was bound.
        if (18 == variableId) {
            setHandler((PurchasePriceChangeActivity.Handler) variable);
        } else if (15 == variableId) {
            setGoods((SGoods) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable PurchasePriceChangeActivity.Handler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // The handler is not registered for notifications, so only a new call to this setter
            // refreshes the confirm listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Nullable
    public PurchasePriceChangeActivity.Handler getHandler() {
        return mHandler;
    }

    public void setGoods(@Nullable SGoods Goods) {
        // Moves the change listener from the previous goods to this one, so later notifications
        // from this object reach onFieldChange with local id 0.
        updateRegistration(0, Goods);
        this.mGoods = Goods;
        synchronized (this) {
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
        // Only slot 0, goods, is registered, so every other local id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeGoods((SGoods) object, fieldId);
        }
        return false;
    }

    private boolean onChangeGoods(SGoods Goods, int fieldId) {
        // Only a whole-object notification (field id 0) marks goods dirty. Notifications for
        // single properties return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits under the lock means a setter that runs during binding sets
        // fresh bits for the next pass, and none are lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidStringGoodsSpecLableGoodsGoodsRule = null;
        java.lang.String androidStringPriceStringUtilsFormatDoubleOrIntStringGoodsCostPrice = null;
        java.lang.String goodsGetPriceSellGoods = null;
        double goodsCostPrice = 0.0;
        java.lang.String goodsGoodsRule = null;
        java.lang.String goodsBarCode = null;
        java.lang.String androidStringGoodsDetailsBarcodeGoodsBarCode = null;
        java.lang.String androidStringGoodsSupplierLableSGoodsGetSupplierNameGoods = null;
        java.lang.String sGoodsGetSupplierNameGoods = null;
        java.lang.String stringUtilsFormatDoubleOrIntStringGoodsCostPrice = null;
        com.quavavia.shopmanager.activity.warehouse.PurchasePriceChangeActivity.Handler handler = mHandler;
        com.quavavia.shopmanager.model.SGoods goods = mGoods;
        android.view.View.OnClickListener handlerModifyAndroidViewViewOnClickListener = null;
        java.lang.String goodsGoodsPic = null;
        java.lang.String goodsGoodsName = null;

        // 0x6 covers the handler bit 0x2 and the all-bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {


            if (handler != null) {
                // read handler::modify
                if (mHandlerModifyAndroidViewViewOnClickListener == null) {
                    mHandlerModifyAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                handlerModifyAndroidViewViewOnClickListener = mHandlerModifyAndroidViewViewOnClickListener.setValue(handler);
            }
        }
        // 0x5 covers the goods bit 0x1 and the all-bit 0x4. With goods null, the raw fields keep
        // their defaults (null, and 0.0 for cost price) but are still passed to the helpers and
        // format strings.
        if ((dirtyFlags & 0x5L) != 0) {


            if (goods != null) {
                // read goods.goodsRule
                goodsGoodsRule = goods.goods_rule;
                // read goods.barCode
                goodsBarCode = goods.bar_code;
                // read goods.costPrice
                goodsCostPrice = goods.cost_price;
                // read goods.goodsPic
                goodsGoodsPic = goods.goods_pic;
                // read goods.goodsName
                goodsGoodsName = goods.goods_name;
            }
            // read SGoods.getSupplierName(goods)
            sGoodsGetSupplierNameGoods = com.quavavia.shopmanager.model.SGoods.getSupplierName(goods);
            // read Goods.getPriceSell(goods)
            goodsGetPriceSellGoods = com.quavavia.shopmanager.bean.Goods.getPriceSell(goods);


            // read getResources().getString(R.string.goods_spec_lable)
            androidStringGoodsSpecLableGoodsGoodsRule = String.format(goodsRule.getResources().getString(R.string.goods_spec_lable), goodsGoodsRule);


            // read getResources().getString(R.string.goods_details_barcode)
            androidStringGoodsDetailsBarcodeGoodsBarCode = String.format(goodsBarcode.getResources().getString(R.string.goods_details_barcode), goodsBarCode);
            // read StringUtils.formatDoubleOrIntString(goodsCostPrice)
            stringUtilsFormatDoubleOrIntStringGoodsCostPrice = com.common.lib.utils.StringUtils.formatDoubleOrIntString(goodsCostPrice);


            // read getResources().getString(R.string.goods_supplier_lable)
            androidStringGoodsSupplierLableSGoodsGetSupplierNameGoods = String.format(supplierName.getResources().getString(R.string.goods_supplier_lable), sGoodsGetSupplierNameGoods);


            // read getResources().getString(R.string.price)
            androidStringPriceStringUtilsFormatDoubleOrIntStringGoodsCostPrice = String.format(coastPrice.getResources().getString(R.string.price), stringUtilsFormatDoubleOrIntStringGoodsCostPrice);
        }
        // Views are written under the same mask as the computation, so they only receive freshly
        // computed values.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.coastPrice, androidStringPriceStringUtilsFormatDoubleOrIntStringGoodsCostPrice);
            TextViewBindingAdapter.setText(this.goodsBarcode, androidStringGoodsDetailsBarcodeGoodsBarCode);
            TextViewBindingAdapter.setText(this.goodsName, goodsGoodsName);
            // Every goods rebind writes the computed sell price into the editable field, replacing
            // whatever it holds when the two differ.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsPriceEt, goodsGetPriceSellGoods);
            TextViewBindingAdapter.setText(this.goodsRule, androidStringGoodsSpecLableGoodsGoodsRule);
                // The goods picture path, possibly null, goes to the shared image-loading helper
                // for the header image.
                com.quavavia.shopmanager.utils.BindingAdapterUtils.loadGoodsDetailImage(this.mboundView1, goodsGoodsPic);
            TextViewBindingAdapter.setText(this.supplierName, androidStringGoodsSupplierLableSGoodsGetSupplierNameGoods);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // When handler was null the listener stays null here, which removes any listener set
            // by an earlier pass.
            this.confirm.setOnClickListener(handlerModifyAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The handler that clicks are forwarded to; it is replaced on each handler rebind.
         */
        private PurchasePriceChangeActivity.Handler value;

        public OnClickListenerImpl setValue(PurchasePriceChangeActivity.Handler value) {
            this.value = value;
            // Returning null for a null handler lets executeBindings hand the result straight to
            // setOnClickListener and clear the listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, since this object is only attached after setValue returned
            // it for a non-null handler.
            this.value.modify(arg0);
        }
    }

    @NonNull
    public static ActivityPurchasePriceChangeBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component fall back to the process-wide default
        // DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPurchasePriceChangeBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPurchasePriceChangeBinding) DataBindingUtil.<ActivityPurchasePriceChangeBinding>inflate(inflater,
                R.layout.activity_purchase_price_change, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPurchasePriceChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPurchasePriceChangeBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through bind, so the root-tag check still
        // applies.
        return bind(inflater.inflate(R.layout.activity_purchase_price_change, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPurchasePriceChangeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPurchasePriceChangeBinding bind(@NonNull View view,
                                                          @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view inflated from another layout fails here
        // with a RuntimeException that names the tag it had.
        if (!"layout/activity_purchase_price_change_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPurchasePriceChangeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): goods
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
