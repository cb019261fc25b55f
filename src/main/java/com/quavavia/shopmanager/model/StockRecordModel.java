package com.quavavia.shopmanager.model;

import com.quavavia.shopmanager.bean.Base;

/**
 * 整体库存盘点     stock_record
 */

public class StockRecordModel extends Base {
    /**
     * Holds a single stock count. This class has no logic.
     */
    public int stock_number;//盘点数量
    public String stock_user;//盘点人名称
    public long stock_time;//盘点时间
}
