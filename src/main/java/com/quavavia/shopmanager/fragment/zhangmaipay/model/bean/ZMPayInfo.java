/*
 * Process-wide static state shared by any code that reads this class: the selected shop, the store
 * and shop numbers, the rejection text and the review status. REVIEW_STATUS starts at -10, which
 * matches none of the status constants, so it marks a status that has not been fetched yet.
 */
package com.quavavia.shopmanager.fragment.zhangmaipay.model.bean;

import com.quavavia.shopmanager.activity.zhangmaipay.model.bean.ShopListInfo;

import java.io.Serializable;

public class ZMPayInfo implements Serializable{

    //对应的商铺信息
    public static ShopListInfo.ShopInfo SHOPINFO = null;
    //对应的门店信息
    public static String STORE_NUMBER = null;

    //创建的商铺信息
    public static String SHOP_NUMBER = null;

    public static String REJECT_INFO = "";

    //0、待审核，1、审核通过,2、商铺审核未通过，3、门店审核未通过，4、门店商铺都未通过
    public static final int REVIEW_STATUS_REVIEWING = 0;
    public static final int REVIEW_STATUS_PASS = 1;
    public static final int REVIEW_STATUS_REJECT_SHOP = 2;
    public static final int REVIEW_STATUS_REJECT_STORE = 3;
    public static final int REVIEW_STATUS_REJECT_ALL = 4;
    //-1、未入驻
    public static final int REVIEW_STATUS_NO_PAY = -1;
    //尚未获取审核状态时的初始值
    public static int REVIEW_STATUS = -10;

    /**
     * Returns every mutable field to its starting value: null for the shop and numbers, "" for
     * REJECT_INFO, and -10 for REVIEW_STATUS.
     */
    public static void reset(){
        SHOPINFO = null;
        SHOP_NUMBER = null;
        STORE_NUMBER = null;
        REJECT_INFO = "";
        REVIEW_STATUS = -10;
    }
}
