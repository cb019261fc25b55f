/*
 * Binds the item_income_ratio layout to a ReportPieData, and the only view it writes is the inner
 * text view in slot 1, which shows pieData.value. Setting the pie data makes it an observed
 * object, raises dirty bit 0x1 and asks for a rebind. A whole-object change reported by that
 * object raises the same bit through onFieldChange. executeBindings takes and clears the dirty
 * bits under the object lock, then rewrites the text when bit 0x1 or the full-refresh bit 0x4 is
 * set; the static inflate and bind methods all end in the constructor, which starts with a full
 * refresh.
 */
package com.quavavia.shopmanager.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.widget.graph.ReportPieData;

public class ItemIncomeRatioBinding extends android.databinding.ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings relies only on binding tags and the id table
     * below.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id rather than by binding tag, each mapped to its slot in the bindings
        // array: tv_color to 2 and tv_content to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_color, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView tvColor;
    @NonNull
    public final android.widget.TextView tvContent;
    // variables
    @Nullable
    private ReportPieData mPieData;
    @Nullable
    private Integer mPosition;

    public ItemIncomeRatioBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observed local fields; slot 0 holds the pie data.
        super(bindingComponent, root, 1);
        // Walks the inflated tree into a four-slot array: slots 0 and 1 come from the layout's
        // binding tags, and slots 2 and 3 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Binding tags are only needed while mapping, so they are cleared from the views this
        // class writes to.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvColor = (android.widget.TextView) bindings[2];
        this.tvContent = (android.widget.TextView) bindings[3];
        // Stores this binding on the root so it can later be found from the view.
        setRootTag(root);
        // Marks everything dirty so the first pass sets the text even before any pie data arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, so 0x4 alone means full refresh; 0x4 & 0x5 is non-zero,
                // so executeBindings still rewrites the text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its setter; any id not listed returns false so the caller knows
        // the variable was not taken.
        if (32 == variableId) {
            setPieData((ReportPieData) variable);
        }
        else if (33 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPieData(@Nullable ReportPieData PieData) {
        // Moves the slot 0 observer from the old pie data to this one, so changes on the new
        // object reach onFieldChange.
        updateRegistration(0, PieData);
        this.mPieData = PieData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that the pie data changed, then schedules
        // executeBindings.
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Nullable
    public ReportPieData getPieData() {
        return mPieData;
    }
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
    }
    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePieData((ReportPieData) object, fieldId);
        }
        return false;
    }
    private boolean onChangePieData(ReportPieData PieData, int fieldId) {
        // Field id 0 is the data binding library's whole-object change; a change to any single
        // field returns false and leaves the text unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a setter that runs during binding
        // leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pieDataValue = null;
        com.quavavia.shopmanager.widget.graph.ReportPieData pieData = mPieData;

        // Example: after setPieData alone the bits are 0x1, and 0x1 & 0x5 = 0x1, so the value is
        // read; bits of only 0x2 would skip both blocks.
        if ((dirtyFlags & 0x5L) != 0) {



                // With null pie data, pieDataValue stays null and the text view is set to null.
                if (pieData != null) {
                    // read pieData.value
                    pieDataValue = pieData.value;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, pieDataValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ItemIncomeRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemIncomeRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemIncomeRatioBinding)android.databinding.DataBindingUtil.<ItemIncomeRatioBinding>inflate(inflater, R.layout.item_income_ratio, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemIncomeRatioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemIncomeRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_income_ratio, null, false), bindingComponent);
    }
    @NonNull
    public static ItemIncomeRatioBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemIncomeRatioBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of item_income_ratio carries this tag; any other view throws before a
        // binding is built.
        if (!"layout/item_income_ratio_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemIncomeRatioBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): pieData
        flag 1 (0x2L): position
        flag 2 (0x4L): null
    flag mapping end*/
}
