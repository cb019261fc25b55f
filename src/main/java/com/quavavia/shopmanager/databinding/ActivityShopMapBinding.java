/*
 * Binds the shop map layout: a search field with a clear icon, a map view, two key-value rows, and
 * two text views whose clicks go to a handler variable. setHandler stores the handler and sets
 * dirty bit 0x1, and invalidateAll sets bit 0x2. When either bit is set, executeBindings points
 * two cached click listener objects at the handler and attaches them to the two text views. The
 * static inflate and bind methods lead to the constructor, and bind first checks the root's layout
 * tag.
 */
package com.quavavia.shopmanager.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavavia.shopmanager.R;

/**
 * Top bar: cancel and save call the handler. The latitude and longitude rows show the picked point.
 */
public class ActivityShopMapBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 3 to 7, because slots 1 and 2 belong to the two clickable text views,
     * which are found by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number must match its cast in the constructor, so search_view in slot 3
        // becomes searchView.
        sViewsWithIds.put(R.id.search_view, 3);
        sViewsWithIds.put(R.id.delete_search, 4);
        sViewsWithIds.put(R.id.bmap_view, 5);
        sViewsWithIds.put(R.id.latitude, 6);
        sViewsWithIds.put(R.id.longitude, 7);
    }
    // views
    @NonNull
    public final com.baidu.mapapi.map.MapView bmapView;
    @NonNull
    public final android.widget.ImageView deleteSearch;
    @NonNull
    public final com.common.lib.widget.KeyValueView latitude;
    @NonNull
    public final com.common.lib.widget.KeyValueView longitude;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Both text views are private, so their click behaviour is set only by executeBindings through
     * the handler.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.EditText searchView;
    // variables
    @Nullable
    private com.quavavia.shopmanager.activity.shop.ShopMapActivity.Handler mHandler;
    // listeners
    private OnClickListenerImpl mHandlerCancleAndroidViewViewOnClickListener;
    /**
     * Each listener object is created on first use and then reused for every pass, with setValue
     * pointing it at the current handler.
     */
    private OnClickListenerImpl1 mHandlerSaveAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The size 8 is the root, the two tagged text views in slots 1 and 2, and the five id-mapped
     * views in slots 3 to 7.
     */
    public ActivityShopMapBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.bmapView = (com.baidu.mapapi.map.MapView) bindings[5];
        this.deleteSearch = (android.widget.ImageView) bindings[4];
        this.latitude = (com.common.lib.widget.KeyValueView) bindings[6];
        this.longitude = (com.common.lib.widget.KeyValueView) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // The two text views were found through their layout tags, which are cleared here like the
        // root's.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.searchView = (android.widget.EditText) bindings[3];
        setRootTag(root);
        // Sets the flags to 0x2, which is a full-rebind bit apart from the handler bit, and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough for a pass to rebuild the listeners, because executeBindings
                // tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending from construction, and again after any setHandler, until executeBindings zeroes
        // the flags.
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
        // Only id 18 is accepted and sent to setHandler; any other id returns false and nothing
        // changes.
        if (18 == variableId) {
            setHandler((com.quavavia.shopmanager.activity.shop.ShopMapActivity.Handler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler, sets bit 0x1, notifies observers of the handler property, and requests a
     * pass, in that order.
     */
    public void setHandler(@Nullable com.quavavia.shopmanager.activity.shop.ShopMapActivity.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // ORs in the bit, so a pending 0x2 is kept: 0x2 | 0x1 gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.quavavia.shopmanager.BR.handler);
        super.requestRebind();
    }
    @Nullable
    public com.quavavia.shopmanager.activity.shop.ShopMapActivity.Handler getHandler() {
        return mHandler;
    }

    /**
     * The handler is a plain field and is not observed, so a field change never dirties the
     * binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared while locked, and the handler is read after that into a
            // local, so one pass works with a single handler value.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quavavia.shopmanager.activity.shop.ShopMapActivity.Handler handler = mHandler;
        android.view.View.OnClickListener handlerCancleAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerSaveAndroidViewViewOnClickListener = null;

        // The mask 0x3 covers both bits, so for example flags of 0x1 after setHandler give 0x1 &
        // 0x3 = 1, and the listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null handler both locals stay null, so the listeners set below are
                // removed from the two views.
                if (handler != null) {
                    // read handler::cancle
                    handlerCancleAndroidViewViewOnClickListener = (((mHandlerCancleAndroidViewViewOnClickListener == null) ? (mHandlerCancleAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerCancleAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::save
                    handlerSaveAndroidViewViewOnClickListener = (((mHandlerSaveAndroidViewViewOnClickListener == null) ? (mHandlerSaveAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerSaveAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Uses the same mask as above, so listeners are attached only in passes where they
            // were worked out.
            this.mboundView1.setOnClickListener(handlerCancleAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(handlerSaveAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler that onClick forwards to; setValue replaces it on each binding pass.
         */
        private com.quavavia.shopmanager.activity.shop.ShopMapActivity.Handler value;
        /**
         * Returns null when given null, so the caller attaches no listener rather than one with no
         * target.
         */
        public OnClickListenerImpl setValue(com.quavavia.shopmanager.activity.shop.ShopMapActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Sends the click to the handler's cancle method, with the clicked view.
            this.value.cancle(arg0); 
        }
    }
    /**
     * Same pattern as the cancel listener, but it sends clicks to save.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.quavavia.shopmanager.activity.shop.ShopMapActivity.Handler value;
        public OnClickListenerImpl1 setValue(com.quavavia.shopmanager.activity.shop.ShopMapActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.save(arg0); 
        }
    }

    @NonNull
    public static ActivityShopMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShopMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityShopMapBinding>inflate(inflater, com.quavavia.shopmanager.R.layout.activity_shop_map, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityShopMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShopMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the tag in bind.
        return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.activity_shop_map, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityShopMapBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShopMapBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, throws a RuntimeException that names the
        // tag it found.
        if (!"layout/activity_shop_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopMapBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
