package com.quavavia.shopmanager.fragment;

import android.app.Activity;
import android.view.View;

import com.quavavia.shopmanager.AppTestCase;
import com.quavavia.shopmanager.activity.bills.AllocateListActivity;
import com.quavavia.shopmanager.activity.bills.PurchaseListActivity;
import com.quavavia.shopmanager.activity.bills.RefundListActivity;
import com.quavavia.shopmanager.activity.inventory.InventoryCardActivity;
import com.quavavia.shopmanager.activity.main.HomeActivity;
import com.quavavia.shopmanager.activity.member.MemberManagementActivity;
import com.quavavia.shopmanager.activity.staff.StaffListActivity;
import com.quavavia.shopmanager.activity.supplier.SupplierListActivity;

import org.junit.Test;

public class BusinessTabTest extends AppTestCase {

    @Test
    @SuppressWarnings("unchecked")
    public void headShopTilesListTheRecordsOfTheChainsShops() {
        HomeActivity home = headShop();
        // records of shops 1 and 2, made today (the lists show the last month); the seed has members of both
        String goods = "[{\"bar_code\":\"6921168509256\",\"sale_number\":1,\"refund_number\":1,\"allocate_number\":1}]";
        String[][] made = new String[5][2];
        for (int i = 0; i < 2; i++) {
            String t = api("shop/switch-shop", "shop_id", i + 1).getString("token");
            made[0][i] = apiAs(t, "purchase/create-order", "goods", goods).getString("order_code");
            made[1][i] = apiAs(t, "stock/create-stock").getString("stock_code");
            made[2][i] = "门店" + (i + 1) + "的供应商";
            apiAs(t, "supplier/create-supplier", "supplier_name", made[2][i]);
            made[3][i] = apiAs(t, "allocate/create-order", "from_shop_id", i + 1, "to_shop_id", 3, "goods", goods).getString("order_code");
            made[4][i] = apiAs(t, "refund/create-order", "goods", goods).getString("order_code");
        }
        Object[][] tiles = {{"进货", PurchaseListActivity.class, made[0]}, {"盘点", InventoryCardActivity.class, made[1]},
                {"会员", MemberManagementActivity.class, new String[]{"赵一", "李四"}}, {"供应商", SupplierListActivity.class, made[2]},
                {"调拨", AllocateListActivity.class, made[3]}, {"退货", RefundListActivity.class, made[4]},
                {"员工", StaffListActivity.class, new String[]{"李收银"}}};
        for (Object[] tile : tiles) {
            View list = business(home, (String) tile[0], (Class<? extends Activity>) tile[1]).getWindow().getDecorView();
            for (String record : (String[]) tile[2]) waitFor(tile[0] + " lists " + record, () -> layout(list) && has(list, record));
        }
    }
}
