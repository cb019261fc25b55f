/*
 * Binds a ReportPieData to the item_report_ratio layout, putting its name, value and value_ratio
 * strings into three TextViews. setPieData, or a whole-object change reported by the observed pie
 * data, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x4. executeBindings
 * takes and clears the bits under the lock and, when the mask 0x5 matches, copies the three
 * strings into the views. The Integer position is only stored and returned; no view text reads it.
 * Instances come from inflate or bind.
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

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.widget.graph.ReportPieData;

public class ItemReportRatioBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // tv_color has an id but no binding expression, so it is placed in slot 4 by id.
        sViewsWithIds.put(R.id.tv_color, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView tvColor;
    @NonNull
    public final android.widget.TextView tvRatio;
    // variables
    @Nullable
    private ReportPieData mPieData;
    @Nullable
    private Integer mPosition;

    /**
     * mapBindings fills a 5-slot array. Slots 0 to 3 are tagged views whose tags are cleared once
     * stored; tvColor comes from slot 4 by id and keeps its tag. invalidateAll replaces the
     * all-ones initial flags with 0x4 and schedules the first bind.
     */
    public ItemReportRatioBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvColor = (android.widget.TextView) bindings[4];
        this.tvRatio = (android.widget.TextView) bindings[3];
        this.tvRatio.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x4 alone. It falls inside the 0x5 mask, so it is enough to rewrite all three
     * texts.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    /**
     * Id 32 is cast to ReportPieData and id 33 to Integer; a value of another type throws
     * ClassCastException. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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

    /**
     * Observes the new pie data in local slot 0, replacing the previous one, marks bit 0x1 and
     * asks for a rebind. Passing null clears all three texts on the next pass.
     */
    public void setPieData(@Nullable ReportPieData PieData) {
        updateRegistration(0, PieData);
        this.mPieData = PieData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Nullable
    public ReportPieData getPieData() {
        return mPieData;
    }

    /**
     * Only stores the value. No dirty bit is set and no rebind is requested, so the views do not
     * change when the position does.
     */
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
    /**
     * Only fieldId 0, a change of the whole object, marks the data dirty. A change to a single
     * property returns false.
     */
    private boolean onChangePieData(ReportPieData PieData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and cleared under the lock so that concurrent changes schedule another pass
     * rather than being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pieDataValueRatio = null;
        java.lang.String pieDataName = null;
        java.lang.String pieDataValue = null;
        com.quavavia.shopmanager.widget.graph.ReportPieData pieData = mPieData;

        // Example: after setPieData alone the flags are 0x1, and 0x1 & 0x5 = 1, so the strings are
        // read. If pieData is null, all three stay null and the views are cleared.
        if ((dirtyFlags & 0x5L) != 0) {


                if (pieData != null) {
                    // read pieData.value_ratio
                    pieDataValueRatio = pieData.value_ratio;
                    // read pieData.name
                    pieDataName = pieData.name;
                    // read pieData.value
                    pieDataValue = pieData.value;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // The writes use the same mask as the reads, so the three views are always updated
            // together from one snapshot of pieData.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, pieDataName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, pieDataValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRatio, pieDataValueRatio);
        }
    }

    @NonNull
    public static ItemReportRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReportRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemReportRatioBinding>inflate(inflater, R.layout.item_report_ratio, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemReportRatioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReportRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_report_ratio, null, false), bindingComponent);
    }
    @NonNull
    public static ItemReportRatioBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReportRatioBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/item_report_ratio_0"; otherwise a RuntimeException
        // reports the tag that was found.
        if (!"layout/item_report_ratio_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemReportRatioBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pieData
        flag 2 (0x4L): null
    flag mapping end*/
}
