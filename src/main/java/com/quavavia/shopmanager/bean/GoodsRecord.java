/*
 * Holds one inventory change record as an item for ExpandableRecyclerAdapter, with getters that
 * format its stored inventory numbers for display.
 */
package com.quavavia.shopmanager.bean;

import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.adapter.ExpandableRecyclerAdapter;

import java.io.Serializable;

public class GoodsRecord extends ExpandableRecyclerAdapter.ListItem implements Serializable {

    public String record_id;

    public int origin_inventory;// 原库存

    public int current_inventory;// 现库存

    public String operate_user;

    public String reason;

    public int change_from;

    public long create_time;

    public String getOriginInventory() {
        return StringUtils.formatDoubleOrIntString(origin_inventory);
    }

    public String getChangeInventory() {
        // Uses the absolute difference, so a drop from 10 to 7 and a rise from 7 to 10 both show
        // 3.
        return StringUtils.formatDoubleOrIntString(Math.abs(current_inventory - origin_inventory));
    }

    public String getCurInventory() {
        return StringUtils.formatDoubleOrIntString(current_inventory);
    }

    public GoodsRecord() {
        super(ExpandableRecyclerAdapter.TYPE_HEADER);
    }

    public GoodsRecord(int type) {
        super(type);
    }
}
