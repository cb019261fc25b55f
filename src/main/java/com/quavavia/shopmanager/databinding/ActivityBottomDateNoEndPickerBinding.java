/*
 * Binds the bottom date-picker layout with a no-end option to one Handler. inflate or bind checks
 * the root's layout tag and runs the constructor, which copies ten views from the inflated tree
 * into final fields. setHandler stores the handler and sets a dirty bit. The next executeBindings
 * turns that bit into click listeners: backdrop and cancel taps go to Handler.cancle, and the
 * confirm tap goes to Handler.confirm. mDirtyFlags carries state between these steps and is read
 * and changed only under the object's lock. The date picker, no-end text and key-value views get
 * no listeners here; callers drive them through the public fields.
 */
package com.quavavia.shopmanager.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.lib.widget.DatePicker;
import com.common.lib.widget.KeyValueView;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.main.BottomDateNoEndPickerActivity;

public class ActivityBottomDateNoEndPickerBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps each view reached only by id to its slot in the bindings array. Slots 0 to 2 are
        // left for the root, cancel and confirm views, which are found by their binding tags
        // instead.
        sViewsWithIds.put(R.id.start_layout, 3);
        sViewsWithIds.put(R.id.start_date, 4);
        sViewsWithIds.put(R.id.end_layout, 5);
        sViewsWithIds.put(R.id.end_date, 6);
        sViewsWithIds.put(R.id.date, 7);
        sViewsWithIds.put(R.id.no_end, 8);
        sViewsWithIds.put(R.id.rlv_operator, 9);
    }
    // views
    @NonNull
    public final DatePicker date;
    @NonNull
    public final KeyValueView endDate;
    @NonNull
    public final RelativeLayout endLayout;
    @NonNull
    public final TextView noEnd;
    @NonNull
    public final LinearLayout rlvOperator;
    @NonNull
    public final RelativeLayout rlvPicker;
    @NonNull
    public final KeyValueView startDate;
    @NonNull
    public final RelativeLayout startLayout;
    @NonNull
    public final TextView tvPickerCancel;
    @NonNull
    public final TextView tvPickerConfirm;
    // variables
    @Nullable
    private BottomDateNoEndPickerActivity.Handler mHandler;
    // listeners
    private OnClickListenerImpl mHandlerCancleAndroidViewViewOnClickListener;
    /**
     * The listener objects are kept across rebinds, so a new handler only replaces the target
     * inside them and no new listeners are allocated.
     */
    private OnClickListenerImpl1 mHandlerConfirmAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityBottomDateNoEndPickerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots, 0 to 9, cover every view the fields below read. A view whose type doesn't
        // match its cast fails here with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.date = (DatePicker) bindings[7];
        this.endDate = (KeyValueView) bindings[6];
        this.endLayout = (RelativeLayout) bindings[5];
        this.noEnd = (TextView) bindings[8];
        this.rlvOperator = (LinearLayout) bindings[9];
        this.rlvPicker = (RelativeLayout) bindings[0];
        // Clears the binding tag used to find this view, since the reference is now held in a
        // field.
        this.rlvPicker.setTag(null);
        this.startDate = (KeyValueView) bindings[4];
        this.startLayout = (RelativeLayout) bindings[3];
        this.tvPickerCancel = (TextView) bindings[1];
        this.tvPickerCancel.setTag(null);
        this.tvPickerConfirm = (TextView) bindings[2];
        this.tvPickerConfirm.setTag(null);
        setRootTag(root);
        // Queues the first bind, so the click listeners get set even if setHandler is never
        // called; with no handler they are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. executeBindings tests the mask 0x3, so this bit
                // or the handler bit 0x1 alone is enough to reset the listeners.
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
        // 18 is the only variable id this binding accepts, the same id setHandler announces. Any
        // other id returns false. A non-Handler object passed with id 18 throws ClassCastException
        // at the cast.
        if (18 == variableId) {
            setHandler((BottomDateNoEndPickerActivity.Handler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable BottomDateNoEndPickerActivity.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 marks the handler as changed. OR keeps any pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 18 are told now, but the view listeners change only when the
        // scheduled executeBindings runs.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Nullable
    public BottomDateNoEndPickerActivity.Handler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one locked step. A setHandler arriving during the bind
        // then sets fresh bits that a later pass sees.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BottomDateNoEndPickerActivity.Handler handler = mHandler;
        OnClickListenerImpl handlerCancleAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlerConfirmAndroidViewViewOnClickListener = null;

        // Example: after setHandler(h) the flags are 0x1, and 0x1 & 0x3 = 1, so this block runs.
        // After invalidateAll they are 0x2, giving 2, which is also nonzero.
        if (((dirtyFlags & 0x3L) != 0) && handler != null) {
            // read Handler::cancle
            if (mHandlerCancleAndroidViewViewOnClickListener == null) { handlerCancleAndroidViewViewOnClickListener = (mHandlerCancleAndroidViewViewOnClickListener = new OnClickListenerImpl()); }
            else { handlerCancleAndroidViewViewOnClickListener = mHandlerCancleAndroidViewViewOnClickListener; }
            // A null handler never reaches this line, so for null the locals stay null.
            handlerCancleAndroidViewViewOnClickListener = handlerCancleAndroidViewViewOnClickListener.setValue(handler);
            // read Handler::confirm
            if (mHandlerConfirmAndroidViewViewOnClickListener == null) { handlerConfirmAndroidViewViewOnClickListener = (mHandlerConfirmAndroidViewViewOnClickListener = new OnClickListenerImpl1()); }
            else { handlerConfirmAndroidViewViewOnClickListener = mHandlerConfirmAndroidViewViewOnClickListener; }
            handlerConfirmAndroidViewViewOnClickListener = handlerConfirmAndroidViewViewOnClickListener.setValue(handler);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The root backdrop and the cancel text share one listener, so a tap on either calls
            // Handler.cancle. Passing null removes any earlier listener.
            this.rlvPicker.setOnClickListener(handlerCancleAndroidViewViewOnClickListener);
            this.tvPickerCancel.setOnClickListener(handlerCancleAndroidViewViewOnClickListener);
            this.tvPickerConfirm.setOnClickListener(handlerConfirmAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private BottomDateNoEndPickerActivity.Handler value;
        public OnClickListenerImpl setValue(BottomDateNoEndPickerActivity.Handler value) {
            this.value = value;
            // Returns null for a null handler, so the caller ends up setting no listener rather
            // than one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cancle(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private BottomDateNoEndPickerActivity.Handler value;
        public OnClickListenerImpl1 setValue(BottomDateNoEndPickerActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.confirm(arg0); 
        }
    }

    @NonNull
    public static ActivityBottomDateNoEndPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBottomDateNoEndPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityBottomDateNoEndPickerBinding)android.databinding.DataBindingUtil.<ActivityBottomDateNoEndPickerBinding>inflate(inflater, R.layout.activity_bottom_date_no_end_picker, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBottomDateNoEndPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBottomDateNoEndPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_bottom_date_no_end_picker, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBottomDateNoEndPickerBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBottomDateNoEndPickerBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only this layout's root carries this tag. Any other view is rejected with a
        // RuntimeException that names the tag it found.
        if (!"layout/activity_bottom_date_no_end_picker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBottomDateNoEndPickerBinding(bindingComponent, view);
    }
}
