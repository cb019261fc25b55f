/*
 * Holds a single public shop_no string and nothing else.
 */
package com.quavavia.shopmanager.fragment.zhangmaipay.model.bean;

public class UploadStoreInfoResult {

    public String shop_no;
}
