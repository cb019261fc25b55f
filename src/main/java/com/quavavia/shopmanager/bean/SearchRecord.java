/*
 * Stores one search-history entry for an account. The tag constants tell apart which kind of
 * search a record belongs to, and the string constants name the t_record table and its columns.
 */
package com.quavavia.shopmanager.bean;

import java.io.Serializable;

public class SearchRecord implements Serializable {

    public static final int GOODS_TAG = 1001;// 商品
    public static final int WARE_TAG = 1002;// CMDB商品
    public static final int BILLS_GOODS_SEARCH_TAG = 1003;// 账单商品
    public static final int SUPPLIER_TAG = 1004;// 供应商
    public static final int CASH_TAG = 1005;// 收银账单
    private static final long serialVersionUID = 1L;
    /**
     * Continues the tag run at 1006, after the other search tags above.
     */
    public static final int GENERATION_GOODS_SEARCH_TAG = 1006;// 账单商品

    public static final String TABLE_NAME = "t_record";
    public static final String R_ID = "id";
    public static final String R_NAME = "record_name";
    public static final String R_ACCOUNT = "account";
    public long record_id;// 数据id
    public String record_name;// 记录
    public String account;// 账号
}
