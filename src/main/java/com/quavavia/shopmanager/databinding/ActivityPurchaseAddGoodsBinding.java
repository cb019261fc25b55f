/*
 * Connects the add-goods purchase screen's layout to a GoodsModel and a
 * PurchaseAddGoodsActivity2.Handler. Text fields and the image are filled from the model, and
 * click listeners are wired to the handler. Each setter stores its variable, sets a bit in
 * mDirtyFlags and requests a rebind; executeBindings later takes and clears those bits under a
 * lock and refreshes only the view groups they select. The goods model is registered as an
 * observable in slot 0, so its change notifications mark it dirty through onFieldChange. Instances
 * come from the static inflate or bind methods, and bind rejects any root view whose tag does not
 * name this layout.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.lib.widget.ZmEditText;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.bills.PurchaseAddGoodsActivity2;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.widget.EditTextEllipsize;

/**
 * Holds final references to 35 views found once in the constructor. Dirty bit 0x1 stands for
 * goods, 0x2 for the handler and 0x4 for a full refresh requested by invalidateAll.
 */
public class ActivityPurchaseAddGoodsBinding extends ViewDataBinding {
    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
    null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to their slots in the bindings array. Slots 12 to 34 are found by id,
        // while slots 0 to 11 hold the root and the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlv_barcode, 12);
        sViewsWithIds.put(R.id.goods_bar_code, 13);
        sViewsWithIds.put(R.id.goods_bar_code_et, 14);
        sViewsWithIds.put(R.id.goods_name, 15);
        sViewsWithIds.put(R.id.goods_name_et, 16);
        sViewsWithIds.put(R.id.llv_goods_price, 17);
        sViewsWithIds.put(R.id.goods_price, 18);
        sViewsWithIds.put(R.id.goods_price_et, 19);
        sViewsWithIds.put(R.id.llv_const_price, 20);
        sViewsWithIds.put(R.id.const_price, 21);
        sViewsWithIds.put(R.id.const_price_et, 22);
        sViewsWithIds.put(R.id.act_zeng_layout, 23);
        sViewsWithIds.put(R.id.llv_buy_num, 24);
        sViewsWithIds.put(R.id.buy_num_lable, 25);
        sViewsWithIds.put(R.id.llv_zeng_num, 26);
        sViewsWithIds.put(R.id.zeng_num_lable, 27);
        sViewsWithIds.put(R.id.llv_more, 28);
        sViewsWithIds.put(R.id.goods_type_son_et, 29);
        sViewsWithIds.put(R.id.type_tips, 30);
        sViewsWithIds.put(R.id.goods_point, 31);
        sViewsWithIds.put(R.id.rule_tips, 32);
        sViewsWithIds.put(R.id.rule_layout, 33);
        sViewsWithIds.put(R.id.goods_rule, 34);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout actZengLayout;
    @NonNull
    public final com.common.lib.widget.ZmEditText buyNum;
    @NonNull
    public final android.widget.TextView buyNumLable;
    @NonNull
    public final android.widget.TextView constPrice;
    @NonNull
    public final com.common.lib.widget.ZmEditText constPriceEt;
    @NonNull
    public final android.widget.TextView goodsBarCode;
    @NonNull
    public final com.common.lib.widget.ZmEditText goodsBarCodeEt;
    @NonNull
    public final android.widget.TextView goodsName;
    @NonNull
    public final com.quavavia.shopmanager.widget.EditTextEllipsize goodsNameEt;
    @NonNull
    public final android.widget.TextView goodsPoint;
    @NonNull
    public final com.common.lib.widget.ZmEditText goodsPointEt;
    @NonNull
    public final android.widget.TextView goodsPrice;
    @NonNull
    public final com.common.lib.widget.ZmEditText goodsPriceEt;
    @NonNull
    public final android.widget.TextView goodsRule;
    @NonNull
    public final com.common.lib.widget.ZmEditText goodsRuleEt;
    @NonNull
    public final android.widget.TextView goodsType;
    @NonNull
    public final com.common.lib.widget.ZmEditText goodsTypeParentEt;
    @NonNull
    public final com.common.lib.widget.ZmEditText goodsTypeSonEt;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.ImageView ivMore;
    @NonNull
    public final android.view.View lineDiv;
    @NonNull
    public final android.widget.LinearLayout llvAll;
    @NonNull
    public final android.widget.LinearLayout llvBuyNum;
    @NonNull
    public final android.widget.LinearLayout llvConstPrice;
    @NonNull
    public final android.widget.LinearLayout llvGoodsPrice;
    @NonNull
    public final android.widget.LinearLayout llvMore;
    @NonNull
    public final android.widget.LinearLayout llvZengNum;
    @NonNull
    public final android.widget.LinearLayout pointLayout;
    @NonNull
    public final android.widget.RelativeLayout rlvBarcode;
    @NonNull
    public final android.widget.LinearLayout ruleLayout;
    @NonNull
    public final android.widget.ImageView ruleTips;
    @NonNull
    public final android.widget.LinearLayout typeLayout;
    @NonNull
    public final android.widget.ImageView typeTips;
    @NonNull
    public final com.common.lib.widget.ZmEditText zengNum;
    @NonNull
    public final android.widget.TextView zengNumLable;
    // variables
    @Nullable
    private PurchaseAddGoodsActivity2.Handler mHandler;
    /**
     * Registered as observable slot 0 in setGoods; its fields supply the five text values and the
     * image path.
     */
    @Nullable
    private GoodsModel mGoods;
    /**
     * The four listener objects are created lazily in executeBindings and reused on later passes,
     * with setValue pointing each at the current handler.
     */
    private OnClickListenerImpl mMoreListener;
    private OnClickListenerImpl1 mPicSelectListener;
    private OnClickListenerImpl2 mGoodsTypeListener;
    private OnClickListenerImpl3 mChoosePointListener;

