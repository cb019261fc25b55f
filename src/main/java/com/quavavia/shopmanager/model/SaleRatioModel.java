/*
 * Holds one shop's id, name, a type code and its sales-ratio series as a list of DateNode entries.
 */
package com.quavavia.shopmanager.model;

import com.quavavia.shopmanager.bean.Base;
import com.quavavia.shopmanager.bean.DateNode;

import java.util.List;

/**
 * 销售比例model
 */

public class SaleRatioModel extends Base {
    public int shop_id;
    public String shop_name;
    public int type;
    public List<DateNode> sales_ratio;
}
