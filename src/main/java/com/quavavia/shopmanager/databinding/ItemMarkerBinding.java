/*
 * Keeps one marker label in step with two variables: a MarkerData and an isAmount flag. Each
 * setter stores its value, ORs a bit into mDirtyFlags (0x1 for the data, 0x2 for the flag;
 * invalidateAll sets 0x4) and requests a rebind. executeBindings then takes and clears those bits
 * and adds more bits to a local copy to pick which text to build. mboundView1 is the only view it
 * writes; tvColor is only looked up and exposed. Every read or write of mDirtyFlags after
 * construction happens under the instance lock.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.widget.MyMarkerView;

public class ItemMarkerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_color, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView tvColor;
    // variables
    @Nullable
    private Boolean mIsAmount;
    @Nullable
    private MyMarkerView.MarkerData mMarkerData;
    // runtime
    private long mDirtyFlags = -1L;

    public ItemMarkerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 3 slots: the root at index 0, the label at 1 and tvColor at 2.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvColor = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Marks everything dirty, so the first pass fills the label even while both variables are
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; 0x4 alone is enough, because any bit in the 0x7
                // mask makes executeBindings recompute the whole label.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id leaves everything untouched and returns false. A value of the wrong type
        // for a known id fails its cast with a ClassCastException.
        if (23 == variableId) {
            setMarkerData((MyMarkerView.MarkerData) variable);
        }
        else if (20 == variableId) {
            setIsAmount((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No observer is registered on the MarkerData, so later changes to its fields only show after
     * another set or invalidateAll.
     */
    public void setMarkerData(@Nullable MyMarkerView.MarkerData MarkerData) {
        this.mMarkerData = MarkerData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Nullable
    public MyMarkerView.MarkerData getMarkerData() {
        return mMarkerData;
    }
    public void setIsAmount(@Nullable Boolean isAmount) {
        this.mIsAmount = isAmount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public Boolean getIsAmount() {
        return mIsAmount;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passed 0 observed fields, so no field notification ever reaches this
        // binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setter that runs during this
        // pass sets bits for the next pass rather than losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String markerDataNameJavaLangObjectNullStringMarkerDataNameJavaLangStringString = null;
        java.lang.String fDoubleMarkerDataYValueJavaLangDoubleBinding = null;
        java.lang.String mboundView1AndroidRResStringMarkerLabelParamMarkerDataNameJavaLangStringStringFMarkerDataYValueJavaLangDoubleBinding = null;
        java.lang.String markerDataNameJavaLangObjectNullString = null;
        java.lang.String mboundView1AndroidRResStringPricePriceJavaLangString = null;
        java.lang.Double markerDataYValueJavaLangDouble = null;
        java.lang.Boolean isAmount = mIsAmount;
        boolean isAmountValue = false;
        java.lang.String javaLangStringBigNumberGetMarkerDataYValueYValue = null;
        java.lang.String fDoubleBigNumberGetMarkerDataYValuePriceJavaLangString = null;
        java.lang.String javaLangStringBigNumberGetMarkerDataYValueBinding = null;
        com.quavavia.shopmanager.widget.MyMarkerView.MarkerData markerData = mMarkerData;
        boolean markerDataNameEmptyBoolean = false;

        if ((dirtyFlags & 0x7L) != 0) {
                // A null markerData leaves the name null, and that null is passed to
                // StringUtils.isEmpty.
                if (markerData != null) {
                    // read markerData.name
                    markerDataNameJavaLangObjectNullString = markerData.name;
                }


                markerDataNameEmptyBoolean = com.common.lib.utils.StringUtils.isEmpty(markerDataNameJavaLangObjectNullString);

                // Records the case in the local flags: 0x100 for an empty name, 0x80 for a named
                // marker. Later blocks test only these bits.
                if((dirtyFlags & 0x7L) != 0) {
                    if(markerDataNameEmptyBoolean) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
        }

        if ((dirtyFlags & 0x80L) != 0) {
                if (markerData != null) {
                    // read markerData.yValue
                    markerDataYValueJavaLangDouble = markerData.yValue;
                }


                fDoubleMarkerDataYValueJavaLangDoubleBinding = com.quavavia.shopmanager.utils.FormatUtils.getFormat(markerDataYValueJavaLangDouble, com.quavavia.shopmanager.utils.FormatUtils.DecimalBitEnum.TWO);
        }

        if ((dirtyFlags & 0x180L) != 0) {
                // DynamicUtil.safeUnbox turns a null Boolean into false, so an unset isAmount acts
                // like false.
                isAmountValue = DynamicUtil.safeUnbox(isAmount);
                // For an empty name, 0x10 means isAmount is true and 0x8 means it is false. These
                // two bits decide which value text is built below.
                if((dirtyFlags & 0x100L) != 0) {
                    if(isAmountValue) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x80L) != 0) {
                    if(isAmountValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                if((dirtyFlags & 0x80L) != 0) {
                    // read isAmount ? @string/marker_label : @string/marker_label2, formatted with the name and value
                    mboundView1AndroidRResStringMarkerLabelParamMarkerDataNameJavaLangStringStringFMarkerDataYValueJavaLangDoubleBinding = java.lang.String.format(((isAmountValue) ? (mboundView1.getResources().getString(R.string.marker_label)) : (mboundView1.getResources().getString(R.string.marker_label2))), markerDataNameJavaLangObjectNullString, fDoubleMarkerDataYValueJavaLangDoubleBinding);
                }
        }

        // The 0x80 block that also reads yValue ran only for a named marker, so the empty-name
        // case reads yValue here itself.
        if ((dirtyFlags & 0x18L) != 0) {
                if (markerData != null) {
                    // read markerData.yValue
                    markerDataYValueJavaLangDouble = markerData.yValue;
                }


                if((dirtyFlags & 0x10L) != 0) {
                    // When isAmount is true, the value is formatted with DecimalBitEnum.TWO and
                    // put into the @string/price pattern.
                    fDoubleBigNumberGetMarkerDataYValuePriceJavaLangString = com.quavavia.shopmanager.utils.FormatUtils.getFormat(markerDataYValueJavaLangDouble, com.quavavia.shopmanager.utils.FormatUtils.DecimalBitEnum.TWO);
                    // read @string/price
                    mboundView1AndroidRResStringPricePriceJavaLangString = java.lang.String.format(mboundView1.getResources().getString(R.string.price), fDoubleBigNumberGetMarkerDataYValuePriceJavaLangString);
                }
                if((dirtyFlags & 0x8L) != 0) {
                    // When isAmount is false, the value goes through the one-argument getFormat
                    // overload with no pattern around it.
                    javaLangStringBigNumberGetMarkerDataYValueYValue = com.quavavia.shopmanager.utils.FormatUtils.getFormat(markerDataYValueJavaLangDouble);
                }
        }

        if ((dirtyFlags & 0x100L) != 0) {

                    // read isAmount ? @string/price : formatted yValue
                    javaLangStringBigNumberGetMarkerDataYValueBinding = ((isAmountValue) ? (mboundView1AndroidRResStringPricePriceJavaLangString) : (javaLangStringBigNumberGetMarkerDataYValueYValue));
        }

        if ((dirtyFlags & 0x7L) != 0) {

                    // an empty name shows only the value, otherwise the labelled name and value
                    markerDataNameJavaLangObjectNullStringMarkerDataNameJavaLangStringString = ((markerDataNameEmptyBoolean) ? (javaLangStringBigNumberGetMarkerDataYValueBinding) : (mboundView1AndroidRResStringMarkerLabelParamMarkerDataNameJavaLangStringStringFMarkerDataYValueJavaLangDoubleBinding));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on any change to data, flag or invalidation, so the label is rewritten even
            // when its text turns out the same.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, markerDataNameJavaLangObjectNullStringMarkerDataNameJavaLangStringString);
        }
    }
    public static ItemMarkerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMarkerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates item_marker through DataBindingUtil, which builds the binding for the inflated
        // root.
        return DataBindingUtil.<ItemMarkerBinding>inflate(inflater, R.layout.item_marker, root, attachToRoot, bindingComponent);
    }
    public static ItemMarkerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMarkerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent means the root's layout parameters from the XML are not
        // resolved against any container.
        return bind(inflater.inflate(R.layout.item_marker, null, false), bindingComponent);
    }
    public static ItemMarkerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMarkerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying the item_marker layout tag is accepted; any other view throws
        // before a binding is created.
        if (!"layout/item_marker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMarkerBinding(bindingComponent, view);
    }
}
