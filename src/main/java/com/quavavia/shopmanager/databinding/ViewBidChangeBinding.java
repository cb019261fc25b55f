/*
 * Binds the view_bid_change layout to a WarehouseFragment.Handler so that tapping the search area,
 * the prompt text, the barcode-scan icon or the date chooser calls the handler's search,
 * bidBarCodeScan or chooseDate method. Once the layout is inflated or bound, views are taken from
 * the slot array built by mapBindings. setHandler or invalidateAll sets bits in mDirtyFlags and
 * asks for a rebind. executeBindings later reads and clears those bits under the object lock. It
 * then installs cached listener objects that forward each click to the current handler, or clears
 * the listeners when no handler is set.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.fragment.WarehouseFragment;
import com.quavavia.shopmanager.widget.ZMRecyclerView;
import com.quavavia.shopmanager.widget.refresh.LRefreshLayout;

public class ViewBidChangeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to their slots in the array from mapBindings
     * (header 5, divider 6, bid_list 7, empty 8); the views with expressions take slots 0 to 4
     * through their layout tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ZMRecyclerView bidList;
    @NonNull
    public final View divider;
    @NonNull
    public final RelativeLayout empty;
    @NonNull
    public final LinearLayout header;
    @NonNull
    private final RelativeLayout searchView;
    @NonNull
    private final ImageView barCodeScanView;
    @NonNull
    private final TextView chooseDateView;
    @NonNull
    public final TextView prompt;
    @NonNull
    public final LRefreshLayout refresh;
    /**
     * The handler that receives clicks; it is null until setHandler is called, and clicks are then
     * not wired.
     */
    @Nullable
    private WarehouseFragment.Handler mHandler;
    /**
     * Listener objects are created once and reused on later rebinds, and only their target handler
     * is replaced.
     */
    private ViewBidChangeBinding.OnClickListenerImpl searchClickListener;
    private ViewBidChangeBinding.OnClickListenerImpl1 bidBarCodeScanClickListener;
    private ViewBidChangeBinding.OnClickListenerImpl2 chooseDateClickListener;
    /**
     * Bit 1 marks a changed handler and bit 2 a full invalidation; executeBindings acts when
     * either is set (mask 3).
     */
    private long mDirtyFlags;

    /**
     * Takes nine views from the root; the views whose tags are cleared are the ones
     * executeBindings writes to, and invalidateAll at the end queues the first bind.
     */
    public ViewBidChangeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.bidList = (ZMRecyclerView)bindings[7];
        this.divider = (View)bindings[6];
        this.empty = (RelativeLayout)bindings[8];
        this.header = (LinearLayout)bindings[5];
        this.searchView = (RelativeLayout)bindings[1];
        this.searchView.setTag((Object)null);
        this.barCodeScanView = (ImageView)bindings[3];
        this.barCodeScanView.setTag((Object)null);
        this.chooseDateView = (TextView)bindings[4];
        this.chooseDateView.setTag((Object)null);
        this.prompt = (TextView)bindings[2];
        this.prompt.setTag((Object)null);
        this.refresh = (LRefreshLayout)bindings[0];
        this.refresh.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Overwrites the flags with 2 rather than OR-ing, because a full rebind covers the handler bit
     * as well.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Only variable id 18 (the handler) is accepted; any other id returns false, so a caller can
     * tell the variable does not belong to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (18 == variableId) {
            this.setHandler((WarehouseFragment.Handler)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * The field is stored before the dirty bit is set, so the bind that this requests sees the new
     * handler.
     */
    public void setHandler(@Nullable WarehouseFragment.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Nullable
    public WarehouseFragment.Handler getHandler() {
        return this.mHandler;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are copied and zeroed inside the lock, so a setHandler that runs during the bind
     * sets a bit that a later bind will handle.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        WarehouseFragment.Handler handler = this.mHandler;
        View.OnClickListener handlerSearchAndroidViewViewOnClickListener = null;
        View.OnClickListener handlerBarCodeScanAndroidViewViewOnClickListener = null;
        View.OnClickListener handlerChooseDateAndroidViewViewOnClickListener = null;
        // For example, after setHandler(h) the flags are 1, and 1 & 3 is non-zero, so each
        // listener is pointed at h; with a null handler all three locals stay null.
        if ((dirtyFlags & 3L) != 0L && handler != null) {
            if(null == (searchClickListener)) {
                searchClickListener = (new ViewBidChangeBinding.OnClickListenerImpl()); } handlerSearchAndroidViewViewOnClickListener = searchClickListener.setValue(handler);
            if(null == (bidBarCodeScanClickListener)) {
                bidBarCodeScanClickListener = (new ViewBidChangeBinding.OnClickListenerImpl1()); } handlerBarCodeScanAndroidViewViewOnClickListener = bidBarCodeScanClickListener.setValue(handler);
            if(null == (chooseDateClickListener)) {
                chooseDateClickListener = (new ViewBidChangeBinding.OnClickListenerImpl2()); } handlerChooseDateAndroidViewViewOnClickListener = chooseDateClickListener.setValue(handler);
        }

        // This runs even when the handler is null, so the views get null listeners and lose any
        // earlier click targets.
        if ((dirtyFlags & 3L) != 0L) {
            this.searchView.setOnClickListener(handlerSearchAndroidViewViewOnClickListener);
            this.barCodeScanView.setOnClickListener(handlerBarCodeScanAndroidViewViewOnClickListener);
            this.chooseDateView.setOnClickListener(handlerChooseDateAndroidViewViewOnClickListener);
            // The prompt text reuses the search listener, so tapping it triggers the same search
            // call as the search view.
            this.prompt.setOnClickListener(handlerSearchAndroidViewViewOnClickListener);
        }

    }

    @NonNull
    public static ViewBidChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewBidChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewBidChangeBinding)DataBindingUtil.inflate(inflater, R.layout.view_bid_change, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewBidChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewBidChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_bid_change, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ViewBidChangeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewBidChangeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view is accepted only if its tag matches this layout's first variant; any other tag
        // aborts with an exception that shows the tag it found.
        if(!"layout/view_bid_change_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ViewBidChangeBinding(bindingComponent, view);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.bid_list, 7);
        sViewsWithIds.put(R.id.empty, 8);
    }

    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private WarehouseFragment.Handler value;

        /**
         * It returns null for a null handler, so the view receives no listener instead of one that
         * would call a method on null.
         */
        public ViewBidChangeBinding.OnClickListenerImpl2 setValue(WarehouseFragment.Handler value) {
            this.value = value;
            return value == null?null:this;
        }

        public void onClick(View arg0) {
            this.value.chooseDate(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private WarehouseFragment.Handler value;

        public ViewBidChangeBinding.OnClickListenerImpl1 setValue(WarehouseFragment.Handler value) {
            this.value = value;
            return value == null?null:this;
        }

        public void onClick(View arg0) {
            this.value.bidBarCodeScan(arg0);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private WarehouseFragment.Handler value;

        public ViewBidChangeBinding.OnClickListenerImpl setValue(WarehouseFragment.Handler value) {
            this.value = value;
            return value == null?null:this;
        }

        public void onClick(View arg0) {
            this.value.search(arg0);
        }
    }
}
