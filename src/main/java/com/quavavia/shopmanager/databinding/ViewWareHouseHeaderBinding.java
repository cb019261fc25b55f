/*
 * Wraps the warehouse title-bar layout, giving typed access to its views and routing clicks on
 * three image views to a TitleHandler. inflate and bind both check the root tag and then construct
 * the binding, which maps eight view slots and marks everything dirty. setHandler sets bit 0x1 of
 * mDirtyFlags and requests a rebind. executeBindings then snapshots and clears the flags under the
 * lock and sets or clears all three click listeners together. Each image view has its own listener
 * class, and each class calls a different handler method; the three instances are created once and
 * reused, with only their handler updated on later passes.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.ViewHandler.TitleHandler;

public class ViewWareHouseHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only slots 4 to 7 are reached by id. Slots 0 to 3 (the root and the three title-bar images)
     * are absent and have their tags cleared in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RadioButton bidChange;
    @NonNull
    public final View headerButtomLine;
    /**
     * Listener for titlebarLeftIv, calling onClickLeftIv. It is created on the first pass with a
     * non-null handler and then reused.
     */
    private OnClickListenerImpl mHandlerOnClickLeftIvAndroidViewViewOnClickListener;
    /**
     * This OnClickListenerImpl1 instance calls onClickRightIv2 and is installed on
     * titlebarRightIv2.
     */
    private OnClickListenerImpl1 mHandlerOnClickRightIv2AndroidViewViewOnClickListener;
    /**
     * This OnClickListenerImpl2 instance calls onClickRightIv1 and is installed on
     * titlebarRightIv1, so the class suffix does not match the view number.
     */
    private OnClickListenerImpl2 mHandlerOnClickRightIv1AndroidViewViewOnClickListener;
    /**
     * Bit 0x1 means the handler changed and bit 0x2 means a full invalidation; executeBindings
     * tests both with mask 0x3. The flags are only touched while holding the object lock.
     */
    private long mDirtyFlags;
    @Nullable
    private TitleHandler mHandler;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RadioGroup rpMy;
    @NonNull
    public final RadioButton stockManage;
    @NonNull
    public final ImageView titlebarLeftIv;
    @NonNull
    public final ImageView titlebarRightIv1;
    @NonNull
    public final ImageView titlebarRightIv2;
    
    public ViewWareHouseHeaderBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // All bits set, so hasPendingBindings is true before invalidateAll narrows the value to
        // 0x2.
        this.mDirtyFlags = -1L;
        // 8 is the slot count, root at index 0 through headerButtomLine at index 7. The casts that
        // follow depend on this numbering.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, ViewWareHouseHeaderBinding.sIncludes, ViewWareHouseHeaderBinding.sViewsWithIds);
        this.bidChange = (RadioButton)mapBindings[6];
        this.headerButtomLine = (View)mapBindings[7];
        this.mboundView0 = (RelativeLayout)mapBindings[0];
        // The root and the three image views carry no id entry in sViewsWithIds. Their tags are
        // cleared once they are looked up.
        this.mboundView0.setTag(null);
        this.rpMy = (RadioGroup)mapBindings[4];
        this.stockManage = (RadioButton)mapBindings[5];
        this.titlebarLeftIv = (ImageView)mapBindings[1];
        this.titlebarLeftIv.setTag(null);
        this.titlebarRightIv1 = (ImageView)mapBindings[2];
        this.titlebarRightIv1.setTag(null);
        this.titlebarRightIv2 = (ImageView)mapBindings[3];
        this.titlebarRightIv2.setTag(null);
        // Attaches this binding to the root so later lookups from that view return it.
        this.setRootTag(root);
        // Queues the first pass. With no handler yet, that pass sets null listeners on all three
        // images.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x2, which is inside the 0x3 mask, so the next pass rebinds
            // every listener.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // True while any flag is set, i.e. from construction or setHandler until executeBindings
        // clears them.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // The handler is stored only for id 18. Other ids report false, and a non-TitleHandler
        // value for id 18 fails the cast.
        if (18 == variableId) {
            this.setHandler((TitleHandler)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setHandler(@Nullable final TitleHandler mHandler) {
        // The field is assigned before the lock is taken, so the next pass reads the newest
        // handler. null is accepted and leads to cleared listeners.
        this.mHandler = mHandler;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Notifies observers of variable 18 before scheduling the rebind that actually updates the
        // views.
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }
    
    @Nullable
    public TitleHandler getHandler() {
        return this.mHandler;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setHandler arriving during this
        // pass sets fresh bits for another pass instead of being lost.
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final TitleHandler mHandler = this.mHandler;
        View.OnClickListener leftIvListener = null;
        View.OnClickListener rightIv2Listener = null;
        View.OnClickListener rightIv1Listener = null;
        // A null handler skips all three setups and leaves every listener variable null.
        if ((dirtyFlags & 0x3L) != 0x0L && mHandler != null) {
            OnClickListenerImpl mHandlerOnClickLeftIvAndroidViewViewOnClickListener;
            if (this.mHandlerOnClickLeftIvAndroidViewViewOnClickListener == null) {
                mHandlerOnClickLeftIvAndroidViewViewOnClickListener = new OnClickListenerImpl();
                this.mHandlerOnClickLeftIvAndroidViewViewOnClickListener = mHandlerOnClickLeftIvAndroidViewViewOnClickListener;
            }
            else {
                mHandlerOnClickLeftIvAndroidViewViewOnClickListener = this.mHandlerOnClickLeftIvAndroidViewViewOnClickListener;
            }
            // Each setValue call returns its own instance for a non-null handler, so the three
            // variables end up as the three cached listeners.
            leftIvListener = mHandlerOnClickLeftIvAndroidViewViewOnClickListener.setValue(mHandler);
            OnClickListenerImpl1 mHandlerOnClickRightIv2AndroidViewViewOnClickListener;
            if (this.mHandlerOnClickRightIv2AndroidViewViewOnClickListener == null) {
                mHandlerOnClickRightIv2AndroidViewViewOnClickListener = new OnClickListenerImpl1();
                this.mHandlerOnClickRightIv2AndroidViewViewOnClickListener = mHandlerOnClickRightIv2AndroidViewViewOnClickListener;
            }
            else {
                mHandlerOnClickRightIv2AndroidViewViewOnClickListener = this.mHandlerOnClickRightIv2AndroidViewViewOnClickListener;
            }
            // Same lazy create-or-reuse step as above, this time for the OnClickListenerImpl1
            // instance that calls onClickRightIv2.
            rightIv2Listener = mHandlerOnClickRightIv2AndroidViewViewOnClickListener.setValue(mHandler);
            OnClickListenerImpl2 mHandlerOnClickRightIv1AndroidViewViewOnClickListener;
            if (this.mHandlerOnClickRightIv1AndroidViewViewOnClickListener == null) {
                mHandlerOnClickRightIv1AndroidViewViewOnClickListener = new OnClickListenerImpl2();
                this.mHandlerOnClickRightIv1AndroidViewViewOnClickListener = mHandlerOnClickRightIv1AndroidViewViewOnClickListener;
            }
            else {
                mHandlerOnClickRightIv1AndroidViewViewOnClickListener = this.mHandlerOnClickRightIv1AndroidViewViewOnClickListener;
            }
            // Same step for the OnClickListenerImpl2 instance that calls onClickRightIv1.
            rightIv1Listener = mHandlerOnClickRightIv1AndroidViewViewOnClickListener.setValue(mHandler);
        }
        // Example: invalidateAll leaves flags at 0x2, and 0x2 & 0x3 is non-zero, so the three
        // views are updated even when the handler never changed.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.titlebarLeftIv.setOnClickListener(leftIvListener);
            // The right-side listeners are crossed relative to their class suffixes:
            // rightIv1Listener comes from OnClickListenerImpl2.
            this.titlebarRightIv1.setOnClickListener(rightIv1Listener);
            this.titlebarRightIv2.setOnClickListener(rightIv2Listener);
        }
    }
    
    @NonNull
    public static ViewWareHouseHeaderBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ViewWareHouseHeaderBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil.inflate inflates the title-bar layout into viewGroup, attaching it when
        // attachToRoot is true, and returns this binding type.
        return DataBindingUtil.inflate(layoutInflater, R.layout.view_ware_house_header, viewGroup, attachToRoot, dataBindingComponent);
    }
    
    @NonNull
    public static ViewWareHouseHeaderBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ViewWareHouseHeaderBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and reuses bind, so a root with the wrong tag is rejected here
        // too.
        return bind(layoutInflater.inflate(R.layout.view_ware_house_header, null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ViewWareHouseHeaderBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ViewWareHouseHeaderBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // The root tag must equal this layout's marker string exactly. Any other value, null
        // included, ends in a RuntimeException that reports the tag.
        if ("layout/view_ware_house_header_0".equals(view.getTag())) {
            return new ViewWareHouseHeaderBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    static {
        sIncludes = null;
        // The slot numbers assigned here must agree with the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        ViewWareHouseHeaderBinding.sViewsWithIds.put(R.id.rp_my, 4);
        ViewWareHouseHeaderBinding.sViewsWithIds.put(R.id.stock_manage, 5);
        ViewWareHouseHeaderBinding.sViewsWithIds.put(R.id.bid_change, 6);
        ViewWareHouseHeaderBinding.sViewsWithIds.put(R.id.header_buttom_line, 7);
    }
    
    public static class OnClickListenerImpl implements View.OnClickListener
    {
        private TitleHandler value;
        
        /**
         * Stores the handler and returns this, or returns null when the handler is null, so the
         * result can be passed straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(final TitleHandler value) {
            this.value = value;
            OnClickListenerImpl onClickListenerImpl = null;
            if (value != null) {
                onClickListenerImpl = this;
            }
            return onClickListenerImpl;
        }
        
        @Override
        public void onClick(final View view) {
            // Reads the handler from the latest setValue call, so swapping handlers never requires
            // a new listener.
            this.value.onClickLeftIv(view);
        }
    }
    
    public static class OnClickListenerImpl1 implements View.OnClickListener
    {
        private TitleHandler value;
        
        /**
         * Same contract as OnClickListenerImpl.setValue: returns this for a non-null handler,
         * otherwise null.
         */
        public OnClickListenerImpl1 setValue(final TitleHandler value) {
            this.value = value;
            OnClickListenerImpl1 onClickListenerImpl1 = null;
            if (value != null) {
                onClickListenerImpl1 = this;
            }
            return onClickListenerImpl1;
        }
        
        @Override
        public void onClick(final View view) {
            // Calls onClickRightIv2 with the view that was clicked.
            this.value.onClickRightIv2(view);
        }
    }
    
    public static class OnClickListenerImpl2 implements View.OnClickListener
    {
        private TitleHandler value;
        
        /**
         * Same contract again: the handler is kept, and the return is this or null depending on
         * the handler.
         */
        public OnClickListenerImpl2 setValue(final TitleHandler value) {
            this.value = value;
            OnClickListenerImpl2 onClickListenerImpl2 = null;
            if (value != null) {
                onClickListenerImpl2 = this;
            }
            return onClickListenerImpl2;
        }
        
        @Override
        public void onClick(final View view) {
            // Calls onClickRightIv1 with the clicked view, and is attached to titlebarRightIv1.
            this.value.onClickRightIv1(view);
        }
    }
}
