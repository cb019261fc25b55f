/*
 * Binds the purchase-confirmation layout to three variables: a click handler, a supplier and an
 * address. Each setter stores its variable, sets a bit in mDirtyFlags and requests a rebind. The
 * supplier and address are observed in slots 0 and 1, so their field changes arrive through
 * onFieldChange and set finer-grained bits. executeBindings takes and clears those bits under the
 * lock, rewrites only the views whose masks match, and then executes the included divider binding.
 * Instances come from the static inflate or bind methods, which end in the constructor that maps
 * the views and marks everything dirty.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.lib.widget.RoundRectImageView;
import com.common.lib.widget.ZmEditText;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.purchase.PurchaseConfirmActivity;
import com.quavavia.shopmanager.bean.OSupplier;
import com.quavavia.shopmanager.bean.SAddress;
import com.quavavia.shopmanager.utils.BindingAdapterUtils;
import com.quavavia.shopmanager.widget.CustomButton;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

public class ActivityPurchaseConfirmBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout has 28 bound or id-mapped views. Slot 1, the LinearLayout held in
        // mboundView1, contains an include of view_main_divider whose binding is placed at index
        // 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(1,
                new String[]{"view_main_divider"},
                new int[]{11},
                new int[]{R.layout.view_main_divider});
        // Views that carry only an android:id and no binding expression are found by id and stored
        // at indexes 12 to 27 of the bindings array. Indexes 0 to 11 come from tagged views and
        // the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_line, 12);
        sViewsWithIds.put(R.id.content_layout, 13);
        sViewsWithIds.put(R.id.app_bar, 14);
        sViewsWithIds.put(R.id.collapsing_toolbar, 15);
        sViewsWithIds.put(R.id.location, 16);
        sViewsWithIds.put(R.id.waring_tips, 17);
        sViewsWithIds.put(R.id.next, 18);
        sViewsWithIds.put(R.id.divider, 19);
        sViewsWithIds.put(R.id.address_lable, 20);
        sViewsWithIds.put(R.id.remark_et, 21);
        sViewsWithIds.put(R.id.goods_list, 22);
        sViewsWithIds.put(R.id.cart_layout, 23);
        sViewsWithIds.put(R.id.data_view, 24);
        sViewsWithIds.put(R.id.remark, 25);
        sViewsWithIds.put(R.id.money, 26);
        sViewsWithIds.put(R.id.num, 27);
    }

    // views
    @NonNull
    public final TextView address;
    @NonNull
    public final TextView addressLable;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CustomButton buy;
    @NonNull
    public final RelativeLayout cartLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final CoordinatorLayout contentLayout;
    @NonNull
    public final LinearLayout dataView;
    @NonNull
    public final ImageView divider;
    @NonNull
    public final ZMRecyclerView goodsList;
    @NonNull
    public final ImageView location;
    @NonNull
    public final RoundRectImageView logo;
    @NonNull
    public final TextView money;
    @NonNull
    public final ImageView next;
    @NonNull
    public final TextView num;
    @NonNull
    public final TextView phoneNum;
    @NonNull
    public final TextView remark;
    @NonNull
    public final ZmEditText remarkEt;
    @NonNull
    public final TextView startDate;
    @NonNull
    public final View topLine;
    @NonNull
    public final TextView user;
    @NonNull
    public final TextView waringTips;
    // variables
    @Nullable
    private PurchaseConfirmActivity.Handler mHandler;
    @Nullable
    private OSupplier mSupplier;
    @Nullable
    private SAddress mAddress;
    // listeners
    private OnClickListenerImpl mHandlerAddressAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerChoiceStartDateAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlerDoBuyAndroidViewViewOnClickListener;
    /**
     * Bit set of pending work: 0x1 supplier replaced, 0x2 address replaced, 0x4 handler replaced,
     * 0x8 supplier field 47, 0x10, 0x20 and 0x40 address fields 13, 14 and 2, and 0x80 everything.
     * Starting at -1 sets every bit, so no view is skipped before the first pass.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @Nullable
    private final ViewMainDividerBinding mboundView11;
    @NonNull
    private final RelativeLayout mboundView2;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView9;

    public ActivityPurchaseConfirmBinding(@NonNull DataBindingComponent bindingComponent,
                                          @NonNull View root) {
        // The 2 is the number of observable slots: setSupplier uses slot 0 and setAddress uses
        // slot 1 through updateRegistration.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[5];
        // Views with binding expressions carry a generated tag that mapBindings uses to find them.
        // The tag is cleared to null once the view is captured.
        this.address.setTag(null);
        this.addressLable = (TextView) bindings[20];
        this.appBar = (AppBarLayout) bindings[14];
        this.buy = (CustomButton) bindings[10];
        this.buy.setTag(null);
        this.cartLayout = (RelativeLayout) bindings[23];
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[15];
        this.contentLayout = (CoordinatorLayout) bindings[13];
        this.dataView = (LinearLayout) bindings[24];
        this.divider = (ImageView) bindings[19];
        this.goodsList = (ZMRecyclerView) bindings[22];
        this.location = (ImageView) bindings[16];
        this.logo = (RoundRectImageView) bindings[8];
        this.logo.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (ViewMainDividerBinding) bindings[11];
        // Registering the include lets this binding drive its invalidation and execution, as
        // invalidateAll, hasPendingBindings and executeBindings do below.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.money = (TextView) bindings[26];
        this.next = (ImageView) bindings[18];
        this.num = (TextView) bindings[27];
        this.phoneNum = (TextView) bindings[4];
        this.phoneNum.setTag(null);
        this.remark = (TextView) bindings[25];
        this.remarkEt = (ZmEditText) bindings[21];
        this.startDate = (TextView) bindings[6];
        this.startDate.setTag(null);
        this.topLine = (View) bindings[12];
        this.user = (TextView) bindings[3];
        this.user.setTag(null);
        this.waringTips = (TextView) bindings[17];
        setRootTag(root);
        // Marks all bits dirty and schedules the first bind, so every view gets a first value,
        // which is null text while no variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because 0x80 is part of every mask tested in
            // executeBindings and on its own forces every view to be rewritten.
            mDirtyFlags = 0x80L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included divider binding can have work pending even when this binding's own flags
        // are clear.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 18, 45 and 2 select the handler, supplier and address setters. Any other id returns
        // false, so the caller can tell the variable does not belong to this layout.
        if (18 == variableId) {
            setHandler((PurchaseConfirmActivity.Handler) variable);
        } else if (45 == variableId) {
            setSupplier((OSupplier) variable);
        } else if (2 == variableId) {
            setAddress((SAddress) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The handler is not observed, so no registration is made. Flag 0x4 makes the next pass
     * repoint and reattach all three click listeners.
     */
    public void setHandler(@Nullable PurchaseConfirmActivity.Handler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Nullable
    public PurchaseConfirmActivity.Handler getHandler() {
        return mHandler;
    }

    public void setSupplier(@Nullable OSupplier Supplier) {
        // Moves observation in slot 0 to the new supplier object. A null supplier leaves the logo
        // and name fed with null on the next pass.
        updateRegistration(0, Supplier);
        this.mSupplier = Supplier;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Nullable
    public OSupplier getSupplier() {
        return mSupplier;
    }

    public void setAddress(@Nullable SAddress Address) {
        // Moves observation in slot 1 to the new address object. A null address makes all three
        // contact texts null on the next pass.
        updateRegistration(1, Address);
        this.mAddress = Address;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public SAddress getAddress() {
        return mAddress;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, 0 for the supplier and 1 for the
        // address. Returning true tells the framework that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeSupplier((OSupplier) object, fieldId);
            case 1:
                return onChangeAddress((SAddress) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSupplier(OSupplier Supplier, int fieldId) {
        // Field id 0 means the whole object changed and is handled like a replacement (0x1). Field
        // 47 sets 0x8, which only the supplier-name mask 0x89 contains, so the logo is not reread
        // for it.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 47) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddress(SAddress Address, int fieldId) {
        // Each address field maps to its own bit, so only its view is rewritten. Field 13 sets
        // 0x10 (contact name, mask 0x92), 14 sets 0x20 (phone, mask 0xa2) and 2 sets 0x40 (address
        // text, mask 0xc2). Field 0 marks the whole object through 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 14) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 2) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing the flags under the lock means a setter or field change
        // arriving during this pass sets fresh bits and schedules another pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contactPhoneJavaLangObjectNullAddressContactPhone = null;
        java.lang.String supplierLogoId = null;
        android.view.View.OnClickListener handlerAddressAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerChoiceStartDateAndroidViewViewOnClickListener = null;
        com.quavavia.shopmanager.bean.OSupplier supplier = mSupplier;
        android.view.View.OnClickListener handlerDoBuyAndroidViewViewOnClickListener = null;
        com.quavavia.shopmanager.activity.purchase.PurchaseConfirmActivity.Handler handler = mHandler;
        java.lang.String contactNameJavaLangObjectNullAddressContactName = null;
        com.quavavia.shopmanager.bean.SAddress address = mAddress;
        java.lang.String supplierSupplierName = null;
        java.lang.String addressAddress = null;

        // 0x84 means the handler was replaced or everything was invalidated. With a null handler
        // these locals stay null, so the listener block below clears the click listeners on all
        // four views.
        if ((dirtyFlags & 0x84L) != 0 && handler != null) {
            // reuse the cached listeners, bound to the current handler
            handlerAddressAndroidViewViewOnClickListener = (((mHandlerAddressAndroidViewViewOnClickListener == null) ? (mHandlerAddressAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerAddressAndroidViewViewOnClickListener).setValue(handler));
            handlerChoiceStartDateAndroidViewViewOnClickListener = (((mHandlerChoiceStartDateAndroidViewViewOnClickListener == null) ? (mHandlerChoiceStartDateAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerChoiceStartDateAndroidViewViewOnClickListener).setValue(handler));
            handlerDoBuyAndroidViewViewOnClickListener = (((mHandlerDoBuyAndroidViewViewOnClickListener == null) ? (mHandlerDoBuyAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlerDoBuyAndroidViewViewOnClickListener).setValue(handler));
        }
        // Supplier values are read once here and written further down. Example: a change to
        // supplier field 47 leaves dirtyFlags at 0x8. Since 0x8 & 0x89 is nonzero the name is
        // reread, but 0x8 & 0x81 is zero, so logo_url is not.
        if ((dirtyFlags & 0x89L) != 0) {
            if ((dirtyFlags & 0x81L) != 0) {
                // read supplier.logo_url
                supplierLogoId = ((supplier != null) ? (supplier.logo_url) : null);
            }
            // read supplier == null ? null : supplier.supplier_name
            supplierSupplierName = ((supplier == null) ? (null) : (supplier.getSupplier_name()));
        }
        // 0xf2 combines 0x80, 0x2 and the three per-field bits, so address values are read only
        // when something that can change them is dirty. Each inner mask then narrows the read to a
        // single getter.
        if ((dirtyFlags & 0xf2L) != 0) {
            if ((dirtyFlags & 0xa2L) != 0) {
                // read address == null ? null : address.contactPhone
                contactPhoneJavaLangObjectNullAddressContactPhone = ((address == null) ? (null) : (address.getContact_phone()));
            }
            if ((dirtyFlags & 0x92L) != 0) {
                // read address == null ? null : address.contactName
                contactNameJavaLangObjectNullAddressContactName = ((address == null) ? (null) : (address.getContact_name()));
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                // read address == null ? null : address.address
                addressAddress = ((address == null) ? (null) : (address.getAddress()));
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.address, addressAddress);
        }
        // The start-date listener is attached to both startDate and mboundView7, so clicking
        // either view calls choiceStartDate.
        if ((dirtyFlags & 0x84L) != 0) {
            this.buy.setOnClickListener(handlerDoBuyAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(handlerAddressAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(handlerChoiceStartDateAndroidViewViewOnClickListener);
            this.startDate.setOnClickListener(handlerChoiceStartDateAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // The logo is loaded through BindingAdapterUtils.loadShopImage with the supplier's
            // logo_url, which is null when there is no supplier.
            BindingAdapterUtils.loadShopImage(this.logo, supplierLogoId);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, supplierSupplierName);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            TextViewBindingAdapter.setText(this.phoneNum, contactPhoneJavaLangObjectNullAddressContactPhone);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            TextViewBindingAdapter.setText(this.user, contactNameJavaLangObjectNullAddressContactName);
        }
        // The included divider binding is executed last, after this layout's own views.
        executeBindingsOn(mboundView11);
    }

    @NonNull
    public static ActivityPurchaseConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. The overload below inflates through
        // DataBindingUtil, which creates this binding for the activity_purchase_confirm layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPurchaseConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPurchaseConfirmBinding) DataBindingUtil.<ActivityPurchaseConfirmBinding>inflate(inflater, R.layout.activity_purchase_confirm, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPurchaseConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the resulting root view directly.
        return bind(inflater.inflate(R.layout.activity_purchase_confirm, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPurchaseConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPurchaseConfirmBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_purchase_confirm carries this tag. Any other view throws
        // instead of being bound with mismatched view indexes.
        if (!"layout/activity_purchase_confirm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPurchaseConfirmBinding(bindingComponent, view);
    }

    @NonNull
    public static ActivityPurchaseConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Forwards clicks on the address row, mboundView2, to the handler's address method.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private PurchaseConfirmActivity.Handler value;

        /**
         * A null handler yields a null return, so no listener is handed out that would call into a
         * null handler.
         */
        public OnClickListenerImpl setValue(PurchaseConfirmActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.address(arg0);
        }
    }
    /**
     * Forwards clicks on startDate and mboundView7 to the handler's choiceStartDate method.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private PurchaseConfirmActivity.Handler value;

        public OnClickListenerImpl1 setValue(PurchaseConfirmActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.choiceStartDate(arg0);
        }
    }
    /**
     * Forwards clicks on the buy button to the handler's doBuy method.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private PurchaseConfirmActivity.Handler value;

        public OnClickListenerImpl2 setValue(PurchaseConfirmActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.doBuy(arg0);
        }
    }
}
