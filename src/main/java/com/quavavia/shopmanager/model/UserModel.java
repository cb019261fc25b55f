/*
 * Holds the logged-in session: the user record, the shop being viewed, the branch and head shops
 * the user may reach, and the role permission tree. enterSinle, enterHeader, setShop and the two
 * update methods move mShop. The shop-type checks, the switch list and the home labels all read
 * mShop, so they follow whichever shop was entered last. isHasAuth walks auth by module name, and
 * a role_id equal to SUPERADMIN skips it; two models are equal when their users share one
 * non-empty account.
 */
package com.quavavia.shopmanager.model;

import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.main.enums.RoleAuthEnum;
import com.quavavia.shopmanager.activity.shop.enums.ShopTypeEnum;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.Base;
import com.quavavia.shopmanager.bean.PUser;
import com.quavavia.shopmanager.bean.RoleAuth;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.bean.User;
import com.quavavia.shopmanager.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * ClassName: UserModel <br/>
 * Function: 登录实体 <br/>
 * 该实体主要为程序执行中基本信息封装类
 */
public class UserModel extends Base implements Cloneable {
    // 超级管理员role_id固定为0
    public final static String SUPERADMIN = "0";
    /** 用户信息 */
    public User mUser;
    /** 当前访问的门店 */
    public Shop mShop;
    /** 所有门店信息(加盟店/直营店),不包含总店 , 当前用户的权限下的所有门店**/
    public ArrayList<Shop> mShops = new ArrayList<Shop>();
    /** 总门店信息(用户具有权限的情况下，才会记录总店信息) */
    public Shop mHeadShop;
    /** 用户信息 */
    public PUser mPUser;

    /** 所有总门店(一级总店+二级总店/ 大商,分商)信息，当前用户的权限下的所有门店 */
    private ArrayList<Shop> mHeaderShops = new ArrayList<Shop>();
    /** 具有用户权限的总门店(一级总店/大商) **/
    private ArrayList<Shop> mUserHeaderShops = new ArrayList<Shop>();

    /** 权限 */
    public ArrayList<RoleAuth> auth;

    public ArrayList<Shop> getHeaderShops() {
        return mHeaderShops;
    }

    public void setHeaderShops(ArrayList<Shop> headerShops) {
        mHeaderShops = headerShops;
    }

    public ArrayList<Shop> getUserHeaderShops() {
        return mUserHeaderShops;
    }

    public void setUserHeaderShops(ArrayList<Shop> userHeaderShops) {
        mUserHeaderShops = userHeaderShops;
    }

    /**
     * 进入直营店
     * @param shop
     */
    public void enterSinle(Shop shop) {
        // Sets mShop on the model held by AppApplication, which need not be this instance, then
        // clears the head-shop flag on that same Shop object the caller passed in.
        AppApplication.getInstance().mUserModel.mShop = shop;
        AppApplication.getInstance().mUserModel.mShop.setIsHeadShop(false);
    }
    /**
     * 进入总店
     * @param shop
     */
    public void enterHeader(Shop shop) {
        // mHeadShop is kept on this instance while mShop is set on the application-wide model;
        // updateCurrentHeaderShop later reads mHeadShop to return here.
        mHeadShop = shop;
        mHeadShop.setIsHeadShop(true);
        AppApplication.getInstance().mUserModel.mShop = mHeadShop;
    }

    /**
     * 判断是否有总店权限
     * @return : 登录用户是否有总店权限
     */
    public boolean isHasHeaderAuth() {
        // Needs both a non-empty mUserHeaderShops and HEADQUARTERS_MODULE permission on the
        // application-wide model; admin status only satisfies the permission half.
        return !mUserHeaderShops.isEmpty() && AppApplication.getInstance().mUserModel.isHasAuth(RoleAuthEnum.HEADQUARTERS_MODULE, null);
    }

    /**
     * 是否为总店
     */
    public boolean isHeaderShop() {
        return isHeaderShop(this);
    }

    /**
     * 是否为总店
     * @param userModel
     * @return
     */
    public static boolean isHeaderShop(UserModel userModel) {
        return userModel == null ? false : Shop.isHeaderShop(userModel.mShop);
    }

