/*
 * Connects the goods-binding screen layout to a Goods item and a GoodsBindActivity.Handler. The
 * constructor looks up every view once through the tree returned by mapBindings. The setters
 * record what changed as bits in mDirtyFlags (0x1 goods, 0x2 handler, 0x4 full refresh) and ask
 * for a rebind. executeBindings later applies only the changed parts: the goods name goes into
 * goodsName, and three handler methods become click listeners on the barcode icon and the cancel
 * and confirm buttons. mDirtyFlags is read and written only inside synchronized(this).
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.lib.widget.KeyValueView;
import com.common.lib.widget.ZmEditText;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.goods.GoodsBindActivity;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.widget.EditTextEllipsize;

public class ActivityGoodsBindBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no bound
     * expression; slots 0 to 4 are taken by the tagged views that receive bound values or
     * listeners.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tips, 5);
        sViewsWithIds.put(R.id.goods_bar_code, 6);
        sViewsWithIds.put(R.id.goods_bar_code_et, 7);
        sViewsWithIds.put(R.id.goods_num, 8);
        sViewsWithIds.put(R.id.goods_num_et, 9);
        sViewsWithIds.put(R.id.caigou_info, 10);
        sViewsWithIds.put(R.id.goods_type, 11);
        sViewsWithIds.put(R.id.goods_point, 12);
        sViewsWithIds.put(R.id.goods_spec, 13);
        sViewsWithIds.put(R.id.inventory_before, 14);
        sViewsWithIds.put(R.id.after_lable, 15);
        sViewsWithIds.put(R.id.inventory_after, 16);
        sViewsWithIds.put(R.id.btn_opt, 17);
    }
    // views
    @NonNull
    public final KeyValueView afterLable;
    @NonNull
    public final ImageView barCodeTips;
    @NonNull
    public final LinearLayout btnOpt;
    @NonNull
    public final TextView caigouInfo;
    @NonNull
    public final Button cancle;
    @NonNull
    public final Button confirm;
    @NonNull
    public final TextView goodsBarCode;
    @NonNull
    public final ZmEditText goodsBarCodeEt;
    @NonNull
    public final KeyValueView goodsName;
    @NonNull
    public final TextView goodsNum;
    @NonNull
    public final EditTextEllipsize goodsNumEt;
    @NonNull
    public final KeyValueView goodsPoint;
    @NonNull
    public final KeyValueView goodsSpec;
    @NonNull
    public final KeyValueView goodsType;
    @NonNull
    public final EditTextEllipsize inventoryAfter;
    @NonNull
    public final KeyValueView inventoryBefore;
    /**
     * Root of the layout, taken from slot 0; its tag is cleared in the constructor.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tips;
    // variables
    @Nullable
    private Goods mGoods;
    /**
     * Handler whose barCodeScan, cancle and confirm methods receive clicks; null leaves those
     * three views with no listener.
     */
    @Nullable
    private GoodsBindActivity.Handler mHandler;
    // listeners
    private OnClickListenerImpl mHandlerBarCodeScanAndroidViewViewOnClickListener;
    /**
     * The three listener fields are created once, when the first non-null handler arrives, and
     * then reused: each rebind only repoints their value to the current handler.
     */
    private OnClickListenerImpl1 mHandlerCancleAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlerConfirmAndroidViewViewOnClickListener;
    // internal values
    private long mDirtyFlags = -1L;

    /**
     * mDirtyFlags starts at -1 (every bit set) only until invalidateAll at the end of this
     * constructor replaces it with 0x4.
     */
    public ActivityGoodsBindBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 matches the single observable slot, which setGoods registers in slot 0.
        super(bindingComponent, root, 1);
        // Allocates 18 slots (0 to 17), which covers both the tagged views and the id-mapped
        // views.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.afterLable = (KeyValueView) bindings[15];
        this.barCodeTips = (ImageView) bindings[1];
        // Views that carry bound values have their binding tag cleared after lookup; the id-only
        // views keep theirs.
        this.barCodeTips.setTag(null);
        this.btnOpt = (LinearLayout) bindings[17];
        this.caigouInfo = (TextView) bindings[10];
        this.cancle = (Button) bindings[3];
        this.cancle.setTag(null);
        this.confirm = (Button) bindings[4];
        this.confirm.setTag(null);
        this.goodsBarCode = (TextView) bindings[6];
        this.goodsBarCodeEt = (ZmEditText) bindings[7];
        this.goodsName = (KeyValueView) bindings[2];
        this.goodsName.setTag(null);
        this.goodsNum = (TextView) bindings[8];
        this.goodsNumEt = (EditTextEllipsize) bindings[9];
        this.goodsPoint = (KeyValueView) bindings[12];
        this.goodsSpec = (KeyValueView) bindings[13];
        this.goodsType = (KeyValueView) bindings[11];
        this.inventoryAfter = (EditTextEllipsize) bindings[16];
        this.inventoryBefore = (KeyValueView) bindings[14];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tips = (TextView) bindings[5];
        // invalidateAll must come last so the first bind runs against fully assigned fields.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any earlier bits; 0x4 falls inside both
                // masks that executeBindings tests (0x6 and 0x5), so both the listeners and the
                // name are reapplied anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter call or observed Goods change until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 18 and 15 are the same ones setHandler and setGoods pass to
        // notifyPropertyChanged; any other id leaves the binding unchanged and returns false.
        if (18 == variableId) {
            setHandler((GoodsBindActivity.Handler) variable);
        }
        else if (15 == variableId) {
            setGoods((Goods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable GoodsBindActivity.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Nullable
    public GoodsBindActivity.Handler getHandler() {
        return mHandler;
    }

    public void setGoods(@Nullable Goods Goods) {
        // Moves the slot 0 observer onto the new Goods, so later changes on that object reach
        // onFieldChange with localFieldId 0.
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
        // Only slot 0 is registered, so any other localFieldId is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeGoods((Goods) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGoods(Goods Goods, int fieldId) {
        // Only field id 0 marks goods dirty; changes reported with any other field id return false
        // and schedule nothing.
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
        // Takes a snapshot of the flags and clears them under the lock, so a setter that runs
        // during this bind sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goodsGoodsName = null;
        // Reads the variables into locals once, so a setter running concurrently can't swap them
        // halfway through this pass.
        com.quavavia.shopmanager.activity.goods.GoodsBindActivity.Handler handler = mHandler;
        com.quavavia.shopmanager.bean.Goods goods = mGoods;
        android.view.View.OnClickListener handlerBarCodeScanAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerCancleAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerConfirmAndroidViewViewOnClickListener = null;

        // Example: after setGoods alone the flags are 0x1, and 0x1 & 0x6 is 0, so the listeners
        // are left alone; after setHandler they are 0x2, which passes this test but fails the 0x5
        // test below.
        if ((dirtyFlags & 0x6L) != 0) {



                // When the handler is null the three locals stay null, and the setOnClickListener
                // calls below then remove any earlier listeners.
                if (handler != null) {
                    // read handler::barCodeScan
                    handlerBarCodeScanAndroidViewViewOnClickListener = (((mHandlerBarCodeScanAndroidViewViewOnClickListener == null) ? (mHandlerBarCodeScanAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerBarCodeScanAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::cancle
                    handlerCancleAndroidViewViewOnClickListener = (((mHandlerCancleAndroidViewViewOnClickListener == null) ? (mHandlerCancleAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerCancleAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::confirm
                    handlerConfirmAndroidViewViewOnClickListener = (((mHandlerConfirmAndroidViewViewOnClickListener == null) ? (mHandlerConfirmAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlerConfirmAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {



                // A null goods leaves goodsGoodsName null, and that null is passed to
                // goodsName.setValue.
                if (goods != null) {
                    // read goods.goods_name
                    goodsGoodsName = goods.goods_name;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Listeners are applied together, after all values have been computed, under the same
            // flag test used to compute them.
            this.barCodeTips.setOnClickListener(handlerBarCodeScanAndroidViewViewOnClickListener);
            this.cancle.setOnClickListener(handlerCancleAndroidViewViewOnClickListener);
            this.confirm.setOnClickListener(handlerConfirmAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.goodsName.setValue(goodsGoodsName);
        }
    }
    @NonNull
    public static ActivityGoodsBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument overload does the inflating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGoodsBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityGoodsBindBinding>inflate(inflater, R.layout.activity_goods_bind, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityGoodsBindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGoodsBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.activity_goods_bind, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityGoodsBindBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGoodsBindBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout, or one with no tag,
        // fails with a RuntimeException that shows the tag it found.
        if (!"layout/activity_goods_bind_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGoodsBindBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): goods
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private GoodsBindActivity.Handler value;
        /**
         * Returns null instead of this when the handler is null, so the caller passes a null
         * listener on to the view.
         */
        public OnClickListenerImpl setValue(GoodsBindActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this instance is attached, because it is attached only
            // after setValue with a non-null handler.
            this.value.barCodeScan(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private GoodsBindActivity.Handler value;
        public OnClickListenerImpl1 setValue(GoodsBindActivity.Handler value) {
            this.value = value;
            // Same null rule as the barcode listener: a null handler yields no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click on the cancle button, including the clicked view, to the handler.
            this.value.cancle(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private GoodsBindActivity.Handler value;
        public OnClickListenerImpl2 setValue(GoodsBindActivity.Handler value) {
            this.value = value;
            // Same null rule as the other two listeners.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click on the confirm button, including the clicked view, to the
            // handler.
            this.value.confirm(arg0);
        }
    }
}
