/*
 * Holds a single mct_no string, exposed both as a public field and through a getter and setter.
 */
package com.quavavia.shopmanager.fragment.zhangmaipay.model.bean;

public class UploadShopInfoResult {

    public String mct_no;

    public String getMct_no() {
        return mct_no;
    }

    public void setMct_no(String mct_no) {
        this.mct_no = mct_no;
    }
}
