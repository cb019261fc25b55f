/*
 * Keeps typed references to the views of the view_shift_record_list_adapter layout: a cash type
 * label, on-duty and off-duty texts, a RelativeLayout named change and a KeyValueView named money.
 * Callers reach the binding through inflate or bind. bind checks the root tag before the
 * constructor maps the root and five views with IDs into a six-slot array. No variable or
 * observable field is bound, so the single dirty bit only marks a pending pass, and
 * executeBindings clears it without touching any view.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.lib.widget.KeyValueView;
import com.quavavia.shopmanager.R;

public class ViewShiftRecordListAdapterBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Maps each view ID to its index in the mapBindings array. Index 0 belongs to the root, so
        // the IDs take 1 to 5, and the constructor must read the same indexes.
        sViewsWithIds.put(R.id.cash_type, 1);
        sViewsWithIds.put(R.id.on_duty, 2);
        sViewsWithIds.put(R.id.off_duty, 3);
        sViewsWithIds.put(R.id.change, 4);
        sViewsWithIds.put(R.id.money, 5);
    }

    @NonNull
    public final com.common.lib.widget.KeyValueView money;

    @NonNull
    public final android.widget.TextView onDuty;

    /**
     * Declared as a RelativeLayout here, so the view with ID change in this layout must be a
     * RelativeLayout or the constructor's cast fails.
     */
    @NonNull
    public final android.widget.RelativeLayout change;

    @NonNull
    public final android.widget.TextView offDuty;

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView cashType;

    /**
     * The initial -1 is overwritten with 0x1 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ViewShiftRecordListAdapterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The six entries are the root plus the five IDs above. Any ID absent from the inflated
        // view tree leaves its entry null.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        this.cashType = (TextView)bindings[1];
        this.change = (RelativeLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's binding marker once matched; setRootTag below then ties the root to
        // this binding.
        this.mboundView0.setTag(null);

        // money is a KeyValueView from the common widget library, not a TextView, so the layout's
        // money element has to be that widget.
        this.money = (KeyValueView) bindings[5];
        this.offDuty = (TextView) bindings[3];
        this.onDuty = (TextView) bindings[2];

        setRootTag(root);
        // Schedules the first pass, which only clears the dirty bit since nothing is bound.
        invalidateAll();
    }

    @Override
    public  void invalidateAll() {
        synchronized(this) {
            // One bit is enough because the binding tracks no variables; hasPendingBindings just
            // tests for non-zero.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public  boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any ID and discards the value, since this layout declares no variables to
     * receive it.
     */
    public  boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field: the super constructor was given 0 observed fields, so no
        // field change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step keeps an invalidateAll that arrives
        // during the pass from being lost; it simply schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewShiftRecordListAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewShiftRecordListAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil with the layout ID and parent, so params come from the
        // parent and attachToRoot controls attachment.
        return (ViewShiftRecordListAdapterBinding) DataBindingUtil.<ViewShiftRecordListAdapterBinding>inflate(inflater, R.layout.view_shift_record_list_adapter, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewShiftRecordListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewShiftRecordListAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent means the root gets no parent-resolved layout params; bind
        // then verifies the tag.
        return bind(inflater.inflate(R.layout.view_shift_record_list_adapter, null, false), bindingComponent);
    }

    @NonNull
    public static ViewShiftRecordListAdapterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewShiftRecordListAdapterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout passes. A foreign or untagged view throws a
        // RuntimeException whose message includes the tag it found, possibly "null".
        if (!"layout/view_shift_record_list_adapter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewShiftRecordListAdapterBinding(bindingComponent, view);

    }
}
