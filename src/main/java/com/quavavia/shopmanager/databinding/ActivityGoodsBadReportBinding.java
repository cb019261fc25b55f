/*
 * Binds the goods bad-report screen to a Goods item and a GoodsBadReportActivity.Handler. The
 * goods' name, rule, unit and barcode are formatted into labels from string resources, and its
 * picture is loaded into the header image. One shared listener routes clicks on the confirm text
 * and the report layout to the handler's report method. The setters and the observed Goods record
 * dirty bits under the object's lock. executeBindings then clears those bits and redoes only the
 * listener part, the goods part, or both, depending on which bits were set.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.common.lib.widget.ZmEditText;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.goods.GoodsBadReportActivity;
import com.quavavia.shopmanager.bean.Goods;

public class ActivityGoodsBadReportBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no bound expressions to slots 7 through 17 of the binding
     * array; slots 0 through 6 hold the bound views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
            
    static {
        sViewsWithIds.put(R.id.top_line, 7);
        sViewsWithIds.put(R.id.son_goods_layout, 8);
        sViewsWithIds.put(R.id.son_goods_list, 9);
        sViewsWithIds.put(R.id.inventory, 10);
        sViewsWithIds.put(R.id.goods_num, 11);
        sViewsWithIds.put(R.id.goods_num_lable, 12);
        sViewsWithIds.put(R.id.num, 13);
        sViewsWithIds.put(R.id.money_layout, 14);
        sViewsWithIds.put(R.id.money, 15);
        sViewsWithIds.put(R.id.waring_lable, 16);
        sViewsWithIds.put(R.id.remark, 17);
    }
    // views
    @NonNull
    public final TextView confirm;
    @NonNull
    public final TextView goodsBarcode;
    @NonNull
    public final TextView goodsName;
    @NonNull
    public final LinearLayout goodsNum;
    @NonNull
    public final TextView goodsNumLable;
    @NonNull
    public final TextView goodsRule;
    @NonNull
    public final TextView inventory;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    public final ZmEditText money;
    @NonNull
    public final LinearLayout moneyLayout;
    @NonNull
    public final ZmEditText num;
    @NonNull
    public final ZmEditText remark;
    @NonNull
    public final LinearLayout report;
    @NonNull
    public final LinearLayout sonGoodsLayout;
    @NonNull
    public final ListView sonGoodsList;
    @NonNull
    public final View topLine;
    @NonNull
    public final LinearLayout waringLable;
    // variables
    @Nullable
    private GoodsBadReportActivity.Handler mHandler;
    @Nullable
    private Goods mGoods;
    // listeners
    private OnClickListenerImpl mHandlerReportAndroidViewViewOnClickListener;

    /**
     * Bit 0x1 is goods, 0x2 is handler, and 0x4 marks everything invalid; starting at -1 sets all
     * bits until invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1;
    public ActivityGoodsBadReportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 tells the base class that one observed field slot exists, slot 0, which setGoods
        // fills through updateRegistration.
        super(bindingComponent, root, 1);
        // The 18 is the array size, covering slots 0 to 17 assigned below.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.confirm = (TextView) bindings[6];
        this.confirm.setTag(null);
        this.goodsBarcode = (TextView) bindings[3];
        this.goodsBarcode.setTag(null);
        this.goodsName = (TextView) bindings[2];
        this.goodsName.setTag(null);
        this.goodsNum = (LinearLayout) bindings[11];
        this.goodsNumLable = (TextView) bindings[12];
        this.goodsRule = (TextView) bindings[4];
        this.goodsRule.setTag(null);
        this.inventory = (TextView) bindings[10];
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.money = (ZmEditText) bindings[15];
        this.moneyLayout = (LinearLayout) bindings[14];
        this.num = (ZmEditText) bindings[13];
        this.remark = (ZmEditText) bindings[17];
        this.report = (LinearLayout) bindings[5];
        this.report.setTag(null);
        this.sonGoodsLayout = (LinearLayout) bindings[8];
        this.sonGoodsList = (ListView) bindings[9];
        this.topLine = (View) bindings[7];
        this.waringLable = (LinearLayout) bindings[16];
        setRootTag(root);
        // Ensures the first pass runs even if no goods or handler is set, so the labels get
        // formatted text and the listeners are cleared.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than ORing it in; both masks in executeBindings include 0x4,
                // so every part is rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 18 goes to setHandler and id 15 to setGoods; any other id returns false and changes
        // nothing.
        if (18 == variableId) {
            setHandler((GoodsBadReportActivity.Handler) variable);
        }
        else if (15 == variableId) {
            setGoods((Goods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable GoodsBadReportActivity.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Nullable
    public GoodsBadReportActivity.Handler getHandler() {
        return mHandler;
    }

    public void setGoods(@Nullable Goods Goods) {
        // Registers the new goods as observed in slot 0, so its change notices reach onFieldChange
        // with localFieldId 0; passing null stops observing.
        updateRegistration(0, Goods);
        this.mGoods = Goods;
        synchronized(this) {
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
        // Only slot 0 exists, so any other slot id falls through to false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeGoods((Goods) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGoods(Goods GoodsObj, int fieldId) {
        // Only a notice with field id 0 marks the goods bit and returns true; notices for any
        // other field id return false and leave the labels as they are.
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
        // Snapshot and reset happen in one locked step, so bits set by a setter during this pass
        // stay for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String goodsRuleGoodsRule = null;
        String goodsBarCodeString = null;
        String goodsGoodsUnit = null;
        String goodsGoodsName = null;
        String stringFormatGoodsRuleAndroidStringGoodsSpecLableGoodsGoodsRule = null;
        String stringFormatGoodsNameAndroidStringGoodsDetailsNameGoodsGoodsNameGoodsGoodsRuleGoodsGoodsUnit = null;
        String stringFormatGoodsBarcodeAndroidStringGoodsDetailsBarcodeGoodsBarCode = null;
        String goodsGoodsPic = null;
        android.view.View.OnClickListener handlerReportAndroidViewViewOnClickListener = null;
        GoodsBadReportActivity.Handler handler = mHandler;
        Goods goods = mGoods;
        // Mask 0x6 is handler or all. Example: a goods-only change leaves dirtyFlags at 0x1, 0x1 &
        // 0x6 is 0, so the listener is not touched.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null handler leaves the local listener null, and the later setOnClickListener
                // calls then clear clicks on both views.
                if (handler != null) {
                    // read (Handler)::report
                    handlerReportAndroidViewViewOnClickListener = ((mHandlerReportAndroidViewViewOnClickListener == null) ? (mHandlerReportAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerReportAndroidViewViewOnClickListener).setValue(handler);
                }
        }
        // Mask 0x5 is goods or all; with dirtyFlags 0x1, 0x1 & 0x5 is 1, so all the labels and the
        // image are redone.
        if ((dirtyFlags & 0x5L) != 0) {

                // When goods is null these locals stay null, yet the String.format calls below
                // still run and receive null arguments.
                if (goods != null) {
                    // read goods::goodsRule
                    goodsRuleGoodsRule = goods.goods_rule;
                    // read goods::barCode
                    goodsBarCodeString = goods.bar_code;
                    // read goods::goodsUnit
                    goodsGoodsUnit = goods.goods_unit;
                    // read goods::goodsPic
                    goodsGoodsPic = goods.goods_pic;
                    // read goods::goodsName
                    goodsGoodsName = goods.goods_name;
                }


                        // read String.format(goodsRule.getResources().getString(R.string.goods_spec_lable), goods.goodsRule)
                        stringFormatGoodsRuleAndroidStringGoodsSpecLableGoodsGoodsRule = String.format(goodsRule.getResources().getString(R.string.goods_spec_lable), goodsRuleGoodsRule);
                        // read String.format(goodsBarcode.getResources().getString(R.string.goods_details_barcode), goods.barCode)
                        stringFormatGoodsBarcodeAndroidStringGoodsDetailsBarcodeGoodsBarCode = String.format(goodsBarcode.getResources().getString(R.string.goods_details_barcode), goodsBarCodeString);
                        // read String.format(goodsName.getResources().getString(R.string.goods_details_name), goods.goodsName, goods.goodsRule, goods.goodsUnit)
                        stringFormatGoodsNameAndroidStringGoodsDetailsNameGoodsGoodsNameGoodsGoodsRuleGoodsGoodsUnit = String.format(goodsName.getResources().getString(R.string.goods_details_name), goodsGoodsName, goodsRuleGoodsRule, goodsGoodsUnit);
        }
        // Both the confirm text and the report layout get the same listener instance, so either
        // click calls report on the current handler.
        if ((dirtyFlags & 0x6L) != 0) {
            this.confirm.setOnClickListener(handlerReportAndroidViewViewOnClickListener);
            this.report.setOnClickListener(handlerReportAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsBarcode, stringFormatGoodsBarcodeAndroidStringGoodsDetailsBarcodeGoodsBarCode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsName, stringFormatGoodsNameAndroidStringGoodsDetailsNameGoodsGoodsNameGoodsGoodsRuleGoodsGoodsUnit);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsRule, stringFormatGoodsRuleAndroidStringGoodsSpecLableGoodsGoodsRule);
            // The picture path is handed to the app's loadImage adapter with the header ImageView,
            // and this happens on every goods-bit pass, even when the path is null.
            com.quavavia.shopmanager.utils.BindingAdapterUtils.loadImage(this.mboundView1, goodsGoodsPic);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private GoodsBadReportActivity.Handler value;
        /**
         * Returns null for a null handler, so no listener that has nothing to call is ever
         * attached.
         */
        public OnClickListenerImpl setValue(GoodsBadReportActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.report(arg0); 
        }
    }
    // Methods
    @NonNull
    public static ActivityGoodsBadReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGoodsBadReportBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a root tagged for this layout is accepted; any other tag, including none, throws
        // before the constructor casts views by slot.
        if ("layout/activity_goods_bad_report_0".equals(view.getTag())) {
            return  new ActivityGoodsBadReportBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    @NonNull
    public static ActivityGoodsBadReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGoodsBadReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates detached from any parent, then validates the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_goods_bad_report, null, false), component);
    }
    @NonNull
    public static ActivityGoodsBadReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGoodsBadReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil picks the binding class for this layout, so the cast holds for this
        // layout id.
        return (ActivityGoodsBadReportBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_goods_bad_report, root, attachToRoot, component);
    }
}
