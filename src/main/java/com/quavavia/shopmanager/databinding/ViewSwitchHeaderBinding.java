/*
 * Wires a title-bar handler to the switch header layout. Whenever the handler is set, click
 * listeners are attached to the left image, the right image and the right text, and each forwards
 * taps to the handler's matching method. Listener objects are created lazily, cached in fields,
 * and reused on later rebinds by swapping in the current handler. A dirty-flag word, set by
 * setHandler and invalidateAll and cleared in executeBindings under the object's lock, decides
 * whether the listeners are reapplied. The radio group and its two buttons are only exposed as
 * fields and never bound.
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

public class ViewSwitchHeaderBinding extends ViewDataBinding {
    /**
     * This layout includes no other layouts, so the value stays null and mapBindings resolves only
     * the ids below.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Ids of views with no bound expression, mapped to bindings-array indexes 4 to 7.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final View headerButtomLine;
    @NonNull
    public final RadioGroup grp;
    /**
     * Cached listeners, one per clickable view: the right image uses OnClickListenerImpl2 and the
     * right text uses OnClickListenerImpl1.
     */
    private OnClickListenerImpl mLeftIvClickListener;
    private OnClickListenerImpl2 mRightIv1ClickListener;
    private OnClickListenerImpl1 mRightTvClickListener;
    /**
     * Bit 1 means the handler changed and bit 2 means a full invalidation; the mask 3 tests for
     * either.
     */
    private long mDirtyFlags;
    @Nullable
    private TitleHandler mHandler;
    @NonNull
    public final RadioButton rbLeft;
    @NonNull
    public final RadioButton rbRight;
    @NonNull
    public final RelativeLayout rlvHeader;
    @NonNull
    public final ImageView titlebarLeftIv;
    @NonNull
    public final ImageView titlebarRightIv1;
    @NonNull
    public final TextView titlebarRightTv;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.grp, 4);
        sViewsWithIds.put(R.id.rb_left, 5);
        sViewsWithIds.put(R.id.rb_right, 6);
        sViewsWithIds.put(R.id.header_buttom_line, 7);
    }

    public ViewSwitchHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View rootView) {
        // Zero observed fields: the handler is a plain variable, so no change listener is ever
        // registered on it.
        super(bindingComponent, rootView, 0);
        // The array has 8 slots: indexes 0 to 3 are the root and the three title-bar views, and 4
        // to 7 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, rootView, 8, sIncludes, sViewsWithIds);
        this.mDirtyFlags = -1;
        this.grp = (RadioGroup) bindings[4];
        this.headerButtomLine = (View) bindings[7];
        this.rbLeft = (RadioButton) bindings[5];
        this.rbRight = (RadioButton) bindings[6];
        this.rlvHeader = (RelativeLayout) bindings[0];
        this.rlvHeader.setTag((Object) null);
        this.titlebarLeftIv = (ImageView) bindings[1];
        this.titlebarLeftIv.setTag((Object) null);
        this.titlebarRightIv1 = (ImageView) bindings[2];
        this.titlebarRightIv1.setTag((Object) null);
        this.titlebarRightTv = (TextView) bindings[3];
        this.titlebarRightTv.setTag((Object) null);
        setRootTag(rootView);
        // Forces the first rebind to set the listeners; with no handler yet, that rebind sets them
        // to null.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Only this binding's own flags count, because it has no included child bindings.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the handler's variable id is accepted; any other id returns false.
        if (18 != variableId) {
            return false;
        }
        setHandler((TitleHandler) variable);
        return true;
    }

    public void setHandler(@Nullable TitleHandler Handler) {
        // The handler is stored without updateRegistration, so only another call to setHandler
        // triggers a rebind.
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

    /**
     * Always false, because this binding observes no fields.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are read and reset in one locked step, so a setHandler arriving mid-pass
            // schedules another pass.
            this.mDirtyFlags = 0;
        }
        View.OnClickListener leftIvListener = null;
        View.OnClickListener rightTvListener = null;
        View.OnClickListener rightIv1Listener = null;
        TitleHandler Handler = this.mHandler;
        OnClickListenerImpl leftIvClickListener;
        OnClickListenerImpl1 rightTvClickListener;
        OnClickListenerImpl2 rightIv1ClickListener;
        // Listeners are built only for a non-null handler; with null, all three locals stay null
        // and the views lose their click listeners below.
        if ((dirtyFlags & 3) != 0 && Handler != null) {
            leftIvClickListener = this.mLeftIvClickListener;
            if (leftIvClickListener == null) {
                leftIvClickListener = new OnClickListenerImpl();
                this.mLeftIvClickListener = leftIvClickListener;
            }
            // setValue stores the handler in the cached listener and returns that same listener,
            // so one object per view is reused across rebinds.
            leftIvListener = leftIvClickListener.setValue(Handler);
            rightTvClickListener = this.mRightTvClickListener;
            if (rightTvClickListener == null) {
                rightTvClickListener = new OnClickListenerImpl1();
                this.mRightTvClickListener = rightTvClickListener;
            }
            rightTvListener = rightTvClickListener.setValue(Handler);
            rightIv1ClickListener = this.mRightIv1ClickListener;
            if (rightIv1ClickListener == null) {
                rightIv1ClickListener = new OnClickListenerImpl2();
                this.mRightIv1ClickListener = rightIv1ClickListener;
            }
            rightIv1Listener = rightIv1ClickListener.setValue(Handler);
        }
        // This block also runs when the handler is null, which removes listeners left over from a
        // previous handler.
        if ((dirtyFlags & 3) != 0) {
            this.titlebarLeftIv.setOnClickListener(leftIvListener);
            this.titlebarRightIv1.setOnClickListener(rightIv1Listener);
            this.titlebarRightTv.setOnClickListener(rightTvListener);
        }
    }

    @NonNull
    public static ViewSwitchHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewSwitchHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewSwitchHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.view_switch_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewSwitchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewSwitchHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_switch_header, null, false), bindingComponent);
    }

    @NonNull
    public static ViewSwitchHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewSwitchHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag makes bind throw.
        if ("layout/view_switch_header_0".equals(view.getTag())) {
            return new ViewSwitchHeaderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Forwards clicks on the left image to onClickLeftIv. setValue returns null for a null
     * handler, so the view gets no listener instead of one with no handler to call.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private TitleHandler value;

        public OnClickListenerImpl setValue(TitleHandler value_) {
            this.value = value_;
            if (this.value == null) {
                return null;
            }
            return this;
        }

        /**
         * Uses whichever handler the latest setValue stored.
         */
        public void onClick(View arg0) {
            this.value.onClickLeftIv(arg0);
        }
    }

    /**
     * Forwards clicks on the right image to onClickRightIv1, with the same null handling in
     * setValue as the left-image listener.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private TitleHandler value;

        public OnClickListenerImpl2 setValue(TitleHandler value_) {
            this.value = value_;
            if (this.value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View arg0) {
            this.value.onClickRightIv1(arg0);
        }
    }

    /**
     * Forwards clicks on the right text to onClickRightTv; a null handler yields a null listener
     * from setValue.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private TitleHandler value;

        public OnClickListenerImpl1 setValue(TitleHandler value_) {
            this.value = value_;
            if (this.value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View arg0) {
            this.value.onClickRightTv(arg0);
        }
    }
}
