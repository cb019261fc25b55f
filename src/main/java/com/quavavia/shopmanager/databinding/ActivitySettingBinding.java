/*
 * Wires the clickable rows of the activity_setting layout to a SettingActivity.Handler. Each of
 * eight views gets a click listener that forwards to one handler method. setHandler stores the
 * handler, raises flag 0x1 and queues a pass. executeBindings then reuses, or lazily creates, one
 * listener object per row, points it at the current handler and sets it on the view; with a null
 * handler every row's listener is set to null. The setter and the binding pass share the dirty
 * flags and touch them only under the object's lock.
 */
package com.quavavia.shopmanager.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavavia.shopmanager.R;

/**
 * Each row calls its handler method; the cache row is a KeyValueView whose value the screen fills.
 */
public class ActivitySettingBinding extends android.databinding.ViewDataBinding  {

    /**
     * There are no included layouts and no id-only views: every bound view is found through its
     * binding tag.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final com.common.lib.widget.KeyValueView clearCache;
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // variables
    @Nullable
    private com.quavavia.shopmanager.activity.setting.SettingActivity.Handler mHandler;
    // listeners
    private OnClickListenerImpl mHandlerModifyPwdAndroidViewViewOnClickListener;
    /**
     * Each row has one cached listener like the ones around it, created on the first pass that has
     * a handler and reused afterwards; each forwards clicks to a single handler method.
     */
    private OnClickListenerImpl1 mHandlerAlarmRingAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlerOnlineOrderAlarmRingAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHandlerLoginDevicesAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mHandlerClearCacheAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mHandlerAboutUsAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mHandlerFeedBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mHandlerVersionInfoAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySettingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: 0 is the ScrollView root, 1 to 4 and 6 to 8 are TextView rows, and 5 is the
        // KeyValueView; the listener assignments at the end of executeBindings follow the same
        // order.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.clearCache = (com.common.lib.widget.KeyValueView) bindings[5];
        // Clears the binding tag each view carried for the lookup.
        this.clearCache.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 and queues the first pass, which installs listeners even before any
        // handler is set (they are null then).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) is the full-invalidate flag. Plain assignment also drops a pending
                // 0x1, which does no harm because the pass treats either flag the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while either flag is set, for example 0x1 right after setHandler until the
            // next pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one id is routed to setHandler, where an object of the wrong type fails the
        // cast with ClassCastException; any other id returns false and stores nothing.
        if (18 == variableId) {
            setHandler((com.quavavia.shopmanager.activity.setting.SettingActivity.Handler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.quavavia.shopmanager.activity.setting.SettingActivity.Handler Handler) {
        // The field is written before the flag is raised, so a pass that sees 0x1 reads this
        // handler.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the handler property changed.
        notifyPropertyChanged(com.quavavia.shopmanager.BR.handler);
        // Queues a pass instead of binding here; the listeners change only when executeBindings
        // runs.
        super.requestRebind();
    }
    @Nullable
    public com.quavavia.shopmanager.activity.setting.SettingActivity.Handler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so this reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setHandler that arrives mid-pass keeps its
            // flag for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The handler is read once, so every listener in this pass uses the same one.
        com.quavavia.shopmanager.activity.setting.SettingActivity.Handler handler = mHandler;
        // All eight locals start null and stay null when there is no handler, so the views then
        // get null listeners.
        android.view.View.OnClickListener handlerModifyPwdAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerAlarmRingAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerOnlineOrderAlarmRingAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerLoginDevicesAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerClearCacheAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerAboutUsAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerFeedBackAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerVersionInfoAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both flags: 0x1 after setHandler and 0x2 after invalidateAll. For
        // example, 0x2 & 0x3 = 0x2 runs this block, while 0 rebuilds nothing.
        if ((dirtyFlags & 0x3L) != 0) {

                // Listeners are pointed only at a non-null handler here, so their onClick calls it
                // directly without a check.
                if (handler != null) {
                    // read handler::modifyPwd
                    handlerModifyPwdAndroidViewViewOnClickListener = (((mHandlerModifyPwdAndroidViewViewOnClickListener == null) ? (mHandlerModifyPwdAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerModifyPwdAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::alarmRing
                    handlerAlarmRingAndroidViewViewOnClickListener = (((mHandlerAlarmRingAndroidViewViewOnClickListener == null) ? (mHandlerAlarmRingAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerAlarmRingAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::onlineOrderAlarmRing
                    handlerOnlineOrderAlarmRingAndroidViewViewOnClickListener = (((mHandlerOnlineOrderAlarmRingAndroidViewViewOnClickListener == null) ? (mHandlerOnlineOrderAlarmRingAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlerOnlineOrderAlarmRingAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::loginDevices
                    handlerLoginDevicesAndroidViewViewOnClickListener = (((mHandlerLoginDevicesAndroidViewViewOnClickListener == null) ? (mHandlerLoginDevicesAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHandlerLoginDevicesAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::clearCache
                    handlerClearCacheAndroidViewViewOnClickListener = (((mHandlerClearCacheAndroidViewViewOnClickListener == null) ? (mHandlerClearCacheAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mHandlerClearCacheAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::aboutUs
                    handlerAboutUsAndroidViewViewOnClickListener = (((mHandlerAboutUsAndroidViewViewOnClickListener == null) ? (mHandlerAboutUsAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mHandlerAboutUsAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::feedBack
                    handlerFeedBackAndroidViewViewOnClickListener = (((mHandlerFeedBackAndroidViewViewOnClickListener == null) ? (mHandlerFeedBackAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mHandlerFeedBackAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::versionInfo
                    handlerVersionInfoAndroidViewViewOnClickListener = (((mHandlerVersionInfoAndroidViewViewOnClickListener == null) ? (mHandlerVersionInfoAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mHandlerVersionInfoAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Each row gets either its listener or null, so clearing the handler also removes the
            // old listeners from the views.
            this.mboundView1.setOnClickListener(handlerModifyPwdAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(handlerAlarmRingAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(handlerOnlineOrderAlarmRingAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(handlerLoginDevicesAndroidViewViewOnClickListener);
            // The KeyValueView row uses the same View click listener type as the text rows.
            this.clearCache.setOnClickListener(handlerClearCacheAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(handlerAboutUsAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(handlerFeedBackAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(handlerVersionInfoAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler this listener forwards to; setValue replaces it on each pass.
         */
        private com.quavavia.shopmanager.activity.setting.SettingActivity.Handler value;
        /**
         * Stores the handler and returns this, or null for a null handler so the caller installs
         * no listener; this lets one object be reused across passes.
         */
        public OnClickListenerImpl setValue(com.quavavia.shopmanager.activity.setting.SettingActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the handler's modifyPwd; value is set by setValue before
            // the listener is installed.
            this.value.modifyPwd(arg0); 
        }
    }
    /**
     * Follows the same pattern as OnClickListenerImpl, forwarding to alarmRing.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.quavavia.shopmanager.activity.setting.SettingActivity.Handler value;
        public OnClickListenerImpl1 setValue(com.quavavia.shopmanager.activity.setting.SettingActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.alarmRing(arg0); 
        }
    }
    /**
     * Follows the same pattern, forwarding to onlineOrderAlarmRing for the row at slot 3.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.quavavia.shopmanager.activity.setting.SettingActivity.Handler value;
        public OnClickListenerImpl2 setValue(com.quavavia.shopmanager.activity.setting.SettingActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onlineOrderAlarmRing(arg0); 
        }
    }
    /**
     * Follows the same pattern, forwarding to loginDevices for the row at slot 4.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.quavavia.shopmanager.activity.setting.SettingActivity.Handler value;
        public OnClickListenerImpl3 setValue(com.quavavia.shopmanager.activity.setting.SettingActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.loginDevices(arg0); 
        }
    }
    /**
     * Follows the same pattern, forwarding to clearCache for the KeyValueView at slot 5.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.quavavia.shopmanager.activity.setting.SettingActivity.Handler value;
        public OnClickListenerImpl4 setValue(com.quavavia.shopmanager.activity.setting.SettingActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clearCache(arg0); 
        }
    }
    /**
     * Follows the same pattern, forwarding to aboutUs for the row at slot 6.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.quavavia.shopmanager.activity.setting.SettingActivity.Handler value;
        public OnClickListenerImpl5 setValue(com.quavavia.shopmanager.activity.setting.SettingActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.aboutUs(arg0); 
        }
    }
    /**
     * Follows the same pattern, forwarding to feedBack for the row at slot 7.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.quavavia.shopmanager.activity.setting.SettingActivity.Handler value;
        public OnClickListenerImpl6 setValue(com.quavavia.shopmanager.activity.setting.SettingActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.feedBack(arg0); 
        }
    }
    /**
     * Follows the same pattern, forwarding to versionInfo for the row at slot 8.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.quavavia.shopmanager.activity.setting.SettingActivity.Handler value;
        public OnClickListenerImpl7 setValue(com.quavavia.shopmanager.activity.setting.SettingActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.versionInfo(arg0); 
        }
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates into the given parent through DataBindingUtil, which builds this binding for
        // the layout.
        return android.databinding.DataBindingUtil.<ActivitySettingBinding>inflate(inflater, com.quavavia.shopmanager.R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With no parent, the root comes back detached and is validated by bind.
        return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.activity_setting, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view that is not the root of activity_setting; the message includes the tag
        // found, which may be null.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
