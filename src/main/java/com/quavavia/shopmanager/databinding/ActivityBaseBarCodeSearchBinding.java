/*
 * Binds the bar-code search screen so its back, switch-scan and confirm views call a Handler from
 * BaseBarCodeSearchActivity. setHandler (or setVariable with id 18) stores the handler and sets
 * dirty bit 0x1. executeBindings then wraps the handler in three reusable listener objects and
 * attaches them to the views. No observable model is registered, so onFieldChange never marks
 * anything, and bit 0x2 only stands for the first full pass. The bar-code field, title and
 * fragment container are exposed as fields, but nothing is bound to them.
 */
package com.quavavia.shopmanager.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavavia.shopmanager.R;

public class ActivityBaseBarCodeSearchBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These three views carry ids but no binding expressions; mapBindings locates them by id
        // at slots 4 to 6.
        sViewsWithIds.put(R.id.content_fragment, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.bar_code, 6);
    }
    // views
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final com.common.lib.widget.ZmEditText barCode;
    @NonNull
    public final android.widget.TextView comfirm;
    @NonNull
    public final android.widget.FrameLayout contentFragment;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.ImageView switchScan;
    @NonNull
    public final android.widget.TextView title;
    // variables
    @Nullable
    private com.quavavia.shopmanager.activity.main.BaseBarCodeSearchActivity.Handler mHandler;
    // listeners
    private OnClickListenerImpl2 mHandlerConfirmAndroidViewViewOnClickListener;
    private OnClickListenerImpl mHandlerOnClickLeftIvAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerSwitchScanAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * super receives 0 because no observable object is watched. Of the 7 slots, the root and the
     * three clickable views have their binding tags cleared; the id-only views do not.
     */
    public ActivityBaseBarCodeSearchBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.back = (android.widget.ImageView) bindings[1];
        this.back.setTag(null);
        this.barCode = (com.common.lib.widget.ZmEditText) bindings[6];
        this.comfirm = (android.widget.TextView) bindings[3];
        this.comfirm.setTag(null);
        this.contentFragment = (android.widget.FrameLayout) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchScan = (android.widget.ImageView) bindings[2];
        this.switchScan.setTag(null);
        this.title = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 falls inside the 0x3 mask, so this alone makes the next executeBindings attach all
     * three listeners.
     */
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
     * Only variable id 18 is accepted, and its value is cast to the Handler type, so a wrong type
     * throws ClassCastException. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setHandler((com.quavavia.shopmanager.activity.main.BaseBarCodeSearchActivity.Handler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The handler is not registered with updateRegistration, so the listeners are refreshed only
     * by another setHandler call.
     */
    public void setHandler(@Nullable com.quavavia.shopmanager.activity.main.BaseBarCodeSearchActivity.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Nullable
    public com.quavavia.shopmanager.activity.main.BaseBarCodeSearchActivity.Handler getHandler() {
        return mHandler;
    }

    /**
     * Always false, since nothing is observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setHandler call during this pass sets
        // a fresh bit instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quavavia.shopmanager.activity.main.BaseBarCodeSearchActivity.Handler handler = mHandler;
        android.view.View.OnClickListener handlerConfirmAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerOnClickLeftIvAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerSwitchScanAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // Each listener object is created on first use and then reused, with setValue
                // swapping in the current handler. With a null handler this block is skipped, all
                // three locals stay null and the views lose their click listeners.
                if (handler != null) {
                    // read handler::confirm
                    handlerConfirmAndroidViewViewOnClickListener = (((mHandlerConfirmAndroidViewViewOnClickListener == null) ? (mHandlerConfirmAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlerConfirmAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::onClickLeftIv
                    handlerOnClickLeftIvAndroidViewViewOnClickListener = (((mHandlerOnClickLeftIvAndroidViewViewOnClickListener == null) ? (mHandlerOnClickLeftIvAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickLeftIvAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::switchScan
                    handlerSwitchScanAndroidViewViewOnClickListener = (((mHandlerSwitchScanAndroidViewViewOnClickListener == null) ? (mHandlerSwitchScanAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerSwitchScanAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: setHandler(null) after a handler was bound sets 0x1, so all three views get
            // null listeners. The stub objects still hold the old handler but are no longer
            // attached.
            this.back.setOnClickListener(handlerOnClickLeftIvAndroidViewViewOnClickListener);
            this.comfirm.setOnClickListener(handlerConfirmAndroidViewViewOnClickListener);
            this.switchScan.setOnClickListener(handlerSwitchScanAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the handler that clicks are forwarded to; it is replaced on every rebind with a
         * non-null handler.
         */
        private com.quavavia.shopmanager.activity.main.BaseBarCodeSearchActivity.Handler value;
        /**
         * Returns null for a null handler, so a caller that attaches the result sets no listener
         * rather than one whose click would dereference null.
         */
        public OnClickListenerImpl setValue(com.quavavia.shopmanager.activity.main.BaseBarCodeSearchActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on value being non-null, which holds while the object is attached only
            // through a non-null setValue result.
            this.value.onClickLeftIv(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but forwards clicks to the handler's switchScan.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.quavavia.shopmanager.activity.main.BaseBarCodeSearchActivity.Handler value;
        public OnClickListenerImpl1 setValue(com.quavavia.shopmanager.activity.main.BaseBarCodeSearchActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.switchScan(arg0); 
        }
    }
    /**
     * Same pattern again, forwarding clicks to the handler's confirm.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.quavavia.shopmanager.activity.main.BaseBarCodeSearchActivity.Handler value;
        public OnClickListenerImpl2 setValue(com.quavavia.shopmanager.activity.main.BaseBarCodeSearchActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.confirm(arg0); 
        }
    }

    @NonNull
    public static ActivityBaseBarCodeSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBaseBarCodeSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityBaseBarCodeSearchBinding>inflate(inflater, com.quavavia.shopmanager.R.layout.activity_base_bar_code_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBaseBarCodeSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then binds through the tag-checking bind.
     */
    @NonNull
    public static ActivityBaseBarCodeSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.activity_base_bar_code_search, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBaseBarCodeSearchBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root must carry this layout's binding tag; any other view, including an untagged one,
     * throws a RuntimeException.
     */
    @NonNull
    public static ActivityBaseBarCodeSearchBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_base_bar_code_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBaseBarCodeSearchBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
