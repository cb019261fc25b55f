/*
 * Wires the cash-entry screen to a Handler, so that three clickable views call its addGoods,
 * minusNum and addNum methods. The constructor pulls thirteen views out of the inflated tree and
 * sets flag 0x4, which makes the first executeBindings pass attach the listeners. setHandler
 * raises a dirty bit and schedules a rebind. executeBindings then takes the bits under the lock,
 * clears them, and attaches or detaches the listeners. The static inflate and bind methods are the
 * entry points, and they refuse a root view whose tag does not name this layout.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.pos.CashWithOutBarcodeActivity;
import com.quavavia.shopmanager.bean.Goods;

/**
 * Public view fields are exposed to the activity, while mboundView2 and mboundView3 are kept
 * private only so executeBindings can give them click listeners.
 */
public class ActivityCashWithOutBarcodeBinding extends android.databinding.ViewDataBinding {

    /**
     * No layouts are included, so mapBindings receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps layout ids to slots of the bindings array. Slots 0 to 3 are left out because those
        // views are found by their binding tags, and the highest slot, 12, is why the constructor
        // asks for 13 slots.
        sViewsWithIds.put(R.id.bar_code, 4);
        sViewsWithIds.put(R.id.price_lable, 5);
        sViewsWithIds.put(R.id.price, 6);
        sViewsWithIds.put(R.id.goods_num_lable, 7);
        sViewsWithIds.put(R.id.goods_num, 8);
        sViewsWithIds.put(R.id.num_layout, 9);
        sViewsWithIds.put(R.id.hui_view, 10);
        sViewsWithIds.put(R.id.act_hui, 11);
        sViewsWithIds.put(R.id.hui_et, 12);
    }
    // views
    @NonNull
    public final android.widget.CheckBox actHui;
    @NonNull
    public final android.widget.TextView barCode;
    @NonNull
    public final android.widget.Button confirm;
    @NonNull
    public final com.common.lib.widget.ZmEditText goodsNum;
    @NonNull
    public final android.widget.TextView goodsNumLable;
    @NonNull
    public final com.common.lib.widget.ZmEditText huiEt;
    @NonNull
    public final android.widget.LinearLayout huiView;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    public final android.widget.LinearLayout numLayout;
    @NonNull
    public final com.common.lib.widget.ZmEditText price;
    @NonNull
    public final android.widget.TextView priceLable;
    // variables
    @Nullable
    private Goods mGoods;
    @Nullable
    private CashWithOutBarcodeActivity.Handler mHandler;
    // listeners
    private OnClickListenerImpl mHandlerAddGoodsAndroidViewViewOnClickListener;
    /**
     * Each listener field is created on first need and then reused with a new handler, so later
     * rebinding passes do not allocate listeners.
     */
    private OnClickListenerImpl1 mHandlerMinusNumAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlerAddNumAndroidViewViewOnClickListener;

