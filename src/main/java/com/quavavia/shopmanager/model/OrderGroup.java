/*
 * Groups Order beans under one time bucket, given as an index and a display label.
 */
package com.quavavia.shopmanager.model;

import com.quavavia.shopmanager.bean.Base;
import com.quavavia.shopmanager.bean.Order;

import java.util.List;

public class OrderGroup extends Base {
    public int time_index;
    public String time_lable;

    public List<Order> orders;

}
