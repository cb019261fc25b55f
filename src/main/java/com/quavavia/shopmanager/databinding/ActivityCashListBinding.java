/*
 * Binds the cash-list layout to a CashListActivity.Handler and wires four forwarding click
 * listeners onto five views. The constructor maps the view tree into typed fields, including a
 * KeyValueView pair and a ZMRecyclerView. setHandler stores the handler and raises a dirty bit.
 * executeBindings later consumes the flags and attaches or clears the listeners. mDirtyFlags is
 * the only state shared between setters and the bind pass, and it is guarded by the instance lock.
 * Instances come from the static inflate and bind factories, which check the layout tag on the
 * root.
 */
package com.quavavia.shopmanager.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.pos.CashListActivity;

public class ActivityCashListBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Resource id to slot table for mapBindings, covering slots 6 to 17. Slots 0 to 5 hold the
        // views whose tags are cleared in the constructor. Each index here must match the cast
        // applied to it in the constructor.
        sViewsWithIds.put(R.id.cashier_code, 6);
        sViewsWithIds.put(R.id.cashier_name, 7);
        sViewsWithIds.put(R.id.vip_on_layout, 8);
        sViewsWithIds.put(R.id.vip_on, 9);
        sViewsWithIds.put(R.id.list, 10);
        sViewsWithIds.put(R.id.cart_layout, 11);
        sViewsWithIds.put(R.id.data_view, 12);
        sViewsWithIds.put(R.id.remark, 13);
        sViewsWithIds.put(R.id.money, 14);
        sViewsWithIds.put(R.id.num, 15);
        sViewsWithIds.put(R.id.tv_goods_hui, 16);
        sViewsWithIds.put(R.id.cash_over_layout, 17);
    }
    // views
    @NonNull
    public final android.widget.Button buy;
    @NonNull
    public final android.widget.RelativeLayout cartLayout;
    @NonNull
    public final android.widget.LinearLayout cashOverLayout;
    @NonNull
    public final com.common.lib.widget.KeyValueView cashierCode;
    @NonNull
    public final com.common.lib.widget.KeyValueView cashierName;
    @NonNull
    public final android.widget.Button cbuy;
    @NonNull
    public final android.widget.LinearLayout dataView;
    @NonNull
    public final android.widget.ImageView delete;
    @NonNull
    public final android.widget.Button exit;
    @NonNull
    public final com.quavavia.shopmanager.widget.ZMRecyclerView list;
    /**
     * Root RelativeLayout at slot 0, held privately.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView money;
    @NonNull
    public final android.widget.TextView num;
    @NonNull
    public final android.widget.TextView remark;
    @NonNull
    public final android.widget.TextView tvGoodsHui;
    @NonNull
    public final android.widget.TextView vipOff;
    @NonNull
    public final android.widget.TextView vipOn;
    @NonNull
    public final android.widget.LinearLayout vipOnLayout;
    // variables
    @Nullable
    private CashListActivity.Handler mHandler;
    // listeners
    private OnClickListenerImpl mHandlerGoOnCashAndroidViewViewOnClickListener;
    /**
     * Cached forwarding listeners. Each one is allocated on the first bind with a non-null handler
     * and reused afterwards, so later handler changes only replace the handler it holds.
     */
    private OnClickListenerImpl1 mHandlerCashNowAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlerExitCashAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHandlerVipSwitchAndroidViewViewOnClickListener;
    // dirty flags: bit 0 (0x1L) handler changed, bit 1 (0x2L) full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Registers 0 observable fields with the superclass and requests 18 slots from mapBindings. It
     * finishes with invalidateAll, so the first bind pass always runs and sets the click
     * listeners, which are null if no handler has been set.
     */
    public ActivityCashListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.buy = (android.widget.Button) bindings[3];
        // Tags are cleared only on the slot 0 to 5 views (buy, cbuy, delete, exit, vipOff and the
        // root); the id-mapped views keep theirs.
        this.buy.setTag(null);
        this.cartLayout = (android.widget.RelativeLayout) bindings[11];
        this.cashOverLayout = (android.widget.LinearLayout) bindings[17];
        this.cashierCode = (com.common.lib.widget.KeyValueView) bindings[6];
        this.cashierName = (com.common.lib.widget.KeyValueView) bindings[7];
        this.cbuy = (android.widget.Button) bindings[4];
        this.cbuy.setTag(null);
        this.dataView = (android.widget.LinearLayout) bindings[12];
        this.delete = (android.widget.ImageView) bindings[2];
        this.delete.setTag(null);
        this.exit = (android.widget.Button) bindings[5];
        this.exit.setTag(null);
        this.list = (com.quavavia.shopmanager.widget.ZMRecyclerView) bindings[10];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.money = (android.widget.TextView) bindings[14];
        this.num = (android.widget.TextView) bindings[15];
        this.remark = (android.widget.TextView) bindings[13];
        this.tvGoodsHui = (android.widget.TextView) bindings[16];
        this.vipOff = (android.widget.TextView) bindings[1];
        this.vipOff.setTag(null);
        this.vipOn = (android.widget.TextView) bindings[9];
        this.vipOnLayout = (android.widget.LinearLayout) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    /**
     * Only id 18, the id setHandler reports through notifyPropertyChanged, is handled. Any other
     * id returns false and changes nothing. A wrong object type passed with id 18 throws
     * ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setHandler((CashListActivity.Handler)variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Writes the field first, then ORs in 0x1 under the lock and requests a rebind. The listeners
     * switch over only when executeBindings runs. A null handler is accepted and clears all five
     * listeners on that pass.
     */
    public void setHandler(@Nullable CashListActivity.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Nullable
    public CashListActivity.Handler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quavavia.shopmanager.activity.pos.CashListActivity.Handler handler = mHandler;
        android.view.View.OnClickListener handlerGoOnCashAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerCashNowAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerExitCashAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerVipSwitchAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null handler skips this block, so all four listener locals stay null.
                if (handler != null) {
                    // read handler::goOnCash
                    handlerGoOnCashAndroidViewViewOnClickListener = (((mHandlerGoOnCashAndroidViewViewOnClickListener == null) ? (mHandlerGoOnCashAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerGoOnCashAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::cashNow
                    handlerCashNowAndroidViewViewOnClickListener = (((mHandlerCashNowAndroidViewViewOnClickListener == null) ? (mHandlerCashNowAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerCashNowAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::exitCash
                    handlerExitCashAndroidViewViewOnClickListener = (((mHandlerExitCashAndroidViewViewOnClickListener == null) ? (mHandlerExitCashAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlerExitCashAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::vipSwitch
                    handlerVipSwitchAndroidViewViewOnClickListener = (((mHandlerVipSwitchAndroidViewViewOnClickListener == null) ? (mHandlerVipSwitchAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHandlerVipSwitchAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        // buy gets cashNow, cbuy gets goOnCash, and exit gets exitCash. delete and vipOff share
        // the vipSwitch listener, so both reach the same method. A null local removes whatever
        // listener the view had.
        if ((dirtyFlags & 0x3L) != 0) {

            this.buy.setOnClickListener(handlerCashNowAndroidViewViewOnClickListener);
            this.cbuy.setOnClickListener(handlerGoOnCashAndroidViewViewOnClickListener);
            this.delete.setOnClickListener(handlerVipSwitchAndroidViewViewOnClickListener);
            this.exit.setOnClickListener(handlerExitCashAndroidViewViewOnClickListener);
            this.vipOff.setOnClickListener(handlerVipSwitchAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Handler that receives the click. It is replaced on each bind pass that has a non-null
         * handler.
         */
        private CashListActivity.Handler value;
        /**
         * Returns null for a null handler, so nothing is attached; otherwise it returns this
         * instance.
         */
        public OnClickListenerImpl setValue(CashListActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // No null check is needed while this object is attached, since setValue only hands it
            // out with a non-null value.
            this.value.goOnCash(arg0); 
        }
    }
    /**
     * Forwards clicks on buy to Handler.cashNow.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private CashListActivity.Handler value;
        public OnClickListenerImpl1 setValue(CashListActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cashNow(arg0); 
        }
    }
    /**
     * Forwards clicks on exit to Handler.exitCash.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private CashListActivity.Handler value;
        public OnClickListenerImpl2 setValue(CashListActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.exitCash(arg0); 
        }
    }
    /**
     * Forwards clicks on delete and vipOff to Handler.vipSwitch.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private CashListActivity.Handler value;
        public OnClickListenerImpl3 setValue(CashListActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.vipSwitch(arg0); 
        }
    }
    @NonNull
    public static ActivityCashListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCashListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_cash_list, attaches it to root only when attachToRoot
        // is true, and returns it typed as this binding.
        return (ActivityCashListBinding)android.databinding.DataBindingUtil.<ActivityCashListBinding>inflate(inflater, R.layout.activity_cash_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCashListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCashListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then routes through bind so the tag check runs.
        return bind(inflater.inflate(R.layout.activity_cash_list, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCashListBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCashListBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException quoting the found tag unless the root is tagged
        // layout/activity_cash_list_0, which keeps views from other layouts from being cast into
        // these fields.
        if (!"layout/activity_cash_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCashListBinding(bindingComponent, view);
    }
}
