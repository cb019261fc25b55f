/*
 * Binds the supplier goods screen's views to an OSupplier and a SupplierGoodsActivity.Handler. The
 * constructor resolves all 39 views of the layout once. Each setter records what changed as bits
 * in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose masks match. Property changes on the supplier arrive through
 * onFieldChange, which sets finer bits so the shop name and the address can refresh on their own.
 * Clicks reach the handler through five reusable listener classes, each forwarding to one handler
 * method.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.lib.widget.CircleImageView;
import com.common.lib.widget.KeyValueView;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.purchase.SupplierGoodsActivity;
import com.quavavia.shopmanager.bean.OSupplier;
import com.quavavia.shopmanager.utils.BindingAdapterUtils;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.widget.CartView;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

public class ActivitySupplierGoodsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expression, mapped to slots 15 to 38 of the bindings
     * array; slots 0 to 14 hold the views with expressions, which mapBindings finds by their
     * binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rlv_header, 15);
        sViewsWithIds.put(R.id.titlebar_left_tv, 16);
        sViewsWithIds.put(R.id.titlebar_center_tv, 17);
        sViewsWithIds.put(R.id.titlebar_right_tv1, 18);
        sViewsWithIds.put(R.id.titlebar_right_iv, 19);
        sViewsWithIds.put(R.id.titlebar_right_iv2, 20);
        sViewsWithIds.put(R.id.titlebar_right_tv, 21);
        sViewsWithIds.put(R.id.header_layout, 22);
        sViewsWithIds.put(R.id.type_list, 23);
        sViewsWithIds.put(R.id.goods_num, 24);
        sViewsWithIds.put(R.id.list, 25);
        sViewsWithIds.put(R.id.cart_layout, 26);
        sViewsWithIds.put(R.id.detail_layout, 27);
        sViewsWithIds.put(R.id.info_lable, 28);
        sViewsWithIds.put(R.id.unicode, 29);
        sViewsWithIds.put(R.id.supplier_name, 30);
        sViewsWithIds.put(R.id.area, 31);
        sViewsWithIds.put(R.id.shop_address_layout, 32);
        sViewsWithIds.put(R.id.manager, 33);
        sViewsWithIds.put(R.id.contact_way, 34);
        sViewsWithIds.put(R.id.phone_lable, 35);
        sViewsWithIds.put(R.id.phone_num_list, 36);
        sViewsWithIds.put(R.id.send_rang_layout, 37);
        sViewsWithIds.put(R.id.shop_act_layout, 38);
    }

    @NonNull
    public final KeyValueView area;
    @NonNull
    public final ImageView call;
    @NonNull
    public final CartView cartLayout;
    @NonNull
    public final TextView close;
    @NonNull
    public final LinearLayout contactWay;
    @NonNull
    public final TextView detail;
    @NonNull
    public final RelativeLayout detailLayout;
    @NonNull
    public final TextView goodsNum;
    @NonNull
    private final TextView goodsTypeText;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    private final TextView managementScopeText;
    @NonNull
    private final RelativeLayout searchLayout;
    @NonNull
    public final TextView infoLable;
    @NonNull
    public final TextView phoneLable;
    @NonNull
    public final ZMRecyclerView phoneNumList;
    @NonNull
    public final CircleImageView logo;
    @NonNull
    public final TextView prompt;
    @NonNull
    public final TextView sendPrice;
    @NonNull
    public final LinearLayout sendRangLayout;
    @NonNull
    public final LinearLayout shopAddressLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView noticeText;
    @NonNull
    public final RelativeLayout rlvHeader;
    @NonNull
    public final TextView shopName;
    @NonNull
    public final TextView shopNotice;
    @NonNull
    public final KeyValueView supplierName;
    /**
     * Listener instances are created lazily in executeBindings and kept across rebinds; each
     * rebind only points them at the current handler through setValue.
     */
    private OnClickListenerImpl2 mCallClickListener;
    private OnClickListenerImpl mExitClickListener;
    private OnClickListenerImpl4 mGoodsTypeClickListener;
    private OnClickListenerImpl1 mDetailClickListener;
    private OnClickListenerImpl3 mSearchClickListener;

    @Nullable
    private SupplierGoodsActivity.Handler mHandler;
    @NonNull
    public final TextView titlebarCenterTv;
    @Nullable
    private OSupplier mSupplier;
    @NonNull
    public final ImageView titlebarLeftIv;
    @NonNull
    public final TextView titlebarLeftTv;
    @NonNull
    public final ImageView titlebarRightIv;
    @NonNull
    public final ImageView titlebarRightIv2;
    @NonNull
    public final TextView titlebarRightTv;
    @NonNull
    public final TextView titlebarRightTv1;
    @NonNull
    public final KeyValueView manager;
    @NonNull
    private final TextView addressText;
    @NonNull
    public final ZMRecyclerView typeList;
    @NonNull
    public final KeyValueView unicode;
    @NonNull
    public final LinearLayout shopActLayout;
    @NonNull
    public final ZMRecyclerView list;
    /**
     * Bit set of pending work: 0x1 means the supplier was replaced or wholly changed, 0x2 the
     * handler was replaced, 0x4 and 0x8 come from supplier field changes 47 and 2, and 0x10 means
     * full invalidation. Starting at -1 makes hasPendingBindings true before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public ActivitySupplierGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observable local fields; here only the supplier is observed, at
        // local field 0.
        super(bindingComponent, root, 1);
        // Slots 0 to 14 are views carrying binding expressions, so their tags are cleared after
        // the cast once mapBindings has used them for lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds);
        this.area = (KeyValueView) bindings[31];
        this.call = (ImageView) bindings[11];
        this.call.setTag(null);
        this.cartLayout = (CartView) bindings[26];
        this.close = (TextView) bindings[14];
        this.close.setTag(null);
        this.contactWay = (LinearLayout) bindings[34];
        this.detail = (TextView) bindings[6];
        this.detail.setTag(null);
        this.detailLayout = (RelativeLayout) bindings[27];
        this.goodsNum = (TextView) bindings[24];
        this.goodsTypeText = (TextView) bindings[7];
        this.goodsTypeText.setTag(null);
        this.headerLayout = (RelativeLayout) bindings[22];
        this.infoLable = (TextView) bindings[28];
        this.list = (ZMRecyclerView) bindings[25];
        this.logo = (CircleImageView) bindings[2];
        this.logo.setTag(null);
        this.manager = (KeyValueView) bindings[33];
        this.managementScopeText = (TextView) bindings[12];
        this.managementScopeText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noticeText = (TextView) bindings[13];
        this.noticeText.setTag(null);
        this.addressText = (TextView) bindings[10];
        this.addressText.setTag(null);
        this.phoneLable = (TextView) bindings[35];
        this.phoneNumList = (ZMRecyclerView) bindings[36];
        this.prompt = (TextView) bindings[9];
        this.prompt.setTag(null);
        this.searchLayout = (RelativeLayout) bindings[8];
        this.searchLayout.setTag(null);
        this.rlvHeader = (RelativeLayout) bindings[15];
        this.sendPrice = (TextView) bindings[4];
        this.sendPrice.setTag(null);
        this.sendRangLayout = (LinearLayout) bindings[37];
        this.shopActLayout = (LinearLayout) bindings[38];
        this.shopAddressLayout = (LinearLayout) bindings[32];
        this.shopName = (TextView) bindings[3];
        this.shopName.setTag(null);
        this.shopNotice = (TextView) bindings[5];
        this.shopNotice.setTag(null);
        this.supplierName = (KeyValueView) bindings[30];
        this.titlebarCenterTv = (TextView) bindings[17];
        this.titlebarLeftIv = (ImageView) bindings[1];
        this.titlebarLeftIv.setTag(null);
        this.titlebarLeftTv = (TextView) bindings[16];
        this.titlebarRightIv = (ImageView) bindings[19];
        this.titlebarRightIv2 = (ImageView) bindings[20];
        this.titlebarRightTv = (TextView) bindings[21];
        this.titlebarRightTv1 = (TextView) bindings[18];
        this.typeList = (ZMRecyclerView) bindings[23];
        this.unicode = (KeyValueView) bindings[29];
        setRootTag(root);
        // Schedules the first full bind, so every bound view gets its values even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than or-ed: 0x10 is part of every mask in executeBindings, so this
            // bit alone makes every branch run on the next pass.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings has not yet consumed some change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 18 goes to setHandler and id 45 to setSupplier. Any other id returns false,
        // so the caller knows this layout has no such variable. A value of the wrong type fails at
        // the cast with ClassCastException.
        if (18 == variableId) {
            setHandler((SupplierGoodsActivity.Handler) variable);
        } else if (45 == variableId) {
            setSupplier((OSupplier) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable SupplierGoodsActivity.Handler handler) {
        // Bit 0x2 and property 18 are set before the rebind request. The listeners themselves
        // change only on the next executeBindings, not here.
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Nullable
    public SupplierGoodsActivity.Handler getHandler() {
        return mHandler;
    }

    public void setSupplier(@Nullable OSupplier Supplier) {
        // Registers the new supplier as observable local field 0, so its later property changes
        // arrive in onFieldChange. Registration happens before the field is assigned.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the supplier, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeSupplier((OSupplier) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSupplier(OSupplier Supplier, int fieldId) {
        // Field id 0 means the whole object changed, so the full supplier bit is set. Ids 47 and 2
        // set narrower bits that, through masks 0x15 and 0x19, refresh only the shop name or only
        // the address. Returning true tells the base class a rebind is needed; other field ids are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 47) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 2) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change arriving during this pass then sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String supplierSupplierNotice = null;
        java.lang.String supplierLogoUrl = null;
        android.view.View.OnClickListener exitClickListener = null;
        java.lang.String sendPriceJavaLangObjectNullDoubleGetResourcesGetStringComQuavaviaShopmanagerRSendPriceJavaLangStringSupplierDeliveryPriceTostring = null;
        android.view.View.OnClickListener detailClickListener = null;
        java.lang.String supplierSupplierName = null;
        // Fields are read once into locals, so the whole pass uses one handler and one supplier
        // even if a setter runs meanwhile.
        SupplierGoodsActivity.Handler handler = mHandler;
        OSupplier supplier = mSupplier;
        java.lang.String supplierManagementScope = null;
        java.lang.String supplierAddress = null;
        android.view.View.OnClickListener callClickListener = null;
        android.view.View.OnClickListener searchClickListener = null;
        android.view.View.OnClickListener goodsTypeClickListener = null;

        // Mask 0x12 covers a new handler or a full invalidation. With a null handler the listener
        // locals stay null, so the setOnClickListener calls below remove click handling.
        if ((dirtyFlags & 0x12L) != 0 && handler != null) {
            // read handler::exit
            exitClickListener = (((((mExitClickListener == null)) ? (mExitClickListener = new OnClickListenerImpl()) : mExitClickListener).setValue(handler)));
            // read handler::detail
            detailClickListener = (((((mDetailClickListener == null)) ? (mDetailClickListener = new OnClickListenerImpl1()) : mDetailClickListener).setValue(handler)));
            // read handler::call
            callClickListener = (((((mCallClickListener == null)) ? (mCallClickListener = new OnClickListenerImpl2()) : mCallClickListener).setValue(handler)));
            // read handler::search
            searchClickListener = (((((mSearchClickListener == null)) ? (mSearchClickListener = new OnClickListenerImpl3()) : mSearchClickListener).setValue(handler)));
            // read handler::goodsType
            goodsTypeClickListener = (((((mGoodsTypeClickListener == null)) ? (mGoodsTypeClickListener = new OnClickListenerImpl4()) : mGoodsTypeClickListener).setValue(handler)));
        }
        // 0x1d is the union of the three supplier masks below, so all supplier reads are skipped
        // when only the handler changed. For example, after setHandler alone the flags are 0x2:
        // 0x2 & 0x12 is nonzero but 0x2 & 0x1d is 0, so only the listeners are rebound.
        if ((dirtyFlags & 0x1dL) != 0) {


            // With a null supplier every value read here is null, and a null delivery price is
            // what gets passed to FormatUtils.getFormat. The minimum amount text takes its pattern
            // from the sale_goods_min_amount_lable string resource.
            if ((dirtyFlags & 0x11L) != 0) {

                // read supplier.logo_url
                supplierLogoUrl = ((supplier != null) ? supplier.logo_url : null);
                // read supplier.supplier_notice
                supplierSupplierNotice = ((supplier != null) ? supplier.supplier_notice : null);
                // read supplier.management_scope
                supplierManagementScope = ((supplier != null) ? supplier.management_scope : null);
                // format the minimum delivery amount label with supplier.delivery_price
                sendPriceJavaLangObjectNullDoubleGetResourcesGetStringComQuavaviaShopmanagerRSendPriceJavaLangStringSupplierDeliveryPriceTostring = String.format(sendPrice.getResources().getString(R.string.sale_goods_min_amount_lable), FormatUtils.getFormat(((supplier != null) ? supplier.delivery_price : null)));
            }

            // Mask 0x15 adds bit 0x4, so a change of supplier field 47 rereads only the name. For
            // example, flags 0x4 give 0x4 & 0x15 = 0x4, while 0x4 & 0x11 and 0x4 & 0x19 are both
            // 0.
            if ((dirtyFlags & 0x15L) != 0) {

                // read supplier.supplier_name
                supplierSupplierName = ((supplier != null) ? supplier.getSupplier_name() : null);

            }
            // Mask 0x19 adds bit 0x8, set by a change of supplier field 2, so such a change
            // rereads only the address.
            if ((dirtyFlags & 0x19L) != 0) {

                // read supplier.address
                supplierAddress = ((supplier != null) ? supplier.getAddress() : null);
            }
        }
        // Listeners are shared where views share an action: searchLayout and prompt both get the
        // search listener.
        if ((dirtyFlags & 0x12L) != 0) {

            this.call.setOnClickListener(callClickListener);
            this.close.setOnClickListener(detailClickListener);
            this.detail.setOnClickListener(detailClickListener);
            this.goodsTypeText.setOnClickListener(goodsTypeClickListener);
            this.searchLayout.setOnClickListener(searchClickListener);
            this.prompt.setOnClickListener(searchClickListener);
            this.titlebarLeftIv.setOnClickListener(exitClickListener);
        }
        // The same notice text goes to both noticeText and shopNotice. The logo is loaded through
        // BindingAdapterUtils.loadShopImage with a URL that may be null.
        if ((dirtyFlags & 0x11L) != 0) {

            BindingAdapterUtils.loadShopImage(this.logo, supplierLogoUrl);
            TextViewBindingAdapter.setText(this.managementScopeText, supplierManagementScope);
            TextViewBindingAdapter.setText(this.noticeText, supplierSupplierNotice);
            TextViewBindingAdapter.setText(this.sendPrice, sendPriceJavaLangObjectNullDoubleGetResourcesGetStringComQuavaviaShopmanagerRSendPriceJavaLangStringSupplierDeliveryPriceTostring);
            TextViewBindingAdapter.setText(this.shopNotice, supplierSupplierNotice);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.addressText, supplierAddress);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.shopName, supplierSupplierName);
        }
    }

    @NonNull
    public static ActivitySupplierGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySupplierGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySupplierGoodsBinding)DataBindingUtil.<ActivitySupplierGoodsBinding>inflate(inflater, R.layout.activity_supplier_goods, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySupplierGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySupplierGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the returned root view is detached and its layout params are
        // not resolved against any parent.
        return bind(inflater.inflate(R.layout.activity_supplier_goods, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySupplierGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySupplierGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag is this layout's binding tag string can be bound. Any other tag,
        // including null, throws a RuntimeException before a binding is built.
        if (!"layout/activity_supplier_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySupplierGoodsBinding(bindingComponent, view);
    }

    /**
     * Each listener class holds one handler and forwards clicks to one of its methods. setValue
     * returns null for a null handler, so a view given that result gets no listener.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private SupplierGoodsActivity.Handler value;

        public OnClickListenerImpl2 setValue(SupplierGoodsActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the handler's call method. value is set only through setValue, which
            // executeBindings calls only with a non-null handler.
            value.call(arg0);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private SupplierGoodsActivity.Handler value;

        public OnClickListenerImpl setValue(SupplierGoodsActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the handler's exit method; it is wired to titlebarLeftIv.
            value.exit(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener {
        private SupplierGoodsActivity.Handler value;

        public OnClickListenerImpl4 setValue(SupplierGoodsActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the handler's goodsType method; it is wired to goodsTypeText.
            value.goodsType(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private SupplierGoodsActivity.Handler value;

        public OnClickListenerImpl1 setValue(SupplierGoodsActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the handler's detail method; it is wired to both the detail and close
            // views.
            value.detail(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private SupplierGoodsActivity.Handler value;

        public OnClickListenerImpl3 setValue(SupplierGoodsActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the handler's search method; it is wired to both searchLayout and
            // prompt.
            value.search(arg0);
        }
    }
}
