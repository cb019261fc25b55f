/*
 * Holds a list of shop records, and each ShopInfo keeps every field as a public String.
 * GuideRegister2Presenter shows account_no and mct_name for each row, copies a chosen record into
 * ZMPayInfo and passes it to AccountDetailActivity as a Serializable intent extra.
 */
package com.quavavia.shopmanager.activity.zhangmaipay.model.bean;

import java.io.Serializable;
import java.util.List;

public class ShopListInfo implements Serializable {

    public List<ShopInfo> shopInfoList;

    /**
     * ShopInfo is a non-static inner class, so each instance refers to its enclosing ShopListInfo,
     * and Java serialization writes that enclosing object along with it.
     */
    public class ShopInfo implements Serializable {

        /**
         * Dates, codes and status values are all kept as unparsed strings.
         */
        public String upd_time;
        public String mts;
        public String cityname;
        public String boss_email;
        public String bl_edate;
        public String boss_edate;
        public String status;
        public String mct_no;
        public String type;
        public String boss_back;
        public String boss_job;
        public String boss_positive_full;
        public String account_no;
        public String boss_positive;
        public String boss_sdate;
        public String account_id_type;
        public String boss_id_country;
        public String account_boss;
        public String clsid;
        public String cityid;
        public String bl_sdate;
        public String remark;
        public String account_name;
        public String bank_name;
        public String bank_no;
        public String account_type;
        public String boss_name;
        public String mct_name;
        public String tel;
        public String boss_tel;
        public String boss_back_full;
        public String brand_name;
        public String bl_pic_full;
        public String bl_no;
        public String account_id_no;
        public String open_hours;
        public String bl_type;
        public String address;
        public String boss_address;
        public String boss_id_type;
        public String boss_id_no;
        public String boss_sex;
        public String bl_pic;
    }
}
