/*
 * Maps the cart layout's views into typed fields and wires three click targets to a
 * CartView.Handler. The constructor walks the inflated tree once, using the id table below to
 * place each view in a slot of an array, then marks everything dirty so the first rebind runs.
 * setHandler stores the handler and sets a dirty bit. executeBindings later reads and clears the
 * bits under the lock and, when either bit is set, points the cart icon, clear button and pay
 * button at listener objects that forward to the handler. The static inflate and bind methods are
 * the entry points, and all of them end in the constructor.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavavia.shopmanager.BR;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.widget.CartView;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

/**
 * Binding for view_cart: the purchase cart bar with its sum and pay button, the tips line above it,
 * and the cart detail that the cart icon opens. The handler opens the detail, empties the cart and
 * pays.
 */
public class ViewCartBinding extends ViewDataBinding {
    /**
     * No included sub-layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each entry gives a view id the slot it takes in the array mapBindings fills; slot 0 is
        // kept for the root, so the numbers run from 1 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detail, 1);
        sViewsWithIds.put(R.id.goods_num, 2);
        sViewsWithIds.put(R.id.clear, 3);
        sViewsWithIds.put(R.id.goods_list, 4);
        sViewsWithIds.put(R.id.tips, 5);
        sViewsWithIds.put(R.id.cart_layout, 6);
        sViewsWithIds.put(R.id.cart_img, 7);
        sViewsWithIds.put(R.id.cart_goods_num, 8);
        sViewsWithIds.put(R.id.data_view, 9);
        sViewsWithIds.put(R.id.money, 10);
        sViewsWithIds.put(R.id.remark, 11);
        sViewsWithIds.put(R.id.buy, 12);
    }

    @NonNull
    public final Button buy;
    @NonNull
    public final TextView cartGoodsNum;
    @NonNull
    public final ImageView cartImg;
    @NonNull
    public final LinearLayout cartLayout;
    @NonNull
    public final Button clear;
    @NonNull
    public final LinearLayout dataView;
    @NonNull
    public final LinearLayout detail;
    @NonNull
    public final ZMRecyclerView goodsList;
    @NonNull
    public final TextView goodsNum;
    /**
     * The root RelativeLayout; it has no entry in the id table and is reached through slot 0.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView money;
    @NonNull
    public final TextView remark;
    @NonNull
    public final TextView tips;
    /**
     * 0x1: handler, 0x2: everything (invalidateAll).
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private CartView.Handler mHandler;
    /**
     * Listener objects are created on the first non-null handler and then kept, so later rebinds
     * only swap the handler they forward to instead of allocating new listeners.
     */
    @Nullable
    private OnClickListenerImpl mHandlerCartImgListener;
    @Nullable
    private OnClickListenerImpl1 mHandlerClearListener;
    @Nullable
    private OnClickListenerImpl2 mHandlerBuyListener;

    public ViewCartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 slots: the root plus the twelve ids. Example: R.id.buy is mapped to 12, so
        // bindings[12] is cast to Button below; a view of another type under that id would fail
        // the cast here.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.buy = (Button) bindings[12];
        this.cartGoodsNum = (TextView) bindings[8];
        this.cartImg = (ImageView) bindings[7];
        this.cartLayout = (LinearLayout) bindings[6];
        this.clear = (Button) bindings[3];
        this.dataView = (LinearLayout) bindings[9];
        this.detail = (LinearLayout) bindings[1];
        this.goodsList = (ZMRecyclerView) bindings[4];
        this.goodsNum = (TextView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root, so a second bind on the
        // same view fails the tag check in bind.
        this.mboundView0.setTag(null);
        this.money = (TextView) bindings[10];
        this.remark = (TextView) bindings[11];
        this.tips = (TextView) bindings[5];
        // Registers this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Runs the listener block once on the first rebind, even if setHandler is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them: 0x2 already passes the 0x3 test in
            // executeBindings, so any pending 0x1 bit would add nothing.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // setHandler or invalidateAll until the next rebind runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the handler variable is known; any other id returns false and changes nothing, and
        // a value of another type fails the cast.
        if (BR.handler == variableId) {
            setHandler((CartView.Handler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Takes effect on the next rebind rather than at once; executePendingBindings applies it
     * before the next frame.
     */
    public void setHandler(@Nullable CartView.Handler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the handler changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Nullable
    public CartView.Handler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the bits in one locked step means a setHandler call that lands
            // mid-rebind sets a fresh bit, and the next pass picks it up instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all three listeners forward to the same handler even if setHandler runs
        // meanwhile.
        CartView.Handler handler = mHandler;
        View.OnClickListener handlerCartImgListener = null;
        View.OnClickListener handlerClearListener = null;
        View.OnClickListener handlerBuyListener = null;
        // 0x3 covers both the handler bit and the invalidate bit. Example: after setHandler(h) the
        // flags are 0x1, 0x1 & 0x3 is 1, and all three listeners are rebuilt for h.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null handler leaves the listeners null, which clears the old ones.
            if (handler != null) {
                // setValue returns the listener itself for a non-null handler, so the cached
                // object is both stored and passed on in one expression.
                handlerCartImgListener = (mHandlerCartImgListener == null ? (mHandlerCartImgListener = new OnClickListenerImpl()) : mHandlerCartImgListener).setValue(handler);
                handlerClearListener = (mHandlerClearListener == null ? (mHandlerClearListener = new OnClickListenerImpl1()) : mHandlerClearListener).setValue(handler);
                handlerBuyListener = (mHandlerBuyListener == null ? (mHandlerBuyListener = new OnClickListenerImpl2()) : mHandlerBuyListener).setValue(handler);
            }
            this.cartImg.setOnClickListener(handlerCartImgListener);
            this.clear.setOnClickListener(handlerClearListener);
            this.buy.setOnClickListener(handlerBuyListener);
        }
    }

    /**
     * Forwards a tap on the cart icon to onChartClick; value is set before the listener is
     * attached, because executeBindings passes only non-null handlers.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private CartView.Handler value;

        public OnClickListenerImpl setValue(CartView.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onChartClick(arg0);
        }
    }

    /**
     * Same pattern for the clear button, forwarding to clearChart.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private CartView.Handler value;

        public OnClickListenerImpl1 setValue(CartView.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.clearChart(arg0);
        }
    }

    /**
     * Same pattern for the pay button, forwarding to doBuy.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private CartView.Handler value;

        public OnClickListenerImpl2 setValue(CartView.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.doBuy(arg0);
        }
    }

    @NonNull
    public static ViewCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewCartBinding>inflate(inflater, R.layout.view_cart, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout detached from any parent, then binds the result.
        return bind(inflater.inflate(R.layout.view_cart, null, false), bindingComponent);
    }

    @NonNull
    public static ViewCartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewCartBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the layout tag this binding was made for; any other view, including
        // one already bound, gets a RuntimeException.
        if (!"layout/view_cart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewCartBinding(bindingComponent, view);
    }
}
