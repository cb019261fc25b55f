/*
 * Serializable store record with only public String fields. Each of pic1, pic2 and pic3 is paired
 * with a _full field, and StoreInfoEnum keys match field names here.
 */
package com.quavavia.shopmanager.fragment.zhangmaipay.model.bean;

import java.io.Serializable;

public class StoreInfoBean implements Serializable {


    public String shop_no;
    public String shop_name;
    public String shop_full_name;
    public String id;
    public String tra_id;
    public String cityid;
    public String cityname;
    public String address;
    public String tel;
    public String open_hours;
    public String mct_no;
    public String mts;
    public String pic1;
    public String pic1_full;
    public String pic2;
    public String pic2_full;
    public String pic3;
    public String pic3_full;
    public String status;
    public String upd_time;
    public String remark;
}
