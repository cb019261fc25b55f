/*
 * Connects the views of the activity_base_sgoods_search layout to typed fields and routes two
 * click targets to a BaseSGoodsSearchActivity.Handler. The constructor resolves every view once
 * through mapBindings, then invalidateAll schedules a first bind. setHandler or setVariable stores
 * the handler and raises a dirty bit. executeBindings later reads and clears those bits under the
 * object lock before it attaches or clears the click listeners. The two nested listener classes
 * are cached in fields and re-pointed at the current handler on each rebind, and the static
 * inflate and bind methods create instances.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quavavia.shopmanager.R;

public class ActivityBaseSgoodsSearchBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by resource id and stored at the given slot of the bindings
        // array; slots 0 to 2 (the root, mboundView1 and delete) have no entry because mapBindings
        // locates them through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_header, 3);
        sViewsWithIds.put(R.id.search_view, 4);
        sViewsWithIds.put(R.id.delete_search, 5);
        sViewsWithIds.put(R.id.auto_layout, 6);
        sViewsWithIds.put(R.id.auto_list, 7);
        sViewsWithIds.put(R.id.result_layout, 8);
        sViewsWithIds.put(R.id.goods_list, 9);
        sViewsWithIds.put(R.id.empty_view, 10);
        sViewsWithIds.put(R.id.history_layout, 11);
        sViewsWithIds.put(R.id.history_list, 12);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout autoLayout;
    @NonNull
    public final com.quavavia.shopmanager.widget.ZMRecyclerView autoList;
    @NonNull
    public final android.widget.TextView delete;
    @NonNull
    public final android.widget.ImageView deleteSearch;
    @NonNull
    public final android.widget.LinearLayout emptyView;
    @NonNull
    public final com.quavavia.shopmanager.widget.ZMRecyclerView goodsList;
    @NonNull
    public final android.widget.LinearLayout historyLayout;
    @NonNull
    public final com.quavavia.shopmanager.widget.ZMRecyclerView historyList;
    // variables
    @Nullable
    private com.quavavia.shopmanager.activity.purchase.BaseSGoodsSearchActivity.Handler mHandler;
    /**
     * Created lazily in executeBindings and kept for the binding's lifetime, so each rebind reuses
     * the same listener object and only swaps the handler it points at.
     */
    private OnClickListenerImpl mHandlerDeleteAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerCancleAndroidViewViewOnClickListener;
    /**
     * It has no entry in sViewsWithIds, so it is reachable only through slot 1 and kept private;
     * its sole use is receiving the cancle click listener.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.RelativeLayout resultLayout;
    @NonNull
    public final android.widget.RelativeLayout root;
    @NonNull
    public final android.widget.LinearLayout searchHeader;
    @NonNull
    public final com.common.lib.widget.ZmEditText searchView;
    
    public ActivityBaseSgoodsSearchBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 13 sizes the array for slots 0 through 12; each cast below assumes the layout puts
        // the matching widget type at that slot, otherwise a ClassCastException is thrown here.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.autoLayout = (android.widget.LinearLayout) bindings[6];
        this.autoList = (com.quavavia.shopmanager.widget.ZMRecyclerView) bindings[7];
        this.delete = (android.widget.TextView) bindings[2];
        // Clears the tag mapBindings used to locate this view; views found by id (slots 3 to 12)
        // need no such reset.
        this.delete.setTag(null);
        this.deleteSearch = (android.widget.ImageView) bindings[5];
        this.emptyView = (android.widget.LinearLayout) bindings[10];
        this.goodsList = (com.quavavia.shopmanager.widget.ZMRecyclerView) bindings[9];
        this.historyLayout = (android.widget.LinearLayout) bindings[11];
        this.historyList = (com.quavavia.shopmanager.widget.ZMRecyclerView) bindings[12];
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.resultLayout = (android.widget.RelativeLayout) bindings[8];
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.searchHeader = (android.widget.LinearLayout) bindings[3];
        this.searchView = (com.common.lib.widget.ZmEditText) bindings[4];
        // Stores this binding on the root view, and invalidateAll then marks it dirty, so the
        // listeners are set on the first bind even if no handler is ever supplied.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Overwrites the flags with bit 1 (0x2) rather than OR-ing; executeBindings' 0x3 mask treats
     * that bit like a handler change, so a full rebind re-runs the listener block.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings clears the flags, and again after each
     * setHandler or invalidateAll.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Only variable id 18, the same id setHandler passes to notifyPropertyChanged, is accepted; a
     * non-Handler object makes the cast throw, and any other id returns false without changing
     * state.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setHandler((com.quavavia.shopmanager.activity.purchase.BaseSGoodsSearchActivity.Handler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler, sets bit 0 (0x1) under the lock, notifies observers of id 18 and asks
     * for a rebind; null is allowed and removes both listeners on the next bind.
     */
    public void setHandler(@Nullable com.quavavia.shopmanager.activity.purchase.BaseSGoodsSearchActivity.Handler handler) {
        this.mHandler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Nullable
    public com.quavavia.shopmanager.activity.purchase.BaseSGoodsSearchActivity.Handler getHandler() {
        return mHandler;
    }

    /**
     * The 0 passed to super means no observable fields are registered, so there is no field change
     * to react to and this always reports false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside the lock means a setHandler running during the rest
        // of this method sets a fresh bit and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        android.view.View.OnClickListener handlerDeleteAndroidViewViewOnClickListener = null;
        com.quavavia.shopmanager.activity.purchase.BaseSGoodsSearchActivity.Handler handler = mHandler;
        android.view.View.OnClickListener handlerCancleAndroidViewViewOnClickListener = null;



        handlerJavaLangObjectNull = (handler) != (null);
        // Example: after setHandler(h) the flags are 0x1, 0x1 & 0x3 is 1, so with h non-null both
        // cached wrappers are pointed at h and returned; after setHandler(null) the block is
        // entered but both listener locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if(handlerJavaLangObjectNull) {
            if (mHandlerDeleteAndroidViewViewOnClickListener == null) {
                mHandlerDeleteAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            handlerDeleteAndroidViewViewOnClickListener = mHandlerDeleteAndroidViewViewOnClickListener.setValue(handler);
            if (mHandlerCancleAndroidViewViewOnClickListener == null) {
                mHandlerCancleAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            handlerCancleAndroidViewViewOnClickListener = mHandlerCancleAndroidViewViewOnClickListener.setValue(handler);
                }
        }
        // Runs whenever either bit is set, so a null handler passes null to setOnClickListener and
        // leaves both text views without click handling.
        if ((dirtyFlags & 0x3L) != 0) {
            this.delete.setOnClickListener(handlerDeleteAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(handlerCancleAndroidViewViewOnClickListener);
        }
    }

    /**
     * All bits stay set only until the constructor's invalidateAll overwrites them with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.quavavia.shopmanager.activity.purchase.BaseSGoodsSearchActivity.Handler value;
        /**
         * Returning null for a null handler lets the result go straight to setOnClickListener;
         * executeBindings only calls it with a non-null handler, so there it returns this.
         */
        public OnClickListenerImpl setValue(com.quavavia.shopmanager.activity.purchase.BaseSGoodsSearchActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.delete(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.quavavia.shopmanager.activity.purchase.BaseSGoodsSearchActivity.Handler value;
        public OnClickListenerImpl1 setValue(com.quavavia.shopmanager.activity.purchase.BaseSGoodsSearchActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cancle(arg0); 
        }
    }
    /**
     * With a parent, inflation goes through DataBindingUtil, which adds the view to root when
     * attachToRoot is true and returns the binding it creates.
     */
    @NonNull
    public static ActivityBaseSgoodsSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBaseSgoodsSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        return (ActivityBaseSgoodsSearchBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_base_sgoods_search, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityBaseSgoodsSearchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Without a parent the layout is inflated detached and handed to bind, which checks its tag.
     */
    @NonNull
    public static ActivityBaseSgoodsSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.activity_base_sgoods_search, null, false), component);
    }
    @NonNull
    public static ActivityBaseSgoodsSearchBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBaseSgoodsSearchBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent component) {
        // The data binding layout processing tags this layout's root with this string; any other
        // view fails here with a RuntimeException showing the tag it found.
        if (!"layout/activity_base_sgoods_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBaseSgoodsSearchBinding(component, view);
    }
}
