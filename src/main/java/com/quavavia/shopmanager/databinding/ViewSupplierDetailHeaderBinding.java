/*
 * Binds one nullable supplier model to a header layout of a linear layout and eight text views,
 * which show purchase and refund totals, counts, last times and last order codes. Setting the
 * model, or a whole-object change on it, raises bit 0x1 in a dirty mask. invalidateAll raises bit
 * 0x2. Either path then asks the base class to schedule a rebind. executeBindings takes and clears
 * the mask under the object lock, reads the model's eight fields, formats them through
 * FormatUtils, DateTools and string resources, and writes the results into the text views. The
 * static inflate and bind methods build instances only for views carrying this layout's tag.
 */
package com.quavavia.shopmanager.databinding;

import android.view.View;

import com.quavavia.shopmanager.R;

/**
 * The views are private fields, so callers change the header through setSupplierModel or
 * setVariable rather than by writing text into the views.
 */
public class ViewSupplierDetailHeaderBinding extends android.databinding.ViewDataBinding {

    /**
     * Both tables are null because the layout includes no other layouts and lists no views by
     * resource id, so mapBindings locates the nine views through their binding tags.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 to mboundView8 receive, in order: purchase amount, purchase count, last purchase
     * time, last purchase code, refund amount, refund count, last refund time and last refund
     * code.
     */
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView1;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView2;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView3;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView4;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView5;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView6;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView7;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView8;
    /**
     * This stays null until setSupplierModel runs. A null model still binds, with amounts and
     * counts formatted from 0, times from 0L, and codes passed as null.
     */
    @android.support.annotation.Nullable
    private com.quavavia.shopmanager.model.SupplierModel mSupplierModel;