    /**
     * 是否为标准版
     */
    public boolean isStardard() {
        return isStardard(this);
    }

    public static boolean isStardard(UserModel userModel) {
        return userModel == null ? false : Shop.isStardard(userModel.mShop);
    }

    public boolean isFree() {
        return isFree(this);
    }

    public static boolean isFree(UserModel userModel) {
        return userModel == null ? false : Shop.isFree(userModel.mShop);
    }

    /**
     * 是否显示切换
     */
    public static boolean isVisibilitySwitchShop(UserModel userModel) {
        if (userModel == null) {
            return false;
        }
        // Viewing a head shop, one branch or a second permitted head shop is enough: 0 branches
        // and 2 head shops gives true, while 0 and 1 gives false.
        if (Shop.isHeaderShop(userModel.mShop)) {
            return userModel.mShops != null && userModel.mShops.size() >= 1 || userModel.mUserHeaderShops.size() > 1;
        }
        // Viewing a branch, the switch needs another branch besides the current one (size above 1)
        // or head-office access.
        return userModel.mShops != null && userModel.mShops.size() > 1 || userModel.isHasHeaderAuth();
    }

    /**
     * Permitted head shops come first, and only with head-office access, then branches; both skip
     * entries with the current shop's shop_id. A null mShops gives an empty list even if head
     * shops exist.
     */
    public ArrayList<Shop> getSwitchShop() {
        ArrayList<Shop> shops = new ArrayList<Shop>();
        if (this.mShops != null) {
            if (isHasHeaderAuth()) {
                for (Shop shop : mUserHeaderShops) {
                    // 不添加当前正在访问的门店
                    if (shop.shop_id != this.mShop.shop_id) {
                        shops.add(shop);
                    }
                }
            }

            for (Shop shop : this.mShops) {
                // 不添加当前正在访问的门店
                if (shop.shop_id != this.mShop.shop_id) {
                    shops.add(shop);
                }
            }
        }
        return shops;
    }

    /**
     * 获取当前登录用户门店类型信息
     */
    public static String getShopTypeInfo(UserModel userModel) {
        // A null model or a head shop gives the empty label, and for a branch current_version 2
        // wins over shop_type. A standard shop on trial shows the trial label with getEmpower();
        // otherwise 45 gives the numbered standard label with 45, and 90 gives plain
        // standard_shop.
        String string = "";// 直营店
        if (userModel == null || Shop.isHeaderShop(userModel.mShop)) {
            return string;
        }
        Shop shop = userModel.mShop;
        if (shop.current_version == 2) {// 买断版
            return ResourceUtils.getStringAsId(R.string.buy_out);
        } else if (shop.shop_type == ShopTypeEnum.STANDARD.value) {// 标准版
            string = shop.isOnTrial() ? ResourceUtils.getStringAsId(R.string.standard_trial, shop.getEmpower()) : (shop.getEmpower() <= 60 ? ResourceUtils.getStringAsId(R.string.standard, shop.getEmpower()) : ResourceUtils.getStringAsId(R.string.standard_shop));
        } else if (shop.shop_type == ShopTypeEnum.FREE.value) {// 免费版
            string = ResourceUtils.getStringAsId(R.string.free);
        }
        return string;
    }

    /**
     * 获取首页销售趋势信息
     */
    public static String getHomeSaleRatioInfo(UserModel userModel) {
        String str;
        // 总店,显示门店销量占比
        if (userModel == null || !Shop.isHeaderShop(userModel.mShop)) {
            str = ResourceUtils.getStringAsId(R.string.shop_sale_trend);
        } else {
            str = ResourceUtils.getStringAsId(R.string.shop_sale_ratio);
        }
        return str;
    }

    /**
     * 获取首页收入趋势信息
     */
    public static String getHomeIncomeRatioInfo(UserModel userModel) {
        String str;
        // 总店,显示门店收入占比
        if (userModel == null || !Shop.isHeaderShop(userModel.mShop)) {
            str = ResourceUtils.getStringAsId(R.string.shop_income_type_ratio);
        } else {
            str = ResourceUtils.getStringAsId(R.string.shop_income_ratio);
        }
        return str;
    }

