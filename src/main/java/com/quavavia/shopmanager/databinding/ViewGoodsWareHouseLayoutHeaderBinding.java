/*
 * Connects the clickable views of the warehouse header layout to a WarehouseFragment.Handler. The
 * constructor maps the inflated views into fields and marks the whole binding dirty. setHandler
 * stores a handler, sets a dirty bit and asks for a rebind. When executeBindings runs, it takes
 * the dirty bits under the object lock and attaches four cached click listeners to seven views.
 * Those listeners forward taps to the handler's goodsType, searchFromManager, stockingBarCodeScan
 * and chooseStatus methods. The static inflate and bind methods are how instances are made, and
 * bind rejects a root view that lacks the expected layout tag.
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
import com.quavavia.shopmanager.fragment.WarehouseFragment;

public class ViewGoodsWareHouseLayoutHeaderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the views that have ids but no bound expression slots 8 to 14 in the array that
     * mapBindings fills, so they can be found by id; slots 0 to 7 are found from the layout
     * itself, and the constructor clears their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.total_layout, 8);
        sViewsWithIds.put(R.id.inventory_lable, 9);
        sViewsWithIds.put(R.id.total_inventory, 10);
        sViewsWithIds.put(R.id.total_purchase_price, 11);
        sViewsWithIds.put(R.id.total_value, 12);
        sViewsWithIds.put(R.id.type, 13);
        sViewsWithIds.put(R.id.goods_num, 14);
    }
    // views
    @NonNull
    public final android.widget.TextView goodsNum;
    @NonNull
    public final android.widget.TextView goodsTypeLabel;
    @NonNull
    public final android.widget.TextView inventoryLable;
    /**
     * Views with no id are kept private; mboundView1 to mboundView6 receive click listeners in
     * executeBindings, while mboundView0, the view in slot 0, receives none.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final com.common.lib.widget.ZmEditText mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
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
    private WarehouseFragment.Handler mHandler;
    // listeners
    private OnClickListenerImpl mSearchFromManagerListener;
    /**
     * The listener objects are created the first time a non-null handler is bound and are reused
     * after that; each rebind only swaps the handler inside them through setValue.
     */
    private OnClickListenerImpl1 mStockingBarCodeScanListener;
    private OnClickListenerImpl2 mGoodsTypeListener;
    private OnClickListenerImpl3 mChooseStatusListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * The 0 passed to the superclass means no observable fields are tracked. mapBindings returns
     * 15 slots, and each slot is cast to its field type. invalidateAll at the end queues the first
     * executeBindings pass.
     */
    public ViewGoodsWareHouseLayoutHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.goodsNum = (android.widget.TextView) bindings[14];
        this.goodsTypeLabel = (android.widget.TextView) bindings[7];
        this.goodsTypeLabel.setTag(null);
        this.inventoryLable = (android.widget.TextView) bindings[9];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.common.lib.widget.ZmEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.totalInventory = (android.widget.TextView) bindings[10];
        this.totalLayout = (android.widget.RelativeLayout) bindings[8];
        this.totalPurchasePrice = (com.common.lib.widget.KeyValueView) bindings[11];
        this.totalValue = (com.common.lib.widget.KeyValueView) bindings[12];
        this.type = (android.widget.LinearLayout) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten rather than ORed, which still covers a pending handler
                // change, because executeBindings tests the mask 0x3, and 0x2 falls inside it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts at -1, so this returns true even before the constructor calls
            // invalidateAll; it becomes false only after executeBindings has zeroed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 18, the handler, is accepted. Any other id returns false and changes
     * nothing, and a non-null value of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setHandler((WarehouseFragment.Handler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the dirty bit is set, so the pass that requestRebind schedules
     * reads the new handler. For example, if no pass has run since construction, the flags go from
     * 0x2 to 0x3.
     */
    public void setHandler(@Nullable WarehouseFragment.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Nullable
    public WarehouseFragment.Handler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so field changes never cause a rebind; only
        // setHandler and invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in a single locked step, so a setHandler that runs
        // during this pass sets a new bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener goodsTypeLabelAndroidViewViewOnClickListenerGoodsTypeListener = null;
        android.view.View.OnClickListener mboundView2AndroidViewViewOnClickListenerSearchFromManagerListener = null;
        android.view.View.OnClickListener mboundView3AndroidViewViewOnClickListenerStockingBarCodeScanListener = null;
        android.view.View.OnClickListener mboundView5AndroidViewViewOnClickListenerChooseStatusListener = null;
        // The handler is read once into a local, so all four listeners get the same value even if
        // setHandler runs on another thread meanwhile.
        com.quavavia.shopmanager.fragment.WarehouseFragment.Handler handler = mHandler;

        // When the handler is null, the four locals stay null, so the block below calls
        // setOnClickListener(null) and every wired view loses its click handling.
        if ((dirtyFlags & 0x3L) != 0) {
            if (handler != null) {
                // read Handler::searchFromManager
                mboundView2AndroidViewViewOnClickListenerSearchFromManagerListener = (((mSearchFromManagerListener == null) ? (mSearchFromManagerListener = new OnClickListenerImpl()) : mSearchFromManagerListener)).setValue(handler);
                // read Handler::stockingBarCodeScan
                mboundView3AndroidViewViewOnClickListenerStockingBarCodeScanListener = (((mStockingBarCodeScanListener == null) ? (mStockingBarCodeScanListener = new OnClickListenerImpl1()) : mStockingBarCodeScanListener)).setValue(handler);
                // read Handler::goodsType
                goodsTypeLabelAndroidViewViewOnClickListenerGoodsTypeListener = (((mGoodsTypeListener == null) ? (mGoodsTypeListener = new OnClickListenerImpl2()) : mGoodsTypeListener)).setValue(handler);
                // read Handler::chooseStatus
                mboundView5AndroidViewViewOnClickListenerChooseStatusListener = (((mChooseStatusListener == null) ? (mChooseStatusListener = new OnClickListenerImpl3()) : mChooseStatusListener)).setValue(handler);
            }
        }
        // Listeners are shared: goodsTypeLabel and mboundView1 go to goodsType, mboundView2 and
        // the edit text mboundView4 go to searchFromManager, mboundView5 and mboundView6 go to
        // chooseStatus, and mboundView3 alone goes to stockingBarCodeScan.
        if ((dirtyFlags & 0x3L) != 0) {
            this.goodsTypeLabel.setOnClickListener(goodsTypeLabelAndroidViewViewOnClickListenerGoodsTypeListener);
            this.mboundView1.setOnClickListener(goodsTypeLabelAndroidViewViewOnClickListenerGoodsTypeListener);
            this.mboundView2.setOnClickListener(mboundView2AndroidViewViewOnClickListenerSearchFromManagerListener);
            this.mboundView3.setOnClickListener(mboundView3AndroidViewViewOnClickListenerStockingBarCodeScanListener);
            this.mboundView4.setOnClickListener(mboundView2AndroidViewViewOnClickListenerSearchFromManagerListener);
            this.mboundView5.setOnClickListener(mboundView5AndroidViewViewOnClickListenerChooseStatusListener);
            this.mboundView6.setOnClickListener(mboundView5AndroidViewViewOnClickListenerChooseStatusListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.quavavia.shopmanager.fragment.WarehouseFragment.Handler value;
        /**
         * setValue returns null for a null handler so its result can go straight into
         * setOnClickListener; executeBindings only calls it with a non-null handler.
         */
        public OnClickListenerImpl2 setValue(com.quavavia.shopmanager.fragment.WarehouseFragment.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because this instance is only attached after setValue has
            // received a handler.
            this.value.goodsType(arg0); 
        }
    }
    /**
     * Follows the same forwarding pattern for searchFromManager and is shared by mboundView2 and
     * mboundView4.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.quavavia.shopmanager.fragment.WarehouseFragment.Handler value;
        public OnClickListenerImpl setValue(com.quavavia.shopmanager.fragment.WarehouseFragment.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.searchFromManager(arg0); 
        }
    }
    /**
     * Follows the same forwarding pattern for stockingBarCodeScan and is attached only to
     * mboundView3.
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
     * Follows the same forwarding pattern for chooseStatus and is shared by mboundView5 and
     * mboundView6.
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

    /**
     * Inflates through DataBindingUtil with the default component; root and attachToRoot work as
     * they do in LayoutInflater.inflate.
     */
    @NonNull
    public static ViewGoodsWareHouseLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewGoodsWareHouseLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewGoodsWareHouseLayoutHeaderBinding)DataBindingUtil.<ViewGoodsWareHouseLayoutHeaderBinding>inflate(inflater, com.quavavia.shopmanager.R.layout.view_goods_ware_house_layout_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewGoodsWareHouseLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewGoodsWareHouseLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes through bind, so the layout
        // tag check still applies.
        return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.view_goods_ware_house_layout_header, null, false), bindingComponent);
    }
    @NonNull
    public static ViewGoodsWareHouseLayoutHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewGoodsWareHouseLayoutHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; any other view, including the root of a
        // different layout, throws RuntimeException before a binding is built.
        if (!"layout/view_goods_ware_house_layout_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewGoodsWareHouseLayoutHeaderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
