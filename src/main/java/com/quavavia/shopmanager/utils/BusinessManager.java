/*
 * Builds the grid of business-module tiles for the current shop and styles each tile by the user's
 * permissions. getBusinessItems picks one of three table sets: headquarters, branch (more than one
 * entry in getHeaderShops()) or single shop. It joins that set's parallel arrays with the
 * permission pairs from getAuthEnums into BusinessItem objects, matched purely by position.
 * setDrawable and setTextColor then take one item and choose the enabled or disabled icon and a
 * black or light-silver label from the application's permission checks. The tables are static
 * arrays that nothing here modifies, and the mode is read again from AppApplication's user model
 * on every call.
 */
package com.quavavia.shopmanager.utils;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.lib.utils.CommonLog;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.AuthOperaEnum;
import com.quavavia.shopmanager.activity.bills.AllocateListActivity;
import com.quavavia.shopmanager.activity.bills.BadListActivity;
import com.quavavia.shopmanager.activity.bills.PurchaseListActivity;
import com.quavavia.shopmanager.activity.bills.RefundListActivity;
import com.quavavia.shopmanager.activity.inventory.InventoryCardActivity;
import com.quavavia.shopmanager.activity.main.enums.RoleAuthEnum;
import com.quavavia.shopmanager.activity.member.MemberManagementActivity;
import com.quavavia.shopmanager.activity.revenue.RevenueRecordListAcitvity;
import com.quavavia.shopmanager.activity.shop.ShopManageActivity;
import com.quavavia.shopmanager.activity.shop.ShopOnlineOrderListActivity;
import com.quavavia.shopmanager.activity.staff.ShiftRecordActivity;
import com.quavavia.shopmanager.activity.staff.StaffListActivity;
import com.quavavia.shopmanager.activity.supplier.SupplierListActivity;
import com.quavavia.shopmanager.app.AppApplication;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BusinessManager {

    /**
     * Headquarters tables: the label, icon pair, target activity and analytics event at the same
     * index all belong to one tile. All five mHeader arrays must therefore keep the same length
     * (8) and order, and that order must match the headquarters branch of getAuthEnums.
     */
    private static final int[] mHeaderContents = {R.string.shop_management,
            R.string.jinhuo, R.string.stock,
            R.string.vip_management,
            R.string.supplier_management,
            R.string.transfer,
            R.string.tuihuo,
            R.string.staff_management};

    /**
     * Icon shown when the permission check in setDrawable passes; the array below holds the greyed
     * counterpart at the same index.
     */
    private static final int[] mHeaderHasAuthIcons = {R.mipmap.yewu_icon_chaoshi,
            R.mipmap.yewu_icon_jinhuo,
            R.mipmap.yewu_icon_pandian,
            R.mipmap.yewu_icon_huiyuan,
            R.mipmap.yewu_icon_gongyingshang,
            R.mipmap.yewu_icon_diaopo,
            R.mipmap.yewu_icon_tuihuo,
            R.mipmap.yewu_icon_yuangong};

    private static final int[] mHeaderNoAuthIcons = {R.mipmap.yewu_icon_chaoshii_disabled,
            R.mipmap.yewu_icon_jinhuo_disabled,
            R.mipmap.yewu_icon_pandian_disabled,
            R.mipmap.yewu_icon_huiyuan_disabled,
            R.mipmap.yewu_icon_gongyingshang_disabled,
            R.mipmap.yewu_icon_diaopo_disabled,
            R.mipmap.yewu_icon_tuihuo_disabled,
            R.mipmap.yewu_icon_yuangong_disabled};

    /**
     * Activity class stored on each item as mClass; index 1 here pairs PurchaseListActivity with
     * the second label, R.string.jinhuo.
     */
    private static final Class[] mHeaderClasses = {
            ShopManageActivity.class,
            PurchaseListActivity.class,
            InventoryCardActivity.class,
            MemberManagementActivity.class,
            SupplierListActivity.class,
            AllocateListActivity.class,
            RefundListActivity.class,
            StaffListActivity.class};

    /**
     * Analytics event per tile, copied into BusinessItem.eventEnum by position.
     */
    private static final UmengManager.EventEnum[] mHeaderEventEnums = {
            UmengManager.EventEnum.ZB_BUSINESS_SHOP_MANAGEMENT,
            UmengManager.EventEnum.ZB_BUSINESS_PURCHASE,
            UmengManager.EventEnum.ZB_BUSINESS_STOCK,
            UmengManager.EventEnum.DD_BUSINESS_MEMBER_MANAGEMENT,
            UmengManager.EventEnum.ZB_BUSINESS_SUPPLIER_MANAGEMENT,
            UmengManager.EventEnum.ZB_BUSINESS_ALLOCATION,
            UmengManager.EventEnum.ZB_BUSINESS_RETURN,
            UmengManager.EventEnum.ZB_BUSINESS_STAFF_MANAGEMENT};

    /**
     * Branch tables, 11 entries each, used when the user is not at headquarters but
     * getHeaderShops() holds more than one shop. Their order must match the non-headquarters
     * branch of getAuthEnums, e.g. index 1 is the ShiftRecordActivity tile paired with MEMBER /
     * WORKING_LOGS.
     */
    private static final int[] mBranchContents = {R.string.jinhuo,
            R.string.staff_onduty_record_lable,
            R.string.stock,
            R.string.vip_management,
            R.string.supplier_management,
            R.string.staff_management,
            R.string.tuihuo,
            R.string.goods_bad,
            R.string.transfer,
            R.string.shouzhi_record,
            R.string.online_shop};
    private static final int[] mBranchHasAuthIcons = {R.mipmap.yewu_icon_jinhuo, R.mipmap.yewu_icon_jiaoban,
            R.mipmap.yewu_icon_pandian,
            R.mipmap.yewu_icon_huiyuan,
            R.mipmap.yewu_icon_gongyingshang,
            R.mipmap.yewu_icon_yuangong,
            R.mipmap.yewu_icon_tuihuo,
            R.mipmap.yewu_icon_baosun,
            R.mipmap.yewu_icon_diaopo,
            R.mipmap.yewu_icon_shouzhi,
            R.mipmap.yewu_icon_wangdian_default};

    private static final int[] mBranchNoAuthIcons = {R.mipmap.yewu_icon_jinhuo_disabled, R.mipmap.yewu_icon_jiaoban_disabled,
            R.mipmap.yewu_icon_pandian_disabled,
            R.mipmap.yewu_icon_huiyuan_disabled,
            R.mipmap.yewu_icon_gongyingshang_disabled,
            R.mipmap.yewu_icon_yuangong_disabled,
            R.mipmap.yewu_icon_tuihuo_disabled,
            R.mipmap.yewu_icon_baosun_disabled,
            R.mipmap.yewu_icon_diaopo_disabled,
            R.mipmap.yewu_icon_shouzhi_disabled,
            R.mipmap.yewu_icon_wangdian_disabled};

    private static final Class[] mBranchClasses = {
            PurchaseListActivity.class,
            ShiftRecordActivity.class,
            InventoryCardActivity.class,
            MemberManagementActivity.class,
            SupplierListActivity.class,
            StaffListActivity.class,
            RefundListActivity.class,
            BadListActivity.class,
            AllocateListActivity.class,
            RevenueRecordListAcitvity.class,
            ShopOnlineOrderListActivity.class};

    private static final UmengManager.EventEnum[] mBranchEventEnums = {UmengManager.EventEnum.DD_BUSINESS_PURCHASE,
            UmengManager.EventEnum.DD_BUSINESS_JIAOBAN,
            UmengManager.EventEnum.DD_BUSINESS_INVENTORY,
            UmengManager.EventEnum.DD_BUSINESS_MEMBER_MANAGEMENT,
            UmengManager.EventEnum.DD_BUSINESS_SUPPLIER_MANAGEMENT,
            UmengManager.EventEnum.DD_BUSINESS_STAFF_MANAGEMENT,
            UmengManager.EventEnum.DD_BUSINESS_RETURN,
            UmengManager.EventEnum.DD_BUSINESS_BAOSUN,
            UmengManager.EventEnum.DD_BUSINESS_DIAOBO,
            UmengManager.EventEnum.DD_BUSINESS_SHOUZHI,
            UmengManager.EventEnum.DD_BUSINESS_ONLINE_ORDER};

    /**
     * Single-shop tables, used when getHeaderShops() has one entry or none. They hold the same
     * entries in the same order as the branch tables, and both modes read the same permission list
     * from getAuthEnums.
     */
    private static final int[] mSingleContents = {R.string.jinhuo, R.string.staff_onduty_record_lable,
            R.string.stock,
            R.string.vip_management,
            R.string.supplier_management,
            R.string.staff_management,
            R.string.tuihuo,
            R.string.goods_bad,
            R.string.transfer,
            R.string.shouzhi_record,
            R.string.online_shop};

    private static final int[] mSingleHasAuthIcons = {R.mipmap.yewu_icon_jinhuo, R.mipmap.yewu_icon_jiaoban,
            R.mipmap.yewu_icon_pandian,
            R.mipmap.yewu_icon_huiyuan,
            R.mipmap.yewu_icon_gongyingshang,
            R.mipmap.yewu_icon_yuangong,
            R.mipmap.yewu_icon_tuihuo,
            R.mipmap.yewu_icon_baosun,
            R.mipmap.yewu_icon_diaopo,
            R.mipmap.yewu_icon_shouzhi,
            R.mipmap.yewu_icon_wangdian_default};

    private static final int[] mSingleNoAuthIcons = {R.mipmap.yewu_icon_jinhuo_disabled, R.mipmap.yewu_icon_jiaoban_disabled,
            R.mipmap.yewu_icon_pandian_disabled,
            R.mipmap.yewu_icon_huiyuan_disabled,
            R.mipmap.yewu_icon_gongyingshang_disabled,
            R.mipmap.yewu_icon_yuangong_disabled,
            R.mipmap.yewu_icon_tuihuo_disabled,
            R.mipmap.yewu_icon_baosun_disabled,
            R.mipmap.yewu_icon_diaopo_disabled,
            R.mipmap.yewu_icon_shouzhi_disabled,
            R.mipmap.yewu_icon_wangdian_disabled};

    private static final Class[] mSingleClasses = {
            PurchaseListActivity.class,
            ShiftRecordActivity.class,
            InventoryCardActivity.class,
            MemberManagementActivity.class,
            SupplierListActivity.class,
            StaffListActivity.class,
            RefundListActivity.class,
            BadListActivity.class,
            AllocateListActivity.class,
            RevenueRecordListAcitvity.class,
            ShopOnlineOrderListActivity.class};

    private static final UmengManager.EventEnum[] mSinleEventEnums = {UmengManager.EventEnum.DD_BUSINESS_PURCHASE,
            UmengManager.EventEnum.DD_BUSINESS_JIAOBAN,
            UmengManager.EventEnum.DD_BUSINESS_INVENTORY,
            UmengManager.EventEnum.DD_BUSINESS_MEMBER_MANAGEMENT,
            UmengManager.EventEnum.DD_BUSINESS_SUPPLIER_MANAGEMENT,
            UmengManager.EventEnum.DD_BUSINESS_STAFF_MANAGEMENT,
            UmengManager.EventEnum.DD_BUSINESS_RETURN,
            UmengManager.EventEnum.DD_BUSINESS_BAOSUN,
            UmengManager.EventEnum.DD_BUSINESS_DIAOBO,
            UmengManager.EventEnum.DD_BUSINESS_SHOUZHI,
            UmengManager.EventEnum.DD_BUSINESS_ONLINE_ORDER};


    /**
     * One tile: string and mipmap resource IDs, the activity to open, the two permission arrays
     * produced by setAuth (either may be null) and its analytics event.
     */
    public static class BusinessItem implements Serializable {
        public int content;
        public int hasAuthIcon;
        public int noAuthIcon;
        public Class mClass;
        public RoleAuthEnum[] primaryAuthEnums;
        public RoleAuthEnum[] secondaryAuthEnums;
        public UmengManager.EventEnum eventEnum;
    }

    /**
     * Returns a new list with one item per label of the selected mode: 8 for headquarters, 11
     * otherwise. The mode tests run in order, so a headquarters user never reaches the shop-count
     * check.
     */
    public static List<BusinessItem> getBusinessItems(Activity activity) {
        List<BusinessItem> mBusinessItems = new ArrayList<>();
        int[] contents;
        int[] hasAuthIcons;
        int[] noAuthIcons;
        UmengManager.EventEnum[] eventEnums;
        Class[] classes;
        if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
            CommonLog.e("header");
            contents = mHeaderContents;
            hasAuthIcons = mHeaderHasAuthIcons;
            noAuthIcons = mHeaderNoAuthIcons;
            eventEnums = mHeaderEventEnums;
            classes = mHeaderClasses;
        } else if (AppApplication.getInstance().mUserModel.getHeaderShops().size() > 1) {
            CommonLog.e("branch");
            contents = mBranchContents;
            hasAuthIcons = mBranchHasAuthIcons;
            noAuthIcons = mBranchNoAuthIcons;
            eventEnums = mBranchEventEnums;
            classes = mBranchClasses;
        } else {
            CommonLog.e("single");
            contents = mSingleContents;
            hasAuthIcons = mSingleHasAuthIcons;
            noAuthIcons = mSingleNoAuthIcons;
            eventEnums = mSinleEventEnums;
            classes = mSingleClasses;
        }

        // Built fresh on each call and read with the same index as the arrays. It must have at
        // least as many entries as contents, or get(index) throws IndexOutOfBoundsException.
        List<List<RoleAuthEnum[]>> authEnums = BusinessManager.getAuthEnums();
        int index = 0;
        // The loop variable only counts iterations; index drives every lookup. For example, index
        // 2 in branch mode gives InventoryCardActivity, R.string.stock and the pair GOODS_MODULE /
        // JOIN_STOCK.
        for (int content : contents) {
            BusinessItem businessItem = new BusinessItem();
            businessItem.mClass = classes[index];
            businessItem.content = contents[index];
            businessItem.hasAuthIcon = hasAuthIcons[index];
            businessItem.noAuthIcon = noAuthIcons[index];
            // Entry 0 of each pair is the primary permission array and entry 1 the secondary, in
            // the order setAuth adds them.
            businessItem.primaryAuthEnums = authEnums.get(index).get(0);
            businessItem.secondaryAuthEnums = authEnums.get(index).get(1);
            businessItem.eventEnum = eventEnums[index];
            index++;
            mBusinessItems.add(businessItem);
        }
        return mBusinessItems;
    }

    /**
     * Produces one [primary, secondary] pair per tile, in tile order. Only isHeaderShop() is
     * tested, so the branch and single-shop tables must both follow the order of the second list.
     */
    private static List<List<RoleAuthEnum[]>> getAuthEnums() {
        List<List<RoleAuthEnum[]>> roleAuthEnums = new ArrayList<>();
        // In this list the eighth pair (staff) carries HEADQUARTERS_STAFF, matching
        // StaffListActivity at index 7 of mHeaderClasses.
        if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
            setAuth(roleAuthEnums, new RoleAuthEnum[]{RoleAuthEnum.HEADQUARTERS_MODULE}, new RoleAuthEnum[]{RoleAuthEnum.HEADQUARTERS_SYSTEM});//超市
            setAuth(roleAuthEnums, new RoleAuthEnum[]{RoleAuthEnum.HEADQUARTERS_MODULE}, new RoleAuthEnum[]{RoleAuthEnum.HEADQUARTERS_PURCHASE});//进货
            setAuth(roleAuthEnums, new RoleAuthEnum[]{RoleAuthEnum.HEADQUARTERS_MODULE}, new RoleAuthEnum[]{RoleAuthEnum.HEADQUARTERS_WAREHOUSE});//盘点
            setAuth(roleAuthEnums, new RoleAuthEnum[]{RoleAuthEnum.HEADQUARTERS_MODULE}, new RoleAuthEnum[]{RoleAuthEnum.HEADQUARTERS_MEMBER});//會員
            setAuth(roleAuthEnums, new RoleAuthEnum[]{RoleAuthEnum.HEADQUARTERS_MODULE}, new RoleAuthEnum[]{RoleAuthEnum.HEADQUARTERS_PURCHASE});//供應商
            setAuth(roleAuthEnums, new RoleAuthEnum[]{RoleAuthEnum.HEADQUARTERS_MODULE}, new RoleAuthEnum[]{RoleAuthEnum.HEADQUARTERS_ALLOCATE});//調撥
            setAuth(roleAuthEnums, new RoleAuthEnum[]{RoleAuthEnum.HEADQUARTERS_MODULE}, new RoleAuthEnum[]{RoleAuthEnum.HEADQUARTERS_PURCHASE});//退货
            setAuth(roleAuthEnums, new RoleAuthEnum[]{RoleAuthEnum.HEADQUARTERS_MODULE}, new RoleAuthEnum[]{RoleAuthEnum.HEADQUARTERS_STAFF});//员工
            setAuth(roleAuthEnums, new RoleAuthEnum[]{RoleAuthEnum.WALLET}, null);//钱包
        } else {
            setAuth(roleAuthEnums, new RoleAuthEnum[]{RoleAuthEnum.PURCHASE_MODULE}, new RoleAuthEnum[]{RoleAuthEnum.ADD_PURCHASE});//进货
            setAuth(roleAuthEnums, new RoleAuthEnum[]{RoleAuthEnum.MEMBER}, new RoleAuthEnum[]{RoleAuthEnum.WORKING_LOGS});//交班
            setAuth(roleAuthEnums, new RoleAuthEnum[]{RoleAuthEnum.GOODS_MODULE}, new RoleAuthEnum[]{RoleAuthEnum.JOIN_STOCK});//盘点
            setAuth(roleAuthEnums, new RoleAuthEnum[]{RoleAuthEnum.MEMBER_MODULE}, new RoleAuthEnum[]{RoleAuthEnum.MEMBER_VIP_INFO});//會員
            setAuth(roleAuthEnums, new RoleAuthEnum[]{RoleAuthEnum.PURCHASE_MODULE}, new RoleAuthEnum[]{RoleAuthEnum.MY_SUPPLIER});//供應商
            setAuth(roleAuthEnums, new RoleAuthEnum[]{RoleAuthEnum.MEMBER}, new RoleAuthEnum[]{RoleAuthEnum.MEMBER_INFO});//员工
            setAuth(roleAuthEnums, new RoleAuthEnum[]{RoleAuthEnum.PURCHASE_MODULE}, new RoleAuthEnum[]{RoleAuthEnum.ADD_REFUND});//退货
            setAuth(roleAuthEnums, new RoleAuthEnum[]{RoleAuthEnum.GOODS_MODULE}, new RoleAuthEnum[]{RoleAuthEnum.DAMAGE});//报损
            setAuth(roleAuthEnums, new RoleAuthEnum[]{RoleAuthEnum.ALLOCATE}, new RoleAuthEnum[]{RoleAuthEnum.ALLOCATE_ORDER});//调拨
            setAuth(roleAuthEnums, new RoleAuthEnum[]{RoleAuthEnum.SYSTEM_MODULE}, new RoleAuthEnum[]{RoleAuthEnum.SYSTEM_OTHER_REVENUE});//收支
            setAuth(roleAuthEnums, new RoleAuthEnum[]{RoleAuthEnum.ORDER_MODULE}, new RoleAuthEnum[]{RoleAuthEnum.ONLINE_ORDER});//网店
            setAuth(roleAuthEnums, new RoleAuthEnum[]{RoleAuthEnum.WALLET}, null);//钱包
        }
        return roleAuthEnums;
    }

    /**
     * Appends one two-element list to roleAuthEnums: a copy of the primary array, then a copy of
     * the secondary. A null or empty argument is stored as null rather than as an empty array, so
     * readers must null-check. Because the arrays are copied element by element, later changes to
     * the caller's arrays do not reach the stored pair.
     */
    public static void setAuth(List<List<RoleAuthEnum[]>> roleAuthEnums, RoleAuthEnum[] primaryAuthEnums, RoleAuthEnum[] secondaryAuthEnums) {
        List<RoleAuthEnum[]> listShopAuths = new ArrayList<RoleAuthEnum[]>();
        RoleAuthEnum[] roleAuthEnumPrimaryShop = null;
        if (primaryAuthEnums != null && primaryAuthEnums.length > 0) {
            roleAuthEnumPrimaryShop = new RoleAuthEnum[primaryAuthEnums.length];
            for (int index = 0; index < primaryAuthEnums.length; index++) {
                roleAuthEnumPrimaryShop[index] = primaryAuthEnums[index];
            }
        }
        // Added even when null, so the secondary array always sits at index 1 of the pair.
        listShopAuths.add(roleAuthEnumPrimaryShop);
        RoleAuthEnum[] roleAuthEnumSecondaryShop = null;
        if (secondaryAuthEnums != null && secondaryAuthEnums.length > 0) {
            roleAuthEnumSecondaryShop = new RoleAuthEnum[secondaryAuthEnums.length];
            for (int index = 0; index < secondaryAuthEnums.length; index++) {
                roleAuthEnumSecondaryShop[index] = secondaryAuthEnums[index];
            }
        }
        listShopAuths.add(roleAuthEnumSecondaryShop);
        roleAuthEnums.add(listShopAuths);
    }


    /**
     * Sets the tile's top icon from a permission check. With no primary permissions,
     * authController is asked with null arguments; otherwise authsController gets both arrays.
     * Both calls receive AuthOperaEnum.PROMPT and viewLayout, and their boolean result picks
     * hasAuthIcon or noAuthIcon. A null business leaves the view unchanged.
     */
    public static void setDrawable(TextView textView, LinearLayout viewLayout, BusinessItem business) {
        if (business == null) {
            return;
        }
        // An item without primary permissions still goes through a check with null arguments
        // rather than being shown as enabled outright.
        if (business.primaryAuthEnums == null || business.primaryAuthEnums.length == 0) {
            if (AppApplication.getInstance().authController(null, null, AuthOperaEnum.PROMPT, viewLayout)) {
                setWidget(textView, business.hasAuthIcon);
            } else {
                setWidget(textView, business.noAuthIcon);
            }
            return;
        }
        if (AppApplication.getInstance().authsController(business.primaryAuthEnums, business.secondaryAuthEnums, AuthOperaEnum.PROMPT, viewLayout)) {
            setWidget(textView, business.hasAuthIcon);
        } else {
            setWidget(textView, business.noAuthIcon);
        }
    }

    /**
     * Places the drawable above the text at its intrinsic size. Passing null for left, right and
     * bottom removes any drawable set there before.
     */
    private static void setWidget(TextView view, int resId) {
        view.setCompoundDrawablesWithIntrinsicBounds(null, ResourceUtils.getDrawableAsId(resId), null, null);
    }

    /**
     * Makes the same decision as setDrawable, but without the layout or PROMPT mode. It calls
     * isHasAuth(null, null) on the user model when there are no primary permissions, otherwise
     * hasAuths with both arrays. Black means allowed and extra_light_silver means not; a null
     * business leaves the color unchanged.
     */
    public static void setTextColor(TextView tvContent, BusinessItem business) {
        if (business == null) {
            return;
        }
        if (business.primaryAuthEnums == null || business.primaryAuthEnums.length == 0) {
            if (AppApplication.getInstance().mUserModel.isHasAuth(null, null)) {
                tvContent.setTextColor(ResourceUtils.getColorAsId(R.color.black));
            } else {
                tvContent.setTextColor(ResourceUtils.getColorAsId(R.color.extra_light_silver));
            }
            return;
        }
        if (AppApplication.getInstance().hasAuths(business.primaryAuthEnums, business.secondaryAuthEnums)) {
            tvContent.setTextColor(ResourceUtils.getColorAsId(R.color.black));
        } else {
            tvContent.setTextColor(ResourceUtils.getColorAsId(R.color.extra_light_silver));
        }
    }
}
