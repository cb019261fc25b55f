/*
 * Seven store form items, each pairing a StoreInfoBean field name with a Chinese label; the three
 * photo items map to pic1, pic2 and pic3 in turn.
 */
package com.quavavia.shopmanager.fragment.zhangmaipay.model.bean;

public enum StoreInfoEnum {


    STORE_NAME("shop_full_name","门店全称"),
    STORE_LOCATION("cityid","门店所在地区"),
    STORE_ADDRESS("address","门店地址"),
    STORE_PHONE("tel","门店联系电话"),

    PHOTO_STORE_FACE("pic1","门面照片"),
    STORE_CASH_DESK("pic2","收银台照片"),
    STORE_ENVIRONMENT("pic3","店内环境");
    public final String key;
    public final String info;
    StoreInfoEnum(String key, String info) {
        this.key = key;
        this.info = info;
    }
}
