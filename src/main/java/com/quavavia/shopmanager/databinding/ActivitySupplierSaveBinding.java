/*
 * Binds a supplier edit screen to one SupplierModel in both directions: model values are pushed
 * into the text fields, switches and labels, and ten text listeners copy typed text back into the
 * model. Callers get an instance through inflate or bind, then pass the model with
 * setSupplierModel, or with setVariable using id 46. Each change sets a bit in mDirtyFlags,
 * whether it comes from setSupplierModel, from onFieldChange when the observed model reports a
 * property, or from invalidateAll. executeBindings later takes and clears those bits and updates
 * only the views they cover. Whether the model is online decides colours, editability, the option
 * rows and the union text.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.common.lib.utils.StringUtils;
import com.common.lib.widget.ZmEditText;
import com.kyleduo.switchbutton.SwitchButton;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.model.SupplierModel;

/**
 * Twelve dirty bits are read. 0x1 means the whole model changed, 0x2 through 0x400 each mark one
 * text property, and 0x800 asks for a full pass that also attaches the text listeners. Every view
 * mask in executeBindings contains both 0x1 and 0x800, so either bit refreshes every view.
 */
public class ActivitySupplierSaveBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Public views are the ones callers reach directly. The private ones are touched only from the
     * constructor, executeBindings and the inverse listeners.
     */
    @NonNull
    public final ZmEditText etCode;
    @NonNull
    public final ZmEditText etType;
    @NonNull
    public final LinearLayout llv;
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final TextView labelSupplierName;
    @NonNull
    private final ZmEditText etBankName;
    @NonNull
    private final ZmEditText etBankAccount;
    @NonNull
    private final ZmEditText etBankOwner;
    @NonNull
    private final ZmEditText etRemark;
    @NonNull
    private final ZmEditText etOnlineAccount;
    @NonNull
    private final ZmEditText etSupplierName;
    @NonNull
    private final TextView labelLinkman;
    @NonNull
    private final ZmEditText etLinkman;
    @NonNull
    private final TextView labelMobile;
    @NonNull
    private final ZmEditText etMobile;
    @NonNull
    private final TextView labelAddress;
    @NonNull
    private final ZmEditText etAddress;
    /**
     * The three option rows and their switches are shown only for online suppliers. The switches
     * are set from the model, but no listener here copies their state back.
     */
    @NonNull
    public final RelativeLayout rlvIsHelpOrdering;
    @NonNull
    public final RelativeLayout rlvIsLookInventory;
    @NonNull
    public final RelativeLayout rlvIsLookSales;
    @NonNull
    public final SwitchButton switchIsHelpOrdering;
    @NonNull
    public final SwitchButton switchIsLookInventory;
    @NonNull
    public final SwitchButton switchIsLookSales;
    /**
     * Shows one of two string resources, picked by isOnline in the 0x801 block.
     */
    @NonNull
    public final TextView tvUnion;

    // views that have an id but no binding expression
    static {
        // Slots 22 and 23 come after the 0–21 tagged slots. mapBindings finds these two views by
        // id, and the constructor leaves their tags as they are.
        sViewsWithIds.put(R.id.llv, 22);
        sViewsWithIds.put(R.id.et_type, 23);
    }

    /**
     * Each of the ten listeners below follows one pattern. It reads the field's current text,
     * takes mSupplierModel into a local so that the null check and the write see the same model,
     * and stores the text through the matching setter. They are attached only on a full pass, bit
     * 0x800.
     */
    private InverseBindingListener etCodeTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mSupplierModel.unique_code()
            //         is mSupplierModel.setUnique_code((java.lang.String) newValue)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etCode);
            // localize variables for thread safety
            SupplierModel supplierModel = mSupplierModel;
            // mSupplierModel != null
            boolean supplierModelJavaLangObjectNull = (supplierModel) != (null);

            // With no model set, the typed text is dropped. It is not kept for later, because a
            // later setSupplierModel pushes that model's values over the fields.
            if (supplierModelJavaLangObjectNull) {
                supplierModel.setUnique_code(callbackArg_0);
            }
        }
    };
    /**
     * Copies the bank-name field into the model. The view side of this field is refreshed under
     * mask 0x841.
     */
    private InverseBindingListener bankNameTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mSupplierModel.bank_name()
            //         is mSupplierModel.setBank_name((java.lang.String) newValue)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etBankName);
            // localize variables for thread safety
            SupplierModel supplierModel = mSupplierModel;
            // mSupplierModel != null
            boolean supplierModelJavaLangObjectNull = (supplierModel) != (null);

            if (supplierModelJavaLangObjectNull) {
                supplierModel.setBank_name(callbackArg_0);
            }
        }
    };
    /**
     * Copies the bank-account field back. Its view side uses mask 0x881, bit 0x80 coming from
     * field id 4.
     */
    private InverseBindingListener bankAccountTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mSupplierModel.bank_account()
            //         is mSupplierModel.setBank_account((java.lang.String) newValue)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etBankAccount);
            // localize variables for thread safety
            SupplierModel supplierModel = mSupplierModel;
            // mSupplierModel != null
            boolean supplierModelJavaLangObjectNull = (supplierModel) != (null);

            if (supplierModelJavaLangObjectNull) {
                supplierModel.setBank_account(callbackArg_0);
            }
        }
    };
    /**
     * Copies the bank-owner field back. Its view side uses mask 0x901.
     */
    private InverseBindingListener bankOwnerTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mSupplierModel.bank_owner()
            //         is mSupplierModel.setBank_owner((java.lang.String) newValue)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etBankOwner);
            // localize variables for thread safety
            SupplierModel supplierModel = mSupplierModel;
            // mSupplierModel != null
            boolean supplierModelJavaLangObjectNull = (supplierModel) != (null);

            if (supplierModelJavaLangObjectNull) {
                supplierModel.setBank_owner(callbackArg_0);
            }
        }
    };
    /**
     * Copies the remark field back. Its view side uses mask 0xa01.
     */
    private InverseBindingListener remarkTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mSupplierModel.remark()
            //         is mSupplierModel.setRemark((java.lang.String) newValue)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etRemark);
            // localize variables for thread safety
            SupplierModel supplierModel = mSupplierModel;
            // mSupplierModel != null
            boolean supplierModelJavaLangObjectNull = (supplierModel) != (null);

            if (supplierModelJavaLangObjectNull) {
                supplierModel.setRemark(callbackArg_0);
            }
        }
    };
    /**
     * Copies the online-account field back. Its view side uses mask 0xc01, bit 0x400 coming from
     * field id 28.
     */
    private InverseBindingListener onlineAccountTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mSupplierModel.online_supplier_account()
            //         is mSupplierModel.setOnline_supplier_account((java.lang.String) newValue)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etOnlineAccount);
            // localize variables for thread safety
            SupplierModel supplierModel = mSupplierModel;
            // mSupplierModel != null
            boolean supplierModelJavaLangObjectNull = (supplierModel) != (null);

            if (supplierModelJavaLangObjectNull) {
                supplierModel.setOnline_supplier_account(callbackArg_0);
            }
        }
    };
    /**
     * Copies the supplier-name field back. This field is made read-only for online suppliers, but
     * the listener itself writes regardless of isOnline.
     */
    private InverseBindingListener supplierNameTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mSupplierModel.supplier_name()
            //         is mSupplierModel.setSupplier_name((java.lang.String) newValue)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etSupplierName);
            // localize variables for thread safety
            SupplierModel supplierModel = mSupplierModel;
            // mSupplierModel != null
            boolean supplierModelJavaLangObjectNull = (supplierModel) != (null);

            if (supplierModelJavaLangObjectNull) {
                supplierModel.setSupplier_name(callbackArg_0);
            }
        }
    };
    /**
     * Copies the linkman field back. Like name, mobile and address, this field loses focusability
     * when the model is online.
     */
    private InverseBindingListener linkmanTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mSupplierModel.linkman()
            //         is mSupplierModel.setLinkman((java.lang.String) newValue)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etLinkman);
            // localize variables for thread safety
            SupplierModel supplierModel = mSupplierModel;
            // mSupplierModel != null
            boolean supplierModelJavaLangObjectNull = (supplierModel) != (null);

            if (supplierModelJavaLangObjectNull) {
                supplierModel.setLinkman(callbackArg_0);
            }
        }
    };
    /**
     * Copies the mobile field back. Its view side uses mask 0x809.
     */
    private InverseBindingListener mobileTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mSupplierModel.mobile()
            //         is mSupplierModel.setMobile((java.lang.String) newValue)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etMobile);
            // localize variables for thread safety
            SupplierModel supplierModel = mSupplierModel;
            // mSupplierModel != null
            boolean supplierModelJavaLangObjectNull = (supplierModel) != (null);

            if (supplierModelJavaLangObjectNull) {
                supplierModel.setMobile(callbackArg_0);
            }
        }
    };
    /**
     * Copies the address field back. Its view side uses mask 0x811.
     */
    private InverseBindingListener addressTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mSupplierModel.address()
            //         is mSupplierModel.setAddress((java.lang.String) newValue)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etAddress);
            // localize variables for thread safety
            SupplierModel supplierModel = mSupplierModel;
            // mSupplierModel != null
            boolean supplierModelJavaLangObjectNull = (supplierModel) != (null);

            if (supplierModelJavaLangObjectNull) {
                supplierModel.setAddress(callbackArg_0);
            }
        }
    };
    // variables
    @Nullable
    private SupplierModel mSupplierModel;
    /**
     * Starts with every bit set, so hasPendingBindings is true before any pass. The constructor's
     * invalidateAll then replaces it with 0x800.
     */
    private long mDirtyFlags = -1L;

    public ActivitySupplierSaveBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, slot 0, which setSupplierModel fills with the
        // model.
        super(bindingComponent, root, 1);
        // Walks the 24-view tree once and returns the views by slot. Slots 0 to 21 are found
        // through their binding tags, and 22 and 23 by id through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.etCode = (ZmEditText) bindings[9];
        // Once a tagged view is mapped its binding tag is no longer needed, so it is cleared. The
        // same is done for every tagged view, while etType and llv keep theirs.
        this.etCode.setTag(null);
        this.etType = (ZmEditText) bindings[23];
        this.llv = (LinearLayout) bindings[22];
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.labelSupplierName = (TextView) bindings[1];
        this.labelSupplierName.setTag(null);
        this.etBankName = (ZmEditText) bindings[10];
        this.etBankName.setTag(null);
        this.etBankAccount = (ZmEditText) bindings[11];
        this.etBankAccount.setTag(null);
        this.etBankOwner = (ZmEditText) bindings[12];
        this.etBankOwner.setTag(null);
        this.etRemark = (ZmEditText) bindings[13];
        this.etRemark.setTag(null);
        this.etOnlineAccount = (ZmEditText) bindings[15];
        this.etOnlineAccount.setTag(null);
        this.etSupplierName = (ZmEditText) bindings[2];
        this.etSupplierName.setTag(null);
        this.labelLinkman = (TextView) bindings[3];
        this.labelLinkman.setTag(null);
        this.etLinkman = (ZmEditText) bindings[4];
        this.etLinkman.setTag(null);
        this.labelMobile = (TextView) bindings[5];
        this.labelMobile.setTag(null);
        this.etMobile = (ZmEditText) bindings[6];
        this.etMobile.setTag(null);
        this.labelAddress = (TextView) bindings[7];
        this.labelAddress.setTag(null);
        this.etAddress = (ZmEditText) bindings[8];
        this.etAddress.setTag(null);
        this.rlvIsHelpOrdering = (RelativeLayout) bindings[16];
        this.rlvIsHelpOrdering.setTag(null);
        this.rlvIsLookInventory = (RelativeLayout) bindings[20];
        this.rlvIsLookInventory.setTag(null);
        this.rlvIsLookSales = (RelativeLayout) bindings[18];
        this.rlvIsLookSales.setTag(null);
        this.switchIsHelpOrdering = (SwitchButton) bindings[17];
        this.switchIsHelpOrdering.setTag(null);
        this.switchIsLookInventory = (SwitchButton) bindings[21];
        this.switchIsLookInventory.setTag(null);
        this.switchIsLookSales = (SwitchButton) bindings[19];
        this.switchIsLookSales.setTag(null);
        this.tvUnion = (TextView) bindings[14];
        this.tvUnion.setTag(null);
        // Links the root view to this binding, so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Schedules the first full pass, which both fills the views and attaches the text
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Since 0x800 is part of every mask in executeBindings,
            // overwriting the pending bits loses no update.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // No child bindings exist, so any set bit alone means work is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 46 is routed to the model. Any other id returns false, telling the caller this
        // layout has no such variable.
        if (46 == variableId) {
            setSupplierModel((SupplierModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSupplierModel(@Nullable SupplierModel SupplierModel) {
        // Moves the observer in slot 0 from the old model to the new one, so the old model's
        // property changes stop reaching onFieldChange. A null model is accepted: the next pass
        // empties every field, unchecks the switches and takes whichever branch isOnline(null)
        // selects.
        updateRegistration(0, SupplierModel);
        this.mSupplierModel = SupplierModel;
        synchronized (this) {
            // Bit 0x1 is in every view mask, so a new model refreshes all texts, colours and
            // switches. The text listeners, which need 0x800, stay attached from the first pass.
            mDirtyFlags |= 0x1L;
        }
        // Lets anything observing this binding as an Observable learn that variable 46 changed.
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
                // Slot 0 is the only registered observable, the model itself. Any other slot
                // reports no change.
                return onChangeSupplierModel((SupplierModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps a property id from the model to one dirty bit. Returning true makes the base class
     * schedule a rebind, and false ignores the change. Example: field 27 sets 0x8, which matches
     * only mask 0x809, so only mobile is reread and set. The colours and editability under 0x801
     * stay as they were.
     */
    private boolean onChangeSupplierModel(SupplierModel SupplierModel, int fieldId) {
        // Id 0 stands for a change to the model as a whole and sets 0x1, the same bit as a new
        // model.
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
        } else if (fieldId == 27) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 2) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 48) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 4) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 7) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 35) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 28) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // Ids not listed trigger no rebind. The three switch flags are read only when 0x1 or 0x800
        // is set.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock. A change arriving during this pass sets fresh
        // bits and so gets its own later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what a null model produces: null text clears a field and false
        // unchecks a switch. The zero colours are never applied, because the 0x801 block that uses
        // them always assigns them first.
        int linkmanEditColor = 0;
        java.lang.String supplierModelBankAccount = null;
        boolean supplierModelIsHelpOrdering = false;
        java.lang.String supplierModelAddress = null;
        int supplierNameLabelColor = 0;
        boolean editable = false;
        java.lang.String supplierModelUniqueCode = null;
        java.lang.String supplierModelMobile = null;
        int supplierNameEditColor = 0;
        java.lang.String supplierModelLinkman = null;
        java.lang.String supplierModelOnlineSupplierAccount = null;
        int onlineOptionsVisibility = 0;
        int linkmanLabelColor = 0;
        SupplierModel supplierModel = mSupplierModel;
        int addressEditColor = 0;
        java.lang.String supplierModelBankOwner = null;
        boolean supplierModelIsLookSales = false;
        java.lang.String supplierModelRemark = null;
        java.lang.String supplierModelBankName = null;
        int mobileLabelColor = 0;
        int mobileEditColor = 0;
        java.lang.String supplierModelSupplierName = null;
        java.lang.String unionText = null;
        int addressLabelColor = 0;
        boolean supplierModelIsLookInventory = false;

        // 0xfff covers all twelve bits, so this whole read phase is skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0xfffL) != 0) {

            if ((dirtyFlags & 0x881L) != 0) {
                // With a null model the local stays null and the field is cleared below.
                if (supplierModel != null) {
                    // read supplierModel.bank_account
                    supplierModelBankAccount = supplierModel.getBank_account();
                }
            }
            if ((dirtyFlags & 0x801L) != 0) {
                if (supplierModel != null) {
                    // These are read straight from fields, not getters, and only under 0x801. A
                    // change to them reported under another id does not reach the switches.
                    supplierModelIsHelpOrdering = supplierModel.is_help_ordering;
                    supplierModelIsLookSales = supplierModel.is_look_sales;
                    supplierModelIsLookInventory = supplierModel.is_look_inventory;
                }

                // read SupplierModel.isOnline(supplierModel)
                boolean supplierModelIsOnline = SupplierModel.isOnline(supplierModel);
                if ((dirtyFlags & 0x801L) != 0) {
                    if (supplierModelIsOnline) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x200000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x100000000L;
                    }
                }

                // online suppliers show their fields greyed out and read-only
                linkmanEditColor = supplierModelIsOnline ? getColorFromResource(etLinkman, R.color.silver) : getColorFromResource(etLinkman, R.color.black);
                supplierNameLabelColor = supplierModelIsOnline ? getColorFromResource(labelSupplierName, R.color.silver) : getColorFromResource(labelSupplierName, R.color.black);
                // editable drives focus only for name, linkman, mobile and address. The code,
                // bank, remark and online-account fields stay editable here in both cases.
                editable = supplierModelIsOnline ? false : true;
                supplierNameEditColor = supplierModelIsOnline ? getColorFromResource(etSupplierName, R.color.silver) : getColorFromResource(etSupplierName, R.color.black);
                // GONE rather than INVISIBLE, so the hidden rows take no space for offline
                // suppliers.
                onlineOptionsVisibility = supplierModelIsOnline ? View.VISIBLE : View.GONE;
                linkmanLabelColor = supplierModelIsOnline ? getColorFromResource(labelLinkman, R.color.silver) : getColorFromResource(labelLinkman, R.color.black);
                addressEditColor = supplierModelIsOnline ? getColorFromResource(etAddress, R.color.silver) : getColorFromResource(etAddress, R.color.black);
                mobileLabelColor = supplierModelIsOnline ? getColorFromResource(labelMobile, R.color.silver) : getColorFromResource(labelMobile, R.color.black);
                mobileEditColor = supplierModelIsOnline ? getColorFromResource(etMobile, R.color.silver) : getColorFromResource(etMobile, R.color.black);
                // The resources are looked up through tvUnion's own Resources on every 0x801 pass,
                // not cached.
                unionText = supplierModelIsOnline ? tvUnion.getResources().getString(R.string.supplier_auth) : tvUnion.getResources().getString(R.string.union_online_supplier);
                addressLabelColor = supplierModelIsOnline ? getColorFromResource(labelAddress, R.color.silver) : getColorFromResource(labelAddress, R.color.black);
            }
            if ((dirtyFlags & 0x811L) != 0) {
                if (supplierModel != null) {
                    // read supplierModel.address
                    supplierModelAddress = supplierModel.getAddress();
                }
            }
            if ((dirtyFlags & 0x821L) != 0) {
                if (supplierModel != null) {
                    // read supplierModel.unique_code
                    supplierModelUniqueCode = supplierModel.getUnique_code();
                }
            }
            if ((dirtyFlags & 0x809L) != 0) {
                if (supplierModel != null) {
                    // read supplierModel.mobile
                    supplierModelMobile = supplierModel.getMobile();
                }
            }
            if ((dirtyFlags & 0x805L) != 0) {
                if (supplierModel != null) {
                    // read supplierModel.linkman
                    supplierModelLinkman = supplierModel.getLinkman();
                }
            }
            // Bit 0x400 (field 28) pairs with the online-account field. The remaining blocks
            // follow the same pattern with their own bit.
            if ((dirtyFlags & 0xc01L) != 0) {
                if (supplierModel != null) {
                    // read supplierModel.online_supplier_account
                    supplierModelOnlineSupplierAccount = supplierModel.getOnline_supplier_account();
                }
            }
            if ((dirtyFlags & 0x901L) != 0) {
                if (supplierModel != null) {
                    // read supplierModel.bank_owner
                    supplierModelBankOwner = supplierModel.getBank_owner();
                }
            }
            if ((dirtyFlags & 0xa01L) != 0) {
                if (supplierModel != null) {
                    // read supplierModel.remark
                    supplierModelRemark = supplierModel.getRemark();
                }
            }
            if ((dirtyFlags & 0x841L) != 0) {
                if (supplierModel != null) {
                    // read supplierModel.bank_name
                    supplierModelBankName = supplierModel.getBank_name();
                }
            }
            if ((dirtyFlags & 0x803L) != 0) {
                // Bit 0x2 (field 47) pairs with the supplier name; mask 0x803 is reused when
                // writing etSupplierName below.
                if (supplierModel != null) {
                    // read supplierModel.supplier_name
                    supplierModelSupplierName = supplierModel.getSupplier_name();
                }
            }
        }
        // TextViewBindingAdapter.setText leaves the view alone when the text already matches. This
        // stops a listener write-back from re-setting the same text and moving the cursor.
        if ((dirtyFlags & 0x821L) != 0) {
            TextViewBindingAdapter.setText(this.etCode, supplierModelUniqueCode);
        }
        // Runs only on a full pass. The watcher for etCode is attached after etCode's first
        // setText above, so that fill does not fire its listener. The other fields are filled
        // below, after their watchers, so their listeners copy the freshly set text back into the
        // model.
        if ((dirtyFlags & 0x800L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etCodeTextAttrChanged);
            // The label text comes from StringUtils.addStarRedForString applied to a string
            // resource. Because of the 0x800 mask it is built once per full pass, not per model
            // change.
            TextViewBindingAdapter.setText(this.labelSupplierName, StringUtils.addStarRedForString(this.labelSupplierName.getResources().getString(R.string.suppier_name)));
            TextViewBindingAdapter.setTextWatcher(this.etBankName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, bankNameTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etBankAccount, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, bankAccountTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etBankOwner, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, bankOwnerTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etRemark, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, remarkTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etOnlineAccount, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, onlineAccountTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etSupplierName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, supplierNameTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etLinkman, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, linkmanTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etMobile, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mobileTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etAddress, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, addressTextAttrChanged);
        }
        // Applied together so colours, focusability, option rows and the union text all follow the
        // same isOnline result. When the model is null the switches end up unchecked.
        if ((dirtyFlags & 0x801L) != 0) {
            this.labelSupplierName.setTextColor(supplierNameLabelColor);
            // Both focusable flags are set together. Clearing only one would still let the field
            // take focus by the other route.
            this.etSupplierName.setFocusable(editable);
            this.etSupplierName.setFocusableInTouchMode(editable);
            this.etSupplierName.setTextColor(supplierNameEditColor);
            this.labelLinkman.setTextColor(linkmanLabelColor);
            this.etLinkman.setFocusable(editable);
            this.etLinkman.setFocusableInTouchMode(editable);
            this.etLinkman.setTextColor(linkmanEditColor);
            this.labelMobile.setTextColor(mobileLabelColor);
            this.etMobile.setFocusable(editable);
            this.etMobile.setFocusableInTouchMode(editable);
            this.etMobile.setTextColor(mobileEditColor);
            this.labelAddress.setTextColor(addressLabelColor);
            this.etAddress.setFocusable(editable);
            this.etAddress.setFocusableInTouchMode(editable);
            this.etAddress.setTextColor(addressEditColor);
            this.rlvIsHelpOrdering.setVisibility(onlineOptionsVisibility);
            this.rlvIsLookInventory.setVisibility(onlineOptionsVisibility);
            this.rlvIsLookSales.setVisibility(onlineOptionsVisibility);
            // The switches are pushed one way from the model fields read at 461.
            CompoundButtonBindingAdapter.setChecked(this.switchIsHelpOrdering, supplierModelIsHelpOrdering);
            CompoundButtonBindingAdapter.setChecked(this.switchIsLookInventory, supplierModelIsLookInventory);
            CompoundButtonBindingAdapter.setChecked(this.switchIsLookSales, supplierModelIsLookSales);
            TextViewBindingAdapter.setText(this.tvUnion, unionText);
        }
        // Each remaining field is written under the same mask that read its value. For example,
        // dirty 0x40 alone matches only 0x841 and updates only the bank name.
        if ((dirtyFlags & 0x841L) != 0) {
            TextViewBindingAdapter.setText(this.etBankName, supplierModelBankName);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            TextViewBindingAdapter.setText(this.etBankAccount, supplierModelBankAccount);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            TextViewBindingAdapter.setText(this.etBankOwner, supplierModelBankOwner);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            TextViewBindingAdapter.setText(this.etRemark, supplierModelRemark);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            TextViewBindingAdapter.setText(this.etOnlineAccount, supplierModelOnlineSupplierAccount);
        }
        if ((dirtyFlags & 0x803L) != 0) {
            TextViewBindingAdapter.setText(this.etSupplierName, supplierModelSupplierName);
        }
        if ((dirtyFlags & 0x805L) != 0) {
            TextViewBindingAdapter.setText(this.etLinkman, supplierModelLinkman);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            TextViewBindingAdapter.setText(this.etMobile, supplierModelMobile);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            TextViewBindingAdapter.setText(this.etAddress, supplierModelAddress);
        }
    }

    @NonNull
    public static ActivitySupplierSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySupplierSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and hands back this binding, which the cast relies
        // on.
        return (ActivitySupplierSaveBinding) DataBindingUtil.inflate(inflater, R.layout.activity_supplier_save, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySupplierSaveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySupplierSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.activity_supplier_save, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySupplierSaveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySupplierSaveBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout, or one with no tag,
        // throws instead of being mapped by the wrong slots.
        if (!"layout/activity_supplier_save_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the views and schedules the first full pass.
        return new ActivitySupplierSaveBinding(bindingComponent, view);
    }
}
