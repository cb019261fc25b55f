/*
 * Wires click handling for a goods list header: six tagged views (slots 1–6) forward taps to a
 * GoodsFragment.Handler, while the total and type views found by id (slots 7–13) are exposed as
 * public fields and get no bound data. setHandler and invalidateAll only set bits in mDirtyFlags
 * (0x1 new handler, 0x2 full invalidation) and request a rebind. executeBindings then takes and
 * clears the bits under the lock and reinstalls all six listeners. Four small listener classes
 * each hold the handler and call one of its methods; one instance of each is created lazily and
 * reused across rebinds.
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
import android.widget.TextView;

import com.common.lib.widget.KeyValueView;
import com.common.lib.widget.ZmEditText;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.fragment.GoodsFragment;

public class ViewGoodsLayoutHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Views located by id instead of by layout tag; they fill slots 7 to 13 of the 14-slot array.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final TextView goodsNum;
    @NonNull
    public final TextView goodsTypeLabel;
    @NonNull
    private final LinearLayout boundView0;
    @NonNull
    private final TextView boundView1;
    @NonNull
    private final LinearLayout boundView2;
    @NonNull
    private final ImageView boundView3;
    @NonNull
    private final ZmEditText boundView4;
    @NonNull
    private final ImageView boundView5;
    @NonNull
    private final TextView boundView6;
    @Nullable
    private GoodsFragment.Handler mHandler;
    private long mDirtyFlags;
    @NonNull
    public final KeyValueView totalInventory;
    @NonNull
    public final LinearLayout totalLayout;
    @NonNull
    public final KeyValueView totalPurchasePrice;
    @NonNull
    public final KeyValueView totalValue;
    @NonNull
    public final LinearLayout type;
    /**
     * Each listener object is created once, on the first pass with a non-null handler, and
     * afterwards only has its handler swapped.
     */
    private OnClickListenerImpl mBarCodeScanListener;
    private OnClickListenerImpl1 mSearchListener;
    private OnClickListenerImpl2 mGoodsTypeListener;
    private OnClickListenerImpl3 mChooseStatusListener;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        ViewGoodsLayoutHeaderBinding.viewsWithIds.put(R.id.total_layout, 7);
        ViewGoodsLayoutHeaderBinding.viewsWithIds.put(R.id.total_purchase_price, 8);
        ViewGoodsLayoutHeaderBinding.viewsWithIds.put(R.id.total_inventory, 9);
        ViewGoodsLayoutHeaderBinding.viewsWithIds.put(R.id.total_value, 10);
        ViewGoodsLayoutHeaderBinding.viewsWithIds.put(R.id.type, 11);
        ViewGoodsLayoutHeaderBinding.viewsWithIds.put(R.id.goods_type_label, 12);
        ViewGoodsLayoutHeaderBinding.viewsWithIds.put(R.id.goods_num, 13);
    }

    @NonNull
    public static ViewGoodsLayoutHeaderBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewGoodsLayoutHeaderBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewGoodsLayoutHeaderBinding>inflate(inflater, R.layout.view_goods_layout_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewGoodsLayoutHeaderBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewGoodsLayoutHeaderBinding inflate(@NonNull final LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, so the tag check
        // applies here too.
        return bind(inflater.inflate(R.layout.view_goods_layout_header, null, false), bindingComponent);
    }

    @NonNull
    public static ViewGoodsLayoutHeaderBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewGoodsLayoutHeaderBinding bind(@NonNull final View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from view_goods_layout_header carries this root tag; anything else
        // fails before any cast.
        if (!"layout/view_goods_layout_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewGoodsLayoutHeaderBinding(bindingComponent, view);
    }

    public ViewGoodsLayoutHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable local fields: nothing is registered, so onFieldChange has nothing to
        // route and returns false.
        super(bindingComponent, root, 0);
        // Overwritten at once by invalidateAll, which leaves only bit 0x2 set.
        this.mDirtyFlags = -1;
        final Object[] bindings = mapBindings(bindingComponent, root, 14, ViewGoodsLayoutHeaderBinding.includes, ViewGoodsLayoutHeaderBinding.viewsWithIds);
        this.goodsNum = (TextView) bindings[13];
        this.goodsTypeLabel = (TextView) bindings[12];
        // Slots 0–6 come from layout tags, which are cleared once bound; the id-located views keep
        // their tags.
        this.boundView0 = (LinearLayout) bindings[0];
        (this.boundView0).setTag(null);
        (this.boundView1 = (TextView) bindings[1]).setTag(null);
        (this.boundView2 = (LinearLayout) bindings[2]).setTag(null);
        (this.boundView3 = (ImageView) bindings[3]).setTag(null);
        (this.boundView4 = (ZmEditText) bindings[4]).setTag(null);
        (this.boundView5 = (ImageView) bindings[5]).setTag(null);
        (this.boundView6 = (TextView) bindings[6]).setTag(null);
        this.totalInventory = (KeyValueView) bindings[9];
        this.totalLayout = (LinearLayout) bindings[7];
        this.totalPurchasePrice = (KeyValueView) bindings[8];
        this.totalValue = (KeyValueView) bindings[10];
        this.type = (LinearLayout) bindings[11];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the invalidate-all bit, and it alone satisfies the 0x3 mask in
            // executeBindings.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        switch (variableId) {
            // Only variable id 18 is accepted; anything else returns false.
            case 18: {
                this.setHandler((GoodsFragment.Handler)variable);
                return true;
            }
            default: {
                return false;
            }
        }
    }

    public void setHandler(@Nullable final GoodsFragment.Handler handler) {
        // The handler is stored without updateRegistration, so changes inside it never mark this
        // binding dirty; only another setHandler call refreshes the listeners.
        this.mHandler = handler;
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Nullable
    public GoodsFragment.Handler getHandler() {
        return this.mHandler;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final GoodsFragment.Handler handler = this.mHandler;
        OnClickListenerImpl barCodeScanImpl = null;
        OnClickListenerImpl1 searchImpl = null;
        OnClickListenerImpl2 goodsTypeImpl = null;
        OnClickListenerImpl3 chooseStatusImpl = null;
        // Listeners are refreshed only when something is dirty and a handler exists; with a null
        // handler the four locals stay null.
        if ((dirtyFlags & 0x3L) != 0x0L && handler != null) {
            if (this.mBarCodeScanListener == null) {
                this.mBarCodeScanListener = new OnClickListenerImpl();
            }
            // setValue returns the listener itself for a non-null handler and null otherwise, so
            // the result can go straight to setOnClickListener.
            barCodeScanImpl = this.mBarCodeScanListener.setValue(handler);
            if (this.mSearchListener == null) {
                this.mSearchListener = new OnClickListenerImpl1();
            }
            searchImpl = this.mSearchListener.setValue(handler);
            if (this.mGoodsTypeListener == null) {
                this.mGoodsTypeListener = new OnClickListenerImpl2();
            }
            goodsTypeImpl = this.mGoodsTypeListener.setValue(handler);
            if (this.mChooseStatusListener == null) {
                this.mChooseStatusListener = new OnClickListenerImpl3();
            }
            chooseStatusImpl = this.mChooseStatusListener.setValue(handler);
        }
        // Example: setHandler(null) after a handler was set leaves every local null, so all six
        // views get a null listener and stop forwarding clicks, while the cached listener objects
        // stay for reuse.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.boundView1.setOnClickListener(goodsTypeImpl);
            // The search container, its icon and the edit text share one search listener; a tap on
            // any of them calls search with the tapped view.
            this.boundView2.setOnClickListener(searchImpl);
            this.boundView3.setOnClickListener(searchImpl);
            this.boundView4.setOnClickListener(searchImpl);
            this.boundView5.setOnClickListener(barCodeScanImpl);
            this.boundView6.setOnClickListener(chooseStatusImpl);
        }
    }

    /**
     * Forwards clicks to barCodeScan; executeBindings calls setValue only with a non-null handler,
     * so an installed instance holds one.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private GoodsFragment.Handler value;

        /**
         * Returning null for a null handler lets the caller clear the view's listener instead of
         * installing one with no handler.
         */
        public OnClickListenerImpl setValue(final GoodsFragment.Handler value) {
            this.value = value;
            return (this.value == null) ? null : this;
        }

        @Override
        public void onClick(final View arg0) {
            this.value.barCodeScan(arg0);
        }
    }

    /**
     * Same pattern, forwarding clicks to search.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private GoodsFragment.Handler value;

        public OnClickListenerImpl1 setValue(final GoodsFragment.Handler value) {
            this.value = value;
            return (this.value == null) ? null : this;
        }

        @Override
        public void onClick(final View arg0) {
            this.value.search(arg0);
        }
    }

    /**
     * Same pattern, forwarding clicks to goodsType.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private GoodsFragment.Handler value;

        public OnClickListenerImpl2 setValue(final GoodsFragment.Handler value) {
            this.value = value;
            return (this.value == null) ? null : this;
        }

        @Override
        public void onClick(final View arg0) {
            this.value.goodsType(arg0);
        }
    }

    /**
     * Same pattern, forwarding clicks to chooseStatus.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private GoodsFragment.Handler value;

        public OnClickListenerImpl3 setValue(final GoodsFragment.Handler value) {
            this.value = value;
            return (this.value == null) ? null : this;
        }

        @Override
        public void onClick(final View arg0) {
            this.value.chooseStatus(arg0);
        }
    }
}
