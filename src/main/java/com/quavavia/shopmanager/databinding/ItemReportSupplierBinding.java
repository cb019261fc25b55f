/*
 * Connects a Supplier bean to the views of the item_report_supplier layout and keeps them in step
 * with it. Setters and change callbacks only OR bits into mDirtyFlags and request a rebind;
 * executeBindings later snapshots and clears those bits under the object lock, then recomputes and
 * writes only the texts whose mask overlaps them. The supplier name goes straight to
 * tvSupplierName, while linkman and mobile are formatted through string resources into manager and
 * mboundView3. An included view_main_divider binding is built alongside, counted in the pending
 * check, invalidated together with this one and executed at the end of each pass.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.bean.Supplier;

public class ItemReportSupplierBinding extends ViewDataBinding {
    /**
     * Describes the single include: the view_main_divider layout placed under view index 0 and
     * stored in binding slot 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 5 to 11 for views that carry an id but no expression, so
     * mapBindings can still hand them out as fields.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @Nullable
    public final ViewMainDividerBinding divider3;
    @NonNull
    public final LinearLayout llvType;
    @NonNull
    public final TextView manager;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final TextView tvSupplierName;
    @NonNull
    public final TextView tvTitle1;
    @NonNull
    public final TextView tvTitle2;
    @NonNull
    public final TextView tvValue1;
    @NonNull
    public final TextView tvValue2;
    @Nullable
    private Supplier mSupplier;
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear the flags under the lock so that changes arriving during this pass
        // set fresh bits for the next pass instead of being wiped here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String supplierLmentJavaLangStringFormatManagerAndroidStringSupplierLinmenLableSupplierLinkman = null;
        java.lang.String supplierLinkman = null;
        java.lang.String supplierMobileJavaLangStringFormatMboundView3AndroidStringSupplierMobileLableSupplierMobile = null;
        java.lang.String supplierMobile = null;
        com.quavavia.shopmanager.bean.Supplier supplier = mSupplier;

        // 0x3d joins every bit that feeds a formatted text (bits 0, 2, 3, 4 and 5); bit 1 is left
        // out because the divider is bound separately at the end.
        if ((dirtyFlags & 0x3dL) != 0) {
            // 0x29 covers bits 0, 3 and 5. Example: a change with fieldId 21 sets only 0x8, so 0x8
            // & 0x29 recomputes the linkman text, while 0x8 & 0x31 and 0x8 & 0x25 are zero and
            // leave the mobile and name texts untouched.
            if ((dirtyFlags & 0x29L) != 0) {
                if (supplier != null) {
                    // read supplier.linkman
                    supplierLinkman = supplier.getLinkman();
                }

                // Formatting still runs when supplier is null, passing a null argument into the
                // supplier_linmen_lable pattern.
                supplierLmentJavaLangStringFormatManagerAndroidStringSupplierLinmenLableSupplierLinkman = java.lang.String.format(manager.getResources().getString(R.string.supplier_linmen_lable), supplierLinkman);
            }
            // 0x31 covers bits 0, 4 and 5, so a fieldId 27 change (0x10) reformats only the mobile
            // text.
            if ((dirtyFlags & 0x31L) != 0) {
                if (supplier != null) {
                    // read supplier.mobile
                    supplierMobile = supplier.getMobile();
                }

                supplierMobileJavaLangStringFormatMboundView3AndroidStringSupplierMobileLableSupplierMobile = java.lang.String.format(mboundView3.getResources().getString(R.string.supplier_mobile_lable), supplierMobile);
            }
        }
        // Each text is written under the same mask that computed it, and that mask lies inside
        // 0x3d, so the value set here was always produced in this pass.
        if ((dirtyFlags & 0x29L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.manager, supplierLmentJavaLangStringFormatManagerAndroidStringSupplierLinmenLableSupplierLinkman);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, supplierMobileJavaLangStringFormatMboundView3AndroidStringSupplierMobileLableSupplierMobile);
        }
        // 0x25 covers bits 0, 2 and 5; the name is read inline, so a null supplier clears the text
        // to null.
        if ((dirtyFlags & 0x25L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSupplierName, supplier == null ? null : supplier.getSupplier_name());
        }
        // Runs the included divider binding's pending work after this binding's own views are set.
        executeBindingsOn(divider3);
    }
    // bit 0: supplier, bit 1: divider3, bits 2-4: supplier fields, bit 5: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
    static {
        // Twelve slots in total: four expression views (0 to 3), one include (4) and seven id-only
        // views (5 to 11).
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"view_main_divider"},
            new int[] {4},
            new int[] {R.layout.view_main_divider});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider1, 5);
        sViewsWithIds.put(R.id.llv_type, 6);
        sViewsWithIds.put(R.id.tv_title1, 7);
        sViewsWithIds.put(R.id.tv_value1, 8);
        sViewsWithIds.put(R.id.tv_title2, 9);
        sViewsWithIds.put(R.id.tv_value2, 10);
        sViewsWithIds.put(R.id.divider2, 11);
    }
    @SuppressWarnings("ConstantConditions")
    public ItemReportSupplierBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots: slot 0 for the supplier and slot 1 for the
        // included divider binding.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.divider1 = (View) bindings[5];
        this.divider2 = (View) bindings[11];
        this.divider3 = (ViewMainDividerBinding) bindings[4];
        // Makes divider3 part of this binding so it is driven by this binding's rebind cycle.
        setContainedBinding(this.divider3);
        this.llvType = (LinearLayout) bindings[6];
        this.manager = (TextView) bindings[2];
        // Clearing the tags on the expression views leaves only the root tagged, which setRootTag
        // sets below.
        this.manager.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvSupplierName = (TextView) bindings[1];
        this.tvSupplierName.setTag(null);
        this.tvTitle1 = (TextView) bindings[7];
        this.tvTitle2 = (TextView) bindings[9];
        this.tvValue1 = (TextView) bindings[8];
        this.tvValue2 = (TextView) bindings[10];
        setRootTag(root);
        // Forces the first full bind, since 0x20 is part of every mask in executeBindings.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: bit 5 alone already reaches every text, so any bits
                // set earlier add nothing.
                mDirtyFlags = 0x20L;
        }
        // The include is invalidated too, because its own flags are not covered by bit 5.
        divider3.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts even when this binding's own flags are clear.
        if (divider3.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 45 is known; any other id returns false so the caller can tell the
        // value was not taken.
        if (45 == variableId) {
            setSupplier((com.quavavia.shopmanager.bean.Supplier) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSupplier(@Nullable com.quavavia.shopmanager.bean.Supplier Supplier) {
        // Moves change listening in slot 0 onto the new supplier, which is how its property events
        // come back through onFieldChange case 0.
        updateRegistration(0, Supplier);
        this.mSupplier = Supplier;
        synchronized(this) {
            // Bit 0 is in every text mask, so a new supplier rewrites all three texts on the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Nullable
    public com.quavavia.shopmanager.bean.Supplier getSupplier() {
        return mSupplier;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes events by slot, 0 for the supplier and 1 for the divider binding; the result
        // reports whether the event dirtied anything.
        switch (localFieldId) {
            case 0 :
                return onChangeSupplier((com.quavavia.shopmanager.bean.Supplier) object, fieldId);
            case 1 :
                return onChangeDivider3((ViewMainDividerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSupplier(com.quavavia.shopmanager.bean.Supplier Supplier, int fieldId) {
        // fieldId 0 stands for a change to the whole object and sets bit 0, the same bit a new
        // supplier sets.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // The three field ids map to bits 2, 3 and 4, which gate the name, the linkman text and
        // the mobile text in that order.
        if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Other field ids feed no bound text and are ignored.
        return false;
    }
    private boolean onChangeDivider3(ViewMainDividerBinding Divider3, int fieldId) {
        // Bit 1 is in no mask in executeBindings, so this only makes hasPendingBindings report
        // true; the divider's own views are updated through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @NonNull
    public static ItemReportSupplierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to DataBindingUtil, which inflates the layout and builds the binding for it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReportSupplierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemReportSupplierBinding)DataBindingUtil.<ItemReportSupplierBinding>inflate(inflater, R.layout.item_report_supplier, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemReportSupplierBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReportSupplierBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds, so the result is not attached to any
        // ViewGroup.
        return bind(inflater.inflate(R.layout.item_report_supplier, null, false), bindingComponent);
    }
    @NonNull
    public static ItemReportSupplierBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReportSupplierBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag written by the layout must match this layout's first variant; any other
        // view, or one with no tag, is rejected with a RuntimeException.
        if (!"layout/item_report_supplier_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemReportSupplierBinding(bindingComponent, view);
    }
}
