/*
 * Binds the cash-capture layout to a CashCaptureActivity.Handler and turns that handler into click
 * listeners on six views. The constructor maps the inflated view tree into typed fields.
 * setHandler records the handler and marks the binding dirty. executeBindings later reads the
 * handler once and builds the listeners. Dirty state lives in mDirtyFlags, which is read and
 * cleared under the instance lock, so a handler change and a full invalidation both lead to the
 * same listener pass. The static inflate and bind factories are the entry points, and bind rejects
 * a view whose tag does not match this layout.
 */
package com.quavavia.shopmanager.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.pos.CashCaptureActivity;

public class ActivityCashCaptureBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.content_fragment, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.vip_on_layout, 9);
        sViewsWithIds.put(R.id.vip_on, 10);
        sViewsWithIds.put(R.id.cash_tips, 11);
        sViewsWithIds.put(R.id.rp_my, 12);
        sViewsWithIds.put(R.id.cash_sale, 13);
        sViewsWithIds.put(R.id.cash_back, 14);
    }
    // views
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final android.widget.TextView barCodeInput;
    @NonNull
    public final android.widget.RadioButton cashBack;
    @NonNull
    public final android.widget.RadioButton cashSale;
    @NonNull
    public final android.widget.TextView cashTips;
    @NonNull
    public final android.widget.TextView change;
    @NonNull
    public final android.widget.FrameLayout contentFragment;
    @NonNull
    public final android.widget.ImageView delete;
    /**
     * Root RelativeLayout at slot 0. It is held privately because no public field exposes it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.RadioGroup rpMy;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.ImageView trouch;
    @NonNull
    public final android.widget.TextView vipOff;
    @NonNull
    public final android.widget.TextView vipOn;
    @NonNull
    public final android.widget.LinearLayout vipOnLayout;
    // variables
    @Nullable
    private CashCaptureActivity.Handler mHandler;
    // listeners
    private OnClickListenerImpl mHandlerTrouchAndroidViewViewOnClickListener;
    /**
     * Each listener field caches one forwarding object. The object is created on the first bind
     * that has a non-null handler and is reused afterwards, with the current handler swapped into
     * it.
     */
    private OnClickListenerImpl1 mHandlerBarcodeInputAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlerVipSwitchAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHandlerCashListAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mHandlerBackAndroidViewViewOnClickListener;
    // dirty flags: bit 0 (0x1L) handler changed, bit 1 (0x2L) full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Passes 0 to the superclass as the observable-field count, so onFieldChange has nothing to
     * react to. It asks mapBindings for 15 slots, casts each slot to its widget type, and ends
     * with invalidateAll. That last call makes the first bind pass run even if no handler has been
     * set yet, in which case the listeners are null.
     */
    public ActivityCashCaptureBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.back = (android.widget.ImageView) bindings[1];
        // Only the views at slots 0 to 6 get setTag(null); the id-mapped views at slots 7 to 14
        // keep their tags.
        this.back.setTag(null);
        this.barCodeInput = (android.widget.TextView) bindings[5];
        this.barCodeInput.setTag(null);
        this.cashBack = (android.widget.RadioButton) bindings[14];
        this.cashSale = (android.widget.RadioButton) bindings[13];
        this.cashTips = (android.widget.TextView) bindings[11];
        this.change = (android.widget.TextView) bindings[6];
        this.change.setTag(null);
        this.contentFragment = (android.widget.FrameLayout) bindings[7];
        this.delete = (android.widget.ImageView) bindings[3];
        this.delete.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rpMy = (android.widget.RadioGroup) bindings[12];
        this.title = (android.widget.TextView) bindings[8];
        this.trouch = (android.widget.ImageView) bindings[4];
        this.trouch.setTag(null);
        this.vipOff = (android.widget.TextView) bindings[2];
        this.vipOff.setTag(null);
        this.vipOn = (android.widget.TextView) bindings[10];
        this.vipOnLayout = (android.widget.LinearLayout) bindings[9];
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
     * Accepts only variable id 18, the same id that setHandler announces through
     * notifyPropertyChanged. Any other id leaves state untouched and returns false. An object with
     * id 18 that is not a Handler fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setHandler((CashCaptureActivity.Handler)variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler before taking the lock, then sets bit 0x1 and requests a rebind. The
     * views keep their old listeners until executeBindings runs. Null is accepted and removes all
     * six listeners on that pass.
     */
    public void setHandler(@Nullable CashCaptureActivity.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Nullable
    public CashCaptureActivity.Handler getHandler() {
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
        com.quavavia.shopmanager.activity.pos.CashCaptureActivity.Handler handler = mHandler;
        android.view.View.OnClickListener handlerTrouchAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerBarcodeInputAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerVipSwitchAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerCashListAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerBackAndroidViewViewOnClickListener = null;

        // When the handler is null, this block leaves all five listener locals null.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each cached listener is created once and then given the current handler through
                // setValue. Here setValue returns the listener itself because the handler is
                // non-null. Since the objects are reused, views that already hold them forward to
                // the new handler at once.
                if (handler != null) {
                    // read handler::trouch
                    handlerTrouchAndroidViewViewOnClickListener = (((mHandlerTrouchAndroidViewViewOnClickListener == null) ? (mHandlerTrouchAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerTrouchAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::barcodeInput
                    handlerBarcodeInputAndroidViewViewOnClickListener = (((mHandlerBarcodeInputAndroidViewViewOnClickListener == null) ? (mHandlerBarcodeInputAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerBarcodeInputAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::vipSwitch
                    handlerVipSwitchAndroidViewViewOnClickListener = (((mHandlerVipSwitchAndroidViewViewOnClickListener == null) ? (mHandlerVipSwitchAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlerVipSwitchAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::cashList
                    handlerCashListAndroidViewViewOnClickListener = (((mHandlerCashListAndroidViewViewOnClickListener == null) ? (mHandlerCashListAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHandlerCashListAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::back
                    handlerBackAndroidViewViewOnClickListener = (((mHandlerBackAndroidViewViewOnClickListener == null) ? (mHandlerBackAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mHandlerBackAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        // The vipSwitch listener goes to both delete and vipOff, and the cashList listener goes to
        // change. A null local clears any earlier listener on that view.
        if ((dirtyFlags & 0x3L) != 0) {

            this.back.setOnClickListener(handlerBackAndroidViewViewOnClickListener);
            this.barCodeInput.setOnClickListener(handlerBarcodeInputAndroidViewViewOnClickListener);
            this.change.setOnClickListener(handlerCashListAndroidViewViewOnClickListener);
            this.delete.setOnClickListener(handlerVipSwitchAndroidViewViewOnClickListener);
            this.trouch.setOnClickListener(handlerTrouchAndroidViewViewOnClickListener);
            this.vipOff.setOnClickListener(handlerVipSwitchAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target of the forwarded click. It is overwritten on every bind pass that has a non-null
         * handler.
         */
        private CashCaptureActivity.Handler value;
        /**
         * Returns null for a null handler, so the caller attaches no listener; otherwise it
         * returns this same instance.
         */
        public OnClickListenerImpl setValue(CashCaptureActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls value without a null check. value is non-null whenever this object is
            // attached, because setValue hands out the instance only for a non-null handler.
            this.value.trouch(arg0); 
        }
    }
    /**
     * Forwards clicks on barCodeInput to Handler.barcodeInput.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private CashCaptureActivity.Handler value;
        public OnClickListenerImpl1 setValue(CashCaptureActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.barcodeInput(arg0); 
        }
    }
    /**
     * Forwards clicks on delete and vipOff to Handler.vipSwitch.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private CashCaptureActivity.Handler value;
        public OnClickListenerImpl2 setValue(CashCaptureActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.vipSwitch(arg0); 
        }
    }
    /**
     * Forwards clicks on change to Handler.cashList.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private CashCaptureActivity.Handler value;
        public OnClickListenerImpl3 setValue(CashCaptureActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cashList(arg0); 
        }
    }
    /**
     * Forwards clicks on back to Handler.back.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private CashCaptureActivity.Handler value;
        public OnClickListenerImpl4 setValue(CashCaptureActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.back(arg0); 
        }
    }
    @NonNull
    public static ActivityCashCaptureBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCashCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates activity_cash_capture through DataBindingUtil, which attaches the result to
        // root only when attachToRoot is true.
        return (ActivityCashCaptureBinding)android.databinding.DataBindingUtil.<ActivityCashCaptureBinding>inflate(inflater, R.layout.activity_cash_capture, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCashCaptureBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCashCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.activity_cash_capture, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCashCaptureBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCashCaptureBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout root must carry the tag layout/activity_cash_capture_0. A view from any other
        // layout throws a RuntimeException that includes the tag it found.
        if (!"layout/activity_cash_capture_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCashCaptureBinding(bindingComponent, view);
    }
}
