/*
 * Holds one shop's record as public fields, with int 0/1 flags turned into booleans, and static
 * null-tolerant helpers that return an empty string when the shop is null and format its numbers
 * into display text. Static list helpers work on a shared `isSelected` flag on each element.
 * `getSelectNum`, `isAllSelect`, `setSelectedShop`, `setSelected` and `isSelectqueryShop` read or
 * write that flag. The filter methods build new lists that drop head shops, free shops or the
 * logged-in user's shop. Identity is `shop_id` alone: `equals`, `hashCode`, `queryShop` and every
 * selection lookup match on it.
 */
package com.quavavia.shopmanager.bean;

import android.databinding.Bindable;
import android.support.annotation.Nullable;

import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.shop.enums.ShopTypeEnum;
import com.quavavia.shopmanager.activity.shop.enums.ShopUnionTypeEnum;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.model.IKeyModel;
import com.quavavia.shopmanager.model.SaleRatioModel;
import com.quavavia.shopmanager.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Shop extends Base implements Cloneable, IKeyModel {
    /**
     * Raw head-shop flag, where 1 means head shop; `isHeadShop` also treats a `shop_type` of
     * `ShopTypeEnum.HEADER` as a head shop.
     */
    private int is_head_shop;
    public int shop_id;
    public String shop_name;
    public String address;
    public String city;
    public String city_id;
    public String province;
    public String province_id;
    public String area;
    public String area_id;
    public String manager_name;
    public String manager_mobile;
    public String logo;
    public int status;
    //店铺分类
    public int shop_type;
    /**
     * Client-side selection state that the static list helpers read and write; it is not one of
     * the record's data fields.
     */
    public boolean isSelected = false;
    public String latitude;
    public String longitude;
    public int is_on_trial;
    public double total_amount;
    public double profit_amount;
    public int empower;
    public int current_version;//2 买断
    public int empowe_start_date;
    public int empowe_end_date;
    public int is_online;
    private int is_zmaipay;
    /**
     * Starts at -1, unlike the other flags, so a record whose value was never filled in can be
     * told apart from an explicit 0.
     */
    public int is_zmaipay_enable = -1;
    private int is_alipay;
    private int is_alipay_enable;
    private int is_wxpay;
    private int is_wxpay_enable;
    public double sku;
    public int shop_num;
    public int shop_num_free;
    public int shop_num_deleted;
    public int shop_num_standard;
    public int shop_num_standard_trial;
    public String unique_code;
    public String online_qrcode;
    public String online_phone;
    public String online_notice;
    //    0不允许本地配送，1允许本地配送
    public int is_online_business;

    //本地配送公里数
    public int online_delivery_distance;

    //本地配送费
    public double online_delivery_price;

    //本地配送区域
    public String online_delivery_range;
    public String online_end_time;
    public String online_start_time;
    public int is_delete;
    public int online_status;
    public String shop_logo_path;
    public String agent_name;
    public String shop_logo;

    public int getIs_head_shop() {
        return is_head_shop;
    }

    public void setIs_head_shop(int is_head_shop) {
        this.is_head_shop = is_head_shop;
    }

    /**
     * Stores the boolean as 1 or 0 so the raw int field stays the single source that
     * `getIs_head_shop` and `isHeadShop` read; the same encoding is used by every boolean setter
     * here.
     */
    public void setIsHeadShop(boolean isHeadShop) {
        this.is_head_shop = isHeadShop ? 1 : 0;
    }

    public void setIsOnTrial(boolean isOnTrial) {
        this.is_on_trial = isOnTrial ? 1 : 0;
    }

    public boolean isOnTrial() {
        return this.is_on_trial == 1;
    }

    public void setIsOnline(boolean isOnline) {
        this.is_online = isOnline ? 1 : 0;
    }

    public boolean isOnline() {
        return this.is_online == 1;
    }

    public boolean isHeadShop() {
        // True when either source says head shop, so a shop with flag 0 but type HEADER still
        // counts.
        return is_head_shop == 1 || shop_type == ShopTypeEnum.HEADER.value;
    }

    public boolean isAlipayEnable() {
        return is_alipay_enable == 1;
    }

    public void setIsAlipayEnable(boolean ishexiao) {
        this.is_alipay_enable = ishexiao ? 1 : 0;
    }

    public boolean isAlipay() {
        return is_alipay == 1;
    }

    public void setIsAlipay(boolean ishexiao) {
        this.is_alipay = ishexiao ? 1 : 0;
    }

    public boolean isWxpayEnable() {
        return is_wxpay_enable == 1;
    }

    public void setIsWxpayEnable(boolean ishexiao) {
        this.is_wxpay_enable = ishexiao ? 1 : 0;
    }

    public boolean isWxpay() {
        return is_wxpay == 1;
    }

    public void setIsWxpay(boolean ishexiao) {
        this.is_wxpay = ishexiao ? 1 : 0;
    }

    @Bindable
    public String getAddress() {
        return address;
    }

    @Bindable
    public void setAddress(String address) {
        this.address = address;
        notifyPropertyChanged(2);
    }

    public int getEmpower() {
        // Clamps negative values to 0, so -3 reads as 0; positive counts pass through unchanged.
        return empower < 0 ? 0 : empower;
    }


    //是否支持本地配送
    public static boolean isOnline(Shop shop) {
        boolean isOnline = false;
        if (shop != null) {
            isOnline = shop.is_online_business == 1 ? true : false;
        }
        return isOnline;
    }

    //本地配送公里数
    public static String getSendDistance(Shop shop) {
        String price = "";
        if (shop != null) {
            price = StringUtils.formatDoubleOrIntString(shop.online_delivery_distance);
        }
        return price;
    }

    //本地配送费
    public static String getSendPrice(Shop shop) {
        String price = "";
        if (shop != null) {
            price = StringUtils.formatDoubleOrIntString(shop.online_delivery_price);
        }
        return price;
    }

    //获取营业时间
    public static String getOnlineTime(Shop shop) {
        String time = "";
        if (shop != null) {
            // Joins start and end with a hyphen, so "09:00" and "21:00" give "09:00-21:00".
            time = shop.online_start_time + "-" + shop.online_end_time;
        }
        return time;
    }

    //本月营业额
    public static String getMonthTotal(Shop shop) {
        String price = "";
        if (shop != null) {
            price = StringUtils.formatDoubleOrIntString(shop.total_amount);
        }
        return price;
    }

    //本月利润
    public static String getMonthProfit(Shop shop) {
        String price = "";
        if (shop != null) {
            price = StringUtils.formatDoubleOrIntString(shop.profit_amount);
        }
        return price;
    }

    //获取门店地址
    public static String getAddress(Shop shop) {
        String address = "";
        if (shop != null) {
            // Each part goes through `getSingleInfo`, so a part that `StringUtils.isEmpty` rejects
            // adds nothing instead of breaking the joined text.
            address = getSingleInfo(shop.city) + getSingleInfo(shop.area) + getSingleInfo(shop.address);
        }
        return address;
    }

    public static String getSingleInfo(String info) {
        String str = "";
        if (!StringUtils.isEmpty(info)) {
            str = info;
        }
        return str;
    }

    //获取区域
    public static String getArea(Shop shop) {
        String area = "";
        if (shop != null) {
            // Concatenates the three fields directly, without the `getSingleInfo` step used by
            // `getAddress`.
            area = shop.province + shop.city + shop.area;
        }
        return area;
    }

    public static String getAreaWithLine(Shop shop) {
        String area = "";
        if (shop != null) {
            area = shop.province + "-" + shop.city + "-" + shop.area;
        }
        return area;
    }

    @Bindable
    public String getBoss_name() {
        return manager_name;
    }

    @Bindable
    public void setBoss_name(String boss_name) {
        this.manager_name = boss_name;
        notifyPropertyChanged(8);
    }

    @Bindable
    public String getShop_phone() {
        return manager_mobile;
    }

    @Bindable
    public void setShop_phone(String shop_phone) {
        this.manager_mobile = shop_phone;
        notifyPropertyChanged(41);
    }

    /**
     * 是总店
     *
     * @param shop
     */
    public static boolean isHeaderShop(Shop shop) {
        // Delegates to `isHeadShop`, so either head-shop signal is enough.
        return shop != null && shop.isHeadShop();
    }

    /**
     * 是否是标准店
     *
     * @param shop
     */
    public static boolean isStardard(Shop shop) {
        // Head shops are excluded first, so a shop flagged as head with a STANDARD `shop_type` is
        // not reported as standard; `isFree` applies the same rule.
        return shop != null && !isHeaderShop(shop) && ShopTypeEnum.STANDARD.value == shop.shop_type;
    }

    /**
     * 是否是免费
     *
     * @param shop
     */
    public static boolean isFree(Shop shop) {
        return shop != null && !isHeaderShop(shop) && ShopTypeEnum.FREE.value == shop.shop_type;
    }

    /**
     * 获取店铺类型名称
     *
     * @param shop
     */
    public static String getShopType(Shop shop) {
        if (shop != null) {
            // A `current_version` of 2 wins over `shop_type`, so a bought-out standard shop shows
            // the buy-out label. A shop that matches no branch gets "".
            if (shop.current_version == 2) {
                return ResourceUtils.getStringAsId(R.string.buy_out);
            } else if (shop.shop_type == ShopTypeEnum.STANDARD.value) {
                return ResourceUtils.getStringAsId(R.string.standard_shop);
            } else if (shop.shop_type == ShopTypeEnum.FREE.value) {
                return ResourceUtils.getStringAsId(R.string.free);
            }
        }
        return "";
    }

    public static int getSelectNum(List<Shop> shopList) {
        int num = 0;
        // Returns 0 for a null or empty list; otherwise counts the elements whose `isSelected` is
        // true.
        if (shopList != null && !shopList.isEmpty()) {
            for (Shop shop : shopList) {
                if (shop.isSelected) {
                    num++;
                }
            }
        }
        return num;
    }

    public static ArrayList<Shop> getNotFreeShop(ArrayList<Shop> shops) {
        // A non-empty input yields a new list without FREE-type shops. A null or empty input is
        // returned as the same reference.
        if (shops != null && !shops.isEmpty()) {
            ArrayList<Shop> notFreeShops = new ArrayList<>();
            for (Shop shop : shops) {
                if (shop.shop_type != ShopTypeEnum.FREE.value)
                    notFreeShops.add(shop);
            }
            return notFreeShops;
        }
        return shops;
    }

    /**
     * 去除总店
     */
    public static ArrayList<Shop> removeHeader(ArrayList<Shop> shops) {
        return Shop.getRemoveShops(shops, null, ShopUnionTypeEnum.HEADER_SHOP);
    }

    /**
     * Shared filter behind `removeHeader`, `removeStarderHeader` and `removeCurrent`. It skips
     * shops whose `shop_type` equals the enum's value, and for `HEADER_SHOP` it also skips shops
     * whose raw head flag is 1. It then drops any shop equal by `shop_id` to `currentShop` when
     * one is given. A null or empty input is returned unchanged.
     */
    @Nullable
    private static ArrayList<Shop> getRemoveShops(ArrayList<Shop> shops, Shop currentShop, ShopUnionTypeEnum shopUnionTypeEnum) {
        if (shops != null && !shops.isEmpty()) {
            ArrayList<Shop> shopLists = new ArrayList<>();
            for (Shop shop : shops) {
                //当总店时
                if (shopUnionTypeEnum != null && (shop.shop_type == shopUnionTypeEnum.value
                        || (shopUnionTypeEnum == ShopUnionTypeEnum.HEADER_SHOP && shop.getIs_head_shop() == 1))) {
                    continue;
                }
                //除了当前选择
                if (currentShop == null) {
                    shopLists.add(shop);
                } else {
                    if (!currentShop.equals(shop)) {
                        shopLists.add(shop);
                    }
                }
            }
            return shopLists;
        }
        return shops;
    }

    /**
     * 去除总店和当前店铺
     */
    public static ArrayList<Shop> removeStarderHeader(ArrayList<Shop> shops) {
        // Uses the logged-in user's shop from the application singleton as the shop to exclude,
        // together with head shops.
        return Shop.getRemoveShops(shops, AppApplication.getInstance().mUserModel.mShop, ShopUnionTypeEnum.HEADER_SHOP);
    }


    public static ArrayList<Shop> removeCurrent(ArrayList<Shop> shops) {
        // A null enum turns off type filtering, so only the current user's shop is removed.
        return Shop.getRemoveShops(shops, AppApplication.getInstance().mUserModel.mShop, null);
    }

    /**
     * 全选
     *
     * @param shops
     */
    public static void isAllSelect(List<Shop> shops, boolean isAll) {
        if (shops != null && !shops.isEmpty()) {
            for (Shop shop : shops) {
                shop.isSelected = isAll;
            }
        }
    }

    /**
     * 只选中指定店铺
     *
     * @param shops
     */
    public static void setSelectedShop(List<Shop> shops, Shop shop) {
        if (shops != null && !shops.isEmpty()) {
            for (Shop shopfor : shops) {
                // Matches by `shop_id` through `equals`, so at most the shops with that id end up
                // selected. A null `shop` leaves every element unselected.
                if (shopfor.equals(shop)) {
                    shopfor.isSelected = true;
                } else {
                    shopfor.isSelected = false;
                }
            }
        }
    }

    /**
     * 指定店铺在列表中是否被选中
     *
     * @param shops
     */
    public static boolean isSelectqueryShop(List<Shop> shops, Shop shop) {
        if (shops != null && !shops.isEmpty()) {
            for (Shop shopfor : shops) {
                if (shopfor.equals(shop)) {
                    // Returns the flag of the first element with the same `shop_id`, not the flag
                    // on the argument itself.
                    return shopfor.isSelected;
                }
            }
        }
        return false;
    }

    /**
     * 按数据中的店铺设置选中状态
     *
     * @param mShops
     */
    public static void setSelected(ArrayList<Shop> mShops, List<SaleRatioModel> data) {
        if (mShops != null && !mShops.isEmpty()) {
            for (Shop shopfor : mShops) {
                if (data == null || data.isEmpty()) {
                    shopfor.isSelected = false;
                } else {
                    // Each non-matching entry resets the flag to false, and a match sets it to
                    // true and stops the loop. The final state is therefore true exactly when some
                    // entry has this `shop_id`. For ids {3, 7}, shop 7 ends true and shop 5 ends
                    // false.
                    for (SaleRatioModel saleRatio : data) {
                        if (shopfor.shop_id == saleRatio.shop_id) {
                            shopfor.isSelected = true;
                            break;
                        } else {
                            shopfor.isSelected = false;
                        }
                    }
                }
            }
        }
    }

    /**
     * 查找列表中的同一店铺，找不到时返回传入的店铺
     *
     * @param shops
     */
    public static Shop queryShop(List<Shop> shops, Shop shop) {
        if (shops != null && !shops.isEmpty()) {
            for (Shop shopfor : shops) {
                // Returns the list's own instance with the same `shop_id`, so callers see that
                // element's `isSelected` state rather than the argument's.
                if (shopfor.equals(shop)) {
                    return shopfor;
                }
            }
        }
        return shop;
    }



    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to `super.clone()`, which is allowed because the class implements `Cloneable`;
        // the result is cast back to `Shop`.
        Shop shop = (Shop) super.clone();
        return shop;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof Shop)) return false;
        Shop u = (Shop) o;
        // Equality uses `shop_id` alone, consistent with `hashCode`, so two records with the same
        // id but different names compare equal.
        return u.shop_id == shop_id;
    }

    @Override
    public int hashCode() {
        return shop_id;
    }

    @Override
    public String getKey() {
        // Pairs the shop name as the display key with the id rendered as a string for `IKeyModel`.
        return shop_name;
    }

    @Override
    public String getValue() {
        return shop_id + "";
    }
}
