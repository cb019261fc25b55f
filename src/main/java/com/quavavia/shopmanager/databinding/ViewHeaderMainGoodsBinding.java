/*
 * Connects the main goods title bar layout to a TitleHandler, so taps on the left icon, the two
 * right icons, the right text and the right checked text reach the handler. The constructor finds
 * 11 views, marks the binding fully dirty and asks for a rebind; setHandler sets bit 0x1 and asks
 * again. executeBindings takes and clears the dirty bits under the lock. It then loads the current
 * handler into four reused listener objects and sets them on five views, or sets null listeners
 * when there is no handler. search, scan, the center title and the two line views are exposed as
 * fields, but no listener is set on them here.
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
import com.quavavia.shopmanager.activity.base.ViewHandler.TitleHandler;

public class ViewHeaderMainGoodsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 10 of the array that mapBindings fills are found by these view ids; slots 0 to 5
     * are the views whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_line, 6);
        sViewsWithIds.put(R.id.search, 7);
        sViewsWithIds.put(R.id.scan, 8);
        sViewsWithIds.put(R.id.titlebar_center_tv, 9);
        sViewsWithIds.put(R.id.header_buttom_line, 10);
    }
    // views
    @NonNull
    public final android.view.View headerButtomLine;
    @NonNull
    public final android.widget.RelativeLayout rlvHeader;
    @NonNull
    public final android.widget.ImageView scan;
    @NonNull
    public final android.widget.ImageView search;
    @NonNull
    public final android.widget.TextView titlebarCenterTv;
    @NonNull
    public final android.widget.ImageView titlebarLeftIv;
    @NonNull
    public final android.widget.CheckedTextView titlebarRightCtv;
    @NonNull
    public final android.widget.ImageView titlebarRightIv1;
    @NonNull
    public final android.widget.ImageView titlebarRightIv2;
    @NonNull
    public final android.widget.TextView titlebarRightTv;
    @NonNull
    public final android.view.View topLine;
    // variables
    @Nullable
    private TitleHandler mHandler;
    // listeners
    private OnClickListenerImpl mLeftIvClickListener;
    /**
     * Each listener object is created once, the first time a non-null handler is bound, and is
     * then updated in place on later passes.
     */
    private OnClickListenerImpl1 mRightIv2ClickListener;
    private OnClickListenerImpl2 mRightTvClickListener;
    private OnClickListenerImpl3 mRightIv1ClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Slot 0 is the root RelativeLayout, and slots 1 to 5 are the title views that take listeners.
     * The 0 passed to the superclass means no observable fields are watched.
     */
    public ViewHeaderMainGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.headerButtomLine = (android.view.View) bindings[10];
        this.rlvHeader = (android.widget.RelativeLayout) bindings[0];
        this.rlvHeader.setTag(null);
        this.scan = (android.widget.ImageView) bindings[8];
        this.search = (android.widget.ImageView) bindings[7];
        this.titlebarCenterTv = (android.widget.TextView) bindings[9];
        this.titlebarLeftIv = (android.widget.ImageView) bindings[1];
        this.titlebarLeftIv.setTag(null);
        this.titlebarRightCtv = (android.widget.CheckedTextView) bindings[5];
        this.titlebarRightCtv.setTag(null);
        this.titlebarRightIv1 = (android.widget.ImageView) bindings[2];
        this.titlebarRightIv1.setTag(null);
        this.titlebarRightIv2 = (android.widget.ImageView) bindings[3];
        this.titlebarRightIv2.setTag(null);
        this.titlebarRightTv = (android.widget.TextView) bindings[4];
        this.titlebarRightTv.setTag(null);
        this.topLine = (android.view.View) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 replaces whatever was pending; since executeBindings tests 0x3, any
                // earlier 0x1 from setHandler is covered all the same.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction, because the flags start at -1, until an
            // executeBindings pass zeroes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 18 is handled; other ids return false, and a value that is not a TitleHandler
        // fails the cast with ClassCastException.
        boolean variableSet = true;
        if (18 == variableId) {
            setHandler((TitleHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The handler is stored before the dirty bit is raised, so the rebind requested below sees it.
     */
    public void setHandler(@Nullable TitleHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Nullable
    public TitleHandler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a change made during this
            // pass sets a new bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener mHandlerOnClickRightTv = null;
        android.view.View.OnClickListener mHandlerOnClickLeftIv = null;
        android.view.View.OnClickListener mHandlerOnClickRightIv2 = null;
        android.view.View.OnClickListener mHandlerOnClickRightIv1 = null;
        com.quavavia.shopmanager.activity.base.ViewHandler.TitleHandler handler = mHandler;

        // For example, setHandler(null) after a handler was bound sets bit 0x1. Since 0x1 & 0x3 is
        // non-zero, this block is entered, but the null check skips it, and the block below clears
        // the listeners on all five views.
        if ((dirtyFlags & 0x3L) != 0) {
            if (handler != null) {
                // read Handler::onClickLeftIv
                mHandlerOnClickLeftIv = (((mLeftIvClickListener == null) ? (mLeftIvClickListener = new OnClickListenerImpl()) : mLeftIvClickListener)).setValue(handler);
                // read Handler::onClickRightIv2
                mHandlerOnClickRightIv2 = (((mRightIv2ClickListener == null) ? (mRightIv2ClickListener = new OnClickListenerImpl1()) : mRightIv2ClickListener)).setValue(handler);
                // read Handler::onClickRightTv
                mHandlerOnClickRightTv = (((mRightTvClickListener == null) ? (mRightTvClickListener = new OnClickListenerImpl2()) : mRightTvClickListener)).setValue(handler);
                // read Handler::onClickRightIv1
                mHandlerOnClickRightIv1 = (((mRightIv1ClickListener == null) ? (mRightIv1ClickListener = new OnClickListenerImpl3()) : mRightIv1ClickListener)).setValue(handler);
            }
        }
        // titlebarRightCtv and titlebarRightTv share the onClickRightTv listener, while the left
        // icon and each right icon get their own.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titlebarLeftIv.setOnClickListener(mHandlerOnClickLeftIv);
            this.titlebarRightCtv.setOnClickListener(mHandlerOnClickRightTv);
            this.titlebarRightIv1.setOnClickListener(mHandlerOnClickRightIv1);
            this.titlebarRightIv2.setOnClickListener(mHandlerOnClickRightIv2);
            this.titlebarRightTv.setOnClickListener(mHandlerOnClickRightTv);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.quavavia.shopmanager.activity.base.ViewHandler.TitleHandler value;
        /**
         * Returns null for a null handler so that no listener is attached; executeBindings only
         * passes a non-null handler.
         */
        public OnClickListenerImpl2 setValue(com.quavavia.shopmanager.activity.base.ViewHandler.TitleHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because this instance is attached only after setValue
            // received a handler.
            this.value.onClickRightTv(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.quavavia.shopmanager.activity.base.ViewHandler.TitleHandler value;
        public OnClickListenerImpl3 setValue(com.quavavia.shopmanager.activity.base.ViewHandler.TitleHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickRightIv1(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.quavavia.shopmanager.activity.base.ViewHandler.TitleHandler value;
        public OnClickListenerImpl1 setValue(com.quavavia.shopmanager.activity.base.ViewHandler.TitleHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickRightIv2(arg0); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.quavavia.shopmanager.activity.base.ViewHandler.TitleHandler value;
        public OnClickListenerImpl setValue(com.quavavia.shopmanager.activity.base.ViewHandler.TitleHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickLeftIv(arg0); 
        }
    }

    @NonNull
    public static ViewHeaderMainGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHeaderMainGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewHeaderMainGoodsBinding)DataBindingUtil.<ViewHeaderMainGoodsBinding>inflate(inflater, com.quavavia.shopmanager.R.layout.view_header_main_goods, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewHeaderMainGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHeaderMainGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then goes through bind so that the layout tag
        // is checked.
        return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.view_header_main_goods, null, false), bindingComponent);
    }
    @NonNull
    public static ViewHeaderMainGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHeaderMainGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; otherwise RuntimeException is thrown and no
        // binding is created.
        if (!"layout/view_header_main_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewHeaderMainGoodsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
