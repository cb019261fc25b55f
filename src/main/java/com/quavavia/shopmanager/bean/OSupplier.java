/*
 * Describes a supplier for data-binding screens and key-value pickers. The bindable setters for
 * name, address and unique code raise a change notice with their BR id, so bound views refresh.
 * getKey and getValue expose the name and the id as a pair. Static helpers build area, address and
 * distance text, turning null parts into empty strings.
 */
package com.quavavia.shopmanager.bean;

import android.databinding.Bindable;

import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.BR;
import com.quavavia.shopmanager.activity.supplier.enums.SupplierTypeEnum;
import com.quavavia.shopmanager.model.IKeyModel;

import java.util.List;

/**
 * 供货商实体类
 */

public class OSupplier extends Base implements IKeyModel {

    public int supplier_id;
    public String supplier_name;
    public String address;// 地址
    public String province;
    public String city;
    public String area;
    public Double delivery_price;
    public String logo_url;
    /**
     * New instances default to the ALL supplier type until a value is assigned.
     */
    public int supplier_type = SupplierTypeEnum.ALL.value; // 供货商类型
    public int is_related; // 0="未关联", 1="手动关联", 2="自动关联"
    public String unique_code; // 供货商标识唯一码
    public List<String> manager_phone;
    public String business_category;
    public String manager_name;
    public String manager_mobile;
    public String manager_tel;
    public String supplier_notice;
    public String management_scope;

    public int is_delivery;// 是否支持配送

    @Bindable
    public String getSupplier_name() {
        return supplier_name;
    }

    @Bindable
    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
        // Notifying with the generated BR id makes views bound to supplier_name refresh; assigning
        // the field directly skips this.
        notifyPropertyChanged(BR.supplier_name);
    }

    @Bindable
    public String getAddress() {
        return address;
    }

    @Bindable
    public void setAddress(String address) {
        this.address = address;
        notifyPropertyChanged(BR.address);
    }

    @Bindable
    public String getUnique_code() {
        // Null or empty codes read as "", so bound text never shows null.
        return StringUtils.isEmpty(unique_code) ? "" : unique_code;
    }

    @Bindable
    public void setUnique_code(String unique_code) {
        this.unique_code = unique_code;
        notifyPropertyChanged(BR.unique_code);
    }

    /**
     * 省市区
     */
    public static String getAreaWithLine(OSupplier shop) {
        // Null parts become empty but the dashes stay: province P, a null city and area A give
        // "P--A". A null supplier gives "".
        return shop != null ? orEmpty(shop.province) + "-" + orEmpty(shop.city) + "-" + orEmpty(shop.area)
                : "";
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * 详细地址
     */
    public static String getDetailAddress(OSupplier shop) {
        // Parts are joined with no separator, so the non-null pieces run together back to back.
        return shop != null ? (orEmpty(shop.province) + orEmpty(shop.city) + orEmpty(shop.area) + orEmpty(shop.address))
                : "";
    }

    @Override
    public boolean equals(Object o) {
        // Two suppliers are equal when their ids match, whatever their other fields hold.
        return o != null && o instanceof OSupplier
                && ((OSupplier) o).supplier_id == supplier_id;
    }

    public boolean isEmpty() {
        // An id of 0 marks a supplier that has not been filled in.
        return supplier_id == 0;
    }

    /**
     * 获取配送距离
     */
    public static String getSendDistance(Supplier supplier) {
        // Reads the distance of a Supplier, not an OSupplier. Below 1000 the value is shown with
        // an m suffix, and a null supplier or distance gives "".
        String info = "";
        if (supplier == null || supplier.distance == null) {
            return info;
        }
        if (supplier.distance.intValue() < 1000) {
            info += supplier.distance + "m";
        } else {
            // From 1000 up, the whole-meter value is divided by 1000 as a float, so 2500 becomes
            // 2.5 before formatting and gets the km suffix.
            info += StringUtils.formatDoubleOrIntString((supplier.distance.intValue() / 1000.0f)) + "km";
        }
        return info;
    }

    @Override
    public String getKey() {
        return supplier_name;
    }

    @Override
    public String getValue() {
        // The id is passed as text so it fits the string value of IKeyModel.
        return supplier_id + "";
    }
}
