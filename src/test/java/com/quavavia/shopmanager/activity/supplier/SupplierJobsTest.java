/*
 * Tests the supplier list, editor and detail screens against the test server, using purchase and
 * refund API calls to set up trades. The list test narrows rows first with a category wheel, then
 * by supplier type from the second TypeView popup. The editor test checks validation, the created
 * record and the switches of an online supplier. The last test checks trade counts and totals and
 * opens bills from the records screen. It also shows that deletion is refused while an unfinished
 * purchase remains.
 */
package com.quavavia.shopmanager.activity.supplier;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.kyleduo.switchbutton.SwitchButton;
import com.quavavia.shopmanager.AppTestCase;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.bills.PurchaseDefineDetailActivity;
import com.quavavia.shopmanager.activity.bills.RefundDetailActivity;
import com.quavavia.shopmanager.widget.TypeView;

import org.junit.Test;

import java.util.List;

import static com.quavavia.shopmanager.activity.bills.RefundJobsTest.*;
import static org.junit.Assert.*;

/** Suppliers. */
public class SupplierJobsTest extends AppTestCase {

    @Test
    public void listFiltersByCategoryAndType() {
        signIn();
        SupplierListActivity list = start(SupplierListActivity.class, new Intent());
        RecyclerView suppliers = list.findViewById(R.id.recycler_view);
        // The list starts with the two seeded suppliers.
        waitFor("the suppliers", () -> rows(suppliers).size() == 2);

        // The first TypeView on the screen filters by category, the second by supplier type.
        List<TypeView> types = all(list.getWindow().getDecorView(), TypeView.class);
        click(types.get(0).getBinding().llvContentArea);
        pickWheels(list, 1, 2);   // 饮料 / 果汁, after the "全部" entries
        waitFor("the juice supplier", () -> rows(suppliers).size() == 1 && text(suppliers).contains("鲜丰粮油"));

        click(types.get(1).getBinding().llvContentArea);
        click(row(popup(), "自定义供应商"));
        // The type filter applies on top of the category filter, so no row remains.
        waitFor("no self-defined juice supplier", () -> rows(suppliers).isEmpty());
    }

    @Test
    public void addSupplierThenEditOnlineSupplierSwitches() {
        signIn();
        SupplierListActivity list = start(SupplierListActivity.class, new Intent());
        RecyclerView suppliers = list.findViewById(R.id.recycler_view);
        waitFor("the suppliers", () -> rows(suppliers).size() == 2);
        click(list, "新建");
        SupplierSaveActivity add = next(SupplierSaveActivity.class);
        // Saving with no name is refused with a toast.
        click(add, "确定");
        assertEquals("请输入供应商名称", toast());
        type(add, R.id.et_supplier_name, "城东干货行");
        type(add, R.id.et_linkman, "刘先生");
        type(add, R.id.et_mobile, "13700000009");
        click(add, R.id.et_type);
        pickWheels(add, 2, 1);   // 零食 / 饼干
        assertTrue(text(add.findViewById(R.id.et_type)).contains("饼干"));
        click(add, "确定");
        waitFor("created", add::isFinishing);
        // handBack returns the editor's result so the list reloads to three rows.
        handBack(list, add);
        waitFor("three suppliers", () -> rows(suppliers).size() == 3);
        // Index 2 is the newly added supplier.
        JSONObject s = server.records("supplier", 1).get(2);
        assertEquals("城东干货行", s.getString("supplier_name"));
        assertEquals("13700000009", s.getString("mobile"));
        assertEquals(6, s.getIntValue("category_id"));
        assertEquals(1, s.getIntValue("supplier_type"));

        // an online supplier: its switches are offered and saved
        click(row(suppliers, "鲜丰粮油"));
        SupplierDetailActivtiy detail = next(SupplierDetailActivtiy.class);
        waitFor("the detail", () -> shows(detail, "修改"));
        click(detail, "修改");
        SupplierSaveActivity edit = next(SupplierSaveActivity.class);
        SwitchButton sales = edit.findViewById(R.id.switch_is_look_sales);
        SwitchButton help = edit.findViewById(R.id.switch_is_help_ordering);
        // The online supplier's switches load with help-ordering on and sales off; the wait also
        // needs them shown.
        waitFor("the switches", () -> sales.isShown() && help.isChecked() && !sales.isChecked());
        click(sales);
        click(help);
        click(edit, "保存");
        waitFor("saved", edit::isFinishing);
        // After saving, both clicked switches are flipped in the server record, while
        // is_look_inventory, which was not touched, stays true.
        JSONObject online = server.records("supplier", 1).get(1);
        assertTrue(online.getBooleanValue("is_look_sales"));
        assertFalse(online.getBooleanValue("is_help_ordering"));
        assertTrue(online.getBooleanValue("is_look_inventory"));
    }

