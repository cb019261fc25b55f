/*
 * Holds typed references to the bottom goods panel's views and routes taps on its title and close
 * icon to one handler. The constructor collects the tagged views and marks everything dirty.
 * setHandler sets another bit and requests a rebind. executeBindings consumes the bits under the
 * binding's lock and attaches, or with a null handler removes, both click listeners. The list view
 * is only exposed as a field; the binding never fills it.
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

import com.quavavia.shopmanager.BR;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.widget.ButtomGoodsView;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

/**
 * Binding for view_bottom_goods: the goods list ButtomGoodsView pops up from the bottom, with its
 * title and a close button wired to the handler.
 */
public class ViewBottomGoodsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, and the title, close icon and list take slots 1 to 3, giving the 4
        // slots requested in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    @NonNull
    public final ImageView close;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ZMRecyclerView recyclerView;
    @NonNull
    public final TextView tvTitle;
    /**
     * 0x1: handler, 0x2: everything (invalidateAll).
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private ButtomGoodsView.Handler mHandler;
    @Nullable
    private OnClickListenerImpl mHandlerTvTitleListener;
    @Nullable
    private OnClickListenerImpl1 mHandlerCloseListener;

    public ViewBottomGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each slot is cast by index to the type the layout declares; a layout whose views differ
        // in type would fail with a ClassCastException here.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.close = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root is bound by tag, and its tag is cleared once mapping no longer needs it.
        this.mboundView0.setTag(null);
        this.recyclerView = (ZMRecyclerView) bindings[3];
        this.tvTitle = (TextView) bindings[1];
        setRootTag(root);
        // Replaces the -1 initial value with 0x2, so the first pass sets both listeners, to null
        // while no handler is present.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 on its own satisfies the 0x3 test in executeBindings, so overwriting a pending
            // 0x1 loses nothing.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true between a setHandler or invalidateAll and the executeBindings that clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((ButtomGoodsView.Handler) variable);
        } else {
            // Only the handler variable is known; other ids return false and leave the binding as
            // it was.
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable ButtomGoodsView.Handler Handler) {
        // Setting null is allowed and still dirties the binding, which clears both listeners on
        // the next pass.
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        // Only schedules a pass, so repeated setHandler calls before it runs produce one
        // executeBindings with the latest handler.
        super.requestRebind();
    }

    @Nullable
    public ButtomGoodsView.Handler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change comes through setHandler and the dirty bits.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Swapping the flags to 0 under the lock means a handler set during this pass raises a
            // new bit for a later pass. For example, after construction plus setHandler the flags
            // are 0x3; 0x3 & 0x3 is non-zero, so the listeners are reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ButtomGoodsView.Handler handler = mHandler;
        View.OnClickListener handlerTvTitleListener = null;
        View.OnClickListener handlerCloseListener = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null handler leaves the listeners null, which clears the old ones.
            if (handler != null) {
                // The title listener is created once and then re-pointed with setValue on each
                // pass, and it is attached to the title text view, not to a button.
                handlerTvTitleListener = (mHandlerTvTitleListener == null ? (mHandlerTvTitleListener = new OnClickListenerImpl()) : mHandlerTvTitleListener).setValue(handler);
                handlerCloseListener = (mHandlerCloseListener == null ? (mHandlerCloseListener = new OnClickListenerImpl1()) : mHandlerCloseListener).setValue(handler);
            }
            this.tvTitle.setOnClickListener(handlerTvTitleListener);
            this.close.setOnClickListener(handlerCloseListener);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private ButtomGoodsView.Handler value;

        public OnClickListenerImpl setValue(ButtomGoodsView.Handler value) {
            this.value = value;
            // A null handler yields null, which the caller passes to setOnClickListener to remove
            // the listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Safe from a null value while attached, since a null setValue yields no listener to
            // attach; the tapped view is passed through.
            this.value.onTitleView(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private ButtomGoodsView.Handler value;

        public OnClickListenerImpl1 setValue(ButtomGoodsView.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // The close icon's tap goes to the handler's close with the tapped view.
            this.value.close(arg0);
        }
    }

    @NonNull
    public static ViewBottomGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewBottomGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into root, attaching only when attachToRoot is true, and returns the binding
        // made for the new views.
        return DataBindingUtil.<ViewBottomGoodsBinding>inflate(inflater, R.layout.view_bottom_goods, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewBottomGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewBottomGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the view is checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.view_bottom_goods, null, false), bindingComponent);
    }

    @NonNull
    public static ViewBottomGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewBottomGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not name this layout and reports the tag it found, so a
        // wrong view fails before the constructor's casts.
        if (!"layout/view_bottom_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewBottomGoodsBinding(bindingComponent, view);
    }
}
