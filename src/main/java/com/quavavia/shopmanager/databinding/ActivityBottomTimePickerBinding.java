/*
 * Binds the bottom time picker layout, which has start and end KeyValueView rows, each inside its
 * own RelativeLayout, a TimePicker, and a cancel/confirm bar. The constructor locates nine slots
 * once and keeps them as final fields. setHandler, or setVariable with id 18, stores the handler,
 * raises a dirty bit and requests a rebind. executeBindings then takes the flags under the
 * object's lock and attaches or clears the click listeners on the cancel and confirm views,
 * reusing two cached listener objects.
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

import com.common.lib.widget.KeyValueView;
import com.common.lib.widget.TimePicker;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.main.BottomTimePickerActivity;

public class ActivityBottomTimePickerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Resource ids mapped to bindings slots 3 to 8. Slots 0 to 2 are absent because those views
     * are found through their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final KeyValueView endDate;
    @NonNull
    public final RelativeLayout endLayout;
    @NonNull
    public final LinearLayout rlvOperator;
    @NonNull
    public final RelativeLayout rlvPicker;
    @NonNull
    public final KeyValueView startDate;
    @NonNull
    public final RelativeLayout startLayout;
    @NonNull
    public final TimePicker time;
    @NonNull
    public final TextView tvPickerCancel;
    @NonNull
    public final TextView tvPickerConfirm;
    /**
     * Stays null until setHandler runs, and while it is null the two text views carry no click
     * listener after a pass.
     */
    @Nullable
    private BottomTimePickerActivity.Handler mHandler;
    /**
     * Each listener object is kept once created and only has its handler replaced on later passes.
     */
    private OnClickListenerImpl mHandlerCancleAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerConfirmAndroidViewViewOnClickListener;
    /**
     * Bit value 1 means the handler changed and 2 means everything was invalidated. Mask 3 in
     * executeBindings tests both, and zero means nothing is pending.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.start_layout, 3);
        sViewsWithIds.put(R.id.start_date, 4);
        sViewsWithIds.put(R.id.end_layout, 5);
        sViewsWithIds.put(R.id.end_date, 6);
        sViewsWithIds.put(R.id.time, 7);
        sViewsWithIds.put(R.id.rlv_operator, 8);
    }

    public ActivityBottomTimePickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts at all ones, so hasPendingBindings is true until the first pass runs.
        mDirtyFlags = -1L;
        // Nine slots: 0 is the root RelativeLayout, 1 and 2 are the cancel and confirm views, and
        // 3 to 8 follow sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        endDate = (KeyValueView) bindings[6];
        endLayout = (RelativeLayout) bindings[5];
        rlvOperator = (LinearLayout) bindings[8];
        rlvPicker = (RelativeLayout) bindings[0];
        rlvPicker.setTag(null);
        startDate = (KeyValueView) bindings[4];
        startLayout = (RelativeLayout) bindings[3];
        time = (TimePicker) bindings[7];
        tvPickerCancel = (TextView) bindings[1];
        tvPickerCancel.setTag(null);
        tvPickerConfirm = (TextView) bindings[2];
        tvPickerConfirm.setTag(null);
        setRootTag(root);
        // Narrows the flags to 2 and schedules a pass, so listeners are applied even if setHandler
        // is never called.
        invalidateAll();
    }

    @NonNull
    public static ActivityBottomTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBottomTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the optional parent and returns this binding, and
        // attachToRoot controls whether the view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.activity_bottom_time_picker, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBottomTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBottomTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and relies on bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_bottom_time_picker, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBottomTimePickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBottomTimePickerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag. Otherwise, including for a null tag, a
        // RuntimeException reports the tag it found.
        if ("layout/activity_bottom_time_picker_0".equals(view.getTag())) {
            return new ActivityBottomTimePickerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 is assigned, not ORed. It still passes mask 3, so the next pass
            // reapplies both listeners.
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
        // Only id 18 is handled. A value not of the handler type fails the cast, and every other
        // id yields false with no change.
        if (18 == variableId) {
            setHandler((BottomTimePickerActivity.Handler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable BottomTimePickerActivity.Handler Handler) {
        // The handler is stored before bit 1 is raised. Example: flags 2 from construction plus
        // setHandler(h) gives 3, and one pass wires both views to h.
        this.mHandler = Handler;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Nullable
    public BottomTimePickerActivity.Handler getHandler() {
        return this.mHandler;
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the constructor passes a count of 0), so this is always false.
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        OnClickListenerImpl1 handlerConfirmAndroidViewViewOnClickListener;
        OnClickListenerImpl handlerCancleAndroidViewViewOnClickListener;
        synchronized (this) {
            // Reading and clearing under the lock keeps a concurrent setHandler's bit either in
            // this pass or for the next.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BottomTimePickerActivity.Handler handler = this.mHandler;
        // With no dirty bit in mask 3 or no handler, both listeners are null, and when bits are
        // set the views are cleared.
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
            // Here handler is non-null, so setValue hands back the cached object itself.
            handlerCancleAndroidViewViewOnClickListener = handlerCancleAndroidViewViewOnClickListener.setValue(handler);
            if (this.mHandlerConfirmAndroidViewViewOnClickListener == null) {
                handlerConfirmAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                this.mHandlerConfirmAndroidViewViewOnClickListener = handlerConfirmAndroidViewViewOnClickListener;
            } else {
                handlerConfirmAndroidViewViewOnClickListener = this.mHandlerConfirmAndroidViewViewOnClickListener;
            }
            handlerConfirmAndroidViewViewOnClickListener = handlerConfirmAndroidViewViewOnClickListener.setValue(handler);
        }
        // Both views are always updated in the same pass.
        if ((dirtyFlags & 3) != 0) {
            this.tvPickerCancel.setOnClickListener(handlerCancleAndroidViewViewOnClickListener);
            this.tvPickerConfirm.setOnClickListener(handlerConfirmAndroidViewViewOnClickListener);
        }
    }

    /**
     * Sends a click on the cancel view to the handler's cancle method. The value is set before the
     * listener is attached.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private BottomTimePickerActivity.Handler value;

        public OnClickListenerImpl setValue(BottomTimePickerActivity.Handler value) {
            this.value = value;
            // Null in gives null out, which detaches the listener when the result reaches
            // setOnClickListener.
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.cancle(arg0);
        }
    }

    /**
     * Mirrors OnClickListenerImpl but calls confirm.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private BottomTimePickerActivity.Handler value;

        public OnClickListenerImpl1 setValue(BottomTimePickerActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.confirm(arg0);
        }
    }
}
