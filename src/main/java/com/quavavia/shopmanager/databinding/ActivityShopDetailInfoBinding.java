/*
 * Binds the shop detail screen's layout to a Shop model and a ShopDetailInfoActivity.Handler. The
 * constructor takes 42 views and included bindings out of the inflated tree. setShop, setHandler
 * and change callbacks from the observed Shop then set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits and refreshes only the views whose inputs
 * changed: shop text and logo, an authorization period or a free-shop label, and click listeners
 * that forward to the handler. The included divider and row-title bindings are invalidated,
 * checked and executed together with this one.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.common.lib.utils.DateTools;
import com.common.lib.widget.CircleImageView;
import com.common.lib.widget.KeyValueView;
import com.kyleduo.switchbutton.SwitchButton;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.shop.ShopDetailInfoActivity;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.utils.BindingAdapterUtils;
import com.quavavia.shopmanager.widget.refresh.LRefreshLayout;

public class ActivityShopDetailInfoBinding extends ViewDataBinding {
    /**
     * Lists, for each parent slot, the included layouts inside it and the slots their bindings
     * take; it is filled in the static block.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no bound values to their slots, 29 to 41.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView address;
    @NonNull
    public final LinearLayout addressLayout;
    @NonNull
    public final LinearLayout areaLayout;
    @NonNull
    public final LinearLayout baseInfo;
    @NonNull
    public final LinearLayout businessLayout;
    /**
     * Row-title include in slot 25, placed inside the baseInfo layout at slot 6.
     */
    @Nullable
    public final ViewRowTitleBinding lable;
    /**
     * Row-title include in slot 27, placed inside sectionLayout at slot 15.
     */
    @Nullable
    public final ViewRowTitleBinding lable1;
    @NonNull
    public final LinearLayout managerLayout;
    @NonNull
    public final KeyValueView monthProfit;
    @NonNull
    public final KeyValueView monthSaleValue;
    @NonNull
    public final ImageView next;
    @NonNull
    public final LinearLayout onlineShop;
    @NonNull
    public final SwitchButton onlineStatus;
    @NonNull
    public final KeyValueView phone;
    @NonNull
    public final LinearLayout presenterLayout;
    @NonNull
    public final LRefreshLayout refreshLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final LinearLayout sendAreaLayout;
    @NonNull
    public final KeyValueView sendDistance;
    @NonNull
    public final KeyValueView sendPrice;
    @NonNull
    public final LinearLayout shopInfo;
    @NonNull
    public final CircleImageView shopLogo;
    @NonNull
    public final RelativeLayout shopNotExist;
    @NonNull
    public final Button enableOnlineShop;
    @NonNull
    public final LinearLayout shopReportLayout;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final KeyValueView time;
    @NonNull
    public final LinearLayout totalLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final KeyValueView managerView;
    /**
     * Bottom-divider include in slot 28, placed inside contentLayout at slot 1.
     */
    @Nullable
    private final ViewMainBottomDividerBinding bottomDivider;
    @NonNull
    private final KeyValueView agentView;
    @NonNull
    private final KeyValueView uniqueCodeView;
    @NonNull
    private final LinearLayout sectionLayout;
    @Nullable
    private final ViewMainDividerBinding sectionDivider;
    @NonNull
    private final ImageView qrcodeImage;
    @NonNull
    private final TextView onlineDeliveryRangeView;
    @NonNull
    private final TextView onlineNoticeView;
    @NonNull
    private final TextView shopTypeView;
    @NonNull
    private final TextView authDateView;
    @Nullable
    private final ViewMainDividerBinding topDivider;
    @NonNull
    private final KeyValueView areaView;
    /**
     * Target of both click listeners; while it is null, executeBindings leaves the clickable views
     * without listeners.
     */
    @Nullable
    private ShopDetailInfoActivity.Handler mHandler;
    @Nullable
    private Shop mShop;
    @Nullable
    private Shop mBshop;
    /**
     * Listener objects are created once and reused on later rebinds; only the handler stored
     * inside them is swapped.
     */
    private OnClickListenerImpl mQrcodeClickListener;
    private OnClickListenerImpl1 mEnableOnlineShopClickListener;
    /**
     * Bits: 1 lable, 2 shop replaced or wholly changed, 4 bshop, 8 lable1, 16 handler, 32 shop
     * property 2 changed, 64 everything. It starts as all ones, and the constructor's
     * invalidateAll narrows it to 64.
     */
    private long mDirtyFlags = -1L;

    public ActivityShopDetailInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the count of observable local fields, matching the four cases handled in
        // onFieldChange.
        super(bindingComponent, root, 4);
        // The 42 slots must match the static block: 0 to 23 are bound views, 24 to 28 included
        // bindings, and 29 to 41 views found by id (41 is bound to the handler).
        Object[] bindings = mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[10];
        // Views that show bound values carry a layout tag so mapBindings can find them; the tag is
        // cleared once the view is mapped.
        this.address.setTag(null);
        this.addressLayout = (LinearLayout) bindings[33];
        this.areaLayout = (LinearLayout) bindings[32];
        this.baseInfo = (LinearLayout) bindings[6];
        this.baseInfo.setTag(null);
        this.businessLayout = (LinearLayout) bindings[36];
        this.lable = (ViewRowTitleBinding) bindings[25];
        // Registers the include as a child, so its rebind requests are routed through this
        // binding.
        this.setContainedBinding(this.lable);
        this.lable1 = (ViewRowTitleBinding) bindings[27];
        this.setContainedBinding(this.lable1);
        this.managerLayout = (LinearLayout) bindings[34];
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.managerView = (KeyValueView) bindings[11];
        this.managerView.setTag(null);
        this.bottomDivider = (ViewMainBottomDividerBinding) bindings[28];
        this.setContainedBinding(this.bottomDivider);
        this.agentView = (KeyValueView) bindings[13];
        this.agentView.setTag(null);
        this.uniqueCodeView = (KeyValueView) bindings[14];
        this.uniqueCodeView.setTag(null);
        this.sectionLayout = (LinearLayout) bindings[15];
        this.sectionLayout.setTag(null);
        this.sectionDivider = (ViewMainDividerBinding) bindings[26];
        this.setContainedBinding(this.sectionDivider);
        this.qrcodeImage = (ImageView) bindings[16];
        this.qrcodeImage.setTag(null);
        this.onlineDeliveryRangeView = (TextView) bindings[22];
        this.onlineDeliveryRangeView.setTag(null);
        this.onlineNoticeView = (TextView) bindings[23];
        this.onlineNoticeView.setTag(null);
        this.shopTypeView = (TextView) bindings[4];
        this.shopTypeView.setTag(null);
        this.authDateView = (TextView) bindings[5];
        this.authDateView.setTag(null);
        this.topDivider = (ViewMainDividerBinding) bindings[24];
        this.setContainedBinding(this.topDivider);
        this.areaView = (KeyValueView) bindings[9];
        this.areaView.setTag(null);
        this.monthProfit = (KeyValueView) bindings[8];
        this.monthProfit.setTag(null);
        this.monthSaleValue = (KeyValueView) bindings[7];
        this.monthSaleValue.setTag(null);
        this.next = (ImageView) bindings[17];
        this.next.setTag(null);
        this.onlineShop = (LinearLayout) bindings[35];
        this.onlineStatus = (SwitchButton) bindings[37];
        this.phone = (KeyValueView) bindings[20];
        this.phone.setTag(null);
        this.presenterLayout = (LinearLayout) bindings[12];
        this.presenterLayout.setTag(null);
        this.refreshLayout = (LRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);
        this.scrollView = (ScrollView) bindings[29];
        this.sendAreaLayout = (LinearLayout) bindings[38];
        this.sendDistance = (KeyValueView) bindings[21];
        this.sendDistance.setTag(null);
        this.sendPrice = (KeyValueView) bindings[18];
        this.sendPrice.setTag(null);
        this.shopInfo = (LinearLayout) bindings[30];
        this.shopLogo = (CircleImageView) bindings[2];
        this.shopLogo.setTag(null);
        this.shopNotExist = (RelativeLayout) bindings[40];
        this.enableOnlineShop = (Button) bindings[41];
        this.shopReportLayout = (LinearLayout) bindings[39];
        this.textView3 = (TextView) bindings[3];
        this.textView3.setTag(null);
        this.time = (KeyValueView) bindings[19];
        this.time.setTag(null);
        this.totalLayout = (LinearLayout) bindings[31];
        // Stores this binding on the root view so DataBindingUtil can find it again from that
        // view.
        this.setRootTag(root);
        // Schedules the first full bind; until it runs, no view shows shop data.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because bit 64 already forces every expression in
            // executeBindings to run.
            this.mDirtyFlags = 64L;
        }

        // The includes are invalidated as well, since they keep their own dirty state and would
        // otherwise skip their next bind.
        this.topDivider.invalidateAll();
        this.lable.invalidateAll();
        this.sectionDivider.invalidateAll();
        this.lable1.invalidateAll();
        this.bottomDivider.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked first under the lock, then each include in turn; the first one
            // with work pending ends the search.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.topDivider.hasPendingBindings()) {
            return true;
        } else if (this.lable.hasPendingBindings()) {
            return true;
        } else if (this.sectionDivider.hasPendingBindings()) {
            return true;
        } else if (this.lable1.hasPendingBindings()) {
            return true;
        } else if (this.bottomDivider.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than these three, telling the caller that this layout has
        // no such variable.
        boolean variableSet = true;
        if(39 == variableId) {
            this.setShop(((Shop)variable));
        } else if(9 == variableId) {
            this.setBshop(((Shop)variable));
        } else if(18 == variableId) {
            this.setHandler(((ShopDetailInfoActivity.Handler)variable));
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setShop(@Nullable Shop shop) {
        // Observes the new shop as local field 1, so its change notices reach onFieldChange case
        // 1; any shop observed before is dropped.
        this.updateRegistration(1, shop);
        this.mShop = shop;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        // Notifies listeners on this binding that the shop variable changed, then schedules
        // executeBindings.
        this.notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Nullable
    public Shop getShop() {
        return this.mShop;
    }

    public void setBshop(@Nullable Shop bshop) {
        // Only stores the value; it sets no dirty bit and requests no rebind.
        this.mBshop = bshop;
    }

    @Nullable
    public Shop getBshop() {
        return this.mBshop;
    }

    public void setHandler(@Nullable ShopDetailInfoActivity.Handler handler) {
        this.mHandler = handler;
        synchronized (this) {
            // Bit 16 falls in the 80 mask, so only the listener block reruns for a new handler.
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Nullable
    public ShopDetailInfoActivity.Handler getHandler() {
        return this.mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class that a bit was set and a rebind is needed; false
        // ignores the notice.
        switch(localFieldId) {
            case 0:
                return this.onChangeLable(((ViewRowTitleBinding)object), fieldId);
            case 1:
                return this.onChangeShop(((Shop)object), fieldId);
            case 2:
                return this.onChangeBshop(((Shop)object), fieldId);
            case 3:
                return this.onChangeLable1(((ViewRowTitleBinding)object), fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLable(ViewRowTitleBinding Lable, int fieldId) {
        if(fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeShop(Shop Shop, int fieldId) {
        // Field id 0 means the whole object changed, which reruns the full shop block; id 2 sets
        // 32, which only falls in the 98 mask, so only the address is re-read.
        if(fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else if(fieldId == 2) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeBshop(Shop Bshop, int fieldId) {
        if(fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeLable1(ViewRowTitleBinding Lable1, int fieldId) {
        if(fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change that arrives during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // These defaults are what the views get when shop is null: null strings, zero dates, and
        // shop type 0, which counts as not free.
        int empoweEndDate = 0;
        int empoweStartDate = 0;
        Shop shop = this.mShop;
        ShopDetailInfoActivity.Handler handler = this.mHandler;
        String onlineTime = null;
        String onlineDeliveryRange = null;
        String shopTypeText = null;
        int shopType = 0;
        String authDateText = null;
        String sendPriceText = null;
        String agentName = null;
        String onlinePhone = null;
        String shopLogoUrl = null;
        String monthProfitText = null;
        String areaText = null;
        String authDateOrFreeText = null;
        String managerName = null;
        String monthTotalText = null;
        String uniqueCode = null;
        String shopAddress = null;
        String sendDistanceText = null;
        int presenterVisibility = 0;
        boolean isFreeShop = false;
        String shopName = null;
        String onlineNotice = null;
        // 98 is 64|32|2: a full rebind, a new shop, or a change to shop property 2.
        if((98L & dirtyFlags) != 0L) {
            // 66 is 64|2, so a change to property 2 alone skips these fields and refreshes just
            // the address.
            if((66L & dirtyFlags) != 0L) {
                // These static helpers are called even when shop is null.
                onlineTime = Shop.getOnlineTime(shop);
                String sendPriceValue = Shop.getSendPrice(shop);
                String monthProfitValue = Shop.getMonthProfit(shop);
                shopTypeText = Shop.getShopType(shop);
                String monthTotalValue = Shop.getMonthTotal(shop);
                areaText = Shop.getArea(shop);
                sendDistanceText = Shop.getSendDistance(shop);
                if(shop != null) {
                    onlineDeliveryRange = shop.online_delivery_range;
                    shopType = shop.shop_type;
                    agentName = shop.agent_name;
                    onlinePhone = shop.online_phone;
                    shopLogoUrl = shop.shop_logo;
                    managerName = shop.manager_name;
                    uniqueCode = shop.unique_code;
                    shopName = shop.shop_name;
                    onlineNotice = shop.online_notice;
                }

                // The same sale_price template formats send price, month profit and month total,
                // each filling one argument.
                sendPriceText = String.format(this.sendPrice.getResources().getString(R.string.sale_price), new Object[]{sendPriceValue});
                monthProfitText = String.format(this.monthProfit.getResources().getString(R.string.sale_price), new Object[]{monthProfitValue});
                monthTotalText = String.format(this.monthSaleValue.getResources().getString(R.string.sale_price), new Object[]{monthTotalValue});
                // Example: shop_type 2 makes the shop free; 1 or 0 does not.
                isFreeShop = shopType == 2;
                if((66L & dirtyFlags) != 0L) {
                    // The branch is recorded in the local flag copy; only bit 128, the not-free
                    // case, is read later to format the authorization dates.
                    if(isFreeShop) {
                        dirtyFlags |= 256L | 1024L;
                    } else {
                        dirtyFlags |= 128L | 512L;
                    }
                }

                // A free shop hides the presenter row; all other types show it.
                presenterVisibility = isFreeShop ? View.GONE : View.VISIBLE;
            }

            if(shop != null) {
                // Read whenever the 98 mask matches, so a change to property 2 updates the address
                // without touching the other fields.
                shopAddress = shop.getAddress();
            }
        }

        View.OnClickListener qrcodeClickListener = null;
        View.OnClickListener enableOnlineShopClickListener = null;
        // 80 is 64|16. With a null handler both listeners stay null, and the setters below clear
        // any old listeners.
        if((80L & dirtyFlags) != 0L && handler != null) {
            OnClickListenerImpl listenerImpl = this.mQrcodeClickListener;
            if(this.mQrcodeClickListener == null) {
                listenerImpl = new OnClickListenerImpl();
                this.mQrcodeClickListener = listenerImpl;
            }

            // With a non-null handler, setValue returns the cached listener itself, now pointing
            // at this handler.
            qrcodeClickListener = listenerImpl.setValue(handler);
            if (this.mEnableOnlineShopClickListener == null) {
                this.mEnableOnlineShopClickListener = new OnClickListenerImpl1();
            }
            enableOnlineShopClickListener = this.mEnableOnlineShopClickListener.setValue(handler);
        }

        // authorization period is only formatted for shops that are not free
        if((128L & dirtyFlags) != 0L) {
            if(shop != null) {
                empoweEndDate = shop.empowe_end_date;
                empoweStartDate = shop.empowe_start_date;
            }

            // Example: with a null shop, not free, both dates stay 0 and are still passed to
            // DateTools.getDateStr and into the auth_date_value template as start, then end.
            String endDateStr = DateTools.getDateStr(empoweEndDate);
            String startDateStr = DateTools.getDateStr(empoweStartDate);
            authDateText = String.format(this.authDateView.getResources().getString(R.string.auth_date_value), new Object[]{startDateStr, endDateStr});
        }

        if((66L & dirtyFlags) != 0L) {
            // Example: shop_type 2 shows the free_shop_lable text; for shop_type 1, bit 128 was
            // set above and the formatted period is shown.
            authDateOrFreeText = isFreeShop ? String.format(this.authDateView.getResources().getString(R.string.free_shop_lable), new Object[0]) : authDateText;
        }

        if((98L & dirtyFlags) != 0L) {
            // Runs for the 98 mask, so a null shop or a null address clears the text.
            TextViewBindingAdapter.setText(this.address, shopAddress);
        }

        if((66L & dirtyFlags) != 0L) {
            this.managerView.setValue(managerName);
            this.agentView.setValue(agentName);
            this.uniqueCodeView.setValue(uniqueCode);
            TextViewBindingAdapter.setText(this.onlineDeliveryRangeView, onlineDeliveryRange);
            TextViewBindingAdapter.setText(this.onlineNoticeView, onlineNotice);
            TextViewBindingAdapter.setText(this.shopTypeView, shopTypeText);
            TextViewBindingAdapter.setText(this.authDateView, authDateOrFreeText);
            this.areaView.setValue(areaText);
            this.monthProfit.setValue(monthProfitText);
            this.monthSaleValue.setValue(monthTotalText);
            this.phone.setValue(onlinePhone);
            this.presenterLayout.setVisibility(presenterVisibility);
            this.sendDistance.setValue(sendDistanceText);
            this.sendPrice.setValue(sendPriceText);
            // A null shop passes a null URL through to BindingAdapterUtils.loadImage.
            BindingAdapterUtils.loadImage(this.shopLogo, shopLogoUrl);
            TextViewBindingAdapter.setText(this.textView3, shopName);
            this.time.setValue(onlineTime);
        }

        if((80L & dirtyFlags) != 0L) {
            // The QR image and the next arrow share one listener, so both call handler.onQrcode.
            this.qrcodeImage.setOnClickListener(qrcodeClickListener);
            this.next.setOnClickListener(qrcodeClickListener);
            this.enableOnlineShop.setOnClickListener(enableOnlineShopClickListener);
        }

        // Each include runs its own pending bindings on every pass, whatever this binding's bits
        // were.
        this.executeBindingsOn(this.topDivider);
        this.executeBindingsOn(this.lable);
        this.executeBindingsOn(this.sectionDivider);
        this.executeBindingsOn(this.lable1);
        this.executeBindingsOn(this.bottomDivider);
    }

    @NonNull
    public static ActivityShopDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and inflates through DataBindingUtil with the given
        // parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks this class from the layout resource, which is why the cast holds.
        return (ActivityShopDetailInfoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_shop_detail_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityShopDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and not attached, then goes through bind so the layout tag is
        // checked.
        return bind(inflater.inflate(R.layout.activity_shop_detail_info, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityShopDetailInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopDetailInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag; any other view fails here
        // instead of in the casts of the constructor.
        if(!"layout/activity_shop_detail_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityShopDetailInfoBinding(bindingComponent, view);
        }
    }

    static {
        // Slot 6 is baseInfo, 15 is sectionLayout and 1 is contentLayout; each gets its includes
        // in the slots listed next to it.
        sIncludes = new ViewDataBinding.IncludedLayouts(42);
        sIncludes.setIncludes(6, new String[]{"view_main_divider", "view_row_title"}, new int[]{24, 25}, new int[]{R.layout.view_main_divider, R.layout.view_row_title});
        sIncludes.setIncludes(15, new String[]{"view_main_divider", "view_row_title"}, new int[]{26, 27}, new int[]{R.layout.view_main_divider, R.layout.view_row_title});
        sIncludes.setIncludes(1, new String[]{"view_main_bottom_divider"}, new int[]{28}, new int[]{R.layout.view_main_bottom_divider});
        sViewsWithIds = new SparseIntArray();
        // These ids have no bound values, so they are found by id rather than by tag;
        // enable_online_shop at 41 still gets a listener.
        sViewsWithIds.put(R.id.scrollView, 29);
        sViewsWithIds.put(R.id.shop_info, 30);
        sViewsWithIds.put(R.id.total_layout, 31);
        sViewsWithIds.put(R.id.area_layout, 32);
        sViewsWithIds.put(R.id.address_layout, 33);
        sViewsWithIds.put(R.id.manager_layout, 34);
        sViewsWithIds.put(R.id.online_shop, 35);
        sViewsWithIds.put(R.id.business_layout, 36);
        sViewsWithIds.put(R.id.online_status, 37);
        sViewsWithIds.put(R.id.send_area_layout, 38);
        sViewsWithIds.put(R.id.shop_report_layout, 39);
        sViewsWithIds.put(R.id.shop_not_exist, 40);
        sViewsWithIds.put(R.id.enable_online_shop, 41);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private ShopDetailInfoActivity.Handler value;

        /**
         * Returns null for a null handler, so setOnClickListener then removes the listener instead
         * of installing one that would fail on click.
         */
        public OnClickListenerImpl setValue(ShopDetailInfoActivity.Handler value) {
            this.value = value;
            return value == null?null:this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the handler's onQrcode.
            this.value.onQrcode(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private ShopDetailInfoActivity.Handler value;

        /**
         * Same null rule as OnClickListenerImpl.setValue, for the enable-online-shop button.
         */
        public OnClickListenerImpl1 setValue(ShopDetailInfoActivity.Handler value) {
            this.value = value;
            return value == null?null:this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the button click to the handler's enableOnlineShop.
            this.value.enableOnlineShop(arg0);
        }
    }
}
