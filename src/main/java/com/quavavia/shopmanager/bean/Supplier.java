/*
 * Holds a supplier record whose contact, bank, address, remark and code setters notify bound views
 * after each change. Identity is `supplier_id` alone, used by `equals`, `hashCode` and `isEmpty`.
 * `getSendDistance` turns a distance stored in metres into a metre or kilometre label.
 */
package com.quavavia.shopmanager.bean;

import android.databinding.Bindable;

import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.activity.supplier.enums.SupplierTypeEnum;
import com.quavavia.shopmanager.model.IKeyModel;

public class Supplier extends Base implements IKeyModel {
    public int supplier_id;
    public String supplier_name;
    public String manager_name;
    public String manager_mobile;
    public String remark;
    public String business_category;
    public int min_number;
    public double value;
    public String send_area;
    public String bank_name;
    public String bank_account;
    public String bank_owner;
    public String linkman;
    public String mobile;
    public String supplier_logo;
    public String category_name;
    /**
     * Holds an array of category ids next to the single nullable `category_id`; the two are stored
     * separately.
     */
    public int[] category_ids;
    public Integer category_id;
    public String address;
    public String unique_code;
    /**
     * Boxed numeric fields such as this one can be null. `total_cash` and `total_sku` start at 0,
     * while `delivery_price` and `distance` start as null.
     */
    public Double total_cash = 0d;
    public int is_delivery;
    public Double delivery_price;
    public Integer distance;
    public Integer total_sku = 0;
    public String supplier_notice;
    /**
     * Defaults to the ALL supplier type when the record does not set one.
     */
    public int supplier_type = SupplierTypeEnum.ALL.value;


    /**
     * Client-side list state for checkbox and expand/collapse display, kept beside the record's
     * data fields.
     */
    public boolean isChecked = false;
    public boolean isExpanded = false;

    @Override
    public String getKey() {
        return supplier_name;
    }

    @Override
    public String getValue() {
        return supplier_id+"";
    }
    @Bindable
    public String getSupplier_name() {
        return supplier_name;
    }
    @Bindable
    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
        notifyPropertyChanged(47);
    }
    @Bindable
    public String getMobile() {
        return mobile;
    }
    @Bindable
    public void setMobile(String mobile) {
        this.mobile = mobile;
        notifyPropertyChanged(27);
    }
    @Bindable
    public String getLinkman() {
        return linkman;
    }
    @Bindable
    public void setLinkman(String linkman) {
        this.linkman = linkman;
        notifyPropertyChanged(21);
    }
    @Bindable
    public String getBank_account() {
        return bank_account;
    }
    @Bindable
    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
        notifyPropertyChanged(4);
    }
    @Bindable
    public String getBank_name() {
        return bank_name;
    }
    @Bindable
    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
        notifyPropertyChanged(6);
    }
    @Bindable
    public String getBank_owner() {
        return bank_owner;
    }
    @Bindable
    public void setBank_owner(String bank_owner) {
        this.bank_owner = bank_owner;
        notifyPropertyChanged(7);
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

    @Bindable
    public String getRemark() {
        return remark;
    }

    @Bindable
    public void setRemark(String remark) {
        this.remark = remark;
        notifyPropertyChanged(35);
    }
    @Bindable
    public String getUnique_code() {
        // Returns "" instead of a value `StringUtils.isEmpty` rejects, so bound text never
        // receives null.
        return StringUtils.isEmpty(unique_code)?"":unique_code;
    }
    @Bindable
    public void setUnique_code(String unique_code) {
        this.unique_code = unique_code;
        notifyPropertyChanged(48);
    }

    /**
     * Takes a `Shop`, not a `Supplier`, and joins its province, city and area with hyphens, the
     * same way `Shop.getAreaWithLine` does.
     */
    public static String getAreaWithLine(Shop shop) {
        String area = "";
        if (shop != null) {
            area = shop.province + "-" + shop.city + "-" + shop.area;
        }
        return area;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof Supplier)) return false;
        Supplier u = (Supplier) o;
        // Equality compares only `supplier_id`, so it matches `hashCode`.
        return u.supplier_id == supplier_id;
    }

    @Override
    public int hashCode() {
        return supplier_id;
    }
    public boolean isEmpty(){
        // An id of 0 marks a placeholder with no real supplier behind it.
        return supplier_id == 0;
    }

    //获取配送距离
    public static String getSendDistance(Supplier supplier) {
        String distanceStr = "";
        if (supplier != null && supplier.distance != null) {
            // Distances below 1000 stay in metres, so 850 gives "850m". From 1000 upward the value
            // is divided by 1000f, so 1500 becomes 1.5 before formatting and gets "km" appended.
            if (supplier.distance.intValue() < 1000) {
                distanceStr += supplier.distance + "m";
            } else {
                distanceStr += StringUtils.formatDoubleOrIntString(supplier.distance.intValue() / 1000f) + "km";
            }
        }
        return distanceStr;
    }
}
