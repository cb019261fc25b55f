/*
 * Record screen that adds nothing to its inventory base class.
 */
package com.quavavia.shopmanager.activity.inventory;

public class InventoryGoodsRecordActivity extends BaseInventoryGoodsRecordActivity {
}
