/*
 * Binds two Shop objects and a click handler to the views of the shop online-info layout. Each
 * setter stores its value, sets one bit in a dirty-flag mask and requests a rebind.
 * executeBindings later reads and clears that mask under a lock, then refreshes only the view
 * groups whose bits are set. The two Shop values are registered as observables, so a whole-object
 * change notification from either one marks its bit again through onFieldChange. The static
 * inflate and bind methods build an instance from the layout.
 */
package com.quavavia.shopmanager.databinding;

import android.view.View;

import com.quavavia.shopmanager.R;

public class ActivityShopOnlineInfoFragmentBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because the layout passes no included layouts to mapBindings.
     */
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to their slots 14, 15 and 16 in the
     * bindings array, so mapBindings can find them by id.
     */
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shop_exist, 14);
        sViewsWithIds.put(R.id.business_layout, 15);
        sViewsWithIds.put(R.id.shop_not_exist, 16);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView barcodePic;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout businessLayout;
    @android.support.annotation.NonNull
    public final android.widget.Button enableBtn;
    /**
     * A single listener instance is created lazily in executeBindings and reused on every rebind
     * that touches the handler bit.
     */
    private OnClickListenerImpl mHandlerEnableOnlineShopOnClickListener;
    /**
     * The mboundView fields are private because only executeBindings writes to them; slot 0 is the
     * root layout.
     */
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView11;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView2;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView3;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView4;
    @android.support.annotation.NonNull
    public final com.kyleduo.switchbutton.SwitchButton onlineStatus;
    @android.support.annotation.NonNull
    public final com.common.lib.widget.KeyValueView phone;
    @android.support.annotation.NonNull
    public final com.common.lib.widget.KeyValueView sendArea;
    @android.support.annotation.NonNull
    public final com.common.lib.widget.KeyValueView sendDistance;
    @android.support.annotation.NonNull
    public final com.common.lib.widget.KeyValueView sendPrice;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout shopExist;
    @android.support.annotation.NonNull
    public final com.common.lib.widget.CircleImageView shopLogo;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout shopNotExist;
    @android.support.annotation.NonNull
    public final com.common.lib.widget.KeyValueView time;
    // variables
    @android.support.annotation.Nullable
    private com.quavavia.shopmanager.fragment.ShopOnlineInfoFragment.Handler mHandler;
    /**
     * The business shop: it supplies the name, the type and the authorization start and end dates.
     */
    @android.support.annotation.Nullable
    private com.quavavia.shopmanager.bean.Shop mBshop;
    /**
     * The online shop: it supplies the phone, the delivery range, the logo, the QR code, the
     * notice, the online state, the time, the distance and the price.
     */
    @android.support.annotation.Nullable
    private com.quavavia.shopmanager.bean.Shop mShop;
    // dirty flag bits: 0x1 shop, 0x2 bshop, 0x4 handler, 0x8 invalidate all
    private long mDirtyFlags = -1L;

    public ActivityShopOnlineInfoFragmentBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 2 is the number of observable slots: Shop registers at slot 0 and Bshop at slot 1.
        super(bindingComponent, root, 2);
        // Collects 17 views into slots 0 to 16, found either by layout tag or through
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.barcodePic = (android.widget.ImageView) bindings[5];
        // Each view located by its layout tag has that tag cleared once it is captured; the three
        // id-mapped views at slots 14 to 16 are left as they are.
        this.barcodePic.setTag(null);
        this.businessLayout = (android.widget.RelativeLayout) bindings[15];
        this.enableBtn = (android.widget.Button) bindings[13];
        this.enableBtn.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.onlineStatus = (com.kyleduo.switchbutton.SwitchButton) bindings[12];
        this.onlineStatus.setTag(null);
        this.phone = (com.common.lib.widget.KeyValueView) bindings[6];
        this.phone.setTag(null);
        this.sendArea = (com.common.lib.widget.KeyValueView) bindings[10];
        this.sendArea.setTag(null);
        this.sendDistance = (com.common.lib.widget.KeyValueView) bindings[9];
        this.sendDistance.setTag(null);
        this.sendPrice = (com.common.lib.widget.KeyValueView) bindings[8];
        this.sendPrice.setTag(null);
        this.shopExist = (android.widget.LinearLayout) bindings[14];
        this.shopLogo = (com.common.lib.widget.CircleImageView) bindings[1];
        this.shopLogo.setTag(null);
        this.shopNotExist = (android.widget.RelativeLayout) bindings[16];
        this.time = (com.common.lib.widget.KeyValueView) bindings[7];
        this.time.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Forces the first binding pass to refresh every view group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because bit 0x8 alone matches all three
                // masks 0x9, 0xa and 0xc used in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit set by a setter, by a change notification or by the initial -1
            // value is still waiting for executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Returns false for an unknown id so the caller can tell the variable does not belong to
        // this layout; ids 39, 9 and 18 are the same ones each setter passes to
        // notifyPropertyChanged.
        boolean variableSet = true;
        if (39 == variableId) {
            setShop((com.quavavia.shopmanager.bean.Shop) variable);
        }
        else if (9 == variableId) {
            setBshop((com.quavavia.shopmanager.bean.Shop) variable);
        }
        else if (18 == variableId) {
            setHandler((com.quavavia.shopmanager.fragment.ShopOnlineInfoFragment.Handler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShop(@android.support.annotation.Nullable com.quavavia.shopmanager.bean.Shop Shop) {
        // Registering at slot 0 is what routes change events from this Shop back to onChangeShop
        // through onFieldChange.
        updateRegistration(0, Shop);
        this.mShop = Shop;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        // Only schedules the rebind; the views change when executeBindings runs.
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.quavavia.shopmanager.bean.Shop getShop() {
        return mShop;
    }
    public void setBshop(@android.support.annotation.Nullable com.quavavia.shopmanager.bean.Shop Bshop) {
        // Slot 1 ties this object's change events to onChangeBshop.
        updateRegistration(1, Bshop);
        this.mBshop = Bshop;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.quavavia.shopmanager.bean.Shop getBshop() {
        return mBshop;
    }
    public void setHandler(@android.support.annotation.Nullable com.quavavia.shopmanager.fragment.ShopOnlineInfoFragment.Handler Handler) {
        // The handler is not registered as an observable, because it is only read once to build a
        // listener; its bit 0x4 refreshes nothing but the button listener.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.quavavia.shopmanager.fragment.ShopOnlineInfoFragment.Handler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; any other slot returns false and
        // triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeShop((com.quavavia.shopmanager.bean.Shop) object, fieldId);
            case 1 :
                return onChangeBshop((com.quavavia.shopmanager.bean.Shop) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShop(com.quavavia.shopmanager.bean.Shop Shop, int fieldId) {
        // Only field id 0 sets the Shop bit. Any other property id returns false, so a change to a
        // single property on Shop shows up only after a field-0 notification or a new setShop
        // call.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBshop(com.quavavia.shopmanager.bean.Shop Bshop, int fieldId) {
        // Same rule as onChangeShop, except that a field-0 notification sets the Bshop bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a setter that runs during binding sets fresh bits
            // and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shopOnlineTime = null;
        java.lang.String shopSendPriceText = null;
        java.lang.String shopName = null;
        com.quavavia.shopmanager.bean.Shop shop = mShop;
        boolean shopOnline = false;
        java.lang.String shopSendDistance = null;
        int date1 = 0;
        com.quavavia.shopmanager.bean.Shop Bshop = mBshop;
        java.lang.String shopPhone = null;
        com.quavavia.shopmanager.fragment.ShopOnlineInfoFragment.Handler handler = mHandler;
        java.lang.String authDateText = null;
        java.lang.String shopLogo = null;
        java.lang.String shopDeliveryRange = null;
        java.lang.String shopType = null;
        java.lang.String shopQrcode = null;
        android.view.View.OnClickListener handlerEnableOnlineShopOnClickListener = null;
        java.lang.String shopNotice = null;

        // Example: after setShop alone the flags are 0x1, and 0x1 & 0x9 = 1, so the online views
        // refresh; 0x1 & 0xa and 0x1 & 0xc are both 0, so the name, type, dates and listener stay
        // as they were.
        if ((dirtyFlags & 0x9L) != 0) {
            shopOnlineTime = com.quavavia.shopmanager.bean.Shop.getOnlineTime(shop);
            java.lang.String shopSendPrice = com.quavavia.shopmanager.bean.Shop.getSendPrice(shop);
            shopOnline = com.quavavia.shopmanager.bean.Shop.isOnline(shop);
            shopSendDistance = com.quavavia.shopmanager.bean.Shop.getSendDistance(shop);

            // With a null shop these locals stay null, which clears the matching views; the static
            // Shop helpers above are called with shop even when it is null.
            if (shop != null) {
                shopDeliveryRange = shop.online_delivery_range;
                shopPhone = shop.online_phone;
                shopLogo = shop.shop_logo;
                shopQrcode = shop.online_qrcode;
                shopNotice = shop.online_notice;
            }
            // The sale_price format string comes from the sendPrice view's resources and takes the
            // helper's price string as its one argument.
            shopSendPriceText = java.lang.String.format(sendPrice.getResources().getString(R.string.sale_price), shopSendPrice);
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // With a null Bshop, shopName stays null and the start date stays 0.
                if (Bshop != null) {
                    // read Bshop.shop_name
                    shopName = Bshop.shop_name;
                    // read Bshop.empowe_start_date
                    date1 = Bshop.empowe_start_date;
                }
            // read com.quavavia.shopmanager.bean.Shop.getShopType(bshop)
            shopType = com.quavavia.shopmanager.bean.Shop.getShopType(Bshop);
            // read com.common.lib.utils.DateTools.getDateStr(date1)
            java.lang.String dateStr = com.common.lib.utils.DateTools.getDateStr(date1);

            java.lang.String.format(mboundView4.getResources().getString(R.string.auth_date_value), dateStr, dateStr);
            // The auth_date_value format gets the start date and then the end date; the end date
            // falls back to 0 when Bshop is null, like the start date.
            authDateText = java.lang.String.format(mboundView4.getResources().getString(R.string.auth_date_value), dateStr, com.common.lib.utils.DateTools.getDateStr(Bshop == null ? 0 : Bshop.empowe_end_date));
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // A null handler leaves the listener null, so enableBtn ends up with no click
                // listener.
                if (handler != null) {
                    // read handler::enableOnlineShop
                    handlerEnableOnlineShopOnClickListener = (((mHandlerEnableOnlineShopOnClickListener == null) ? (mHandlerEnableOnlineShopOnClickListener = new OnClickListenerImpl()) : mHandlerEnableOnlineShopOnClickListener).setValue(handler));
            }
        }
        // Writes to the views happen only after every value is computed, grouped by the same three
        // masks.
        if ((dirtyFlags & 0x9L) != 0) {
            com.quavavia.shopmanager.utils.BindingAdapterUtils.loadImage(this.barcodePic, shopQrcode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, shopNotice);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.onlineStatus, shopOnline);
            this.phone.setValue(shopPhone);
            this.sendArea.setValue(shopDeliveryRange);
            this.sendDistance.setValue(shopSendDistance);
            this.sendPrice.setValue(shopSendPriceText);
            com.quavavia.shopmanager.utils.BindingAdapterUtils.loadImage(this.shopLogo, shopLogo);
            this.time.setValue(shopOnlineTime);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Runs for handler changes and full invalidations, including when the listener is
            // null.
            this.enableBtn.setOnClickListener(handlerEnableOnlineShopOnClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // mboundView2, mboundView3 and mboundView4 show the business shop's name, type and
            // authorization period.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, shopName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, shopType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, authDateText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler that clicks are forwarded to; it is replaced on each rebind that sets bit
         * 0x4.
         */
        private com.quavavia.shopmanager.fragment.ShopOnlineInfoFragment.Handler value;
        public OnClickListenerImpl setValue(com.quavavia.shopmanager.fragment.ShopOnlineInfoFragment.Handler value) {
            this.value = value;
            // Returning null for a null handler lets the caller set no listener instead of one
            // that would call a null handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to enableOnlineShop; the instance is attached only while
            // value is non-null.
            this.value.enableOnlineShop(arg0); 
        }
    }
    @android.support.annotation.NonNull
    public static ActivityShopOnlineInfoFragmentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityShopOnlineInfoFragmentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout and creates the binding, attaching
        // the view to root only if attachToRoot is true.
        return android.databinding.DataBindingUtil.<ActivityShopOnlineInfoFragmentBinding>inflate(inflater, com.quavavia.shopmanager.R.layout.activity_shop_online_info_fragment, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityShopOnlineInfoFragmentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        // Without a parent, the layout is inflated standalone using the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityShopOnlineInfoFragmentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates and binds the root through
        // bind.
        return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.activity_shop_online_info_fragment, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityShopOnlineInfoFragmentBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityShopOnlineInfoFragmentBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag does not name this layout, for example a view inflated
        // from another layout, and throws with the tag that was found.
        if (!"layout/activity_shop_online_info_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the views and invalidates everything, so the first pass refreshes
        // every view.
        return new ActivityShopOnlineInfoFragmentBinding(bindingComponent, view);
    }
}