    /**
     * The 1 passed to the superclass is the number of observed fields, and goods is the only one,
     * under local field id 0 in onFieldChange.
     */
    public ActivityCashWithOutBarcodeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.actHui = (android.widget.CheckBox) bindings[11];
        this.barCode = (android.widget.TextView) bindings[4];
        this.confirm = (android.widget.Button) bindings[1];
        // Clearing the tag after lookup frees it for other use; the same is done for the root and
        // the two image views below.
        this.confirm.setTag(null);
        this.goodsNum = (com.common.lib.widget.ZmEditText) bindings[8];
        this.goodsNumLable = (android.widget.TextView) bindings[7];
        this.huiEt = (com.common.lib.widget.ZmEditText) bindings[12];
        this.huiView = (android.widget.LinearLayout) bindings[10];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.numLayout = (android.widget.LinearLayout) bindings[9];
        this.price = (com.common.lib.widget.ZmEditText) bindings[6];
        this.priceLable = (android.widget.TextView) bindings[5];
        // Stores this binding on the root view so DataBindingUtil can later find it from that
        // view.
        setRootTag(root);
        // Flag 0x4 lies inside the 0x6 mask tested in executeBindings, so the first pass runs the
        // listener code even before any Handler is set; with no handler the listeners are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, because 0x4 alone already passes the
                // 0x6 check; requestRebind then schedules executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, the goods bit 0x1 included.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 18 goes to setHandler and 15 goes to setGoods. Any other id returns false to
        // report that the variable was not taken.
        if (18 == variableId) {
            setHandler((CashWithOutBarcodeActivity.Handler) variable);
        }
        else if (15 == variableId) {
            setGoods((Goods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is set under the lock before the rebind request, so the next executeBindings sees
     * the change; notifyPropertyChanged(18) reports the handler id to observers of this binding.
     */
    public void setHandler(@Nullable CashWithOutBarcodeActivity.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Nullable
    public CashWithOutBarcodeActivity.Handler getHandler() {
        return mHandler;
    }
    /**
     * Only stores the value: it sets no dirty bit, requests no rebind, and executeBindings never
     * reads mGoods.
     */
    public void setGoods(@Nullable Goods Goods) {
        this.mGoods = Goods;
    }
    @Nullable
    public Goods getGoods() {
        return mGoods;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field; any other id returns false, meaning nothing
        // needs rebinding.
        switch (localFieldId) {
            case 0 :
                return onChangeGoods((Goods) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGoods(Goods Goods, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; a change reported under any other field id
        // is ignored.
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
        // Reading and zeroing the flags in one locked step means a setter that runs during this
        // pass sets fresh bits, and those bits cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener handlerAddGoodsAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerMinusNumAndroidViewViewOnClickListener = null;
        // mHandler is read once into a local, so all three listeners bind to the same handler even
        // if setHandler runs meanwhile.
        com.quavavia.shopmanager.activity.pos.CashWithOutBarcodeActivity.Handler handler = mHandler;
        android.view.View.OnClickListener handlerAddNumAndroidViewViewOnClickListener = null;

        // Mask 0x6 covers the handler bit 0x2 and the initial bit 0x4. After setHandler alone,
        // dirtyFlags is 0x2, and 0x2 & 0x6 = 0x2, so the listeners are rebuilt; the goods bit
        // alone gives 0x1 & 0x6 = 0 and skips this block.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null handler the three locals stay null, so the block below removes the
                // click listeners.
                if (handler != null) {
                    // read Handler::addGoods
                    handlerAddGoodsAndroidViewViewOnClickListener = (((mHandlerAddGoodsAndroidViewViewOnClickListener == null) ? (mHandlerAddGoodsAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerAddGoodsAndroidViewViewOnClickListener).setValue(handler));
                    // read Handler::minusNum
                    handlerMinusNumAndroidViewViewOnClickListener = (((mHandlerMinusNumAndroidViewViewOnClickListener == null) ? (mHandlerMinusNumAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerMinusNumAndroidViewViewOnClickListener).setValue(handler));
                    // read Handler::addNum
                    handlerAddNumAndroidViewViewOnClickListener = (((mHandlerAddNumAndroidViewViewOnClickListener == null) ? (mHandlerAddNumAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlerAddNumAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        // The views receive the locals even when they are null, so clearing the handler detaches
        // confirm, mboundView2 and mboundView3 at once.
        if ((dirtyFlags & 0x6L) != 0) {

            this.confirm.setOnClickListener(handlerAddGoodsAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(handlerMinusNumAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(handlerAddNumAndroidViewViewOnClickListener);
        }
    }

    /**
     * Uses the default component that DataBindingUtil holds for the whole app.
     */
    @NonNull
    public static ActivityCashWithOutBarcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a parent given, DataBindingUtil inflates the layout and builds the binding;
     * attachToRoot decides whether the view is added to root.
     */
    @NonNull
    public static ActivityCashWithOutBarcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_cash_with_out_barcode, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCashWithOutBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the view starts detached, then sends it through bind for the tag
     * check.
     */
    @NonNull
    public static ActivityCashWithOutBarcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_cash_with_out_barcode, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCashWithOutBarcodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The tag check ensures the view came from this layout before the constructor indexes its
     * tagged slots; a mismatch throws and reports the tag that was found.
     */
    @NonNull
    public static ActivityCashWithOutBarcodeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_cash_with_out_barcode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCashWithOutBarcodeBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler that clicks are forwarded to, replaced by setValue on each binding pass.
         */
        private CashWithOutBarcodeActivity.Handler value;
        /**
         * Returns null for a null handler, so executeBindings assigns no listener; otherwise it
         * returns this same reused instance.
         */
        public OnClickListenerImpl setValue(CashWithOutBarcodeActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to addGoods; the confirm button is its only target.
            this.value.addGoods(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private CashWithOutBarcodeActivity.Handler value;
        public OnClickListenerImpl1 setValue(CashWithOutBarcodeActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks from mboundView2 to minusNum.
            this.value.minusNum(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private CashWithOutBarcodeActivity.Handler value;
        public OnClickListenerImpl2 setValue(CashWithOutBarcodeActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks from mboundView3 to addNum.
            this.value.addNum(arg0); 
        }
    }
    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces the value with 0x4
     * before the first pass; the bit meanings are listed below.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goods
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
