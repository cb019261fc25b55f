/*
 * Binds the bottom date-and-time picker layout. It locates eight views once and exposes them as
 * final fields, then wires the cancel and confirm text views to a Handler supplied from outside.
 * Callers get an instance through inflate or bind and then call setHandler, or setVariable with id
 * 18, which raises a dirty bit and asks for a rebind. executeBindings later reads and clears the
 * dirty bits under the object's lock and installs or removes the two click listeners. Those
 * listeners are cached in fields and reused, and only the handler they forward to changes between
 * passes.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.lib.widget.DatePicker;
import com.common.lib.widget.TimePicker;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.main.BottomDateTimePickerActivity;

public class ActivityBottomDateTimePickerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to slots in the bindings array. Slots 0 to 2 are not listed, so the
     * constructor fills them from the root and the two tagged text views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final DatePicker date;
    @NonNull
    public final TextView dateLable;
    @NonNull
    public final LinearLayout rlvOperator;
    @NonNull
    public final RelativeLayout rlvPicker;
    @NonNull
    public final TimePicker time;
    @NonNull
    public final TextView timeLable;
    @NonNull
    public final TextView tvPickerCancel;
    @NonNull
    public final TextView tvPickerConfirm;
    /**
     * Cached listeners are created on the first pass with a non-null handler and kept afterwards,
     * so a later handler change only retargets them.
     */
    @Nullable
    private BottomDateTimePickerActivity.Handler mHandler;
    private OnClickListenerImpl mHandlerCancleAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerConfirmAndroidViewViewOnClickListener;
    /**
     * Bit value 1 marks a handler change and 2 a full invalidation. executeBindings acts when
     * either is set (mask 3), and any non-zero value means a rebind is pending.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.date_lable, 3);
        sViewsWithIds.put(R.id.date, 4);
        sViewsWithIds.put(R.id.time_lable, 5);
        sViewsWithIds.put(R.id.time, 6);
        sViewsWithIds.put(R.id.rlv_operator, 7);
    }

    public ActivityBottomDateTimePickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every bit is set first, so nothing reads as clean before invalidateAll below narrows the
        // flags to 2.
        mDirtyFlags = -1L;
        // Eight slots: 0 is the root, 1 and 2 are the cancel and confirm views, and 3 to 7 are the
        // views keyed in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        date = (DatePicker) bindings[4];
        dateLable = (TextView) bindings[3];
        rlvOperator = (LinearLayout) bindings[7];
        rlvPicker = (RelativeLayout) bindings[0];
        rlvPicker.setTag(null);
        time = (TimePicker) bindings[6];
        timeLable = (TextView) bindings[5];
        tvPickerCancel = (TextView) bindings[1];
        tvPickerCancel.setTag(null);
        tvPickerConfirm = (TextView) bindings[2];
        tvPickerConfirm.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which sets both listeners to null if no handler has been given
        // yet.
        invalidateAll();
    }

    @NonNull
    public static ActivityBottomDateTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBottomDateTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_bottom_date_time_picker, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBottomDateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBottomDateTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check below applies here
        // too.
        return bind(inflater.inflate(R.layout.activity_bottom_date_time_picker, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBottomDateTimePickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBottomDateTimePickerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying exactly this layout tag is accepted. Any other view, including one
        // with a null tag, raises a RuntimeException that shows the tag found.
        if ("layout/activity_bottom_date_time_picker_0".equals(view.getTag())) {
            return new ActivityBottomDateTimePickerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of ORing them in. The value 2 alone still meets mask 3,
            // so both listeners are reapplied.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 18 is the only variable accepted, and a value of another type fails the cast. Any
        // other id returns false and changes nothing.
        if (18 == variableId) {
            setHandler((BottomDateTimePickerActivity.Handler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable BottomDateTimePickerActivity.Handler Handler) {
        // The field is written before the bit is raised. Example: with flags 0, setHandler(h)
        // leaves 1, and the next pass sees 1 & 3 = 1 and wires both views to h.
        this.mHandler = Handler;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Nullable
    public BottomDateTimePickerActivity.Handler getHandler() {
        return this.mHandler;
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the constructor registered zero observed fields.
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        OnClickListenerImpl1 handlerConfirmAndroidViewViewOnClickListener;
        OnClickListenerImpl handlerCancleAndroidViewViewOnClickListener;
        synchronized (this) {
            // Copying and zeroing under the lock means a concurrent setHandler is either seen in
            // this pass or leaves its bit for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BottomDateTimePickerActivity.Handler handler = this.mHandler;
        // With no handler both listeners stay null, so the views below lose any earlier listener
        // instead of keeping a stale one.
        if ((dirtyFlags & 3) == 0 || handler == null) {
            handlerConfirmAndroidViewViewOnClickListener = null;
            handlerCancleAndroidViewViewOnClickListener = null;
        } else {
            if (this.mHandlerCancleAndroidViewViewOnClickListener == null) {
                handlerCancleAndroidViewViewOnClickListener = new OnClickListenerImpl();
                this.mHandlerCancleAndroidViewViewOnClickListener = handlerCancleAndroidViewViewOnClickListener;
            } else {
                handlerCancleAndroidViewViewOnClickListener = this.mHandlerCancleAndroidViewViewOnClickListener;
            }
            // The handler is non-null in this branch, so setValue returns the same cached
            // instance.
            handlerCancleAndroidViewViewOnClickListener = handlerCancleAndroidViewViewOnClickListener.setValue(handler);
            if (this.mHandlerConfirmAndroidViewViewOnClickListener == null) {
                handlerConfirmAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                this.mHandlerConfirmAndroidViewViewOnClickListener = handlerConfirmAndroidViewViewOnClickListener;
            } else {
                handlerConfirmAndroidViewViewOnClickListener = this.mHandlerConfirmAndroidViewViewOnClickListener;
            }
            handlerConfirmAndroidViewViewOnClickListener = handlerConfirmAndroidViewViewOnClickListener.setValue(handler);
        }
        if ((dirtyFlags & 3) != 0) {
            this.tvPickerCancel.setOnClickListener(handlerCancleAndroidViewViewOnClickListener);
            this.tvPickerConfirm.setOnClickListener(handlerConfirmAndroidViewViewOnClickListener);
        }
    }

    /**
     * Forwards a click on the cancel view to the handler's cancle method. It is attached only
     * after setValue received a non-null handler.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private BottomDateTimePickerActivity.Handler value;

        public OnClickListenerImpl setValue(BottomDateTimePickerActivity.Handler value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener and detach the view.
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.cancle(arg0);
        }
    }

    /**
     * Same pattern, but forwards clicks to confirm.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private BottomDateTimePickerActivity.Handler value;

        public OnClickListenerImpl1 setValue(BottomDateTimePickerActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.confirm(arg0);
        }
    }
}
