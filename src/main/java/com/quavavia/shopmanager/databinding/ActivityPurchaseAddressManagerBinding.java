/*
 * Binds the purchase address screen's layout to an SAddress bean and a
 * PurchaseAddressManagerActivity.Handler, and keeps the two in step. The setters record which
 * input changed as bits in mDirtyFlags and request a rebind. executeBindings then snapshots and
 * clears those bits and refreshes only the views that depend on them. Edits typed into the four
 * ZmEditText fields travel back into the bean through inverse listeners. The static inflate and
 * bind helpers are the entry points that build an instance around the layout's root view.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.InverseBindingListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quavavia.shopmanager.R;

/**
 * Exposes the labelled fields as public views and keeps the root, save button and address-picker
 * row private, since they are reached only through click listeners set here. All mutable binding
 * state (mDirtyFlags) is read and written inside synchronized(this) blocks.
 */
public class ActivityPurchaseAddressManagerBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
    	// The layout has no included layouts and no id-only views, so mapBindings gets null for
    	// both and finds every view by its binding index.
    	sIncludes = null;
    	sViewsWithIds = null;
    }
    
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.Button saveButton;
    @NonNull
    private final android.widget.RelativeLayout selectAddressLayout;
    @NonNull
    public final com.common.lib.widget.ZmEditText shippingName;
    @NonNull
    public final android.widget.TextView shopName;
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final com.common.lib.widget.ZmEditText tvAddressValue;
    @NonNull
    public final android.widget.TextView tvArea;
    @NonNull
    public final android.widget.TextView tvAreaValue;
    @NonNull
    public final android.widget.TextView tvLeadPerson;
    @NonNull
    public final com.common.lib.widget.ZmEditText tvLeadPersonValue;
    @NonNull
    public final android.widget.TextView tvLinkman;
    @NonNull
    public final com.common.lib.widget.ZmEditText tvLinkmanValue;
    // variables
    @Nullable
    private com.quavavia.shopmanager.bean.SAddress mSaddress;
    /**
     * Both variables are nullable; each setter tolerates null, and executeBindings skips reading
     * from whichever one is null.
     */
    @Nullable
    private com.quavavia.shopmanager.activity.shop.PurchaseAddressManagerActivity.Handler mHandler;
    /**
     * The listener objects are created lazily on the first rebind that has a non-null handler.
     * Later rebinds only swap the handler they hold, so the same instance stays attached to its
     * view.
     */
    private OnClickListenerImpl mSelectAddressListener;
    private OnClickListenerImpl1 mSaveListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener shippingNameAttrChanged = new InverseBindingListener() {
        // Runs after the shop-name field's text changes and copies the current text into
        // saddress.shipping_shop_name. Nothing is marked dirty here, so the write-back requests no
        // rebind.
        @Override
        public void onChange() {
            // Inverse of saddress.shipping_shop_name
            //         is saddress.shipping_shop_name = callbackArg_0
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(shippingName);
            // localize variables for thread safety
            // saddress != null
            boolean saddressJavaLangObjectNull = false;
            // saddress
            com.quavavia.shopmanager.bean.SAddress saddress = mSaddress;

            // mSaddress is read once into a local so the null check and the assignment see the
            // same object even if setSaddress runs meanwhile. With no address bound, the typed
            // text is simply dropped.
            saddressJavaLangObjectNull = (saddress) != (null);
            if (saddressJavaLangObjectNull) {




                saddress.shipping_shop_name = callbackArg_0;
            }
        }
    };
    /**
     * Write-back for the address field into saddress.shipping_address; same null rule and no
     * rebind, as for the shop-name listener.
     */
    private InverseBindingListener tvAddressValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of saddress.shipping_address
            //         is saddress.shipping_address = callbackArg_0
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvAddressValue);
            // localize variables for thread safety
            // saddress != null
            boolean saddressJavaLangObjectNull = false;
            // saddress
            com.quavavia.shopmanager.bean.SAddress saddress = mSaddress;

            saddressJavaLangObjectNull = (saddress) != (null);
            if (saddressJavaLangObjectNull) {




                saddress.shipping_address = callbackArg_0;
            }
        }
    };
    /**
     * Write-back for the lead-person field into saddress.shipping_name.
     */
    private InverseBindingListener tvLeadPersonValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of saddress.shipping_name
            //         is saddress.shipping_name = callbackArg_0
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvLeadPersonValue);
            // localize variables for thread safety
            // saddress != null
            boolean saddressJavaLangObjectNull = false;
            // saddress
            com.quavavia.shopmanager.bean.SAddress saddress = mSaddress;

            saddressJavaLangObjectNull = (saddress) != (null);
            if (saddressJavaLangObjectNull) {




                saddress.shipping_name = callbackArg_0;
            }
        }
    };
    /**
     * Write-back for the linkman field into saddress.shipping_mobile.
     */
    private InverseBindingListener tvLinkmanValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of saddress.shipping_mobile
            //         is saddress.shipping_mobile = callbackArg_0
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvLinkmanValue);
            // localize variables for thread safety
            // saddress != null
            boolean saddressJavaLangObjectNull = false;
            // saddress
            com.quavavia.shopmanager.bean.SAddress saddress = mSaddress;

            saddressJavaLangObjectNull = (saddress) != (null);
            if (saddressJavaLangObjectNull) {




                saddress.shipping_mobile = callbackArg_0;
            }
        }
    };

    /**
     * Bit meanings as used below: 0x1 saddress changed, 0x2 handler changed, 0x4 full refresh, 0x8
     * province present, 0x10 province empty. The all-ones start value is replaced by 0x4 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPurchaseAddressManagerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; only slot 0, which holds the SAddress, is
        // registered through updateRegistration.
        super(bindingComponent, root, 1);
        // Yields 13 slots, and every index from 0 to 12 is cast to its view type below. A slot
        // cast to the wrong type would throw ClassCastException at construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.rootLayout = ((android.widget.RelativeLayout) bindings[0]);
        // Clears the tag set on each bound view so the tag no longer carries binding data once the
        // view is captured.
        this.rootLayout.setTag(null);
        this.saveButton = ((android.widget.Button) bindings[12]);
        this.saveButton.setTag(null);
        this.selectAddressLayout = ((android.widget.RelativeLayout) bindings[7]);
        this.selectAddressLayout.setTag(null);
        this.shippingName = ((com.common.lib.widget.ZmEditText) bindings[2]);
        this.shippingName.setTag(null);
        this.shopName = ((android.widget.TextView) bindings[1]);
        this.shopName.setTag(null);
        this.tvAddress = ((android.widget.TextView) bindings[10]);
        this.tvAddress.setTag(null);
        this.tvAddressValue = ((com.common.lib.widget.ZmEditText) bindings[11]);
        this.tvAddressValue.setTag(null);
        this.tvArea = ((android.widget.TextView) bindings[8]);
        this.tvArea.setTag(null);
        this.tvAreaValue = ((android.widget.TextView) bindings[9]);
        this.tvAreaValue.setTag(null);
        this.tvLeadPerson = ((android.widget.TextView) bindings[3]);
        this.tvLeadPerson.setTag(null);
        this.tvLeadPersonValue = ((com.common.lib.widget.ZmEditText) bindings[4]);
        this.tvLeadPersonValue.setTag(null);
        this.tvLinkman = ((android.widget.TextView) bindings[5]);
        this.tvLinkman.setTag(null);
        this.tvLinkmanValue = ((com.common.lib.widget.ZmEditText) bindings[6]);
        this.tvLinkmanValue.setTag(null);
        // Marks the root as owned by this binding before the first rebind is scheduled.
        setRootTag(root);
        // Schedules the first full bind, so the labels, text watchers and any values set before it
        // are applied together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x4 alone already passes every later mask test,
                // since 0x4 & 0x6 and 0x4 & 0x5 are both non-zero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit waits for executeBindings, which resets mDirtyFlags to zero.
     */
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
     * Dispatches by variable id: 18 goes to setHandler and 37 goes to setSaddress. The same ids
     * are passed to notifyPropertyChanged. Any other id is rejected with false and leaves state
     * untouched. A value of the wrong type for a known id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setHandler((com.quavavia.shopmanager.activity.shop.PurchaseAddressManagerActivity.Handler) variable);
        }
        else if (37 == variableId) {
            setSaddress((com.quavavia.shopmanager.bean.SAddress) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.quavavia.shopmanager.activity.shop.PurchaseAddressManagerActivity.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 makes the next rebind rebuild only the two click listeners. No text view is
            // touched, because the text sections test masks 0x5 and 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Nullable
    public com.quavavia.shopmanager.activity.shop.PurchaseAddressManagerActivity.Handler getHandler() {
        return mHandler;
    }
    public void setSaddress(@Nullable com.quavavia.shopmanager.bean.SAddress Saddress) {
        // Observes the new bean in local slot 0 (and drops the previous one), so its change
        // notifications arrive through onFieldChange. Passing null just clears the registration.
        updateRegistration(0, Saddress);
        this.mSaddress = Saddress;
        synchronized(this) {
            // Bit 0x1 drives every section whose mask includes it: the five text values and the
            // area string.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Nullable
    public com.quavavia.shopmanager.bean.SAddress getSaddress() {
        return mSaddress;
    }

    /**
     * Only slot 0 is observed, so any other local field id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSaddress((com.quavavia.shopmanager.bean.SAddress) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSaddress(com.quavavia.shopmanager.bean.SAddress Saddress, int fieldId) {
        // Only field id 0 marks the address dirty and asks for a rebind. Changes reported for any
        // other field id of the bean return false and leave the views as they are.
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
        // Copies and clears the flags in one locked step. Changes that arrive while the views are
        // being updated set fresh bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String saddressShippingShopName = null;
        java.lang.String saddressShippingMobile = null;
        java.lang.String saddressArea = null;
        java.lang.String saddressCity = null;
        // Both variables are read into locals once, so the whole pass works against one consistent
        // pair even if a setter runs concurrently.
        com.quavavia.shopmanager.activity.shop.PurchaseAddressManagerActivity.Handler handler = mHandler;
        android.view.View.OnClickListener androidComQuavaviaShopmanagerActivityShopPurchaseAddressManagerActivityHandlerSelectAdressAndroidViewViewOnClickListenerHandler = null;
        android.view.View.OnClickListener androidComQuavaviaShopmanagerActivityShopPurchaseAddressManagerActivityHandlerSaveAndroidViewViewOnClickListenerHandler = null;
        com.quavavia.shopmanager.bean.SAddress saddress = mSaddress;
        java.lang.String saddressProvince = null;
        java.lang.String stringFormatProviceCityArea = null;
        boolean stringUtilsIsEmptySaddressProvince = false;
        java.lang.String saddressShippingAddress = null;
        java.lang.String saddressShippingName = null;
        java.lang.String javaLangStringTvAreaValue = null;

        // Runs on a handler change (0x2) or a full refresh (0x4). With a null handler both
        // listener locals stay null, and the views get null listeners.
        if ((dirtyFlags & 0x6L) != 0) {



                if (handler != null) {
                    // read handler::selectAdress

                if (mSelectAddressListener == null) {
                    mSelectAddressListener = new OnClickListenerImpl();
                }
                // setValue returns the listener only when the handler is non-null. For example,
                // setHandler(h) then setHandler(null) first attaches the listener, then detaches
                // it.
                androidComQuavaviaShopmanagerActivityShopPurchaseAddressManagerActivityHandlerSelectAdressAndroidViewViewOnClickListenerHandler = mSelectAddressListener.setValue(handler);


                    // read handler::save
                if (mSaveListener == null) {
                    mSaveListener = new OnClickListenerImpl1();
                }
                androidComQuavaviaShopmanagerActivityShopPurchaseAddressManagerActivityHandlerSaveAndroidViewViewOnClickListenerHandler = mSaveListener.setValue(handler);
            }
        }
        // The province test is done even when saddress is null: the province local stays null, so
        // the empty branch is taken.
        if ((dirtyFlags & 0x5L) != 0) {


                if (saddress != null) {
                    // read saddress.shipping_shop_name
                    saddressShippingShopName = saddress.shipping_shop_name;
                    // read saddress.shipping_mobile
                    saddressShippingMobile = saddress.shipping_mobile;
                    // read saddress.shipping_address
                    saddressShippingAddress = saddress.shipping_address;
                    // read saddress.shipping_name
                    saddressShippingName = saddress.shipping_name;
                    // read saddress.province
                    saddressProvince = saddress.province;
                }


                // read StringUtils.isEmpty(saddress.province)
                stringUtilsIsEmptySaddressProvince = com.common.lib.utils.StringUtils.isEmpty(saddressProvince);
            // Chooses exactly one branch bit. 0x10 means the area text will be empty. 0x8 lets the
            // next block format province, city and area.
            if((dirtyFlags & 0x5L) != 0) {
                if(stringUtilsIsEmptySaddressProvince) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Entered only when the province is non-empty, so the city and area are read and the
        // format string is loaded only in that case.
        if ((dirtyFlags & 0x8L) != 0) {


                if (saddress != null) {
                    // read saddress.area
                    saddressArea = saddress.area;
                    // read saddress.city
                    saddressCity = saddress.city;
                }


                // read String.format(@string/provice_city_area, saddress.province, saddress.city, saddress.area)
                stringFormatProviceCityArea = String.format(tvAreaValue.getResources().getString(R.string.provice_city_area), saddressProvince, saddressCity, saddressArea);
        }
        // For example, province "" gives "", while province "P", city "C" and area "A" gives the
        // provice_city_area resource formatted with P, C and A in that order.
        if ((dirtyFlags & 0x5L) != 0) {

                // read StringUtils.isEmpty(saddress.province) ? "" : String.format(...)
                if (stringUtilsIsEmptySaddressProvince) {
                    javaLangStringTvAreaValue = "";
                }
                else {
                    javaLangStringTvAreaValue = stringFormatProviceCityArea;
                }
        }
        // The save button calls handler.save and the address row calls handler.selectAdress, each
        // receiving the clicked view.
        if ((dirtyFlags & 0x6L) != 0) {

            this.saveButton.setOnClickListener(androidComQuavaviaShopmanagerActivityShopPurchaseAddressManagerActivityHandlerSaveAndroidViewViewOnClickListenerHandler);
            this.selectAddressLayout.setOnClickListener(androidComQuavaviaShopmanagerActivityShopPurchaseAddressManagerActivityHandlerSelectAdressAndroidViewViewOnClickListenerHandler);
        }
        // Pushes the bean values into the views. Because the inverse listeners only write when the
        // bean is non-null, these setText calls with matching text leave the bean unchanged.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.shippingName, saddressShippingShopName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddressValue, saddressShippingAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAreaValue, javaLangStringTvAreaValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeadPersonValue, saddressShippingName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLinkmanValue, saddressShippingMobile);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Watchers are attached only on the full refresh (0x4), so each field gets its inverse
            // listener once, not on every address change.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.shippingName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, shippingNameAttrChanged);
            // The four captions come from string resources passed through StringUtils.fromHtml, so
            // they can carry markup. They depend on no variable and are set only on a full
            // refresh.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shopName, com.common.lib.utils.StringUtils.fromHtml(this.shopName.getResources().getString(R.string.shipping_name_lable)));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, com.common.lib.utils.StringUtils.fromHtml(this.tvAddress.getResources().getString(R.string.shipping_address_lable)));
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvAddressValue, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvAddressValueAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvArea, com.common.lib.utils.StringUtils.fromHtml(this.tvArea.getResources().getString(R.string.shop_area)));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeadPerson, com.common.lib.utils.StringUtils.fromHtml(this.tvLeadPerson.getResources().getString(R.string.shipping_person)));
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvLeadPersonValue, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvLeadPersonValueAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLinkman, com.common.lib.utils.StringUtils.fromHtml(this.tvLinkman.getResources().getString(R.string.linkman)));
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvLinkmanValue, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvLinkmanValueAttrChanged);
        }
    }
    /**
     * Click adapter that forwards to Handler.selectAdress. It is always attached through setValue,
     * which hands back null instead of a listener whose handler is null.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.quavavia.shopmanager.activity.shop.PurchaseAddressManagerActivity.Handler value;
        public OnClickListenerImpl setValue(com.quavavia.shopmanager.activity.shop.PurchaseAddressManagerActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectAdress(arg0); 
        }
    }
    /**
     * Click adapter that forwards to Handler.save, with the same null rule in setValue as
     * OnClickListenerImpl.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.quavavia.shopmanager.activity.shop.PurchaseAddressManagerActivity.Handler value;
        public OnClickListenerImpl1 setValue(com.quavavia.shopmanager.activity.shop.PurchaseAddressManagerActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.save(arg0); 
        }
    }
    /**
     * Inflates with the default DataBindingComponent; the root and attachToRoot arguments go
     * unchanged to DataBindingUtil.
     */
    @NonNull
    public static ActivityPurchaseAddressManagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPurchaseAddressManagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding for it.
        return (ActivityPurchaseAddressManagerBinding)android.databinding.DataBindingUtil.<ActivityPurchaseAddressManagerBinding>inflate(inflater, com.quavavia.shopmanager.R.layout.activity_purchase_address_manager, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPurchaseAddressManagerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Variant with no parent: inflates detached and then binds through bind, which checks the
        // root tag.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPurchaseAddressManagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false leaves the inflated view unattached for the caller
        // to add.
        return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.activity_purchase_address_manager, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPurchaseAddressManagerBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an already inflated view; the view must be the root of this exact layout.
     */
    @NonNull
    public static ActivityPurchaseAddressManagerBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including a missing one, throws instead of binding views found at
        // unexpected indices.
        if (!"layout/activity_purchase_address_manager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPurchaseAddressManagerBinding(bindingComponent, view);
    }
}
