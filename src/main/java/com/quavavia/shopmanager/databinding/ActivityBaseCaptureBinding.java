/*
 * Binds the views of the activity_base_capture layout to fields and wires three click listeners to
 * a Handler. The constructor maps the inflated view tree into an indexed array, copies the entries
 * into typed fields, then marks everything dirty. setHandler sets a dirty bit and asks for a
 * rebind. executeBindings reads and clears the bits under a lock; when either bit is set, it
 * points the click listeners of back, barCodeInput and trouch at reusable listener objects holding
 * the current Handler. The static inflate and bind methods are the entry points, and bind rejects
 * any view whose tag doesn't match this layout.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.main.BaseCaptureActivity.Handler;

public class ActivityBaseCaptureBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives views that have an id but no binding expression the slots 4–7 of the array built
        // by mapBindings. Slots 0–3 are taken by the root and the three tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_fragment, 4);
        sViewsWithIds.put(R.id.rlv_power, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.rbt_capture_open, 7);
    }
    // views
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final android.widget.TextView barCodeInput;
    @NonNull
    public final android.widget.FrameLayout contentFragment;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.CheckBox rbtCaptureOpen;
    @NonNull
    public final android.widget.RelativeLayout rlvPower;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.ImageView trouch;
    // variables
    @Nullable
    private Handler mHandler;
    // listeners
    private OnClickListenerImpl mHandlerTrouchAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerBarcodeInputAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlerBackAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a changed handler and 0x2 a full invalidation. Starting at -1 sets every bit,
     * and the constructor's invalidateAll then replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityBaseCaptureBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 is the total slot count: root at 0, back at 1, trouch at 2, barCodeInput at 3, and the
        // four id-only views at 4–7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.back = (android.widget.ImageView) bindings[1];
        // Tagged views have their tag cleared once they are looked up; views found by id
        // (contentFragment, rbtCaptureOpen, rlvPower, title) keep theirs.
        this.back.setTag(null);
        this.barCodeInput = (android.widget.TextView) bindings[3];
        this.barCodeInput.setTag(null);
        this.contentFragment = (android.widget.FrameLayout) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbtCaptureOpen = (android.widget.CheckBox) bindings[7];
        this.rlvPower = (android.widget.RelativeLayout) bindings[5];
        this.title = (android.widget.TextView) bindings[6];
        this.trouch = (android.widget.ImageView) bindings[2];
        this.trouch.setTag(null);
        // setRootTag attaches this binding to root. invalidateAll then schedules the first bind,
        // and because mHandler is still null, that bind sets all three click listeners to null.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of OR-ing, which drops a pending 0x1. Both bits fall inside
                // the 0x3 mask checked in executeBindings, so the result of the next pass is the
                // same.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is the only variable id this binding handles. Any other id leaves variableSet false,
        // so the caller can tell the variable was not taken.
        if (18 == variableId) {
            setHandler((Handler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable Handler Handler) {
        this.mHandler = Handler;
        // Setting bit 0x1 and requesting a rebind reattaches the listeners on the next
        // executeBindings. Passing null also schedules a pass, and that pass removes them.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Nullable
    public Handler getHandler() {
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
            // Copying and clearing the flags in one locked step means a setHandler arriving during
            // the pass sets a bit again and triggers another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener handlerTrouchAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerBarcodeInputAndroidViewViewOnClickListener = null;
        Handler Handler = mHandler;
        android.view.View.OnClickListener handlerBackAndroidViewViewOnClickListener = null;

        // The 0x3 mask covers both bits, so either a new handler or a full invalidation rebuilds
        // the listeners. Each listener object is created once and reused; only the Handler inside
        // it is swapped.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null Handler the three local listeners stay null, so the
                // setOnClickListener calls below remove any listeners installed earlier.
                if (Handler != null) {
                    // read Handler::trouch
                    if (mHandlerTrouchAndroidViewViewOnClickListener == null) {
                        mHandlerTrouchAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // For a non-null Handler, setValue returns the listener itself. Here the
                    // return value is ignored because Handler was already checked.
                    mHandlerTrouchAndroidViewViewOnClickListener.setValue(Handler);
                    handlerTrouchAndroidViewViewOnClickListener = mHandlerTrouchAndroidViewViewOnClickListener;
                    // read Handler::barcodeInput
                    if (mHandlerBarcodeInputAndroidViewViewOnClickListener == null) {
                        mHandlerBarcodeInputAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    mHandlerBarcodeInputAndroidViewViewOnClickListener.setValue(Handler);
                    handlerBarcodeInputAndroidViewViewOnClickListener = mHandlerBarcodeInputAndroidViewViewOnClickListener;
                    // read Handler::back
                    if (mHandlerBackAndroidViewViewOnClickListener == null) {
                        mHandlerBackAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    mHandlerBackAndroidViewViewOnClickListener.setValue(Handler);
                    handlerBackAndroidViewViewOnClickListener = mHandlerBackAndroidViewViewOnClickListener;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.back.setOnClickListener(handlerBackAndroidViewViewOnClickListener);
            this.barCodeInput.setOnClickListener(handlerBarcodeInputAndroidViewViewOnClickListener);
            this.trouch.setOnClickListener(handlerTrouchAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * setValue returns null for a null Handler, so its result can be used directly as "no
         * listener". onClick calls value without a null check, and executeBindings installs a
         * listener only after giving it a non-null Handler.
         */
        private Handler value;
        public OnClickListenerImpl setValue(Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.trouch(arg0); 
        }
    }
    /**
     * Follows the same pattern, forwarding the clicked view to barcodeInput; OnClickListenerImpl2
     * below forwards to back.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private Handler value;
        public OnClickListenerImpl1 setValue(Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.barcodeInput(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private Handler value;
        public OnClickListenerImpl2 setValue(Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.back(arg0); 
        }
    }
    @NonNull
    public static ActivityBaseCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component pass DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBaseCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding, attaching it to root when
        // attachToRoot is true.
        return (ActivityBaseCaptureBinding)DataBindingUtil.<ActivityBaseCaptureBinding>inflate(inflater, R.layout.activity_base_capture, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBaseCaptureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBaseCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_base_capture, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBaseCaptureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBaseCaptureBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged "layout/activity_base_capture_0" is accepted. Any other tag,
        // including a null one, throws RuntimeException instead of binding to the wrong hierarchy.
        if (!"layout/activity_base_capture_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBaseCaptureBinding(bindingComponent, view);
    }
}
