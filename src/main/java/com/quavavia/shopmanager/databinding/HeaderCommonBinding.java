/*
 * Binds the common header's title bar to a TitleHandler, so that clicks on the left image, the two
 * right images and the two right text views call that handler's methods. The static bind and
 * inflate factories check the root view's layout tag and then build the instance. The constructor
 * maps the view tree into fields and marks everything dirty. setHandler sets a dirty bit and asks
 * for a rebind. executeBindings later reads and clears those bits under the object's lock, then
 * attaches or clears the click listeners. Four small listener classes each hold the handler and
 * are reused on every rebind.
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
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.ViewHandler.TitleHandler;

public class HeaderCommonBinding extends ViewDataBinding {
    /**
     * Null because this layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views found only by id to their slots in the bindings array, placed after
     * slots 0–5, which hold the tagged views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final View headerButtomLine;
    /**
     * Bit value 1 marks a handler change and bit value 2 marks a full invalidation. Starting at -1
     * sets every bit, so hasPendingBindings is true before the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private TitleHandler mHandler;
    /**
     * The listener objects are created lazily and kept across rebinds. Each rebind only swaps the
     * handler they hold.
     */
    private OnClickListenerImpl mHandlerOnClickLeftIvAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHandlerOnClickRightIv1AndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerOnClickRightIv2AndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlerOnClickRightTvAndroidViewViewOnClickListener;
    @NonNull
    public final RelativeLayout rlvHeader;
    @NonNull
    public final TextView titlebarCenterTv;
    @NonNull
    public final ImageView titlebarLeftIv;
    @NonNull
    public final CheckedTextView titlebarRightCtv;
    @NonNull
    public final ImageView titlebarRightIv1;
    @NonNull
    public final ImageView titlebarRightIv2;
    @NonNull
    public final TextView titlebarRightTv;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titlebar_center_tv, 6);
        sViewsWithIds.put(R.id.header_buttom_line, 7);
    }

    public HeaderCommonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the root into an 8-slot array: tagged views land in slots 0–5, and the center
        // title and bottom line land in slots 6 and 7 through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.headerButtomLine = (View) bindings[7];
        this.rlvHeader = (RelativeLayout) bindings[0];
        // Each tagged view's tag is cleared once the view has been located.
        this.rlvHeader.setTag(null);
        this.titlebarCenterTv = (TextView) bindings[6];
        this.titlebarLeftIv = (ImageView) bindings[1];
        this.titlebarLeftIv.setTag(null);
        this.titlebarRightCtv = (CheckedTextView) bindings[5];
        this.titlebarRightCtv.setTag(null);
        this.titlebarRightIv1 = (ImageView) bindings[2];
        this.titlebarRightIv1.setTag(null);
        this.titlebarRightIv2 = (ImageView) bindings[3];
        this.titlebarRightIv2.setTag(null);
        this.titlebarRightTv = (TextView) bindings[4];
        this.titlebarRightTv.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets the listeners, or clears them
        // when no handler has been given yet.
        invalidateAll();
    }

    @NonNull
    public static HeaderCommonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeaderCommonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag equals this layout's tag. Any other tag, including null,
        // throws.
        if ("layout/header_common_0".equals(view.getTag())) {
            return new HeaderCommonBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static HeaderCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeaderCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, LayoutInflater ignores the root element's layout_* attributes. The
        // result is then checked and bound through bind.
        return bind(inflater.inflate(R.layout.header_common, null, false), bindingComponent);
    }

    @NonNull
    public static HeaderCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeaderCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil returns this class for R.layout.header_common.
        return (HeaderCommonBinding) DataBindingUtil.inflate(inflater, R.layout.header_common, root, attachToRoot, bindingComponent);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with exactly 2. Since 2 & 3 = 2 is nonzero, the next
            // executeBindings rebinds every listener.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 18 is accepted; any other id returns false and changes nothing. A value
        // that is not a TitleHandler makes the cast throw ClassCastException.
        if (18 == variableId) {
            setHandler((TitleHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable TitleHandler Handler) {
        // The field is stored before bit 1 is set, so the rebind requested below reads the new
        // handler. Property 18 is then announced to this binding's observers.
        this.mHandler = Handler;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Nullable
    public TitleHandler getHandler() {
        return this.mHandler;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock means a setHandler that arrives during this
        // pass sets fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TitleHandler handler = this.mHandler;
        OnClickListenerImpl handlerOnClickLeftIvAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlerOnClickRightIv2AndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 handlerOnClickRightTvAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 handlerOnClickRightIv1AndroidViewViewOnClickListener = null;
        // Example: after setHandler(h), the flags are 1 and 1 & 3 = 1, so each of the four
        // listeners is created, or reused from its cached field, and pointed at h. With a null
        // handler this block is skipped and all four locals stay null.
        if ((dirtyFlags & 3) != 0 && handler != null) {
            OnClickListenerImpl impl;
            if (this.mHandlerOnClickLeftIvAndroidViewViewOnClickListener == null) {
                impl = new OnClickListenerImpl();
                this.mHandlerOnClickLeftIvAndroidViewViewOnClickListener = impl;
            } else {
                impl = this.mHandlerOnClickLeftIvAndroidViewViewOnClickListener;
            }
            handlerOnClickLeftIvAndroidViewViewOnClickListener = impl.setValue(handler);
            OnClickListenerImpl1 impl1;
            if (this.mHandlerOnClickRightIv2AndroidViewViewOnClickListener == null) {
                impl1 = new OnClickListenerImpl1();
                this.mHandlerOnClickRightIv2AndroidViewViewOnClickListener = impl1;
            } else {
                impl1 = this.mHandlerOnClickRightIv2AndroidViewViewOnClickListener;
            }
            handlerOnClickRightIv2AndroidViewViewOnClickListener = impl1.setValue(handler);
            OnClickListenerImpl2 impl2;
            if (this.mHandlerOnClickRightTvAndroidViewViewOnClickListener == null) {
                impl2 = new OnClickListenerImpl2();
                this.mHandlerOnClickRightTvAndroidViewViewOnClickListener = impl2;
            } else {
                impl2 = this.mHandlerOnClickRightTvAndroidViewViewOnClickListener;
            }
            handlerOnClickRightTvAndroidViewViewOnClickListener = impl2.setValue(handler);
            OnClickListenerImpl3 impl3;
            if (this.mHandlerOnClickRightIv1AndroidViewViewOnClickListener == null) {
                impl3 = new OnClickListenerImpl3();
                this.mHandlerOnClickRightIv1AndroidViewViewOnClickListener = impl3;
            } else {
                impl3 = this.mHandlerOnClickRightIv1AndroidViewViewOnClickListener;
            }
            handlerOnClickRightIv1AndroidViewViewOnClickListener = impl3.setValue(handler);
        }
        // Runs for either dirty bit even when the handler is null. In that case every view gets a
        // null listener, which removes its previous one. The checked text view and the plain text
        // view share one OnClickListenerImpl2 instance, so both call onClickRightTv.
        if ((dirtyFlags & 3) != 0) {
            this.titlebarLeftIv.setOnClickListener(handlerOnClickLeftIvAndroidViewViewOnClickListener);
            this.titlebarRightCtv.setOnClickListener(handlerOnClickRightTvAndroidViewViewOnClickListener);
            this.titlebarRightIv1.setOnClickListener(handlerOnClickRightIv1AndroidViewViewOnClickListener);
            this.titlebarRightIv2.setOnClickListener(handlerOnClickRightIv2AndroidViewViewOnClickListener);
            this.titlebarRightTv.setOnClickListener(handlerOnClickRightTvAndroidViewViewOnClickListener);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit remains, for example from construction until the first
            // executeBindings.
            boolean z = this.mDirtyFlags != 0;
            return z;
        }
    }

    /**
     * Routes a click to onClickLeftIv. setValue returns null for a null handler, so the caller
     * passes null to setOnClickListener instead of a listener holding no handler.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private TitleHandler value;

        public OnClickListenerImpl setValue(TitleHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            // Only attached while setValue returned this, which happens only when the handler is
            // non-null.
            this.value.onClickLeftIv(arg0);
        }
    }

    /**
     * Routes a click on the second right image to onClickRightIv2, and uses the same
     * null-returning setValue rule.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private TitleHandler value;

        public OnClickListenerImpl1 setValue(TitleHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.onClickRightIv2(arg0);
        }
    }

    /**
     * Routes a click to onClickRightTv. executeBindings attaches this one instance to both the
     * right checked text view and the right text view.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private TitleHandler value;

        public OnClickListenerImpl2 setValue(TitleHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.onClickRightTv(arg0);
        }
    }

    /**
     * Routes a click on the first right image to onClickRightIv1.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private TitleHandler value;

        public OnClickListenerImpl3 setValue(TitleHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.onClickRightIv1(arg0);
        }
    }
}
