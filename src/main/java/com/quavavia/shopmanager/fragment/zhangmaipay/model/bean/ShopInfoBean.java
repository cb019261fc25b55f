/*
 * Serializable shop record. Every field is a public String named after its data key, and the keys
 * listed in ShopInfoEnum match field names here. Dates, ids and status are all held as text, so
 * any parsing is left to the caller.
 */
package com.quavavia.shopmanager.fragment.zhangmaipay.model.bean;

import java.io.Serializable;

/**
 * 商铺信息实体类
 */
public class ShopInfoBean implements Serializable {

    public String id;
    public String tra_id;
    public String type;
    public String mct_name;
    public String brand_name;
    public String cityid;
    public String cityname;
    public String address;
    public String tel;
    public String open_hours;
    public String mct_no;
    public String mts;
    public String bl_no;
    public String bl_type;
    public String bl_sdate;
    public String bl_edate;
    /**
     * bl_pic, boss_positive and boss_back each have a matching _full field alongside them.
     */
    public String bl_pic;
    public String bl_pic_full;
    public String boss_name;
    public String boss_sex;
    public String boss_id_no;
    public String boss_sdate;
    public String boss_edate;
    public String boss_positive;
    public String boss_positive_full;
    public String boss_back;
    public String boss_back_full;
    public String boss_tel;
    public String boss_job;
    public String boss_email;
    public String account_boss;
    public String account_type;
    public String account_name;
    public String account_no;
    public String bank_name;
    public String status;
    public String upd_time;
    public String clsid;
    public String boss_id_type;
    public String remark;
    public String boss_address;
    public String boss_id_country;
    public String account_id_type;
    public String account_id_no;
    public String bank_no;

}