    /**
     * 是否有某项权限</br>
     * childAuth 为null时,只判断父权限是否有权限,否则判断子权限有无</br>
     * @param parentAuth:父功能权限
     * @param childAuth:子功能权限
     * @return : 是否有某权限
     */
    public static boolean isHasAuth(RoleAuthEnum parentAuth, RoleAuthEnum childAuth, UserModel userModel) {
       // Delegates to the instance method, so userModel must be non-null.
       return userModel.isHasAuth(parentAuth,childAuth);
    }
    /**
     * 是否有某项权限</br>
     * childAuth 为null时,只判断父权限是否有权限,否则判断子权限有无</br>
     * @param parentAuth:父功能权限
     * @param childAuth:子功能权限
     * @return : 是否有某权限
     */
    public boolean isHasAuth(RoleAuthEnum parentAuth, RoleAuthEnum childAuth) {
        // 超级管理员或者 父功能权限为null，直接视为有权限
        if (isAdmin() || parentAuth == null) {
            return true;
        }

        if (auth == null || auth.isEmpty()) { // 若权限数据为空则不可用
            return false;
        }
        // 判断父模块功能权限
        for (RoleAuth item : auth) {
            // Only the first entry whose name equals parentAuth.name is consulted; the break below
            // ends the search, so a later entry with that name is never read.
            if (parentAuth.name.equals(item.name)) {
                ArrayList<RoleAuth> child = item.childList;
                // 子功能权限为null时只需判断父功能权限，否则需要判断子功能权限
                if (childAuth == null) {
                    return item.isHasAuth();
                } else {
                    if (child != null && !child.isEmpty()) {
                        for (RoleAuth childItem : child) {
                            // A child counts only when its name matches and its own isHasAuth() is
                            // true; the parent entry's flag is not checked on this path.
                            if (childAuth.name.equals(childItem.name) && childItem.isHasAuth()) {
                                return true;
                            }
                        }
                    } else {// 子功能权限为空
                        return  false;
                    }
                }
                break;
            }
        }
        // Reached when no entry names parentAuth, or when the first that does has children but
        // none grants childAuth.
        return false;
    }

    /**
     * 是否是管理员用户，判断role_id是否为0
     * @return : 是否是超级管理员
     */
    public boolean isAdmin() {
        // A null mUser or null role_id gives false, since the constant is the receiver of equals.
        return mUser == null ? false : SUPERADMIN.equals(mUser.role_id);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Only mUser and mShop get their own clones here, so both must be non-null; other fields
        // hold whatever super.clone produced.
        UserModel loginModel = (UserModel) super.clone();
        if (loginModel != null) {
            loginModel.mUser = (User) loginModel.mUser.clone();
            loginModel.mShop = (Shop) loginModel.mShop.clone();
        }
        return loginModel;
    }

    /**
     * Also puts data into mShops in place of the first equal entry, at the same position, so list
     * readers see the new object. The break right after remove and add matters, because the
     * for-each iterator would throw on its next step after the change.
     */
    public void setShop(Shop data) {
        mShop = data;
        int index = 0;
        for (Shop mShop_item : mShops) {
            if (mShop_item.equals(data)) {
                mShops.remove(index);
                mShops.add(index, data);
                break;
            }
            index++;
        }
    }

    /** 获取全局变量中的单门店信息 */
    public void updateCurrentSingleShop() {
        // Swaps mShop for the list instance that equals it, so changes to the mShops entry show
        // through mShop; with no match mShop is kept.
        if (mShops != null) {
            for (Shop shop : mShops) {
                if (shop.equals(mShop)) {
                    mShop = shop;
                    break;
                }
            }
        }
    }

    /** 获取全局变量中的总店信息 */
    public void updateCurrentHeaderShop() {
        // mShop becomes null if enterHeader was never called on this instance.
        mShop = mHeadShop;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof UserModel)) {
            return false;
        }
        if (((UserModel) obj).mUser == null || !(((UserModel) obj).mUser instanceof User)) {
            return false;
        }
        // An empty or missing account on either side gives false, even when obj is this same
        // instance.
        if (StringUtils.isEmpty(((UserModel) obj).mUser.account) || mUser == null || StringUtils.isEmpty(mUser.account)) {
            return false;
        }
        return ((UserModel) obj).mUser.account.equals(mUser.account);
    }
}
