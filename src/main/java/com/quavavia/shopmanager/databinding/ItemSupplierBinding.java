/*
 * Binds one Supplier to a row of labelled text views. The constructor captures the views.
 * setSupplier, or a change the observed Supplier reports, then marks bits in mDirtyFlags.
 * executeBindings later reads and clears those bits and rewrites only the texts whose bits are
 * set. Every text except the supplier name is a resource format string filled with one Supplier
 * value. All reads and writes of the dirty bits happen under synchronized(this), so a setter on
 * one thread and a binding pass on another cannot drop a bit.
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

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.bean.Supplier;

public class ItemSupplierBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView address;
    @NonNull
    public final TextView code;
    @NonNull
    public final TextView isHelpOrdering;
    @NonNull
    public final TextView isLookInventory;
    @NonNull
    public final TextView isLookSales;
    @NonNull
    public final LinearLayout llvType;
    @NonNull
    public final LinearLayout llvType1;
    @NonNull
    public final LinearLayout llvType2;
    @NonNull
    public final TextView manager;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView4;
    /**
     * Bits of pending work: 1 means a new Supplier, 2 through 64 each mark one changed Supplier
     * property, and 128 forces every text. It starts as -1, every bit set, until the constructor's
     * invalidateAll replaces it with 128.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private Supplier mSupplier;
    @NonNull
    public final TextView remark;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvContent2;
    @NonNull
    public final TextView tvMark;
    @NonNull
    public final TextView tvSupplierName;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TextView tvType2;
    @NonNull
    public final TextView type;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_mark, 8);
        sViewsWithIds.put(R.id.is_help_ordering, 9);
        sViewsWithIds.put(R.id.is_look_sales, 10);
        sViewsWithIds.put(R.id.is_look_inventory, 11);
        sViewsWithIds.put(R.id.llv_type, 12);
        sViewsWithIds.put(R.id.llv_type1, 13);
        sViewsWithIds.put(R.id.tv_type, 14);
        sViewsWithIds.put(R.id.tv_content, 15);
        sViewsWithIds.put(R.id.llv_type2, 16);
        sViewsWithIds.put(R.id.tv_type2, 17);
        sViewsWithIds.put(R.id.tv_content2, 18);
    }

    public ItemSupplierBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // 19 is the total slot count; slot 0 is the root LinearLayout and slots 1 to 7 are the
        // views whose text this class writes.
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[5];
        // Views that receive bound text get their tag cleared once captured, while the views
        // listed in sViewsWithIds keep their tags.
        this.address.setTag(null);
        this.code = (TextView) bindings[6];
        this.code.setTag(null);
        this.isHelpOrdering = (TextView) bindings[9];
        this.isLookInventory = (TextView) bindings[11];
        this.isLookSales = (TextView) bindings[10];
        this.llvType = (LinearLayout) bindings[12];
        this.llvType1 = (LinearLayout) bindings[13];
        this.llvType2 = (LinearLayout) bindings[16];
        this.manager = (TextView) bindings[3];
        this.manager.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.remark = (TextView) bindings[7];
        this.remark.setTag(null);
        this.tvContent = (TextView) bindings[15];
        this.tvContent2 = (TextView) bindings[18];
        this.tvMark = (TextView) bindings[8];
        this.tvSupplierName = (TextView) bindings[1];
        this.tvSupplierName.setTag(null);
        this.tvType = (TextView) bindings[14];
        this.tvType2 = (TextView) bindings[17];
        this.type = (TextView) bindings[2];
        this.type.setTag(null);
        setRootTag(root);
        // Forces a first full pass so every text gets set even if setSupplier is never called;
        // with no Supplier, each format receives a null argument.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 128 is part of every mask in executeBindings, so all seven texts are rewritten on
            // the next pass.
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still owed.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only variable id 45 is accepted and routed to setSupplier; any other id returns false and
     * stores nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 45:
                setSupplier((Supplier) variable);
                return true;
            default:
                return false;
        }
    }

    public void setSupplier(@Nullable Supplier Supplier) {
        // Registers the Supplier as observed field 0, so the property changes it reports come back
        // through onFieldChange with local id 0.
        updateRegistration(0, Supplier);
        this.mSupplier = Supplier;
        synchronized (this) {
            // Bit 1 is in every mask, so a newly set Supplier refreshes all seven texts.
            this.mDirtyFlags |= 1;
        }
        // Notifies listeners on this binding itself that variable 45 changed, separately from
        // scheduling the view update.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Nullable
    public Supplier getSupplier() {
        return this.mSupplier;
    }

    /**
     * Only local field 0 exists, matching the count of 1 passed to super in the constructor.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSupplier((Supplier) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Turns a property id reported by the Supplier into one dirty bit and returns true so a pass
     * is scheduled; unrecognised ids return false and schedule nothing. Example: id 21 sets bit 4,
     * and only the manager block tests for it (133 = 128+4+1), so just that one text is
     * recomputed.
     */
    private boolean onChangeSupplier(Supplier Supplier, int fieldId) {
        // Id 0 sets bit 1, the same bit a new Supplier sets, so every text is redone.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 47) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 27) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 2) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 48) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId != 35) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
    }

    /**
     * Copies and clears the dirty bits under the lock, then works only from the copy, so a change
     * arriving mid-pass sets fresh bits for the next pass instead of being lost. Each mask is 128
     * plus 1 plus one property bit, e.g. 145 = 128+16+1 for the address.
     */
    protected void executeBindings() {
        long dirtyFlags;
        String stringFormatMboundView4AndroidStringSupplierMobileLableSupplierMobile;
        String supplierLinkman;
        String supplierMobile;
        String supplierSupplierName;
        String stringFormatRemarkAndroidStringRemarkLabelSupplierRemark;
        String supplierCategoryName;
        String stringFormatAddressAndroidStringSupplierAddressLableSupplierAddress;
        String supplierAddress;
        String stringFormatCodeAndroidStringSupplierCodeLableSupplierUniqueCode;
        String stringFormatTypeAndroidStringGoodsTypeItemLableSupplierCategoryName;
        String stringFormatManagerAndroidStringSupplierLinmenLableSupplierLinkman;
        String supplierRemark;
        String supplierUniqueCode;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Every value starts null; with a null Supplier the getters are skipped and each format
        // still runs with a null argument.
        stringFormatMboundView4AndroidStringSupplierMobileLableSupplierMobile = null;
        supplierLinkman = null;
        supplierMobile = null;
        supplierSupplierName = null;
        stringFormatRemarkAndroidStringRemarkLabelSupplierRemark = null;
        Supplier supplier = this.mSupplier;
        stringFormatCodeAndroidStringSupplierCodeLableSupplierUniqueCode = null;
        supplierAddress = null;
        stringFormatTypeAndroidStringGoodsTypeItemLableSupplierCategoryName = null;
        stringFormatManagerAndroidStringSupplierLinmenLableSupplierLinkman = null;
        supplierRemark = null;
        stringFormatAddressAndroidStringSupplierAddressLableSupplierAddress = null;
        supplierCategoryName = null;
        supplierUniqueCode = null;
        // 255 covers all eight bits, so nothing is read when no bit is set.
        if ((255 & dirtyFlags) != 0) {
            if ((133 & dirtyFlags) != 0) {
                if (supplier != null) {
                    supplierLinkman = supplier.getLinkman();
                }
                // The label comes from the manager view's own resources, with the Supplier value
                // as the single format argument.
                stringFormatManagerAndroidStringSupplierLinmenLableSupplierLinkman = String.format(this.manager.getResources().getString(R.string.supplier_linmen_lable), new Object[]{supplierLinkman});
            }
            if ((137 & dirtyFlags) != 0) {
                if (supplier != null) {
                    supplierMobile = supplier.getMobile();
                }
                stringFormatMboundView4AndroidStringSupplierMobileLableSupplierMobile = String.format(this.mboundView4.getResources().getString(R.string.supplier_mobile_lable), new Object[]{supplierMobile});
            }
            // The name is the one value shown without a label; its mask is 131 = 128+2+1.
            if ((131 & dirtyFlags) != 0) {
                if (supplier != null) {
                    supplierSupplierName = supplier.getSupplier_name();
                }
            }
            if ((145 & dirtyFlags) != 0) {
                if (supplier != null) {
                    supplierAddress = supplier.getAddress();
                }
                stringFormatAddressAndroidStringSupplierAddressLableSupplierAddress = String.format(this.address.getResources().getString(R.string.supplier_address_lable), new Object[]{supplierAddress});
            }
            if ((193 & dirtyFlags) != 0) {
                if (supplier != null) {
                    supplierRemark = supplier.getRemark();
                }
                stringFormatRemarkAndroidStringRemarkLabelSupplierRemark = String.format(this.remark.getResources().getString(R.string.remark_label), new Object[]{supplierRemark});
            }
            if ((129 & dirtyFlags) != 0) {
                if (supplier != null) {
                    // The category name is read straight from the field rather than through a
                    // getter.
                    supplierCategoryName = supplier.category_name;
                }
                stringFormatTypeAndroidStringGoodsTypeItemLableSupplierCategoryName = String.format(this.type.getResources().getString(R.string.goods_type_item_lable), new Object[]{supplierCategoryName});
            }
            if ((161 & dirtyFlags) != 0) {
                if (supplier != null) {
                    supplierUniqueCode = supplier.getUnique_code();
                }
                stringFormatCodeAndroidStringSupplierCodeLableSupplierUniqueCode = String.format(this.code.getResources().getString(R.string.supplier_code_lable), new Object[]{supplierUniqueCode});
            }
        }
        // The writes reuse the same masks as the reads above, so a view is only set when its
        // string was just computed in this pass.
        if ((145 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.address, stringFormatAddressAndroidStringSupplierAddressLableSupplierAddress);
        }
        if ((161 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.code, stringFormatCodeAndroidStringSupplierCodeLableSupplierUniqueCode);
        }
        if ((133 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.manager, stringFormatManagerAndroidStringSupplierLinmenLableSupplierLinkman);
        }
        if ((137 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, stringFormatMboundView4AndroidStringSupplierMobileLableSupplierMobile);
        }
        if ((193 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.remark, stringFormatRemarkAndroidStringRemarkLabelSupplierRemark);
        }
        if ((131 & dirtyFlags) != 0) {
            // Shown raw, without a format string.
            TextViewBindingAdapter.setText(this.tvSupplierName, supplierSupplierName);
        }
        if ((129 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.type, stringFormatTypeAndroidStringGoodsTypeItemLableSupplierCategoryName);
        }
    }

    @NonNull
    public static ItemSupplierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument overload does the work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSupplierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Casts whatever DataBindingUtil produces for R.layout.item_supplier.
        return (ItemSupplierBinding) DataBindingUtil.inflate(inflater, R.layout.item_supplier, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSupplierBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSupplierBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.item_supplier, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSupplierBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSupplierBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, including none, throws,
        // and the exception message includes that tag.
        if ("layout/item_supplier_0".equals(view.getTag())) {
            return new ItemSupplierBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
