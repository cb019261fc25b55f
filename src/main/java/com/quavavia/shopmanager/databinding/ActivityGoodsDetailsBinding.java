/*
 * Holds the views of the goods details screen and pushes a Goods object and a click handler into
 * them. Callers get an instance from inflate or bind, then call setGoods and setHandler. Each
 * setter stores its value, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later
 * reads and clears those bits, fills labels from string resource templates, picks the sale price
 * color, loads the picture and wires the sync and modify buttons, then runs the included
 * union-goods binding. Whole-object change notifications from the goods reach onFieldChange and
 * mark the goods bit again.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavavia.shopmanager.bean.Goods;

public class ActivityGoodsDetailsBinding extends android.databinding.ViewDataBinding  {

    /**
     * Describes the one included layout: the LinearLayout in slot 1 (kept in mboundView1) holds
     * view_union_goods, whose binding is placed in slot 10 of the 40-slot array that mapBindings
     * fills.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to fixed slots 11 to 39, so views that have an id but no bound
     * expression still get a field.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(40);
        // Layout name, target slot and layout resource are given as parallel arrays; their entries
        // must stay the same length and in the same order.
        sIncludes.setIncludes(1, 
            new String[] {"view_union_goods"},
            new int[] {10},
            new int[] {com.quavavia.shopmanager.R.layout.view_union_goods});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.top_line, 11);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.act, 12);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.act_zuhe, 13);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.act_pic, 14);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.goods_name, 15);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.goods_cate, 16);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.llv_const_price, 17);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.const_price_lable, 18);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.const_price, 19);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.llv_goods_price, 20);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.goods_price, 21);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.goods_profit, 22);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.vip_price, 23);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.discount_price, 24);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.is_discount, 25);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.sale_status, 26);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.month_sale, 27);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.inventory_layout, 28);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.inventory, 29);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.goods_value, 30);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.inventory_max, 31);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.inventory_min, 32);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.price_type, 33);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.supplier_name, 34);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.zeng_goods_layout, 35);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.zeng_goods_list, 36);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.related_layout, 37);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.related_barcode, 38);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.modify_layout, 39);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout act;
    @NonNull
    public final android.widget.ImageView actPic;
    @NonNull
    public final android.widget.ImageView actZuhe;
    @NonNull
    public final android.widget.TextView constPrice;
    @NonNull
    public final android.widget.TextView constPriceLable;
    @NonNull
    public final android.widget.TextView discountPrice;
    @NonNull
    public final android.widget.TextView goodsBarcode;
    @NonNull
    public final android.widget.TextView goodsCate;
    @NonNull
    public final android.widget.TextView goodsDiscount;
    @NonNull
    public final android.widget.TextView goodsName;
    @NonNull
    public final android.widget.ImageView goodsPic;
    @NonNull
    public final android.widget.TextView goodsPoint;
    @NonNull
    public final android.widget.TextView goodsPrice;
    @NonNull
    public final android.widget.TextView goodsProfit;
    @NonNull
    public final android.widget.TextView goodsSalePrice;
    @NonNull
    public final android.widget.TextView goodsSpec;
    @NonNull
    public final android.widget.TextView goodsValue;
    @NonNull
    public final android.widget.TextView inventory;
    @NonNull
    public final android.widget.LinearLayout inventoryLayout;
    @NonNull
    public final android.widget.TextView inventoryMax;
    @NonNull
    public final android.widget.TextView inventoryMin;
    @NonNull
    public final android.widget.TextView isDiscount;
    /**
     * Binding of the included view_union_goods layout; it is invalidated along with this binding
     * and executed at the end of every executeBindings pass.
     */
    @Nullable
    public final com.quavavia.shopmanager.databinding.ViewUnionGoodsBinding layoutUnionGoods;
    @NonNull
    public final android.widget.LinearLayout llvConstPrice;
    @NonNull
    public final android.widget.LinearLayout llvGoodsPrice;
    /**
     * Root RelativeLayout from slot 0; its mapping tag is cleared in the constructor and
     * setRootTag then tags the root with this binding.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    @Nullable
    private Goods mGoods;
    /**
     * Receiver of sync and modify clicks; while it is null, the next bind leaves both buttons with
     * a null click listener.
     */
    @Nullable
    private com.quavavia.shopmanager.activity.goods.GoodsDetailsActivity.Handler mHandler;
    // listeners
    private OnClickListenerImpl mHandlerGoodsSyncAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerGoodsModifyAndroidViewViewOnClickListener;

    /**
     * Forwards clicks to the handler's goodsSync. setValue returns null for a null handler, so
     * executeBindings never installs a listener that would call through a null value.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.quavavia.shopmanager.activity.goods.GoodsDetailsActivity.Handler value;
        public OnClickListenerImpl setValue(com.quavavia.shopmanager.activity.goods.GoodsDetailsActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goodsSync(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but forwards clicks to the handler's goodsModify.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.quavavia.shopmanager.activity.goods.GoodsDetailsActivity.Handler value;
        public OnClickListenerImpl1 setValue(com.quavavia.shopmanager.activity.goods.GoodsDetailsActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goodsModify(arg0); 
        }
    }
    /**
     * Modify button; it receives OnClickListenerImpl1 when a handler is set.
     */
    @NonNull
    public final android.widget.TextView modify;
    @NonNull
    public final android.widget.LinearLayout modifyLayout;
    @NonNull
    public final android.widget.TextView monthSale;
    @NonNull
    public final android.widget.TextView priceType;
    /**
     * Id-only view from slot 38; no bound expression writes to it.
     */
    @NonNull
    public final android.widget.GridLayout relatedBarcode;
    @NonNull
    public final android.widget.LinearLayout relatedLayout;
    @NonNull
    public final android.widget.TextView saleStatus;
    @NonNull
    public final android.widget.TextView supplierName;
    /**
     * Sync button; it receives OnClickListenerImpl when a handler is set.
     */
    @NonNull
    public final android.widget.TextView sync;
    @NonNull
    public final android.view.View topLine;
    @NonNull
    public final android.widget.TextView vipPrice;
    @NonNull
    public final android.widget.LinearLayout zengGoodsLayout;
    @NonNull
    public final android.widget.ListView zengGoodsList;

    /**
     * Pending work as bits: 0x1 included layout, 0x2 goods, 0x4 handler, 0x8 everything. Starting
     * at -1, with all bits set, makes hasPendingBindings report true until the constructor's
     * invalidateAll replaces the value.
     */
    private long mDirtyFlags = -1;
    public ActivityGoodsDetailsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves observable slots for local field ids 0 (the included binding) and 1 (the
        // goods), matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Walks the view tree once. Slots 0 to 9 hold views with bound expressions, slot 10 holds
        // the include and slots 11 to 39 hold id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds);
        this.act = (android.widget.LinearLayout) bindings[12];
        this.actPic = (android.widget.ImageView) bindings[14];
        this.actZuhe = (android.widget.ImageView) bindings[13];
        this.constPrice = (android.widget.TextView) bindings[19];
        this.constPriceLable = (android.widget.TextView) bindings[18];
        this.discountPrice = (android.widget.TextView) bindings[24];
        this.goodsBarcode = (android.widget.TextView) bindings[3];
        // Each view with a bound expression has its lookup tag cleared once it has been found.
        this.goodsBarcode.setTag(null);
        this.goodsCate = (android.widget.TextView) bindings[16];
        this.goodsDiscount = (android.widget.TextView) bindings[7];
        this.goodsDiscount.setTag(null);
        this.goodsName = (android.widget.TextView) bindings[15];
        this.goodsPic = (android.widget.ImageView) bindings[2];
        this.goodsPic.setTag(null);
        this.goodsPoint = (android.widget.TextView) bindings[5];
        this.goodsPoint.setTag(null);
        this.goodsPrice = (android.widget.TextView) bindings[21];
        this.goodsProfit = (android.widget.TextView) bindings[22];
        this.goodsSalePrice = (android.widget.TextView) bindings[6];
        this.goodsSalePrice.setTag(null);
        this.goodsSpec = (android.widget.TextView) bindings[4];
        this.goodsSpec.setTag(null);
        this.goodsValue = (android.widget.TextView) bindings[30];
        this.inventory = (android.widget.TextView) bindings[29];
        this.inventoryLayout = (android.widget.LinearLayout) bindings[28];
        this.inventoryMax = (android.widget.TextView) bindings[31];
        this.inventoryMin = (android.widget.TextView) bindings[32];
        this.isDiscount = (android.widget.TextView) bindings[25];
        this.layoutUnionGoods = (com.quavavia.shopmanager.databinding.ViewUnionGoodsBinding) bindings[10];
        // Registers the include so that its whole-object change notifications reach onFieldChange
        // under local field id 0.
        setContainedBinding(this.layoutUnionGoods);
        this.llvConstPrice = (android.widget.LinearLayout) bindings[17];
        this.llvGoodsPrice = (android.widget.LinearLayout) bindings[20];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.modify = (android.widget.TextView) bindings[9];
        this.modify.setTag(null);
        this.modifyLayout = (android.widget.LinearLayout) bindings[39];
        this.monthSale = (android.widget.TextView) bindings[27];
        this.priceType = (android.widget.TextView) bindings[33];
        this.relatedBarcode = (android.widget.GridLayout) bindings[38];
        this.relatedLayout = (android.widget.LinearLayout) bindings[37];
        this.saleStatus = (android.widget.TextView) bindings[26];
        this.supplierName = (android.widget.TextView) bindings[34];
        this.sync = (android.widget.TextView) bindings[8];
        this.sync.setTag(null);
        this.topLine = (android.view.View) bindings[11];
        this.vipPrice = (android.widget.TextView) bindings[23];
        this.zengGoodsLayout = (android.widget.LinearLayout) bindings[35];
        this.zengGoodsList = (android.widget.ListView) bindings[36];
        setRootTag(root);
        // Schedules a first full bind, so every bound view is filled even if setGoods or
        // setHandler is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Bit 0x8 alone is enough, because both masks in
                // executeBindings include it: 0xa for the goods views and 0xc for the listeners.
                mDirtyFlags = 0x8L;
        }
        // This binding's flags do not cover the included views, so the include is invalidated
        // separately.
        layoutUnionGoods.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags first and then the include, so a pending change in either one
            // counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutUnionGoods.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18: handler, 15: goods
        if (18 == variableId) {
            setHandler((com.quavavia.shopmanager.activity.goods.GoodsDetailsActivity.Handler) variable);
        }
        else if (15 == variableId) {
            setGoods((Goods) variable);
        }
        else {
            // An unknown id changes nothing and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler, marks bit 0x4, notifies property 18 and requests a rebind. The handler
     * is not registered for observation, so changes inside it do not schedule a bind.
     */
    public void setHandler(@Nullable com.quavavia.shopmanager.activity.goods.GoodsDetailsActivity.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Nullable
    public com.quavavia.shopmanager.activity.goods.GoodsDetailsActivity.Handler getHandler() {
        return mHandler;
    }
    public void setGoods(@Nullable Goods Goods) {
        // Moves the observation in slot 1 to the new goods, so that goods' notifications reach
        // onFieldChange with local field id 1. The registration happens before the field is
        // stored.
        updateRegistration(1, Goods);
        this.mGoods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Nullable
    public Goods getGoods() {
        return mGoods;
    }

    /**
     * Routes a change notification by the slot it was registered in: 0 for the include and 1 for
     * the goods. Any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutUnionGoods((com.quavavia.shopmanager.databinding.ViewUnionGoodsBinding) object, fieldId);
            case 1 :
                return onChangeGoods((Goods) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutUnionGoods(com.quavavia.shopmanager.databinding.ViewUnionGoodsBinding LayoutUnionGoods, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object notification (field id 0) sets bit 0x2, which recomputes every
     * goods-derived view. A notification for a single property returns false and changes no flags.
     */
    private boolean onChangeGoods(Goods Goods, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setter that runs during this pass
        // therefore sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep their initial null, false or 0 when a compute branch is skipped. The
        // matching apply block below tests the same mask, so those initial values are never
        // written to views.
        java.lang.String stringFromResourceStringBarcodeOfGoodsBarCode = null;
        java.lang.String goodsBarCode = null;
        com.quavavia.shopmanager.activity.goods.GoodsDetailsActivity.Handler Handler = mHandler;
        boolean goodsActivityTypeIsOne = false;
        android.content.res.ColorStateList colorFromResourceColorDangerInt22ColorFromResourceColorBlackInt21 = null;
        android.view.View.OnClickListener HandlerGoodsSyncAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener HandlerGoodsModifyAndroidViewViewOnClickListener = null;
        int goodsActivityType = 0;
        java.lang.String goodsSalePriceText = null;
        java.lang.String stringFromResourcePointGoodsUnitStringGoodsUnitGoods = null;
        java.lang.String stringFromResourceSaleOfStringPriceSellFromGoods = null;
        Goods Goods = mGoods;
        java.lang.String goodsPicUrl = null;
        java.lang.String stringFromResourceLableOfStringGoodsSpecS = null;

        // Mask 0xa covers the goods bit (0x2) and full invalidation (0x8). For example, after only
        // setHandler the flags are 0x4, and 0x4 & 0xa is 0, so the goods texts are left as they
        // are.
        if ((dirtyFlags & 0xaL) != 0) {
            // With a null goods, the bar code and picture URL stay null and the activity type
            // stays 0, which selects black below.
            if (Goods != null) {
                goodsBarCode = Goods.bar_code;
                goodsPicUrl = Goods.goods_pic;
                goodsActivityType = Goods.activity_type;
            }
            java.lang.String getGoodsUnitGoods = Goods.getGoodsUnit(Goods);
            java.lang.String getGoodsSpecGoods = Goods.getGoodsSpec(Goods);
            java.lang.String getSalePriceGoods = Goods.getSalePrice(Goods);
            java.lang.String getPriceSellGoods = Goods.getPriceSell(Goods);
            // Each label is a string resource template filled by String.format with one goods
            // value, here the bar code.
            stringFromResourceStringBarcodeOfGoodsBarCode = java.lang.String.format(goodsBarcode.getResources().getString(com.quavavia.shopmanager.R.string.goods_details_barcode), goodsBarCode);
            // Only activity type 1 selects the danger color; for example, type 0 or 2 gives black.
            goodsActivityTypeIsOne = goodsActivityType == 1 ? true : false;
            stringFromResourcePointGoodsUnitStringGoodsUnitGoods = java.lang.String.format(goodsPoint.getResources().getString(com.quavavia.shopmanager.R.string.goods_details_point), getGoodsUnitGoods);
            stringFromResourceLableOfStringGoodsSpecS = java.lang.String.format(goodsSpec.getResources().getString(com.quavavia.shopmanager.R.string.goods_spec_lable), getGoodsSpecGoods);
            stringFromResourceSaleOfStringPriceSellFromGoods = java.lang.String.format(goodsDiscount.getResources().getString(com.quavavia.shopmanager.R.string.sale_price), getPriceSellGoods);
            goodsSalePriceText = getSalePriceGoods;

            // Records the chosen color branch in the local copy only; mDirtyFlags is not touched
            // here.
            if((dirtyFlags & 0xaL) != 0) {
                if(goodsActivityTypeIsOne) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read goodsActivityTypeIsOne ? @color/danger : @color/black
                colorFromResourceColorDangerInt22ColorFromResourceColorBlackInt21 = goodsActivityTypeIsOne ? getColorStateListFromResource(goodsSalePrice, com.quavavia.shopmanager.R.color.danger) : getColorStateListFromResource(goodsSalePrice, com.quavavia.shopmanager.R.color.black);
        }
        // Mask 0xc covers the handler bit (0x4) and full invalidation (0x8).
        if ((dirtyFlags & 0xcL) != 0) {

                // When the handler is null, both listener locals stay null, so the apply block
                // below sets null listeners on modify and sync.
                if (Handler != null) {
                    // read Handler::goodsSync
                    HandlerGoodsSyncAndroidViewViewOnClickListener = (((mHandlerGoodsSyncAndroidViewViewOnClickListener == null) ? (mHandlerGoodsSyncAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerGoodsSyncAndroidViewViewOnClickListener).setValue(Handler));
                    // read Handler::goodsModify
                    HandlerGoodsModifyAndroidViewViewOnClickListener = (((mHandlerGoodsModifyAndroidViewViewOnClickListener == null) ? (mHandlerGoodsModifyAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerGoodsModifyAndroidViewViewOnClickListener).setValue(Handler));
                }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsBarcode, stringFromResourceStringBarcodeOfGoodsBarCode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsDiscount, stringFromResourceSaleOfStringPriceSellFromGoods);
            // The picture URL goes to the app's BindingAdapterUtils loader as is, and may be null.
            com.quavavia.shopmanager.utils.BindingAdapterUtils.loadGoodsDetailImage(this.goodsPic, goodsPicUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsPoint, stringFromResourcePointGoodsUnitStringGoodsUnitGoods);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsSalePrice, goodsSalePriceText);
            // Set in the same block as the price text, so the text and its color come from the
            // same goods snapshot.
            this.goodsSalePrice.setTextColor(colorFromResourceColorDangerInt22ColorFromResourceColorBlackInt21);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsSpec, stringFromResourceLableOfStringGoodsSpecS);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Modify and sync listeners are replaced together whenever the handler bit or the
            // full-invalidation bit was set.
            this.modify.setOnClickListener(HandlerGoodsModifyAndroidViewViewOnClickListener);
            this.sync.setOnClickListener(HandlerGoodsSyncAndroidViewViewOnClickListener);
        }
        // Runs the included binding on every pass, whichever bits were set here.
        executeBindingsOn(layoutUnionGoods);
    }

    @NonNull
    public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent and may attach the result to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this binding for it.
        return (ActivityGoodsDetailsBinding) DataBindingUtil.inflate(inflater, com.quavavia.shopmanager.R.layout.activity_goods_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default DataBindingComponent without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then binds the resulting view through bind.
        return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.activity_goods_details, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityGoodsDetailsBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGoodsDetailsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view's tag must name this layout's first variant. Any other tag, including a missing
        // one, throws a RuntimeException that quotes the tag.
        if (!"layout/activity_goods_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGoodsDetailsBinding(bindingComponent, view);
    }
}