    /**
     * The 1 passed to super is the number of observable slots, matching the single goods
     * registration at slot 0. mapBindings walks the root once and fills a 35-entry array, with
     * index 0 as the root itself.
     */
    public ActivityPurchaseAddGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
        this.actZengLayout = (LinearLayout) bindings[23];
        this.buyNum = (ZmEditText) bindings[2];
        // Clears the tag that mapBindings used to find this view; the same is done for every view
        // in slots 0 to 11.
        this.buyNum.setTag(null);
        this.buyNumLable = (TextView) bindings[25];
        this.constPrice = (TextView) bindings[21];
        this.constPriceEt = (ZmEditText) bindings[22];
        this.goodsBarCode = (TextView) bindings[13];
        this.goodsBarCodeEt = (ZmEditText) bindings[14];
        this.goodsName = (TextView) bindings[15];
        this.goodsNameEt = (EditTextEllipsize) bindings[16];
        this.goodsPoint = (TextView) bindings[31];
        this.goodsPointEt = (ZmEditText) bindings[9];
        this.goodsPointEt.setTag(null);
        this.goodsPrice = (TextView) bindings[18];
        this.goodsPriceEt = (ZmEditText) bindings[19];
        this.goodsRule = (TextView) bindings[34];
        this.goodsRuleEt = (ZmEditText) bindings[10];
        this.goodsRuleEt.setTag(null);
        this.goodsType = (TextView) bindings[5];
        this.goodsType.setTag(null);
        this.goodsTypeParentEt = (ZmEditText) bindings[6];
        this.goodsTypeParentEt.setTag(null);
        this.goodsTypeSonEt = (ZmEditText) bindings[29];
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.ivMore = (ImageView) bindings[11];
        this.ivMore.setTag(null);
        this.lineDiv = (View) bindings[7];
        this.lineDiv.setTag(null);
        this.llvAll = (LinearLayout) bindings[0];
        this.llvAll.setTag(null);
        this.llvBuyNum = (LinearLayout) bindings[24];
        this.llvConstPrice = (LinearLayout) bindings[20];
        this.llvGoodsPrice = (LinearLayout) bindings[17];
        this.llvMore = (LinearLayout) bindings[28];
        this.llvZengNum = (LinearLayout) bindings[26];
        this.pointLayout = (LinearLayout) bindings[8];
        this.pointLayout.setTag(null);
        this.rlvBarcode = (RelativeLayout) bindings[12];
        this.ruleLayout = (LinearLayout) bindings[33];
        this.ruleTips = (ImageView) bindings[32];
        this.typeLayout = (LinearLayout) bindings[4];
        this.typeLayout.setTag(null);
        this.typeTips = (ImageView) bindings[30];
        this.zengNum = (ZmEditText) bindings[3];
        this.zengNum.setTag(null);
        this.zengNumLable = (TextView) bindings[27];
        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later. invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    // runtime
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier flags with 0x4 alone rather than OR-ing it in. Both masks
                // in executeBindings include 0x4, so the next pass refreshes text, image and
                // listeners together. The field starts with every bit set, but the constructor's
                // call here narrows it to 0x4 before any bind runs.
                mDirtyFlags = 0x4L;
        }
        // Schedules a pass instead of binding at once, so several setters called together lead to
        // one executeBindings.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any dirty bit is still waiting for executeBindings to consume it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Routes a variable id to its typed setter: 18 goes to setHandler and 15 to setGoods. Any
     * other id returns false and changes nothing. An object of the wrong type for a known id fails
     * on the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setHandler((PurchaseAddGoodsActivity2.Handler) variable);
        }
        else if (15 == variableId) {
            setGoods((GoodsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable PurchaseAddGoodsActivity2.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 alone makes executeBindings rewire the eight click listeners without
            // touching the text fields or the image.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Nullable
    public PurchaseAddGoodsActivity2.Handler getHandler() {
        return mHandler;
    }
    public void setGoods(@Nullable GoodsModel Goods) {
        // Runs before the field is assigned. updateRegistration drops the slot 0 observer from the
        // previous model and attaches it to this one, so only the current model's changes reach
        // onFieldChange. With null, it only drops the old observer.
        updateRegistration(0, Goods);
        this.mGoods = Goods;
        synchronized(this) {
            // Bit 0x1 selects only the 0x5 branches in executeBindings. For example, flags 0x1
            // give 0x1 & 0x5 = 0x1 and 0x1 & 0x6 = 0, so the text fields and image refresh while
            // listeners stay as they are.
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
        // Slot 0 is the only registered observable; any other slot returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeGoods((GoodsModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGoods(GoodsModel Goods, int fieldId) {
        // Only a notification with field id 0 marks the goods bit and returns true, which lets the
        // base class schedule a rebind. Other ids return false and leave the views unchanged.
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
        // Copies and clears the flags in one locked step. A setter that runs during this pass
        // therefore sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goodsNumberConvertjavaLangDouble = null;
        java.lang.String goodsRule = null;
        OnClickListenerImpl moreHandlerAndroidViewViewOnClickListener = null;
        java.lang.Double goodsNumber = null;
        java.lang.Double goodsSaleNumber = null;
        java.lang.String buyNum = null;
        com.quavavia.shopmanager.model.GoodsModel goods = mGoods;
        java.lang.String goodsUnit = null;
        OnClickListenerImpl1 handlerPicSelectAndroidViewViewOnClickListener = null;
        PurchaseAddGoodsActivity2.Handler handler = mHandler;
        java.lang.String goodsPic = null;
        OnClickListenerImpl2 handlerGoodsTypeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 handlerChoosePointAndroidViewViewOnClickListener = null;

        // Runs when bit 0x1 or 0x4 is set. If goods is null, every local stays null:
        // FormatUtils.getFormat receives null for both numbers, and the unit, rule and picture
        // values passed on are null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (goods != null) {
                    // read goods.goods_rule
                    goodsRule = goods.goods_rule;
                    // read goods.goods_unit
                    goodsUnit = goods.goods_unit;
                    // read goods.goods_pic
                    goodsPic = goods.goods_pic;
                    // read goods.give_number
                    goodsNumber = goods.give_number;
                    // read goods.getSale_number()
                    goodsSaleNumber = goods.getSale_number();
                }

                // read FormatUtils.getFormat(goods.give_number)
                goodsNumberConvertjavaLangDouble = FormatUtils.getFormat(goodsNumber);
                // read FormatUtils.getFormat(goods.getSale_number())
                buyNum = FormatUtils.getFormat(goodsSaleNumber);
        }
            // With a null handler this block is skipped and all four listener locals stay null.
            // The 0x6 branch below then removes the click listeners from the views.
            if ((dirtyFlags & 0x6L) != 0 && handler != null) {
                    if (mMoreListener == null) {
                        mMoreListener = new OnClickListenerImpl();
                    }
                    // setValue returns the listener itself for a non-null handler, so the same
                    // object survives across passes and only its target changes.
                    moreHandlerAndroidViewViewOnClickListener = mMoreListener.setValue(handler);

                    if (mPicSelectListener == null) {
                        mPicSelectListener = new OnClickListenerImpl1();
                    }
                    handlerPicSelectAndroidViewViewOnClickListener = mPicSelectListener.setValue(handler);

                    if (mGoodsTypeListener == null) {
                        mGoodsTypeListener = new OnClickListenerImpl2();
                    }
                    handlerGoodsTypeAndroidViewViewOnClickListener = mGoodsTypeListener.setValue(handler);

                    if (mChoosePointListener == null) {
                        mChoosePointListener = new OnClickListenerImpl3();
                    }
                    handlerChoosePointAndroidViewViewOnClickListener = mChoosePointListener.setValue(handler);
            }
        // The goods-type listener is set on four views (goodsType, goodsTypeParentEt, lineDiv,
        // typeLayout) and the choose-point listener on two. Taps anywhere in those areas therefore
        // reach the same handler method.
        if ((dirtyFlags & 0x6L) != 0) {

            this.goodsPointEt.setOnClickListener(handlerChoosePointAndroidViewViewOnClickListener);
            this.goodsType.setOnClickListener(handlerGoodsTypeAndroidViewViewOnClickListener);
            this.goodsTypeParentEt.setOnClickListener(handlerGoodsTypeAndroidViewViewOnClickListener);
            this.image.setOnClickListener(handlerPicSelectAndroidViewViewOnClickListener);
            this.ivMore.setOnClickListener(moreHandlerAndroidViewViewOnClickListener);
            this.lineDiv.setOnClickListener(handlerGoodsTypeAndroidViewViewOnClickListener);
            this.pointLayout.setOnClickListener(handlerChoosePointAndroidViewViewOnClickListener);
            this.typeLayout.setOnClickListener(handlerGoodsTypeAndroidViewViewOnClickListener);
        }
        // Writes the values read above. buyNum shows the formatted sale number, zengNum the
        // formatted give_number, goodsPointEt the goods_unit text and goodsRuleEt the goods_rule
        // text.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.buyNum, buyNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsPointEt, goodsUnit);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsRuleEt, goodsRule);
            // The picture goes through BindingAdapterUtils.loadGoodsImage with the raw goods_pic
            // value rather than through a plain setter.
            com.quavavia.shopmanager.utils.BindingAdapterUtils.loadGoodsImage(this.image, goodsPic);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.zengNum, goodsNumberConvertjavaLangDouble);
        }
    }

    @NonNull
    public static ActivityPurchaseAddGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default DataBindingComponent. DataBindingUtil.inflate inflates the layout,
        // attaches it to root only when attachToRoot is true, and returns the binding for it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPurchaseAddGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPurchaseAddGoodsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_purchase_add_goods,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPurchaseAddGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPurchaseAddGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching. The view then goes through bind, so it
        // passes the same tag check as any other view.
        return bind(inflater.inflate(R.layout.activity_purchase_add_goods, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPurchaseAddGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPurchaseAddGoodsBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal this string. A view from any other layout fails here with a
        // RuntimeException that reports the tag it found.
        if (!"layout/activity_purchase_add_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPurchaseAddGoodsBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl3 implements View.OnClickListener {
        /**
         * Forwards clicks to the handler's choosePoint. setValue stores the handler and returns
         * null for a null handler, so executeBindings never installs a listener with nothing to
         * call.
         */
        private PurchaseAddGoodsActivity2.Handler value;
        public OnClickListenerImpl3 setValue(PurchaseAddGoodsActivity2.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on value being non-null; this listener is only attached to views after
            // setValue received a non-null handler.
            this.value.choosePoint(arg0); 
        }
    }
    /**
     * Same pattern as the listener above, but clicks go to the handler's goodsType method; this
     * one is shared by four views.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private PurchaseAddGoodsActivity2.Handler value;
        public OnClickListenerImpl2 setValue(PurchaseAddGoodsActivity2.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goodsType(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks on the goods image to picSelect.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private PurchaseAddGoodsActivity2.Handler value;
        public OnClickListenerImpl1 setValue(PurchaseAddGoodsActivity2.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.picSelect(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks on ivMore to the handler's more method.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private PurchaseAddGoodsActivity2.Handler value;
        public OnClickListenerImpl setValue(PurchaseAddGoodsActivity2.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // If the handler is later set to null, this object keeps its old target, but
            // executeBindings has already removed it from ivMore by then.
            this.value.more(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goods
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
