/*
 * Binds the shop-editing screen's views to a Shop and a ModifyShopInfoActivity.Handler through the
 * Android data binding library. setShop and setHandler store their values and set bits in
 * mDirtyFlags; observed changes on the Shop, or on the two included row-title bindings, come in
 * through onFieldChange and set further bits. executeBindings then takes and clears those bits and
 * only refreshes the groups of views whose masks match: text fields from the Shop, and click
 * listeners that forward to the handler. The included divider and row-title bindings are
 * invalidated, checked and executed together with this one, so they stay in step.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.lib.widget.CircleImageView;
import com.common.lib.widget.ZmEditText;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.shop.ModifyShopInfoActivity;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.utils.BindingAdapterUtils;

public class ActivityModifyShopInfoBinding extends ViewDataBinding {
    /**
     * Built once in the static block: it tells mapBindings which slots are filled by the layouts
     * included under slots 1 and 12.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids to slots 26 to 49, for views that are looked up by id and take no bound
     * value or listener.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView add;
    @NonNull
    public final ZmEditText addressEt;
    @NonNull
    public final TextView addressLable;
    @NonNull
    public final LinearLayout addressLayout;
    @NonNull
    public final ZmEditText areaEt;
    @NonNull
    public final TextView areaLable;
    @NonNull
    public final LinearLayout areaLayout;
    /**
     * Filled from an included layout at slot 22 and registered as a contained binding, so its
     * state follows this binding's invalidate, pending and execute calls.
     */
    @Nullable
    public final ViewRowTitleBinding lable;
    @Nullable
    public final ViewRowTitleBinding lable1;
    @NonNull
    public final ZmEditText managerEt;
    @NonNull
    public final TextView managerLable;
    @NonNull
    public final LinearLayout managerLayout;
    /**
     * Slot 0 of the mapped views; it is the view whose tag is reset and then passed to setRootTag.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final ImageView locationArrow;
    @Nullable
    private final ViewMainDividerBinding mainDivider11;
    @Nullable
    private final ViewMainDividerBinding mainDivider12;
    @Nullable
    private final ViewMainBottomDividerBinding mainBottomDivider13;
    @NonNull
    private final ImageView timeArrow;
    @NonNull
    private final ImageView phoneSubIcon;
    @NonNull
    private final LinearLayout picLayout;
    @NonNull
    private final ImageView selectCityArrow;
    @NonNull
    public final LinearLayout money;
    @NonNull
    public final ZmEditText moneyEt;
    @NonNull
    public final TextView moneyLable;
    @NonNull
    public final ImageView next;
    @NonNull
    public final TextView note;
    @NonNull
    public final LinearLayout noteLayout;
    @NonNull
    public final ZmEditText notice;
    @NonNull
    public final LinearLayout onlineShop;
    @NonNull
    public final LinearLayout phone;
    @NonNull
    public final LinearLayout phone1;
    @NonNull
    public final ZmEditText phoneEt;
    @NonNull
    public final ZmEditText phoneEt1;
    @NonNull
    public final TextView phoneLable;
    @NonNull
    public final TextView phoneLable1;
    @NonNull
    public final TextView reportLable;
    @NonNull
    public final LinearLayout reportLayout;
    @NonNull
    public final Button saveBtn;
    @NonNull
    public final LinearLayout sendArea;
    @NonNull
    public final ZmEditText sendAreaEt;
    @NonNull
    public final TextView sendAreaLable;
    @NonNull
    public final TextView shopLable;
    @NonNull
    public final CircleImageView shopLogo;
    @NonNull
    public final ZmEditText shopPointEt;
    @NonNull
    public final TextView shopPointLable;
    @NonNull
    public final LinearLayout shopPointLayout;
    @NonNull
    public final LinearLayout time;
    @NonNull
    public final ZmEditText timeEt;
    @NonNull
    public final TextView timeLable;
    /**
     * Receives every click forwarded by the listener classes below; it is stored without an
     * observable registration, so only a new setHandler call changes the listeners.
     */
    @Nullable
    private ModifyShopInfoActivity.Handler mHandler;
    @Nullable
    private Shop mShop;
    /**
     * Pending-change bits: 1 lable changed, 2 shop replaced or its field 0 changed, 4 lable1
     * changed, 8 handler replaced, 16 shop field 2 changed, 32 full rebind. Reads and writes
     * happen under the binding's own lock.
     */
    private long mDirtyFlags;
    /**
     * Listener objects are created on first use and then reused; only the handler they point to is
     * swapped on each rebind.
     */
    private OnClickListenerImpl5 mPhoneNumAddListener;
    private OnClickListenerImpl1 mPhoneNumSubListener;
    private OnClickListenerImpl2 mPicSelectListener;
    private OnClickListenerImpl4 mSaveListener;
    private OnClickListenerImpl3 mSelectCityListener;
    private OnClickListenerImpl6 mSelectLocationListener;
    private OnClickListenerImpl mTimeSelectorListener;

    /**
     * Requires that the view carries this layout's tag, which bind checks before calling; the
     * static block must already have filled sIncludes and sViewsWithIds.
     */
    public ActivityModifyShopInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the count of observable slots handled in onFieldChange: 0 lable, 1 shop, 2
        // lable1.
        super(bindingComponent, root, 3);
        // Every bit set while the views are wired; invalidateAll at the end of the constructor
        // then replaces the value with 32.
        this.mDirtyFlags = -1;
        // Walks the view tree once and returns 50 slots, indexed 0 to 49, matching the slot
        // numbers used in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds);
        this.add = (ImageView) bindings[16];
        // Views that receive bound values or listeners have their tag reset once found; the
        // id-mapped views from slots 26 to 49 keep theirs.
        this.add.setTag(null);
        this.addressEt = (ZmEditText) bindings[7];
        this.addressEt.setTag(null);
        this.addressLable = (TextView) bindings[30];
        this.addressLayout = (LinearLayout) bindings[29];
        this.areaEt = (ZmEditText) bindings[5];
        this.areaEt.setTag(null);
        this.areaLable = (TextView) bindings[28];
        this.areaLayout = (LinearLayout) bindings[27];
        // Registering an included binding lets it share this binding's lifecycle and lifecycle
        // owner.
        this.lable = (ViewRowTitleBinding) bindings[22];
        setContainedBinding(this.lable);
        this.lable1 = (ViewRowTitleBinding) bindings[24];
        setContainedBinding(this.lable1);
        this.managerEt = (ZmEditText) bindings[11];
        this.managerEt.setTag(null);
        this.managerLable = (TextView) bindings[33];
        this.managerLayout = (LinearLayout) bindings[32];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.locationArrow = (ImageView) bindings[10];
        this.locationArrow.setTag(null);
        this.mainDivider11 = (ViewMainDividerBinding) bindings[21];
        setContainedBinding(this.mainDivider11);
        this.mainDivider12 = (ViewMainDividerBinding) bindings[23];
        setContainedBinding(this.mainDivider12);
        this.mainBottomDivider13 = (ViewMainBottomDividerBinding) bindings[25];
        setContainedBinding(this.mainBottomDivider13);
        this.timeArrow = (ImageView) bindings[15];
        this.timeArrow.setTag(null);
        this.phoneSubIcon = (ImageView) bindings[17];
        this.phoneSubIcon.setTag(null);
        this.picLayout = (LinearLayout) bindings[2];
        this.picLayout.setTag(null);
        this.selectCityArrow = (ImageView) bindings[6];
        this.selectCityArrow.setTag(null);
        this.money = (LinearLayout) bindings[34];
        this.moneyEt = (ZmEditText) bindings[13];
        this.moneyEt.setTag(null);
        this.moneyLable = (TextView) bindings[35];
        this.next = (ImageView) bindings[4];
        this.next.setTag(null);
        this.note = (TextView) bindings[49];
        this.noteLayout = (LinearLayout) bindings[48];
        this.notice = (ZmEditText) bindings[19];
        this.notice.setTag(null);
        this.onlineShop = (LinearLayout) bindings[12];
        this.onlineShop.setTag(null);
        this.phone = (LinearLayout) bindings[38];
        this.phone1 = (LinearLayout) bindings[41];
        this.phoneEt = (ZmEditText) bindings[40];
        this.phoneEt1 = (ZmEditText) bindings[43];
        this.phoneLable = (TextView) bindings[39];
        this.phoneLable1 = (TextView) bindings[42];
        this.reportLable = (TextView) bindings[47];
        this.reportLayout = (LinearLayout) bindings[46];
        this.saveBtn = (Button) bindings[20];
        this.saveBtn.setTag(null);
        this.sendArea = (LinearLayout) bindings[44];
        this.sendAreaEt = (ZmEditText) bindings[18];
        this.sendAreaEt.setTag(null);
        this.sendAreaLable = (TextView) bindings[45];
        this.shopLable = (TextView) bindings[26];
        this.shopLogo = (CircleImageView) bindings[3];
        this.shopLogo.setTag(null);
        this.shopPointEt = (ZmEditText) bindings[9];
        this.shopPointEt.setTag(null);
        this.shopPointLable = (TextView) bindings[31];
        this.shopPointLayout = (LinearLayout) bindings[8];
        this.shopPointLayout.setTag(null);
        this.time = (LinearLayout) bindings[36];
        this.timeEt = (ZmEditText) bindings[14];
        this.timeEt.setTag(null);
        this.timeLable = (TextView) bindings[37];
        // Stores this binding on the root view, so that later lookups of the binding from that
        // view find this object.
        setRootTag(root);
        // Must come last, after every included binding is assigned, because invalidateAll calls
        // into each of them.
        invalidateAll();
    }

    /**
     * Forces a complete refresh of this binding and of all five included bindings, then schedules
     * a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are dropped; 32 is part of every mask in
            // executeBindings (50, 34 and 40), so nothing is missed.
            this.mDirtyFlags = 32;
        }
        this.mainDivider11.invalidateAll();
        this.lable.invalidateAll();
        this.mainDivider12.invalidateAll();
        this.lable1.invalidateAll();
        this.mainBottomDivider13.invalidateAll();
        // Only schedules the work; the views change later in executeBindings.
        requestRebind();
    }

    /**
     * Reports true when this binding has any dirty bit or any of the five included bindings still
     * has work pending.
     */
    @Override
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
        }
        // The included bindings are checked in the same order they are invalidated and executed.
        if (z || this.mainDivider11.hasPendingBindings() || this.lable.hasPendingBindings() || this.mainDivider12.hasPendingBindings() || this.lable1.hasPendingBindings() || this.mainBottomDivider13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only field id 0 of the included row title counts as a change; any other id returns false and
     * leaves the flags alone.
     */
    private boolean onChangeLable(ViewRowTitleBinding Lable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Field id 0 sets bit 2, which refreshes every Shop-driven view; field id 2 sets only bit 16,
     * which executeBindings uses to re-read just the address.
     */
    private boolean onChangeShop(Shop Shop, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 2) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
    }

    /**
     * Same rule as onChangeLable, but for lable1, and it marks bit 4.
     */
    private boolean onChangeLable1(ViewRowTitleBinding Lable1, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Dispatches by variable id: 39 goes to setShop and 18 to setHandler; any other id returns
     * false and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (39 == variableId) {
            setShop((Shop) variable);
        } else if (18 == variableId) {
            setHandler((ModifyShopInfoActivity.Handler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Accepts null; executeBindings then passes null through to the Shop helpers and leaves the
     * direct field reads as null.
     */
    public void setShop(@Nullable Shop Shop) {
        // Moves the observer in slot 1 from the old Shop to this one, so its later property
        // changes reach onChangeShop.
        updateRegistration(1, Shop);
        this.mShop = Shop;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Fires with the same id that setVariable maps to setShop.
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Nullable
    public Shop getShop() {
        return this.mShop;
    }

    /**
     * Sets bit 8, so only the click listeners are rebuilt on the next pass; a null handler clears
     * the listeners from every bound view.
     */
    public void setHandler(@Nullable ModifyShopInfoActivity.Handler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Nullable
    public ModifyShopInfoActivity.Handler getHandler() {
        return this.mHandler;
    }

    /**
     * Sends a property change to the handler for its observable slot; the slot numbers follow the
     * constructor's count of 3 and the registration in setShop.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLable((ViewRowTitleBinding) object, fieldId);
            case 1:
                return onChangeShop((Shop) object, fieldId);
            case 2:
                return onChangeLable1((ViewRowTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Runs the pending rebind, applying only the groups of views whose masks match the flags
     * captured at the start.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so any change that arrives while views
        // are being updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OnClickListenerImpl listener;
        OnClickListenerImpl1 listener2;
        OnClickListenerImpl2 listener3;
        OnClickListenerImpl3 listener4;
        OnClickListenerImpl4 listener5;
        OnClickListenerImpl5 listener6;
        OnClickListenerImpl6 listener7;
        // Fields are read once into locals, so the whole pass works from one consistent pair of
        // values.
        Shop shop = this.mShop;
        ModifyShopInfoActivity.Handler handler = this.mHandler;
        String onlineTime = null;
        String sendPrice = null;
        String shopOnlineDeliveryRange = null;
        String areaWithLine = null;
        OnClickListenerImpl5 phoneNumAddListener = null;
        OnClickListenerImpl1 phoneNumSubListener = null;
        OnClickListenerImpl3 selectCityListener = null;
        OnClickListenerImpl timeSelectorListener = null;
        String shopLogo = null;
        String shopManagerName = null;
        OnClickListenerImpl4 saveListener = null;
        OnClickListenerImpl6 selectLocationListener = null;
        String shopAddress = null;
        String shopOnlineNotice = null;
        OnClickListenerImpl2 picSelectListener = null;
        String singleInfoAddress = null;
        // Mask 50 covers bits 2, 16 and 32. For example, a shop field-2 change sets only 16, so 50
        // & 16 is nonzero and the address is recomputed, but 34 & 16 is 0 and the other texts stay
        // as they are.
        if ((50 & dirtyFlags) != 0) {
            // Mask 34 covers bits 2 and 32: a new Shop, a field-0 change or a full invalidate.
            if ((34 & dirtyFlags) != 0) {
                onlineTime = Shop.getOnlineTime(shop);
                sendPrice = Shop.getSendPrice(shop);
                areaWithLine = Shop.getAreaWithLine(shop);
                // With a null Shop these four values stay null, and the text views and logo are
                // then set from null.
                if (shop != null) {
                    shopOnlineDeliveryRange = shop.online_delivery_range;
                    shopLogo = shop.shop_logo;
                    shopManagerName = shop.manager_name;
                    shopOnlineNotice = shop.online_notice;
                }
            }
            // The address is read apart from the fields above, because it also has to refresh on
            // bit 16 alone.
            if (shop != null) {
                shopAddress = shop.getAddress();
            }
            // The address string is passed through Shop.getSingleInfo before being shown in
            // addressEt.
            singleInfoAddress = Shop.getSingleInfo(shopAddress);
        }
        // Mask 40 covers bits 8 and 32. With a null handler this block is skipped, so all seven
        // listener locals stay null and the block below clears the click listeners.
        if ((40 & dirtyFlags) != 0 && handler != null) {
            // Same pattern for each of the seven listeners: create it once, cache it in its field,
            // then point it at the current handler.
            if (this.mPhoneNumAddListener == null) {
                listener6 = new OnClickListenerImpl5();
                this.mPhoneNumAddListener = listener6;
            } else {
                listener6 = this.mPhoneNumAddListener;
            }
            // setValue returns the listener itself when the handler is non-null, so the views get
            // working listeners.
            phoneNumAddListener = listener6.setValue(handler);
            if (this.mPhoneNumSubListener == null) {
                listener2 = new OnClickListenerImpl1();
                this.mPhoneNumSubListener = listener2;
            } else {
                listener2 = this.mPhoneNumSubListener;
            }
            phoneNumSubListener = listener2.setValue(handler);
            if (this.mPicSelectListener == null) {
                listener3 = new OnClickListenerImpl2();
                this.mPicSelectListener = listener3;
            } else {
                listener3 = this.mPicSelectListener;
            }
            picSelectListener = listener3.setValue(handler);
            if (this.mSelectCityListener == null) {
                listener4 = new OnClickListenerImpl3();
                this.mSelectCityListener = listener4;
            } else {
                listener4 = this.mSelectCityListener;
            }
            selectCityListener = listener4.setValue(handler);
            if (this.mSaveListener == null) {
                listener5 = new OnClickListenerImpl4();
                this.mSaveListener = listener5;
            } else {
                listener5 = this.mSaveListener;
            }
            saveListener = listener5.setValue(handler);
            if (this.mTimeSelectorListener == null) {
                listener = new OnClickListenerImpl();
                this.mTimeSelectorListener = listener;
            } else {
                listener = this.mTimeSelectorListener;
            }
            timeSelectorListener = listener.setValue(handler);
            if (this.mSelectLocationListener == null) {
                listener7 = new OnClickListenerImpl6();
                this.mSelectLocationListener = listener7;
            } else {
                listener7 = this.mSelectLocationListener;
            }
            selectLocationListener = listener7.setValue(handler);
        }
        // Runs on the same mask as the listener block, so views are given new listeners or null
        // together with each handler change.
        if ((40 & dirtyFlags) != 0) {
            // Several listeners are shared by more than one view: city select on areaEt and its
            // arrow, picture select on picLayout, next and shopLogo, location select on its arrow,
            // shopPointEt and shopPointLayout, and time select on timeArrow and timeEt.
            this.add.setOnClickListener(phoneNumAddListener);
            this.areaEt.setOnClickListener(selectCityListener);
            this.locationArrow.setOnClickListener(selectLocationListener);
            this.timeArrow.setOnClickListener(timeSelectorListener);
            this.phoneSubIcon.setOnClickListener(phoneNumSubListener);
            this.picLayout.setOnClickListener(picSelectListener);
            this.selectCityArrow.setOnClickListener(selectCityListener);
            this.next.setOnClickListener(picSelectListener);
            this.saveBtn.setOnClickListener(saveListener);
            this.shopLogo.setOnClickListener(picSelectListener);
            this.shopPointEt.setOnClickListener(selectLocationListener);
            this.shopPointLayout.setOnClickListener(selectLocationListener);
            this.timeEt.setOnClickListener(timeSelectorListener);
        }
        // Uses the same mask of 50 as the computation of singleInfoAddress, so the value written
        // is always the one just computed.
        if ((50 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.addressEt, singleInfoAddress);
        }
        // Only bits 2 and 32 reach these views; a field-2 change alone leaves them untouched.
        if ((34 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.areaEt, areaWithLine);
            TextViewBindingAdapter.setText(this.managerEt, shopManagerName);
            TextViewBindingAdapter.setText(this.moneyEt, sendPrice);
            TextViewBindingAdapter.setText(this.notice, shopOnlineNotice);
            TextViewBindingAdapter.setText(this.sendAreaEt, shopOnlineDeliveryRange);
            // Loads the logo through the project's own adapter, passing the shop_logo string
            // unchanged.
            BindingAdapterUtils.loadShopImage(this.shopLogo, shopLogo);
            TextViewBindingAdapter.setText(this.timeEt, onlineTime);
        }
        // Included bindings are executed on every pass, whatever this binding's own flags were.
        executeBindingsOn(this.mainDivider11);
        executeBindingsOn(this.lable);
        executeBindingsOn(this.mainDivider12);
        executeBindingsOn(this.lable1);
        executeBindingsOn(this.mainBottomDivider13);
    }

    /**
     * Uses the default binding component from DataBindingUtil.
     */
    @NonNull
    public static ActivityModifyShopInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityModifyShopInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout and hand back the matching binding, attached to
        // root when asked.
        return (ActivityModifyShopInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_modify_shop_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityModifyShopInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and then goes through bind, so the same tag check applies.
     */
    @NonNull
    public static ActivityModifyShopInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root view is neither attached nor given parent layout params.
        return bind(inflater.inflate(R.layout.activity_modify_shop_info, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityModifyShopInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view tagged with this layout's first configuration; any other view throws a
     * RuntimeException naming the tag that was found.
     */
    @NonNull
    public static ActivityModifyShopInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_modify_shop_info_0".equals(view.getTag())) {
            return new ActivityModifyShopInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Sized for the same 50 slots that the constructor asks mapBindings to fill.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(50);
        sIncludes = includedLayouts;
        // Slot 1 (contentLayout) holds three included layouts, placed in slots 21, 22 and 25 in
        // the order of the names and resource ids.
        includedLayouts.setIncludes(1, new String[]{"view_main_divider", "view_row_title", "view_main_bottom_divider"}, new int[]{21, 22, 25}, new int[]{R.layout.view_main_divider, R.layout.view_row_title, R.layout.view_main_bottom_divider});
        // Slot 12 (onlineShop) holds two more included layouts, placed in slots 23 and 24.
        sIncludes.setIncludes(12, new String[]{"view_main_divider", "view_row_title"}, new int[]{23, 24}, new int[]{R.layout.view_main_divider, R.layout.view_row_title});
        // Slots 26 to 49 pick up id-only views that the constructor casts to labels and layouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shop_lable, 26);
        sViewsWithIds.put(R.id.area_layout, 27);
        sViewsWithIds.put(R.id.area_lable, 28);
        sViewsWithIds.put(R.id.address_layout, 29);
        sViewsWithIds.put(R.id.address_lable, 30);
        sViewsWithIds.put(R.id.shop_point_lable, 31);
        sViewsWithIds.put(R.id.manager_layout, 32);
        sViewsWithIds.put(R.id.manager_lable, 33);
        sViewsWithIds.put(R.id.money, 34);
        sViewsWithIds.put(R.id.money_lable, 35);
        sViewsWithIds.put(R.id.time, 36);
        sViewsWithIds.put(R.id.time_lable, 37);
        sViewsWithIds.put(R.id.phone, 38);
        sViewsWithIds.put(R.id.phone_lable, 39);
        sViewsWithIds.put(R.id.phone_et, 40);
        sViewsWithIds.put(R.id.phone1, 41);
        sViewsWithIds.put(R.id.phone_lable1, 42);
        sViewsWithIds.put(R.id.phone_et1, 43);
        sViewsWithIds.put(R.id.send_area, 44);
        sViewsWithIds.put(R.id.send_area_lable, 45);
        sViewsWithIds.put(R.id.report_layout, 46);
        sViewsWithIds.put(R.id.report_lable, 47);
        sViewsWithIds.put(R.id.note_layout, 48);
        sViewsWithIds.put(R.id.note, 49);
    }

    /**
     * Forwards clicks to selectLocation on the handler it was given; used by the location arrow,
     * shopPointEt and shopPointLayout.
     */
    public static class OnClickListenerImpl6 implements View.OnClickListener {
        private ModifyShopInfoActivity.Handler value;

        public OnClickListenerImpl6 setValue(ModifyShopInfoActivity.Handler value) {
            this.value = value;
            // Returning null for a null handler means executeBindings never attaches a listener
            // without a handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Relies on value being non-null, which the null return in setValue ensures for
            // listeners attached by executeBindings.
            this.value.selectLocation(view);
        }
    }

    /**
     * Forwards clicks from the add icon to phoneNumAdd, following the same setValue rule as the
     * other listeners.
     */
    public static class OnClickListenerImpl5 implements View.OnClickListener {
        private ModifyShopInfoActivity.Handler value;

        public OnClickListenerImpl5 setValue(ModifyShopInfoActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.phoneNumAdd(view);
        }
    }

    /**
     * Forwards clicks from saveBtn to save on the handler.
     */
    public static class OnClickListenerImpl4 implements View.OnClickListener {
        private ModifyShopInfoActivity.Handler value;

        public OnClickListenerImpl4 setValue(ModifyShopInfoActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.save(view);
        }
    }

    /**
     * Forwards clicks from areaEt and selectCityArrow to selectCity.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private ModifyShopInfoActivity.Handler value;

        public OnClickListenerImpl3 setValue(ModifyShopInfoActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.selectCity(view);
        }
    }

    /**
     * Forwards clicks from picLayout, next and shopLogo to picSelect.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private ModifyShopInfoActivity.Handler value;

        public OnClickListenerImpl2 setValue(ModifyShopInfoActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.picSelect(view);
        }
    }

    /**
     * Forwards clicks from the phone subtract icon to phoneNumSub.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private ModifyShopInfoActivity.Handler value;

        public OnClickListenerImpl1 setValue(ModifyShopInfoActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.phoneNumSub(view);
        }
    }

    /**
     * Forwards clicks from timeArrow and timeEt to timeSelector.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ModifyShopInfoActivity.Handler value;

        public OnClickListenerImpl setValue(ModifyShopInfoActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.timeSelector(view);
        }
    }
}
