/*
 * Holds a status code together with shop_no, mct_no and remark strings; all fields are public.
 */
package com.quavavia.shopmanager.fragment.zhangmaipay.model.bean;

import java.io.Serializable;

public class ZMReviewStatus implements Serializable{

    public int status;
    public String shop_no;
    public String mct_no;
    public String remark;
}
