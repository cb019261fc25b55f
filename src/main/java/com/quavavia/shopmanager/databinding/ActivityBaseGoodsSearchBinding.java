/*
 * Binds the goods search screen's layout to a Handler object. The constructor collects the
 * layout's views into public fields, and setting a handler marks the binding dirty and asks for a
 * rebind. When the rebind runs, executeBindings takes and clears the dirty bits, then wires the
 * delete and cancel text views to the handler's delete and cancle methods through two reusable
 * click listener objects. The dirty bit field is the shared state: setHandler and invalidateAll
 * write it under the object lock, and executeBindings and hasPendingBindings read it under the
 * same lock. Instances come from the static inflate and bind methods, which check the root view's
 * tag first.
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

import com.common.lib.widget.ZmEditText;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.goods.BaseGoodsSearchActivity;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

public class ActivityBaseGoodsSearchBinding extends ViewDataBinding    {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are merged into this one, so mapBindings receives null here.
        sIncludes = null;
        // Maps each view id that has no binding expression to its slot in the array mapBindings
        // returns. Slots 3 to 10 are filled this way, while slots 0 to 2 come from the views
        // tagged for binding in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_view, 3);
        sViewsWithIds.put(R.id.delete_search, 4);
        sViewsWithIds.put(R.id.auto_list, 5);
        sViewsWithIds.put(R.id.result_layout, 6);
        sViewsWithIds.put(R.id.goods_list, 7);
        sViewsWithIds.put(R.id.empty_view, 8);
        sViewsWithIds.put(R.id.history_layout, 9);
        sViewsWithIds.put(R.id.history_list, 10);
    }
    // views
    @NonNull
    public final ZMRecyclerView autoList;
    @NonNull
    public final TextView delete;
    @NonNull
    public final ImageView deleteSearch;
    @NonNull
    public final LinearLayout emptyView;
    @NonNull
    public final LRecyclerView goodsList;
    @NonNull
    public final LinearLayout historyLayout;
    @NonNull
    public final LRecyclerView historyList;
    @NonNull
    private final TextView cancleView;
    @NonNull
    public final RelativeLayout resultLayout;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ZmEditText searchView;
    // variables
    @Nullable
    private BaseGoodsSearchActivity.Handler mHandler;
    // listeners
    private OnClickListenerImpl deleteClickListener;
    /**
     * Both listener objects are created the first time executeBindings needs them and are then
     * reused, with only their handler swapped on later rebinds.
     */
    private OnClickListenerImpl1 cancleClickListener;

    public ActivityBaseGoodsSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots, indices 0 to 10, cover the three tagged views plus the eight ids in
        // sViewsWithIds. The casts below depend on each index holding the view type the layout
        // declares.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.autoList = (ZMRecyclerView) bindings[5];
        this.delete = (TextView) bindings[2];
        // Tagged views carry a binding tag from the layout, and it is cleared once the view has
        // been collected.
        this.delete.setTag(null);
        this.deleteSearch = (ImageView) bindings[4];
        this.emptyView = (LinearLayout) bindings[8];
        this.goodsList = (LRecyclerView) bindings[7];
        this.historyLayout = (LinearLayout) bindings[9];
        this.historyList = (LRecyclerView) bindings[10];
        this.cancleView = (TextView) bindings[1];
        this.cancleView.setTag(null);
        this.resultLayout = (RelativeLayout) bindings[6];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.searchView = (ZmEditText) bindings[3];
        setRootTag(root);
        // Runs last so that every view field is assigned before the first rebind reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. 0x2 is the all-views bit, and
                // executeBindings tests with mask 0x3, so it rebuilds the listeners whether or not
                // a handler was set. On the call from the constructor this also overwrites the
                // field's all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-views bit the constructor leaves
            // until the first rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is the only variable id this binding accepts. Any other id returns false, telling the
        // caller the variable was not applied.
        if (18 == variableId) {
            setHandler((BaseGoodsSearchActivity.Handler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable BaseGoodsSearchActivity.Handler Handler) {
        // The handler is stored before the dirty bit is raised, so a rebind triggered by that bit
        // sees the new handler.
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 marks the handler as changed. Setting a handler gives flags 0x1, and 0x1 &
            // 0x3 is nonzero, so the next executeBindings reattaches both listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Nullable
    public BaseGoodsSearchActivity.Handler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the constructor reserves 0 local field slots,
        // so a field change never triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A setHandler call racing with this
            // rebind therefore keeps its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener handlerDeleteAndroidViewViewOnClickListener = null;
        // localize variables for thread safety
        BaseGoodsSearchActivity.Handler handler = mHandler;
        android.view.View.OnClickListener handlerCancleAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null handler both listener locals stay null, so the calls below remove
                // any click listener set earlier.
                if (handler != null) {
                    // read handler::delete
                    handlerDeleteAndroidViewViewOnClickListener = (((deleteClickListener == null) ? (deleteClickListener = new OnClickListenerImpl()) : deleteClickListener).setValue(handler));
                    // read handler::cancle
                    handlerCancleAndroidViewViewOnClickListener = (((cancleClickListener == null) ? (cancleClickListener = new OnClickListenerImpl1()) : cancleClickListener).setValue(handler));
                }
        }
        // The views are touched only when the handler bit or the all-views bit was set.
        if ((dirtyFlags & 0x3L) != 0) {
            this.delete.setOnClickListener(handlerDeleteAndroidViewViewOnClickListener);
            this.cancleView.setOnClickListener(handlerCancleAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler that clicks are forwarded to; it is replaced on each rebind through
         * setValue.
         */
        private BaseGoodsSearchActivity.Handler value;
        public OnClickListenerImpl setValue(BaseGoodsSearchActivity.Handler value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener, which clears the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the handler's delete method.
            this.value.delete(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private BaseGoodsSearchActivity.Handler value;
        public OnClickListenerImpl1 setValue(BaseGoodsSearchActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the handler's cancle method.
            this.value.cancle(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ActivityBaseGoodsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using DataBindingUtil's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBaseGoodsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding. attachToRoot decides
        // whether the inflated tree is added to root.
        return (ActivityBaseGoodsSearchBinding)DataBindingUtil.<ActivityBaseGoodsSearchBinding>inflate(inflater, com.quavavia.shopmanager.R.layout.activity_base_goods_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBaseGoodsSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBaseGoodsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then builds the binding through the
        // tag-checked bind path.
        return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.activity_base_goods_search, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBaseGoodsSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBaseGoodsSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's root tag is accepted. A view from another layout, or
        // one with no tag, fails here before the constructor casts the binding slots.
        if (!"layout/activity_base_goods_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBaseGoodsSearchBinding(bindingComponent, view);
    }
}
