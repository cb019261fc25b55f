/*
 * Binds a title bar that has a radio group of four options and three clickable title items, and
 * wires those three clicks to a TitleHandler. A handler arrives through setHandler, either
 * directly or via setVariable with id 18. setHandler marks a dirty bit and schedules
 * executeBindings, which wraps the handler in three cached listener objects and sets them on the
 * left image, right image and right text. Each listener class forwards its click to one handler
 * method, and a null handler leaves all three views with a null listener. The radio buttons and
 * divider are only exposed as fields and are never bound here.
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
import android.widget.TextView;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.ViewHandler.TitleHandler;

public class ViewOrderSwitchHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RadioGroup grp;
    @NonNull
    public final View headerButtomLine;
    @NonNull
    public final RadioButton rbFour;
    @NonNull
    public final RadioButton rbOne;
    @NonNull
    public final RadioButton rbThree;
    @NonNull
    public final RadioButton rbTwo;
    @NonNull
    public final RelativeLayout rlvHeader;
    @NonNull
    public final ImageView titlebarLeftIv;
    @NonNull
    public final ImageView titlebarRightIv1;
    @NonNull
    public final TextView titlebarRightTv;
    /**
     * Current handler. executeBindings reads it on each pass, so clicks follow the latest value
     * once a rebind runs.
     */
    @Nullable
    private TitleHandler mHandler;
    /**
     * Listener wrappers kept across passes, so a later handler reuses the same objects. Each is
     * created on the first pass that has a non-null handler.
     */
    private ViewOrderSwitchHeaderBinding.OnClickListenerImpl mHandlerOnClickLeftIvAndroidViewViewOnClickListener;
    private ViewOrderSwitchHeaderBinding.OnClickListenerImpl2 mHandlerOnClickRightIv1AndroidViewViewOnClickListener;
    private ViewOrderSwitchHeaderBinding.OnClickListenerImpl1 mHandlerOnClickRightTvAndroidViewViewOnClickListener;
    /**
     * Bit 1 marks a new handler and bit 2 a full refresh; executeBindings acts when either is set.
     * The -1 start reports pending work until invalidateAll sets 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot 0 is the root and slots 1 to 3 are the three tagged title items, so views found by
        // id start at slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.grp, 4);
        sViewsWithIds.put(R.id.rb_one, 5);
        sViewsWithIds.put(R.id.rb_two, 6);
        sViewsWithIds.put(R.id.rb_three, 7);
        sViewsWithIds.put(R.id.rb_four, 8);
        sViewsWithIds.put(R.id.header_buttom_line, 9);
    }

    public ViewOrderSwitchHeaderBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        // Fills ten slots: the root, the three tagged title items, and six views looked up through
        // sViewsWithIds.
        Object[] bindings = mapBindings(component, root, 10, sIncludes, sViewsWithIds);
        this.grp = (RadioGroup) bindings[4];
        this.headerButtomLine = (View) bindings[9];
        this.rbFour = (RadioButton) bindings[8];
        this.rbOne = (RadioButton) bindings[5];
        this.rbThree = (RadioButton) bindings[7];
        this.rbTwo = (RadioButton) bindings[6];
        this.rlvHeader = (RelativeLayout) bindings[0];
        // Clears the tags that mapBindings used to find the root and the three clickable items;
        // setRootTag then attaches this binding to the root.
        this.rlvHeader.setTag(null);
        this.titlebarLeftIv = (ImageView) bindings[1];
        this.titlebarLeftIv.setTag(null);
        this.titlebarRightIv1 = (ImageView) bindings[2];
        this.titlebarRightIv1.setTag(null);
        this.titlebarRightTv = (TextView) bindings[3];
        this.titlebarRightTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-refresh bit 2, which still passes the & 3
            // test in executeBindings.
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
        boolean variableSet = true;
        // 18 is the only id accepted, and it routes to setHandler. A non-null value that is not a
        // TitleHandler throws ClassCastException. Other ids return false and change nothing.
        if (18 == variableId) {
            setHandler((TitleHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable TitleHandler Handler) {
        // The handler is stored before bit 1 is marked, so the pass scheduled below reads the new
        // value.
        this.mHandler = Handler;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers of this binding under the same id that setVariable accepts, then
        // schedules a rebind.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Nullable
    public TitleHandler getHandler() {
        return this.mHandler;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // These locals stay null unless the handler is non-null; that null is what the views
        // receive as their listener otherwise.
        ViewOrderSwitchHeaderBinding.OnClickListenerImpl handlerOnClickLeftIvAndroidViewViewOnClickListener = null;
        ViewOrderSwitchHeaderBinding.OnClickListenerImpl1 handlerOnClickRightTvAndroidViewViewOnClickListener = null;
        ViewOrderSwitchHeaderBinding.OnClickListenerImpl2 handlerOnClickRightIv1AndroidViewViewOnClickListener = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TitleHandler Handler = this.mHandler;
        // Bits 1 and 2 both fall in mask 3, so a new handler or a full refresh rebuilds the
        // listeners. Example: setHandler(h) leaves the flags at 1, 1 & 3 = 1, and with h non-null
        // the three wrappers are fetched or created and pointed at h.
        if ((dirtyFlags & 3) != 0 && Handler != null) {
            if (this.mHandlerOnClickLeftIvAndroidViewViewOnClickListener == null) {
                handlerOnClickLeftIvAndroidViewViewOnClickListener = new ViewOrderSwitchHeaderBinding.OnClickListenerImpl();
                this.mHandlerOnClickLeftIvAndroidViewViewOnClickListener = handlerOnClickLeftIvAndroidViewViewOnClickListener;
            } else {
                handlerOnClickLeftIvAndroidViewViewOnClickListener = this.mHandlerOnClickLeftIvAndroidViewViewOnClickListener;
            }
            // setValue returns the wrapper itself here, because Handler is non-null inside this
            // branch.
            handlerOnClickLeftIvAndroidViewViewOnClickListener = handlerOnClickLeftIvAndroidViewViewOnClickListener.setValue(Handler);
            if (this.mHandlerOnClickRightTvAndroidViewViewOnClickListener == null) {
                handlerOnClickRightTvAndroidViewViewOnClickListener = new ViewOrderSwitchHeaderBinding.OnClickListenerImpl1();
                this.mHandlerOnClickRightTvAndroidViewViewOnClickListener = handlerOnClickRightTvAndroidViewViewOnClickListener;
            } else {
                handlerOnClickRightTvAndroidViewViewOnClickListener = this.mHandlerOnClickRightTvAndroidViewViewOnClickListener;
            }
            handlerOnClickRightTvAndroidViewViewOnClickListener = handlerOnClickRightTvAndroidViewViewOnClickListener.setValue(Handler);
            if (this.mHandlerOnClickRightIv1AndroidViewViewOnClickListener == null) {
                handlerOnClickRightIv1AndroidViewViewOnClickListener = new ViewOrderSwitchHeaderBinding.OnClickListenerImpl2();
                this.mHandlerOnClickRightIv1AndroidViewViewOnClickListener = handlerOnClickRightIv1AndroidViewViewOnClickListener;
            } else {
                handlerOnClickRightIv1AndroidViewViewOnClickListener = this.mHandlerOnClickRightIv1AndroidViewViewOnClickListener;
            }
            handlerOnClickRightIv1AndroidViewViewOnClickListener = handlerOnClickRightIv1AndroidViewViewOnClickListener.setValue(Handler);
        }
        // Runs even when Handler is null. After setHandler(null) the flags are 1, this test
        // passes, and each view gets a null listener, replacing the previous wrapper.
        if ((dirtyFlags & 3) != 0) {
            // The left image gets OnClickListenerImpl, the right image gets OnClickListenerImpl2
            // and the right text gets OnClickListenerImpl1; the class suffixes do not follow view
            // order.
            this.titlebarLeftIv.setOnClickListener(handlerOnClickLeftIvAndroidViewViewOnClickListener);
            this.titlebarRightIv1.setOnClickListener(handlerOnClickRightIv1AndroidViewViewOnClickListener);
            this.titlebarRightTv.setOnClickListener(handlerOnClickRightTvAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ViewOrderSwitchHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewOrderSwitchHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the header layout into root, attaching it only when
        // attachToRoot is true.
        return (ViewOrderSwitchHeaderBinding) DataBindingUtil.<ViewOrderSwitchHeaderBinding>inflate(inflater, R.layout.view_order_switch_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewOrderSwitchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewOrderSwitchHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds the result through the tag check below.
        return bind(inflater.inflate(R.layout.view_order_switch_header, null, false), bindingComponent);
    }

    @NonNull
    public static ViewOrderSwitchHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewOrderSwitchHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag string is accepted; any other tag, or none,
        // throws.
        if ("layout/view_order_switch_header_0".equals(view.getTag()))
            return new ViewOrderSwitchHeaderBinding(bindingComponent, view);
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Forwards a click on the right text to the handler's onClickRightTv.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private TitleHandler value;

        /**
         * Stores the handler and returns this wrapper, or null when the handler is null, so a null
         * handler yields no listener.
         */
        public ViewOrderSwitchHeaderBinding.OnClickListenerImpl1 setValue(TitleHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        /**
         * Calls the handler stored by the last setValue; within this binding, setValue is only
         * called with a non-null handler before the wrapper is installed.
         */
        public void onClick(View arg0) {
            this.value.onClickRightTv(arg0);
        }
    }

    /**
     * Forwards a click on the right image to onClickRightIv1, using the same setValue contract as
     * OnClickListenerImpl1.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private TitleHandler value;

        public ViewOrderSwitchHeaderBinding.OnClickListenerImpl2 setValue(TitleHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.onClickRightIv1(arg0);
        }
    }

    /**
     * Forwards a click on the left image to onClickLeftIv; this is the listener installed on
     * titlebarLeftIv.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private TitleHandler value;

        public ViewOrderSwitchHeaderBinding.OnClickListenerImpl setValue(TitleHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.onClickLeftIv(arg0);
        }
    }

}
