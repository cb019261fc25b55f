/*
 * Binds the activity_save_address layout to one SAddress held in mAddress. It fills three EditText
 * fields and an area TextView from that object and writes edits in the EditTexts back into it.
 * setAddress stores the object, observes it through local slot 0 and sets dirty bit 0x1, while
 * invalidateAll sets bit 0x2. executeBindings takes both bits under the lock, refreshes the four
 * texts when either is set and installs the text watchers only on 0x2. The watchers call three
 * inverse listeners, which read the current text and push it into mAddress when it is non-null.
 */
package com.quavavia.shopmanager.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavavia.shopmanager.R;

/**
 * Edits an SAddress: contact name, phone and street are bound both ways, the area line shows
 * SAddress.getArea(address).
 */
public class ActivitySaveAddressBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These views are found by id rather than by tag, each given its slot in the bindings
        // array: 5, 6 and 7, following the tagged slots 0 to 4.
        sViewsWithIds.put(R.id.llv_area_select, 5);
        sViewsWithIds.put(R.id.tv_num_range, 6);
        sViewsWithIds.put(R.id.save, 7);
    }
    // views
    @NonNull
    public final android.widget.EditText etAddress;
    @NonNull
    public final android.widget.EditText etContanName;
    @NonNull
    public final android.widget.EditText etContanPhone;
    @NonNull
    public final android.widget.LinearLayout llvAreaSelect;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.Button save;
    @NonNull
    public final android.widget.TextView tvArea;
    @NonNull
    public final android.widget.TextView tvNumRange;
    // variables
    @Nullable
    private com.quavavia.shopmanager.bean.SAddress mAddress;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySaveAddressBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, slot 0, used by updateRegistration for the SAddress.
        super(bindingComponent, root, 1);
        // Eight slots: 0 is the root, 1 to 4 are the tagged text views, and 5 to 7 are the id-only
        // views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etAddress = (android.widget.EditText) bindings[4];
        // Tag clearing applies to the tagged views only, while llvAreaSelect, save and tvNumRange
        // are taken as found.
        this.etAddress.setTag(null);
        this.etContanName = (android.widget.EditText) bindings[1];
        this.etContanName.setTag(null);
        this.etContanPhone = (android.widget.EditText) bindings[2];
        this.etContanPhone.setTag(null);
        this.llvAreaSelect = (android.widget.LinearLayout) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.save = (android.widget.Button) bindings[7];
        this.tvArea = (android.widget.TextView) bindings[3];
        this.tvArea.setTag(null);
        this.tvNumRange = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // Leaves the flags at 0x2, so the first executeBindings both sets the texts and installs
        // the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks full invalidation, and bit 0x1 is set only by address changes.
                // Assigning 0x2 also drops a pending 0x1, which loses nothing because a 0x2 pass
                // refreshes the address texts too.
                mDirtyFlags = 0x2L;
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
        // Only variable id 2 is accepted, and the value is cast to SAddress, so a value of another
        // type throws ClassCastException. Any other id returns false.
        if (2 == variableId) {
            setAddress((com.quavavia.shopmanager.bean.SAddress) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAddress(@Nullable com.quavavia.shopmanager.bean.SAddress Address) {
        // Registers this object in observable slot 0, replacing whatever was observed there,
        // before the field is updated.
        updateRegistration(0, Address);
        this.mAddress = Address;
        synchronized(this) {
            // Sets only 0x1, so the next pass refreshes the four texts without reinstalling the
            // watchers.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that its address property changed, then schedules a
        // pass.
        notifyPropertyChanged(com.quavavia.shopmanager.BR.address);
        super.requestRebind();
    }
    @Nullable
    public com.quavavia.shopmanager.bean.SAddress getAddress() {
        return mAddress;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered slot, so every other id falls through to false.
            case 0 :
                return onChangeAddress((com.quavavia.shopmanager.bean.SAddress) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddress(com.quavavia.shopmanager.bean.SAddress Address, int fieldId) {
        // Only a whole-object change marks the binding dirty. A notification for a single property
        // returns false and leaves the views as they are.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and zeroes the flags under the lock, so a setAddress that lands during the
            // pass sets a new bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so that every view in this pass is filled from the same object.
        com.quavavia.shopmanager.bean.SAddress address = mAddress;
        java.lang.String addressContactName = null;
        java.lang.String addressContactPhone = null;
        java.lang.String addressAddress = null;
        java.lang.String sAddressGetAreaAddress = null;

        // Either bit triggers a text refresh. After construction the flags are 0x2, and 0x2 & 0x3
        // = 0x2, so the texts are set. After setAddress alone they are 0x1, and 0x1 & 0x3 = 0x1,
        // so the texts are set again.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null address the three contact strings stay null, and getArea below is
                // called without this check, receiving null as well.
                if (address != null) {
                    // read address.contact_name
                    addressContactName = address.getContact_name();
                    // read address.contact_phone
                    addressContactPhone = address.getContact_phone();
                    // read address.address
                    addressAddress = address.getAddress();
                }
                // read SAddress.getArea(address)
                sAddressGetAreaAddress = com.quavavia.shopmanager.bean.SAddress.getArea(address);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etAddress, addressAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etContanName, addressContactName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etContanPhone, addressContactPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvArea, sAddressGetAreaAddress);
        }
        // Watchers are added only on full invalidation. With 0x1 alone, 0x1 & 0x2 = 0, so they are
        // not added a second time.
        if ((dirtyFlags & 0x2L) != 0) {

            // The before, on and after hooks are null, and only the inverse listener is passed,
            // which the adapter calls on each text change.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAddress, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAddressandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContanName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etContanNameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContanPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etContanPhoneandroidTextAttrChanged);
        }
    }
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etAddressandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of address.address
            //         is address.setAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etAddress);
            // mAddress is read at change time, so an edit goes to whichever address is current.
            // With none set, the typed text stays only in the view.
            com.quavavia.shopmanager.bean.SAddress address = mAddress;
            if ((address) != (null)) {
                address.setAddress(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for the contact name field, writing the current text through setContact_name.
     */
    private android.databinding.InverseBindingListener etContanNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of address.contact_name
            //         is address.setContact_name((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etContanName);
            com.quavavia.shopmanager.bean.SAddress address = mAddress;
            if ((address) != (null)) {
                address.setContact_name(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for the phone field, where the text is stored as a String through
     * setContact_phone.
     */
    private android.databinding.InverseBindingListener etContanPhoneandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of address.contact_phone
            //         is address.setContact_phone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etContanPhone);
            com.quavavia.shopmanager.bean.SAddress address = mAddress;
            if ((address) != (null)) {
                address.setContact_phone(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    @NonNull
    public static ActivitySaveAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySaveAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivitySaveAddressBinding>inflate(inflater, com.quavavia.shopmanager.R.layout.activity_save_address, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySaveAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySaveAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then passes through bind so the root tag is
        // verified.
        return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.activity_save_address, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySaveAddressBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySaveAddressBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view not tagged for this layout, or one whose tag was already cleared by an earlier
        // bind, throws RuntimeException.
        if (!"layout/activity_save_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySaveAddressBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): address
        flag 1 (0x2L): null
    flag mapping end*/
}
