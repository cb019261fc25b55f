/*
 * Binds the shop-details layout to a Shop: name, type, logo, area, address, manager, presenter,
 * authorisation dates and monthly sale and profit figures, plus payment switches and layouts
 * exposed only by id. setShop registers the Shop in observer slot 0, sets dirty bit 0x1 and
 * requests a rebind, and field changes reported by the Shop reach onChangeShop, which sets 0x1 or
 * 0x2. executeBindings then reads the Shop and writes the views the dirty bits select: bit 0x2
 * alone refreshes only the address text, while 0x1, or the 0x4 set by invalidateAll, refreshes
 * every bound view.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.lib.utils.DateTools;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.bean.Shop;

public class ActivityShopInfoFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression are found by id and fill slots 13 to 20 of the bindings
     * array; slots 0 to 12 hold the root and the views that executeBindings writes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.total_layout, 13);
        sViewsWithIds.put(R.id.area_layout, 14);
        sViewsWithIds.put(R.id.address_layout, 15);
        sViewsWithIds.put(R.id.manager_layout, 16);
        sViewsWithIds.put(R.id.alipay_layout, 17);
        sViewsWithIds.put(R.id.alipay_switch, 18);
        sViewsWithIds.put(R.id.weixin_layout, 19);
        sViewsWithIds.put(R.id.weixin_switch, 20);
    }
    // views
    @NonNull
    public final android.widget.TextView address;
    @NonNull
    public final android.widget.LinearLayout addressLayout;
    @NonNull
    public final android.widget.RelativeLayout alipayLayout;
    @NonNull
    public final com.kyleduo.switchbutton.SwitchButton alipaySwitch;
    @NonNull
    public final android.widget.TextView area;
    @NonNull
    public final android.widget.LinearLayout areaLayout;
    @NonNull
    public final android.widget.LinearLayout cashSetLayout;
    @NonNull
    public final android.widget.TextView manager;
    @NonNull
    public final android.widget.LinearLayout managerLayout;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final com.common.lib.widget.KeyValueView monthProfit;
    @NonNull
    public final com.common.lib.widget.KeyValueView monthSaleValue;
    @NonNull
    public final android.widget.TextView presenter;
    @NonNull
    public final android.widget.LinearLayout presenterLayout;
    @NonNull
    public final com.common.lib.widget.CircleImageView shopLogo;
    @NonNull
    public final android.widget.LinearLayout totalLayout;
    @NonNull
    public final android.widget.RelativeLayout weixinLayout;
    @NonNull
    public final com.kyleduo.switchbutton.SwitchButton weixinSwitch;
    // variables
    @Nullable
    private Shop mShop;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The array has 21 slots, matching the highest index 20. Each view captured through its
     * binding tag has that tag cleared, while the id-mapped views keep theirs. The 1 passed to
     * super gives one observer slot, used as slot 0 by setShop and onFieldChange.
     */
    public ActivityShopInfoFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.address = (android.widget.TextView) bindings[8];
        this.address.setTag(null);
        this.addressLayout = (android.widget.LinearLayout) bindings[15];
        this.alipayLayout = (android.widget.RelativeLayout) bindings[17];
        this.alipaySwitch = (com.kyleduo.switchbutton.SwitchButton) bindings[18];
        this.area = (android.widget.TextView) bindings[7];
        this.area.setTag(null);
        this.areaLayout = (android.widget.LinearLayout) bindings[14];
        this.cashSetLayout = (android.widget.LinearLayout) bindings[12];
        this.cashSetLayout.setTag(null);
        this.manager = (android.widget.TextView) bindings[9];
        this.manager.setTag(null);
        this.managerLayout = (android.widget.LinearLayout) bindings[16];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.monthProfit = (com.common.lib.widget.KeyValueView) bindings[6];
        this.monthProfit.setTag(null);
        this.monthSaleValue = (com.common.lib.widget.KeyValueView) bindings[5];
        this.monthSaleValue.setTag(null);
        this.presenter = (android.widget.TextView) bindings[11];
        this.presenter.setTag(null);
        this.presenterLayout = (android.widget.LinearLayout) bindings[10];
        this.presenterLayout.setTag(null);
        this.shopLogo = (com.common.lib.widget.CircleImageView) bindings[1];
        this.shopLogo.setTag(null);
        this.totalLayout = (android.widget.LinearLayout) bindings[13];
        this.weixinLayout = (android.widget.RelativeLayout) bindings[19];
        this.weixinSwitch = (com.kyleduo.switchbutton.SwitchButton) bindings[20];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 forces a full pass: it lies inside both the 0x7 and 0x5 masks in
                // executeBindings, so every bound view is written. It replaces the all-ones start
                // value.
                mDirtyFlags = 0x4L;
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
        // Variable id 39 goes to setShop; other ids return false as not handled.
        if (39 == variableId) {
            setShop((Shop) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShop(@Nullable Shop Shop) {
        // Moves the slot 0 listener onto the new Shop before storing it, so that Shop's later
        // field changes reach onFieldChange; bit 0x1 then marks every Shop-derived view stale.
        updateRegistration(0, Shop);
        this.mShop = Shop;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under the same id 39 that setVariable accepts, then schedules the
        // rebind.
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Nullable
    public Shop getShop() {
        return mShop;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShop((Shop) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 sets 0x1, so every Shop-derived view is rewritten; field id 2 sets only 0x2,
     * which executeBindings uses just for the address. For example, a field-2 change leaves
     * dirtyFlags at 0x2, and 0x2 & 0x5 is 0, so only the address text is reset. Other ids return
     * false.
     */
    private boolean onChangeShop(Shop Shop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 2) {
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
        int shopTypeShopType3mInt020 = 0;
        String addressJavaLangString = null;
        int shopTypeShopType2mInt = 0;
        String shopLogoJavaLangString = null;
        String managerNameJavaLangString = null;
        String shopManagerProfitValue = null;
        String shopNameJavaLangString = null;
        String monthSaleValueMSvalueJavaLangString = null;
        // Take and clear the flags under the lock; the Shop reference is read afterwards, and bits
        // set during this pass schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String monthProfitMSvalueJavaLangString = null;
        boolean shopTypeShopType2 = false;
        java.lang.String shopType = null;
        java.lang.String monthTotal = null;
        java.lang.String monthProfit = null;
        java.lang.String area = null;
        java.lang.String empoweStartDateText = null;
        java.lang.String agentName = null;
        int empoweStartDate = 0;
        com.quavavia.shopmanager.bean.Shop shopCache = mShop;

        // 0x7 covers all three bits; with nothing dirty, no view is touched.
        if ((dirtyFlags & 0x7L) != 0) {

            // Only bits 0x1 or 0x4 reread the Shop's values. For a null shop the field reads are
            // skipped and the locals keep their defaults: null strings, shop type 0 and start date
            // 0; the authorisation end date also falls back to 0.
            if ((dirtyFlags & 0x5L) != 0) {
                    // read Shop.getMonthProfit(shop)
                    monthProfit = Shop.getMonthProfit(shopCache);
                    // read Shop.getShopType(shop)
                    shopType = Shop.getShopType(shopCache);
                    // read Shop.getMonthTotal(shop)
                    monthTotal = Shop.getMonthTotal(shopCache);
                    // read Shop.getArea(shop)
                    area = Shop.getArea(shopCache);

                if (shopCache != null) {
                    // read shop.shop_type
                    shopTypeShopType2mInt = shopCache.shop_type;
                    // read shop.empowe_start_date
                    empoweStartDate = shopCache.empowe_start_date;
                    // read shop.agent_name
                    agentName = shopCache.agent_name;
                    // read shop.shop_logo
                    shopLogoJavaLangString = shopCache.shop_logo;
                    // read shop.manager_name
                    managerNameJavaLangString = shopCache.manager_name;
                    // read shop.shop_name
                    shopNameJavaLangString = shopCache.shop_name;
                }

            // The month profit and the month total are each substituted into the sale_price
            // format, resolved through that view's own resources.
            monthProfitMSvalueJavaLangString = String.format(this.monthProfit.getResources().getString(R.string.sale_price),
                    monthProfit);

            monthSaleValueMSvalueJavaLangString = String.format(this.monthSaleValue.getResources().getString(R.string.sale_price),
                    monthTotal);

            // read shop.shop_type == 2
            shopTypeShopType2 = (shopTypeShopType2mInt) == (2);
            // read DateTools.getDateYMD(shop.empowe_start_date)
            empoweStartDateText = DateTools.getDateYMD(empoweStartDate);

            if((dirtyFlags & 0x5L) != 0) {
                if(shopTypeShopType2) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // read shop.shop_type == 2 ? GONE : VISIBLE
        if (shopTypeShopType2) {
            // Shop type 2 hides the cash-set and presenter layouts; any other type shows them,
            // including the 0 left for a null shop. For example, shop_type 3 gives VISIBLE.
            shopTypeShopType3mInt020 = View.GONE;
        } else {
            shopTypeShopType3mInt020 = View.VISIBLE;
        }
            // The start and end dates fill the placeholders of auth_date_value.
            shopManagerProfitValue = String.format(mboundView4.getResources().getString(R.string.auth_date_value), empoweStartDateText, DateTools.getDateYMD(shopCache == null ? 0 : shopCache.empowe_end_date));
            }

                // The address is read through getAddress() whenever any bit is set, so a field-2
                // change alone can refresh it without rereading anything else.
                if (shopCache != null) {
                    // read shop.address
                    addressJavaLangString = shopCache.getAddress();
                }
        }

        // The address is written for any dirty bit and becomes null when the shop is null.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.address, addressJavaLangString);
        }
        // Every other view is written only for bits 0x1 or 0x4, using the values computed in the
        // matching 0x5 block above.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.area, area);
            this.cashSetLayout.setVisibility(shopTypeShopType3mInt020);
            TextViewBindingAdapter.setText(this.manager, managerNameJavaLangString);
            TextViewBindingAdapter.setText(this.mboundView2, shopNameJavaLangString);
            TextViewBindingAdapter.setText(this.mboundView3, shopType);
            TextViewBindingAdapter.setText(this.mboundView4, shopManagerProfitValue);
            this.monthProfit.setValue(monthProfitMSvalueJavaLangString);
            this.monthSaleValue.setValue(monthSaleValueMSvalueJavaLangString);
            TextViewBindingAdapter.setText(this.presenter, agentName);
            this.presenterLayout.setVisibility(shopTypeShopType3mInt020);
            // The logo string, null for a null shop, is handed to BindingAdapterUtils.loadImage.
            com.quavavia.shopmanager.utils.BindingAdapterUtils.loadImage(this.shopLogo, shopLogoJavaLangString);
        }
    }
    @NonNull
    public static ActivityShopInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShopInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityShopInfoFragmentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_shop_info_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityShopInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShopInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and routes through bind, so the root tag check applies on this path
        // too.
        return bind(inflater.inflate(R.layout.activity_shop_info_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityShopInfoFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShopInfoFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException naming the tag found unless the view carries this layout's root
        // tag.
        if (!"layout/activity_shop_info_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopInfoFragmentBinding(bindingComponent, view);
    }
}
