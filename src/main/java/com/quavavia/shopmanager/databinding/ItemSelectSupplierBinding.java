/*
 * Binds one row of a supplier selection list: it fills the item_select_supplier views from a
 * SupplierModel's selected state, trade amount, contact name and supplier name. For a model that
 * SupplierModel.isEmpty reports as empty, it hides the contact line and its container.
 * setSupplierModel registers the model under local id 0 and sets dirty bit 0x1. onFieldChange maps
 * field 0 to 0x1, field 47 to 0x2 and field 21 to 0x4, and invalidateAll sets 0x8. executeBindings
 * swaps the bits out under the lock and recomputes each group of views only when its mask overlaps
 * them, and the static inflate and bind methods create the binding.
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
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.model.SupplierModel;
import com.quavavia.shopmanager.utils.FormatUtils;

public class ItemSelectSupplierBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView manager;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    public final CheckedTextView supplierCheck;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvType;
    @Nullable
    private SupplierModel mSupplierModel;
    /**
     * All bits are set until the constructor's invalidateAll reduces the value to 0x8, so
     * hasPendingBindings is true from creation.
     */
    private long mDirtyFlags = -1L;

    static {
        // Registers tv_type as a view found by its id at binding index 6; no expression writes to
        // it.
        sViewsWithIds.put(R.id.tv_type, 6);
    }

    public ItemSelectSupplierBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Seven slots: indexes 0 to 5 are the bound views and index 6 is tvType, which comes from
        // the sViewsWithIds entry.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        manager = (TextView) bindings[3];
        manager.setTag(null);
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        mboundView4 = (LinearLayout) bindings[4];
        mboundView4.setTag(null);
        supplierCheck = (CheckedTextView) bindings[1];
        supplierCheck.setTag(null);
        tvContent = (TextView) bindings[5];
        tvContent.setTag(null);
        tvType = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 lies inside all three masks 0x9, 0xd and 0xb, so the next pass refreshes
            // every bound view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 46, the same id setSupplierModel notifies; any other id returns
        // false.
        if (46 == variableId) {
            setSupplierModel((SupplierModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSupplierModel(@Nullable SupplierModel supplierModel) {
        // Moves the observer from the previous model to this one. The 0x1 bit set below is
        // contained in every mask, so a new model redraws the whole row.
        updateRegistration(0, supplierModel);
        mSupplierModel = supplierModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Nullable
    public SupplierModel getSupplierModel() {
        return mSupplierModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSupplierModel((SupplierModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSupplierModel(SupplierModel supplierModel, int fieldId) {
        // For example, a notification for field 21 sets 0x4. 0x4 & 0xd is 4, so the contact text
        // is rebuilt, while 0x4 & 0x9 and 0x4 & 0xb are 0, so the check, price, visibility and
        // name stay as they were. Field 47 (0x2) likewise refreshes only the supplier name through
        // mask 0xb.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 47) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String contactsString = null;
        String supplierNamegetSupplier_name0 = null;
        String priceTvContentAndroidStringPriceJavaLangObjectPriceString = null;
        SupplierModel supplierModel = mSupplierModel;
        boolean supplierModelIsSelected = false;
        int androidVisibleManagerAndroidVisibilityVISIBLE0managerAndroidVisibilityGONE10 = 0;
        double supplierTrade_amount = 0.0;
        boolean supplierModelsIsEmpty = false;
        String getPriceTvContentAndroidStringPriceJavaLangObjectFormatPrice = null;

        // Mask 0xf covers any of the four bits, and each inner group then narrows this to the bits
        // its own values depend on.
        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0x9 means a new model or a full invalidation. A null model leaves isSelected
            // false and trade_amount 0.0, so the price is formatted from zero.
            if ((dirtyFlags & 0x9L) != 0) {

                    if (supplierModel != null) {
                        supplierModelIsSelected = supplierModel.isSelected;
                        supplierTrade_amount = supplierModel.trade_amount;
                    }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (supplierModelIsSelected) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }


                    // isEmpty receives the model as it is, possibly null, and its result alone
                    // chooses GONE or VISIBLE below.
                    supplierModelsIsEmpty = SupplierModel.isEmpty(supplierModel);
                if ((dirtyFlags & 0x9L) != 0) {
                    if (supplierModelsIsEmpty) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }


                    getPriceTvContentAndroidStringPriceJavaLangObjectFormatPrice = FormatUtils.getFormat(supplierTrade_amount);

                    // the contact line and its container are hidden for an empty supplier
                    androidVisibleManagerAndroidVisibilityVISIBLE0managerAndroidVisibilityGONE10 = (supplierModelsIsEmpty) ? View.GONE : View.VISIBLE;
                    // The amount is first formatted by FormatUtils.getFormat, then inserted into
                    // the price resource pattern.
                    priceTvContentAndroidStringPriceJavaLangObjectPriceString = String.format(tvContent.getResources().getString(R.string.price), getPriceTvContentAndroidStringPriceJavaLangObjectFormatPrice);

            }
            // Mask 0xd (bits 0x1, 0x4 and 0x8) rebuilds the contact line from getLinkman, reusing
            // the shop_manager_lable pattern.
            if ((dirtyFlags & 0xdL) != 0) {


                    if (supplierModel != null) {
                        contactsString = supplierModel.getLinkman();
                    }


                    contactsString = String.format(manager.getResources().getString(R.string.shop_manager_lable), contactsString);

            }
            // Mask 0xb (bits 0x1, 0x2 and 0x8) refreshes the supplier name, which stays null for a
            // null model.
            if ((dirtyFlags & 0xbL) != 0) {


                    if (supplierModel != null) {
                        supplierNamegetSupplier_name0 = supplierModel.getSupplier_name();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.manager, contactsString);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The contact text and its visibility use different masks, so a field-21 change
            // updates the text without re-checking emptiness or visibility.
            this.manager.setVisibility(androidVisibleManagerAndroidVisibilityVISIBLE0managerAndroidVisibilityGONE10);
            this.mboundView4.setVisibility(androidVisibleManagerAndroidVisibilityVISIBLE0managerAndroidVisibilityGONE10);
            this.supplierCheck.setChecked(supplierModelIsSelected);
            TextViewBindingAdapter.setText(this.tvContent, priceTvContentAndroidStringPriceJavaLangObjectPriceString);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // mboundView2 has no public field, so the supplier name view is reached only through
            // this binding.
            TextViewBindingAdapter.setText(this.mboundView2, supplierNamegetSupplier_name0);
        }
    }

    @NonNull
    public static ItemSelectSupplierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectSupplierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemSelectSupplierBinding) DataBindingUtil.inflate(inflater, R.layout.item_select_supplier, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSelectSupplierBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectSupplierBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_select_supplier, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSelectSupplierBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectSupplierBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the item_select_supplier layout marker, throwing a
        // RuntimeException that shows the tag it found.
        if (!"layout/item_select_supplier_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSelectSupplierBinding(bindingComponent, view);
    }
}
