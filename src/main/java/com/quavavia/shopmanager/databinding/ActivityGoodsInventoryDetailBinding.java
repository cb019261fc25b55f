/*
 * Binds the inventory-detail layout's views to a click handler object. The constructor finds the
 * views. setHandler stores a handler and marks it dirty. executeBindings, run by the base class
 * after requestRebind, wraps the handler in a reused click listener and attaches it to the date
 * checkbox. Pending work is a bit mask guarded by the instance lock: 0x1 means the handler changed
 * and 0x2 means everything must be rebound. Every inflate and bind factory ends in the
 * constructor, so each instance starts with a full rebind pending.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.warehouse.GoodsInventoryDetailActivity;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

public class ActivityGoodsInventoryDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps layout ids that have no binding expression to their slots in the array returned by
     * mapBindings. Slots 0 and 1, the root and the checkbox, are found by their tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header_line, 2);
        sViewsWithIds.put(R.id.list, 3);
        sViewsWithIds.put(R.id.empty, 4);
        sViewsWithIds.put(R.id.empty_tips, 5);
    }

    @NonNull
    public final CheckBox cbDate;
    @NonNull
    public final RelativeLayout empty;
    @NonNull
    public final TextView emptyTips;
    @NonNull
    public final View headerLine;
    @NonNull
    public final ZMRecyclerView list;
    @NonNull
    private final LinearLayout mboundView0;
    private OnClickListenerImpl mDateSelectListener;
    @Nullable
    private GoodsInventoryDetailActivity.Handler mHandler;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x2 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityGoodsInventoryDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class there are no observable objects to watch, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Six slots: indexes 0 to 5 cover every view stored below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cbDate = (CheckBox) bindings[1];
        // The tag was only needed to locate the view, so it is cleared once the view is found.
        this.cbDate.setTag(null);
        this.empty = (RelativeLayout) bindings[4];
        this.emptyTips = (TextView) bindings[5];
        this.headerLine = (View) bindings[2];
        this.list = (ZMRecyclerView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than or-ing is enough, because executeBindings tests 0x2 together
            // with the handler bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 18 returns false, which tells the caller this binding has no such
        // variable.
        if (18 == variableId) {
            setHandler((GoodsInventoryDetailActivity.Handler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable GoodsInventoryDetailActivity.Handler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // Bit 0x1 makes the next executeBindings reattach the listener even when nothing else
            // changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Nullable
    public GoodsInventoryDetailActivity.Handler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is read and cleared under the lock. A setHandler that arrives during
            // binding then sets fresh bits and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener handlerDateSelectAndroidViewViewOnClickListener = null;
        GoodsInventoryDetailActivity.Handler handler = mHandler;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null handler the local stays null, so the checkbox's click listener is
            // removed instead of pointing at an older handler.
            if (handler != null) {
                // One listener instance is kept and pointed at each new handler, so repeated
                // rebinding does not allocate a new one.
                if (mDateSelectListener == null) {
                    mDateSelectListener = new OnClickListenerImpl();
                }
                mDateSelectListener.setValue(handler);
                handlerDateSelectAndroidViewViewOnClickListener = mDateSelectListener;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.cbDate.setOnClickListener(handlerDateSelectAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivityGoodsInventoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGoodsInventoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityGoodsInventoryDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_goods_inventory_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityGoodsInventoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGoodsInventoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_goods_inventory_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityGoodsInventoryDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGoodsInventoryDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag matches this layout's marker can be bound; any other view throws
        // at once.
        if (!"layout/activity_goods_inventory_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGoodsInventoryDetailBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private GoodsInventoryDetailActivity.Handler value;
        public OnClickListenerImpl setValue(GoodsInventoryDetailActivity.Handler value) {
            this.value = value;
            // Returns null for a null handler. executeBindings ignores the return value and only
            // calls this with a non-null handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the handler's dateSelect.
            this.value.dateSelect(arg0); 
        }
    }
}
