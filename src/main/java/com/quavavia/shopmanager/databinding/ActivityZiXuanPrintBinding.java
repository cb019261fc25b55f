/*
 * Connects a ZiXuanPrintActivity.Handler to the print button and the scan image of its layout.
 * setHandler stores the handler, sets dirty bit 0 and asks for a rebind. executeBindings then
 * wraps the handler in two reused listener objects, one forwarding clicks to print and one to
 * scan, and installs them on btn and scan. The handler is not observed, so only setHandler or
 * invalidateAll lead to a new pass. Instances come from the inflate and bind factories, which
 * check the root view's layout tag.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.goods.ZiXuanPrintActivity;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

public class ActivityZiXuanPrintBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final Button btn;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final CoordinatorLayout contentLayout;
    @NonNull
    public final ZMRecyclerView goodsList;
    @NonNull
    public final TextView lable;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Both listener objects are kept across passes; a later pass only changes the handler they
     * forward to.
     */
    private OnClickListenerImpl mHandlerPrintAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerScanAndroidViewViewOnClickListener;
    @Nullable
    private ZiXuanPrintActivity.Handler mHandler;
    private long mDirtyFlags;
    @NonNull
    public final ImageView scan;

    /**
     * Forwards each click on btn to the handler's print method, passing the clicked view.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ZiXuanPrintActivity.Handler value;

        /**
         * Returns null for a null handler so the caller sets no listener at all; otherwise returns
         * this, ready to install.
         */
        public OnClickListenerImpl setValue(ZiXuanPrintActivity.Handler value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View arg0) {
            this.value.print(arg0);
        }
    }

    /**
     * Forwards each click on the scan image to the handler's scan method, passing the clicked
     * view.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private ZiXuanPrintActivity.Handler value;

        public OnClickListenerImpl1 setValue(ZiXuanPrintActivity.Handler value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View arg0) {
            this.value.scan(arg0);
        }
    }

    static {
        sIncludes = null;
        // Slots 3 to 7 hold views that have only an id; slots 0 to 2 are the tagged root, scan
        // image and button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.collapsing_toolbar, 5);
        sViewsWithIds.put(R.id.lable, 6);
        sViewsWithIds.put(R.id.goods_list, 7);
    }

    public ActivityZiXuanPrintBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed-object slots: the handler is never registered for change callbacks.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Fills an 8-entry array from view tags and from the id table above.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[4];
        this.btn = (Button) bindings[2];
        this.btn.setTag(null);
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[5];
        this.contentLayout = (CoordinatorLayout) bindings[3];
        this.goodsList = (ZMRecyclerView) bindings[7];
        this.lable = (TextView) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scan = (ImageView) bindings[1];
        this.scan.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // bit 0: handler changed, bit 1: full rebind
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // 18 is the same id that setHandler reports to notifyPropertyChanged; other ids return
        // false.
        if (18 == variableId) {
            setHandler((ZiXuanPrintActivity.Handler) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable ZiXuanPrintActivity.Handler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Nullable
    public ZiXuanPrintActivity.Handler getHandler() {
        return this.mHandler;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed objects are registered, so any field change is ignored and never causes a
        // rebind.
        return false;
    }

    protected void executeBindings() {
        OnClickListenerImpl androidViewViewOnClickListener;
        OnClickListenerImpl1 handlerScanAndroidViewViewOnClickListener;
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a setHandler call during the pass leaves
        // its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ZiXuanPrintActivity.Handler handler = this.mHandler;
        OnClickListenerImpl onClickListenerImpl = null;
        OnClickListenerImpl1 onClickListenerImpl1 = null;
        if ((dirtyFlags & 3) != 0) {
            // With a null handler both listener locals stay null, and the step below removes any
            // click listener from btn and scan.
            if (handler != null) {
                // The listener is created on the first pass that has a handler and reused on every
                // later pass.
                if (this.mHandlerPrintAndroidViewViewOnClickListener == null) {
                    androidViewViewOnClickListener = new OnClickListenerImpl();
                    this.mHandlerPrintAndroidViewViewOnClickListener = androidViewViewOnClickListener;
                } else {
                    androidViewViewOnClickListener = this.mHandlerPrintAndroidViewViewOnClickListener;
                }
                OnClickListenerImpl androidViewViewOnClickListener2 = androidViewViewOnClickListener.setValue(handler);
                if (this.mHandlerScanAndroidViewViewOnClickListener == null) {
                    handlerScanAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    this.mHandlerScanAndroidViewViewOnClickListener = handlerScanAndroidViewViewOnClickListener;
                } else {
                    handlerScanAndroidViewViewOnClickListener = this.mHandlerScanAndroidViewViewOnClickListener;
                }
                // Both listeners are pointed at the same handler in each pass, so print and scan
                // always go to one object.
                onClickListenerImpl1 = handlerScanAndroidViewViewOnClickListener.setValue(handler);
                onClickListenerImpl = androidViewViewOnClickListener2;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // Passing null here removes the listener set in an earlier pass.
            this.btn.setOnClickListener(onClickListenerImpl);
            this.scan.setOnClickListener(onClickListenerImpl1);
        }
    }

    @NonNull
    public static ActivityZiXuanPrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZiXuanPrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding class registered for this
        // resource.
        return (ActivityZiXuanPrintBinding) DataBindingUtil.inflate(inflater, R.layout.activity_zi_xuan_print, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityZiXuanPrintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZiXuanPrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so nothing is attached, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.activity_zi_xuan_print, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityZiXuanPrintBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZiXuanPrintBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view throws with its actual
        // tag in the message.
        if ("layout/activity_zi_xuan_print_0".equals(view.getTag())) {
            return new ActivityZiXuanPrintBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
