/*
 * Binds the goods activity-time screen's layout to a GoodsActTimeActivity.Handler so that tapping
 * the start-time or end-time text calls the handler's start or end method. Setting the handler
 * through setHandler or setVariable marks a dirty bit and asks for a rebind. executeBindings later
 * reads and clears the dirty bits under the object's lock, then attaches or clears the two click
 * listeners. The static bind and inflate methods create the binding from a view whose root tag
 * names this layout, or inflate that layout first.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.goods.GoodsActTimeActivity;

public class ActivityGoodsActTimeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the two buttons, which carry no bound expressions, slots 3 and 4 in the array that
     * mapBindings fills; slots 0 to 2 hold the views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
            
    static {
        sViewsWithIds.put(R.id.clear, 3);
        sViewsWithIds.put(R.id.confirm, 4);
    }
    // views
    @NonNull
    public final Button clear;
    @NonNull
    public final Button confirm;
    @NonNull
    public final TextView endTime;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView startTime;
    // variables
    @Nullable
    private GoodsActTimeActivity.Handler mHandler;
    // listeners
    private OnClickListenerImpl mHandlerStartAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerEndAndroidViewViewOnClickListener;

    /**
     * Bit 0x1 means the handler changed and bit 0x2 means everything is invalid; starting at -1
     * sets every bit until the constructor's invalidateAll call replaces the value.
     */
    private long mDirtyFlags = -1;
    public ActivityGoodsActTimeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 5 is the size of the view array, covering slots 0 to 4 used below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.clear = (Button) bindings[3];
        this.confirm = (Button) bindings[4];
        this.endTime = (TextView) bindings[2];
        this.endTime.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.startTime = (TextView) bindings[1];
        this.startTime.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings pass to run, so the listeners are bound even if no
        // handler is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by the single "all"
                // bit, which the 0x3 masks in executeBindings still match.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 18 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (18 == variableId) {
            setHandler((GoodsActTimeActivity.Handler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable GoodsActTimeActivity.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Flag and field are written before requestRebind, so the pending pass sees the new
            // handler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Nullable
    public GoodsActTimeActivity.Handler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 observed fields, so no field change is ever routed
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a setter that runs during this
        // pass sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoodsActTimeActivity.Handler handler = mHandler;
        android.view.View.OnClickListener handlerStartAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerEndAndroidViewViewOnClickListener = null;
        // Example: after setHandler only, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the
        // listeners are rebuilt; with flags 0 the pass does nothing.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null handler both listener locals stay null, so the setOnClickListener
                // calls below remove click handling from both text views.
                if (handler != null) {
                    // read (Handler)::start
                    handlerStartAndroidViewViewOnClickListener = ((mHandlerStartAndroidViewViewOnClickListener == null) ? (mHandlerStartAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerStartAndroidViewViewOnClickListener).setValue(handler);
                    // read (Handler)::end
                    handlerEndAndroidViewViewOnClickListener = ((mHandlerEndAndroidViewViewOnClickListener == null) ? (mHandlerEndAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerEndAndroidViewViewOnClickListener).setValue(handler);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.endTime.setOnClickListener(handlerEndAndroidViewViewOnClickListener);
            this.startTime.setOnClickListener(handlerStartAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private GoodsActTimeActivity.Handler value;
        /**
         * Returning null for a null handler lets executeBindings pass null to setOnClickListener
         * instead of a listener with no target.
         */
        public OnClickListenerImpl setValue(GoodsActTimeActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.start(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private GoodsActTimeActivity.Handler value;
        public OnClickListenerImpl1 setValue(GoodsActTimeActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.end(arg0); 
        }
    }
    // Methods
    @NonNull
    public static ActivityGoodsActTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGoodsActTimeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The root tag identifies the layout; a view from any other layout, or one with no tag,
        // makes this throw instead of misreading the view slots.
        if ("layout/activity_goods_act_time_0".equals(view.getTag())) {
            return  new ActivityGoodsActTimeBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    @NonNull
    public static ActivityGoodsActTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGoodsActTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent, so the new view is not attached anywhere and its tag is
        // checked by bind.
        return bind(inflater.inflate(R.layout.activity_goods_act_time, null, false), component);
    }
    @NonNull
    public static ActivityGoodsActTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGoodsActTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityGoodsActTimeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_goods_act_time, root, attachToRoot, component);
    }
}