    @Test
    public void tradeRecordsOpenTheBillsAndSupplierWithOpenBillsIsKept() {
        signIn();
        // two trades: 40 bought and stocked in, 4 returned
        JSONObject bought = api("purchase/create-order", "supplier_id", "1", "goods", "[" + line(COLA, "goods_name", "可口可乐",
                "cost_price", 2.86, "sale_price", 3, "sale_number", 40) + "]");
        api("purchase/complete-order", "order_id", bought.get("order_id"));
        JSONObject returned = api("refund/create-order", "supplier_id", "1", "goods", "[" + line(COLA, "refund_price", 1.8, "refund_number", 4) + "]");
        api("refund/sure-order", "order_id", returned.get("order_id"));
        String purchase = api("purchase/create-order", "supplier_id", "1", "goods", "[" + line(SPRITE, "goods_name", "雪碧",
                "cost_price", 1.8, "sale_price", 3, "sale_number", 12) + "]").getString("order_code");
        SupplierListActivity list = start(SupplierListActivity.class, new Intent());
        RecyclerView suppliers = list.findViewById(R.id.recycler_view);
        waitFor("the suppliers", () -> rows(suppliers).size() == 2);
        // 交易次数 shows 2, so the still-open purchase is not counted.
        assertTrue(has(row(suppliers, "杭州饮品批发"), "交易次数|2|"));
        click(row(suppliers, "杭州饮品批发"));
        SupplierDetailActivtiy detail = next(SupplierDetailActivtiy.class);
        waitFor("the detail", () -> shows(detail, "往来记录"));
        // The purchase amount matches 40 × 2.86 − 4 × 1.8 = 114.4 − 7.2 = 107.2.
        assertTrue(has(detail.findViewById(R.id.recycler_view), "进货金额|¥107.2|"));
        assertTrue(shows(detail, "进货金额") && shows(detail, "进货数量") && shows(detail, "退货金额") && shows(detail, "退货数量"));

        click(detail, "往来记录");
        SupplierBillsRecordActivity records = next(SupplierBillsRecordActivity.class);
        RecyclerView bills = records.findViewById(R.id.recycler_view);
        // Bills are filtered from the records screen's TypeView popup: 退货单据 lists the one refund,
        // and 自定义进货单 lists both purchases, including the open one.
        TypeView type = all(records.getWindow().getDecorView(), TypeView.class).get(0);
        click(type.getBinding().llvContentArea);
        click(row(popup(), "退货单据"));
        waitFor("the refund", () -> rows(bills).size() == 1);
        click(rows(bills).get(0));
        next(RefundDetailActivity.class);
        click(type.getBinding().llvContentArea);
        click(row(popup(), "自定义进货单"));
        waitFor("the purchases", () -> rows(bills).size() == 2 && text(bills).contains(purchase));
        click(row(bills, purchase));
        next(PurchaseDefineDetailActivity.class);

        // Deletion is refused while the open purchase exists. Once that purchase is deleted
        // through the API, the second attempt closes the detail and leaves one supplier.
        menu(detail, "删除");
        waitFor("refused", () -> "该供应商还有未完成的进货单".equals(toast()));
        assertFalse(detail.isFinishing());
        for (JSONObject b : server.records("purchase", 1)) {
            if (purchase.equals(b.getString("order_code"))) api("purchase/delete-order", "order_id", b.getString("order_id"));
        }
        menu(detail, "删除");
        waitFor("deleted", detail::isFinishing);
        assertEquals(1, server.records("supplier", 1).size());
    }
}
