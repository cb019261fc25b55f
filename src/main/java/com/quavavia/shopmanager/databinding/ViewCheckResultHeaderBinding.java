/*
 * Fills four text views of a check-result header from an observable CheckModel, showing the check
 * person, the end time, the original SKU figure and the checked SKU figure inside labels from
 * string resources. setCheckModel registers the model for change notifications and sets a dirty
 * bit, and a whole-object change reported by the model sets the same bit. executeBindings then
 * reads the model's four fields, formats them with FormatUtils, DateTools and String.format, and
 * writes the results with TextViewBindingAdapter. The dirty flags are shared under a lock between
 * these paths, and the static inflate and bind helpers create the binding after checking the
 * layout tag.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.lib.utils.DateTools;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.model.CheckModel;
import com.quavavia.shopmanager.utils.FormatUtils;

public class ViewCheckResultHeaderBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view here has an id used by the binding; all five views are found through their
        // binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    // variables
    @Nullable
    private CheckModel mCheckModel;

    private long mDirtyFlags = -1L;
    public ViewCheckResultHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, which setCheckModel uses as slot 0 for the model.
        super(bindingComponent, root, 1);

        // Slot 0 is the root layout and slots 1 to 4 are the four text views written by
        // executeBindings.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full invalidation and bit 0x1 means the model changed;
                // executeBindings treats both alike through the 0x3 mask.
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
        // Only variable id 12 maps to the model; any other id returns false.
        if (12 == variableId) {
            setCheckModel((CheckModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCheckModel(@Nullable CheckModel CheckModel) {
        // Registering in slot 0 first swaps the listener from any previous model to the new one,
        // so changes from the old model no longer reach onFieldChange.
        updateRegistration(0, CheckModel);
        this.mCheckModel = CheckModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Nullable
    public CheckModel getCheckModel() {
        return mCheckModel;
    }

    /**
     * Slot 0 is the only registered observable, so any other slot returns false and causes no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCheckModel((CheckModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCheckModel(CheckModel CheckModel, int fieldId) {
        // Only a field id of 0 marks the binding dirty; notifications for any other field id
        // return false and leave the text unchanged.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local so the whole pass uses the same object even if
        // setCheckModel runs meanwhile.
        com.quavavia.shopmanager.model.CheckModel checkModel = mCheckModel;
        // These defaults of 0.0, null and 0 are what get formatted when the model is null.
        double checkModelSkuOriginal = 0.0;
        java.lang.String checkModelCheckPerson = null;
        double checkModelSkuCheck = 0.0;
        int checkModelEndTime = 0;
        java.lang.String stringformatMboundView3AndroidStringPurchaseSkuLabelFormatUtilsGetFormatCheckModelSkuOriginal = null;
        java.lang.String javaLangStringCheckModelEndTime = null;
        java.lang.String stringformatMboundView2AndroidStringCheckTimeLableJavaLangStringCheckModelEndTime = null;
        java.lang.String javaLangStringCheckModelSkuCheck = null;
        java.lang.String stringformatMboundView1AndroidStringCheckPersonLabelCheckModelCheckPerson = null;
        java.lang.String stringformatMboundView4AndroidStringCheckSkuLabelJavaLangStringCheckModelSkuCheck = null;

        // Either dirty bit triggers the full pass; for example, flags of 0x1 after a model change
        // give 0x1 & 0x3 = 1, so all four labels are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // When the model is null the field reads are skipped, but the defaults still go
                // through the formatters, so all four labels are rewritten instead of keeping text
                // from an earlier model.
                if (checkModel != null) {
                    // read checkModel.sku_original
                    checkModelSkuOriginal = checkModel.sku_original;
                    // read checkModel.check_person
                    checkModelCheckPerson = checkModel.check_person;
                    // read checkModel.sku_check
                    checkModelSkuCheck = checkModel.sku_check;
                    // read checkModel.end_time
                    checkModelEndTime = checkModel.end_time;
                }


                // read FormatUtils.getFormat(checkModel.sku_original)
                stringformatMboundView3AndroidStringPurchaseSkuLabelFormatUtilsGetFormatCheckModelSkuOriginal = com.quavavia.shopmanager.utils.FormatUtils.getFormat(checkModelSkuOriginal);
                // read String.format(@string/check_person_label, checkModel.check_person)
                stringformatMboundView1AndroidStringCheckPersonLabelCheckModelCheckPerson = java.lang.String.format(mboundView1.getResources().getString(R.string.check_person_label), checkModelCheckPerson);
                // read DateTools.getStrTime_ymd_hm(checkModel.end_time)
                javaLangStringCheckModelEndTime = com.common.lib.utils.DateTools.getStrTime_ymd_hm(checkModelEndTime);
                // read FormatUtils.getFormat(checkModel.sku_check)
                javaLangStringCheckModelSkuCheck = com.quavavia.shopmanager.utils.FormatUtils.getFormat(checkModelSkuCheck);


                // read String.format(@string/purchase_sku_label, FormatUtils.getFormat(checkModel.sku_original))
                stringformatMboundView3AndroidStringPurchaseSkuLabelFormatUtilsGetFormatCheckModelSkuOriginal = java.lang.String.format(mboundView3.getResources().getString(R.string.purchase_sku_label), stringformatMboundView3AndroidStringPurchaseSkuLabelFormatUtilsGetFormatCheckModelSkuOriginal);
                // read String.format(@string/check_time_lable, DateTools.getStrTime_ymd_hm(checkModel.end_time))
                stringformatMboundView2AndroidStringCheckTimeLableJavaLangStringCheckModelEndTime = java.lang.String.format(mboundView2.getResources().getString(R.string.check_time_lable), javaLangStringCheckModelEndTime);

                // read String.format(@string/check_sku_label, FormatUtils.getFormat(checkModel.sku_check))
                stringformatMboundView4AndroidStringCheckSkuLabelJavaLangStringCheckModelSkuCheck = java.lang.String.format(mboundView4.getResources().getString(R.string.check_sku_label), javaLangStringCheckModelSkuCheck);

        }
        // The same mask as above guarantees that the views are written only in passes where the
        // strings were just computed.
        if ((dirtyFlags & 0x3L) != 0) {

            // Each label's format string comes from that text view's own resources, so it follows
            // the view's current configuration.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringformatMboundView1AndroidStringCheckPersonLabelCheckModelCheckPerson);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringformatMboundView2AndroidStringCheckTimeLableJavaLangStringCheckModelEndTime);
            // The third view shows the original SKU figure after FormatUtils.getFormat has
            // formatted it and it has been inserted into the purchase SKU label.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringformatMboundView3AndroidStringPurchaseSkuLabelFormatUtilsGetFormatCheckModelSkuOriginal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringformatMboundView4AndroidStringCheckSkuLabelJavaLangStringCheckModelSkuCheck);
        }
    }

    @NonNull
    public static ViewCheckResultHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewCheckResultHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewCheckResultHeaderBinding)DataBindingUtil.<ViewCheckResultHeaderBinding>inflate(inflater, R.layout.view_check_result_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewCheckResultHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewCheckResultHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then runs the layout tag check before
        // constructing the binding.
        return bind(inflater.inflate(R.layout.view_check_result_header, null, false), bindingComponent);
    }
    @NonNull
    public static ViewCheckResultHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewCheckResultHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose root tag names this layout is accepted; any other tag throws before
        // any view is cast.
        if (!"layout/view_check_result_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewCheckResultHeaderBinding(bindingComponent, view);
    }
}
