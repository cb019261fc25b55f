/*
 * Wires a stock management screen layout to a handler object by attaching click listeners that
 * forward taps to four handler methods. The constructor resolves the layout's nineteen views into
 * fields and reserves no observed slots, and onFieldChange always answers false. setHandler marks
 * a dirty bit and requests a rebind. executeBindings snapshots and clears the mask and, when the
 * handler or invalidate-all bit is set, gives six views listeners bound to the current handler, or
 * null listeners when there is no handler. Each of the four nested listener classes holds one
 * handler and calls one of its methods; they are created once and reused across passes.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavavia.shopmanager.R;

public class ViewStockManagerBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to bindings-array slots 7 to 18; slots 0 to 6 hold the root refresh layout
        // and the six views that receive click listeners, found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 7);
        sViewsWithIds.put(R.id.app_bar, 8);
        sViewsWithIds.put(R.id.collapsing_toolbar, 9);
        sViewsWithIds.put(R.id.total_layout, 10);
        sViewsWithIds.put(R.id.inventory_lable, 11);
        sViewsWithIds.put(R.id.total_inventory, 12);
        sViewsWithIds.put(R.id.total_purchase_price, 13);
        sViewsWithIds.put(R.id.total_value, 14);
        sViewsWithIds.put(R.id.type, 15);
        sViewsWithIds.put(R.id.goods_num, 16);
        sViewsWithIds.put(R.id.goods_list, 17);
        sViewsWithIds.put(R.id.empty, 18);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appBar;
    @NonNull
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final android.support.design.widget.CoordinatorLayout contentLayout;
    @NonNull
    public final android.support.v4.widget.NestedScrollView empty;
    @NonNull
    public final com.quavavia.shopmanager.widget.ZMRecyclerView goodsList;
    @NonNull
    public final android.widget.TextView goodsNum;
    @NonNull
    public final android.widget.TextView goodsTypeLabel;
    @NonNull
    public final android.widget.TextView inventoryLable;
    /**
     * Private bound views named by slot number; they exist here only to receive click listeners in
     * executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView prompt;
    @NonNull
    public final com.quavavia.shopmanager.widget.refresh.LRefreshLayout refresh;
    @NonNull
    public final android.widget.TextView totalInventory;
    @NonNull
    public final android.widget.RelativeLayout totalLayout;
    @NonNull
    public final com.common.lib.widget.KeyValueView totalPurchasePrice;
    @NonNull
    public final com.common.lib.widget.KeyValueView totalValue;
    @NonNull
    public final android.widget.LinearLayout type;
    // variables
    @Nullable
    private com.quavavia.shopmanager.fragment.WarehouseFragment.Handler mHandler;
    // listeners
    private OnClickListenerImpl mHandlerSearchFromManagerAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerStockingBarCodeScanAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlerGoodsTypeAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHandlerChooseStatusAndroidViewViewOnClickListener;

    public ViewStockManagerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed slots, since the handler is never registered for change callbacks.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[8];
        this.collapsingToolbar = (android.support.design.widget.CollapsingToolbarLayout) bindings[9];
        this.contentLayout = (android.support.design.widget.CoordinatorLayout) bindings[7];
        this.empty = (android.support.v4.widget.NestedScrollView) bindings[18];
        this.goodsList = (com.quavavia.shopmanager.widget.ZMRecyclerView) bindings[17];
        this.goodsNum = (android.widget.TextView) bindings[16];
        this.goodsTypeLabel = (android.widget.TextView) bindings[6];
        // The tag that let mapBindings find this view is cleared once it is held in a field.
        this.goodsTypeLabel.setTag(null);
        this.inventoryLable = (android.widget.TextView) bindings[11];
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.prompt = (android.widget.TextView) bindings[3];
        this.prompt.setTag(null);
        // Slot 0 is the root view of the layout.
        this.refresh = (com.quavavia.shopmanager.widget.refresh.LRefreshLayout) bindings[0];
        this.refresh.setTag(null);
        this.totalInventory = (android.widget.TextView) bindings[12];
        this.totalLayout = (android.widget.RelativeLayout) bindings[10];
        this.totalPurchasePrice = (com.common.lib.widget.KeyValueView) bindings[13];
        this.totalValue = (com.common.lib.widget.KeyValueView) bindings[14];
        this.type = (android.widget.LinearLayout) bindings[15];
        setRootTag(root);
        // Full invalidation at the end makes the first pass run and apply listeners, or clear them
        // if no handler is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: the 0x2 bit alone makes the next pass redo every
                // listener.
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
            // Only variable id 18 is accepted, the same id setHandler notifies; anything else
            // returns false.
            if (18 == variableId) {
                setHandler((com.quavavia.shopmanager.fragment.WarehouseFragment.Handler) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Sets bit 0x1 before notifying and requesting a rebind, so the scheduled pass sees the change
     * and rewires the listeners.
     */
    public void setHandler(@Nullable com.quavavia.shopmanager.fragment.WarehouseFragment.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Nullable
    public com.quavavia.shopmanager.fragment.WarehouseFragment.Handler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed objects are registered, so there is never a field change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a setHandler call during this pass sets a fresh
            // bit for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quavavia.shopmanager.fragment.WarehouseFragment.Handler handler = mHandler;
        android.view.View.OnClickListener handlerStockingBarCodeScanAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerGoodsTypeAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerChooseStatusAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerSearchFromManagerAndroidViewViewOnClickListener = null;

        // 0x3 combines the handler bit 0x1 and the invalidate-all bit 0x2; right after
        // construction the mask is 0x2, 0x2 & 0x3 = 2, so the block runs even with no handler.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null handler every listener local stays null, so the block below removes
                // the views' click listeners.
                if (handler != null) {
                    // read handler::searchFromManager
                    handlerSearchFromManagerAndroidViewViewOnClickListener = (((mHandlerSearchFromManagerAndroidViewViewOnClickListener == null) ? (mHandlerSearchFromManagerAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerSearchFromManagerAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::stockingBarCodeScan
                    handlerStockingBarCodeScanAndroidViewViewOnClickListener = (((mHandlerStockingBarCodeScanAndroidViewViewOnClickListener == null) ? (mHandlerStockingBarCodeScanAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerStockingBarCodeScanAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::goodsType
                    handlerGoodsTypeAndroidViewViewOnClickListener = (((mHandlerGoodsTypeAndroidViewViewOnClickListener == null) ? (mHandlerGoodsTypeAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlerGoodsTypeAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::chooseStatus
                    handlerChooseStatusAndroidViewViewOnClickListener = (((mHandlerChooseStatusAndroidViewViewOnClickListener == null) ? (mHandlerChooseStatusAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHandlerChooseStatusAndroidViewViewOnClickListener).setValue(handler));
            }
        }
        // goodsType serves goodsTypeLabel and mboundView1, searchFromManager serves mboundView2
        // and prompt, stockingBarCodeScan serves mboundView4, and chooseStatus serves mboundView5.
        // Because the listener objects are reused, a new handler also changes the target of
        // listeners already set on views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.goodsTypeLabel.setOnClickListener(handlerGoodsTypeAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(handlerGoodsTypeAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(handlerSearchFromManagerAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(handlerStockingBarCodeScanAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(handlerChooseStatusAndroidViewViewOnClickListener);
            this.prompt.setOnClickListener(handlerSearchFromManagerAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ViewStockManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with the given parent and attach choice through DataBindingUtil, which creates the
     * binding for this layout's root.
     */
    @NonNull
    public static ViewStockManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewStockManagerBinding>inflate(inflater, R.layout.view_stock_manager, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewStockManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached from any parent and passes the root to bind for the tag check.
     */
    @NonNull
    public static ViewStockManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_stock_manager, null, false), bindingComponent);
    }
    @NonNull
    public static ViewStockManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view whose tag matches this layout's root tag; any other view throws a
     * RuntimeException naming the tag it found.
     */
    @NonNull
    public static ViewStockManagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/view_stock_manager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewStockManagerBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler from the latest setValue call; onClick calls it directly.
         */
        private com.quavavia.shopmanager.fragment.WarehouseFragment.Handler value;
        /**
         * Returns this only for a non-null handler, so the caller's expression yields no listener
         * when there is no handler.
         */
        public OnClickListenerImpl setValue(com.quavavia.shopmanager.fragment.WarehouseFragment.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view to searchFromManager; serves both the search area and the
         * prompt text.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.searchFromManager(arg0); 
        }
    }
    /**
     * Same pattern as the search listener, forwarding clicks on mboundView4 to
     * stockingBarCodeScan.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.quavavia.shopmanager.fragment.WarehouseFragment.Handler value;
        public OnClickListenerImpl1 setValue(com.quavavia.shopmanager.fragment.WarehouseFragment.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.stockingBarCodeScan(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks on goodsTypeLabel and mboundView1 to goodsType.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.quavavia.shopmanager.fragment.WarehouseFragment.Handler value;
        public OnClickListenerImpl2 setValue(com.quavavia.shopmanager.fragment.WarehouseFragment.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goodsType(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks on mboundView5 to chooseStatus.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.quavavia.shopmanager.fragment.WarehouseFragment.Handler value;
        public OnClickListenerImpl3 setValue(com.quavavia.shopmanager.fragment.WarehouseFragment.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.chooseStatus(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
