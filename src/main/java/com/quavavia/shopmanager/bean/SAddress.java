/*
 * Holds a shipping address with region ids, region names and contact details. The bindable getters
 * and setters expose the address and contact fields to data binding. Static helpers join the
 * region parts, skipping empty ones.
 */
package com.quavavia.shopmanager.bean;

import android.databinding.Bindable;

import com.alibaba.fastjson.annotation.JSONField;
import com.common.lib.utils.StringUtils;

/**
 * 收货地址
 */

public class SAddress extends Base {

    public int address_id;
    public String shipping_shop_name;
    public String shipping_name;
    public String shipping_mobile;
    public String shipping_address;

    public String province_id;
    public String city_id;
    public String area_id;

    public String province;
    public String city;
    public String area;
    public String address;

    /**
     * fastjson maps the JSON key "default", a reserved word in Java, to is_default.
     */
    @JSONField(name = "default")
    public int is_default;

    public String contact_name;
    public String contact_phone;

    @Bindable
    public String getAddress() {
        return address;
    }

    @Bindable
    public void setAddress(String address) {
        this.address = address;
    }

    @Bindable
    public String getContact_name() {
        return contact_name;
    }

    @Bindable
    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    @Bindable
    public String getContact_phone() {
        return contact_phone;
    }

    @Bindable
    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    public boolean isEmpty() {
        // An id of 0 marks an address that has not been filled in.
        return address_id == 0;
    }

    /**
     * 获取地址
     */
    public static String getAddress(SAddress shippingAddress) {
        // This static overload sits beside the bindable getter. It joins province, city, area and
        // street with no separator, dropping null or empty parts: province P, an empty city, area
        // A and street S give "PAS". A null address gives "".
        String address = "";
        if (shippingAddress != null) {
            address = (StringUtils.isEmpty(shippingAddress.province) ? ""
                    : shippingAddress.province)
                    + (StringUtils.isEmpty(shippingAddress.city) ? ""
                    : shippingAddress.city)
                    + (StringUtils.isEmpty(shippingAddress.area) ? ""
                    : shippingAddress.area)
                    + (StringUtils.isEmpty(shippingAddress.address) ? ""
                    : shippingAddress.address);
        }
        return address;
    }

    /**
     * 获取地区
     */
    public static String getArea(SAddress shippingAddress) {
        String address = "";
        if (shippingAddress != null) {
            // Same join without the street part, giving only the region text.
            address = (StringUtils.isEmpty(shippingAddress.province) ? ""
                    : shippingAddress.province)
                    + (StringUtils.isEmpty(shippingAddress.city) ? ""
                    : shippingAddress.city)
                    + (StringUtils.isEmpty(shippingAddress.area) ? ""
                    : shippingAddress.area);
        }
        return address;
    }
}