    /**
     * Bit 0x1 means the model changed and bit 0x2 means a full invalidation. Starting with every
     * bit set makes hasPendingBindings true even before the constructor's invalidateAll narrows
     * the mask to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewSupplierDetailHeaderBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 1 reserves one observable-listener slot, which setSupplierModel fills as slot 0.
        super(bindingComponent, root, 1);
        // The 9 is the count of tagged views, and bindings[i] is the view tagged with index i, so
        // the casts below rely on the layout order.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once its view is mapped, so the lookup tags do not stay on the
        // views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Records this binding on the root view so the root can be matched back to this instance.
        setRootTag(root);
        // Marks bit 0x2 and schedules the first pass, so the text views are filled even if no
        // model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped. That is harmless,
                // because 0x2 alone passes the 0x3 test in executeBindings and rebinds every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero mask counts as pending, including the all-ones value held before the
            // constructor finishes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 46 is the only id accepted here, and any other id returns false and leaves the model
        // unchanged. A value of the wrong type under id 46 fails the cast with a
        // ClassCastException.
        if (46 == variableId) {
            setSupplierModel((com.quavavia.shopmanager.model.SupplierModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSupplierModel(@android.support.annotation.Nullable com.quavavia.shopmanager.model.SupplierModel SupplierModel) {
        // Points listener slot 0 at the new model, so that model's change events reach
        // onFieldChange under local id 0.
        updateRegistration(0, SupplierModel);
        this.mSupplierModel = SupplierModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports variable 46 as changed to observers of this binding, then schedules a rebind
        // instead of binding immediately.
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.quavavia.shopmanager.model.SupplierModel getSupplierModel() {
        return mSupplierModel;
    }

    /**
     * Routes change events from registered observables by slot number. Slot 0 is the only slot,
     * matching the 1 passed to the superclass, and any other slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSupplierModel((com.quavavia.shopmanager.model.SupplierModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSupplierModel(com.quavavia.shopmanager.model.SupplierModel SupplierModel, int fieldId) {
        // Only a change to the whole object (BR._all) marks the header dirty. A notification
        // naming a single property returns false and leaves the views untouched until the next
        // full rebind.
        if (fieldId == com.quavavia.shopmanager.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared in one locked step, so a change arriving while the views
        // are being written sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults for a null model: 0 for amounts and counts, 0L for times, and
        // null for codes. All of them still go through the formatting below.
        double supplierModelRefundNumber = 0;
        java.lang.String supplierModelLastPurchaseCode = null;
        double supplierModelPurchaseNumber = 0;
        long supplierModelLastPurchaseTime = 0L;
        java.lang.String stringFormatMboundView8AndroidStringOrderCodeLabel2SupplierModelLastRefundCode = null;
        java.lang.String stringFormatMboundView1AndroidStringPriceFormatUtilsGetFormatSupplierModelPurchaseAmount = null;
        double supplierModelPurchaseAmount = 0;
        long supplierModelLastRefundTime = 0L;
        // The field is read once, so every value in this pass comes from the same model even if
        // setSupplierModel runs meanwhile.
        com.quavavia.shopmanager.model.SupplierModel supplierModel = mSupplierModel;
        java.lang.String formatUtilsGetFormatSupplierModelPurchaseNumber = null;
        java.lang.String stringFormatMboundView3AndroidStringLastPurchaseTimeDateToolsGetStrTimeYmdHmSupplierModelLastPurchaseTime = null;
        double supplierModelRefundAmount = 0;
        java.lang.String stringFormatMboundView7AndroidStringLastRefundTimeDateToolsGetStrTimeYmdHmSupplierModelLastRefundTime = null;
        java.lang.String formatUtilsGetFormatSupplierModelRefundNumber = null;
        java.lang.String stringFormatMboundView5AndroidStringPriceFormatUtilsGetFormatSupplierModelRefundAmount = null;
        java.lang.String stringFormatMboundView4AndroidStringOrderCodeLabel2SupplierModelLastPurchaseCode = null;
        java.lang.String supplierModelLastRefundCode = null;

        // Mask 0x3 covers both bits, so either a model change or invalidateAll recomputes all
        // eight strings together; no single field is recomputed on its own.
        if ((dirtyFlags & 0x3L) != 0) {



                    // With a null model these reads are skipped, and the defaults above flow
                    // through the same formatters.
                    if (supplierModel != null) {
                        // read supplierModel.refund_number
                        supplierModelRefundNumber = supplierModel.refund_number;
                        // read supplierModel.last_purchase_code
                        supplierModelLastPurchaseCode = supplierModel.last_purchase_code;
                        // read supplierModel.purchase_number
                        supplierModelPurchaseNumber = supplierModel.purchase_number;
                        // read supplierModel.last_purchase_time
                        supplierModelLastPurchaseTime = supplierModel.last_purchase_time;
                        // read supplierModel.purchase_amount
                        supplierModelPurchaseAmount = supplierModel.purchase_amount;
                        // read supplierModel.last_refund_time
                        supplierModelLastRefundTime = supplierModel.last_refund_time;
                        // read supplierModel.refund_amount
                        supplierModelRefundAmount = supplierModel.refund_amount;
                        // read supplierModel.last_refund_code
                        supplierModelLastRefundCode = supplierModel.last_refund_code;
                    }


                // read FormatUtils.getFormat(supplierModel.refund_number)
                formatUtilsGetFormatSupplierModelRefundNumber = com.quavavia.shopmanager.utils.FormatUtils.getFormat(supplierModelRefundNumber);
                // read String.format(R.string.order_code_label2, supplierModel.last_purchase_code)
                stringFormatMboundView4AndroidStringOrderCodeLabel2SupplierModelLastPurchaseCode = java.lang.String.format(this.mboundView4.getResources().getString(R.string.order_code_label2), supplierModelLastPurchaseCode);
                // read FormatUtils.getFormat(supplierModel.purchase_number)
                formatUtilsGetFormatSupplierModelPurchaseNumber = com.quavavia.shopmanager.utils.FormatUtils.getFormat(supplierModelPurchaseNumber);
                // read DateTools.getStrTime_ymd_hm(supplierModel.last_purchase_time)
                java.lang.String dateToolsGetStrTimeYmdHmSupplierModelLastPurchaseTime = com.common.lib.utils.DateTools.getStrTime_ymd_hm(supplierModelLastPurchaseTime);
                // read FormatUtils.getFormat(supplierModel.purchase_amount)
                java.lang.String formatUtilsGetFormatSupplierModelPurchaseAmount = com.quavavia.shopmanager.utils.FormatUtils.getFormat(supplierModelPurchaseAmount);
                // read DateTools.getStrTime_ymd_hm(supplierModel.last_refund_time)
                java.lang.String dateToolsGetStrTimeYmdHmSupplierModelLastRefundTime = com.common.lib.utils.DateTools.getStrTime_ymd_hm(supplierModelLastRefundTime);
                // read FormatUtils.getFormat(supplierModel.refund_amount)
                java.lang.String formatUtilsGetFormatSupplierModelRefundAmount = com.quavavia.shopmanager.utils.FormatUtils.getFormat(supplierModelRefundAmount);
                // read String.format(R.string.order_code_label2, supplierModel.last_refund_code)
                stringFormatMboundView8AndroidStringOrderCodeLabel2SupplierModelLastRefundCode = java.lang.String.format(this.mboundView8.getResources().getString(R.string.order_code_label2), supplierModelLastRefundCode);
                // read String.format(R.string.last_purchase_time, DateTools.getStrTime_ymd_hm(supplierModel.last_purchase_time))
                stringFormatMboundView3AndroidStringLastPurchaseTimeDateToolsGetStrTimeYmdHmSupplierModelLastPurchaseTime = java.lang.String.format(this.mboundView3.getResources().getString(R.string.last_purchase_time), dateToolsGetStrTimeYmdHmSupplierModelLastPurchaseTime);
                // read String.format(R.string.price, FormatUtils.getFormat(supplierModel.purchase_amount))
                stringFormatMboundView1AndroidStringPriceFormatUtilsGetFormatSupplierModelPurchaseAmount = java.lang.String.format(this.mboundView1.getResources().getString(R.string.price), formatUtilsGetFormatSupplierModelPurchaseAmount);
                // read String.format(R.string.last_refund_time, DateTools.getStrTime_ymd_hm(supplierModel.last_refund_time))
                stringFormatMboundView7AndroidStringLastRefundTimeDateToolsGetStrTimeYmdHmSupplierModelLastRefundTime = java.lang.String.format(this.mboundView7.getResources().getString(R.string.last_refund_time), dateToolsGetStrTimeYmdHmSupplierModelLastRefundTime);
                // read String.format(R.string.price, FormatUtils.getFormat(supplierModel.refund_amount))
                stringFormatMboundView5AndroidStringPriceFormatUtilsGetFormatSupplierModelRefundAmount = java.lang.String.format(this.mboundView5.getResources().getString(R.string.price), formatUtilsGetFormatSupplierModelRefundAmount);
        }
        // The same mask as above means the views are written only when the strings were just
        // computed. Without this test they would be overwritten with the null initial values.
        if ((dirtyFlags & 0x3L) != 0) {
                    // Example for mboundView1: purchase_amount is passed to FormatUtils.getFormat,
                    // that result fills the R.string.price pattern through String.format, and the
                    // final string is set here. The other seven views follow the same pattern with
                    // their own formatter and resource.
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringFormatMboundView1AndroidStringPriceFormatUtilsGetFormatSupplierModelPurchaseAmount);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, formatUtilsGetFormatSupplierModelPurchaseNumber);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringFormatMboundView3AndroidStringLastPurchaseTimeDateToolsGetStrTimeYmdHmSupplierModelLastPurchaseTime);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringFormatMboundView4AndroidStringOrderCodeLabel2SupplierModelLastPurchaseCode);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stringFormatMboundView5AndroidStringPriceFormatUtilsGetFormatSupplierModelRefundAmount);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, formatUtilsGetFormatSupplierModelRefundNumber);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, stringFormatMboundView7AndroidStringLastRefundTimeDateToolsGetStrTimeYmdHmSupplierModelLastRefundTime);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, stringFormatMboundView8AndroidStringOrderCodeLabel2SupplierModelLastRefundCode);
        }
    }

    /**
     * The convenience overloads fill in DataBindingUtil's default binding component and delegate
     * to the full versions.
     */
    @android.support.annotation.NonNull
    public static ViewSupplierDetailHeaderBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ViewSupplierDetailHeaderBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates R.layout.view_supplier_detail_header through DataBindingUtil, honouring the
        // given parent and attach flag.
        return android.databinding.DataBindingUtil.<ViewSupplierDetailHeaderBinding>inflate(inflater, R.layout.view_supplier_detail_header, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ViewSupplierDetailHeaderBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ViewSupplierDetailHeaderBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the root to bind for the tag
        // check. The returned root sits in no view hierarchy.
        return bind(inflater.inflate(R.layout.view_supplier_detail_header, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ViewSupplierDetailHeaderBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ViewSupplierDetailHeaderBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag differs from this layout's marker, including an untagged view, is
        // rejected with a RuntimeException naming the tag found.
        if (!"layout/view_supplier_detail_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewSupplierDetailHeaderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): supplierModel
        flag 1 (0x2L): null
    flag mapping end*/
}
