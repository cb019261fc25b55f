/*
 * Wraps the store list that AccountDetailPresenter parses from a JSON array; Gson fills each
 * StoreInfo by matching JSON keys to these field names.
 */
package com.quavavia.shopmanager.activity.zhangmaipay.model.bean;

import java.io.Serializable;
import java.util.List;

public class StoreListInfo implements Serializable{

    public List<StoreInfo> storeList;

    /**
     * AccountDetailPresenter displays only shop_full_name and address.
     */
    public class StoreInfo {

        public String mct_no;
        public String shop_no;
        public String shop_name;
        public String shop_full_name;
        public String address;
        public String cityid;
        public String mts;
        public String open_hours;
        public String tel;
        public String tra_id;
        public String remark;
        public String status;
        public String upd_time;
        public String pic1;
        public String pic2;
        public String pic3;

    }
}
