/*
 * Binds the calculator layout. It locates twenty-four slots once, exposing the digit, operator,
 * clear, dot, equal and result text views and the cancel and firm buttons, and wires in two
 * included view_divider bindings. The binding holds no variables and sets no listeners, so its
 * only work is keeping the two included bindings in step. invalidateAll, hasPendingBindings and
 * executeBindings each forward to both includes after handling this binding's own single dirty
 * bit.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavavia.shopmanager.R;

public class ActivityCalcaulatorBinding extends ViewDataBinding {
    /**
     * Sized 24 to match the bindings array. The static block records that slot 1 holds two
     * view_divider includes placed in slots 2 and 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(24);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button cancel;
    @NonNull
    public final Button firm;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Bindings for the two view_divider includes, registered as contained in the constructor.
     */
    @Nullable
    private final ViewDividerBinding mboundView11;
    @Nullable
    private final ViewDividerBinding mboundView12;
    @NonNull
    public final LinearLayout optionLayout;
    @NonNull
    public final RelativeLayout rlvBg;
    @NonNull
    public final TextView tvAdd;
    @NonNull
    public final TextView tvArrow;
    @NonNull
    public final TextView tvCalculation;
    @NonNull
    public final TextView tvClear;
    @NonNull
    public final TextView tvDot;
    @NonNull
    public final TextView tvEight;
    @NonNull
    public final TextView tvEqual;
    @NonNull
    public final TextView tvFive;
    @NonNull
    public final TextView tvFour;
    @NonNull
    public final TextView tvMultip;
    @NonNull
    public final TextView tvNine;
    @NonNull
    public final TextView tvOne;
    @NonNull
    public final TextView tvSeven;
    @NonNull
    public final TextView tvSix;
    @NonNull
    public final TextView tvThree;
    @NonNull
    public final TextView tvTwo;
    @NonNull
    public final TextView tvZero;
    /**
     * Only bit value 1 is used, as a full invalidation mark.
     */
    private long mDirtyFlags;

    static {
        // Arguments: parent slot 1, the include tags, target slots 2 and 3, and the layout
        // resource for each.
        sIncludes.setIncludes(1, new String[]{"view_divider", "view_divider"}, new int[]{2, 3}, new int[]{R.layout.view_divider, R.layout.view_divider});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_calculation, 4);
        sViewsWithIds.put(R.id.tv_one, 5);
        sViewsWithIds.put(R.id.tv_two, 6);
        sViewsWithIds.put(R.id.tv_three, 7);
        sViewsWithIds.put(R.id.tv_arrow, 8);
        sViewsWithIds.put(R.id.tv_four, 9);
        sViewsWithIds.put(R.id.tv_five, 10);
        sViewsWithIds.put(R.id.tv_six, 11);
        sViewsWithIds.put(R.id.tv_add, 12);
        sViewsWithIds.put(R.id.tv_seven, 13);
        sViewsWithIds.put(R.id.tv_eight, 14);
        sViewsWithIds.put(R.id.tv_nine, 15);
        sViewsWithIds.put(R.id.tv_multip, 16);
        sViewsWithIds.put(R.id.tv_clear, 17);
        sViewsWithIds.put(R.id.tv_dot, 18);
        sViewsWithIds.put(R.id.tv_zero, 19);
        sViewsWithIds.put(R.id.tv_equal, 20);
        sViewsWithIds.put(R.id.option_layout, 21);
        sViewsWithIds.put(R.id.cancel, 22);
        sViewsWithIds.put(R.id.firm, 23);
    }

    public ActivityCalcaulatorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        mDirtyFlags = -1L;
        // Slot 0 is the root, 1 is the LinearLayout holding the includes, 2 and 3 are the included
        // bindings, and 4 to 23 are the views keyed by id.
        Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        cancel = (Button) bindings[22];
        firm = (Button) bindings[23];
        mboundView1 = (LinearLayout) bindings[1];
        mboundView1.setTag(null);
        mboundView11 = (ViewDividerBinding) bindings[2];
        // Marks each included binding as contained by this one, so its rebinds run through this
        // binding's passes.
        setContainedBinding(mboundView11);
        mboundView12 = (ViewDividerBinding) bindings[3];
        setContainedBinding(mboundView12);
        optionLayout = (LinearLayout) bindings[21];
        rlvBg = (RelativeLayout) bindings[0];
        rlvBg.setTag(null);
        tvAdd = (TextView) bindings[12];
        tvArrow = (TextView) bindings[8];
        tvCalculation = (TextView) bindings[4];
        tvClear = (TextView) bindings[17];
        tvDot = (TextView) bindings[18];
        tvEight = (TextView) bindings[14];
        tvEqual = (TextView) bindings[20];
        tvFive = (TextView) bindings[10];
        tvFour = (TextView) bindings[9];
        tvMultip = (TextView) bindings[16];
        tvNine = (TextView) bindings[15];
        tvOne = (TextView) bindings[5];
        tvSeven = (TextView) bindings[13];
        tvSix = (TextView) bindings[11];
        tvThree = (TextView) bindings[7];
        tvTwo = (TextView) bindings[6];
        tvZero = (TextView) bindings[19];
        setRootTag(root);
        // Sets the flag and invalidates both includes, so the first pass refreshes them.
        invalidateAll();
    }

    @NonNull
    public static ActivityCalcaulatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCalcaulatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_calcaulator, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCalcaulatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCalcaulatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_calcaulator, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCalcaulatorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCalcaulatorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_calcaulator_0".equals(view.getTag())) {
            return new ActivityCalcaulatorBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // The includes are invalidated too, so hasPendingBindings reports work and the next pass
        // refreshes them.
        this.mboundView11.invalidateAll();
        this.mboundView12.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for the whole layout, even when this
        // binding's own flags are clear.
        if (this.mboundView11.hasPendingBindings() || this.mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports true for any id, since no variable field exists in this
        // class.
        return true;
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered (count 0), so this is always false.
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are only reset, and the pass then runs pending work in the two includes in
            // slot order.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.mboundView11);
        executeBindingsOn(this.mboundView12);
    }
}
