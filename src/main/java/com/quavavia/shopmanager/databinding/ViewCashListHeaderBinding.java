/*
 * Binds a title-bar header layout so that its left text view and two right image views forward
 * clicks to a TitleHandler. The constructor locates the views and schedules a first rebind.
 * setHandler or setVariable stores the handler and sets a dirty bit. executeBindings later reads
 * and clears the dirty bits under a lock and installs or clears the three click listeners.
 * Reusable listener objects hold the current handler and each forwards to one handler method, and
 * the static inflate and bind helpers create the binding from the matching layout.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.ViewHandler.TitleHandler;

public class ViewCashListHeaderBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title text and bottom line have ids but no bound expressions, so they are mapped to
        // fixed slots 4 and 5 of the bindings array, while the header and the three clickable
        // views fill slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titlebar_center_tv, 4);
        sViewsWithIds.put(R.id.header_buttom_line, 5);
    }
    // views
    @NonNull
    public final View headerButtomLine;
    @NonNull
    public final RelativeLayout rlvHeader;
    @NonNull
    public final TextView titlebarCenterTv;
    @NonNull
    public final TextView titlebarLeftIv;
    @NonNull
    public final ImageView titlebarRightIv1;
    @NonNull
    public final ImageView titlebarRightIv2;
    // variables
    @Nullable
    private TitleHandler mHandler;
    // listeners
    private OnClickListenerImpl mHandlerOnClickLeftIvAndroidViewViewOnClickListener;
    /**
     * These listener fields are created on the first rebind that has a handler and then reused, so
     * later rebinds only swap the handler they hold instead of allocating new listeners.
     */
    private OnClickListenerImpl1 mHandlerOnClickRightIv2AndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlerOnClickRightIv1AndroidViewViewOnClickListener;

    /**
     * Starting at -1L sets every bit, so the binding reports pending work even before the
     * constructor calls invalidateAll; afterwards bit 0x1 means a new handler and bit 0x2 means a
     * full invalidation.
     */
    private long mDirtyFlags = -1L;
    public ViewCashListHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // mapBindings fills a six-slot array with the root, the tagged views and the views listed
        // in sViewsWithIds, and the casts below depend on each slot holding the stated widget
        // type.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.headerButtomLine = (View) bindings[5];
        this.rlvHeader = (RelativeLayout) bindings[0];
        // Clearing the tag that mapBindings used to find the view leaves the view's tag free once
        // the binding holds a direct reference.
        this.rlvHeader.setTag(null);
        this.titlebarCenterTv = (TextView) bindings[4];
        this.titlebarLeftIv = (TextView) bindings[1];
        this.titlebarLeftIv.setTag(null);
        this.titlebarRightIv1 = (ImageView) bindings[2];
        this.titlebarRightIv1.setTag(null);
        this.titlebarRightIv2 = (ImageView) bindings[3];
        this.titlebarRightIv2.setTag(null);
        // Stores this binding on the root view so that it can be looked up from the view later.
        setRootTag(root);
        // The first rebind runs with no handler, so the three click listeners start out cleared
        // rather than unset.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which drops a pending 0x1 bit, but that loses
                // nothing because executeBindings treats 0x1 and 0x2 the same through the 0x3
                // mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 18 is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        if (18 == variableId) {
            setHandler((TitleHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * For example, with no work pending the flags go from 0 to 0x1, and the rebind this requests
     * reapplies all three listeners with the new handler, or clears them if it is null.
     */
    public void setHandler(@Nullable TitleHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under the same id 18 that setVariable accepts, so observers of this
        // binding see the handler update.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Nullable
    public TitleHandler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means that a handler set during this
            // pass sets new bits and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quavavia.shopmanager.activity.base.ViewHandler.TitleHandler handler = mHandler;
        android.view.View.OnClickListener HandlerOnClickLeftIvAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener HandlerOnClickRightIv2AndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener HandlerOnClickRightIv1AndroidViewViewOnClickListener = null;

        // With flags 0x1 or 0x2, the AND with 0x3 is nonzero, so either a new handler or a full
        // invalidation rebuilds the listeners.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null handler leaves all three local listeners null, so the views below get
                // setOnClickListener(null) and stop responding to clicks.
                if (handler != null) {
                    // read Handler::onClickLeftIv
                    HandlerOnClickLeftIvAndroidViewViewOnClickListener = (((mHandlerOnClickLeftIvAndroidViewViewOnClickListener == null) ? (mHandlerOnClickLeftIvAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickLeftIvAndroidViewViewOnClickListener).setValue(handler));
                    // read Handler::onClickRightIv2
                    HandlerOnClickRightIv2AndroidViewViewOnClickListener = (((mHandlerOnClickRightIv2AndroidViewViewOnClickListener == null) ? (mHandlerOnClickRightIv2AndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerOnClickRightIv2AndroidViewViewOnClickListener).setValue(handler));
                    // read Handler::onClickRightIv1
                    HandlerOnClickRightIv1AndroidViewViewOnClickListener = (((mHandlerOnClickRightIv1AndroidViewViewOnClickListener == null) ? (mHandlerOnClickRightIv1AndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlerOnClickRightIv1AndroidViewViewOnClickListener).setValue(handler));
                }
        }
        // Always reached when the block above ran, so the views receive exactly the listeners just
        // computed, including null ones.
        if ((dirtyFlags & 0x3L) != 0) {

            this.titlebarLeftIv.setOnClickListener(HandlerOnClickLeftIvAndroidViewViewOnClickListener);
            // Note the crossed pairing: the first right image gets the listener built from
            // OnClickListenerImpl2 and the second gets OnClickListenerImpl1, matching which
            // handler method each forwards to.
            this.titlebarRightIv1.setOnClickListener(HandlerOnClickRightIv1AndroidViewViewOnClickListener);
            this.titlebarRightIv2.setOnClickListener(HandlerOnClickRightIv2AndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.quavavia.shopmanager.activity.base.ViewHandler.TitleHandler value;
        public OnClickListenerImpl setValue(com.quavavia.shopmanager.activity.base.ViewHandler.TitleHandler value) {
            this.value = value;
            // Returning null for a null handler lets executeBindings install no listener at all
            // rather than one that would call through a null handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Clicks on the left view reach the handler's onClickLeftIv with the clicked view as
            // argument.
            this.value.onClickLeftIv(arg0);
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
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.quavavia.shopmanager.activity.base.ViewHandler.TitleHandler value;
        public OnClickListenerImpl2 setValue(com.quavavia.shopmanager.activity.base.ViewHandler.TitleHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickRightIv1(arg0);
        }
    }

    @NonNull
    public static ViewCashListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent and attachToRoot, inflation goes through DataBindingUtil using the default
        // binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewCashListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewCashListHeaderBinding)DataBindingUtil.<ViewCashListHeaderBinding>inflate(inflater, R.layout.view_cash_list_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewCashListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewCashListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, so layout params from a container are not
        // applied, then validates and binds the new view.
        return bind(inflater.inflate(R.layout.view_cash_list_header, null, false), bindingComponent);
    }
    @NonNull
    public static ViewCashListHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewCashListHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag does not name this layout, so a view inflated from
        // another layout throws instead of being cast into the wrong fields.
        if (!"layout/view_cash_list_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewCashListHeaderBinding(bindingComponent, view);
    }
}
