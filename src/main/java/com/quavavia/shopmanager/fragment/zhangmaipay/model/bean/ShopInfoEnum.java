/*
 * Lists the shop form items. Each constant pairs a key that matches a ShopInfoBean field name with
 * a Chinese display label in info. values() returns them in declaration order, from merchant type
 * through to bank name.
 */
package com.quavavia.shopmanager.fragment.zhangmaipay.model.bean;

public enum ShopInfoEnum {
    SHOP_TYPE("type","商户类型"),
    SHOP_NAME("mct_name","商户名称"),
    SIGNBOARD("brand_name","招牌名称"),
    CITY_ID("cityid","商户所在地区"),
    SHOP_ADDRESS("address","商户详细地址"),
    SHOP_PHONE("tel","商户联系电话"),
    LICENS_NUMBER("bl_no","营业执照编号"),
    LICENSE_START("bl_sdate","营业执照生效时间"),
    LICENSE_END("bl_edate","营业执照失效时间"),
    LICENSE_PHOTO("bl_pic","营业执照照片"),
    CORPORATION_NAME("boss_name","法人姓名"),
    CORPORATION_PHONE("boss_tel","法人联系电话"),
    CORPORATION_ID("boss_id_no","法人身份证"),
    CORPORATION_START("boss_sdate","法人身份证有效期开始日期"),
    CORPORATION_END("boss_edate","法人身份证有效期截止日期"),
    CORPORATION_FRONT("boss_positive","法人身份证前照"),
    CORPORATION_BACK("boss_back","法人身份证背面照"),
    ACCOUNT_TYPE("account_type","结算账户类型"),
    ACCOUNT_NAME("account_name","开户名"),
    ACCOUNT("account_no","收款账号"),
    BANK("bank_name","开户行");

    /**
     * The key is the exact field name, for example SHOP_NAME.key is "mct_name", the same as
     * ShopInfoBean.mct_name.
     */
    public final String key;
    public final String info;
    ShopInfoEnum(String key, String info) {
        this.key = key;
        this.info = info;
    }

}
