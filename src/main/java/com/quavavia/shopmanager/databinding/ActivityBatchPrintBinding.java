/*
 * Binds the activity_batch_print layout's views to typed fields and attaches four click listeners
 * that forward to a BatchPrintActivity.Handler. Views are located once in the constructor by
 * mapBindings, using tags for slots 0 to 4 and the sViewsWithIds table for slots 5 to 7. Setting
 * the handler marks bit 0 dirty and invalidateAll marks bit 1. executeBindings consumes both bits
 * under the object lock before it builds or clears the listeners. Each listener class is a small
 * wrapper around the handler that is created once, cached in a field and re-aimed at the current
 * handler on later binds.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quavavia.shopmanager.R;

public class ActivityBatchPrintBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only these three views are looked up by resource id; goodsTypeLabel, choose, all, btn
        // and the root LinearLayout fill slots 0 to 4 through the tags the binding layout gives
        // them.
        sViewsWithIds.put(R.id.top_line, 5);
        sViewsWithIds.put(R.id.type, 6);
        sViewsWithIds.put(R.id.goods_list, 7);
    }
    // views
    @NonNull
    public final android.widget.CheckedTextView all;
    @NonNull
    public final android.widget.Button btn;
    @NonNull
    public final android.widget.TextView choose;
    @NonNull
    public final com.quavavia.shopmanager.widget.ZMRecyclerView goodsList;
    @NonNull
    public final android.widget.CheckedTextView goodsTypeLabel;
    // variables
    @Nullable
    private com.quavavia.shopmanager.activity.goods.BatchPrintActivity.Handler mHandler;
    /**
     * One cached wrapper per clickable view; each forwards to one handler method: print,
     * goodsType, chooseStatus or checkAll.
     */
    private OnClickListenerImpl mHandlerPrintAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerGoodsTypeAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlerChooseStatusAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHandlerCheckAllAndroidViewViewOnClickListener;
    /**
     * The root LinearLayout at slot 0, kept private; apart from serving as the root, it only has
     * its tag cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.view.View topLine;
    @NonNull
    public final android.widget.RelativeLayout type;
    
    public ActivityBatchPrintBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 8 sizes the bindings array to slots 0 through 7; a layout whose widget at a slot
        // differs from the cast type fails here with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.all = (android.widget.CheckedTextView) bindings[3];
        // Each view found through a binding tag has that tag reset to null after mapping, whereas
        // topLine, type and goodsList, found by id, are left untouched.
        this.all.setTag(null);
        this.btn = (android.widget.Button) bindings[4];
        this.btn.setTag(null);
        this.choose = (android.widget.TextView) bindings[2];
        this.choose.setTag(null);
        this.goodsList = (com.quavavia.shopmanager.widget.ZMRecyclerView) bindings[7];
        this.goodsTypeLabel = (android.widget.CheckedTextView) bindings[1];
        this.goodsTypeLabel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topLine = (android.view.View) bindings[5];
        this.type = (android.widget.RelativeLayout) bindings[6];
        setRootTag(root);
        // Triggers the first bind so that, even before setHandler, executeBindings runs once and
        // sets every listener to null.
        invalidateAll();
    }
    /**
     * Overwrites all pending bits with 0x2; because executeBindings tests the 0x3 mask, this alone
     * is enough to rerun the whole listener block.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit remains set, from a setHandler or invalidateAll until the next
     * executeBindings.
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
     * Dispatches on variable id 18 only; for that id the object must be a
     * BatchPrintActivity.Handler or null or the cast throws, and for any other id the method
     * returns false and nothing changes.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setHandler((com.quavavia.shopmanager.activity.goods.BatchPrintActivity.Handler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the dirty bit is raised under the lock, so an executeBindings
     * that takes the lock and sees bit 0 also reads the new handler; the notify call uses the same
     * id 18 that setVariable accepts.
     */
    public void setHandler(@Nullable com.quavavia.shopmanager.activity.goods.BatchPrintActivity.Handler handler) {
        this.mHandler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Nullable
    public com.quavavia.shopmanager.activity.goods.BatchPrintActivity.Handler getHandler() {
        return mHandler;
    }

    /**
     * No observable fields are tracked (super received 0), so field changes never cause a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and resetting the flags together under the lock lets a concurrent setHandler
        // raise a new bit that schedules another pass rather than being swallowed by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        android.view.View.OnClickListener handlerPrintAndroidViewViewOnClickListener = null;
        com.quavavia.shopmanager.activity.goods.BatchPrintActivity.Handler handler = mHandler;
        android.view.View.OnClickListener handlerGoodsTypeAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerChooseStatusAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerCheckAllAndroidViewViewOnClickListener = null;



        handlerJavaLangObjectNull = (handler) != (null);
        // Example: the constructor's invalidateAll leaves 0x2, so the first pass enters here, and
        // with no handler yet all four locals stay null; after setHandler(h) the flags become 0x1
        // and all four wrappers are pointed at h.
        if ((dirtyFlags & 0x3L) != 0) {
                if(handlerJavaLangObjectNull) {
            if (mHandlerPrintAndroidViewViewOnClickListener == null) {
                mHandlerPrintAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            handlerPrintAndroidViewViewOnClickListener = mHandlerPrintAndroidViewViewOnClickListener.setValue(handler);
            if (mHandlerGoodsTypeAndroidViewViewOnClickListener == null) {
                mHandlerGoodsTypeAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            handlerGoodsTypeAndroidViewViewOnClickListener = mHandlerGoodsTypeAndroidViewViewOnClickListener.setValue(handler);
            if (mHandlerChooseStatusAndroidViewViewOnClickListener == null) {
                mHandlerChooseStatusAndroidViewViewOnClickListener = new OnClickListenerImpl2();
            }
            handlerChooseStatusAndroidViewViewOnClickListener = mHandlerChooseStatusAndroidViewViewOnClickListener.setValue(handler);
            if (mHandlerCheckAllAndroidViewViewOnClickListener == null) {
                mHandlerCheckAllAndroidViewViewOnClickListener = new OnClickListenerImpl3();
            }
            handlerCheckAllAndroidViewViewOnClickListener = mHandlerCheckAllAndroidViewViewOnClickListener.setValue(handler);
                }
        }
        // Listeners are reassigned on every dirty pass, so a null handler detaches click handling
        // from all four views rather than leaving the previous wrappers attached.
        if ((dirtyFlags & 0x3L) != 0) {
            this.all.setOnClickListener(handlerCheckAllAndroidViewViewOnClickListener);
            this.btn.setOnClickListener(handlerPrintAndroidViewViewOnClickListener);
            this.choose.setOnClickListener(handlerChooseStatusAndroidViewViewOnClickListener);
            this.goodsTypeLabel.setOnClickListener(handlerGoodsTypeAndroidViewViewOnClickListener);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2 before any
     * bind runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.quavavia.shopmanager.activity.goods.BatchPrintActivity.Handler value;
        /**
         * Returns null for a null handler so the result can go straight into setOnClickListener;
         * executeBindings only calls it with a non-null handler.
         */
        public OnClickListenerImpl setValue(com.quavavia.shopmanager.activity.goods.BatchPrintActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.print(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.quavavia.shopmanager.activity.goods.BatchPrintActivity.Handler value;
        public OnClickListenerImpl1 setValue(com.quavavia.shopmanager.activity.goods.BatchPrintActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goodsType(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.quavavia.shopmanager.activity.goods.BatchPrintActivity.Handler value;
        public OnClickListenerImpl2 setValue(com.quavavia.shopmanager.activity.goods.BatchPrintActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.chooseStatus(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.quavavia.shopmanager.activity.goods.BatchPrintActivity.Handler value;
        public OnClickListenerImpl3 setValue(com.quavavia.shopmanager.activity.goods.BatchPrintActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.checkAll(arg0); 
        }
    }
    /**
     * Inflating against a parent goes through DataBindingUtil with this layout id; when
     * attachToRoot is true the new view is added to root.
     */
    @NonNull
    public static ActivityBatchPrintBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBatchPrintBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        return (ActivityBatchPrintBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_batch_print, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityBatchPrintBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and never attaches, then validates the result through bind.
     */
    @NonNull
    public static ActivityBatchPrintBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.activity_batch_print, null, false), component);
    }
    @NonNull
    public static ActivityBatchPrintBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBatchPrintBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent component) {
        // This layout's root carries this exact tag from the data binding layout processing; any
        // other view fails with a RuntimeException naming the tag found.
        if (!"layout/activity_batch_print_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBatchPrintBinding(component, view);
    }
}
