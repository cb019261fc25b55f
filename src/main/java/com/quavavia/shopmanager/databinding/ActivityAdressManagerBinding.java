/*
 * Binds the address-manager layout to a Shop bean and an AdressManagerActivity.Handler. The
 * constructor looks up eleven views once. setShop and setHandler store their variable and set a
 * dirty bit in mDirtyFlags, and executeBindings later reads and clears those bits so it pushes
 * only the affected values into the views. Changes to Shop fields arrive through onFieldChange,
 * which ORs in the matching bit so another pass is scheduled. Edits in the three ZmEditText fields
 * flow the other way: text watchers installed on the first pass call inverse listeners that write
 * the text back into the current Shop.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.InverseBindingListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.quavavia.shopmanager.R;

/**
 * mDirtyFlags bits: 0x1 shop replaced, 0x2 handler replaced, 0x4 address, 0x8 boss_name, 0x10
 * shop_phone, 0x20 full rebind. The bits 0x40 and 0x80 are set only on a local copy inside
 * executeBindings, to record whether province was non-empty or empty.
 */
public class ActivityAdressManagerBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps tv_address to binding slot 10 so mapBindings finds it by id. It is the one view
        // with no binding expression, which is why the constructor leaves its tag untouched.
        sViewsWithIds.put(R.id.tv_address, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.Button mboundView9;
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
    private com.quavavia.shopmanager.bean.Shop mShop;
    @Nullable
    private com.quavavia.shopmanager.activity.shop.AdressManagerActivity.Handler mHandler;
    // listeners
    private OnClickListenerImpl mHandlerSelectAdressAndroidViewViewOnClickListener;
    /**
     * Each listener object is created on the first pass that has a handler and then reused;
     * setValue swaps in the current handler.
     */
    private OnClickListenerImpl1 mHandlerSaveAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityAdressManagerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 passed to super is the number of observable locals. Only the Shop, under local
        // field id 0, is watched.
        super(bindingComponent, root, 1);
        // Returns an 11-slot array: slots 0–9 are views located through the layout's tags, and
        // slot 10 comes from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each bound view's tag is cleared after lookup. tvAddress keeps its tag because it was
        // found by id rather than by tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        this.tvAddress = (android.widget.TextView) bindings[10];
        this.tvAddressValue = (com.common.lib.widget.ZmEditText) bindings[4];
        this.tvAddressValue.setTag(null);
        this.tvArea = (android.widget.TextView) bindings[2];
        this.tvArea.setTag(null);
        this.tvAreaValue = (android.widget.TextView) bindings[3];
        this.tvAreaValue.setTag(null);
        this.tvLeadPerson = (android.widget.TextView) bindings[5];
        this.tvLeadPerson.setTag(null);
        this.tvLeadPersonValue = (com.common.lib.widget.ZmEditText) bindings[6];
        this.tvLeadPersonValue.setTag(null);
        this.tvLinkman = (android.widget.TextView) bindings[7];
        this.tvLinkman.setTag(null);
        this.tvLinkmanValue = (com.common.lib.widget.ZmEditText) bindings[8];
        this.tvLinkmanValue.setTag(null);
        // Stores this binding on the root view so a later lookup of the root returns the same
        // object.
        setRootTag(root);
        // Schedules the first full pass, which fills every view and installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 alone selects every branch in executeBindings,
                // because every mask tested there includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setter or field change until the next executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 39 routes to setShop and id 18 to setHandler. Any other id returns false, telling the
        // caller this binding has no such variable.
        if (39 == variableId) {
            setShop((com.quavavia.shopmanager.bean.Shop) variable);
        }
        else if (18 == variableId) {
            setHandler((com.quavavia.shopmanager.activity.shop.AdressManagerActivity.Handler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShop(@Nullable com.quavavia.shopmanager.bean.Shop Shop) {
        // Moves the observer for local id 0 from the previous Shop to this one. Field changes on a
        // replaced shop then no longer reach onChangeShop.
        updateRegistration(0, Shop);
        this.mShop = Shop;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Nullable
    public com.quavavia.shopmanager.bean.Shop getShop() {
        return mShop;
    }
    /**
     * The handler is not observed, so only a call to this setter refreshes the click listeners.
     */
    public void setHandler(@Nullable com.quavavia.shopmanager.activity.shop.AdressManagerActivity.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Nullable
    public com.quavavia.shopmanager.activity.shop.AdressManagerActivity.Handler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 (the Shop) is the only registration. Any other id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeShop((com.quavavia.shopmanager.bean.Shop) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true when the field id maps to a bit, which makes the framework request a rebind.
     * Other ids, including province, city and area, return false. The area text then stays as it
     * was until the shop is set again or all is invalidated.
     */
    private boolean onChangeShop(com.quavavia.shopmanager.bean.Shop Shop, int fieldId) {
        // whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // shop.address
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // shop.boss_name
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // shop.shop_phone
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared together under the lock. A setter that runs during this
            // pass therefore sets fresh bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shopCity = null;
        java.lang.String shopShopPhone = null;
        java.lang.String shopAddress = null;
        java.lang.String shopProvince = null;
        java.lang.String stringUtilsAreaTvAreaTvAreaValueResourcesGetStringProviceCityAreaShopProvinceShopCityShopArea = null;
        java.lang.String shopBossName = null;
        boolean stringUtilsIsEmptyShopProvince = false;
        com.quavavia.shopmanager.bean.Shop shop = mShop;
        java.lang.String areaValueString = null;
        android.view.View.OnClickListener handlerSelectAdressAndroidViewViewOnClickListener = null;
        java.lang.String shopArea = null;
        android.view.View.OnClickListener handlerSaveAndroidViewViewOnClickListener = null;
        com.quavavia.shopmanager.activity.shop.AdressManagerActivity.Handler handler = mHandler;

        // 0x3d groups every Shop-related bit. When only the handler changed (0x2), all Shop reads
        // are skipped.
        if ((dirtyFlags & 0x3dL) != 0) {


            // 0x31 means the phone changed, the shop was replaced, or a full pass is running. For
            // dirty 0x10: 0x10 & 0x31 is nonzero, so only the phone is read.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (shop != null) {
                        // read shop.shop_phone
                        shopShopPhone = shop.getShop_phone();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    if (shop != null) {
                        // read shop.address
                        shopAddress = shop.getAddress();
                    }
            }
            // Province is re-read only when the shop itself was replaced or on a full pass (0x21),
            // never on a single-field change.
            if ((dirtyFlags & 0x21L) != 0) {

                    if (shop != null) {
                        // read shop.province
                        shopProvince = shop.province;
                    }
                    // read StringUtils.isEmpty(shop.province)
                    stringUtilsIsEmptyShopProvince = com.common.lib.utils.StringUtils.isEmpty(shopProvince);
                // The result is kept as a local bit so later steps can test it: 0x80 for an empty
                // province, 0x40 otherwise. Neither bit ever reaches mDirtyFlags.
                if((dirtyFlags & 0x21L) != 0) {
                    if(stringUtilsIsEmptyShopProvince) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (shop != null) {
                        // read shop.boss_name
                        shopBossName = shop.getBoss_name();
                    }
            }
            // Runs only when province is non-empty. For an empty province, city and area are not
            // read and no resource lookup happens.
            if ((dirtyFlags & 0x40L) != 0) {

                    if (shop != null) {
                        // read shop.city
                        shopCity = shop.city;
                        // read shop.area
                        shopArea = shop.area;
                    }


                    // read String.format(@string/provice_city_area, shop.province, shop.city, shop.area)
                    stringUtilsAreaTvAreaTvAreaValueResourcesGetStringProviceCityAreaShopProvinceShopCityShopArea = java.lang.String.format(tvAreaValue.getResources().getString(R.string.provice_city_area), shopProvince, shopCity, shopArea);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x22L) != 0) {

                // A null handler leaves both locals null, so the block at 274 removes any earlier
                // click listeners from the row and the button.
                if (handler != null) {
                    // read (handler)::selectAdress
                    handlerSelectAdressAndroidViewViewOnClickListener = (((mHandlerSelectAdressAndroidViewViewOnClickListener == null) ? (mHandlerSelectAdressAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerSelectAdressAndroidViewViewOnClickListener).setValue(handler));
                    // read (handler)::save
                    handlerSaveAndroidViewViewOnClickListener = (((mHandlerSaveAndroidViewViewOnClickListener == null) ? (mHandlerSaveAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerSaveAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        // Example: if StringUtils.isEmpty reports the province empty, the area value is "".
        // Otherwise it is the provice_city_area resource formatted with province, city and area,
        // in that order.
        if ((dirtyFlags & 0x21L) != 0) {

                    // read StringUtils.isEmpty(shop.province) ? "" : String.format(@string/provice_city_area, shop.province, shop.city, shop.area)
                    areaValueString = ((stringUtilsIsEmptyShopProvince) ? "" : stringUtilsAreaTvAreaTvAreaValueResourcesGetStringProviceCityAreaShopProvinceShopCityShopArea);
        }

        // mboundView1 (the area row) opens address selection, and mboundView9 (the button) saves.
        if ((dirtyFlags & 0x22L) != 0) {

            this.mboundView1.setOnClickListener(handlerSelectAdressAndroidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(handlerSaveAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddressValue, shopAddress);
        }
        // Runs only on a full pass. It sets the static labels from HTML resources and installs the
        // three text watchers once, each calling its inverse listener when the text changes.
        if ((dirtyFlags & 0x20L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvAddressValue, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addressTextChanged);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvArea, com.common.lib.utils.StringUtils.fromHtml(tvArea.getResources().getString(R.string.shop_area)));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeadPerson, com.common.lib.utils.StringUtils.fromHtml(tvLeadPerson.getResources().getString(R.string.lead_person)));
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvLeadPersonValue, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, leadPersonTextChanged);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLinkman, com.common.lib.utils.StringUtils.fromHtml(tvLinkman.getResources().getString(R.string.linkman)));
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvLinkmanValue, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, linkmanTextChanged);
        }
        // Example: a new Shop with province set gives dirty 0x1, so 0x21 matches and the formatted
        // area string is shown. A later change to the city alone sets no bit here.
        if ((dirtyFlags & 0x21L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAreaValue, areaValueString);
        }
        // Example: after setBoss_name notifies field 8, mDirtyFlags holds 0x8. Only the read
        // guarded by 0x29 and this setText run.
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeadPersonValue, shopBossName);
        }
        // Shop_phone is shown in the linkman value field, and its edits flow back through
        // linkmanTextChanged.
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLinkmanValue, shopShopPhone);
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener addressTextChanged = new InverseBindingListener() {
        // Reads the current address text and writes it into whichever Shop is bound at that
        // moment. If no Shop is bound, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of shop.address
            //         is shop.setAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvAddressValue);
            // localize variables for thread safety
            com.quavavia.shopmanager.bean.Shop shop = mShop;
            // shop != null
            boolean shopJavaLangObjectNull = false;

            // mShop is copied to a local first, so a concurrent setShop cannot swap it between
            // this check and the write.
            shopJavaLangObjectNull = (shop) != (null);
            if (shopJavaLangObjectNull) {

                shop.setAddress(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern as addressTextChanged, but for the lead-person field, writing into boss_name.
     */
    private InverseBindingListener leadPersonTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of shop.boss_name
            //         is shop.setBoss_name((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvLeadPersonValue);
            // localize variables for thread safety
            com.quavavia.shopmanager.bean.Shop shop = mShop;
            // shop != null
            boolean shopJavaLangObjectNull = false;

            shopJavaLangObjectNull = (shop) != (null);
            if (shopJavaLangObjectNull) {

                shop.setBoss_name(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern again, for the linkman field, writing into shop_phone.
     */
    private InverseBindingListener linkmanTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of shop.shop_phone
            //         is shop.setShop_phone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvLinkmanValue);
            // localize variables for thread safety
            com.quavavia.shopmanager.bean.Shop shop = mShop;
            // shop != null
            boolean shopJavaLangObjectNull = false;

            shopJavaLangObjectNull = (shop) != (null);
            if (shopJavaLangObjectNull) {

                shop.setShop_phone(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Uses the default binding component. When attachToRoot is true, the inflated view is added to
     * root.
     */
    @NonNull
    public static ActivityAdressManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAdressManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_adress_manager and returns this binding type for it.
        return android.databinding.DataBindingUtil.<ActivityAdressManagerBinding>inflate(inflater, R.layout.activity_adress_manager, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAdressManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, then goes through bind and its tag check.
     */
    @NonNull
    public static ActivityAdressManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_adress_manager, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAdressManagerBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAdressManagerBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry this layout's root tag. A view inflated from any other layout fails
        // here with a RuntimeException that names its tag.
        if (!"layout/activity_adress_manager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAdressManagerBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        /**
         * The handler to call on click, replaced on each pass through setValue.
         */
        private com.quavavia.shopmanager.activity.shop.AdressManagerActivity.Handler value;
        public OnClickListenerImpl1 setValue(com.quavavia.shopmanager.activity.shop.AdressManagerActivity.Handler value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener and clear the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this object is installed, because executeBindings calls
            // setValue only with a non-null handler.
            this.value.save(arg0);
        }
    }
    /**
     * Same as OnClickListenerImpl1, but forwards clicks to selectAdress. It is installed on
     * mboundView1.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.quavavia.shopmanager.activity.shop.AdressManagerActivity.Handler value;
        public OnClickListenerImpl setValue(com.quavavia.shopmanager.activity.shop.AdressManagerActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectAdress(arg0);
        }
    }
}
