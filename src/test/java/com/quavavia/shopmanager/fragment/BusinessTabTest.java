/*
 * Checks that a head shop's business tiles list and open the records of the chain's shops. Through
 * the API, as each of shops 1 and 2, the test first creates a supplier, a purchase order from that
 * supplier, a stock take, a transfer to shop 3 and a refund, and keeps their codes or names. Then,
 * for each tile, it opens the tile's list through business and waits until every expected record
 * shows. It then opens shop 2's record and checks that the detail screen shows the record and one
 * more expected text.
 */
package com.quavavia.shopmanager.fragment;

import android.app.Activity;
import android.view.View;

import com.quavavia.shopmanager.AppTestCase;
import com.quavavia.shopmanager.activity.bills.AllocateDetailActivity;
import com.quavavia.shopmanager.activity.bills.AllocateListActivity;
import com.quavavia.shopmanager.activity.bills.PurchaseDefineDetailActivity;
import com.quavavia.shopmanager.activity.bills.PurchaseListActivity;
import com.quavavia.shopmanager.activity.bills.RefundDetailActivity;
import com.quavavia.shopmanager.activity.bills.RefundListActivity;
import com.quavavia.shopmanager.activity.inventory.InventoryCardActivity;
import com.quavavia.shopmanager.activity.inventory.InventoryGoodsListActivity;
import com.quavavia.shopmanager.activity.main.HomeActivity;
import com.quavavia.shopmanager.activity.member.MemberDetailActivity;
import com.quavavia.shopmanager.activity.member.MemberManagementActivity;
import com.quavavia.shopmanager.activity.staff.StaffListActivity;
import com.quavavia.shopmanager.activity.supplier.SupplierDetailActivtiy;
import com.quavavia.shopmanager.activity.supplier.SupplierListActivity;

import org.junit.Test;

public class BusinessTabTest extends AppTestCase {

    @Test
    @SuppressWarnings("unchecked")
    public void headShopTilesListAndOpenTheRecordsOfTheChainsShops() {
        HomeActivity home = headShop();
        // records of shops 1 and 2, made today (the lists show the last month); the seed has members of both
        String goods = "[{\"bar_code\":\"6921168509256\",\"sale_number\":1,\"refund_number\":1,\"allocate_number\":1}]";
        // made[kind][i] holds shop i+1's record: 0 purchase codes, 1 stock take codes, 2 supplier
        // names, 3 transfer codes, 4 refund codes.
        String[][] made = new String[5][2];
        for (int i = 0; i < 2; i++) {
            // switch-shop returns a token that acts as shop i+1, so each record belongs to that
            // shop and not to the signed-in head shop.
            String t = api("shop/switch-shop", "shop_id", i + 1).getString("token");
            made[2][i] = "门店" + (i + 1) + "的供应商";
            String supplier = apiAs(t, "supplier/create-supplier", "supplier_name", made[2][i]).getString("supplier_id");
            // The purchase uses that shop's new supplier, which is why shop 2's supplier detail
            // must show made[0][1].
            made[0][i] = apiAs(t, "purchase/create-order", "goods", goods, "supplier_id", supplier).getString("order_code");
            made[1][i] = apiAs(t, "stock/create-stock").getString("stock_code");
            made[3][i] = apiAs(t, "allocate/create-order", "from_shop_id", i + 1, "to_shop_id", 3, "goods", goods).getString("order_code");
            made[4][i] = apiAs(t, "refund/create-order", "goods", goods).getString("order_code");
        }
        // a tile, its list's records, and the detail screen of shop 2's record, which shows it and a line of it
        Object[][] tiles = {{"进货", PurchaseListActivity.class, made[0], PurchaseDefineDetailActivity.class, "矿泉水"},
                {"盘点", InventoryCardActivity.class, made[1], InventoryGoodsListActivity.class, "矿泉水"},
                {"会员", MemberManagementActivity.class, new String[]{"赵一", "李四"}, MemberDetailActivity.class, "示范超市(解放路店)"},
                {"供应商", SupplierListActivity.class, made[2], SupplierDetailActivtiy.class, made[0][1]},
                {"调拨", AllocateListActivity.class, made[3], AllocateDetailActivity.class, "矿泉水"},
                {"退货", RefundListActivity.class, made[4], RefundDetailActivity.class, "矿泉水"},
                {"员工", StaffListActivity.class, new String[]{"李收银"}}};
        for (Object[] tile : tiles) {
            String[] records = (String[]) tile[2];
            View list = business(home, (String) tile[0], (Class<? extends Activity>) tile[1]).getWindow().getDecorView();
            // Every list is checked for both shops' records, with layout run before each check
            // since rows appear as data loads.
            for (String record : records) waitFor(tile[0] + " lists " + record, () -> layout(list) && has(list, record));
            // Only the staff tile has three entries and so has no detail check.
            if (tile.length == 3) continue;
            // records[1] is shop 2's record, or the second name, 李四, for the fixed member list.
            clickRow(list, records[1]);
            View detail = next((Class<? extends Activity>) tile[3]).getWindow().getDecorView();
            waitFor(tile[0] + " shows " + records[1], () -> layout(detail) && has(detail, records[1]) && has(detail, (String) tile[4]));
        }
    }
}
